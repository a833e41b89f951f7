/*
 * Shows a paged, pull-to-refresh list of goods-source trade records fetched from a server,
 * narrowed by a keyword and by filter values returned from a filter screen. onCreate wires the
 * views and listeners and loads page 1; pull-down, the search icon and a filter result all reset
 * page to 1, while pull-up advances it before calling GetList. GetList posts the shared fields
 * (page, keyword, filter ids, dates, weights) and its callback either replaces or extends the
 * shared list that MyAdapter renders. Tapping a row opens the detail screen for that record's id.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovex.Entity.Huoyuanjiaoyi;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSourceActivity extends BaseActivity {

    /**
     * Shared by reference with MyAdapter: the response callback clears and refills this same
     * object, so assigning a new list here would leave the adapter showing the old one.
     */
    private List<Huoyuanjiaoyi> huoyuanjiayis = new ArrayList<>();
    /**
     * 1-based page number sent as currentPage on every request.
     */
    private int page = 1;
    private MyAdapter adapter;
    private EditText et_search_content;
    private ImageView img_delete, img_back, img_search;
    private PullToRefreshListView listview;
    /**
     * Both come from the starting intent; source decides which keyword GetList sends until the
     * search icon is tapped.
     */
    private String key, source;
    /**
     * False only when the screen was opened with source "Search"; then GetList sends the intent
     * key and the filter label is hidden. Once true, the edit box text is sent instead.
     */
    private boolean isShowShaixuan;
    private TextView tv_shaixuan;
    /**
     * All filter ids stay 0 until a filter result arrives and are always sent, so a request with
     * no filter chosen carries "0" for each.
     */
    private int i_originating_province_identifier, i_originating_city_identifier, i_originating_county_identifier, i_destination_province_identifier,
            i_destination_city_identifier, i_destination_county_identifier, i_gc_identifier, i_gt_identifier, i_tt_identifier, i_cl_identifier, i_cm_identifier;
    /**
     * These stay null until a filter result arrives, and GetList puts them into the request map as
     * they are.
     */
    private String SendStart, SendEnd, MinWeight, MaxWeight;
    private LinearLayout ll_count;
    private TextView tv_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_cangyuan);
        BaseApplication.instance.addActivity(this);
        key = getIntent().getStringExtra("key");
        source = getIntent().getStringExtra("source");
        img_back = (ImageView) findViewById(R.id.img_back);
        img_delete = (ImageView) findViewById(R.id.img_delete);
        img_search = (ImageView) findViewById(R.id.img_search);
        et_search_content = (EditText) findViewById(R.id.et_search_content);
        et_search_content.setHint("请输入货物名称关键字");
        ll_count = (LinearLayout) findViewById(R.id.ll_count);
        tv_shaixuan = (TextView) findViewById(R.id.tv_shaixuan);
        tv_count = (TextView) findViewById(R.id.tv_count);
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        et_search_content.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            // Runs for every edit, including the setText(key) below, so a prefilled keyword shows
            // the delete icon right away.
            public void afterTextChanged(Editable arg0) {
                if (arg0.length() > 0) {
                    img_delete.setVisibility(View.VISIBLE);
                } else {
                    img_delete.setVisibility(View.GONE);
                }
            }
        });
        // The literal is the receiver, so a missing source extra gives filter mode rather than an
        // exception.
        if ("Search".equals(source)) {
            isShowShaixuan = false;
        } else {
            isShowShaixuan = true;
        }
        if (!isShowShaixuan) {
            tv_shaixuan.setVisibility(View.GONE);
            // When source is "Search" the key extra must be present, since key.length() is called
            // on it next; the cursor is placed after the last character.
            et_search_content.setText(key);
            et_search_content.setSelection(key.length());
        }
        adapter = new MyAdapter(huoyuanjiayis);
        listview.setAdapter(adapter);
        // The list shows this no-data layout whenever the adapter count is 0.
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        listview.setVisibility(View.GONE);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always restarts from the first page; the callback then replaces the
                // list because the footer is not shown.
                page = 1;
                GetList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up requests the next page; the callback appends because the footer is shown
                // during this load.
                page++;
                GetList();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen gets the record id and a fixed title, "货源详情".
                Bundle bundle = new Bundle();
                // position counts the refresh header row
                bundle.putInt("id", huoyuanjiayis.get(position - 1).getI_st_identifier());
                bundle.putString("title", "货源详情");
                openActivity(DetailsActivity.class, bundle);
            }
        });
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From now on the typed text is sent instead of the intent key; filter values
                // already chosen are kept and paging restarts.
                isShowShaixuan = true;
                page = 1;
                GetList();
            }
        });
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search_content.setText("");
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsSourceActivity.this, FiltrateHuoYuanActivity.class);
                // Request code 1 is the only one onActivityResult acts on.
                startActivityForResult(intent, 1);
            }
        });
        GetList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1 is handled; a null result intent leaves all filter
        // fields unchanged.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 1) {
                    if (data == null) return;
                    // Any id the filter screen did not set is read as 0, which matches the value
                    // sent when no filter is chosen.
                    i_originating_province_identifier = data.getIntExtra("i_originating_province_identifier", 0);
                    i_originating_city_identifier = data.getIntExtra("i_originating_city_identifier", 0);
                    i_originating_county_identifier = data.getIntExtra("i_originating_county_identifier", 0);
                    i_destination_province_identifier = data.getIntExtra("i_destination_province_identifier", 0);
                    i_destination_city_identifier = data.getIntExtra("i_destination_city_identifier", 0);
                    i_destination_county_identifier = data.getIntExtra("i_destination_county_identifier", 0);
                    i_gc_identifier = data.getIntExtra("i_gc_identifier", 0);
                    i_gt_identifier = data.getIntExtra("i_gt_identifier", 0);
                    i_tt_identifier = data.getIntExtra("i_tt_identifier", 0);
                    i_cl_identifier = data.getIntExtra("i_cl_identifier", 0);
                    i_cm_identifier = data.getIntExtra("i_cm_identifier", 0);
                    SendStart = data.getStringExtra("SendStart");
                    SendEnd = data.getStringExtra("SendEnd");
                    MinWeight = data.getStringExtra("MinWeight");
                    MaxWeight = data.getStringExtra("MaxWeight");

                    // The unpicked-date prompt text "请选择日期" is treated like an empty value and
                    // sent as "", so a date left unpicked never reaches the server as text.
                    if (TextUtils.isEmpty(SendStart) || "请选择日期".equals(SendStart)) {
                        SendStart = "";
                    }
                    if (TextUtils.isEmpty(SendEnd) || "请选择日期".equals(SendEnd)) {
                        SendEnd = "";
                    }
                    // A new filter replaces the whole result, so paging restarts.
                    page = 1;
                    GetList();
                }
        }
    }

    private void GetList() {
        // Re-enables both pull directions before each request.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("currentPage", page + "");
        map.put("pageSize", BaseApplication.pageSize);
        // Picks the keyword source described for isShowShaixuan; the typed text is trimmed, the
        // intent key is not.
        if (isShowShaixuan) {
            map.put("key", et_search_content.getText().toString().trim());
        } else {
            map.put("key", key);
        }
        // Integers are sent as decimal strings, e.g. an id of 12 becomes "12".
        map.put("i_originating_province_identifier", i_originating_province_identifier + "");
        map.put("i_originating_city_identifier", i_originating_city_identifier + "");
        map.put("i_originating_county_identifier", i_originating_county_identifier + "");
        map.put("i_destination_province_identifier", i_destination_province_identifier + "");
        map.put("i_destination_city_identifier", i_destination_city_identifier + "");
        map.put("i_destination_county_identifier", i_destination_county_identifier + "");
        map.put("i_gc_identifier", i_gc_identifier + "");
        map.put("i_gt_identifier", i_gt_identifier + "");
        map.put("i_tt_identifier", i_tt_identifier + "");
        map.put("i_cl_identifier", i_cl_identifier + "");
        map.put("i_cm_identifier", i_cm_identifier + "");
        map.put("SendStart", SendStart);
        map.put("SendEnd", SendEnd);
        map.put("MinWeight", MinWeight);
        map.put("MaxWeight", MaxWeight);
        Xutils.getInstance().postNoToken(listview, "http://app.example/Trade/GetSupplyTradeList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // This callback acts only when IsSucess is 1 and does nothing for any other value.
                if (IsSucess == 1) {
                    // total is the server's full match count, not the page size: total 37 shows
                    // "37" in the count bar, while 0 hides the bar.
                    if (total == 0) {
                        ll_count.setVisibility(View.GONE);
                    } else {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText(total + "");
                    }
                    // Null or empty data is parsed as "[]", giving an empty list rather than an
                    // exception.
                    List<Huoyuanjiaoyi> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, Huoyuanjiaoyi.class);
                    if (lists.size() < 10) {
                    }
                    // A shown footer means this response answers a pull-up, so rows are appended;
                    // the first load, pull-down, search and filter all replace the list. For
                    // example, with 10 rows on screen a pull-up for page 2 adds its rows after the
                    // first 10.
                    if (!listview.isFooterShown()) {
                        huoyuanjiayis.clear();
                        huoyuanjiayis.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // Ends the refresh animation after a 1000 ms delay posted to the list
                        // view.
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listview.onRefreshComplete();
                            }
                        }, 1000);
                    } else {
                        // Appends to the same list object that the activity field refers to, so
                        // both stay in step.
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
     * Renders rows from the list handed to its constructor; its field shadows the activity field
     * of the same name but refers to the same object.
     */
    class MyAdapter extends BaseAdapter {
        List<Huoyuanjiaoyi> huoyuanjiayis;

        public MyAdapter(List<Huoyuanjiaoyi> huoyuanjiayis) {
            this.huoyuanjiayis = huoyuanjiayis;
        }

        /**
         * Callers must call notifyDataSetChanged afterwards, as the response callback does.
         */
        public void addLast(List<Huoyuanjiaoyi> huoyuanjiayis) {
            this.huoyuanjiayis.addAll(huoyuanjiayis);
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return huoyuanjiayis == null ? 0 : huoyuanjiayis.size();
        }

        @Override
        public Object getItem(int position) {
            return huoyuanjiayis.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just its position; the record id is read from the list on click.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given, but looks its child views up again on every
            // call.
            if (convertView == null) {
                convertView = LayoutInflater.from(GoodsSourceActivity.this).inflate(R.layout.item_huoyuanjiaoyi, null);
            }

            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_start_address = (TextView) convertView.findViewById(R.id.tv_start_address);
            TextView tv_end_address = (TextView) convertView.findViewById(R.id.tv_end_address);
            TextView tv_weight_volume = (TextView) convertView.findViewById(R.id.tv_weight_volume);
            TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);

            tv_name.setText(huoyuanjiayis.get(position).getNvc_commodity_name());
            // Each address line joins the area name and the detailed address with no separator.
            tv_start_address.setText(huoyuanjiayis.get(position).getNvc_originating() + huoyuanjiayis.get(position).getNvc_originating_address());
            tv_end_address.setText(huoyuanjiayis.get(position).getNvc_destination() + huoyuanjiayis.get(position).getNvc_destination_address());
            // Unit 1 gives a 吨 suffix; any other unit value, including 0, gives 方.
            if (huoyuanjiayis.get(position).getI_wvu_identifier() == 1) {
                tv_weight_volume.setText(huoyuanjiayis.get(position).getNvc_weight_volume() + "吨");
            } else {
                tv_weight_volume.setText(huoyuanjiayis.get(position).getNvc_weight_volume() + "方");
            }
            // A price of 0 is shown as 电议 whatever the unit. Non-zero prices take their unit label
            // from i_tu_identifier 1 to 9; any other unit leaves the price empty.
            if (huoyuanjiayis.get(position).getD_except_account() == 0) {
                // Every branch sets the price text, so a recycled row never keeps the previous
                // row's price.
                tv_price.setText("电议");
            } else if (huoyuanjiayis.get(position).getI_tu_identifier() == 1) {
                tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/吨");
            } else if (huoyuanjiayis.get(position).getI_tu_identifier() == 2) {
                tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/方");
            } else if (huoyuanjiayis.get(position).getI_tu_identifier() == 3) {
                tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/千克");
            } else if (huoyuanjiayis.get(position).getI_tu_identifier() == 4) {
                tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/千米");
            } else if (huoyuanjiayis.get(position).getI_tu_identifier() == 5) {
                tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/GP");
            } else if (huoyuanjiayis.get(position).getI_tu_identifier() == 6) {
                tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/20GP");
            } else if (huoyuanjiayis.get(position).getI_tu_identifier() == 7) {
                tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/40GP");
            } else if (huoyuanjiayis.get(position).getI_tu_identifier() == 8) {
                tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/件");
            } else if (huoyuanjiayis.get(position).getI_tu_identifier() == 9) {
                tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/箱");
            } else {
                tv_price.setText("");
            }
            // Only a non-empty send time containing a space is shown. The part before the first
            // space is kept, so "a b" shows "a"; any other time leaves the label empty.
            tv_time.setText("");
            if (!TextUtils.isEmpty(huoyuanjiayis.get(position).getNvc_send_time())) {
                if (huoyuanjiayis.get(position).getNvc_send_time().indexOf(" ") != -1) {
                    tv_time.setText(huoyuanjiayis.get(position).getNvc_send_time().split(" ")[0]);
                }
            }
            return convertView;
        }
    }
}
