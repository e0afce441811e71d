/*
 * A plain holder for one custom share entry: its icon bitmap, its label text and the click
 * listener it runs.
 */
package cn.w.share.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {
	/** logo的图标 */
	public Bitmap logo;
	/** logo的文字 */
	public String label;
	/** 点击logo时触发的事件 */
	public View.OnClickListener listener;
}
