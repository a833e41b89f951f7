/*
 * Shows a searchable, paged list of records fetched from a server, and opens a detail screen when
 * a row is tapped. onCreate wires up the search box, the clear and search icons and the
 * pull-to-refresh list, then loads page 1. Every load goes through GetList, which posts the
 * current page number and the trimmed keyword. The shared page field and the hetongjiaoyis list
 * tie this together: search and pull-down reset page to 1, pull-up advances it, and each reply
 * either replaces or extends the list that MyAdapter renders.
 */
package com.evrovex;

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
import com.evrovex.Entity.Hetongjiaoyi;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeTongJiaoYiActivity extends BaseActivity {

    private ImageView img_back;
    private EditText et_search_content;
    private ImageView img_delete;
    private ImageView img_search;
    private LinearLayout ll_count;
    private TextView tv_count;
    private TextView tv_shaixuan;
    private PullToRefreshListView listview;

    private MyAdapter adapter;

    /**
     * Backing list shared by reference with MyAdapter, so clearing or adding here changes what the
     * adapter shows once notifyDataSetChanged is called.
     */
    private List<Hetongjiaoyi> hetongjiaoyis = new ArrayList<>();

    /**
     * One-based page number sent as currentPage; reset to 1 by search and pull-down, incremented
     * by pull-up.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_cangyuan);
        BaseApplication.instance.addActivity(this);

        img_back = findViewById(R.id.img_back);
        img_delete = findViewById(R.id.img_delete);
        img_search = findViewById(R.id.img_search);
        et_search_content = findViewById(R.id.et_search_content);
        et_search_content.setHint("请输入标题关键字");
        ll_count = findViewById(R.id.ll_count);
        tv_shaixuan = findViewById(R.id.tv_shaixuan);
        tv_count = findViewById(R.id.tv_count);
        listview = findViewById(R.id.listview);
        adapter = new MyAdapter(hetongjiaoyis);
        listview.setAdapter(adapter);
        // The list shows this view whenever the adapter reports zero rows.
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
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
                // The clear icon is visible only while the box holds text: typing one character
                // shows it, and deleting that character hides it again.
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
                // Go back to the first page so the new keyword's results replace the list instead
                // of extending it.
                page = 1;
                GetList();
            }
        });
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this icon; the list keeps
                // its rows until the next search.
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
                page = 1;
                GetList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up requests the next page; GetList sees the footer shown and appends the
                // rows.
                page++;
                GetList();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The pull-to-refresh list counts its header row in position, so position 1 is the
                // first record at index 0.
                bundle.putInt("id", hetongjiaoyis.get(position - 1).getI_st_identifier());
                bundle.putInt("i_publication_type", hetongjiaoyis.get(position - 1).getI_publication_type());
                bundle.putString("title", "合同交易详情");
                openActivity(DetailsActivity.class, bundle);
            }
        });

        // Initial load: page 1 with an empty keyword.
        GetList();
    }

    /**
     * Posts one page request built from app-wide settings plus the page and keyword, and on a
     * successful reply updates the count row and merges in the rows. isFooterShown decides whether
     * the rows replace or extend the list, that is, which gesture started the load; the first load
     * and a search tap both replace.
     */
    private void GetList() {
        // Re-enables both pull directions before every request.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("currentPage", page + "");
        map.put("pageSize", BaseApplication.pageSize);
        map.put("key", et_search_content.getText().toString().trim());
        Xutils.getInstance().postNoToken(listview, "http://app.logistics.example/TrackBrokerApp/GettSupplyTradeList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    // A total of zero hides the count row entirely instead of showing 0.
                    if (total == 0) {
                        ll_count.setVisibility(View.GONE);
                    } else {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText("" + total);
                    }
                    // Null or empty data is parsed as an empty array, so lists is never null.
                    List<Hetongjiaoyi> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, Hetongjiaoyi.class);
                    if (lists.size() < 10) {

                    }
                    // Footer not shown means a first load, a search or a pull-down, so this page
                    // replaces the whole list.
                    if (!listview.isFooterShown()) {
                        hetongjiaoyis.clear();
                        hetongjiaoyis.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // The refresh indicator is closed one second later rather than at once.
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listview.onRefreshComplete();
                            }
                        }, 1000);
                    } else {
                        // Pull-up: the new page goes after the rows already shown.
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
     * Renders each record into item_hetongjiaoyi, working on the activity's own list rather than a
     * copy.
     */
    class MyAdapter extends BaseAdapter {

        List<Hetongjiaoyi> hetongjiaoyis;

        public MyAdapter(List<Hetongjiaoyi> hetongjiaoyis) {
            this.hetongjiaoyis = hetongjiaoyis;
        }

        /**
         * Appends into the shared list; the caller must still call notifyDataSetChanged.
         */
        public void addLast(List<Hetongjiaoyi> hetongjiaoyis) {
            this.hetongjiaoyis.addAll(hetongjiaoyis);
        }

        @Override
        public int getCount() {
            return hetongjiaoyis == null ? 0 : hetongjiaoyis.size();
        }

        @Override
        public Object getItem(int position) {
            return hetongjiaoyis.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are, and every text field is rebound below so no
            // stale values remain.
            if (convertView == null) {
                convertView = LayoutInflater.from(HeTongJiaoYiActivity.this).inflate(R.layout.item_hetongjiaoyi, null);
            }
            TextView tv_name = convertView.findViewById(R.id.tv_name);
            TextView tv_start_address = convertView.findViewById(R.id.tv_start_address);
            TextView tv_end_address = convertView.findViewById(R.id.tv_end_address);
            TextView tv_weight_volume = convertView.findViewById(R.id.tv_weight_volume);
            TextView tv_time = convertView.findViewById(R.id.tv_time);
            tv_name.setText(hetongjiaoyis.get(position).getNvc_commodity_name());
            // Origin is province, city and county joined without separators.
            tv_start_address.setText(hetongjiaoyis.get(position).getOriginProvince() + hetongjiaoyis.get(position).getOriginCity() + hetongjiaoyis.get(position).getOriginCounty());
            tv_end_address.setText(hetongjiaoyis.get(position).getDestinationProvince() + hetongjiaoyis.get(position).getDestinationCity() + hetongjiaoyis.get(position).getDestinationCounty());
            // An i_wvu_identifier of 1 selects the first unit suffix; any other value selects the
            // second.
            if (hetongjiaoyis.get(position).getI_wvu_identifier() == 1) {
                tv_weight_volume.setText(hetongjiaoyis.get(position).getNvc_weight_volume() + "吨");
            } else {
                tv_weight_volume.setText(hetongjiaoyis.get(position).getNvc_weight_volume() + "方");
            }
            tv_time.setText(hetongjiaoyis.get(position).getNvc_send_time());
            return convertView;
        }
    }
}
