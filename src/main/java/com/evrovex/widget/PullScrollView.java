/*
 * Vertical container that places a header TextView at index 0 with height 0 and grows it while the
 * user drags down with the content child scrolled to its top. onInterceptTouchEvent decides when a
 * drag becomes a pull. onTouchEvent then sizes the header from the drag, and on release at or past
 * refreshHeight it enters the refreshing state and calls the listener. While refreshing, both
 * handlers return false until stopRefresh clears the state and collapses the header.
 */
package com.evrovex.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新容器（竖向 LinearLayout）：内容（第一个子控件，通常是 ScrollView）已在顶部时向下拉，
 * 顶部出现提示条；拉过一定距离松手即进入刷新并回调 refresh()，调用 stopRefresh() 收起。
 */
public class PullScrollView extends LinearLayout {
    private final TextView header;
    private final int touchSlop;
    private final int refreshHeight;
    private onRefreshListener listener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    public interface onRefreshListener {
        void refresh();
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 56dp in pixels; the header must reach this height at release for a refresh to start.
        refreshHeight = (int) (56 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.parseColor("#666666"));
        header.setText("下拉刷新");
        // Inserted at index 0 so that children from layout XML come after it, which is why
        // content() reads index 1.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnRefreshListener(onRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * 结束刷新，收起提示条
     */
    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
        header.setText("下拉刷新");
    }

    private View content() {
        // Null when nothing but the header has been added; a pull then counts as always at the
        // top.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Later MOVE events measure the drag distance from this point.
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                // canScrollVertically(-1) being false means the content cannot scroll up any
                // further.
                boolean atTop = content == null || !content.canScrollVertically(-1);
                // Only a downward move beyond the touch slop starts a pull; once pulling is true,
                // the rest of the gesture goes to onTouchEvent.
                if (atTop && ev.getY() - downY > touchSlop) {
                    pulling = true;
                }
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The header grows at half the finger distance, and upward drags clamp to 0.
                // Example: a 150px drag gives 75px; at density 2 refreshHeight is 112px, so a drag
                // of about 224px is needed.
                int h = (int) Math.max(0, (ev.getY() - downY) / 2);
                setHeaderHeight(h);
                header.setText(h >= refreshHeight ? "释放立即刷新" : "下拉刷新");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                // Decides from the header height set by the last MOVE event.
                if (header.getLayoutParams().height >= refreshHeight) {
                    refreshing = true;
                    setHeaderHeight(refreshHeight);
                    header.setText("正在刷新...");
                    // refreshing stays true until stopRefresh is called, even with no listener;
                    // until then every touch is ignored.
                    if (listener != null) {
                        listener.refresh();
                    }
                } else {
                    setHeaderHeight(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Changes the header height through its LayoutParams; setLayoutParams makes the container lay
     * out again.
     */
    private void setHeaderHeight(int height) {
        LayoutParams lp = (LayoutParams) header.getLayoutParams();
        lp.height = height;
        header.setLayoutParams(lp);
    }
}
