/*
 * Lists wanted-warehouse postings from a remote endpoint, with keyword search, a separate filter
 * screen, pull-to-refresh paging and a per-row action. onCreate binds the views, wires the search,
 * clear, back, refresh, row-click and filter handlers, then loads the first page. Every load goes
 * through GetList, which posts the page, the keyword and the filter values held in fields. The
 * reply replaces the shared list on a fresh load and is appended on a pull-up. The filter screen
 * is started with request code 1 and returns its choices through onActivityResult, which stores
 * them and reloads from page 1.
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
import com.evrovex.Entity.QiuZuCangYuan;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QiuZuCangYuanActivity extends BaseActivity {

    private PullToRefreshListView listview;
    private LinearLayout ll_count;
    private TextView tv_count;
    /**
     * Backing data shared with MyAdapter; both hold this same list instance.
     */
    private List<QiuZuCangYuan> qiZuCangYuen = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Page number sent as currentPage. Search, pull-down and a new filter reset it to 1; pull-up
     * increments it.
     */
    private int page = 1;
    private ImageView img_delete;
    private TextView tv_shaixuan;
    private EditText et_search_content;
    private ImageView img_search;
    private ImageView img_back;

    /** Filter values returned by the filter screen **/

    private int i_p_identifier ;
    /**
     * These ids stay 0 until the filter screen returns, and are sent as strings of their values,
     * so an unfiltered request carries "0" for each.
     */
    private int i_c_identifier ;
    private int i_co_identifier ;
    private int i_st_identifier ;
    private int   i_bs_identifier;
    private int   i_ms_identifier;
    private int   i_gg_identifier;
    /**
     * Held as an int but sent as an empty string when 0, e.g. 0 is sent as "" and 3 as "3".
     */
    private int nvc_sc ;


    /**
     * Rent range bounds and needed area, as text. They are null until the filter screen first
     * returns, after which empty values are stored as empty strings.
     */
    private String HopeRentBegin;
    private String HopeRentEnd;
    private String NeedArea;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_cangyuan);
        BaseApplication.instance.addActivity(this);

        img_back = (ImageView) findViewById(R.id.img_back);
        img_delete = (ImageView) findViewById(R.id.img_delete);
        img_search = (ImageView) findViewById(R.id.img_search);
        et_search_content = (EditText) findViewById(R.id.et_search_content);
        et_search_content.setHint("请输入标题关键字");
        ll_count = (LinearLayout) findViewById(R.id.ll_count);
        tv_shaixuan = (TextView) findViewById(R.id.tv_shaixuan);
        tv_count = (TextView) findViewById(R.id.tv_count);
        listview = (PullToRefreshListView) findViewById(R.id.listview);

        // The adapter receives the activity's list itself, so later clear and addAll calls on
        // qiZuCangYuen change the rows it shows.
        adapter = new MyAdapter(qiZuCangYuen);
        listview.setAdapter(adapter);
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        // The list starts hidden.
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
                // A new search starts from page 1, so its reply replaces the current rows.
                page = 1;
                GetList();

            }
        });

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text hides the delete icon through the watcher above, but does not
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
                page = 1;
                GetList();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up requests the next page, e.g. page 2 after page 1, and its reply is
                // appended.
                page++;
                GetList();

            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The clicked position is one higher than the data index, so position 1 reads
                // element 0.
                bundle.putInt("id", qiZuCangYuen.get(position - 1).getI_wws_identifier());
                bundle.putString("title", "求租仓源详情");
                openActivity(DetailsActivity.class, bundle);
            }
        });
        
       tv_shaixuan.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent(QiuZuCangYuanActivity.this,FiltrateQiuZuCangKuActivity.class);
               // Request code 1 is the one onActivityResult checks before applying the filter
               // result.
               startActivityForResult(intent,1);
           }
       });
        // The first load runs only after every listener above is in place.
        GetList();
    }

    /**
     * Posts the current page, the trimmed title keyword and every stored filter value, then
     * updates the count row and the shared list from the reply.
     */
    private void GetList() {
        // Re-enables both pull directions on every load.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("currentPage", "" + page);
        map.put("pageSize", BaseApplication.pageSize);
        map.put("Title", et_search_content.getText().toString().trim());
        map.put("NeedArea", NeedArea);
        map.put("HopeRentBegin", HopeRentBegin);
        map.put("HopeRentEnd", HopeRentEnd);
        map.put("i_p_identifier", ""+i_p_identifier);
        map.put("i_c_identifier", ""+i_c_identifier);
        map.put("i_co_identifier", ""+i_co_identifier);
        map.put("i_st_identifier", ""+i_st_identifier);
        map.put("i_bs_identifier", ""+i_bs_identifier);
        map.put("i_ms_identifier", ""+i_ms_identifier);

        map.put("i_gg_identifier", ""+i_gg_identifier);
        // A zero nvc_sc means no choice and is sent as an empty string instead of "0".
        if(nvc_sc==0) {
            map.put("nvc_sc", "");
        }else {
            map.put("nvc_sc", "" + nvc_sc);
        }
        Xutils.getInstance().postNoToken(listview, "http://app.logistics.example/Resources/GetWantWwarehouseList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Only a reply flagged 1 changes the screen. total drives the count row, and zero
                // hides it.
                if (IsSucess == 1) {
                    if (total == 0) {
                        ll_count.setVisibility(View.GONE);
                    } else {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText("" + total);
                    }
                    // Null or empty data is parsed as an empty array, so lists is not null here.
                    List<QiuZuCangYuan> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, QiuZuCangYuan.class);
                    if (lists.size() < 10) {
                    }
                    // With the pull-up footer showing, the reply is a later page and is appended;
                    // otherwise it replaces the rows.
                    if (!listview.isFooterShown()) {
                        qiZuCangYuen.clear();
                        qiZuCangYuen.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // onRefreshComplete is posted a second later, keeping the refresh
                        // indicator visible for that delay.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for request code 1 is applied; a cancelled filter screen leaves
        // the current filters and list unchanged.
        if (resultCode == RESULT_OK&&requestCode==1) {
            if (data == null) {
                return;
            }
            // Any id missing from the result reads as 0, so each result replaces all earlier
            // filter values rather than merging with them.
            i_p_identifier = data.getIntExtra("i_p_identifier", 0);
            i_c_identifier = data.getIntExtra("i_c_identifier", 0);
            i_co_identifier = data.getIntExtra("i_co_identifier", 0);
            i_st_identifier = data.getIntExtra("i_st_identifier", 0);
            i_bs_identifier = data.getIntExtra("i_bs_identifier", 0);


            i_ms_identifier = data.getIntExtra("i_ms_identifier", 0);
            i_gg_identifier = data.getIntExtra("i_gg_identifier", 0);


           nvc_sc = data.getIntExtra("nvc_sc", 0);
            NeedArea =data.getStringExtra("NeedArea");
            HopeRentBegin =data.getStringExtra("HopeRentBegin");
            HopeRentEnd =data.getStringExtra("HopeRentEnd");
            // A null or empty area or rent bound becomes an empty string, so later requests send
            // "" for it.
            if(TextUtils.isEmpty(NeedArea)){
                NeedArea = "";
            }
            if(TextUtils.isEmpty(HopeRentBegin)){
                HopeRentBegin = "";
            }
            if(TextUtils.isEmpty(HopeRentEnd)){
                HopeRentEnd = "";
            }
            // Reloading from page 1 after a new filter makes the reply replace the rows shown.
            page = 1;
            GetList();
        }
    }

    /**
     * Adapter over a list it does not copy. addLast appends to that same list, which is the
     * activity's qiZuCangYuen.
     */
    class MyAdapter extends BaseAdapter {

        List<QiuZuCangYuan> qiZuCangYuen;

        public MyAdapter(List<QiuZuCangYuan> qiZuCangYuen) {
            this.qiZuCangYuen = qiZuCangYuen;
        }

        public void addLast(List<QiuZuCangYuan> qiZuCangYuen) {
            this.qiZuCangYuen.addAll(qiZuCangYuen);
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return qiZuCangYuen == null ? 0 : qiZuCangYuen.size();
        }

        @Override
        public Object getItem(int position) {
            return qiZuCangYuen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A row is inflated only when no recycled view is passed in.
                convertView = LayoutInflater.from(QiuZuCangYuanActivity.this).inflate(R.layout.item_qiuzucangyuan, null);
            }
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            TextView tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            TextView tv_contact = (TextView) convertView.findViewById(R.id.tv_contact);
            TextView tv_dijiaoxuqiu = (TextView) convertView.findViewById(R.id.tv_dijiaoxuqiu);

            tv_name.setText(qiZuCangYuen.get(position).getNvc_title());
            tv_type.setText(qiZuCangYuen.get(position).getStorageType());
            // A hoped-for rent of 0 shows the placeholder text instead of a price. Any other value
            // is shown followed by the per-day, per-square-metre unit text.
            if (qiZuCangYuen.get(position).getD_hope_rent() == 0) {
                tv_price.setText("电议");
            } else {
                tv_price.setText(qiZuCangYuen.get(position).getD_hope_rent() + "元/天/平米");
            }

            // The address joins the three region names with no separator.
            tv_address.setText(qiZuCangYuen.get(position).getProName() + qiZuCangYuen.get(position).getCityName() + qiZuCangYuen.get(position).getDistrictName());
            tv_contact.setText(qiZuCangYuen.get(position).getNvc_phone());
            // A new listener is set on every bind, so a recycled row acts on the posting now at
            // its position rather than the one it showed before.
            tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Passes source type 2 and the posting id, under the key
                    // i_iogistics_identifier, to DiJiaoXuQiuActivity.
                    bundle.putInt("i_source_type", 2);
                    bundle.putInt("i_iogistics_identifier", qiZuCangYuen.get(position).getI_wws_identifier());
                    openActivity(DiJiaoXuQiuActivity.class, bundle);
                }
            });
            return convertView;
        }
    }
}
