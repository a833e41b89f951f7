/*
 * Shows a searchable, filterable, paged list of oil, gas and charging service entries. Pull-down,
 * pull-up, the search icon and a filter screen result all lead to GetOil_gas_chargingList. That
 * method posts the page, the title keyword and five filter identifiers, then replaces or appends
 * rows in the list it shares with MyAdapter. The five identifier fields keep the last filter
 * choice and are sent with every later request until a new filter result replaces them. Each row
 * shows a contact phone only to logged-in users and has a button that opens DiJiaoXuQiuActivity
 * for that entry.
 */
package com.evrovex;

import android.content.Intent;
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
import com.evrovex.Entity.Youqichongdian;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseListActivity;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 油气充电
 */
public class YouQiChongDianActivity extends BaseListActivity {

    /**
     * Page to request next. Refresh, search and a new filter reset it to 1, pull-up increments it,
     * and a failed pull-up decrements it.
     */
    private int page = 1;
    /**
     * The adapter gets this same instance, so updates made here appear once the adapter is
     * notified.
     */
    private List<Youqichongdian> youqichongdien = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Filter identifiers returned by FiltrateYouQiChongDianActivity; they start at 0, and 0 is
     * sent for each one until a filter is applied.
     */
    private int i_p_identifier;
    private int i_c_identifier;
    private int i_co_identifier;
    private int i_gg_identifier;
    private int i_bs_identifier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_cangyuan);
        // initView runs first because the fetch reads et_search_content and its callback uses
        // adapter and listview.
        initView();
        GetOil_gas_chargingList();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_shaixuan.setVisibility(View.GONE);
        et_search_content.setHint("请输入标题关键字");
        adapter = new MyAdapter(youqichongdien);
        listview.setAdapter(adapter);
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        listview.setVisibility(View.GONE);
        // Pull-down reloads from page 1 and pull-up requests the following page; the callback
        // decides between replacing and appending by checking whether the footer is shown.
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                GetOil_gas_chargingList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                GetOil_gas_chargingList();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The click position is taken as one past the data index, so position 1 maps to
                // element 0.
                bundle.putInt("id", youqichongdien.get(position - 1).getI_ogc_identifier());
                bundle.putString("title", "油气充电详情");
                openActivity(DetailsActivity.class, bundle);
            }
        });

        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarting at page 1 makes the results for the new keyword replace the current
                // rows.
                page = 1;
                GetOil_gas_chargingList();
            }
        });

        // The filter entry is made visible here; it opens the filter screen with request code 1,
        // which onActivityResult checks for.
        tv_shaixuan.setVisibility(View.VISIBLE);
        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(YouQiChongDianActivity.this, FiltrateYouQiChongDianActivity.class), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter is applied only for an OK result with request code 1 and a non-null Intent; a
        // cancelled filter screen leaves the previous filter and rows unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 && data != null) {
                // Any identifier missing from the result reads as 0.
                i_p_identifier = data.getIntExtra("i_p_identifier", 0);
                i_c_identifier = data.getIntExtra("i_c_identifier", 0);
                i_co_identifier = data.getIntExtra("i_co_identifier", 0);
                i_gg_identifier = data.getIntExtra("i_gg_identifier", 0);
                i_bs_identifier = data.getIntExtra("i_bs_identifier", 0);
                // Resetting to page 1 makes the filtered results replace the current rows instead
                // of being appended.
                page = 1;
                GetOil_gas_chargingList();
            }
        }
    }

    //油气充电列表
    private void GetOil_gas_chargingList() {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("pageSize", BaseApplication.pageSize);
        map.put("currentPage", page + "");
        // The title keyword and all five filter values go in one request, so search and filter
        // narrow the same query; a search after filtering keeps the filter.
        map.put("Title", et_search_content.getText().toString().trim());
        map.put("i_p_identifier", i_p_identifier + "");
        map.put("i_c_identifier", i_c_identifier + "");
        map.put("i_co_identifier", i_co_identifier + "");
        map.put("i_gg_identifier", i_gg_identifier + "");
        map.put("i_bs_identifier", i_bs_identifier + "");
        Xutils.getInstance().postNoToken(listview, "http://app.logistics.example/Resources/GetOil_gas_chargingList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    // A total of 0 hides the count row; otherwise the row shows the server's total
                    // across all pages.
                    if (total == 0) {
                        ll_count.setVisibility(View.GONE);
                    } else {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText(total + "");
                    }
                    // A null or empty data string becomes an empty array, so lists is never null.
                    List<Youqichongdian> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, Youqichongdian.class);
                    if (lists.size() < 10) {

                    }
                    // With no footer showing, the loaded page replaces the list; during a pull-up
                    // it is appended. For example, two loaded pages of 10 rows plus a pull-up page
                    // of 4 rows give 24 rows.
                    if (!listview.isFooterShown()) {
                        youqichongdien.clear();
                        youqichongdien.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // The refresh indicator closes one second after the update, not at once.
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
     * Adapter over the activity's list reference, with no copy, so changes made through either one
     * are shared.
     */
    class MyAdapter extends BaseAdapter {

        List<Youqichongdian> youqichongdien;

        public MyAdapter(List<Youqichongdian> youqichongdien) {
            this.youqichongdien = youqichongdien;
        }

        /**
         * Appends in place; the caller must still call notifyDataSetChanged.
         */
        public void addLast(List<Youqichongdian> youqichongdien) {
            this.youqichongdien.addAll(youqichongdien);
        }

        @Override
        public int getCount() {
            return youqichongdien == null ? 0 : youqichongdien.size();
        }

        @Override
        public Object getItem(int position) {
            return youqichongdien.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every text field and listener below is set again on each call
            // to avoid showing values from an earlier row.
            if (convertView == null) {
                convertView = LayoutInflater.from(YouQiChongDianActivity.this).inflate(R.layout.item_youqichongdian, null);
            }
            TextView tv_title = convertView.findViewById(R.id.tv_title);
            TextView tv_service_type = convertView.findViewById(R.id.tv_service_type);
            TextView tv_suozaidiqu = convertView.findViewById(R.id.tv_suozaidiqu);
            TextView tv_contact_phone = convertView.findViewById(R.id.tv_contact_phone);
            TextView tv_dijiaoxuqiu = convertView.findViewById(R.id.tv_dijiaoxuqiu);


            tv_title.setText(youqichongdien.get(position).getNvc_title());
            tv_service_type.setText(youqichongdien.get(position).getNvc_oil_gas_charge_service_type());
            // The region text joins the province, city and county names with no separator between
            // them.
            tv_suozaidiqu.setText(youqichongdien.get(position).getNvc_province()
                    + youqichongdien.get(position).getNvc_city_name()
                    + youqichongdien.get(position).getNvc_county_name());
            // Logged-in users see the phone number; everyone else sees a prompt in its place.
            if (BaseApplication.islogin) {
                tv_contact_phone.setText(youqichongdien.get(position).getNvc_contact_phone());
            } else {
                tv_contact_phone.setText("查看");
            }
            // The tap only does something when the user is not logged in, and then it opens the
            // login screen; for a logged-in user the number is shown and tapping does nothing.
            tv_contact_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!BaseApplication.islogin) {
                        openActivity(SelectLoginActivity.class);
                    }
                }
            });

            tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the fixed source type 7 and this row's identifier; position is final,
                    // so the listener reads the row it was bound to.
                    Bundle bundle = new Bundle();
                    bundle.putInt("i_source_type", 7);
                    bundle.putInt("i_iogistics_identifier", youqichongdien.get(position).getI_ogc_identifier());
                    openActivity(DiJiaoXuQiuActivity.class, bundle);
                }
            });
            return convertView;
        }
    }
}
