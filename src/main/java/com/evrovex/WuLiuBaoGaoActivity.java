/*
 * Shows a paged list of news-type entries from a remote endpoint, with keyword search, pull-down
 * to reload and pull-up to append. initView reads the news type from the launching intent and
 * wires the list and search button. Every path then calls GetInformationsList, which posts the
 * page, type and keyword and merges the reply into a list shared with MyAdapter. A failed pull-up
 * lowers the page again, so the same page is asked for next time: pull-up from page 3 asks for 4,
 * and a failure sets it back to 3.
 */
package com.evrovex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evrovex.Entity.WuLiuBaoGao;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseListActivity;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流报告列表
 */
public class WuLiuBaoGaoActivity extends BaseListActivity {
    private MyAdapter adapter;
    private List<WuLiuBaoGao> wuLiuBaoGaos = new ArrayList<>();
    /**
     * Page sent as currentPage. Pull-down and search reset it to 1, and pull-up raises it by one.
     */
    private int page = 1;
    private int i_news_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_cangyuan);
        initView();
        GetInformationsList();

    }

    protected void initView() {
        super.initView();
        //资讯类型，默认5
        i_news_type = getIntent().getIntExtra("i_news_type", 5);
        tv_shaixuan.setVisibility(View.GONE);
        et_search_content.setHint("请输入标题关键字");
        adapter = new MyAdapter(wuLiuBaoGaos);
        listview.setAdapter(adapter);
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        listview.setVisibility(View.GONE);
        // Pull-down reloads page 1 and the reply replaces the list. Pull-up asks for the next page
        // and the reply is appended, because the footer is visible.
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉时
                page = 1;
                GetInformationsList();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉时
                page += 1;
                GetInformationsList();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Position 1 is the first data row, since the refresh header sits at position 0.
                bundle.putInt("id", wuLiuBaoGaos.get(position - 1).getI_n_identifier());
                bundle.putInt("i_news_type", i_news_type);
                openActivity(WuLiuBaoGaoDetailsActivity.class, bundle);
            }
        });
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search starts from the first page so the results replace the current list.
                page = 1;
                GetInformationsList();
            }
        });
    }


    /**
     * 获取资讯列表
     */
    private void GetInformationsList() {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("pageSize", BaseApplication.pageSize);
        map.put("currentPage", page + "");
        map.put("i_news_type", i_news_type + "");
        // The keyword is trimmed and read on every request, pull-ups included.
        map.put("nvc_keyword", et_search_content.getText().toString().trim());
        Xutils.getInstance().postNoToken(listview, "http://app.logistics.example/Resources/GetInformationsList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Only status 1 updates the count and list.
                if (IsSucess == 1) {
                    //总数量
                    if (total == 0) {
                        // A total of 0 hides the count bar, and any other total is shown as its
                        // number.
                        ll_count.setVisibility(View.GONE);
                    } else {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText(total + "");
                    }
                    // Empty or null data becomes "[]", so lists is an empty list and never null.
                    List<WuLiuBaoGao> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, WuLiuBaoGao.class);
                    if (lists.size() < 10) {
                    }
                    // With the footer showing, the reply belongs to a pull-up and is appended. In
                    // every other case it replaces the list.
                    if (!listview.isFooterShown()) {
                        wuLiuBaoGaos.clear();
                        wuLiuBaoGaos.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // The 1000 ms delay keeps the refresh indicator up for a moment after new
                        // rows are shown.
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listview.onRefreshComplete();
                            }
                        }, 1000);
                    } else {
                        adapter.addLast(lists);
                        adapter.notifyDataSetChanged();
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listview.onRefreshComplete();
                            }
                        }, 1000);
                    }

                } else if (listview.isFooterShown()) {
                    // 上拉加载失败，退回页码，下次上拉仍取这一页
                    page -= 1;
                }
            }
        });
    }

    /**
     * Holds the same list object as the activity field, so changes through either one appear after
     * notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter {
        List<WuLiuBaoGao> wuLiuBaoGaos;

        public MyAdapter(List<WuLiuBaoGao> wuLiuBaoGaos) {
            this.wuLiuBaoGaos = wuLiuBaoGaos;
        }

        /**
         * Appends to the shared list in place, and the caller has to notify afterwards.
         */
        public void addLast(List<WuLiuBaoGao> wuLiuBaoGaos) {
            this.wuLiuBaoGaos.addAll(wuLiuBaoGaos);
        }

        @Override
        public int getCount() {
            // A null list reports zero rows.
            return wuLiuBaoGaos == null ? 0 : wuLiuBaoGaos.size();
        }

        @Override
        public Object getItem(int position) {
            return wuLiuBaoGaos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // An existing row view is reused, and its text views are looked up again on every
            // bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(WuLiuBaoGaoActivity.this).inflate(R.layout.item_wuliubaogao, null);
            }
            TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            tv_title.setText(wuLiuBaoGaos.get(position).getNvc_title());
            tv_content.setText(wuLiuBaoGaos.get(position).getNvc_news_content());
            // The time text is shown exactly as the entity returns it.
            tv_time.setText(wuLiuBaoGaos.get(position).getAdd_time());
            return convertView;
        }
    }
}
