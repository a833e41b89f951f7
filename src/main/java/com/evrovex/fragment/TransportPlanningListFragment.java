/*
 * Shows a paged list of transport plans for the order id passed as the first factory argument.
 * GetTransportPlanList posts the order id, page number and page size, parses the reply as an
 * array, and either replaces or extends the plannings list that the adapter shares. Pull-down
 * resets to page 1 and reloads; pull-up moves to the next page and appends. Each row has buttons
 * that open DetailsActivity for the plan's waybills or its dispatch.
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
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovex.DetailsActivity;
import com.evrovex.Entity.TransportPlanning;
import com.evrovex.R;
import com.evrovex.utils.Casting;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TransportPlanningListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TransportPlanningListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Holds the order id that GetTransportPlanList sends as orderId.
     */
    private String mParam1;
    private String mParam2;
    private PullToRefreshListView listview;
    /**
     * Shared by reference with MyAdapter, so changes here show up after notifyDataSetChanged.
     */
    private List<TransportPlanning> plannings = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * One-based page index; pull-down sets it to 1 and pull-up increments it, so after two
     * pull-ups the next request asks for page 3.
     */
    private int currentPage = 1;
    /**
     * Rows requested per page.
     */
    private int pageSize = 10;
    public TransportPlanningListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TransportPlanningListFragment.
     */
    public static TransportPlanningListFragment newInstance(String param1, String param2) {
        TransportPlanningListFragment fragment = new TransportPlanningListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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
        View view = inflater.inflate(R.layout.fragment_transport_planning_list, container, false);
        listview = (PullToRefreshListView) view.findViewById(R.id.listview);
        // BOTH enables pull-down refresh and pull-up paging, handled by the two callbacks below.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.setVisibility(View.GONE);
        // The list shows this view whenever the adapter has no rows.
        listview.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_no_data, null));
        adapter = new MyAdapter(plannings);
        listview.setAdapter(adapter);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage=1;
                GetTransportPlanList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage++;
                GetTransportPlanList();
            }
        });
        // The first load uses the initial page 1.
        GetTransportPlanList();
        return view;
    }

    private void GetTransportPlanList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", mParam1);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
       Xutils.getInstance().postNoToken(listview, "http://api.freight.example/TrackBrokerApp/GetTransportPlanList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // A reply other than success changes no rows.
                if (IsSucess==1){
                    // Empty data is parsed as an empty array, so an empty success clears the list
                    // on refresh and appends nothing when paging.
                    List<TransportPlanning> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, TransportPlanning.class);

                    // Without the footer loader showing, the reply replaces all rows (refresh);
                    // with it showing, the page is appended (load more). Both branches end the
                    // refresh animation after one second.
                    if (!listview.isFooterShown()) {
                        plannings.clear();
                        plannings.addAll(lists);
                        adapter.notifyDataSetChanged();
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
     * Adapter over the shared plannings list; rows come from adapter_plannings and their views are
     * looked up on every bind.
     */
    class MyAdapter extends BaseAdapter {
        List<TransportPlanning> plannings;

        public MyAdapter(List<TransportPlanning> plannings) {
            this.plannings = plannings;
        }

        /**
         * Appends without notifying; the caller follows with notifyDataSetChanged.
         */
        public void addLast(List<TransportPlanning> plannings){
            this.plannings.addAll(plannings);
        }

        @Override
        public int getCount() {
            return plannings == null ? 0 : plannings.size();
        }

        @Override
        public Object getItem(int position) {
            return plannings.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // position is final so the click listeners below can read it; a row is inflated only
            // when no recycled view is offered.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_plannings,null);
            }
            TextView tv_Transport_plan_number = (TextView) convertView.findViewById(R.id.tv_Transport_plan_number);
            TextView tv_Transport_plan_state = (TextView) convertView.findViewById(R.id.tv_Transport_plan_state);
            TextView tv_Ship_name = (TextView) convertView.findViewById(R.id.tv_Ship_name);
            TextView tv_Plan_quantity = (TextView) convertView.findViewById(R.id.tv_Plan_quantity);
            TextView tv_Plan_remain_quantity = (TextView) convertView.findViewById(R.id.tv_Plan_remain_quantity);
            TextView tv_Start_time = (TextView) convertView.findViewById(R.id.tv_Start_time);
            TextView tv_End_time = (TextView) convertView.findViewById(R.id.tv_End_time);
            TextView tv_Vehicle_frequency = (TextView) convertView.findViewById(R.id.tv_Vehicle_frequency);
            TextView tv_Operating_company = (TextView) convertView.findViewById(R.id.tv_Operating_company);
            TextView tv_Receive_name = (TextView) convertView.findViewById(R.id.tv_Receive_name);
            TextView tv_CheckWaybill = (TextView) convertView.findViewById(R.id.tv_CheckWaybill);
            TextView tv_CheckSend = (TextView) convertView.findViewById(R.id.tv_CheckSend);

            tv_Transport_plan_number.setText(plannings.get(position).getNvc_transport_plan_number());
            // The numeric state goes through Casting.transport_plan_state to produce the displayed
            // text.
            tv_Transport_plan_state.setText(Casting.transport_plan_state(plannings.get(position).getI_transport_plan_state()));
            tv_Ship_name.setText(plannings.get(position).getNvc_ship_name());
            // Both quantities are shown with the ton unit appended.
            tv_Plan_quantity.setText(plannings.get(position).getD_plan_quantity()+"吨");
            tv_Plan_remain_quantity.setText(plannings.get(position).getD_plan_remain_quantity()+"吨");
            tv_Start_time.setText(plannings.get(position).getNvc_start_time());
            tv_End_time.setText(plannings.get(position).getNvc_end_time());
            // Concatenating with an empty string makes setText receive text rather than a number.
            tv_Vehicle_frequency.setText(""+plannings.get(position).getI_vehicle_frequency());
            tv_Operating_company.setText(plannings.get(position).getNvc_operating_company());
            tv_Receive_name.setText(plannings.get(position).getNvc_receive_name());

            // Both buttons open DetailsActivity with the plan's order identifier as id and its
            // transport plan identifier as id2; only the title extra differs, 运单 for waybills and
            // 派车 for dispatch.
            tv_CheckWaybill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), DetailsActivity.class)
                            .putExtra("title","运单")
                            .putExtra("id",plannings.get(position).getI_o_identifier())
                            .putExtra("id2",plannings.get(position).getI_tp_identifier()));
                }
            });
            tv_CheckSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), DetailsActivity.class)
                            .putExtra("title","派车")
                            .putExtra("id",plannings.get(position).getI_o_identifier())
                            .putExtra("id2",plannings.get(position).getI_tp_identifier()));
                }
            });
            // State 1 hides the dispatch button; any other state shows it.
            if (plannings.get(position).getI_transport_plan_state()==1){
                tv_CheckSend.setVisibility(View.GONE);
            } else {
                // recycled rows may have hidden the button before
                tv_CheckSend.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }


}
