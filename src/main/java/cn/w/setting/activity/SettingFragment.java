/*
 * Settings menu whose six rows open the About, download and feedback screens, check for an
 * upgrade, share the app, or clear the cache. onClick dispatches by comparing the clicked view
 * with each row field and opens sub-screens through startActivityWithFragment with a fragment
 * class name and title. The cache clear and the upgrade check show dialogs kept in mDialog and
 * upgradeDialog so their own button listeners can dismiss them.
 */
package cn.w.setting.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.HttpConstant;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.model.UpgradeInfo;
import cn.w.common.request.VersionRequest;
import cn.w.common.threadpool.ThreadHelp;
import cn.w.common.utils.BitmapHelper;
import cn.w.common.utils.DeviceHelp;
import cn.w.common.utils.DialogUtil;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.SdCardUtils;
import cn.w.common.utils.ToastUtils;
import cn.w.common.utils.share.ShareUtil;
import cn.w.setting.R;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class SettingFragment extends BaseFragment implements
		View.OnClickListener {

	private RelativeLayout mAbout;  //关于我们
	private RelativeLayout mAppVersion; //版本信息
	private RelativeLayout mAppShare; //软件分享
	private RelativeLayout mAppDownload; //软件下载
	private RelativeLayout mFeedback; //意见反馈
	private RelativeLayout mClearCache; //清除缓存
	private Dialog mDialog;
	/**
	 * Result message written on the worker thread in clear and read by the toast posted back to
	 * the view; it starts empty.
	 */
	private String mTip = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.setting, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		mAbout = (RelativeLayout) view.findViewById(R.id.setting_about);
		mAppVersion = (RelativeLayout) view.findViewById(R.id.setting_version);
		mAppShare = (RelativeLayout) view.findViewById(R.id.setting_app_share);
		mAppDownload = (RelativeLayout) view.findViewById(R.id.setting_app_download);
		mFeedback = (RelativeLayout) view.findViewById(R.id.setting_feedback);
		mClearCache = (RelativeLayout) view.findViewById(R.id.setting_clear_cache);
		mAbout.setOnClickListener(this);
		mAppVersion.setOnClickListener(this);
		mAppShare.setOnClickListener(this);
		mAppDownload.setOnClickListener(this);
		mFeedback.setOnClickListener(this);
		mClearCache.setOnClickListener(this);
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

	@Override
	public void onClick(View v) {
		// Rows are matched by reference, so each branch fires only for the exact view bound in
		// initView.
		if (v == mAbout) {
			//关于我们
			startActivityWithFragment(v.getContext(),
					AboutFragment.class.getName(), this.getString(R.string.about));
			
		} else if (v == mAppVersion) {
			//版本信息
			progressShow(getString(R.string.progress_version));
			// The progress dialog shown here is cancelled by checkAppUpgrade's success and failure
			// callbacks.
			checkAppUpgrade();
		} else if (v == mAppShare) {
			String downloadUrl = "http://www.baidu.com"; // TODO 提供下载地址
			// Share payload with title, text, url and imageUrl entries handed to ShareUtil;
			// imageUrl points at the server's createQrcode path for this app's R.string.app_id.
			Bundle bundle = new Bundle();
			bundle.putString("title", "");
			bundle.putString("titleUrl", downloadUrl);
			bundle.putString("url", downloadUrl);
			bundle.putString("siteUrl", downloadUrl);
			bundle.putString("title", getString(R.string.app_name));
			bundle.putString("text", getString(R.string.app_name));
			bundle.putString("imageUrl", HttpConstant.SERVER_URL + "/diy/app/createQrcode/"
					+ getString(R.string.app_id));
			bundle.putString("app_download_url", downloadUrl);
			ShareUtil.shareInvoke(getFragmentManager(), bundle, getActivity());
		} else if (v == mAppDownload) {
			//软件下载
			startActivityWithFragment(v.getContext(),
					AppDownloadFragment.class.getName(), this.getString(R.string.app_download));
		} else if (v == mFeedback) {
			//意见反馈
			startActivityWithFragment(v.getContext(),
					FeedBackFragment.class.getName(), this.getString(R.string.feedback));
		} else if (v == mClearCache) {
			//清除缓存
			clear();
		}
	}

	/**
	 * 清除缓存
	 */
	public void clear() {
		// The confirm listener runs the size check and clear on a ThreadHelp worker, and the
		// cancel listener only closes the dialog. Both reach the dialog through mDialog, which is
		// assigned when showCustomDialog returns.
		mDialog = DialogUtil.showCustomDialog(getActivity(),
				getString(R.string.comfirm), getString(R.string.clear_cache_tip), null, null,
				new View.OnClickListener() {
					public void onClick(View v) {
						ThreadHelp.normalEexecute(new Runnable() {
							public void run() {
								int fileLen = SdCardUtils.getCacheSize();
								// A cache size of zero or less skips clearCache and reports the
								// no-cache message instead.
								if (fileLen > 0) {
									//清除缓存
									BitmapHelper.getBitmapUtils(getActivity()).clearCache();
									mTip =  getString(R.string.cache_clear_success);
								} else {
									mTip =  getString(R.string.cache_no);
								}
								mDialog.dismiss();
				        	    // Posting to a view puts the toast on the main thread, since this
				        	    // runnable executes on the worker.
				        	    mClearCache.post(new Runnable(){
									@Override
									public void run() {
										ToastUtils.showShort(getActivity(), mTip);
				        	    	}
				        	    });
							}
						});
					}
				}, new View.OnClickListener() {
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});
	}
	
	/**
	 * Held in a field because the dialog's button listeners, created before the dialog exists,
	 * must dismiss it.
	 */
	Dialog upgradeDialog;
	public void checkAppUpgrade() {
		VersionRequest versionRequest = new VersionRequest();
		RequestParams params = new RequestParams();
		Map<String, String> paramsMap = new HashMap<String, String>();
		// The request carries the app id, the installed version name and the platform name, POSTed
		// through RequestParamsUtils.
		paramsMap.put("appID", HttpConstant.APP_ID);
		paramsMap.put("version", DeviceHelp.getVersionName(getActivity()));
		paramsMap.put("type", DeviceHelp.getPlatName());
		params = RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.POST);
		
		
		versionRequest.checkAppUpgrade(getActivity(), params, new WRequestCallBack<UpgradeInfo>() {

			@Override
			public void onSuccess(final UpgradeInfo upgradeInfo) {
				progressCancel();
				// A null result only cancels the progress dialog; no message is shown.
				if (upgradeInfo != null) {
					if (upgradeInfo.isUpgrade()) {
						String upgradeTip = upgradeInfo.getMessage();
						if (TextUtils.isEmpty(upgradeTip)) {
							// Falls back to the stock new-version text when the server sends no
							// message.
							upgradeTip = getString(R.string.upgrade_new_version);
						}
						upgradeDialog = DialogUtil.showCustomDialog(getActivity(), "",
								upgradeTip, getString(R.string.sure), upgradeInfo.getCancelStr(),
								new View.OnClickListener() {
									public void onClick(View v) {

										Intent intent = new Intent();
										/**
										 * 打开Broswer
										 */
										intent.setAction(Intent.ACTION_VIEW);
										// Confirm opens getAppUrl with ACTION_VIEW, leaving the
										// download to whichever app handles the URL, then closes
										// the dialog.
										intent.setData(Uri.parse(upgradeInfo.getAppUrl()));
										startActivity(intent);
										upgradeDialog.dismiss();
									}
								}, new View.OnClickListener() {
									public void onClick(View v) {
										upgradeDialog.dismiss();
									}
								});
					} else {
						// When isUpgrade is false, only the new_version toast is shown.
						ToastUtils.showLong(getActivity(), getString(R.string.new_version));
					}
				}
			}

			@Override
			public void onFailure() {
				progressCancel();
				ToastUtils.showLong(getActivity(), getString(R.string.error_version));
			}
		});
	}
}
