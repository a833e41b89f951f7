/*
 * Draws adapter texts in rows around the scroll position pos, where pos / itemHeight, rounded and
 * wrapped when cyclic, is currentItem. A drag moves pos directly through setPos. On release, a
 * fling or a tap hands motion to the Scroller, and computeScroll feeds its positions back through
 * setPos and then snaps to the nearest item before reporting the finish. setPos clamps pos during
 * motion and fires the change listeners. scrolling records that a start was reported and a finish
 * is still owed.
 */
package com.evrovex.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮选择器：默认高度显示 5 项，中间一项为当前项；手指拖动、甩动后停在最近的一项上，
 * 点击上下的项会滚到该项。当前项每变化一次通知 OnWheelChangedListener；一次滚动
 * 开始与停稳时通知 OnWheelScrollListener。setCurrentItem 换到另一项也算一次停稳的滚动，
 * 两种监听都会收到。
 */
public class WheelView extends View {
    /**
     * Rows the default measured height holds; onDraw draws as many rows as the real height fits.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int TEXT_CURRENT = Color.parseColor("#333333");
    private static final int TEXT_OTHER = Color.parseColor("#999999");
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    /**
     * 40dp in pixels; once settled, pos is always a multiple of it.
     */
    private final int itemHeight;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private ArrayWheelAdapter adapter;
    private boolean cyclic;
    private int currentItem;
    /** 滚动位置（像素），第 i 项居中时为 i * itemHeight */
    private int pos;
    /**
     * Set from the first reported scroll start until computeScroll reports the finish, so a second
     * start callback is never sent in between.
     */
    private boolean scrolling;
    /**
     * Set once a touch moves past the slop; while it is set, computeScroll leaves pos to the
     * finger.
     */
    private boolean dragging;
    private float downY, lastY;
    private VelocityTracker velocityTracker;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        // 17sp, since scaledDensity follows the user's font size setting.
        textPaint.setTextSize(17 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E0E0E0"));
        // Lines are at least 1px thick even at low density.
        linePaint.setStrokeWidth(Math.max(1, density));
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
    }

    /**
     * 换一组数据，从第一项开始（不通知监听）
     */
    public void setViewAdapter(ArrayWheelAdapter adapter) {
        // Clearing the scroller and flags means no finish callback arrives for the old data.
        this.adapter = adapter;
        scroller.forceFinished(true);
        dragging = false;
        scrolling = false;
        currentItem = 0;
        pos = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 直接跳到某一项；没有数据或下标越界（非循环时）则不动
     */
    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) return;
        if (cyclic) {
            // Cyclic mode wraps any index; with count 5, -1 becomes 4 and 7 becomes 2.
            index = floorMod(index, count);
        } else if (index < 0 || index >= count) {
            return;
        }
        scroller.forceFinished(true);
        dragging = false;
        scrolling = false;
        // Jumps without animation. Only when the item actually differs do listeners get a change
        // plus an immediate start and finish pair.
        pos = index * itemHeight;
        invalidate();
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChanged(old, index);
            for (OnWheelScrollListener l : scrollingListeners) l.onScrollingStarted(this);
            for (OnWheelScrollListener l : scrollingListeners) l.onScrollingFinished(this);
        }
    }

    /**
     * 循环滚动：最后一项之后接着第一项
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private static int floorMod(int a, int b) {
        // Java % keeps the sign of a, so -1 % 5 is -1; adding b and taking % again gives 4.
        return ((a % b) + b) % b;
    }

    private void notifyChanged(int oldValue, int newValue) {
        for (OnWheelChangedListener l : changingListeners) l.onChanged(this, oldValue, newValue);
    }

    /** 滚到某个位置，当前项随之变化 */
    private void setPos(int p) {
        int count = count();
        if (count == 0) return;
        if (!cyclic) {
            // Non-cyclic pos is clamped to [0, (count - 1) * itemHeight], so a drag past either
            // end stops at the first or last item.
            p = Math.max(0, Math.min(p, (count - 1) * itemHeight));
        }
        pos = p;
        // Picks the nearest item: with itemHeight 80 and pos 130, 1.625 rounds to 2. In cyclic
        // mode pos can be negative or past the end, and floorMod maps it back into range.
        int item = Math.round(p / (float) itemHeight);
        item = cyclic ? floorMod(item, count) : item;
        if (item != currentItem) {
            int old = currentItem;
            currentItem = item;
            // Fires each time motion crosses a half-item boundary, not only when the wheel stops.
            notifyChanged(old, item);
        }
        invalidate();
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener l : scrollingListeners) l.onScrollingStarted(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 80dp of width and VISIBLE_ITEMS rows of height, both limited by the parent's
        // specs.
        int width = (int) (80 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // The two lines frame the middle row and are drawn even when there is no data.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int count = count();
        if (count == 0) return;
        int center = Math.round(pos / (float) itemHeight);
        // Rows drawn on each side of the centre: height 400 and itemHeight 80 give 5 / 2 + 1 = 3,
        // and the extra row covers partly visible rows at the edges.
        int half = getHeight() / itemHeight / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float avail = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int k = -half; k <= half; k++) {
            int idx = center + k;
            if (!cyclic && (idx < 0 || idx >= count)) continue;
            // Item idx is drawn idx * itemHeight - pos below the centre line, so it moves opposite
            // to pos.
            float y = centerY + idx * itemHeight - pos;
            float distance = Math.abs(y - centerY) / itemHeight;
            textPaint.setColor(distance < 0.5f ? TEXT_CURRENT : TEXT_OTHER);
            // Opacity drops 25% per row of distance but never below 30%: one row away gives alpha
            // 191, and three or more rows give 76.
            textPaint.setAlpha((int) (255 * Math.max(0.3f, 1 - distance * 0.25f)));
            CharSequence text = TextUtils.ellipsize(adapter.getItemText(cyclic ? floorMod(idx, count) : idx),
                    textPaint, avail, TextUtils.TruncateAt.END);
            // Subtracting half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled or empty, the down event isn't consumed, so the whole gesture goes
        // elsewhere.
        if (!isEnabled() || count() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                // Stops scrolling parents from taking the gesture once the wheel has the down
                // event.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    startScrolling();
                }
                if (dragging) {
                    // lastY advances only by the rounded step, so sub-pixel remainders carry into
                    // the next move instead of being lost.
                    int dy = Math.round(event.getY() - lastY);
                    lastY += dy;
                    setPos(pos - dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    int vy = (int) velocityTracker.getYVelocity();
                    if (Math.abs(vy) > minFling) {
                        // Cyclic flings are bounded only by half the int range; non-cyclic flings
                        // are bounded by the first and last item.
                        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                        int max = cyclic ? Integer.MAX_VALUE / 2 : (count() - 1) * itemHeight;
                        // Velocity is negated because a downward finger lowers pos. Without a
                        // fling, scrolling stays true, so computeScroll still snaps to the nearest
                        // item.
                        scroller.fling(0, pos, 0, -vy, 0, 0, min, max);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // 点击上下的项：滚到该项
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    // The target is counted from the item nearest the centre, so the tap scroll
                    // always ends on a whole item.
                    int aligned = Math.round(pos / (float) itemHeight) * itemHeight;
                    if (steps != 0) {
                        startScrolling();
                        scroller.startScroll(0, pos, 0, aligned + steps * itemHeight - pos, 300);
                    }
                    // A tap on the middle row starts no scroll but still counts as a click.
                    performClick();
                }
                velocityTracker.recycle();
                velocityTracker = null;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (!scrolling || dragging) return;
        if (scroller.computeScrollOffset()) {
            setPos(scroller.getCurrY());
            // When setPos clamps or ignores the value, pos differs from the scroller's position,
            // and the scroller is stopped instead of pushing past the edge.
            if (scroller.getCurrY() != pos) {
                scroller.forceFinished(true);
            }
            invalidate();
            return;
        }
        // Once the scroller is done, a 200 ms scroll to the nearest multiple of itemHeight
        // follows; the finish is reported only when pos is aligned.
        int target = Math.round(pos / (float) itemHeight) * itemHeight;
        if (pos != target) {
            scroller.startScroll(0, pos, 0, target - pos, 200);
            invalidate();
            return;
        }
        scrolling = false;
        for (OnWheelScrollListener l : scrollingListeners) l.onScrollingFinished(this);
    }
}
