/*
 * Shows one push message. onAttach reads the messageID argument, then onCreateView inflates a
 * title and a WebView and at once sends a GET with messageID and appID to api_url plus
 * JPUSH_DATA_URL. When the response has ResultID "1", its MessageInfo string is parsed into a
 * JpushMsg, whose title and HTML content fill the views. Any other ResultID shows the Des text as
 * a toast. Failures are passed to ExceptionUtil, and the progress dialog is closed on both the
 * success and failure paths.
 */
package cn.w.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.w.common.R;
import cn.w.common.constants.HttpConstant;
import cn.w.common.model.JpushMsg;
import cn.w.common.utils.ExceptionUtil;
import cn.w.common.utils.HttpUtil;
import cn.w.common.utils.PrintLog;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JpushFragment extends BaseFragment {
	private WebView mWebView;
	private TextView mTitleTv;
	private String mMessageId;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.jspush_detail, container, false);
		mWebView = (WebView)fragmentView.findViewById(R.id.webview);
		mTitleTv = (TextView)fragmentView.findViewById(R.id.jpush_title_tv);
		// The views are assigned before the request starts, so the callback can fill them whenever
		// it runs.
		sendPost();
		return fragmentView;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// getArguments must be non-null here, and a missing messageID key gives null, which goes
		// into the request parameters as is.
		mMessageId = getArguments().getString("messageID");
	}

	private void sendPost() {
		progressShow(getString(R.string.progress_message));
		String url = getActivity().getString(R.string.api_url) + HttpConstant.JPUSH_DATA_URL;
		String appId = getActivity().getString(R.string.app_id);
		Map<String,String> params = new HashMap<String,String>();
		params.put("messageID", mMessageId);
		params.put("appID", appId);
		RequestParams param = RequestParamsUtils.getParams(params, HttpRequest.HttpMethod.GET);
		HttpUtils http = HttpUtil.getHttpUtils();
		http.send(HttpRequest.HttpMethod.GET, url, param, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException exception, String message) {
				// The progress dialog is closed first, even if the fragment has since been
				// detached.
				progressCancel();
				if (getActivity() != null && !getActivity().isFinishing()) {
					ExceptionUtil.handleException(getActivity(), exception, null);
				}
				PrintLog.d("TAG1","5");
			}

			@Override
			public void onSuccess(ResponseInfo<String> resultInfo) {
			  progressCancel();
				PrintLog.d("TAG1","2");
				// A response that arrives after the fragment has left a live activity is dropped,
				// because the views and toasts need that activity.
				if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }
				PrintLog.d("TAG1","3");
				String result = resultInfo.result;
				if (!TextUtils.isEmpty(result)) {
				  try {
				    JSONObject jsonObject = new JSONObject(result);
            // optString gives an empty string for a missing key, so a response without ResultID
            // falls into the toast branch.
            String resultID = jsonObject.optString("ResultID");
            if (resultID != null && resultID.equals("1")) {
              String messageInfo = jsonObject.optString("MessageInfo");
              // MessageInfo is itself a JSON string and is parsed a second time with fastjson, and
              // a null result leaves the views unchanged.
              JpushMsg jpushMsg = JSON.parseObject(messageInfo, JpushMsg.class);
              if (jpushMsg != null) {
                PrintLog.d("TAG1", jpushMsg.getTitle());
                mTitleTv.setText(jpushMsg.getTitle());
                // The HTML loads with DOMAIN_URL as its base, so relative links and images resolve
                // against that domain.
                mWebView.loadDataWithBaseURL(HttpConstant.DOMAIN_URL, jpushMsg.getContent(), "text/html", "UTF-8", null);
              }
            } else {
              ToastUtils.showShort(getActivity(), jsonObject.optString("Des"));
            }
          } catch (Exception e) {
            // Malformed JSON from either parse is only printed, and the screen stays as it was.
            e.printStackTrace();
          }
				}
			}
		});
	}

  @Override
  public void headRightOneClick(View v) {
  }

  @Override
  public void headRightTwoClick(View v) {
  }

  @Override
  public void modifyHeadRightViewBg(ViewGroup titleBar) {
    // The first right-hand title button is hidden, which matches the empty click handlers above.
    View headRightOneIv = titleBar.findViewById(R.id.head_right_one);
    headRightOneIv.setVisibility(View.GONE);
  }
}
