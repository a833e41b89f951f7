/*
 * Shows a paged, pull-to-refresh list of dedicated-line resources. A keyword for origin or
 * destination narrows the list, along with filters chosen on a separate screen: origin,
 * destination, freight method, vehicle use, shift settlement and a date range. Every trigger sets
 * the shared page counter and calls GetDedicated_resourceList, which sends the page, the trimmed
 * keyword and all stored filters. Its callback replaces the list for a fresh load or appends for a
 * pull-up, changing the one list that the activity and MyAdapter both hold. Each row formats
 * route, price, vehicle and contact details and links to a detail screen, the login screen or a
 * demand screen.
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
import com.evrovex.Entity.Zhuanxianziyuan;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseListActivity;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专线资源
 *
 */
public class ZhuanXianZiYuanActivity extends BaseListActivity {
    private MyAdapter adapter;
    /**
     * 1-based page number sent as currentPage; a pull-down, search or filter result resets it to
     * 1, and only a pull-up raises it.
     */
    private int page = 1;
    /**
     * Backing list shared by reference with MyAdapter, so the callback's clear and addAll here are
     * what the list displays after notifyDataSetChanged.
     */
    private List<Zhuanxianziyuan> zhuanxianziyuen = new ArrayList<Zhuanxianziyuan>();
    //发货省
    private int i_p_identifier_o;
    //发货市
    private int i_c_identifier_o;
    //发货县
    private int i_co_identifier_o;
    //到达省
    private int i_p_identifier_d;
    //到达市
    private int i_c_identifier_d;
    //到达县
    private int i_co_identifier_d;
    //货运方式
    private int i_co_identifier;
    //用车方式
    private int i_st_identifier;
    //可带班结算
    private int i_bs_identifier;
    //日期
    private String d_rent_begin, d_rent_end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_cangyuan);
        initView();
        // initView must run before the first request because the request reads the search box and
        // the callback uses the adapter.
        GetDedicated_resourceList();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_shaixuan.setVisibility(View.GONE);
        et_search_content.setHint("请输入始发地或目的地关键字");
        adapter = new MyAdapter(zhuanxianziyuen);
        listview.setAdapter(adapter);
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        listview.setVisibility(View.GONE);
        /** 刷新 **/
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                GetDedicated_resourceList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Requests the next page; e.g. after page 1 has loaded, a pull-up asks for page 2,
                // and the callback appends it because the footer is showing.
                page++;
                GetDedicated_resourceList();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Subtracts one because the pull-to-refresh list's header row occupies position 0,
                // so position 1 is index 0 of the list.
                bundle.putInt("id", zhuanxianziyuen.get(position - 1).getI_dr_identifier());
                bundle.putString("title", "专线资源详情");
                openActivity(DetailsActivity.class, bundle);
            }
        });

        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A keyword search reloads from page 1 with the current filters still applied.
                page = 1;
                GetDedicated_resourceList();
            }
        });

        tv_shaixuan.setVisibility(View.VISIBLE);
        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 must match the check in onActivityResult, or the chosen filters
                // are ignored.
                startActivityForResult(new Intent(ZhuanXianZiYuanActivity.this,
                        FiltrateZhuanXianZiYuanZiYuanActivity.class), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from the filter screen changes the filters and reloads; a
        // cancelled filter keeps the previous values.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // Origin and destination each use province, city and county identifiers; any
                // absent extra falls back to 0 and is sent as "0".
                i_p_identifier_o = data.getIntExtra("i_p_identifier_o", 0);
                i_c_identifier_o = data.getIntExtra("i_c_identifier_o", 0);
                i_co_identifier_o = data.getIntExtra("i_co_identifier_o", 0);
                i_p_identifier_d = data.getIntExtra("i_p_identifier_d", 0);
                i_c_identifier_d = data.getIntExtra("i_c_identifier_d", 0);
                i_co_identifier_d = data.getIntExtra("i_co_identifier_d", 0);
                // This field has no _o or _d suffix and holds the freight-method choice read from
                // the key i_co_identifier, separate from the two county fields.
                i_co_identifier = data.getIntExtra("i_co_identifier", 0);
                i_st_identifier = data.getIntExtra("i_st_identifier", 0);
                i_bs_identifier = data.getIntExtra("i_bs_identifier", 0);
                d_rent_begin = data.getStringExtra("d_rent_begin");
                // Missing or empty dates become "", so the request sends an empty value; until a
                // filter result arrives both date fields are still null.
                if (TextUtils.isEmpty(d_rent_begin))
                    d_rent_begin = "";
                d_rent_end = data.getStringExtra("d_rent_end");
                if (TextUtils.isEmpty(d_rent_end))
                    d_rent_end = "";
                page = 1;
                GetDedicated_resourceList();
            }
        }
    }

    /**
     * 专线资源
     */
    private void GetDedicated_resourceList() {
        // The full parameter set is rebuilt on every call from the current fields, so filters
        // persist across paging and searches.
        Map<String, String> map = new HashMap<String, String>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("pageSize", BaseApplication.pageSize);
        map.put("currentPage", "" + page);
        map.put("Title", et_search_content.getText().toString().trim());
        map.put("i_p_identifier_o", "" + i_p_identifier_o);
        map.put("i_c_identifier_o", "" + i_c_identifier_o);
        map.put("i_co_identifier_o", "" + i_co_identifier_o);
        map.put("i_p_identifier_d", "" + i_p_identifier_d);
        map.put("i_c_identifier_d", "" + i_c_identifier_d);
        map.put("i_co_identifier_d", "" + i_co_identifier_d);
        map.put("i_co_identifier", "" + i_co_identifier);
        map.put("i_st_identifier", "" + i_st_identifier);
        map.put("i_bs_identifier", "" + i_bs_identifier);
        map.put("d_rent_begin", d_rent_begin);
        map.put("d_rent_end", d_rent_end);
        Xutils.getInstance().postNoToken(listview, "http://app.logistics.example/Resources/GetDedicated_resourceList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // IsSucess of 1 means success; e.g. total 12 shows "12" in the count bar, while
                // total 0 hides the bar. On any other value nothing changes: the list and count
                // stay as they were, and page keeps the value its trigger set.
                if (IsSucess == 1) {
                    if (total == 0) {
                        ll_count.setVisibility(View.GONE);
                    } else {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText("" + total);
                    }
                    // Null or empty data is parsed as "[]", giving an empty list rather than a
                    // parse error.
                    List<Zhuanxianziyuan> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, Zhuanxianziyuan.class);
                    if (lists.size() < 10) {
                    }
                    // No footer showing means a fresh load, so the list is replaced; with the
                    // footer showing, the pull-up result is appended to the rows already loaded.
                    if (!listview.isFooterShown()) {
                        zhuanxianziyuen.clear();
                        zhuanxianziyuen.addAll(lists);
                        adapter.notifyDataSetChanged();
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Ends the pull state one second after the update; without this
                                // call the refresh indicator would not reset.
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

    class MyAdapter extends BaseAdapter {
        /**
         * The same list instance as the activity's field, so changes on either side are seen by
         * both.
         */
        List<Zhuanxianziyuan> zhuanxianziyuen;

        public MyAdapter(List<Zhuanxianziyuan> zhuanxianziyuen) {
            this.zhuanxianziyuen = zhuanxianziyuen;
        }

        /**
         * Appends only; the caller triggers the redraw with notifyDataSetChanged.
         */
        public void addLast(List<Zhuanxianziyuan> lists) {
            zhuanxianziyuen.addAll(lists);
        }

        @Override
        public int getCount() {
            // Reports 0 rows for a null list instead of failing.
            return zhuanxianziyuen == null ? 0 : zhuanxianziyuen.size();
        }

        @Override
        public Object getItem(int position) {
            return zhuanxianziyuen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when there is no view to recycle; views and listeners are
            // looked up and set again each time so a reused row reflects the new position.
            if (convertView == null)
                convertView = LayoutInflater.from(ZhuanXianZiYuanActivity.this).inflate(R.layout.item_zhuanxianziyuan, null);
            TextView tv_start_address = (TextView) convertView.findViewById(R.id.tv_start_address);
            TextView tv_end_address = (TextView) convertView.findViewById(R.id.tv_end_address);
            TextView tv_tujingdi = (TextView) convertView.findViewById(R.id.tv_tujingdi);
            TextView tv_transportation_type = (TextView) convertView.findViewById(R.id.tv_transportation_type);
            TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            TextView tv_car_type = (TextView) convertView.findViewById(R.id.tv_car_type);
            TextView tv_car_length = (TextView) convertView.findViewById(R.id.tv_car_length);
            TextView tv_contact_phone = (TextView) convertView.findViewById(R.id.tv_contact_phone);
            TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            TextView tv_dijiaoxuqiu = (TextView) convertView.findViewById(R.id.tv_dijiaoxuqiu);

            // The origin, destination and the third place set (suffix _p, shown in tv_tujingdi)
            // are each built by joining province, city and county with no separator.
            tv_start_address.setText(zhuanxianziyuen.get(position).getNvc_province_o() + zhuanxianziyuen.get(position).getNvc_city_name_o() + zhuanxianziyuen.get(position).getNvc_county_name_o());
            tv_end_address.setText(zhuanxianziyuen.get(position).getNvc_province_d() + zhuanxianziyuen.get(position).getNvc_city_name_d() + zhuanxianziyuen.get(position).getNvc_county_name_d());
            tv_tujingdi.setText(zhuanxianziyuen.get(position).getNvc_province_p() + zhuanxianziyuen.get(position).getNvc_city_name_p() + zhuanxianziyuen.get(position).getNvc_county_name_p());
            tv_transportation_type.setText(zhuanxianziyuen.get(position).getNvc_transport_type());
            // A freight of 0 shows 电议 instead of a price; any other value is shown with the unit
            // string appended directly, with no space between.
            if (zhuanxianziyuen.get(position).getD_freight() == 0)
                tv_price.setText("电议");
            else
                tv_price.setText(zhuanxianziyuen.get(position).getD_freight() + zhuanxianziyuen.get(position).getNvc_freight_unit());
            tv_car_type.setText(zhuanxianziyuen.get(position).getNvc_car_model());
            tv_car_length.setText(zhuanxianziyuen.get(position).getNvc_car_long());
            tv_time.setText(zhuanxianziyuen.get(position).getNvc_publish_time());
            // The phone number is revealed only to logged-in users; others see 查看, and tapping it
            // opens the login choice screen.
            if (BaseApplication.islogin) {
                tv_contact_phone.setText(zhuanxianziyuen.get(position).getNvc_phone());
            } else {
                tv_contact_phone.setText("查看");
            }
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
                    Bundle bundle = new Bundle();
                    // Passes source type 6 with this row's line identifier; the final position
                    // keeps the listener tied to the row it was bound for.
                    bundle.putInt("i_source_type", 6);
                    bundle.putInt("i_iogistics_identifier", zhuanxianziyuen.get(position).getI_dr_identifier());
                    openActivity(DiJiaoXuQiuActivity.class, bundle);
                }
            });
            return convertView;
        }
    }
}
