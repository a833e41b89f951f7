/*
 * Shows one of three fragments in the content frame according to which bottom radio button is
 * checked. It swaps them by hiding the current fragment and then showing or adding the chosen one.
 */
package com.evrovex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.fragment.HomeFragment;
import com.evrovex.fragment.LogisticsCircleFragment;
import com.evrovex.fragment.MineFragment;

/**
 * 主页：底部标签 首页 / 物流圈 / 我的
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private Fragment[] fragments;
    /**
     * -1 means nothing is shown yet, so the first showTab call has no fragment to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BaseApplication.instance.addActivity(this);
        // Array positions 0, 1 and 2 are the indices that onCheckedChanged passes to showTab, so
        // reordering this array changes which button opens which screen.
        fragments = new Fragment[]{HomeFragment.newInstance("", ""), LogisticsCircleFragment.newInstance("", ""), new MineFragment()};
        RadioGroup rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
        rg_tab.setOnCheckedChangeListener(this);
        showTab(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_home) {
            showTab(0);
        } else if (checkedId == R.id.rb_circle) {
            showTab(1);
        } else if (checkedId == R.id.rb_mine) {
            showTab(2);
        }
    }

    private void showTab(int index) {
        // Checking the button that is already selected does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // A fragment is added only on its first visit; after that it is shown and hidden, so it
        // keeps its views and state across tab switches.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_content, fragments[index]);
        }
        transaction.commit();
        current = index;
    }
}
