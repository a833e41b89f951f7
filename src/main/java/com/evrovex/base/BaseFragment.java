/*
 * Gives fragments the same openActivity helper as BaseActivity, building the intent from the
 * hosting activity and adding extras only when a bundle is given.
 */
package com.evrovex.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment 基类：页面跳转
 */
public class BaseFragment extends Fragment {

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
