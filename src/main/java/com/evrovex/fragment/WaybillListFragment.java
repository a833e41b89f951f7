/*
 * Shows a paged, pull-to-refresh list of waybills fetched from a remote endpoint, and each row can
 * open a map for its vehicle. onCreateView wires the widgets and triggers the first load. Pulling
 * down or tapping search resets currentPage to 1, pulling up increments it, and every path goes
 * through GetTradeWaybillList. The response callback either replaces or appends to the waybills
 * list, which the fragment and MyAdapter share by reference, then notifies the adapter. Each
 * request is scoped either by an order taken from param1 or by a transport id in param2.
 */
package com.evrovex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovex.Entity.Waybill;
import com.evrovex.MapActivity;
import com.evrovex.R;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.SelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WaybillListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    private PullToRefreshListView listview;
    /**
     * The same list instance is handed to MyAdapter, so clearing or filling it here changes what
     * the adapter shows.
     */
    private List<Waybill>waybills = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * One-based page index sent with each request; it is reset to 1 for a fresh query and
     * incremented before a load-more.
     */
    private int currentPage=1;
    private int pageSize=10;

    private TextView tv_Select;
    private EditText et_SearchContent;
    private ImageView img_Search;
    private List<String>selects = new ArrayList<>();

    /**
     * param1 is read as "orderId,orderType" when param2 is empty; otherwise param2 is used as a
     * transport id.
     */
    public static WaybillListFragment newInstance(String param1, String param2) {
        WaybillListFragment fragment = new WaybillListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public WaybillListFragment() {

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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_waybill_list, container, false);
        listview = (PullToRefreshListView)view. findViewById(R.id.listview);
        // BOTH enables the pull-down gesture (reload from page 1) and the pull-up gesture (next
        // page), both handled by the refresh listener below.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.setVisibility(View.GONE);
        listview.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_no_data,null));
        tv_Select=(TextView)view.findViewById(R.id.tv_Select);
        et_SearchContent=(EditText)view.findViewById(R.id.et_SearchContent);
        img_Search=(ImageView)view.findViewById(R.id.img_Search);


        // Cleared first because onCreateView can run again when the view is recreated, which would
        // otherwise duplicate the three options.
        selects.clear();
        selects.add("运单号");
        selects.add("车牌号");
        selects.add("司机姓名");

        tv_Select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen option replaces the label text and then closes the dialog.
                SelectDialog dialog=new SelectDialog(getActivity(),selects);
                dialog.onSelect(new SelectDialog.ICallback() {
                    @Override
                    public void showchoosee(String type) {
                        tv_Select.setText(type);
                        dialog.dismiss();
                    }
                });
            }
        });
        img_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new search starts again from the first page of results for the current
                // keywords.
                currentPage = 1 ;
                GetTradeWaybillList();
            }
        });

        adapter = new MyAdapter(waybills);
        listview.setAdapter(adapter);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage = 1;
                GetTradeWaybillList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the call, and the callback appends because the
                // footer is showing during a pull-up.
                currentPage++;
                GetTradeWaybillList();
            }
        });
        GetTradeWaybillList();
        return view;
    }

    /**
     * Builds form parameters from the current page, the page size and the trimmed search text,
     * then posts them. When mParam2 is empty, mParam1 must contain a comma: "123,2" gives orderId
     * "123" and orderType "2", and a value with no comma throws ArrayIndexOutOfBoundsException at
     * index 1. A non-empty mParam2 is sent as transportId instead.
     */
    private void GetTradeWaybillList(){
        HashMap<String ,String>map = new HashMap<>();
        map.put("currentPage",""+currentPage);
        map.put("pageSize",""+pageSize);
        map.put("keyWords",et_SearchContent.getText().toString().trim());
        if (TextUtils.isEmpty(mParam2)){
            map.put("orderType",mParam1.split(",")[1]);
            map.put("orderId",mParam1.split(",")[0]);
        }else{
            map.put("transportId",mParam2);
        }

        Xutils.getInstance().postNoToken(listview,"http://broker.example/TrackBrokerApp/GetTradeWaybillList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if(IsSucess==1){
                    // Empty or null data is parsed as "[]", giving an empty list rather than null.
                    // When IsSucess is not 1 nothing here runs, so the list and the refresh state
                    // stay untouched.
                    List<Waybill> lists = JSON.parseArray(TextUtils.isEmpty(data)?"[]":data,Waybill.class);
                    // A visible footer means a pull-up load-more is in progress, so the results
                    // are appended; otherwise the whole list is replaced.
                    if(!listview.isFooterShown()){
                        waybills.clear();
                        waybills.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // Ends the refresh animation after a 1000 ms delay.
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listview.onRefreshComplete();
                            }
                        }, 1000);
                    }else{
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
     * Adapter over the list passed in. For the fragment this is the same reference as its own
     * list, so changes made there appear after notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter{
        List<Waybill>waybills;
        public MyAdapter(List<Waybill>waybills){
            this.waybills = waybills;
        }

        public void addLast(List<Waybill> waybills) {
            this.waybills.addAll(waybills);
        }

        @Override
        public int getCount() {
            return waybills==null ? 0 : waybills.size();
        }
        @Override
        public Object getItem(int position) {
            return waybills.get(position);
        }
        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across reloads.
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            //复用convertView
            if (convertView == null) {
                // A row is inflated only when no recycled view is offered, and its child views are
                // looked up again on every bind.
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.adapter_waybills, null);
            }
            TextView tv_OrderNumber = (TextView) convertView.findViewById(R.id.tv_OrderNumber);
            TextView tv_Driver = (TextView) convertView.findViewById(R.id.tv_Driver);
            TextView tv_CarNumber = (TextView) convertView.findViewById(R.id.tv_CarNumber);
            TextView tv_TEL = (TextView) convertView.findViewById(R.id.tv_TEL);
            TextView tv_Location = (TextView) convertView.findViewById(R.id.tv_Location);
            tv_OrderNumber.setText(waybills.get(position).getNvc_order_number());
            tv_Driver.setText(waybills.get(position).getNvc_driver_name());
            tv_CarNumber.setText(waybills.get(position).getNvc_car_plate_number());
            tv_TEL.setText(waybills.get(position).getNvc_phone());
            // The listener is replaced on every bind so that a recycled row captures its current
            // position. A tap opens MapActivity with that waybill's plate number under the key
            // "plateNumber".
            tv_Location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), MapActivity.class).putExtra("plateNumber",waybills.get(position).getNvc_car_plate_number()));
                }
            });
            return convertView;
        }
    }
}
