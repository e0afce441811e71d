/*
 * Draws a horizontally scrolling row of text tabs, one per page of a ViewPager, and keeps the
 * selected tab in step with the pager in both directions. Taps go through setCurrentItem, which
 * moves the pager and highlights the tab. Swipes arrive through the page-change callbacks, which
 * highlight the tab and then pass the event on to the listener given to this class.
 * mSelectedTabIndex is the shared state: selectTab writes it and dispatchDraw reads it to place
 * the underline. Tabs are rebuilt from the adapter only in notifyDataSetChanged, which must be
 * called again whenever the pages change.
 */
package cn.w.common.view.indicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签指示器：每页一个标签（TextView），标题来自 adapter.getPageTitle(i)。
 * 点击标签切换 ViewPager 的页面，当前页的标签高亮（setSelected + 文字颜色 + 底部横线）。
 * <p>
 * setViewPager 会通过 pager.setOnPageChangeListener(this) 安装自己，
 * 需要监听页面变化时请使用本类的 setOnPageChangeListener，事件会被转发过去。
 * </p>
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {

	/**
	 * Opaque ARGB text colors. COLOR_SELECTED is used both for the selected tab's text and for the
	 * underline.
	 */
	private static final int COLOR_NORMAL = 0xFF666666;
	private static final int COLOR_SELECTED = 0xFFE4393C;

	private final LinearLayout mTabLayout;
	private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int mLineHeight;

	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;
	private int mSelectedTabIndex;

	private final OnClickListener mTabClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			// The tag is the tab's page index, set in addTab.
			int index = (Integer) view.getTag();
			setCurrentItem(index);
		}
	};

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// 标签不够宽时铺满整行，由 weight 平分
		setFillViewport(true);

		mLineHeight = dp(2);
		mLinePaint.setColor(COLOR_SELECTED);

		mTabLayout = new LinearLayout(context);
		mTabLayout.setOrientation(LinearLayout.HORIZONTAL);
		// This LinearLayout is the scroll view's only child and holds every tab; its width wraps
		// the tabs.
		addView(mTabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setViewPager(ViewPager view) {
		// Setting the same pager again is ignored, so the tabs are not rebuilt.
		if (mViewPager == view) {
			return;
		}
		if (mViewPager != null) {
			// Removes this indicator from the old pager's page-change listener before switching
			// pagers.
			mViewPager.setOnPageChangeListener(null);
		}
		mViewPager = view;
		if (view != null) {
			view.setOnPageChangeListener(this);
		}
		notifyDataSetChanged();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		// Runs after setViewPager, which already selected the pager's current page, so
		// initialPosition overrides that choice.
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		if (mViewPager != null) {
			// ViewPager 会回调 onPageSelected；这里也直接更新，保证页面没变化时同样高亮
			mViewPager.setCurrentItem(item);
		}
		// item is not bounds-checked here: an index past the last tab marks no tab as selected,
		// and dispatchDraw then draws no line.
		selectTab(item);
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		// Only one listener is kept. The pager always reports to this indicator, which forwards
		// every callback to it.
		mListener = listener;
	}

	/** 按 adapter 重新生成所有标签 */
	@Override
	public void notifyDataSetChanged() {
		// Every tab is recreated, so the tab views from before this call are discarded.
		mTabLayout.removeAllViews();
		PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			// A null title is shown as an empty tab.
			addTab(i, title == null ? "" : title);
		}
		// The selection follows the pager when there is one, clamped into range: with 3 pages and
		// current 5 it becomes 2, and with no pages it becomes 0.
		int current = mViewPager == null ? mSelectedTabIndex : mViewPager.getCurrentItem();
		if (current >= count) {
			current = count - 1;
		}
		selectTab(Math.max(current, 0));
		requestLayout();
	}

	private void addTab(int index, CharSequence title) {
		TextView tab = new TextView(getContext());
		tab.setTag(index);
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine(true);
		tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		// The state list uses COLOR_SELECTED while the tab is selected and COLOR_NORMAL otherwise.
		// The empty state array matches any state, so it must come last.
		tab.setTextColor(new ColorStateList(
				new int[][] { new int[] { android.R.attr.state_selected }, new int[0] },
				new int[] { COLOR_SELECTED, COLOR_NORMAL }));
		tab.setPadding(dp(16), dp(10), dp(16), dp(10));
		tab.setFocusable(true);
		tab.setOnClickListener(mTabClickListener);
		// A weight of 1 on every tab shares the spare width equally when fill viewport stretches
		// the row.
		mTabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1f));
	}

	/** 高亮第 index 个标签 */
	private void selectTab(int index) {
		mSelectedTabIndex = index;
		int count = mTabLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			mTabLayout.getChildAt(i).setSelected(i == index);
		}
		// invalidate makes the scroll view redraw, so dispatchDraw moves the underline to the new
		// tab.
		invalidate();
	}

	/** 在选中标签底部画一条横线 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The line is drawn after the children, so it sits on top of the tabs.
		super.dispatchDraw(canvas);
		if (mSelectedTabIndex < 0 || mSelectedTabIndex >= mTabLayout.getChildCount()) {
			return;
		}
		View tab = mTabLayout.getChildAt(mSelectedTabIndex);
		int bottom = getHeight() - getPaddingBottom();
		// tab.getLeft is relative to mTabLayout, so the layout's own left is added. The canvas
		// already carries the horizontal scroll, so the line moves with the tabs. For example,
		// layout left 0 and a tab spanning 120 to 240 give a rectangle from x 120 to 240.
		int offset = mTabLayout.getLeft();
		canvas.drawRect(offset + tab.getLeft(), bottom - mLineHeight, offset + tab.getRight(), bottom, mLinePaint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Scroll and scroll-state callbacks are only passed on; onPageSelected is the only
		// callback that also changes this view.
		if (mListener != null) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
		if (mListener != null) {
			mListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mListener != null) {
			mListener.onPageScrollStateChanged(state);
		}
	}

	private int dp(float value) {
		// Converts dp to pixels with rounding, as in PullToRefreshView: at density 2.0, 16 dp
		// gives 32 px.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}
}
