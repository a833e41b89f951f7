/*
 * Shows a paged, keyword-searchable list of standard entries from a remote endpoint, with
 * pull-down to reload and pull-up to append. initView wires the refresh listener, search button
 * and item clicks. Each of these calls GetLogisticsStandardList, which posts the page and keyword
 * and merges the reply into a list shared with MyAdapter. Whether a reply replaces or extends the
 * list depends on whether the list footer is showing when the reply arrives.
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
import com.evrovex.Entity.WuLiuBiaoZhun;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseListActivity;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流标准
 */
public class WuLiuBiaoZhunActivity extends BaseListActivity {
    private MyAdapter adapter;
    private List<WuLiuBiaoZhun> wuLiuBiaoZhuns=new ArrayList<>();
    /**
     * Page sent as currentPage. It starts at 1, returns to 1 on pull-down or search, and goes up
     * by one on pull-up.
     */
    private int page =1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_cangyuan);
        initView();
        // The first load runs after initView, so the adapter is already attached when rows arrive.
        GetLogisticsStandardList();

    }

    protected void initView(){
        super.initView();
        tv_shaixuan.setVisibility(View.GONE);
        et_search_content.setHint("请输入关键字");
        adapter=new MyAdapter(wuLiuBiaoZhuns);
        listview.setAdapter(adapter);
        // The no-data view takes the list's place while the adapter has zero items.
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        listview.setVisibility(View.GONE);
        // Pull-down asks for page 1 and replaces the list. Pull-up asks for the next page and its
        // reply is appended.
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉时
                page=1;
                GetLogisticsStandardList();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉时
                page+=1;
                GetLogisticsStandardList();
            }
        });
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searching restarts at page 1 so the results replace the current list, not extend
                // it.
                page=1;
                GetLogisticsStandardList();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // Subtracting one skips the refresh header row, so position 1 is list element 0.
                bundle.putInt("id",wuLiuBiaoZhuns.get(position-1).getI_ls_identifier());
                openActivity(WuLiuBiaoZhunDetailsActivity.class,bundle);
            }
        });
    }

    /**
     * 获取物流标准列表
     */
    private void GetLogisticsStandardList(){
        Map<String,String>map=new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("pageSize", BaseApplication.pageSize);
        map.put("currentPage",page+"");
        // The keyword is read and trimmed from the search box on every request, so a pull-up uses
        // the current text.
        map.put("nvc_keyword",et_search_content.getText().toString().trim());
        Xutils.getInstance().postNoToken(listview, "http://app.logistics.example/Resources/GetLogisticsStandardList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Only status 1 updates the screen, and any other status leaves everything
                // unchanged.
                if(IsSucess==1){
                    //总数量
                    if (total == 0) {
                        // The count bar is hidden for a total of 0. Otherwise the total is shown
                        // as its number, for example 12 shows "12".
                        ll_count.setVisibility(View.GONE);
                    } else {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText(total + "");
                    }
                    // Empty or null data is parsed as "[]", so the branches below always get a
                    // list.
                    List<WuLiuBiaoZhun> lists=JSON.parseArray(TextUtils.isEmpty(data)?"[]":data,WuLiuBiaoZhun.class);
                    if(lists.size()<10){
                    }
                    // A visible footer marks a pull-up reply, which is appended. Anything else
                    // replaces the list. For example, 10 rows shown plus a pull-up reply of 4
                    // gives 14.
                    if(!listview.isFooterShown())
                    {
                        wuLiuBiaoZhuns.clear();
                        wuLiuBiaoZhuns.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // onRefreshComplete waits 1000 ms, so the refresh indicator stays briefly
                        // after the rows update.
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listview.onRefreshComplete();
                            }
                        }, 1000);
                    }else {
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
     * Stores the activity's own list reference, so clearing or filling the field and calling
     * addLast change the same data.
     */
    class MyAdapter extends BaseAdapter{
        List<WuLiuBiaoZhun>wuLiuBiaoZhuns;

        public MyAdapter(List<WuLiuBiaoZhun> wuLiuBiaoZhuns) {
            this.wuLiuBiaoZhuns = wuLiuBiaoZhuns;
        }

        /**
         * Appends to the shared list, and notifyDataSetChanged must follow for the rows to appear.
         */
        public void addLast(List<WuLiuBiaoZhun> wuLiuBiaoZhuns){
            this.wuLiuBiaoZhuns.addAll(wuLiuBiaoZhuns);
        }
        @Override
        public int getCount() {
            // A null list is reported as zero rows.
            return wuLiuBiaoZhuns==null?0:wuLiuBiaoZhuns.size();
        }

        @Override
        public Object getItem(int position) {
            return wuLiuBiaoZhuns.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is, and its text views are looked up again on each
            // bind.
            if(convertView==null){
                convertView= LayoutInflater.from(WuLiuBiaoZhunActivity.this).inflate(R.layout.item_wuliubiaozhun,null);
            }
            TextView tv_name= (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_type= (TextView) convertView.findViewById(R.id.tv_type);
            TextView tv_no= (TextView) convertView.findViewById(R.id.tv_no);
            TextView tv_qicaodanwei= (TextView) convertView.findViewById(R.id.tv_qicaodanwei);
            TextView tv_guikoudanwei= (TextView) convertView.findViewById(R.id.tv_guikoudanwei);
            TextView tv_time= (TextView) convertView.findViewById(R.id.tv_time);
            // Each text view is filled straight from the matching getter of the entry at this
            // position.
            tv_name.setText(wuLiuBiaoZhuns.get(position).getNvc_name());
            tv_type.setText(wuLiuBiaoZhuns.get(position).getStandard_type_name());
            tv_no.setText(wuLiuBiaoZhuns.get(position).getNvc_number());
            tv_qicaodanwei.setText(wuLiuBiaoZhuns.get(position).getNvc_draft_company());
            tv_guikoudanwei.setText(wuLiuBiaoZhuns.get(position).getNvc_relevant_company());
            tv_time.setText(wuLiuBiaoZhuns.get(position).getNvc_publish_time());

            return convertView;
        }
    }
}
