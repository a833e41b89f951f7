/*
 * Called by WheelView when a drag, fling, tap scroll or setCurrentItem jump starts and when it
 * settles.
 */
package com.evrovex.widget.wheelview;

/**
 * 滚轮滚动开始/结束（停稳在某一项上）的回调
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
