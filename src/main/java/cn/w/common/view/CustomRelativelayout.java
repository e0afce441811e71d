/*
 * A RelativeLayout that ignores setPressed, so it never takes a pressed state itself. Its only
 * constructor is the one used when inflating from layout XML.
 */
package cn.w.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomRelativelayout extends RelativeLayout {

	public CustomRelativelayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setPressed(boolean pressed) {
		// Never take the pressed state.
		return;
	}

}
