/*
 * Shows a paged, pull-to-refresh list of park resources fetched from the server, narrowed by a
 * keyword box and by a separate filter screen. Every trigger (first load, pull down, pull up,
 * search tap, filter result) first sets the shared page counter and then calls
 * GetPark_resourceList. That method builds the request from the page, the search text and the
 * stored filter fields. Its callback either replaces or appends to the one list that both the
 * activity and MyAdapter hold, depending on whether the list footer is showing. Rows open a detail
 * screen, the login choice screen or a demand screen.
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
import com.evrovex.Entity.Yuanquziyuan;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseListActivity;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 园区资源
 *
 */
public class YuanQuZiYuanActivity extends BaseListActivity {
    private MyAdapter adapter;
    /**
     * 1-based page number sent as currentPage; every full reload resets it to 1, and only a
     * pull-up raises it.
     */
    private int page = 1;
    /**
     * Backing list shared by reference with MyAdapter, so clearing or filling it here changes what
     * the list shows once notifyDataSetChanged runs.
     */
    private List<Yuanquziyuan> yuanquziyuen = new ArrayList<Yuanquziyuan>();
    //省
    private int i_p_identifier;
    //市
    private int i_c_identifier;
    //县
    private int i_co_identifier;
    //园区
    private int i_sc_identifier;
    //空闲面积
    private String d_idle_area_begin, d_idle_area_end;
    //最小面积
    private String d_minimum_area_begin, d_minimum_area_end;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_cangyuan);
        initView();
        // initView must run first so the adapter and the search box exist before the request reads
        // them.
        GetPark_resourceList();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_shaixuan.setVisibility(View.GONE);
        et_search_content.setHint("请输入园区名称关键字");
        adapter = new MyAdapter(yuanquziyuen);
        listview.setAdapter(adapter);
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        listview.setVisibility(View.GONE);
        /** 刷新 **/
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                GetPark_resourceList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Requests the next page; e.g. with page at 2 a pull-up asks for page 3, and the
                // callback appends because the footer is showing.
                page++;
                GetPark_resourceList();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The click position is shifted by one because the pull-to-refresh list puts its
                // header row at position 0, so position 1 maps to list index 0.
                bundle.putInt("id", yuanquziyuen.get(position - 1).getI_pr_identifier());
                bundle.putString("title", "园区资源详情");
                openActivity(DetailsActivity.class, bundle);
            }
        });

        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A keyword search restarts at page 1; the keyword itself is read from the box
                // inside the request method.
                page = 1;
                GetPark_resourceList();
            }
        });

        // This overrides the GONE set earlier in this method, so the filter button ends up visible
        // with its listener attached.
        tv_shaixuan.setVisibility(View.VISIBLE);
        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(new Intent(YuanQuZiYuanActivity.this,
                        FiltrateYuanQuZiYuanActivity.class), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the filter screen started with code 1 and finished with RESULT_OK updates the
        // filters; a cancelled filter keeps the previous values and triggers no reload.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // Any missing integer extra falls back to 0, which the request then sends as "0".
                i_p_identifier = data.getIntExtra("i_p_identifier", 0);
                i_c_identifier = data.getIntExtra("i_c_identifier", 0);
                i_co_identifier = data.getIntExtra("i_co_identifier", 0);
                i_sc_identifier = data.getIntExtra("i_sc_identifier", 0);
                d_idle_area_begin = data.getStringExtra("d_idle_area_begin");
                d_idle_area_end = data.getStringExtra("d_idle_area_end");
                d_minimum_area_begin = data.getStringExtra("d_minimum_area_begin");
                d_minimum_area_end = data.getStringExtra("d_minimum_area_end");
                // Empty or missing strings become "" so the request carries an empty value; before
                // any filter result arrives these fields are still null.
                if (TextUtils.isEmpty(d_idle_area_begin))
                    d_idle_area_begin = "";
                if (TextUtils.isEmpty(d_idle_area_end))
                    d_idle_area_end = "";
                if (TextUtils.isEmpty(d_minimum_area_begin))
                    d_minimum_area_begin = "";
                if (TextUtils.isEmpty(d_minimum_area_end))
                    d_minimum_area_end = "";
                page = 1;
                GetPark_resourceList();
            }
        }
    }

    /**
     * 园区资源
     */
    private void GetPark_resourceList() {
        // Every call sends the full parameter set, so the server always gets the current page, the
        // trimmed search text and all stored filters together.
        Map<String, String> map = new HashMap<String, String>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("pageSize", BaseApplication.pageSize);
        map.put("currentPage", "" + page);
        map.put("Title", et_search_content.getText().toString().trim());
        map.put("i_p_identifier", "" + i_p_identifier);
        map.put("i_c_identifier", "" + i_c_identifier);
        map.put("i_co_identifier", "" + i_co_identifier);
        map.put("i_sc_identifier", "" + i_sc_identifier);
        map.put("d_idle_area_begin", d_idle_area_begin);
        map.put("d_idle_area_end", d_idle_area_end);
        map.put("d_minimum_area_begin", d_minimum_area_begin);
        map.put("d_minimum_area_end", d_minimum_area_end);
        Xutils.getInstance().postNoToken(listview, "http://app.logistics.example/Resources/GetPark_resourceList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // IsSucess of 1 means success; the count bar shows total, e.g. total 37 shows
                // "37", while total 0 hides the bar.
                if (IsSucess == 1) {
                    if (total == 0) {
                        ll_count.setVisibility(View.GONE);
                    } else {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText("" + total);
                    }
                    // A null or empty data string is parsed as "[]", so lists becomes an empty
                    // list and parsing does not fail.
                    List<Yuanquziyuan> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, Yuanquziyuan.class);
                    if (lists.size() < 10) {
                    }
                    // A showing footer means this response answers a pull-up, so rows are
                    // appended; any other trigger replaces the whole list.
                    if (!listview.isFooterShown()) {
                        yuanquziyuen.clear();
                        yuanquziyuen.addAll(lists);
                        adapter.notifyDataSetChanged();
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // onRefreshComplete resets the pull indicator one second after the
                                // data is shown; without it the header or footer would stay in its
                                // refreshing state.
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

    class MyAdapter extends BaseAdapter {
        /**
         * The same list object as the activity's field, not a copy.
         */
        List<Yuanquziyuan> yuanquziyuen;

        public MyAdapter(List<Yuanquziyuan> yuanquziyuen) {
            this.yuanquziyuen = yuanquziyuen;
        }

        /**
         * Appends to the shared list; the caller must call notifyDataSetChanged afterwards.
         */
        public void addLast(List<Yuanquziyuan> lists) {
            yuanquziyuen.addAll(lists);
        }

        @Override
        public int getCount() {
            return yuanquziyuen == null ? 0 : yuanquziyuen.size();
        }

        @Override
        public Object getItem(int position) {
            return yuanquziyuen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is given; the child lookups and
            // listeners are redone on each call, so a recycled row shows the data for its current
            // position.
            if (convertView == null)
                convertView = LayoutInflater.from(YuanQuZiYuanActivity.this).inflate(R.layout.item_yuanquziyuan, null);
            TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            TextView tv_service_type = (TextView) convertView.findViewById(R.id.tv_service_type);
            TextView tv_keruzhushuliang = (TextView) convertView.findViewById(R.id.tv_keruzhushuliang);
            TextView tv_suozaidiqu = (TextView) convertView.findViewById(R.id.tv_suozaidiqu);
            TextView tv_contact_phone = (TextView) convertView.findViewById(R.id.tv_contact_phone);
            TextView tv_dijiaoxuqiu = (TextView) convertView.findViewById(R.id.tv_dijiaoxuqiu);

            tv_title.setText(yuanquziyuen.get(position).getNvc_park_name());
            tv_service_type.setText(yuanquziyuen.get(position).getNvc_service_contents());
            tv_keruzhushuliang.setText(yuanquziyuen.get(position).getI_can_enterprises() + "家");
            // The region text joins the province, city and county names with no separator.
            tv_suozaidiqu.setText(yuanquziyuen.get(position).getNvc_province() + yuanquziyuen.get(position).getNvc_city_name() + yuanquziyuen.get(position).getNvc_county_name());
            // The contact phone is shown only when logged in; otherwise the placeholder 查看
            // appears, and a tap opens the login choice screen, while a tap when logged in does
            // nothing.
            if (BaseApplication.islogin) {
                tv_contact_phone.setText(yuanquziyuen.get(position).getNvc_contact_phone());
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
                    // Passes source type 3 with the park resource identifier; position is final,
                    // so the listener uses the row it was bound to.
                    bundle.putInt("i_source_type", 3);
                    bundle.putInt("i_iogistics_identifier", yuanquziyuen.get(position).getI_pr_identifier());
                    openActivity(DiJiaoXuQiuActivity.class, bundle);
                }
            });
            return convertView;
        }
    }
}
