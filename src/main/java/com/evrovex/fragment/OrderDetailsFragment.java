/*
 * Shows one order's details: right after the layout is inflated, mParam1 goes out as orderId to
 * the GetOrderDetail endpoint, and fastjson parses the response into an OrderDetail that fills the
 * sender, receiving, carrier and goods text views. How freight is shown depends on the publication
 * type and, for type 2, on the number of specification entries. More than one entry goes to the
 * inner GridViewAdapter, a single entry goes into one text view, and none gives a placeholder. The
 * adapter only reads the list it is handed.
 */
package com.evrovex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.Entity.AppWaybillSpecificationsInfo;
import com.evrovex.Entity.OrderDetail;
import com.evrovex.R;
import com.evrovex.utils.Casting;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the plain support Fragment rather than BaseFragment, so it has no openActivity helper.
 */
public class OrderDetailsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Unsuffixed views hold the sender, suffix 2 the receiving side and suffix 3 the carrier,
     * matching the setters in GetOrderDetail.
     */
    private TextView tv_CompanyName, tv_Linkman, tv_TEL, tv_Address, tv_CompanyName3, tv_Linkman3,
            tv_TEL3, tv_Address3, tv_Origin, tv_Linkman2, tv_TEL2, tv_Address2,
            tv_GoodsName, tv_GoodsWeight_volume, tv_FreightUnit, tv_Send_time;
    private MyGridView gridViewMain;

    /**
     * mParam1 is the order id sent to the server; it is null if no arguments were set.
     */
    private String mParam1;
    private String mParam2;



    public OrderDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderDetailsFragment.
     */
    public static OrderDetailsFragment newInstance(String param1, String param2) {
        // Callers must pass the order id as param1, because GetOrderDetail sends mParam1 as
        // orderId.
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both params stay null and the request below is sent with a null
        // orderId.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_details, container, false);
        gridViewMain = (MyGridView) view.findViewById(R.id.gridViewMain);
        tv_CompanyName = (TextView) view.findViewById(R.id.tv_CompanyName);
        tv_Linkman = (TextView) view.findViewById(R.id.tv_Linkman);
        tv_TEL = (TextView) view.findViewById(R.id.tv_TEL);
        tv_Address = (TextView) view.findViewById(R.id.tv_Address);
        tv_Origin = (TextView) view.findViewById(R.id.tv_Origin);
        tv_Linkman2 = (TextView) view.findViewById(R.id.tv_Linkman2);
        tv_TEL2 = (TextView) view.findViewById(R.id.tv_TEL2);
        tv_Address2 = (TextView) view.findViewById(R.id.tv_Address2);
        tv_CompanyName3 = (TextView) view.findViewById(R.id.tv_CompanyName3);
        tv_Linkman3 = (TextView) view.findViewById(R.id.tv_Linkman3);
        tv_TEL3 = (TextView) view.findViewById(R.id.tv_TEL3);
        tv_Address3 = (TextView) view.findViewById(R.id.tv_Address3);
        tv_GoodsName = (TextView) view.findViewById(R.id.tv_GoodsName);
        tv_GoodsWeight_volume = (TextView) view.findViewById(R.id.tv_GoodsWeight_volume);
        tv_FreightUnit = (TextView) view.findViewById(R.id.tv_FreightUnit);
        tv_Send_time = (TextView) view.findViewById(R.id.tv_Send_time);

        // Sent only after all views are bound, because the callback writes straight into them;
        // each new view creation sends another request.
        GetOrderDetail();

        return view;
    }


    private void GetOrderDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", mParam1);
        // Uses Xutils.post, whereas MineFragment's message request uses postNoToken.
        Xutils.getInstance().post("http://www.broker.example/TrackBrokerApp/GetOrderDetail", map,
                new Xutils.XCallBack() {
                    @Override
                    public void onResponse(int IsSucess, String message, String data, int total) {
                        // Nothing is shown unless IsSucess is 1 and data is non-empty; the views
                        // keep their layout defaults otherwise.
                        if (IsSucess == 1) {
                            if (!TextUtils.isEmpty(data)) {
                                OrderDetail orderDetail = JSON.parseObject(data, OrderDetail.class);

                                tv_CompanyName.setText(orderDetail.getNvc_sender_name());
                                tv_Linkman.setText(orderDetail.getNvc_sender_contact());
                                tv_TEL.setText(orderDetail.getNvc_sender_mobile());
                                tv_Address.setText(orderDetail.getNvc_sender_detailAddress());

                                tv_Origin.setText(orderDetail.getNvc_supply_originatingaddress());
                                tv_Linkman2.setText(orderDetail.getNvc_receive_name());
                                tv_TEL2.setText(orderDetail.getNvc_receiver_phone());
                                tv_Address2.setText(orderDetail.getNvc_address());

                                tv_CompanyName3.setText(orderDetail.getNvc_carrier_name());
                                tv_Linkman3.setText(orderDetail.getNvc_carrier_contact());
                                tv_TEL3.setText(orderDetail.getNvc_carrier_mobile());
                                tv_Address3.setText(orderDetail.getNvc_carrier_detailAddress());

                                tv_GoodsName.setText(orderDetail.getNvc_goods_name());
                                // Number and unit are joined as text, e.g. weight 12.5 plus the
                                // unit Casting returns for the identifier, with no space between.
                                tv_GoodsWeight_volume.setText(orderDetail.getD_weight_volume() + Casting.getUnit(orderDetail.getI_wvu_identifier()));
                                tv_Send_time.setText(orderDetail.getNvc_send_time());

                                // Publication type 2 takes its freight from the specification
                                // list; every other type uses the single freight string.
                                if (orderDetail.getI_publication_type() == 2) {
                                    if (orderDetail.getAppWaybillSpecificationsInfo() != null && orderDetail.getAppWaybillSpecificationsInfo().size() > 0) {

                                        // With two or more entries the grid lists them and
                                        // tv_FreightUnit is left unset.
                                        if (orderDetail.getAppWaybillSpecificationsInfo().size() > 1) {
                                            gridViewMain.setAdapter(new GridViewAdapter(orderDetail.getAppWaybillSpecificationsInfo()));
                                        } else {
                                            // With exactly one entry, its freight and unit are
                                            // joined into the text view, e.g. 300 followed by the
                                            // unit string.
                                            tv_FreightUnit.setText(orderDetail.getAppWaybillSpecificationsInfo().get(0).getD_freight() + orderDetail.getAppWaybillSpecificationsInfo().get(0).getNvc_freight_unit());
                                        }
                                    } else {
                                        // A null or empty list shows a dash placeholder instead of
                                        // a price.
                                        tv_FreightUnit.setText("- -");
                                    }

                                } else {
                                    tv_FreightUnit.setText(orderDetail.getFreightUnit());
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Inner, non-static class so it can call the enclosing fragment's getActivity() to get an
     * inflater.
     */
    class GridViewAdapter extends BaseAdapter {
        /**
         * The empty initial list is always replaced by the constructor argument; a null argument
         * is tolerated because getCount then reports 0.
         */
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
            // Has no null guard; the view only asks for positions below getCount.
            return appWaybillSpecificationsInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since entries carry no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new cell on every call and does not reuse convertView.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_gridview, parent, false);
            TextView tv_unit = (TextView) view.findViewById(R.id.tv_unit);
            TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
            // Each cell shows the specification name with a trailing colon, and its freight with
            // the unit appended, the same format as the single-entry text.
            tv_unit.setText(appWaybillSpecificationsInfos.get(position).getNvc_specifications() + ":");
            tv_value.setText(appWaybillSpecificationsInfos.get(position).getD_freight() + appWaybillSpecificationsInfos.get(position).getNvc_freight_unit());

            return view;
        }
    }


}
