/*
 * ViewPager whose two touch handlers turn an IllegalArgumentException from the base class into a
 * false result. That event is then neither intercepted nor consumed, and the app does not crash.
 */
package com.evrovex.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 看大图用的 ViewPager：PhotoView 双指缩放时 ViewPager 会因触点下标越界抛出
 * IllegalArgumentException，这里把该次事件当作不拦截/不处理
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only IllegalArgumentException is caught; any other exception still propagates to the
        // caller.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
