/*
 * Turns vertical drags on a wrapped list into pull-to-refresh and pull-to-load gestures.
 * onInterceptTouchEvent watches moves and takes over once startPullIfNeeded sees a drag past the
 * touch slop at the list's top or bottom edge. updatePull then scrolls the whole layout by half
 * the finger distance and switches the header or footer between the pull and release labels. On
 * lift, finishPull either enters the refreshing state and calls the listener, or resets.
 * mPullMode, mDownY and the two state fields are shared by these methods, and at most one of
 * header and footer can be refreshing, because a new pull starts only when neither is.
 */
package cn.w.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.w.common.R;

/**
 * 下拉刷新 / 上拉加载控件。
 * <p>
 * 在 XML 中包裹一个 AdapterView（ListView 或 GridView）。本控件自己在它上方加一个头部、下方加一个底部
 * （都是本控件的直接子 View，不是 ListView 的 header/footer，所以 item 的 position 不受影响）。
 * 头部放在内容上方 (topMargin = -高度)，底部放在内容下方 (bottomMargin = -高度)，空闲时两者都是 GONE；
 * 拖动时通过 scrollTo 移动整个控件的内容，把头部或底部露出来。
 * </p>
 * <ul>
 * <li>内容在顶部且 setHeader(true) 时才能下拉；内容在底部（最后一项完全可见或列表为空）且 setFooter(true) 时才能上拉。</li>
 * <li>拉过阈值（头部/底部的高度）后松手，回调监听一次，并保持刷新状态，直到 onHeaderRefreshComplete() / onFooterRefreshComplete()。</li>
 * </ul>
 */
public class PullToRefreshView extends LinearLayout {

	/** 头部 / 底部高度 (dp)，同时也是触发刷新的阈值 */
	private static final int REFRESH_VIEW_HEIGHT_DP = 60;
	/** 手指移动距离与显示偏移的比例（阻尼） */
	private static final float PULL_RATIO = 0.5f;

	// 头部 / 底部状态
	private static final int STATE_IDLE = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_RELEASE = 2;
	private static final int STATE_REFRESHING = 3;

	// 当前拖动的方向
	private static final int PULL_NONE = 0;
	private static final int PULL_HEADER = 1;
	private static final int PULL_FOOTER = 2;

	private View mHeaderView;
	private ProgressBar mHeaderProgress;
	private ImageView mHeaderImage;
	private TextView mHeaderText;

	private View mFooterView;
	private ProgressBar mFooterProgress;
	private ImageView mFooterImage;
	private TextView mFooterText;

	private int mHeaderHeight;
	private int mFooterHeight;
	private int mTouchSlop;

	private boolean mHeaderEnabled = true;
	private boolean mFooterEnabled = true;

	private int mHeaderState = STATE_IDLE;
	private int mFooterState = STATE_IDLE;
	private int mPullMode = PULL_NONE;
	private float mDownY;

	private OnHeaderRefreshListener mOnHeaderRefreshListener;
	private OnFooterRefreshListener mOnFooterRefreshListener;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Converts dp to pixels with rounding: at density 3.0, 60 dp gives 180 px; at 1.5 it gives
		// 90.
		int height = (int) (REFRESH_VIEW_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
		mHeaderHeight = height;
		mFooterHeight = height;

		LayoutInflater inflater = LayoutInflater.from(context);

		// 头部：放在内容上方，空闲时 GONE
		mHeaderView = inflater.inflate(R.layout.refresh_header, this, false);
		mHeaderProgress = (ProgressBar) mHeaderView.findViewById(R.id.pull_to_refresh_progress);
		mHeaderImage = (ImageView) mHeaderView.findViewById(R.id.pull_to_refresh_image);
		mHeaderText = (TextView) mHeaderView.findViewById(R.id.pull_to_refresh_text);
		LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
		// The negative margin cancels the header's own height in the layout, so when visible it
		// sits just above the content and appears only when the layout scrolls.
		headerParams.topMargin = -mHeaderHeight;
		// Added before any XML children arrive, so the header stays at index 0 and the footer,
		// added next, starts at index 1.
		super.addView(mHeaderView, -1, headerParams);

		// 底部：放在内容下方，空闲时 GONE。addView 会保证它一直是最后一个子 View
		mFooterView = inflater.inflate(R.layout.refresh_footer, this, false);
		mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.pull_to_load_progress);
		mFooterImage = (ImageView) mFooterView.findViewById(R.id.pull_to_load_image);
		mFooterText = (TextView) mFooterView.findViewById(R.id.pull_to_load_text);
		LayoutParams footerParams = new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight);
		footerParams.bottomMargin = -mFooterHeight;
		super.addView(mFooterView, -1, footerParams);

		// Both views become GONE here. Because both states already equal STATE_IDLE, the set-state
		// methods return early and the labels stay as the layouts define them.
		resetHeader();
		resetFooter();
	}

	/**
	 * XML 里的子 View（以及代码中 addView 的 View）都插在头部之后、底部之前。
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// The header and the footer themselves, and anything added before the footer exists, go
		// straight to LinearLayout.
		if (mFooterView == null || child == mHeaderView || child == mFooterView) {
			super.addView(child, index, params);
			return;
		}
		// Other children land between header and footer. An index of -1 or past the footer puts
		// the child just before the footer, and a smaller index is raised to at least 1 so the
		// child stays after the header. For example, with the header at 0 and the footer at 2,
		// addView(v, -1) inserts at 2 and pushes the footer to 3.
		int footerIndex = indexOfChild(mFooterView);
		if (footerIndex < 0) {
			super.addView(child, index, params);
		} else if (index < 0 || index > footerIndex) {
			super.addView(child, footerIndex, params);
		} else {
			super.addView(child, Math.max(index, 1), params);
		}
	}

	/** 是否允许下拉刷新 */
	public void setHeader(boolean enable) {
		mHeaderEnabled = enable;
		// Disabling during a drag ends that drag at once, so the header is not left half shown. A
		// refresh already running is not touched, because mPullMode is PULL_NONE once a refresh
		// has started.
		if (!enable && mPullMode == PULL_HEADER) {
			mPullMode = PULL_NONE;
			resetHeader();
		}
	}

	/** 是否允许上拉加载 */
	public void setFooter(boolean enable) {
		mFooterEnabled = enable;
		if (!enable && mPullMode == PULL_FOOTER) {
			mPullMode = PULL_NONE;
			resetFooter();
		}
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		mOnHeaderRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		mOnFooterRefreshListener = listener;
	}

	/** 结束下拉刷新；没有在刷新时什么都不做 */
	public void onHeaderRefreshComplete() {
		// The state check makes repeated or stray calls harmless. resetHeader then scrolls back
		// only if the footer is idle too.
		if (mHeaderState != STATE_REFRESHING) {
			return;
		}
		resetHeader();
	}

	/** 结束上拉加载；没有在加载时什么都不做 */
	public void onFooterRefreshComplete() {
		if (mFooterState != STATE_REFRESHING) {
			return;
		}
		resetFooter();
	}

	/** 头部和底部都没有在刷新时返回 true */
	public boolean isNotExeReflesh() {
		return mHeaderState != STATE_REFRESHING && mFooterState != STATE_REFRESHING;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Records the start point and clears any drag mode. DOWN is never intercepted, so the
			// list still gets taps and its own scrolling.
			mDownY = ev.getY();
			mPullMode = PULL_NONE;
			return false;
		case MotionEvent.ACTION_MOVE:
			// Once a pull has started, every later event is intercepted. Before that, only a move
			// that starts a pull takes the gesture away from the child, which then receives
			// ACTION_CANCEL.
			return mPullMode != PULL_NONE || startPullIfNeeded(ev.getY());
		default:
			return mPullMode != PULL_NONE;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// 没有子 View 接收 DOWN 时（例如空列表），由本控件处理整个手势
			mDownY = ev.getY();
			mPullMode = PULL_NONE;
			// Returning true keeps the rest of this gesture coming to this view.
			return true;
		case MotionEvent.ACTION_MOVE:
			if (mPullMode == PULL_NONE) {
				startPullIfNeeded(ev.getY());
			} else {
				updatePull(ev.getY());
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (mPullMode == PULL_NONE) {
				// A gesture that reaches UP without having started a pull gets one last check at
				// the lift position before finishing.
				startPullIfNeeded(ev.getY());
			} else {
				updatePull(ev.getY());
			}
			// finishPull(true) treats this as a real release. ACTION_CANCEL below passes false, so
			// an interrupted drag always resets instead of refreshing.
			finishPull(true);
			return true;
		case MotionEvent.ACTION_CANCEL:
			finishPull(false);
			return true;
		default:
			return true;
		}
	}

	/**
	 * 判断是否开始拖动头部或底部；开始时立即按当前位置更新偏移。
	 */
	private boolean startPullIfNeeded(float y) {
		float dy = y - mDownY;
		// Moves within the slop are ignored, and so is any drag while a refresh runs, so a running
		// refresh cannot be pulled again.
		if (Math.abs(dy) <= mTouchSlop || !isNotExeReflesh()) {
			return false;
		}
		// The direction picks the target. A downward move (dy > 0) at the top pulls the header,
		// and an upward move at the bottom pulls the footer. In any other case the list is left to
		// scroll.
		if (dy > 0 && mHeaderEnabled && isContentAtTop()) {
			mPullMode = PULL_HEADER;
			mHeaderView.setVisibility(View.VISIBLE);
		} else if (dy < 0 && mFooterEnabled && isContentAtBottom()) {
			mPullMode = PULL_FOOTER;
			mFooterView.setVisibility(View.VISIBLE);
		} else {
			return false;
		}
		ViewParent parent = getParent();
		if (parent != null) {
			// Asks ancestors such as a ScrollView or ViewPager not to intercept the gesture while
			// the pull lasts.
			parent.requestDisallowInterceptTouchEvent(true);
		}
		updatePull(y);
		return true;
	}

	private void updatePull(float y) {
		// Half the finger distance becomes the offset, so with a 180 px header the release point
		// is 360 px from the down point. For example, dy = 400 gives offset 200 and STATE_RELEASE,
		// while dy = 300 gives 150 and STATE_PULL.
		int offset = (int) ((y - mDownY) * PULL_RATIO);
		if (mPullMode == PULL_HEADER) {
			// The offset is clamped at zero, so dragging back past the start cannot scroll the
			// other way. The negative scroll moves the content down to uncover the header.
			offset = Math.max(0, offset);
			scrollTo(0, -offset);
			setHeaderState(offset >= mHeaderHeight ? STATE_RELEASE : STATE_PULL);
		} else if (mPullMode == PULL_FOOTER) {
			// Footer drags go upward, so the sign is flipped: dy = -400 gives -200, then offset
			// 200, and a positive scroll that lifts the content over the footer.
			offset = Math.max(0, -offset);
			scrollTo(0, offset);
			setFooterState(offset >= mFooterHeight ? STATE_RELEASE : STATE_PULL);
		}
	}

	/**
	 * 手指抬起：超过阈值且有监听时进入刷新状态并回调一次，否则恢复隐藏。
	 */
	private void finishPull(boolean released) {
		// mPullMode is cleared before the listener runs, so the view is already out of drag mode
		// if the listener calls back into it.
		int mode = mPullMode;
		mPullMode = PULL_NONE;
		if (mode == PULL_HEADER) {
			// A refresh starts only on a real release past the threshold with a listener set;
			// without a listener, the header just hides again.
			if (released && mHeaderState == STATE_RELEASE && mOnHeaderRefreshListener != null) {
				setHeaderState(STATE_REFRESHING);
				// Keeps the header exactly fully in view for as long as the refresh lasts.
				scrollTo(0, -mHeaderHeight);
				// 先进入刷新状态再回调：回调里可以直接调用 onHeaderRefreshComplete()
				mOnHeaderRefreshListener.onHeaderRefresh(this);
			} else {
				resetHeader();
			}
		} else if (mode == PULL_FOOTER) {
			if (released && mFooterState == STATE_RELEASE && mOnFooterRefreshListener != null) {
				setFooterState(STATE_REFRESHING);
				scrollTo(0, mFooterHeight);
				mOnFooterRefreshListener.onFooterRefresh(this);
			} else {
				resetFooter();
			}
		}
	}

	private void setHeaderState(int state) {
		// Returning early on an unchanged state avoids resetting the text, visibility and rotation
		// on every move event.
		if (mHeaderState == state) {
			return;
		}
		mHeaderState = state;
		boolean refreshing = state == STATE_REFRESHING;
		mHeaderProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
		mHeaderImage.setVisibility(refreshing ? View.GONE : View.VISIBLE);
		// The arrow is turned 180 degrees only in the release state and back to 0 in every other
		// state.
		mHeaderImage.setRotation(state == STATE_RELEASE ? 180f : 0f);
		if (refreshing) {
			mHeaderText.setText(R.string.pull_to_refresh_refreshing_label);
		} else if (state == STATE_RELEASE) {
			mHeaderText.setText(R.string.pull_to_refresh_release_label);
		} else {
			mHeaderText.setText(R.string.pull_to_refresh_pull_label);
		}
	}

	private void setFooterState(int state) {
		if (mFooterState == state) {
			return;
		}
		mFooterState = state;
		boolean refreshing = state == STATE_REFRESHING;
		mFooterProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
		mFooterImage.setVisibility(refreshing ? View.GONE : View.VISIBLE);
		mFooterImage.setRotation(state == STATE_RELEASE ? 180f : 0f);
		if (refreshing) {
			mFooterText.setText(R.string.pull_to_refresh_footer_refreshing_label);
		} else if (state == STATE_RELEASE) {
			mFooterText.setText(R.string.pull_to_refresh_footer_release_label);
		} else {
			mFooterText.setText(R.string.pull_to_refresh_footer_pull_label);
		}
	}

	/** 头部回到隐藏状态 */
	private void resetHeader() {
		setHeaderState(STATE_IDLE);
		mHeaderView.setVisibility(View.GONE);
		// Scrolls back only when the footer is idle, so hiding the header never pulls away a
		// footer that is still loading.
		if (mFooterState == STATE_IDLE) {
			scrollTo(0, 0);
		}
	}

	/** 底部回到隐藏状态 */
	private void resetFooter() {
		setFooterState(STATE_IDLE);
		mFooterView.setVisibility(View.GONE);
		if (mHeaderState == STATE_IDLE) {
			scrollTo(0, 0);
		}
	}

	/** 被包裹的内容：第一个 AdapterView（ListView 或 GridView） */
	private AdapterView<?> getContentView() {
		// Scans all children, header and footer included, and picks the first AdapterView; content
		// of any other type counts as absent.
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof AdapterView) {
				return (AdapterView<?>) getChildAt(i);
			}
		}
		return null;
	}

	private boolean isContentAtTop() {
		AdapterView<?> adapterView = getContentView();
		// No list, an empty adapter, or a list not yet laid out all count as being at the top, so
		// a pull still works before any data arrives.
		if (adapterView == null || adapterView.getCount() == 0 || adapterView.getChildCount() == 0) {
			return true;
		}
		// At the top means item 0 is the first visible row and its top has not scrolled above the
		// list's top padding.
		return adapterView.getFirstVisiblePosition() == 0
				&& adapterView.getChildAt(0).getTop() >= adapterView.getPaddingTop();
	}

	private boolean isContentAtBottom() {
		AdapterView<?> adapterView = getContentView();
		int count = adapterView == null ? 0 : adapterView.getCount();
		// The same empty cases count as the bottom, so an empty list allows both the header pull
		// and the footer pull.
		if (count == 0 || adapterView.getChildCount() == 0) {
			return true;
		}
		if (adapterView.getLastVisiblePosition() < count - 1) {
			return false;
		}
		// 最后一项完全可见
		View last = adapterView.getChildAt(adapterView.getChildCount() - 1);
		// Example: with list height 800, bottom padding 0 and the last child's bottom at 805, the
		// row is still clipped by 5 px, so the footer cannot be pulled yet.
		return last.getBottom() <= adapterView.getHeight() - adapterView.getPaddingBottom();
	}

	/** 下拉刷新回调 */
	public interface OnHeaderRefreshListener {
		/**
		 * Called on the UI thread from the touch event that released the pull, so long work should
		 * run elsewhere before onHeaderRefreshComplete is called.
		 */
		void onHeaderRefresh(PullToRefreshView view);
	}

	/** 上拉加载回调 */
	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}
}
