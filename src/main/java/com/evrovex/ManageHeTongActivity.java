/*
 * Shows a tabbed pager of order lists, one OrderFragment per order state, each created with the
 * user type from getUserType. The tab titles come from TITLES and the pages from ORDER_STATES,
 * matched by position.
 */
package com.evrovex;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同订单（会员合作类型 2）：每个订单状态一页 OrderFragment
 */
public class ManageHeTongActivity extends BaseActivity {
    /**
     * Tab titles and the orderState each tab sends to GetOrderList, in the same order.
     */
    private static final String[] TITLES = {"进行中", "已完成"};
    /**
     * Must stay the same length as TITLES, because getCount uses TITLES while the fragment list is
     * built from this array.
     */
    private static final String[] ORDER_STATES = {"1", "2"};

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_hetong);
        BaseApplication.instance.addActivity(this);
        initView();
    }

    /**
     * OrderFragment's user type: the member's cooperation type.
     */
    protected String getUserType() {
        // Overridden by ManageHeTongActivity2. initView calls this through dynamic dispatch, so
        // the subclass value reaches every fragment.
        return "2";
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("合同订单");
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        for (String orderState : ORDER_STATES) {
            fragments.add(OrderFragment.newInstance(getUserType(), orderState));
        }
        // With the limit equal to the page count, every page stays created while swiping instead
        // of being rebuilt.
        viewPager.setOffscreenPageLimit(ORDER_STATES.length);
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    class TabFragmentAdapter extends FragmentPagerAdapter {

        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment, so the pager does not create a new one for each
            // position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
