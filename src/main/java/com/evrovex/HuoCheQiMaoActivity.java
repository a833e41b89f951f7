/*
 * Shows a searchable, filterable, paged list of listings from the GetVan_carsellList endpoint.
 * From the list a user can open a listing, see its contact phone once logged in, or open a
 * follow-up screen for it. onCreate calls initView to wire the search icon, the filter button and
 * the pull-to-refresh list, then loads page 1. Every load goes through GetVan_carsellList, which
 * posts the keyword, the page and the filter values held in fields; the filter screen fills those
 * fields through onActivityResult and starts a fresh page 1. A reply replaces the list on a first
 * load, search, filter or pull-down, appends on pull-up, and a failed pull-up rolls the page back.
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
import com.evrovex.Entity.Huocheqimao;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseListActivity;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuoCheQiMaoActivity extends BaseListActivity {


    private MyAdapter adapter;

    /**
     * One-based page sent as currentPage; reset to 1 by search, filter and pull-down, raised by
     * pull-up, and lowered again if that pull-up fails.
     */
    private int page = 1;
    /**
     * Backing list shared by reference with MyAdapter, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<Huocheqimao> huocheqimaos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_cangyuan);

        initView();

        GetVan_carsellList();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_shaixuan.setVisibility(View.GONE);
        et_search_content.setHint("请输入标题关键字");
        adapter = new MyAdapter(huocheqimaos);
        listview.setAdapter(adapter);
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        listview.setVisibility(View.GONE);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                GetVan_carsellList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                GetVan_carsellList();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position includes the pull-to-refresh header row, which is why one is
                // subtracted.
                bundle.putInt("id", huocheqimaos.get(position - 1).getI_vc_identifier());
                bundle.putString("title", "货车汽贸详情");
                openActivity(DetailsActivity.class, bundle);

            }
        });
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                GetVan_carsellList();
            }
        });
        // Opens the filter screen with request code 1; onActivityResult acts only on that code
        // together with RESULT_OK.
        tv_shaixuan.setVisibility(View.VISIBLE);
        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(HuoCheQiMaoActivity.this, FiltrateHuoCheQiMaoActivity.class), 1);
            }
        });
    }

    /**
     * Filter identifiers returned by the filter screen; each is 0 until a filter is applied, and
     * every request sends them.
     */
    private int i_p_identifier;
    private int i_c_identifier;
    private int i_co_identifier;
    private int i_gg_identifier;
    private int i_st_identifier;
    private int i_bs_identifier;

    /**
     * Area range bounds returned by the filter screen, sent to the server as strings.
     */
    private String total_area_begin;
    private String total_area_end;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a missing Intent leaves the previous filters and the list
        // untouched.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // A missing extra reads as 0, the same value the fields start with.
                i_p_identifier = data.getIntExtra("i_p_identifier", 0);
                i_c_identifier = data.getIntExtra("i_c_identifier", 0);
                i_co_identifier = data.getIntExtra("i_co_identifier", 0);
                i_gg_identifier = data.getIntExtra("i_gg_identifier", 0);
                i_st_identifier = data.getIntExtra("i_st_identifier", 0);
                i_bs_identifier = data.getIntExtra("i_bs_identifier", 0);
                total_area_begin = data.getStringExtra("total_area_begin");
                total_area_end = data.getStringExtra("total_area_end");
                // Absent or empty bounds are stored as an empty string, so the request carries an
                // empty value for them.
                if (TextUtils.isEmpty(total_area_begin)) {
                    total_area_begin = "";
                }
                if (TextUtils.isEmpty(total_area_end)) {
                    total_area_end = "";
                }
                // Back to page 1 with the footer hidden, so the filtered results replace the list.
                page = 1;
                GetVan_carsellList();
            }
        }
    }

    /**
     * Builds the request from app-wide settings, the page, the trimmed keyword and every filter
     * field, then posts it. On success the count row and the list are updated. On failure during a
     * pull-up the page counter is rolled back, so the next pull-up asks for the same page again.
     */
    private void GetVan_carsellList() {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("pageSize", BaseApplication.pageSize);
        map.put("currentPage", page + "");
        // Here the keyword is sent under the Title key.
        map.put("Title", et_search_content.getText().toString().trim());
        map.put("i_p_identifier", i_p_identifier + "");
        map.put("i_c_identifier", i_c_identifier + "");
        map.put("i_co_identifier", i_co_identifier + "");
        map.put("i_gg_identifier", i_gg_identifier + "");
        map.put("i_st_identifier", i_st_identifier + "");
        map.put("i_bs_identifier", i_bs_identifier + "");
        map.put("total_area_begin", total_area_begin);
        map.put("total_area_end", total_area_end);
        Xutils.getInstance().postNoToken(listview, "http://app.logistics.example/Resources/GetVan_carsellList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    // A total of zero hides the count row instead of showing 0.
                    if (total == 0) {
                        ll_count.setVisibility(View.GONE);
                    } else {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText("" + total);
                    }
                    // Null or empty data is parsed as an empty list, so lists is never null.
                    List<Huocheqimao> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, Huocheqimao.class);
                    if (lists.size() < 10) {

                    }
                    // Footer hidden: a first load, search, filter or pull-down, so this page
                    // replaces the list.
                    if (!listview.isFooterShown()) {
                        huocheqimaos.clear();
                        huocheqimaos.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // The refresh indicator closes after a one-second delay.
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listview.onRefreshComplete();
                            }
                        }, 1000);
                    } else {
                        // Pull-up: the rows are appended after those already shown.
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
     * Renders each record into item_huocheqimao and attaches per-row click handlers for the phone
     * and follow-up fields.
     */
    class MyAdapter extends BaseAdapter {

        List<Huocheqimao> huocheqimaos;

        public MyAdapter(List<Huocheqimao> huocheqimaos) {
            this.huocheqimaos = huocheqimaos;
        }

        /**
         * Appends into the shared list; notifyDataSetChanged must follow.
         */
        public void addLast(List<Huocheqimao> huocheqimaos) {
            this.huocheqimaos.addAll(huocheqimaos);
        }

        @Override
        public int getCount() {
            return huocheqimaos == null ? 0 : huocheqimaos.size();
        }

        @Override
        public Object getItem(int position) {
            return huocheqimaos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every text and listener below is set again for the current
            // position.
            if (convertView == null) {
                convertView = LayoutInflater.from(HuoCheQiMaoActivity.this).inflate(R.layout.item_huocheqimao, null);
            }
            TextView tv_title = convertView.findViewById(R.id.tv_title);
            TextView tv_car_type = convertView.findViewById(R.id.tv_car_type);
            TextView tv_donglileixing = convertView.findViewById(R.id.tv_donglileixing);
            TextView tv_suozaidiqu = convertView.findViewById(R.id.tv_suozaidiqu);
            TextView tv_contact_phone = convertView.findViewById(R.id.tv_contact_phone);
            TextView tv_dijiaoxuqiu = convertView.findViewById(R.id.tv_dijiaoxuqiu);

            tv_title.setText(huocheqimaos.get(position).getNvc_title());
            tv_car_type.setText(huocheqimaos.get(position).getNvc_car_model());
            tv_donglileixing.setText(huocheqimaos.get(position).getNvc_dynamic_type());
            // Region is province, city and county joined without separators.
            tv_suozaidiqu.setText(huocheqimaos.get(position).getNvc_province() + huocheqimaos.get(position).getNvc_city_name()+huocheqimaos.get(position).getNvc_county_name());
            // Only a logged-in user sees the phone number; everyone else sees placeholder text
            // that invites a tap.
            if (BaseApplication.islogin) {
                tv_contact_phone.setText(huocheqimaos.get(position).getNvc_contact_phone());
            } else {
                tv_contact_phone.setText("查看");
            }
            // Tapping opens the login screen when not logged in; for a logged-in user the tap does
            // nothing.
            tv_contact_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!BaseApplication.islogin) {
                        openActivity(SelectLoginActivity.class);
                    }
                }
            });
            // Passes source type 11 and this row's identifier to DiJiaoXuQiuActivity. The listener
            // captures the final position, which is why it is attached again on every bind.
            tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("i_source_type", 11);
                    bundle.putInt("i_iogistics_identifier", huocheqimaos.get(position).getI_vc_identifier());
                    openActivity(DiJiaoXuQiuActivity.class, bundle);
                }
            });
            return convertView;
        }
    }
}
