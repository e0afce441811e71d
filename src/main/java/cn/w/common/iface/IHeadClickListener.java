package cn.w.common.iface;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 顶部按钮可点击接口.
 */
public interface IHeadClickListener {
	
	/**
	 * Head right one click.
	 */
	public void headRightOneClick(View headRightOne);
	
	/**
	 * Head right two click.
	 */
	public void headRightTwoClick(View headRightTwo);
	
	/**
	 * Modify head right view bg.
	 *
	 * @param rightView 修改背景
	 */
	public void modifyHeadRightViewBg(ViewGroup rightView);
	
	/**
	 * Lets the header host receive activity results with the same arguments as
	 * Activity.onActivityResult.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data);
}
