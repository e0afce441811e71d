/*
 * Shows a static app download page from the setting_appdownload layout, with no request or logic,
 * and hides the first right-hand header view.
 */
package cn.w.setting.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.w.common.activity.BaseFragment;
import cn.w.setting.R;

public class AppDownloadFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated directly rather than through inflateBaseView as AboutFragment does;
		// attachToRoot is false so the fragment manager attaches the view.
		return inflater.inflate(R.layout.setting_appdownload, container, false);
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
