/*
 * Shows the details of one contract trade. The trade id arrives through the fragment arguments,
 * and onCreateView binds the text views and then posts a request. The callback reads values
 * straight from a JSON object into the views, with no model class, so each view is tied to a JSON
 * key name.
 */
package com.evrovex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrovex.R;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Casting;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

/**
 * 合同交易详细信息
 */
public class HeTongJiaoYiDetailsFragment extends BaseFragment {
    /**
     * Keys shared by newInstance and onCreate; mParam1 later becomes the stId of the request.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private TextView tv_GoodsName, tv_GoodsCategory,tv_GoodsType,tv_GoodsWeight_volume,tv_TypeTransportation,tv_ModelsFor,tv_CommanderFor,tv_Deadline,
            tv_Origin, tv_ExpectFreight,tv_Send_time,tv_Destination,tv_particulars;
    /**
     * Values are stored in the arguments Bundle so they are restored along with the fragment.
     */
    public static HeTongJiaoYiDetailsFragment newInstance(String param1, String param2) {
        HeTongJiaoYiDetailsFragment fragment = new HeTongJiaoYiDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 stays null, and null is what goes into the request map as
        // stId.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_he_tong_jiao_yi, container, false);
        // Each view the callback writes is bound here, before the same method sends the request.
        tv_GoodsName=view.findViewById(R.id.tv_GoodsName);
        tv_GoodsCategory=view.findViewById(R.id.tv_GoodsCategory);
        tv_GoodsType=view.findViewById(R.id.tv_GoodsType);
        tv_GoodsWeight_volume=view.findViewById(R.id.tv_GoodsWeight_volume);
        tv_TypeTransportation=view.findViewById(R.id.tv_TypeTransportation);
        tv_Origin=view.findViewById(R.id.tv_Origin);
        tv_Destination=view.findViewById(R.id.tv_Destination);
        tv_ModelsFor=view.findViewById(R.id.tv_ModelsFor);
        tv_CommanderFor=view.findViewById(R.id.tv_CommanderFor);
        tv_Send_time=view.findViewById(R.id.tv_Send_time);
        tv_ExpectFreight=view.findViewById(R.id.tv_ExpectFreight);
        tv_Deadline=view.findViewById(R.id.tv_Deadline);
        tv_particulars=view.findViewById(R.id.tv_particulars);

        // Sent only after binding, so the callback's setText calls always have their target views.
        GettSupplyTradeDetail();
        return view;

    }
//获取合同交易信息
    private void GettSupplyTradeDetail() {
        // The platform values come from BaseApplication statics; stId is the id passed to
        // newInstance.
        Map<String, String> map = new HashMap<>();
        map.put("resourcePlatform",BaseApplication.resourcePlatform);
        map.put("nodeType", BaseApplication.nodeType);
        map.put("stId",mParam1);
        Xutils.getInstance().postNoToken("http://api.example/TrackBrokerApp/GettSupplyTradeDetail", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Only status 1 is handled, and a null parse result is skipped too; either way the
                // layout keeps its existing text.
                if (IsSucess == 1){
                    JSONObject jsonObject = JSON.parseObject(data);
                    if (jsonObject != null){
                        // getString returns null for a missing key, and TextView.setText shows
                        // null as an empty field.
                        tv_GoodsName.setText(jsonObject.getString("nvc_commodity_name"));
                        tv_GoodsCategory.setText(jsonObject.getString("nvc_goods_category"));
                        tv_GoodsType.setText(jsonObject.getString("nvc_goods_type"));
                        // The unit suffix comes from Casting.getUnit applied to i_wvu_identifier.
                        // getIntValue gives 0 for an absent key, so that case also goes through
                        // getUnit.
                        tv_GoodsWeight_volume.setText(jsonObject.getString("nvc_weight_volume")+ Casting.getUnit(jsonObject.getIntValue("i_wvu_identifier")));//获取装箱单位
                        tv_TypeTransportation.setText(jsonObject.getString("nvc_transport_type"));
                        // Province, city and county each come from their own key and are joined
                        // with no separator.
                        tv_Origin.setText(jsonObject.getString("originProvince")+jsonObject.getString("originCity")+jsonObject.getString("originCounty"));
                        tv_Destination.setText(jsonObject.getString("destinationProvince")+jsonObject.getString("destinationCity")+jsonObject.getString("destinationCounty"));
                        tv_ModelsFor.setText(jsonObject.getString("nvc_car_model"));
                        tv_CommanderFor.setText(jsonObject.getString("nvc_car_long"));
                        tv_Send_time.setText(jsonObject.getString("nvc_send_time"));
                        // Freight is shown as the raw string, with no unit added, unlike the
                        // weight field above.
                        tv_ExpectFreight.setText(jsonObject.getString("ExpectAccount"));
                        tv_Deadline.setText(jsonObject.getString("nvc_end_time"));
                        tv_particulars.setText(jsonObject.getString("nvc_supply_details"));

                    }
                }
            }
        });
    }
}
