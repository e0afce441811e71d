/*
 * A ListView for use inside a scrolling parent. It measures to the full height of its content and
 * keeps move events away from the list. It records the y position at the down event and at each
 * move. When the finger has moved more than 100 pixels vertically by the time it lifts, the up
 * event is turned into a cancel, so the list does not treat the drag as an item click.
 */
package cn.w.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.w.common.utils.PrintLog;

public class ListViewInScrollView extends ListView {
    AbsListView.OnScrollListener sc = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    /**
     * yf is the y position at the down event, ys the latest y position; hasActionCancle records a
     * cancel that arrived earlier in the gesture.
     */
    float yf = 0;
    float ys = 0;
    boolean hasActionCancle = false;

    public ListViewInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(sc);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ys = yf = ev.getY();
            hasActionCancle = false;
        }

        // 移动事件只记录位置，不交给列表处理
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true below reports the move as handled even though the list never sees it.
            ys = ev.getY();
        } else {
            if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
                hasActionCancle = true;
            }

            //当用户离开按钮的时候，是不需要点击相应的
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                PrintLog.i("listViewMotion", "Math.abs(ys - yf)" + Math.abs(ys - yf));
                // Example: down at y=50 and up at y=200 gives 150 > 100, so the up becomes a
                // cancel; if a real cancel was already dispatched, the up passes through
                // unchanged.
                if (Math.abs(ys - yf) > 100 && !hasActionCancle) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size lets the list measure every row and take its full height;
        // shifting by 2 keeps the value within the size bits of a MeasureSpec.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
