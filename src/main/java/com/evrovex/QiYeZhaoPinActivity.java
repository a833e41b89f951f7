/*
 * Shows a searchable, pull-to-refresh list of company recruitment postings, fetched page by page
 * from a remote endpoint, and opens a detail screen when a row is tapped. initView wires the list,
 * the search button and both refresh gestures. Each of these resets or advances the page counter
 * before calling GetCompanyRecruitList. That method posts the page and keyword and parses the
 * returned JSON into QiYeZhaoPin objects. It then replaces or extends the list that the activity
 * and MyAdapter share, and ends the refresh animation after a delay.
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
import com.evrovex.Entity.QiYeZhaoPin;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseListActivity;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QiYeZhaoPinActivity extends BaseListActivity {


    private MyAdapter adapter;
    /**
     * Sent as currentPage. Pull-down and search reset it to 1, and pull-up increments it before
     * the request is built.
     */
    private int page = 1;
    /**
     * Backing data for the list. The same instance is handed to MyAdapter, so clearing or filling
     * it here changes what the adapter shows.
     */
    private List<QiYeZhaoPin> qiYeZhaoPins = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_cangyuan);
        // initView runs after setContentView, so the inherited views it configures come from this
        // layout.
        initView();
        GetCompanyRecruitList();
    }

    @Override
    protected void initView() {
        super.initView();
        // The filter control is hidden, because this screen only searches by keyword.
        tv_shaixuan.setVisibility(View.GONE);
        et_search_content.setHint("请输入关键字");
        adapter = new MyAdapter(qiYeZhaoPins);
        listview.setAdapter(adapter);
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        // The list starts hidden.
        listview.setVisibility(View.GONE);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                GetCompanyRecruitList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page. For example, after page 1 is shown the request
                // goes out with currentPage 2, and the reply is appended.
                page++;
                GetCompanyRecruitList();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The clicked position is one higher than the data index, so position 1 reads
                // element 0 of qiYeZhaoPins.
                bundle.putInt("id", qiYeZhaoPins.get(position - 1).getI_cr_identifier());
                bundle.putString("title", "企业招聘详情");
                openActivity(DetailsActivity.class, bundle);
            }
        });
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search starts again from the first page, so its reply replaces the rows
                // shown.
                page = 1;
                GetCompanyRecruitList();
            }
        });

    }

    /**
     * Builds the request from the shared platform settings, the current page and the trimmed
     * keyword; an empty search box sends an empty keyword.
     */
    private void GetCompanyRecruitList() {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("pageSize", BaseApplication.pageSize);
        map.put("currentPage", page + "");
        map.put("nvc_keyword", et_search_content.getText().toString().trim());
        Xutils.getInstance().postNoToken(listview, "http://app.logistics.example/Resources/GetCompanyRecruitList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Only a reply flagged 1 updates the screen; any other value leaves the list and
                // the count as they were.
                if (IsSucess == 1) {
                    // total is the record count from the reply. Zero hides the count row; any
                    // other value is shown, e.g. 25 displays "25".
                    if (total == 0) {
                        ll_count.setVisibility(View.GONE);
                    } else {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText("" + total);
                    }
                    // Null or empty data is parsed as an empty array, so lists is not null here.
                    List<QiYeZhaoPin> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, QiYeZhaoPin.class);
                    if (lists.size() < 10) {
                    }
                    // While the pull-up footer is showing, the reply is a later page and is
                    // appended; otherwise it replaces the current rows.
                    if (!listview.isFooterShown()) {
                        qiYeZhaoPins.clear();
                        qiYeZhaoPins.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // onRefreshComplete is posted one second later rather than called at once,
                        // so the refresh indicator stays visible for that delay.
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

                }
            }
        });
    }

    /**
     * Adapter over a list it does not copy. addLast appends to that same list, which is the
     * activity's qiYeZhaoPins.
     */
    class MyAdapter extends BaseAdapter {

        List<QiYeZhaoPin> qiYeZhaoPins;

        public MyAdapter(List<QiYeZhaoPin> qiYeZhaoPins) {
            this.qiYeZhaoPins = qiYeZhaoPins;
        }

        public void addLast(List<QiYeZhaoPin> qiYeZhaoPins) {
            this.qiYeZhaoPins.addAll(qiYeZhaoPins);
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return qiYeZhaoPins == null ? 0 : qiYeZhaoPins.size();
        }

        @Override
        public Object getItem(int position) {
            return qiYeZhaoPins.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A row is inflated only when no recycled view is passed in.
                convertView = LayoutInflater.from(QiYeZhaoPinActivity.this).inflate(R.layout.item_qiyezhaopin, null);
            }
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_zhiweiyuexin = (TextView) convertView.findViewById(R.id.tv_zhiweiyuexin);
            TextView tv_didian = (TextView) convertView.findViewById(R.id.tv_didian);
            TextView tv_company_name = (TextView) convertView.findViewById(R.id.tv_company_name);

            tv_name.setText(qiYeZhaoPins.get(position).getNvc_recruit_position());
            tv_zhiweiyuexin.setText(qiYeZhaoPins.get(position).getNvc_month_salary());
            // The location line joins the three region names with no separator.
            tv_didian.setText(qiYeZhaoPins.get(position).getProName() + qiYeZhaoPins.get(position).getCityName() + qiYeZhaoPins.get(position).getDistrictName());
            tv_company_name.setText(qiYeZhaoPins.get(position).getCompanyName());
            return convertView;
        }
    }
}
