/*
 * Shows a pull-to-refresh list of records fetched for the signed-in driver, and lets the driver
 * confirm a loading action on any row. The sign of the global BaseApplication.i_tp_identifier
 * picks the mode, both when the view is built and on every refresh. A positive value uses
 * LoadVehicleList with ForloadingAdapter; any other value uses GetOrderDetail with
 * OrderDetailAdapter, and each mode has its own page counter. When a response arrives, a shown
 * footer means pull-up, so items are appended; otherwise the list is replaced. LoadVehicle posts
 * the action after a confirm dialog and reloads page 1 on success, and receive reloads page 1 when
 * a matching EventBus string arrives.
 */
package com.evrovex.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovex.Entity.Forloading;
import com.evrovex.Entity.OrderDetail;
import com.evrovex.R;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Timber;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ForloadingFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private PullToRefreshListView listview;
    /**
     * One-based page sent as currentPage by LoadVehicleList; page2 plays the same role for
     * GetOrderDetail, so switching mode never disturbs the other counter.
     */
    private int page = 1;
    private int page2 = 1;
    /**
     * These are the same list objects the adapters hold, so clear, addAll and addLast here change
     * what the adapter shows once notifyDataSetChanged runs.
     */
    private List<Forloading> forloadings = new ArrayList<>();
    private List<OrderDetail> orderDetails = new ArrayList<>();
    private ForloadingAdapter forloadingAdapter;
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Holds the last message from a successful response in each mode. Every row hides its loading
     * button when this equals "existWayBill", so it applies to the whole list rather than to one
     * row. It starts empty, so buttons show until a response says otherwise.
     */
    private String LoadVehicleListmessage = "";
    private String GetOrderDetailmessage = "";

    /**
     * Packs both strings into the argument bundle so they survive the fragment being recreated;
     * onCreate reads them back.
     */
    public static ForloadingFragment newInstance(String param1, String param2) {
        ForloadingFragment fragment = new ForloadingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this public no-argument constructor, so values
     * must travel through newInstance and the arguments, not constructor parameters.
     */
    public ForloadingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // EventBus rejects registering the same subscriber twice, so this must stay paired with
        // the unregister in onDestroyView, which runs before any later onCreateView.
        EventBus.getDefault().register(this);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        listview = (PullToRefreshListView) view.findViewById(R.id.listview);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which fetches the next page.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        listview.setVisibility(View.GONE);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The mode is checked again on each gesture, so the page counter and request
                // always match the adapter created below only while i_tp_identifier keeps the same
                // sign.
                if (BaseApplication.i_tp_identifier > 0) {
                    page = 1;
                    LoadVehicleList();
                } else {
                    page2 = 1;
                    GetOrderDetail();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (BaseApplication.i_tp_identifier > 0) {
                    // The counter is raised before the request. For example, after the first load
                    // with page 1, one pull-up sends currentPage 2 and the response is appended.
                    page++;
                    LoadVehicleList();
                } else {
                    page2++;
                    GetOrderDetail();
                }
            }
        });
        // Only the adapter for the current mode is created and the other field stays null. The
        // response callbacks call notifyDataSetChanged on the adapter of whichever mode made the
        // request, which relies on the mode staying fixed for the life of this view.
        if (BaseApplication.i_tp_identifier > 0) {
            forloadingAdapter = new ForloadingAdapter(forloadings);
            listview.setAdapter(forloadingAdapter);
            LoadVehicleList();
        } else {
            orderDetailAdapter = new OrderDetailAdapter(orderDetails);
            listview.setAdapter(orderDetailAdapter);
            GetOrderDetail();
        }

        return view;
    }

    /**
     * 请求数据
     */
    private void LoadVehicleList() {
        // Form fields are the global user id as driverId, the current page and the configured page
        // size, all sent as strings.
        Map<String, String> map = new HashMap<>();
        map.put("driverId", BaseApplication.UserId + "");
        map.put("currentPage", page + "");
        map.put("pageSize", BaseApplication.pageSize);
        Xutils.getInstance().postNoToken(listview, "http://www.freight.example/TrackBrokerApp/LoadVehicleList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Only a status of 1 touches the list; any other status leaves the current items
                // and message as they were.
                if (IsSucess == 1) {
                    // Null or empty data becomes an empty JSON array, so parseArray returns an
                    // empty list. On a pull-down this clears the list instead of failing.
                    if (TextUtils.isEmpty(data)) {
                        data = "[]";
                    }
                    // Stored before the adapter is notified, so the rows redrawn below already see
                    // the new message.
                    LoadVehicleListmessage = message;
                    List<Forloading> lists = JSON.parseArray(data, Forloading.class);
                    // The footer is shown only during a pull-up. A pull-down or the first load
                    // from onCreateView therefore replaces the list, and a pull-up appends to it.
                    if (!listview.isFooterShown()) {
                        forloadings.clear();
                        forloadings.addAll(lists);
                        forloadingAdapter.notifyDataSetChanged();
                        // Completing the refresh 1000 ms later keeps the indicator visible for at
                        // least a second after the data arrives.
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listview.onRefreshComplete();
                            }
                        }, 1000);
                    } else {
                        // addLast appends to the shared list; the notify call that follows is
                        // still needed for the rows to redraw.
                        forloadingAdapter.addLast(lists);
                        forloadingAdapter.notifyDataSetChanged();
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
     * 请求数据
     */
    private void GetOrderDetail() {
        // Same flow as LoadVehicleList, but with page2, the order-detail endpoint, the OrderDetail
        // type and GetOrderDetailmessage.
        Map<String, String> map = new HashMap<>();
        map.put("driverId", BaseApplication.UserId + "");
        map.put("currentPage", page2 + "");
        map.put("pageSize", BaseApplication.pageSize);
        Xutils.getInstance().postNoToken(listview, "http://www.freight.example/TrackBrokerApp/GetOrderDetail", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    // Empty data is parsed as an empty list, so a pull-down with no results
                    // empties the list.
                    if (TextUtils.isEmpty(data)) {
                        data = "[]";
                    }
                    GetOrderDetailmessage = message;
                    List<OrderDetail> lists = JSON.parseArray(data, OrderDetail.class);
                    // No footer means a pull-down or the first load, so the page replaces the
                    // list; with the footer shown, the page is appended.
                    if (!listview.isFooterShown()) {
                        orderDetails.clear();
                        orderDetails.addAll(lists);
                        orderDetailAdapter.notifyDataSetChanged();
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listview.onRefreshComplete();
                            }
                        }, 1000);
                    } else {
                        orderDetailAdapter.addLast(lists);
                        orderDetailAdapter.notifyDataSetChanged();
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
     * EventBus delivers every String posted on the default bus to this method, on the poster's
     * thread by default. Only the exact literal below triggers a reload; any other string is only
     * logged.
     */
    @Subscribe
    public void receive(String s) {
        Timber.d("DoneFragment_s:" + s);
        // A matching event resets the counter of the current mode and reloads page 1, the same as
        // a pull-down.
        if ("卸车成功".equals(s)) {
            if (BaseApplication.i_tp_identifier > 0) {
                page = 1;
                LoadVehicleList();
            } else {
                page2 = 1;
                GetOrderDetail();
            }
        }
    }

    /**
     * Binds Forloading items to the adapter_forloading row layout. Its list is the fragment's
     * forloadings object itself, not a copy.
     */
    class ForloadingAdapter extends BaseAdapter {
        List<Forloading> forloadings;

        public ForloadingAdapter(List<Forloading> forloadings) {
            this.forloadings = forloadings;
        }

        /**
         * Appends to the shared list without notifying; the caller must call notifyDataSetChanged.
         */
        public void addLast(List<Forloading> forloadings) {
            this.forloadings.addAll(forloadings);
        }

        @Override
        public int getCount() {
            return forloadings == null ? 0 : forloadings.size();
        }

        @Override
        public Object getItem(int position) {
            return forloadings.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, but the child views are looked up again on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_forloading, null);
            }
            TextView tv_OrderNumber = (TextView) convertView.findViewById(R.id.tv_OrderNumber);
            TextView tv_Transport_plan_number = (TextView) convertView.findViewById(R.id.tv_Transport_plan_number);
            TextView tv_Bill_of_lading = (TextView) convertView.findViewById(R.id.tv_Bill_of_lading);
            TextView tv_GoodsName = (TextView) convertView.findViewById(R.id.tv_GoodsName);
            TextView tv_Packaging = (TextView) convertView.findViewById(R.id.tv_Packaging);
            TextView tv_Origin = (TextView) convertView.findViewById(R.id.tv_Origin);
            TextView tv_Destination = (TextView) convertView.findViewById(R.id.tv_Destination);
            TextView tv_Operating_company = (TextView) convertView.findViewById(R.id.tv_Operating_company);
            TextView tv_Truck_loading = (TextView) convertView.findViewById(R.id.tv_Truck_loading);

            tv_OrderNumber.setText(forloadings.get(position).getNvc_order_number());
            tv_Transport_plan_number.setText(forloadings.get(position).getNvc_transport_plan_number());
            tv_Bill_of_lading.setText(forloadings.get(position).getNvc_lading_bill_number());
            tv_GoodsName.setText(forloadings.get(position).getNvc_goods_name());
            tv_Packaging.setText(forloadings.get(position).getNvc_package());
            tv_Origin.setText(forloadings.get(position).getNvc_supply_originatingaddress());
            tv_Destination.setText(forloadings.get(position).getNvc_supply_destinationaddress());
            tv_Operating_company.setText(forloadings.get(position).getNvc_operating_company());
            // 装车
            tv_Truck_loading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the order id and the item's own transport id as strings, plus the
                    // publication type, so LoadVehicle includes transportId in its request.
                    LoadVehicle(forloadings.get(position).getI_o_identifier() + "",
                                forloadings.get(position).getI_tp_identifier() + "", forloadings.get(position).getI_publication_type());
                }
            });
            // Uses the list-wide message, so all rows show or hide the button together.
            if ("existWayBill".equals(LoadVehicleListmessage)) {
                tv_Truck_loading.setVisibility(View.GONE);
            } else {
                tv_Truck_loading.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    /**
     * Uses the same adapter_forloading layout as ForloadingAdapter but sets only four of its text
     * fields; the rest keep whatever text the layout defines.
     */
    class OrderDetailAdapter extends BaseAdapter {
        List<OrderDetail> orderDetails;

        public OrderDetailAdapter(List<OrderDetail> orderDetails) {
            this.orderDetails = orderDetails;
        }

        public void addLast(List<OrderDetail> messages) {
            this.orderDetails.addAll(messages);
        }

        @Override
        public int getCount() {
            return orderDetails == null ? 0 : orderDetails.size();
        }

        @Override
        public Object getItem(int position) {
            return orderDetails.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_forloading, null);
            }
            TextView tv_OrderNumber = (TextView) convertView.findViewById(R.id.tv_OrderNumber);
            TextView tv_Transport_plan_number = (TextView) convertView.findViewById(R.id.tv_Transport_plan_number);
            TextView tv_Bill_of_lading = (TextView) convertView.findViewById(R.id.tv_Bill_of_lading);
            TextView tv_GoodsName = (TextView) convertView.findViewById(R.id.tv_GoodsName);
            TextView tv_Packaging = (TextView) convertView.findViewById(R.id.tv_Packaging);
            TextView tv_Origin = (TextView) convertView.findViewById(R.id.tv_Origin);
            TextView tv_Destination = (TextView) convertView.findViewById(R.id.tv_Destination);
            TextView tv_Operating_company = (TextView) convertView.findViewById(R.id.tv_Operating_company);
            TextView tv_Truck_loading = (TextView) convertView.findViewById(R.id.tv_Truck_loading);

            tv_OrderNumber.setText(orderDetails.get(position).getNvc_order_number());
            tv_GoodsName.setText(orderDetails.get(position).getNvc_goods_name());
            tv_Origin.setText(orderDetails.get(position).getNvc_supply_originatingaddress());
            tv_Destination.setText(orderDetails.get(position).getNvc_supply_destinationaddress());
            // 装车
            tv_Truck_loading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes an empty transport id, which makes LoadVehicle leave that parameter
                    // out of its request.
                    LoadVehicle(orderDetails.get(position).getI_o_identifier() + "", "", orderDetails.get(position).getI_publication_type());
                }
            });
            if ("existWayBill".equals(GetOrderDetailmessage)) {
                tv_Truck_loading.setVisibility(View.GONE);
            } else {
                tv_Truck_loading.setVisibility(View.VISIBLE);
            }

            return convertView;
        }
    }


    /**
     * Shows a confirm dialog, and the request is sent only from its positive button. The negative
     * button has a null listener, so it just closes the dialog.
     */
    private void LoadVehicle(final String orderId, final String transportId, final int publicationType) {
        new AlertDialog.Builder(getContext()).setTitle("提示")
                .setMessage("请确认是否装车？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress dialog is closed by onError, onCancelled and onFinished.
                        // xUtils calls onFinished after success as well, so it also closes on
                        // every success path.
                        final ProgressDialog dlg = new ProgressDialog(getActivity());
                        dlg.setMessage("装车中...");
                        dlg.show();
                        RequestParams params = new RequestParams("http://www.freight.example/TrackBrokerApp/LoadVehicle");
                        params.addBodyParameter("orderId", orderId);
                        params.addBodyParameter("driverId", BaseApplication.UserId + "");
                        params.addBodyParameter("publicationType", publicationType + "");
                        // transportId is sent only when it is non-empty, which is the case for
                        // ForloadingAdapter rows and never for OrderDetailAdapter rows.
                        if (!TextUtils.isEmpty(transportId)) {
                            params.addBodyParameter("transportId", transportId);
                        }
                        x.http().post(params, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    Timber.d(result);
                                    // The body must be a JSON object with IsSucess, message and
                                    // data keys. Only IsSucess is acted on here.
                                    int IsSucess = JSON.parseObject(result).getIntValue("IsSucess");
                                    String msg = JSON.parseObject(result).getString("message");
                                    String data = JSON.parseObject(result).getString("data");
                                    // On status 1 the code posts a string on EventBus for other
                                    // subscribers, shows a toast and reloads page 1 of the current
                                    // mode. Any other status only logs the body and closes the
                                    // progress dialog through onFinished.
                                    if (IsSucess == 1) {
                                        EventBus.getDefault().post("装车成功");
                                        CustomToast.showToast("装车成功");
                                        if (BaseApplication.i_tp_identifier > 0) {
                                            page = 1;
                                            LoadVehicleList();
                                        } else {
                                            page2 = 1;
                                            GetOrderDetail();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                // This is the only path that tells the user about a failure;
                                // cancellation closes the dialog silently.
                                CustomToast.showToast("连接服务器失败");
                                if (dlg != null && dlg.isShowing())
                                    dlg.dismiss();
                            }

                            @Override
                            public void onCancelled(CancelledException cex) {
                                if (dlg != null && dlg.isShowing())
                                    dlg.dismiss();
                            }

                            @Override
                            public void onFinished() {
                                if (dlg != null && dlg.isShowing())
                                    dlg.dismiss();
                            }
                        });
                    }
                }).setNegativeButton("取消", null).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops receive from running against a destroyed view and allows the
        // next onCreateView to register again.
        EventBus.getDefault().unregister(this);
    }
}
