/*
 * Callback that MyScrollView calls with its new and previous scroll offsets.
 */
package com.evrovex.widget;

/**
 * MyScrollView 的滚动回调
 */
public interface ScrollViewListener {
    void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);
}
