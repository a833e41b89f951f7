/*
 * Shows a paged, searchable and filterable list of financial resource records loaded from a remote
 * endpoint. Every trigger sets the page number and then calls the one loader: first creation,
 * pull-down, pull-up, the search icon and a returned filter result. The loader builds its request
 * from the page, the search text and four filter fields. Its callback either replaces or appends
 * to a single list that the activity and its adapter share, then notifies the adapter. Rows show
 * contact phones only while the app-wide login flag is set, and each row links to a submission
 * screen for that record.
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
import com.evrovex.Entity.Jinrongziyuan;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseListActivity;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JinRongZiYuanActivity extends BaseListActivity {

    /**
     * One-based page number sent as currentPage; it is reset to 1 for fresh queries and
     * incremented before each pull-up load.
     */
    private int page = 1;
    private MyAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so clearing or adding here changes what the
     * adapter shows without binding a new list.
     */
    private List<Jinrongziyuan> jinrongziyuen = new ArrayList<Jinrongziyuan>();

    /**
     * These filter fields start at 0 and keep their last value across loads; only a returned
     * filter result changes them.
     */
    private int i_p_identifier;//省份ID
    private int i_c_identifier;//城市ID
    private int i_co_identifier;//地区ID
    private int i_ptt_identifier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_cangyuan);
        initView();
        // Loads the first page at once, with empty search text and every filter at 0.
        GetFinancial_resourceList();
    }

    @Override
    protected void initView() {
        super.initView();
        // The filter button is hidden here and made visible again before this method returns, so
        // it ends up visible.
        tv_shaixuan.setVisibility(View.GONE);
        et_search_content.setHint("请输入标题关键字");
        adapter = new MyAdapter(jinrongziyuen);
        listview.setAdapter(adapter);
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        listview.setVisibility(View.GONE);
        //下拉刷新
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from page 1; the callback then finds no footer showing and
                // replaces the list.
                page = 1;
                GetFinancial_resourceList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page: after pages 1 and 2 this requests page 3, and
                // the callback appends it because the footer is showing.
                page++;
                GetFinancial_resourceList();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Subtracts one from the clicked position to index the data list, so the first
                // data row is expected at list position 1.
                bundle.putInt("id", jinrongziyuen.get(position - 1).getI_fr_identifier());
                bundle.putString("title", "金融资源详情");
                openActivity(DetailsActivity.class, bundle);
            }
        });
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search starts from page 1 so its results replace the old rows instead of
                // being appended.
                page = 1;
                GetFinancial_resourceList();
            }
        });
        tv_shaixuan.setVisibility(View.VISIBLE);
        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is what onActivityResult checks to recognise the filter screen's
                // answer.
                startActivityForResult(new Intent(JinRongZiYuanActivity.this, FiltrateJinRongZiYuanActivity.class), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing changes unless the filter screen finished with RESULT_OK and returned an intent;
        // any missing extra reads as 0.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    i_p_identifier = data.getIntExtra("i_p_identifier", 0);
                    i_c_identifier = data.getIntExtra("i_c_identifier", 0);
                    i_co_identifier = data.getIntExtra("i_co_identifier", 0);
                    i_ptt_identifier = data.getIntExtra("i_ptt_identifier", 0);
                    // Filtered results start again from page 1 so they replace the current rows.
                    page = 1;
                    GetFinancial_resourceList();
                }
            }
        }
    }


    /**
     * Builds the form fields and posts them through the shared helper without a token. The search
     * text is trimmed, so input of only spaces is sent as an empty title.
     */
    private void GetFinancial_resourceList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("pageSize", BaseApplication.pageSize);
        map.put("currentPage", page + "");
        map.put("Title", et_search_content.getText().toString().trim());
        map.put("i_p_identifier", i_p_identifier + "");
        map.put("i_c_identifier", i_c_identifier + "");
        map.put("i_co_identifier", i_co_identifier + "");
        // A product type of 0 is sent as an empty string, while the other three filters are sent
        // as "0" when unset.
        if(i_ptt_identifier==0){
            map.put("i_ptt_identifier", "");
        }else{
            map.put("i_ptt_identifier", i_ptt_identifier + "");
        }
        Xutils.getInstance().postNoToken(listview, "http://app.logistics.example/Resources/GetFinancial_resourceList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    // An empty data string becomes an empty JSON array, so parsing yields an empty
                    // list; on the replace path this empties the screen.
                    if (TextUtils.isEmpty(data)) {
                        data = "[]";
                    }
                    // The count row is hidden when the server reports a total of 0 and otherwise
                    // shows that total.
                    if (total==0) {
                        ll_count.setVisibility(View.GONE);
                    } else {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText(total + "");
                    }
                    List<Jinrongziyuan> lists = JSON.parseArray(data, Jinrongziyuan.class);
                    if (lists.size() < 10) {
                    }
                    // The footer loading view is showing during a pull-up, so that load appends.
                    // Search, filter and pull-down loads replace the list.
                    if (!listview.isFooterShown()) {
                        jinrongziyuen.clear();
                        jinrongziyuen.addAll(lists);
                        adapter.notifyDataSetChanged();

                        // Both paths close the refresh indicator one second later on the list's
                        // message queue.
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listview.onRefreshComplete();
                            }
                        }, 1000);
                    } else {
                        // addLast appends to the shared list, so page 2 rows follow page 1.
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
        List<Jinrongziyuan> jinrongziyuen;

        public MyAdapter(List<Jinrongziyuan> jinrongziyuen) {
            this.jinrongziyuen = jinrongziyuen;
        }

        public void addLast(List<Jinrongziyuan> jinrongziyuen) {
            this.jinrongziyuen.addAll(jinrongziyuen);
        }

        @Override
        public int getCount() {
            // The null guard returns zero rows; with the shared list set in the constructor, the
            // count equals its size.
            return jinrongziyuen == null ? 0 : jinrongziyuen.size();
        }

        @Override
        public Object getItem(int position) {
            return jinrongziyuen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when one is given, but its child views are looked up again
            // on every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(JinRongZiYuanActivity.this).inflate(R.layout.item_jinrongziyuan, null);
            }
            TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            TextView tv_company_name = (TextView) convertView.findViewById(R.id.tv_company_name);
            TextView tv_suozaidiqu = (TextView) convertView.findViewById(R.id.tv_suozaidiqu);
            TextView tv_contact_phone = (TextView) convertView.findViewById(R.id.tv_contact_phone);
            TextView tv_dijiaoxuqiu = (TextView) convertView.findViewById(R.id.tv_dijiaoxuqiu);

            tv_title.setText(jinrongziyuen.get(position).getNvc_title());
            tv_company_name.setText(jinrongziyuen.get(position).getNvc_company());
            // The region text joins province, city and county with no separator.
            tv_suozaidiqu.setText(jinrongziyuen.get(position).getNvc_province() + jinrongziyuen.get(position).getNvc_city_name() + jinrongziyuen.get(position).getNvc_county_name());
            // The real phone number appears only while logged in; otherwise a placeholder label is
            // shown.
            if (BaseApplication.islogin){
                tv_contact_phone.setText(jinrongziyuen.get(position).getNvc_contact_phone());
            }else {
                tv_contact_phone.setText("查看");
            }
            // Listeners are set again on each bind, so a reused row always acts on its current
            // position.
            tv_contact_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the phone opens the login chooser only when logged out; while logged
                    // in the tap does nothing.
                    if (!BaseApplication.islogin){
                        openActivity(SelectLoginActivity.class);
                    }
                }
            });

            tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Passes source type 9 and this record's id to the submission screen.
                    bundle.putInt("i_source_type", 9);
                    bundle.putInt("i_iogistics_identifier", jinrongziyuen.get(position).getI_fr_identifier());
                    openActivity(DiJiaoXuQiuActivity.class, bundle);
                }
            });

            return convertView;
        }
    }
}
