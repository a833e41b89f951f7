/*
 * Shows the details of one goods listing. The factory stores a listing id and a mode flag in the
 * arguments, and onCreate copies them back. onCreateView binds the views and posts a request, and
 * the callback parses the reply into GoodsDetails and fills each text field, adding unit suffixes
 * to weight and price. The login flag on BaseApplication decides whether the contact number is
 * shown, and the phone click reuses the same request to reveal it. The company-homepage link is
 * wired only after data has arrived.
 */
package com.evrovex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.CompanyHomepageActivity;
import com.evrovex.Entity.GoodsDetails;
import com.evrovex.R;
import com.evrovex.SelectLoginActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

/**
 * 货源商品详情
 */
public class GoodsSourcesDetailsFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and onCreate, so both must use the same names.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * mParam1 is sent as the sid of the request; mParam2 is only compared against isMy to decide
     * whether ll_bottom shows.
     */
    private String mParam1;
    private String mParam2;
    /**
     * The response callback writes into these fields, so initView must bind them before
     * GetSupplyTradeInfo is first called.
     */
    private TextView tv_name, tv_category,tv_type,tv_weight_volume,tv_transportation_type,tv_car_length,
            tv_price,tv_originating_address,tv_destination_address,tv_car_type,
            tv_send_time,tv_end_time,tv_contact,tv_contact_phone,tv_particulars,tv_go_homepage,tv_company_name;
    private LinearLayout ll_bottom;

    /**
     * Both values go into the arguments Bundle rather than fields, so the framework restores them
     * when it recreates the fragment. A null param1 is stored as it is and later becomes the sid
     * in the request map.
     */
    public static GoodsSourcesDetailsFragment newInstance(String param1, String param2) {
        GoodsSourcesDetailsFragment fragment = new GoodsSourcesDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For a fragment created without arguments, both params stay null: the bottom bar stays
        // visible and the request map carries a null sid.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);//标识我的发布信息跳转
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_goods_sources, container, false);
        // initView must come first: it binds the views the callback fills and reads mParam2, which
        // onCreate has already set.
        initView(view);
        // Results come back through the callback, which writes into the views bound just above.
        GetSupplyTradeInfo();
        return view;
    }
    /**
     * Binds each view the callback uses and applies the mParam2 rule; mParam2 is already set here
     * because onCreate runs before onCreateView.
     */
    private void initView(View view){
        tv_name=view.findViewById(R.id.tv_name);
        tv_category=view.findViewById(R.id.tv_category);
        tv_type=view.findViewById(R.id.tv_type);
        tv_weight_volume=view.findViewById(R.id.tv_weight_volume);
        tv_transportation_type=view.findViewById(R.id.tv_transportation_type);
        tv_originating_address=view.findViewById(R.id.tv_originating_address);
        tv_destination_address=view.findViewById(R.id.tv_destination_address);
        tv_car_type=view.findViewById(R.id.tv_car_type);
        tv_car_length=view.findViewById(R.id.tv_car_length);
        tv_send_time=view.findViewById(R.id.tv_send_time);
        tv_price=view.findViewById(R.id.tv_price);
        tv_end_time=view.findViewById(R.id.tv_end_time);
        tv_contact=view.findViewById(R.id.tv_contact);
        tv_contact_phone=view.findViewById(R.id.tv_contact_phone);
        tv_particulars=view.findViewById(R.id.tv_particulars);
        tv_company_name=view.findViewById(R.id.tv_company_name);
        tv_go_homepage =view.findViewById(R.id.tv_go_homepage);
        ll_bottom=view.findViewById(R.id.ll_bottom);

        // Only the exact string isMy hides the bottom bar; null or any other value leaves it
        // visible. Calling equals on the literal keeps a null mParam2 from throwing.
        if ("isMy".equals(mParam2)) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
        }
        // Login state is read at click time. A logged-in user's click reloads the details only while
        // the field still reads 查看 (back from the login screen), so the number then shows.
        tv_contact_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BaseApplication.islogin) openActivity(SelectLoginActivity.class);
                else if ("查看".equals(tv_contact_phone.getText().toString())) GetSupplyTradeInfo();
            }
        });
    }
    //获取货源信息
    private void GetSupplyTradeInfo() {
        // Form fields for the post: the two platform values come from BaseApplication statics, and
        // sid comes from mParam1. Each call, whether at view creation or from the phone click,
        // sends a new request and refills every view.
        Map<String , String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("sid", mParam1);
        Xutils.getInstance().postNoToken("http://api.example/Trade/GetSupplyTradeInfo", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Only status 1 is handled. Any other status, or a null parse result, leaves the
                // views as they were and shows no message.
                if (IsSucess == 1) {
                    final GoodsDetails goodsDetails = JSON.parseObject(data, GoodsDetails.class);
                    if (null != goodsDetails){
                        tv_name.setText(goodsDetails.getNvc_commodity_name());
                        tv_category.setText(goodsDetails.getNvc_goodcate());
                        tv_type.setText(goodsDetails.getNvc_goodtype());
                        // Weight unit: identifier 1 appends 吨 and every other value appends 方, so
                        // a weight of 12 shows as 12吨 with identifier 1 and as 12方 with identifier
                        // 2.
                        if (goodsDetails.getI_wvu_identifier() == 1){
                            tv_weight_volume.setText(goodsDetails.getNvc_weight_volume() + "吨");
                        } else {
                            tv_weight_volume.setText(goodsDetails.getNvc_weight_volume() + "方");
                        }
                        tv_transportation_type.setText(goodsDetails.getNvc_TransportType());
                        tv_originating_address.setText(goodsDetails.getNvc_originating() + goodsDetails.getNvc_originating_address());
                        tv_destination_address.setText(goodsDetails.getNvc_destination() + goodsDetails.getNvc_destination_address());
                        tv_car_type.setText(goodsDetails.getNvc_CarModel());
                        tv_car_length.setText(goodsDetails.getNvc_CarLong());
                        tv_send_time.setText(goodsDetails.getNvc_send_time());
                        // A price of 0 shows 电议 whatever the unit. Otherwise the unit identifier 1
                        // to 9 picks the suffix: for example, 300 with identifier 4 shows 300
                        // followed by 元/千米. An identifier outside 1 to 9 sets no text, so the
                        // field keeps what it showed before.
                        if (goodsDetails.getD_except_account() == 0){
                            tv_price.setText("电议");
                        } else if (goodsDetails.getI_tu_identifier() == 1){
                            tv_price.setText(goodsDetails.getD_except_account() + "元/吨");
                        } else if (goodsDetails.getI_tu_identifier() == 2){
                            tv_price.setText(goodsDetails.getD_except_account() + "元/方");
                        } else if (goodsDetails.getI_tu_identifier() == 3){
                            tv_price.setText(goodsDetails.getD_except_account() + "元/千克");
                        } else if (goodsDetails.getI_tu_identifier() == 4){
                            tv_price.setText(goodsDetails.getD_except_account() + "元/千米");
                        } else if (goodsDetails.getI_tu_identifier() == 5){
                            tv_price.setText(goodsDetails.getD_except_account() + "元/GP");
                        } else if (goodsDetails.getI_tu_identifier() == 6){
                            tv_price.setText(goodsDetails.getD_except_account() + "元/20GP");
                        } else if (goodsDetails.getI_tu_identifier() == 7){
                            tv_price.setText(goodsDetails.getD_except_account() + "元/40GP");
                        } else if (goodsDetails.getI_tu_identifier() == 8){
                            tv_price.setText(goodsDetails.getD_except_account() + "元/件");
                        } else if (goodsDetails.getI_tu_identifier() == 9){
                            tv_price.setText(goodsDetails.getD_except_account() + "元/箱");
                        }
                        tv_end_time.setText(goodsDetails.getNvc_end_time());
                        tv_contact.setText(goodsDetails.getNvc_contact());
                        // The login flag is read when the response arrives. A logged-out user gets
                        // the 查看 placeholder, which the phone click handler compares against.
                        if (BaseApplication.islogin) {
                            tv_contact_phone.setText(goodsDetails.getNvc_contact_phone());
                        } else {
                            tv_contact_phone.setText("查看");
                        }
                        tv_particulars.setText(goodsDetails.getNvc_supply_details());
                        tv_company_name.setText(goodsDetails.getNvc_Company());
                        //跳转至公司主页
                        tv_go_homepage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Runs at click time with the goodsDetails captured from the
                                // response that set this listener; each successful response
                                // replaces the listener. Before the first successful response,
                                // this code sets no listener on the link.
                                Bundle bundle = new Bundle();
                                // The company name and numeric id tell CompanyHomepageActivity
                                // which company to open.
                                bundle.putString("CompanyName", goodsDetails.getNvc_Company());
                                bundle.putString("CompanyLogo", "");
                                bundle.putInt("CompanyId", goodsDetails.getI_ui_identifier());
                                openActivity(CompanyHomepageActivity.class, bundle);
                            }
                        });
                    }
                }
            }
        });
    }
}
