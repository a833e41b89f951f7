/*
 * Reads screen metrics. dp2px adds 0.5 to round, e.g. 3dp at density 1.5 gives 4.5 + 0.5,
 * truncated to 5px.
 */
package com.evrovex.utils;

import android.content.Context;

/**
 * 屏幕尺寸与单位换算
 */
public class DisplayUtils {

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
