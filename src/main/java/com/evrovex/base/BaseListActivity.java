/*
 * Extends the title-bar binding of BaseActivity with the search bar, filter, total-count row and
 * pull-to-refresh list that list screens share. Subclasses call initView after setContentView with
 * a layout that holds these ids.
 */
package com.evrovex.base;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrovex.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 列表页基类：activity_rent_cangyuan 的搜索栏、筛选、总数与上下拉列表
 */
public class BaseListActivity extends BaseActivity {
    protected TextView tv_shaixuan;
    protected EditText et_search_content;
    protected PullToRefreshListView listview;
    protected ImageView img_search;
    protected LinearLayout ll_count;
    protected TextView tv_count;

    @Override
    protected void initView() {
        super.initView();
        tv_shaixuan = (TextView) findViewById(R.id.tv_shaixuan);
        et_search_content = (EditText) findViewById(R.id.et_search_content);
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        img_search = (ImageView) findViewById(R.id.img_search);
        ll_count = (LinearLayout) findViewById(R.id.ll_count);
        tv_count = (TextView) findViewById(R.id.tv_count);
        // BOTH allows pull-down and pull-up. The layout must contain R.id.listview, or this call
        // meets a null view.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
    }
}
