/*
 * Shows a paged list of repair entries from a remote endpoint, with keyword search, a filter
 * screen, pull-down to reload and pull-up to append. initView wires the list, the search button
 * and the filter entry, and each of them ends in GetAuto_repairList, which posts the page, title
 * keyword and filter fields, then merges the reply into the list. The activity and MyAdapter hold
 * the same list object, so the reply handler can replace items through the field and append
 * through the adapter. The filter screen returns region and service-type ids through
 * onActivityResult, which stores them and reloads from page 1.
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
import com.evrovex.Entity.Weixiuqipei;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseListActivity;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 维修汽配列表
 */
public class WeiXiuQiPeiWuActivity extends BaseListActivity {
    private MyAdapter adapter;
    private List<Weixiuqipei> weixiuqipeis = new ArrayList<>();
    /**
     * Page sent as currentPage. It starts at 1, goes back to 1 on pull-down, search or a filter
     * result, and goes up by one on each pull-up.
     */
    private int page = 1;
    /**
     * These filter ids stay 0 until the filter screen returns values, and unset region ids are
     * still sent as "0".
     */
    private int i_p_identifier;// 省份
    private int i_c_identifier;// 城市
    private int i_co_identifier;// 区县
    private int ServiceType;//服务类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_cangyuan);
        initView();
        // The first request runs after initView has attached the adapter, so the reply has a list
        // to fill.
        GetAuto_repairList();

    }

    protected void initView() {
        super.initView();
        tv_shaixuan.setVisibility(View.GONE);
        et_search_content.setHint("请输入标题关键字");
        adapter = new MyAdapter(weixiuqipeis);
        listview.setAdapter(adapter);
        // The no-data view takes the list's place while the adapter reports zero items.
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        listview.setVisibility(View.GONE);
        // Pull-down asks for page 1 and the reply replaces the list. Pull-up asks for the next
        // page and the reply is appended, because the footer is showing at that point.
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉时
                page = 1;
                GetAuto_repairList();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉时
                page += 1;
                GetAuto_repairList();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The click position counts the refresh header row ahead of the data, so position
                // 1 maps to list element 0.
                bundle.putInt("id", weixiuqipeis.get(position - 1).getI_ar_identifier());
                bundle.putString("title", "维修汽配详情");
                openActivity(DetailsActivity.class, bundle);
            }
        });
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                GetAuto_repairList();
            }
        });
        // This later call sets the final state, so the filter entry stays visible despite the hide
        // at the top of initView.
        tv_shaixuan.setVisibility(View.VISIBLE);
        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the value onActivityResult checks before it applies filters.
                startActivityForResult(new Intent(WeiXiuQiPeiWuActivity.this, FiltrateWeiXiuQiPeiActivity.class), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1 that carries data is applied. A cancel keeps the old
        // filters and list, and missing extras read as 0.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            i_p_identifier = data.getIntExtra("i_p_identifier", 0);
            i_c_identifier = data.getIntExtra("i_c_identifier", 0);
            i_co_identifier = data.getIntExtra("i_co_identifier", 0);
            ServiceType = data.getIntExtra("ServiceType", 0);
            // New filters change the result set, so paging restarts at the first page.
            page = 1;
            GetAuto_repairList();
        }
    }

    /**
     * 获取维修汽配列表
     */
    private void GetAuto_repairList() {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("pageSize", BaseApplication.pageSize);
        map.put("currentPage", page + "");
        // The keyword is read and trimmed from the search box on every request, so a pull-up also
        // uses whatever text is typed there now.
        map.put("Title", et_search_content.getText().toString().trim());
        map.put("i_p_identifier", i_p_identifier + "");
        map.put("i_c_identifier", i_c_identifier + "");
        map.put("i_co_identifier", i_co_identifier + "");
        // A service type of 0 means none was chosen and is sent as an empty string instead of "0".
        // The region ids get no such mapping.
        if(ServiceType==0){
            map.put("ServiceType", "");//服务类型
        }else{
            map.put("ServiceType", ServiceType + "");//服务类型
        }
        Xutils.getInstance().postNoToken(listview, "http://app.logistics.example/Resources/GetAuto_repairList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Only status 1 touches the screen, and any other status changes nothing here.
                if (IsSucess == 1) {
                    //总数量
                    if (total == 0) {
                        ll_count.setVisibility(View.GONE);
                    } else {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText(total + "");
                    }
                    // Null or empty data is parsed as "[]", which gives an empty list and no parse
                    // failure.
                    List<Weixiuqipei> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, Weixiuqipei.class);
                    if (lists.size() < 10) {
                    }
                    // A visible footer means this reply answers a pull-up, so it is appended.
                    // Otherwise (first load, pull-down, search or filter) it replaces the list.
                    // For example, 10 loaded items plus a pull-up reply of 10 gives 20.
                    if (!listview.isFooterShown()) {
                        weixiuqipeis.clear();
                        weixiuqipeis.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // onRefreshComplete is delayed by 1000 ms, so the refresh indicator stays
                        // at least that long after the data arrives.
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
     * Binds rows to the list it is given. It keeps the same reference as the activity field, so
     * changes made through either one appear after notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter {
        List<Weixiuqipei> weixiuqipeis;

        public MyAdapter(List<Weixiuqipei> weixiuqipeis) {
            this.weixiuqipeis = weixiuqipeis;
        }

        /**
         * Appends in place to the shared list, and the caller must call notifyDataSetChanged
         * afterwards.
         */
        public void addLast(List<Weixiuqipei> weixiuqipeis) {
            this.weixiuqipeis.addAll(weixiuqipeis);
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, not a crash.
            return weixiuqipeis == null ? 0 : weixiuqipeis.size();
        }

        @Override
        public Object getItem(int position) {
            return weixiuqipeis.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is, and its child views are looked up again on every
            // bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(WeiXiuQiPeiWuActivity.this).inflate(R.layout.item_weixiuqipei, null);
            }
            TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            TextView tv_service_type = (TextView) convertView.findViewById(R.id.tv_service_type);
            TextView tv_suozaidiqu = (TextView) convertView.findViewById(R.id.tv_suozaidiqu);
            TextView tv_contact_phone = (TextView) convertView.findViewById(R.id.tv_contact_phone);
            TextView tv_dijiaoxuqiu = (TextView) convertView.findViewById(R.id.tv_dijiaoxuqiu);
            tv_title.setText(weixiuqipeis.get(position).getNvc_title());
            tv_service_type.setText(weixiuqipeis.get(position).getServiceType());
            // Province, city and district names are joined with no separator into one region line.
            tv_suozaidiqu.setText(weixiuqipeis.get(position).getProName() + weixiuqipeis.get(position).getCityName() + weixiuqipeis.get(position).getDistrictName());
            // Login state is read when the row is bound. A logged-in user sees the phone number,
            // and anyone else sees the placeholder text.
            if (BaseApplication.islogin) {
                tv_contact_phone.setText(weixiuqipeis.get(position).getNvc_contact_phone());
            } else {
                tv_contact_phone.setText("查看");
            }
            tv_contact_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a logged-in user the click does nothing, and otherwise it opens the
                    // login screen.
                    if (!BaseApplication.islogin) {
                        openActivity(SelectLoginActivity.class);
                    }

                }
            });
            tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The target screen receives source type 8 and the id of the entry at this
                    // row's bound position.
                    bundle.putInt("i_source_type", 8);
                    bundle.putInt("i_iogistics_identifier", weixiuqipeis.get(position).getI_ar_identifier());
                    openActivity(DiJiaoXuQiuActivity.class, bundle);
                }
            });
            return convertView;
        }
    }
}
