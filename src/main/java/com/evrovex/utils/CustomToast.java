/*
 * Shows a short toast through the application context, so callers need no Activity.
 */
package com.evrovex.utils;

import android.widget.Toast;

import com.evrovex.base.BaseApplication;

/**
 * 全局提示
 */
public class CustomToast {

    public static void showToast(String text) {
        Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_SHORT).show();
    }
}
