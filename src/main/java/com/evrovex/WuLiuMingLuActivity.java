/*
 * Shows a paged, searchable list of companies loaded from the server, and opens a company's
 * homepage when a row is tapped. Every load goes through GetList, which builds the request from
 * the current page, the search box text, the intent's types value and any filter values returned
 * by the filter screen. A successful reply either replaces the shared companyLists or appends to
 * it, depending on whether the pull-up footer is showing. Pull-down, the search icon and a
 * returned filter all reset page to 1; pull-up increments it. The adapter reads the same list
 * object the activity fills.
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
import com.evrovex.Entity.CompanyList;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WuLiuMingLuActivity extends BaseActivity {

    private ImageView img_back;
    private ImageView img_delete;
    private ImageView img_search;
    private EditText et_search_content;
    private PullToRefreshListView listview;
    private MyAdapter adapter;
    /**
     * One-based page number sent as currentPage; for example after two pull-ups from the first
     * load it is 3.
     */
    private int page = 1;
    /**
     * The adapter holds this same list object, so clearing or filling it here changes what the
     * adapter shows once notifyDataSetChanged runs.
     */
    private List<CompanyList> companyLists = new ArrayList<>();
    private String key;
    private String source;
    private TextView tv_shaixuan;
    private TextView tv_count;
    private LinearLayout ll_count;
    /**
     * Read from the launching intent (0 when absent), sent with every request and forwarded to the
     * filter screen.
     */
    private int types;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_cangyuan);
        BaseApplication.instance.addActivity(this);
        key = getIntent().getStringExtra("key");
        source = getIntent().getStringExtra("source");
        types = getIntent().getIntExtra("types", 0);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_delete = (ImageView) findViewById(R.id.img_delete);
        img_search = (ImageView) findViewById(R.id.img_search);
        et_search_content = (EditText) findViewById(R.id.et_search_content);
        et_search_content.setHint("请输入企业名称关键字");
        ll_count = (LinearLayout) findViewById(R.id.ll_count);
        tv_shaixuan = (TextView) findViewById(R.id.tv_shaixuan);
        tv_count = (TextView) findViewById(R.id.tv_count);
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        adapter = new MyAdapter(companyLists);
        listview.setAdapter(adapter);
        listview.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_no_data, null));
        // The list starts hidden with GONE; nothing in this class sets it back to visible.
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
                // The clear icon is visible only while the box holds at least one character.
                if (s.length() > 0) {
                    img_delete.setVisibility(View.VISIBLE);
                } else {
                    img_delete.setVisibility(View.GONE);
                }
            }
        });
        // Calling equals on the literal means a null source falls into the else branch.
        if ("Search".equals(source)) {
            isShowShaixuan = false;
        } else {
            isShowShaixuan = true;
        }
        if (!isShowShaixuan) {
            // Pre-fills the box with the key passed by the caller, so the first GetList searches
            // for it; key must be non-null on this path or length() below throws.
            et_search_content.setText(key);
            // Puts the cursor after the last character of the pre-filled key.
            et_search_content.setSelection(key.length());
        }
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from the first page; the reply then replaces the list because
                // the footer is not shown.
                page = 1;
                GetList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page; the reply is appended because the footer is
                // shown during this refresh.
                page++;
                GetList();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The pull-to-refresh list counts its header row as position 0, so tapping the
                // first company gives position 1 and data index 0.
                bundle.putString("CompanyName", companyLists.get(position - 1).getCompanyName());
                bundle.putString("CompanyLogo", companyLists.get(position - 1).getCompanyLogo());
                bundle.putInt("CompanyId", companyLists.get(position - 1).getUserId());
                openActivity(CompanyHomepageActivity.class, bundle);
            }
        });

        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search starts from page 1 using whatever is in the box now.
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
                // Request code 1 is the value onActivityResult checks before reading the filter
                // extras.
                startActivityForResult(new Intent(WuLiuMingLuActivity.this, FiltrateWuLiuMingLuActivity.class).putExtra("types", types), 1);
            }
        });
        // First load, page 1, with the pre-filled key if any and all filter fields at 0.
        GetList();
    }

    /**
     * Adapter over the list it is given; it keeps the reference rather than a copy of its own, so
     * the activity and adapter share one list.
     */
    class MyAdapter extends BaseAdapter {

        List<CompanyList> companyLists;

        public MyAdapter(List<CompanyList> companyLists) {
            this.companyLists = companyLists;
        }

        /**
         * Appends a fetched page to the shared list; callers must call notifyDataSetChanged
         * afterwards.
         */
        public void addLast(List<CompanyList> companyLists) {
            this.companyLists.addAll(companyLists);
        }

        @Override
        public int getCount() {
            return companyLists == null ? 0 : companyLists.size();
        }

        @Override
        public Object getItem(int position) {
            return companyLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates a row only when there is no recycled view; the lookups below run for
                // every row.
                convertView = LayoutInflater.from(WuLiuMingLuActivity.this).inflate(R.layout.item_wuliuminglu, null);
            }
            TextView tv_anme = (TextView) convertView.findViewById(R.id.tv_anme);
            TextView tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            TextView tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            tv_anme.setText(companyLists.get(position).getCompanyName());
            // Address is the region string followed directly by the detail address, with no
            // separator.
            tv_address.setText(companyLists.get(position).getNvc_address() + companyLists.get(position).getDetailAddress());
            // The phone number is shown only to logged-in users; others see a placeholder that
            // leads to login.
            if (BaseApplication.islogin) {
                tv_phone.setText(companyLists.get(position).getPhoneNumber());
            } else {
                tv_phone.setText("查看");
            }
            tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the phone when logged in does nothing here; when logged out it opens
                    // the login screen.
                    if (!BaseApplication.islogin) {
                        openActivity(SelectLoginActivity.class);
                    }
                }
            });
            return convertView;
        }
    }

    private boolean isShowShaixuan;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a filter screen that finished with RESULT_OK and sent data triggers a reload.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                // Each filter value falls back to 0 when the extra is missing.
                BusinessTypeFirst = data.getIntExtra("BusinessTypeFirst", 0);
                BusinessTypeSecond = data.getIntExtra("BusinessTypeSecond", 0);
                i_p_identifier = data.getIntExtra("i_p_identifier", 0);
                i_c_identifier = data.getIntExtra("i_c_identifier", 0);
                i_co_identifier = data.getIntExtra("i_co_identifier", 0);
                // Filters change the result set, so loading restarts at page 1.
                page = 1;
                GetList();
            }
        }
    }

    private void GetList() {
        // Re-enables pulling in both directions before every request.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("currentPage", page + "");
        map.put("pageSize", BaseApplication.pageSize);
        map.put("types", types + "");
        // The trimmed box text is the search key, so "  abc " is sent as "abc".
        map.put("key", et_search_content.getText().toString().trim());
        // Filter values go out as decimal strings, "0" when no filter was chosen.
        map.put("BusinessTypeSecond", BusinessTypeSecond + "");
        map.put("i_p_identifier", i_p_identifier + "");
        map.put("i_c_identifier", i_c_identifier + "");
        map.put("i_co_identifier", i_co_identifier + "");
        Xutils.getInstance().postNoToken(listview, "http://app.logistics.example/Home/GetUserInfo", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // On any reply other than success (IsSucess 1), the count and list stay as they
                // were.
                if (IsSucess == 1) {
                    // The count row is hidden when total is 0, otherwise it shows the server's
                    // total.
                    if (total == 0) {
                        ll_count.setVisibility(View.GONE);
                    } else {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText(total + "");
                    }
                    // An empty or null data string is treated as an empty JSON array, giving an
                    // empty page.
                    List<CompanyList> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, CompanyList.class);
                    // No footer means a first load, search or pull-down, so the page replaces the
                    // list; a shown footer means pull-up, so it is appended.
                    if (!listview.isFooterShown()) {
                        companyLists.clear();
                        companyLists.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // The refresh indicator is closed one second after the data is shown.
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
     * Filter values set by onActivityResult; all are 0 until a filter is returned.
     */
    private int BusinessTypeFirst;
    private int BusinessTypeSecond;
    private int i_p_identifier;
    private int i_c_identifier;
    private int i_co_identifier;
}
