/*
 * Provides the screen where a user writes a comment, with an optional star rating, and posts it to
 * the server. Arguments from the list screen decide whether the rating row shows and which content
 * ID and comment type the post refers to. Creating this view sets CommentsFragment's static flag,
 * so the list reloads when the user comes back. Tapping the header's first right button checks the
 * text and then calls commit. commit posts the form and closes the host activity when the server
 * reports success.
 */
package cn.w.comments.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.w.comments.R;
import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.HttpConstant;
import cn.w.common.constants.MemberConstant;
import cn.w.common.iface.IExceptionCallBack;
import cn.w.common.utils.ExceptionUtil;
import cn.w.common.utils.HttpUtil;
import cn.w.common.utils.PrintLog;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.ToastUtils;
import cn.w.common.view.CustomTextWatcher;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommentEditFragment extends BaseFragment {

	private EditText mEdComment;
	private RatingBar mRbCommentRating;
	private LinearLayout mLlCommentTop;
	private String contentID = "";
	private int commentType;
	private boolean isRatingShow;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.comment_edit, container, false);
		initView(view);
		// CommentsFragment.onResume checks this flag to reload its list after the user returns,
		// and it clears the flag again once it has reloaded.
		CommentsFragment.isCanResume = true;
		return view;
	}

	private void initView(View view) {
		if (view != null) {
			mLlCommentTop = (LinearLayout) view
					.findViewById(R.id.ll_comment_top);
			mRbCommentRating = (RatingBar) view.findViewById(R.id.rb_comment_rating);
			Bundle bundle = getArguments();
			// With no arguments, the fields keep their initial values and the rating row keeps the
			// visibility set in its layout. If a key is absent, getString returns null and getInt
			// returns 0.
			if (bundle != null) {
				isRatingShow = bundle.getBoolean("isRatingShow");
				contentID = bundle.getString("contentID");
				commentType = bundle.getInt("commentType");
				if (isRatingShow) {
					mLlCommentTop.setVisibility(View.VISIBLE);
				} else {
					mLlCommentTop.setVisibility(View.GONE);
				}
			}

			mEdComment = (EditText) view.findViewById(R.id.ed_comment);
			mEdComment.addTextChangedListener(new CustomTextWatcher(
					mEdComment, 200));
		}
	}

	@Override
	public void modifyHeadRightViewBg(ViewGroup viewGroup) {
		if (viewGroup != null) {
			TextView tvCommit = (TextView) viewGroup
					.findViewById(R.id.head_right_one);
			// Turns the header's first right button into a text button labelled with the commit
			// string, using its own background selector.
			setViewIcon(tvCommit, 0,
					getStringFromResources(R.string.comment_commit));
			tvCommit.setBackgroundResource(R.drawable.head_button_selector);
		}

	}

	@Override
	public void headRightOneClick(View v) {
		hiddenKeyboardPanel(v);
		String content = mEdComment.getText().toString();
		float rating = mRbCommentRating.getRating();
		// A user with no member record posts with an empty memberID. Only empty comment text
		// blocks the request, and the rating is read and sent even when the rating row is hidden.
		String memberID = "";
		if(MemberConstant.mMember!=null){
			memberID=MemberConstant.mMember.getMemberID();
		}
		if(TextUtils.isEmpty(content)){
			ToastUtils.showShort(getActivity(), "评论内容不能为空！");
		}else{
			commit(commentType,contentID,content,memberID,rating);
		}
		
	}

	@Override
	public void headRightTwoClick(View v) {

	}

	/**
	 * Builds the form fields and posts them asynchronously. The progress dialog stays up until one
	 * of the callbacks cancels it. The rating float is sent as text: 3.5 stars becomes "3.5", and
	 * an untouched bar sends "0.0".
	 */
	private void commit(int commentType,String contentID,String content,String memberID,float ratingNum){
		progressShow(getString(R.string.comment_committing));
		Map<String,String> paramsMap = new HashMap<String,String>();
		paramsMap.put("appID",HttpConstant.APP_ID);
		paramsMap.put("commentType",String.valueOf(commentType));
		paramsMap.put("contentID",contentID);
		paramsMap.put("content",content);
		paramsMap.put("memberID",memberID);
		paramsMap.put("rating",String.valueOf(ratingNum));
		RequestParams params = RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.POST);
		String url = HttpConstant.DOMAIN_URL+HttpConstant.PRODUCT_COMMENT_COMMIT_URL;
		HttpUtils http = HttpUtil.getHttpUtils();
		http.send(HttpRequest.HttpMethod.POST,
				url,
				params,
				new RequestCallBack<String>() {
					
					@Override
					public void onFailure(HttpException exception, String message) {
						progressCancel();
						PrintLog.i("onFailure","HttpException :"+exception.getMessage()+"arg1 :"+message);
						// The shared handler turns the HTTP error into a message, and this
						// callback shows that message as a short toast.
						ExceptionUtil.handleException(getActivity(), exception, new IExceptionCallBack() {
							
							@Override
							public void exceptionCallBack(Throwable ex, String errInfo) {
								ToastUtils.showShort(getActivity(),errInfo);
							}
						});
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						progressCancel();
						String result = responseInfo.result;
						boolean empty = TextUtils.isEmpty(result);
						try {
							if (!empty) {
									JSONObject json = new JSONObject(result);
									String ResultID = json.optString("ResultID");
									// Only the exact string "1" counts as success. optString
									// returns "" when ResultID is absent, so a missing field, like
									// any other value, leads to the failure toast.
									if (ResultID != null && ResultID.equals("1"))
									{
										//返回值为1时代表评论成功
										getActivity().finish();
										ToastUtils.showLong(getActivity(), getString(R.string.comment_success));
									} else {
										// The server's Des text goes only to the log. The user
										// sees the generic failure string.
										PrintLog.i("onSuccess",json.optString("Des") != null ? json.optString("Des") : "");// 返回错误信息
										ToastUtils.showLong(getActivity(), getString(R.string.comment_fail));
									}
								
							}
						} catch (Exception e) {
							PrintLog.i("onSuccess","AddComment Exception:"+e.getMessage());
						}
					}
				});
	}
}
