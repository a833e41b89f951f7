/*
 * Shows a searchable, paged list of logistics majors loaded from a remote list endpoint. initView
 * wires pull-down, pull-up and the search icon to GetLogisticsMajorList. That method posts the
 * current page and keyword, then its callback replaces or appends rows in the one list that both
 * the activity and MyAdapter hold. A row tap opens DetailsActivity with that row's identifier. The
 * page field is the only paging state: refresh and search reset it to 1, pull-up advances it, and
 * a failed pull-up rolls it back.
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
import com.evrovex.Entity.WuLiuZhuanYe;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseListActivity;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流专业
 */
public class WuLiuZhuanYeActivity extends BaseListActivity {

    /**
     * Page to request next, sent as currentPage; it starts at 1.
     */
    private int page = 1;
    /**
     * This same list instance is handed to MyAdapter, so clearing or filling it here changes what
     * the adapter shows.
     */
    private List<WuLiuZhuanYe> wuLiuZhuanYes = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_cangyuan);
        // initView must run before the first fetch, because the fetch reads et_search_content and
        // its callback uses adapter and listview.
        initView();
        GetLogisticsMajorList();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_shaixuan.setVisibility(View.GONE);
        et_search_content.setHint("请输入专业名称关键字");
        adapter = new MyAdapter(wuLiuZhuanYes);
        listview.setAdapter(adapter);
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        listview.setVisibility(View.GONE);
        // Pull-down restarts from page 1 and pull-up asks for the next page; the response callback
        // tells the two apart by whether the footer is shown.
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                GetLogisticsMajorList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                GetLogisticsMajorList();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The click position is treated as one past the data index, so position 1 reads
                // element 0 of the list.
                bundle.putInt("id", wuLiuZhuanYes.get(position - 1).getI_lp_identifier());
                bundle.putString("title", "物流专业详情");
                openActivity(DetailsActivity.class, bundle);
            }
        });

        // Searching restarts at page 1, so the new keyword's results replace the old rows instead
        // of being appended to them.
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                GetLogisticsMajorList();
            }
        });
    }

    //物流专业列表
    private void GetLogisticsMajorList() {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("pageSize", BaseApplication.pageSize);
        map.put("currentPage", page + "");
        // The keyword is trimmed, so input made only of spaces is sent as an empty keyword.
        map.put("nvc_keyword", et_search_content.getText().toString().trim());
        Xutils.getInstance().postNoToken(listview, "http://app.logistics.example/Resources/GetLogisticsMajorList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    // A total of 0 hides the count row; otherwise the row shows the server's
                    // overall total, not the number of rows loaded so far.
                    if (total == 0) {
                        ll_count.setVisibility(View.GONE);
                    } else {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText(total + "");
                    }
                    // An empty or null data string is parsed as an empty array, so lists is never
                    // null in the lines below.
                    List<WuLiuZhuanYe> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, WuLiuZhuanYe.class);
                    if (lists.size() < 10) {

                    }
                    // With no footer showing (first load, pull-down or search), the list is
                    // replaced; during a pull-up the new page is appended. For example, after
                    // pages 1 and 2 of 10 rows each, a pull-up for page 3 leaves 30 rows.
                    if (!listview.isFooterShown()) {
                        wuLiuZhuanYes.clear();
                        wuLiuZhuanYes.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // The refresh indicator is closed one second after the data changes, not
                        // at once.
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
                    page--;
                }
            }
        });
    }

    /**
     * Adapter over the list passed in; it keeps the reference without copying, so the activity's
     * clear and addAll show up here too.
     */
    class MyAdapter extends BaseAdapter {

        List<WuLiuZhuanYe> wuLiuZhuanYes;

        public MyAdapter(List<WuLiuZhuanYe> wuLiuZhuanYes) {
            this.wuLiuZhuanYes = wuLiuZhuanYes;
        }

        /**
         * Appends in place to the shared list; the caller still has to call notifyDataSetChanged
         * for the view to update.
         */
        public void addLast(List<WuLiuZhuanYe> wuLiuZhuanYes) {
            this.wuLiuZhuanYes.addAll(wuLiuZhuanYes);
        }

        @Override
        public int getCount() {
            return wuLiuZhuanYes == null ? 0 : wuLiuZhuanYes.size();
        }

        @Override
        public Object getItem(int position) {
            return wuLiuZhuanYes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when one is given, so every text field is set again below
            // on each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(WuLiuZhuanYeActivity.this).inflate(R.layout.item_wuliuzhuanye, null);
            }
            TextView tv_zhuyaokecheng = convertView.findViewById(R.id.tv_zhuyaokecheng);
            TextView tv_zhuanye = convertView.findViewById(R.id.tv_zhuanye);
            TextView tv_xuelizhengshu = convertView.findViewById(R.id.tv_xuelizhengshu);
            TextView tv_biyesheng = convertView.findViewById(R.id.tv_biyesheng);

            tv_zhuyaokecheng.setText(wuLiuZhuanYes.get(position).getNvc_main_course());
            tv_zhuanye.setText(wuLiuZhuanYes.get(position).getNvc_profession_name());
            tv_xuelizhengshu.setText(wuLiuZhuanYes.get(position).getNvc_education());
            tv_biyesheng.setText(wuLiuZhuanYes.get(position).getI_graduate_number() + "人");
            return convertView;
        }
    }
}
