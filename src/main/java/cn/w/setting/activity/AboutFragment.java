package cn.w.setting.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.HttpConstant;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.utils.DeviceHelp;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.setting.R;
import cn.w.setting.model.CopyRightModel;
import cn.w.setting.request.SettingRequest;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class AboutFragment extends BaseFragment {

	private TextView mAppVersion;
	private TextView mCopyRight;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflateBaseView(inflater, container, R.layout.setting_about);
		initView(view);
		return view;
	}

	private void initView(View view) {
		mAppVersion = (TextView) view.findViewById(R.id.setting_about_version);
		mAppVersion.setText(String.format(getString(R.string.app_version),
				DeviceHelp.getVersionName(getActivity())));
		mCopyRight = (TextView) view.findViewById(R.id.setting_about_author);
		showLoadView();
		getCoptRightTask(getActivity());
	}

	/**
	 * 获取版权信息
	 */
	private void getCoptRightTask(Context context) {
		SettingRequest setting = new SettingRequest();
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("appId", HttpConstant.APP_ID);
		// appId is the only entry placed in the map, and RequestParamsUtils builds GET parameters
		// from it.
		RequestParams mParams = RequestParamsUtils.getParams(paramsMap,
				HttpRequest.HttpMethod.GET);
		setting.getCopyRightInfo(mParams, new WRequestCallBack<CopyRightModel>() {

			@Override
			public void onSuccess(CopyRightModel copyRight) {
				showContentView();
				if (copyRight != null
						&& !TextUtils.isEmpty(copyRight.getCopyright())) {
					mCopyRight.setText(copyRight.getCopyright());
				}
			}

			@Override
			public void onFailure() {
				showContentView();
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
	// 替换掉BaseFragment的方法
	public void modifyHeadRightViewBg(ViewGroup viewGroup) {
		viewGroup.findViewById(R.id.head_right_one).setVisibility(View.GONE);;
	}
}
