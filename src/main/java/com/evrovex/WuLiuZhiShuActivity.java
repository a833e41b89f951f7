/*
 * Shows a paged list of freight route price entries, each with origin, destination, goods,
 * transport, vehicle details, average freight and publish time. GetList builds each request from
 * the current page, the trimmed search box text and the ten filter fields set by the filter
 * screen, then posts it and fills the shared wuliuzhishus list. On success the page replaces the
 * list when the pull-up footer is hidden and is appended when it is shown. Pull-down, the search
 * icon and a returned filter reset page to 1, pull-up advances it, and the adapter renders the
 * same list object.
 */
package com.evrovex;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovex.Entity.Wuliuzhishu;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WuLiuZhiShuActivity extends BaseActivity {

    private ImageView img_back;
    private ImageView img_delete;
    private ImageView img_search;
    private EditText et_search_content;
    private LinearLayout ll_count;
    private TextView tv_shaixuan;
    private TextView tv_count;
    private PullToRefreshListView listview;
    private MyAdapter adapter;
    /**
     * Shared with the adapter by reference, so changes here appear in the list after
     * notifyDataSetChanged.
     */
    private List<Wuliuzhishu> wuliuzhishus = new ArrayList<>();
    /**
     * One-based page number sent as currentPage; reset to 1 for any new query.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_cangyuan);
        BaseApplication.instance.addActivity(this);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_delete = (ImageView) findViewById(R.id.img_delete);
        img_search = (ImageView) findViewById(R.id.img_search);
        et_search_content = (EditText) findViewById(R.id.et_search_content);
        et_search_content.setHint("请输入始发地或目的地关键字");
        ll_count = (LinearLayout) findViewById(R.id.ll_count);
        tv_shaixuan = (TextView) findViewById(R.id.tv_shaixuan);
        tv_count = (TextView) findViewById(R.id.tv_count);
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        adapter = new MyAdapter(wuliuzhishus);
        listview.setAdapter(adapter);
        // The empty view is inflated with the application context rather than the activity.
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        // The list starts hidden with GONE; nothing in this class makes it visible again.
        listview.setVisibility(View.GONE);

        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box is non-empty.
                if (s.length() > 0) {
                    img_delete.setVisibility(View.VISIBLE);
                } else {
                    img_delete.setVisibility(View.GONE);
                }
            }
        });
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searching restarts at page 1 with the current box text and the current filters.
                page = 1;
                GetList();
            }
        });
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box only hides the clear icon through the watcher; it does not
                // reload the list.
                et_search_content.setText("");
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads page 1; the result replaces the list.
                page = 1;
                GetList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up fetches the next page; for example page 1 becomes 2 and that page is
                // appended.
                page++;
                GetList();
            }
        });
        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed to the filter screen; request code 1 is what
                // onActivityResult checks.
                startActivityForResult(new Intent(WuLiuZhiShuActivity.this, FiltrateWuLiuZhiShuActivity.class), 1);
            }
        });
        GetList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from request 1 with non-null data updates filters and reloads.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Each filter field falls back to 0 when the filter screen did not send it.
            i_originating_province_identifier = data.getIntExtra("i_originating_province_identifier", 0);
            i_originating_city_identifier = data.getIntExtra("i_originating_city_identifier", 0);
            i_originating_county_identifier = data.getIntExtra("i_originating_county_identifier", 0);
            i_destination_city_identifier = data.getIntExtra("i_destination_city_identifier", 0);
            i_destination_county_identifier = data.getIntExtra("i_destination_county_identifier", 0);
            i_destination_province_identifier = data.getIntExtra("i_destination_province_identifier", 0);
            GoodType = data.getIntExtra("GoodType", 0);
            TransportType = data.getIntExtra("TransportType", 0);
            VehicleType = data.getIntExtra("VehicleType", 0);
            VehicleLength = data.getIntExtra("VehicleLength", 0);
            // A new filter set starts again from the first page.
            page = 1;
            GetList();
        }
    }

    /**
     * Origin and destination region identifiers, goods, transport and vehicle filters, all 0 until
     * a filter result arrives.
     */
    private int i_originating_province_identifier;
    private int i_originating_city_identifier;
    private int i_originating_county_identifier;
    private int i_destination_city_identifier;
    private int i_destination_county_identifier;
    private int i_destination_province_identifier;
    private int GoodType;
    private int TransportType;
    private int VehicleType;
    private int VehicleLength;

    private void GetList() {
        // Both pull directions are re-enabled before each request.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("currentPage", page + "");
        map.put("pageSize", BaseApplication.pageSize);
        // The search text goes out as KeyWords after trimming surrounding spaces.
        map.put("KeyWords", et_search_content.getText().toString().trim());

        // All ten filter values are always sent, as decimal strings with "0" for unset ones.
        map.put("i_originating_province_identifier", i_originating_province_identifier + "");
        map.put("i_originating_city_identifier", i_originating_city_identifier + "");
        map.put("i_originating_county_identifier", i_originating_county_identifier + "");
        map.put("i_destination_province_identifier", i_destination_province_identifier + "");
        map.put("i_destination_city_identifier", i_destination_city_identifier + "");
        map.put("i_destination_county_identifier", i_destination_county_identifier + "");
        map.put("GoodType", GoodType + "");
        map.put("TransportType", TransportType + "");
        map.put("VehicleType", VehicleType + "");
        map.put("VehicleLength", VehicleLength + "");
        Xutils.getInstance().postNoToken(listview, "http://app.logistics.example/Resources/GetLogisticsIndexList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Only IsSucess equal to 1 updates the count and list; any other reply leaves them
                // unchanged.
                if (IsSucess == 1) {
                    // A total of 0 hides the count row; otherwise the row shows the server's total
                    // as text.
                    if (total == 0) {
                        ll_count.setVisibility(View.GONE);
                    } else {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText(total + "");
                    }
                    // Null or empty data is parsed as an empty array, so lists is never null here.
                    List<Wuliuzhishu> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, Wuliuzhishu.class);
                    if (lists.size() < 10) {
                    }
                    // The footer shows only during a pull-up, which decides append versus replace.
                    if (!listview.isFooterShown()) {
                        wuliuzhishus.clear();
                        wuliuzhishus.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // The refresh indicator is dismissed one second later, after the data
                        // change.
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listview.onRefreshComplete();
                            }
                        }, 1000);
                    } else {
                        // Appends to the shared list through the adapter, then notifies so new
                        // rows are drawn.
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
     * Adapter that keeps the list reference it is given rather than a copy, so the activity's list
     * and this one are the same object.
     */
    class MyAdapter extends BaseAdapter {

        List<Wuliuzhishu> wuliuzhishus;

        public MyAdapter(List<Wuliuzhishu> wuliuzhishus) {
            this.wuliuzhishus = wuliuzhishus;
        }

        public void addLast(List<Wuliuzhishu> wuliuzhishus) {
            this.wuliuzhishus.addAll(wuliuzhishus);
        }

        @Override
        public int getCount() {
            // A null list is shown as zero rows.
            return wuliuzhishus == null ? 0 : wuliuzhishus.size();
        }

        @Override
        public Object getItem(int position) {
            return wuliuzhishus.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one exists; views inside are looked up every time.
            if (convertView == null) {
                convertView = LayoutInflater.from(WuLiuZhiShuActivity.this).inflate(R.layout.item_wuliuzhishu, null);
            }
            TextView tv_start_address = (TextView) convertView.findViewById(R.id.tv_start_address);
            TextView tv_end_address = (TextView) convertView.findViewById(R.id.tv_end_address);
            TextView tv_goods_type = (TextView) convertView.findViewById(R.id.tv_goods_type);
            TextView tv_transportation_type = (TextView) convertView.findViewById(R.id.tv_transportation_type);
            TextView tv_car_type = (TextView) convertView.findViewById(R.id.tv_car_type);
            TextView tv_car_length = (TextView) convertView.findViewById(R.id.tv_car_length);
            TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            // Origin and destination are province, city and district joined with no separator.
            tv_start_address.setText(wuliuzhishus.get(position).getOriginating_province() + wuliuzhishus.get(position).getOriginating_city() + wuliuzhishus.get(position).getOriginating_district());
            tv_end_address.setText(wuliuzhishus.get(position).getDestination_province() + wuliuzhishus.get(position).getDestination_city() + wuliuzhishus.get(position).getDestination_district());
            tv_goods_type.setText(wuliuzhishus.get(position).getNvc_goods_category());
            tv_transportation_type.setText(wuliuzhishus.get(position).getNvc_transport_type());
            tv_car_type.setText(wuliuzhishus.get(position).getNvc_car_model());
            tv_car_length.setText(wuliuzhishus.get(position).getNvc_car_long());
            // Price text is the average freight followed directly by its unit.
            tv_price.setText(wuliuzhishus.get(position).getAvg_freight() + wuliuzhishus.get(position).getNvc_freight_unit());
            tv_time.setText(wuliuzhishus.get(position).getNvc_publish_time());
            return convertView;
        }
    }
}
