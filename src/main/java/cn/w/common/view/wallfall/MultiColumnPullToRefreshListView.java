/*
 * Subclasses ListView without adding any behaviour. Both constructors only pass their arguments to
 * ListView, and layout inflation calls the one that takes an AttributeSet.
 */
package cn.w.common.view.wallfall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Waterfall list; only its empty view is used here (EmptyViewUtils).
 */
public class MultiColumnPullToRefreshListView extends ListView {

	public MultiColumnPullToRefreshListView(Context context) {
		super(context);
	}

	public MultiColumnPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
