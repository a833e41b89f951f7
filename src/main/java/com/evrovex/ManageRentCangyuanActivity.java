/*
 * Shows the current user's leased warehouse listings in a pull-to-refresh list that is loaded page
 * by page from the server. Tapping a row opens its details, long-pressing offers delete or edit,
 * and the title-bar button opens the publish screen. The activity and MyAdapter share one
 * chuzucangyuans list by reference, so GetList and DelWarehouse change that list and then notify
 * the adapter. The page field drives paging: pull-down resets it to 1 and replaces the rows, while
 * pull-up increments it and appends.
 */
package com.evrovex;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovex.Entity.Chuzucangyuan;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageRentCangyuanActivity extends BaseActivity {
    private PullToRefreshListView listview;
    /**
     * Backing rows for the list; this same instance is handed to MyAdapter, so clearing or adding
     * here changes what the adapter shows.
     */
    private List<Chuzucangyuan> chuzucangyuans = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Sent as currentPage; starts at 1, set back to 1 on pull-down and incremented on pull-up.
     */
    private int page = 1;

    /**
     * Shown only when the server reports a non-zero total, which tv_count then displays.
     */
    private LinearLayout ll_count;
    private TextView tv_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_goods);
        // initView must run before GetList, because GetList uses listview and the adapter created
        // there.
        initView();
        GetList();
    }

    @Override
    protected void initView() {
        super.initView();
        // tv_submit and tv_title are set up by BaseActivity's initView, which is called just
        // above.
        tv_submit.setVisibility(View.VISIBLE);
        tv_submit.setText("发布");
        tv_title.setText("仓储资源管理");


        ll_count = (LinearLayout) findViewById(R.id.ll_count);
        tv_count = (TextView) findViewById(R.id.tv_count);

        listview = (PullToRefreshListView) findViewById(R.id.listview);
        adapter = new MyAdapter(chuzucangyuans);
        listview.setAdapter(adapter);
        // The list shows this view instead of rows whenever the adapter's count is 0.
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        listview.setVisibility(View.GONE);

        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restart from the first page; GetList replaces the rows because no footer is
                // showing on a pull-down.
                page = 1;
                GetList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Ask for the next page; GetList appends because the footer is showing, e.g. after
                // page 1, a pull-up sends currentPage=2 and adds its rows below.
                page++;
                GetList();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The refreshable list has a header row at position 0, so the data index is
                // position minus 1: tapping the first row gives 1, which reads index 0. isMy tells
                // the detail screen that this is the owner's own listing.
                bundle.putInt("id", chuzucangyuans.get(position - 1).getI_wr_identifier());
                bundle.putBoolean("isMy", true);
                bundle.putString("title", "出租仓源详情");
                openActivity(DetailsActivity.class, bundle);
            }
        });

        // Registered on the inner ListView, whose positions still include the header, so the index
        // is shifted the same way.
        listview.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ShowDialog(position - 1);
                return true;
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAdd", true);
                openActivity(PublishedWarehouseSourcesActivity.class, bundle);
                // The publish screen opens in add mode and this screen finishes, so leaving the
                // publish screen does not return here.
                finish();
            }
        });
    }

    /**
     * Builds a dialog with delete and edit actions for an already shifted data index. The dialog
     * is shown first and its window content replaced at the end with the inflated layout, so the
     * default dialog body is not used.
     */
    private void ShowDialog(final int position) {
        final AlertDialog cancleDialog = new AlertDialog.Builder(this).create();
        cancleDialog.setCancelable(true);//设置此dialog是否可以用返回键取消(true可以，false不可以)
        cancleDialog.setCanceledOnTouchOutside(false);//设置触摸dialog外部是否消失(true消失，false不消失)
        cancleDialog.show();

        Window window = cancleDialog.getWindow();
        // Colour 0 is fully transparent, so only the inflated layout's own drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        View view = LayoutInflater.from(this).inflate(R.layout.view_contact_dialog, null);

        ImageView img_delete = (ImageView) view.findViewById(R.id.img_delete);
        ImageView img_edit = (ImageView) view.findViewById(R.id.img_edit);
        ImageView img_putaway = (ImageView) view.findViewById(R.id.img_putaway);

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss before acting, so the dialog is gone before the request or the next
                // screen.
                if (cancleDialog != null && cancleDialog.isShowing()) {
                    cancleDialog.dismiss();
                }

                // Passes both the server id, for the request, and the local index, used to remove
                // the row on success.
                DelWarehouse(chuzucangyuans.get(position).getI_wr_identifier(), position);
            }
        });

        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancleDialog != null && cancleDialog.isShowing()) {
                    cancleDialog.dismiss();
                }

                Bundle bundle = new Bundle();
                bundle.putInt("resourceid", chuzucangyuans.get(position).getI_wr_identifier());
                bundle.putBoolean("isEdit", true);
                // Edit mode carries the resource id; unlike publishing, this screen stays open
                // behind the editor.
                openActivity(PublishedWarehouseSourcesActivity.class, bundle);

            }
        });

        window.setContentView(view);
    }

    /**
     * Posts a single id to the delete endpoint and toasts the server's message in every case. On
     * success (IsSucess == 1) it removes the row at position from the local list and refreshes the
     * adapter instead of reloading from the server.
     */
    private void DelWarehouse(int ids, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("ids", ids + "");

        Xutils.getInstance().postNoToken("http://app.cargo.example/Trade/DelWarehouse", map, new Xutils.XCallBack() {

            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                CustomToast.showToast(message);
                if (IsSucess == 1) {
                    chuzucangyuans.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Requests the current page for the logged-in user. Mode BOTH is set again on every call so
     * both pull directions stay enabled. On success it shows the total, parses the rows, and
     * either replaces or appends them depending on whether the footer is showing.
     */
    private void GetList() {
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("currentPage", page + "");
        map.put("pageSize", BaseApplication.pageSize);
        map.put("UserId", BaseApplication.UserId + "");

        Xutils.getInstance().postNoToken(listview, "http://app.cargo.example/Resources/GetLeaseWarehouseSourceList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {

                if (IsSucess == 1) {
                    // A total of 0 hides the count row; otherwise it shows the total, e.g. 23
                    // listings shows "23".
                    if (total == 0) {
                        ll_count.setVisibility(View.GONE);
                    } else {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText("" + total);
                    }
                    // Empty or null data is turned into "[]", so the parse always works on a JSON
                    // array.
                    List<Chuzucangyuan> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, Chuzucangyuan.class);
                    if (lists.size() < 10) {
                    }
                    // No footer means a pull-down or the first load from onCreate, so the rows
                    // replace the list; a footer means a pull-up, so they are appended.
                    if (!listview.isFooterShown()) {
                        chuzucangyuans.clear();
                        chuzucangyuans.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // The refresh indicator stays for one second after the data is shown
                        // before it is closed.
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listview.onRefreshComplete();
                            }
                        }, 1000);
                    } else {
                        // addLast appends to the shared list, so chuzucangyuans in the activity
                        // grows as well.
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
     * Binds the shared list to rows of item_chuzucangyuan; it holds the list by reference, and
     * getItemId is just the position.
     */
    class MyAdapter extends BaseAdapter {
        List<Chuzucangyuan> chuzucangyuans;

        public MyAdapter(List<Chuzucangyuan> chuzucangyuans) {
            this.chuzucangyuans = chuzucangyuans;
        }

        /**
         * Appends to the same list the activity holds, without making a copy.
         */
        public void addLast(List<Chuzucangyuan> chuzucangyuans) {
            this.chuzucangyuans.addAll(chuzucangyuans);
        }

        @Override
        public int getCount() {
            return chuzucangyuans == null ? 0 : chuzucangyuans.size();
        }

        @Override
        public Object getItem(int position) {
            return chuzucangyuans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                // A recycled convertView is reused; its child views are looked up again on every
                // call.
                convertView = LayoutInflater.from(ManageRentCangyuanActivity.this).inflate(R.layout.item_chuzucangyuan, null);
            }
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            TextView tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            TextView tv_contact = (TextView) convertView.findViewById(R.id.tv_contact);
            TextView tv_dijiaoxuqiu = (TextView) convertView.findViewById(R.id.tv_dijiaoxuqiu);

            tv_name.setText(chuzucangyuans.get(position).getNvc_title());
            tv_type.setText(chuzucangyuans.get(position).getNvc_storage_type());

            // A rent of 0 is shown as 电议 instead of a number; otherwise a rent of 2.5 is shown as
            // "2.5元/天/平米".
            if (chuzucangyuans.get(position).getD_rent() == 0) {
                tv_price.setText("电议");
            } else {
                tv_price.setText("" + chuzucangyuans.get(position).getD_rent() + "元/天/平米");
            }


            // The leading "" forces string concatenation; province, city and county are joined
            // with no separator.
            tv_address.setText("" + chuzucangyuans.get(position).getNvc_province() + chuzucangyuans.get(position).getNvc_city_name() + chuzucangyuans.get(position).getNvc_county_name());
            tv_contact.setText(chuzucangyuans.get(position).getNvc_contact_phone());

            // The 地脚需求 field is always hidden in this list.
            tv_dijiaoxuqiu.setVisibility(View.GONE);
            return convertView;
        }
    }

}
