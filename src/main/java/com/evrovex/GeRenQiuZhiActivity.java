/*
 * Shows a paged, searchable list of personal job-wanted entries from the server. Pulling down and
 * tapping search both reset to page 1 and replace the list. Pulling up moves to the next page and
 * appends it. The response handler tells the two cases apart by whether the list's footer is
 * showing. Tapping an entry opens DetailsActivity with that entry's id and a fixed title.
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
import com.evrovex.Entity.GeRenQiuZhi;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseListActivity;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人求职 /  人才招聘 个人求职
 */
public class GeRenQiuZhiActivity extends BaseListActivity
{
    /**
     * Data shared with the adapter, which holds the same list instance, so clear, addAll and
     * addLast all change what is drawn.
     */
    private List<GeRenQiuZhi> geRenQiuZhis = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Page number sent as currentPage. It starts at 1, goes up by one per pull-up and returns to 1
     * on pull-down or search.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_cangyuan);
        initView();
        GetPersonalJobWantedList();
    }


    @Override
    protected void initView()
    {
        super.initView();
        // The filter button is hidden because keyword search is the only filter offered.
        tv_shaixuan.setVisibility(View.GONE);
        et_search_content.setHint("请输入标题关键字");
        adapter = new MyAdapter(geRenQiuZhis);
        listview.setAdapter(adapter);
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        listview.setVisibility(View.GONE);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                page = 1;
                GetPersonalJobWantedList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                page++;
                GetPersonalJobWantedList();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Bundle bundle = new Bundle();
                // Click positions run one ahead of the data list, so a tap at position 1 opens the
                // entry at index 0.
                bundle.putInt("id", geRenQiuZhis.get(position - 1).getI_pa_dientifier());
                bundle.putString("title", "个人求职详情");
                openActivity(DetailsActivity.class, bundle);

            }
        });
        // Searching restarts from page 1 so the new keyword's results replace the old list.
        img_search.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                page = 1;
                GetPersonalJobWantedList();

            }
        });
    }

    private void GetPersonalJobWantedList()
    {
        // Builds the request from the current page and the trimmed keyword text. An empty keyword
        // is sent as an empty string.
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("pageSize", BaseApplication.pageSize);
        map.put("currentPage", page + "");
        map.put("nvc_keyword", et_search_content.getText().toString().trim());
        Xutils.getInstance().postNoToken(listview, "http://app.freight.example/Resources/GetPersonalJobWantedList", map, new Xutils.XCallBack()
        {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total)
            {
                if (IsSucess == 1)
                {
                    // A total of 0 hides the count row. Otherwise the row shows the server's
                    // total, not the number of loaded rows.
                    if (total == 0)
                    {
                        ll_count.setVisibility(View.GONE);
                    } else
                    {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText(total + "");
                    }
                    // Empty or missing data is parsed as "[]", giving an empty list instead of a
                    // parse failure.
                    List<GeRenQiuZhi> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, GeRenQiuZhi.class);
                    if (lists.size() < 10)
                    {

                    }
                    // With the footer hidden this is a first page or refresh, and the list is
                    // replaced. With it showing, the page is appended.
                    if (!listview.isFooterShown())
                    {
                        geRenQiuZhis.clear();
                        geRenQiuZhis.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // The refresh indicator is closed one second after the data is set.
                        listview.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                listview.onRefreshComplete();
                            }
                        }, 1000);
                    } else
                    {
                        adapter.addLast(lists);
                        adapter.notifyDataSetChanged();
                        listview.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                listview.onRefreshComplete();
                            }
                        }, 1000);
                    }
                }
            }
        });
    }


    /**
     * Draws each job-wanted entry as a row showing name, sex, age, major, expected salary and
     * expected job.
     */
    class MyAdapter extends BaseAdapter
    {
        List<GeRenQiuZhi> geRenQiuZhis;

        public MyAdapter(List<GeRenQiuZhi> geRenQiuZhis)
        {
            this.geRenQiuZhis = geRenQiuZhis;
        }

        /**
         * Appends to the shared list, so the activity's list grows too.
         */
        public void addLast(List<GeRenQiuZhi> geRenQiuZhis)
        {
            this.geRenQiuZhis.addAll(geRenQiuZhis);

        }

        @Override
        public int getCount()
        {
            // A null list counts as zero rows.
            return geRenQiuZhis == null ? 0 : geRenQiuZhis.size();
        }

        @Override
        public Object getItem(int position)
        {
            return geRenQiuZhis.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A recycled view is reused as is. Its child views are looked up again on every call.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(GeRenQiuZhiActivity.this).inflate(R.layout.item_gerenqiuzhi, null);
            }
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_xingbie = (TextView) convertView.findViewById(R.id.tv_xingbie);
            TextView tv_nianling = (TextView) convertView.findViewById(R.id.tv_nianling);
            TextView tv_zhuanye = (TextView) convertView.findViewById(R.id.tv_zhuanye);
            TextView tv_yuexin = (TextView) convertView.findViewById(R.id.tv_yuexin);
            TextView tv_zhiwei = (TextView) convertView.findViewById(R.id.tv_zhiwei);
            tv_name.setText(geRenQiuZhis.get(position).getNvc_name());
            // A sex value of 1 shows "男", and any other value shows "女".
            if (geRenQiuZhis.get(position).getI_sex() == 1)
            {
                tv_xingbie.setText("男");
            } else
            {
                tv_xingbie.setText("女");
            }
            // The age text gets the "岁" suffix appended, so a stored "25" shows as "25岁".
            tv_nianling.setText(geRenQiuZhis.get(position).getNvc_age() + "岁");
            tv_zhuanye.setText(geRenQiuZhis.get(position).getNvc_major());
            tv_yuexin.setText(geRenQiuZhis.get(position).getNvc_except_salary());
            tv_zhiwei.setText(geRenQiuZhis.get(position).getNvc_expect_job());
            return convertView;
        }
    }
}
