/*
 * Shows one dedicated-line resource. newInstance puts the resource id in the arguments, onCreate
 * reads it into mParam1, and onCreateView binds the detail views, wires the phone view and calls
 * GetDedicated_resourceView. That method posts the id without a token and fills every view from
 * the parsed answer. The homepage and requirement links get their listeners only inside a
 * successful answer, because they need the loaded record's identifiers; until then this code
 * attaches no handler to them. Whether the phone number or the placeholder 查看 shows depends on
 * BaseApplication.islogin when the answer arrives.
 */
package com.evrovex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.CompanyHomepageActivity;
import com.evrovex.DiJiaoXuQiuActivity;
import com.evrovex.Entity.ZhuanxianziyuanDetails;
import com.evrovex.R;
import com.evrovex.SelectLoginActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseConstants;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

/**
 * 专线资源详情
 */
public class ZhuanxianziyuanDetailsFragment extends BaseFragment {

    /**
     * Argument keys; param1 holds the resource id that is read back into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /*资源ID*/
    private String mParam1;
    private String mParam2;
    private TextView tv_start_address;
    private TextView tv_end_address;
    private TextView tv_tujingdi;
    private TextView tv_time;
    private TextView tv_transportation_type;
    private TextView tv_car_type;
    private TextView tv_car_length;
    private TextView tv_load_weight;
    private TextView tv_goods_category;
    private TextView tv_price;
    private TextView tv_frequency;
    private TextView tv_transport_invalid;
    private TextView tv_contact;
    private TextView tv_contact_phone;
    private TextView tv_particulars;
    private TextView tv_company_name;
    private TextView tv_go_homepage;
    private TextView tv_dijiaoxuqiu;

    /**
     * The system re-creates fragments through this no-argument constructor and restores the
     * arguments bundle, so all input travels through newInstance.
     */
    public ZhuanxianziyuanDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * @param id 资源ID
     * @return A new instance of fragment ZhuanxianziyuanDetailsFragment.
     */
    public static ZhuanxianziyuanDetailsFragment newInstance(String id, String param2) {
        ZhuanxianziyuanDetailsFragment fragment = new ZhuanxianziyuanDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read in onCreate, which runs before onCreateView, so the id is set before the first
            // request is posted.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhuanxianziyuan_details, container, false);
        tv_start_address = view.findViewById(R.id.tv_start_address);
        tv_end_address = view.findViewById(R.id.tv_end_address);
        tv_tujingdi = view.findViewById(R.id.tv_tujingdi);
        tv_time = view.findViewById(R.id.tv_time);
        tv_transportation_type = view.findViewById(R.id.tv_transportation_type);
        tv_car_type = view.findViewById(R.id.tv_car_type);
        tv_car_length = view.findViewById(R.id.tv_car_length);
        tv_load_weight = view.findViewById(R.id.tv_load_weight);
        tv_goods_category = view.findViewById(R.id.tv_goods_category);
        tv_price = view.findViewById(R.id.tv_price);
        tv_frequency = view.findViewById(R.id.tv_frequency);
        tv_transport_invalid = view.findViewById(R.id.tv_transport_invalid);
        tv_contact = view.findViewById(R.id.tv_contact);
        tv_contact_phone = view.findViewById(R.id.tv_contact_phone);
        tv_particulars = view.findViewById(R.id.tv_particulars);
        tv_company_name = view.findViewById(R.id.tv_company_name);
        tv_go_homepage = view.findViewById(R.id.tv_go_homepage);
        tv_dijiaoxuqiu = view.findViewById(R.id.tv_dijiaoxuqiu);
        // When not logged in, the tap opens the login choice screen. When logged in while the
        // placeholder 查看 still shows, the tap reloads so that the real number replaces it. When
        // logged in with the number already shown, the tap does nothing.
        tv_contact_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BaseApplication.islogin) {
                    openActivity(SelectLoginActivity.class);
                } else if ("查看".equals(tv_contact_phone.getText().toString())) {
                    GetDedicated_resourceView(); // 登录后回到本页，重新加载以显示电话
                }
            }
        });
        // First load. Each later reload repeats the same request and attaches new listeners for
        // the fresh record.
        GetDedicated_resourceView();
        return view;
    }

    /*获取专线资源*/
    private void GetDedicated_resourceView() {
        // The request carries the node type and resource platform from BaseApplication alongside
        // the id. It goes through postNoToken, so no token is fetched first.
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("resourceid", mParam1);
        Xutils.getInstance().postNoToken(BaseConstants.GetDedicated_resourceView, map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    // The parsed record is final so that the click listeners below can capture it;
                    // when parsing yields null, the check below leaves every view as it was.
                    final ZhuanxianziyuanDetails zhuanxianziyuanDetails = JSON.parseObject(data, ZhuanxianziyuanDetails.class);
                    if (zhuanxianziyuanDetails != null) {
                        // Origin, destination and waypoint are each province, city and county
                        // joined with no separator, e.g. 广东省, 广州市 and 天河区 give 广东省广州市天河区.
                        tv_start_address.setText(zhuanxianziyuanDetails.getNvc_province_o() + zhuanxianziyuanDetails.getNvc_city_name_o() + zhuanxianziyuanDetails.getNvc_county_name_o());
                        tv_end_address.setText(zhuanxianziyuanDetails.getNvc_province_d() + zhuanxianziyuanDetails.getNvc_city_name_d() + zhuanxianziyuanDetails.getNvc_county_name_d());
                        tv_tujingdi.setText(zhuanxianziyuanDetails.getNvc_province_p() + zhuanxianziyuanDetails.getNvc_city_name_p() + zhuanxianziyuanDetails.getNvc_county_name_p());
                        tv_time.setText(zhuanxianziyuanDetails.getNvc_publish_time());
                        tv_transportation_type.setText(zhuanxianziyuanDetails.getNvc_transport_type());
                        tv_car_type.setText(zhuanxianziyuanDetails.getNvc_car_model());
                        tv_car_length.setText(zhuanxianziyuanDetails.getNvc_car_long());
                        tv_load_weight.setText(zhuanxianziyuanDetails.getNvc_load_weight());
                        tv_goods_category.setText(zhuanxianziyuanDetails.getNvc_goods_category());
                        // A freight of 0 shows 电议 in place of a price. Any other value shows the
                        // number followed directly by the unit text.
                        if (zhuanxianziyuanDetails.getD_freight() == 0) {
                            tv_price.setText("电议");
                        } else {
                            tv_price.setText(zhuanxianziyuanDetails.getD_freight() + zhuanxianziyuanDetails.getNvc_freight_unit());
                        }
                        tv_frequency.setText(zhuanxianziyuanDetails.getNvc_frequency());
                        tv_transport_invalid.setText(zhuanxianziyuanDetails.getNvc_transport_invalid());
                        tv_contact.setText(zhuanxianziyuanDetails.getNvc_contact());
                        // islogin is read when the answer arrives, so after a later login the
                        // number appears only on a reload, which the phone click handler triggers.
                        if (BaseApplication.islogin) {
                            tv_contact_phone.setText(zhuanxianziyuanDetails.getNvc_phone());
                        } else {
                            tv_contact_phone.setText("查看");
                        }
                        tv_particulars.setText(zhuanxianziyuanDetails.getNvc_dedicated_resource_detail());
                        tv_company_name.setText(zhuanxianziyuanDetails.getNvc_company());
                        // Passes the company name and its identifier to the company homepage; the
                        // logo extra is always sent as an empty string.
                        tv_go_homepage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("CompanyName", zhuanxianziyuanDetails.getNvc_company());
                                bundle.putString("CompanyLogo", "");
                                bundle.putInt("CompanyId", zhuanxianziyuanDetails.getI_ui_identifier());
                                openActivity(CompanyHomepageActivity.class, bundle);
                            }
                        });
                        tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // Sends the fixed source type 6, and the record's i_dr_identifier
                                // under the key i_iogistics_identifier.
                                bundle.putInt("i_source_type", 6);
                                bundle.putInt("i_iogistics_identifier", zhuanxianziyuanDetails.getI_dr_identifier());
                                openActivity(DiJiaoXuQiuActivity.class, bundle);
                            }
                        });
                    }
                }
            }
        });
    }
}
