package cn.zaltero.caccd.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/** 自定义的Logo对象，用于添加到分享菜单中 */
public class CustomerLogo {
	/** 标签文字 */
	public String label;
	/** Logo图标 */
	public Bitmap logo;
	/** 点击事件的监听器 */
	public View.OnClickListener listener;
}
