/*
 * Shows a paged, searchable list of orders fetched from the broker order-list endpoint, with a
 * detail screen opened per row. newInstance packs the two strings into the fragment arguments,
 * onCreate reads them back, and onCreateView builds the views and listeners and loads page one.
 * Every search tap, pull-down or pull-up goes through GetOrderList, which either replaces or
 * appends to the orders list that MyAdapter renders. MyAdapter holds that same list instance, so
 * the adapter only needs notifyDataSetChanged after each change. Rows whose order has several
 * freight specifications use GridViewAdapter for a nested grid.
 */
package com.evrovex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.evrovex.DetailsActivity;
import com.evrovex.Entity.AppWaybillSpecificationsInfo;
import com.evrovex.Entity.Order;
import com.evrovex.R;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.Casting;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.MyGridView;
import com.evrovex.widget.SelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Compared with "1" throughout: that value picks the second search label, which company name a
     * row shows, and what the waybill button opens.
     */
    private String mParam1;
    /**
     * Sent unchanged as the orderState request parameter.
     */
    private String mParam2;
    private PullToRefreshListView listview;
    private TextView tv_Select;
    private EditText et_SearchContent;
    private ImageView img_Search;
    private LinearLayout ll_count;
    private TextView tv_count;
    /**
     * The same list object is handed to MyAdapter, so clearing or filling it here changes what the
     * adapter shows.
     */
    private List<Order> orders = new ArrayList<>();
    /**
     * One-based page index: reset to 1 by a search or pull-down, and incremented by a pull-up
     * before the request.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private MyAdapter adapter;
    /**
     * Options for the search-field dialog; the chosen text later decides which filter key
     * GetOrderList sends.
     */
    private List<String> selects = new ArrayList<>();

    /**
     * The framework recreates fragments through this no-argument constructor, which is why the
     * parameters travel in the arguments bundle.
     */
    public OrderFragment() {
        // Required empty public constructor
    }

    /**
     *
     * @param param1  用户类型
     * @param param2  订单状态
     * @return A new instance of fragment OrderFragment.
     */
    public static OrderFragment newInstance(String param1, String param2) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here are restored by the framework when the fragment is recreated, so
        // onCreate can read them back.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        listview = (PullToRefreshListView) view.findViewById(R.id.listview);
        // Both directions are enabled: pulling down reloads page one and pulling up loads the next
        // page.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.setVisibility(View.GONE);
        // Shown by the list in place of rows when the adapter reports zero items.
        listview.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_no_data, null));
        tv_Select = (TextView) view.findViewById(R.id.tv_Select);
        et_SearchContent = (EditText) view.findViewById(R.id.et_SearchContent);
        img_Search = (ImageView) view.findViewById(R.id.img_Search);
        ll_count = (LinearLayout) view.findViewById(R.id.ll_count);
        tv_count = (TextView) view.findViewById(R.id.tv_count);
        // Cleared first because onCreateView can run again on the same instance, which would
        // otherwise duplicate the options.
        selects.clear();
        selects.add("订单号");
        if (mParam1.equals("1")) {
            selects.add("承运方");
        } else {
            selects.add("发货方");
        }

        tv_Select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking an option only relabels tv_Select; the new filter takes effect on the
                // next search or refresh.
                final SelectDialog dialog = new SelectDialog(getActivity(), selects);
                dialog.onSelect(new SelectDialog.ICallback() {
                    @Override
                    public void showchoosee(String name) {
                        tv_Select.setText(name);
                        dialog.dismiss();
                    }
                });
            }
        });
        img_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search starts again at page one.
                currentPage = 1;
                GetOrderList();
            }
        });
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage = 1;
                GetOrderList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page advances before the request; the response is then appended because the
                // footer is showing.
                currentPage++;
                GetOrderList();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are shifted by one because the refreshable list puts its header at
                // position 0, so position 1 is orders[0].
                startActivity(new Intent(getContext(), DetailsActivity.class)
                        .putExtra("title", "订单号：" + orders.get(position - 1).getNvc_order_number())
                        .putExtra("id", orders.get(position - 1).getI_o_identifier()));
            }
        });

        adapter = new MyAdapter(orders);
        listview.setAdapter(adapter);

        // Loads the first page as soon as the views exist.
        GetOrderList();
        return view;
    }

    private void GetOrderList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userType", mParam1);
        map.put("userId", BaseApplication.UserId + "");
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        // The label text chooses the filter key; if it matches none of the three options, no text
        // filter is sent at all.
        if (tv_Select.getText().toString().equals("订单号")) {
            map.put("orderNumber", et_SearchContent.getText().toString().trim());
        } else if (tv_Select.getText().toString().equals("发货方") || tv_Select.getText().toString().equals("承运方")) {
            map.put("companyName", et_SearchContent.getText().toString().trim());
        }
        map.put("orderState", mParam2);
        // The request carries the page, page size, user id and filter; the callback below handles
        // both replacing and appending.
        Xutils.getInstance().postNoToken(listview, "http://www.broker-api.example/TrackBrokerApp/GetOrderList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Only a response with IsSucess equal to 1 updates the list; any other value
                // leaves the rows as they are.
                if (IsSucess == 1) {
                    // A non-empty message is shown as the count text, and an empty one hides the
                    // count bar.
                    if (TextUtils.isEmpty(message)) {
                        ll_count.setVisibility(View.GONE);
                    } else {
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText(message);
                    }
                    // Missing data is parsed as an empty array, so an empty page clears the list
                    // instead of failing.
                    List<Order> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, Order.class);
                    // No footer showing means a search or pull-down, so page one replaces the
                    // whole list; a visible footer means a pull-up, so the page is appended.
                    if (!listview.isFooterShown()) {
                        orders.clear();
                        orders.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // The refresh indicator is closed one second later through the list's
                        // message queue.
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
     * Binds each order to a row; its list is the fragment's orders list, not a copy.
     */
    class MyAdapter extends BaseAdapter {
        List<Order> orders;

        public MyAdapter(List<Order> orders) {
            this.orders = orders;
        }

        @Override
        public int getCount() {
            return orders == null ? 0 : orders.size();
        }

        /**
         * Appends to the shared list, so the fragment's orders grows as well.
         */
        public void addLast(List<Order> orders) {
            this.orders.addAll(orders);
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A new row is inflated only when no recycled view is passed in; otherwise every
                // field below is overwritten.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_orders, null);
            }
            TextView tv_Waybill = (TextView) convertView.findViewById(R.id.tv_Waybill);
            TextView tv_CompanyName = (TextView) convertView.findViewById(R.id.tv_CompanyName);
            TextView tv_GoodsName = (TextView) convertView.findViewById(R.id.tv_GoodsName);
            TextView tv_Weight_volume = (TextView) convertView.findViewById(R.id.tv_Weight_volume);
            TextView tv_OrderNumber = (TextView) convertView.findViewById(R.id.tv_OrderNumber);
            TextView tv_Send_time = (TextView) convertView.findViewById(R.id.tv_Send_time);
            TextView tv_FreightUnit = (TextView) convertView.findViewById(R.id.tv_FreightUnit);
            MyGridView gridViewMain = (MyGridView) convertView.findViewById(R.id.gridViewMain);
            // a recycled row must not keep another order's freight
            tv_FreightUnit.setText("");
            gridViewMain.setAdapter(null);
            // User type "1" shows the carrier name and relabels the waybill button; other types
            // show the sender name.
            if (mParam1.equals("1")) {
                tv_Waybill.setText("查看运输计划");
                tv_CompanyName.setText(orders.get(position).getNvc_carrier_name());
            } else {
                tv_CompanyName.setText(orders.get(position).getNvc_sender_name());
            }
            tv_GoodsName.setText(orders.get(position).getNvc_goods_name());
            // Concatenates the number with the unit string from Casting.getUnit, e.g. 12.5 and
            // unit U give "12.5U".
            tv_Weight_volume.setText(orders.get(position).getD_weight_volume() + Casting.getUnit(orders.get(position).getI_wvu_identifier()));
            tv_OrderNumber.setText(orders.get(position).getNvc_order_number());
            tv_Send_time.setText(orders.get(position).getNvc_send_time());

            tv_Waybill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type "1" passes the single order id; other types pass "ids" as the order id
                    // and contract trade order joined by a comma, e.g. 15 and 42 give "15,42".
                    if (mParam1.equals("1")) {
                        startActivity(new Intent(getContext(), DetailsActivity.class)
                                .putExtra("title", "运输计划")
                                .putExtra("id", orders.get(position).getI_o_identifier()));
                    } else {
                        startActivity(new Intent(getContext(), DetailsActivity.class)
                                .putExtra("title", "运单")
                                .putExtra("ids", orders.get(position).getI_o_identifier()+","+orders.get(position).getI_contract_trade_order()));
                    }
                }
            });
            // Publication type 2 takes freight from the specification list: none shows "- -",
            // exactly one is shown as freight plus unit text, and more than one fills the nested
            // grid.
            if (orders.get(position).getI_publication_type() == 2) {
                if (orders.get(position).getAppWaybillSpecificationsInfo() == null || orders.get(position).getAppWaybillSpecificationsInfo().size() <= 0) {
                    tv_FreightUnit.setText("- -");
                } else {
                    if (orders.get(position).getAppWaybillSpecificationsInfo().size() > 1) {
                        gridViewMain.setAdapter(new GridViewAdapter(orders.get(position).getAppWaybillSpecificationsInfo()));
                    } else {
                        tv_FreightUnit.setText(orders.get(position).getAppWaybillSpecificationsInfo().get(0).getD_freight() + orders.get(position).getAppWaybillSpecificationsInfo().get(0).getNvc_freight_unit());
                    }
                }
            } else {
                // All other publication types show the order's own freight-unit string.
                tv_FreightUnit.setText(orders.get(position).getFreightUnit());
            }
            return convertView;
        }
    }

    /**
     * Supplies the nested grid with one cell per freight specification of a single order.
     */
    class GridViewAdapter extends BaseAdapter {
        private List<AppWaybillSpecificationsInfo> appWaybillSpecificationsInfos = new ArrayList<>();

        public GridViewAdapter(List<AppWaybillSpecificationsInfo> appWaybillSpecificationsInfos) {
            this.appWaybillSpecificationsInfos = appWaybillSpecificationsInfos;
        }

        @Override
        public int getCount() {
            return appWaybillSpecificationsInfos == null ? 0 : appWaybillSpecificationsInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return appWaybillSpecificationsInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh cell is inflated on every call; convertView is not reused.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_gridview, parent, false);
            TextView tv_unit = (TextView) view.findViewById(R.id.tv_unit);
            TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
            tv_unit.setText(appWaybillSpecificationsInfos.get(position).getNvc_specifications() + ":");
            // The value is freight followed by its unit, e.g. 80.0 and unit U give "80.0U".
            tv_value.setText(appWaybillSpecificationsInfos.get(position).getD_freight() + appWaybillSpecificationsInfos.get(position).getNvc_freight_unit());
            return view;
        }
    }
}
