/*
 * Driver home screen with three tabs (to load, to unload, done), a greeting, a logout button and a
 * message icon. onCreate builds the fragment list and binds a ViewPager and TabLayout through
 * TabFragmentAdapter. The adapter reads that list by position and takes its titles and page count
 * from the titles array. Each onResume asks the server for message type "3" and switches the icon
 * to the highlighted image when the returned count exceeds the count stored in shared preferences.
 */
package com.evrovex;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.fragment.DoneFragment;
import com.evrovex.fragment.ForloadingFragment;
import com.evrovex.fragment.ToUnloadFragment;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：移动司机
 *
 */

public class DriverActivity extends BaseActivity {
    private ImageView img_Message;
    private TextView tv_Name, tv_Logout;

    private ViewPager viewPager;
    private TabFragmentAdapter adapter;
    private String[] titles;
    /**
     * Filled once in onCreate, then read by the inner adapter by position, so its order must match
     * the titles order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver);
        BaseApplication.instance.addActivity(this);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tv_Name = (TextView) findViewById(R.id.tv_Name);
        tv_Logout = (TextView) findViewById(R.id.tv_Logout);
        img_Message = (ImageView) findViewById(R.id.img_Message);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // getCount uses this array's length, so titles and fragments must hold the same number of
        // entries (three here).
        titles = new String[]{"待装车", "待卸车", "已完成"};
        fragments.add(ForloadingFragment.newInstance("", ""));
        fragments.add(ToUnloadFragment.newInstance("", ""));
        fragments.add(DoneFragment.newInstance("", ""));

        // With only three pages, a limit of 3 keeps every tab's fragment alive instead of
        // destroying the pages off screen.
        viewPager.setOffscreenPageLimit(3);
        adapter = new TabFragmentAdapter(titles, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Creates one tab per page, using getPageTitle for the tab labels.
        tabLayout.setupWithViewPager(viewPager);

        tv_Name.setText("你好，" + BaseApplication.UserName);
        tv_Logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout only finishes this activity; nothing else about the session is changed
                // here.
                finish();
            }
        });
        img_Message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id 3 sent here matches the message type that GetMessageList queries.
                startActivity(new Intent(DriverActivity.this, DetailsActivity.class).putExtra("title", "消息").putExtra("id", 3));
            }
        });
    }

    /**
     * Runs again each time the screen returns to the front, so the icon reflects any reading done
     * in DetailsActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GetMessageList("3");
    }

    /**
     * Sets the message icon's highlight by comparing the server's count with a locally stored
     * count.
     */
    private void GetMessageList(String MessageType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", BaseApplication.UserId + "");//获取用户Id
        map.put("messageType", MessageType);
        Xutils.getInstance().postNoToken("http://www.tracking.example/TrackBrokerApp/GetMessageList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    if (!TextUtils.isEmpty(data)) {
                        // The message field is treated as a numeric count, with an empty value
                        // read as 0. For example, "5" against a stored "3" shows the highlighted
                        // icon, while "3" against "3" shows the plain one.
                        if (TextUtils.isEmpty(message)) {
                            message = "0";
                        }
                        // The stored count is read under the key MessageNumber2; a missing or
                        // empty value is treated as 0.
                        String MessageNumber = BaseApplication.sharedPreferences.getString("MessageNumber2", "0");
                        if (TextUtils.isEmpty(MessageNumber)) {
                            MessageNumber = "0";
                        }
                        if (Integer.parseInt(message) > Integer.parseInt(MessageNumber)) {
                            img_Message.setImageResource(R.mipmap.yxiaoxi);
                        } else {
                            img_Message.setImageResource(R.mipmap.xiaoxi);
                        }
                    }
                }
            }
        });
    }

    /**
     * Declared as a non-static inner class so that getItem can read the outer activity's fragments
     * list.
     */
    public class TabFragmentAdapter extends FragmentPagerAdapter {
        private String[] titles;

        public TabFragmentAdapter(String[] titles, FragmentManager fm) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
