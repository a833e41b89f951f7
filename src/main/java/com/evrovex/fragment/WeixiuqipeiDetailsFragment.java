/*
 * Shows the details of one resource fetched by id (param1), with links to the publishing company's
 * homepage and to DiJiaoXuQiuActivity. onCreateView binds the text views, wires the phone tap and
 * calls GetAuto_repairView once. The callback fills every field and only then attaches the two
 * navigation listeners, so those links do nothing until a load succeeds. The contact phone is
 * shown only when BaseApplication.islogin is true; otherwise the view holds the placeholder "查看",
 * and tapping it sends the user to SelectLoginActivity.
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
import com.evrovex.Entity.WeixiuqipeiDetails;
import com.evrovex.R;
import com.evrovex.SelectLoginActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

public class WeixiuqipeiDetailsFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mParam1 is sent as the resourceid of the request.
     */
    private String mParam1;
    private String mParam2;

    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_area;
    private TextView tv_address;
    private TextView tv_service_type;
    private TextView tv_contact;
    private TextView tv_contact_phone;
    private TextView tv_particulars;
    private TextView tv_company_name;
    private TextView tv_go_homepage;
    private TextView tv_dijiaoxuqiu;

    public static WeixiuqipeiDetailsFragment newInstance(String param1, String param2) {
        WeixiuqipeiDetailsFragment fragment = new WeixiuqipeiDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public WeixiuqipeiDetailsFragment() {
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_weixiuqipei_details, container, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_area = (TextView) view.findViewById(R.id.tv_area);
        tv_address =(TextView)view.findViewById(R.id.tv_address);
        tv_service_type =(TextView)view.findViewById(R.id.tv_service_type);
        tv_contact = (TextView) view.findViewById(R.id.tv_contact);
        tv_contact_phone = (TextView) view.findViewById(R.id.tv_contact_phone);
        tv_particulars =(TextView)view.findViewById(R.id.tv_particulars);
        tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
        tv_go_homepage = (TextView) view.findViewById(R.id.tv_go_homepage);
        tv_dijiaoxuqiu = (TextView) view.findViewById(R.id.tv_dijiaoxuqiu);

        // Three cases: a logged-out tap opens login; a logged-in tap while the placeholder is
        // still showing reloads the data; a logged-in tap on a real number does nothing.
        tv_contact_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!BaseApplication.islogin) {
                    openActivity(SelectLoginActivity.class);
                } else if ("查看".equals(tv_contact_phone.getText().toString())) {
                    GetAuto_repairView(); // 登录后回到本页，重新加载以显示电话
                }
            }
        });

        // Initial load. The views above must be bound first because the callback writes straight
        // into them.
        GetAuto_repairView();
        return view;
    }


    /**
     * Posts the node type and platform from BaseApplication plus the resource id. If IsSucess is
     * not 1, or the data parses to null, the views stay unchanged.
     */
    private void GetAuto_repairView() {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("resourceid", mParam1);
        Xutils.getInstance().postNoToken("http://portal.example/Resources/GetAuto_repairView", map, new Xutils.XCallBack() {

            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    final WeixiuqipeiDetails weixiuqipeiDetails = JSON.parseObject(data,WeixiuqipeiDetails.class);
                    if (weixiuqipeiDetails != null){

                        tv_title.setText(weixiuqipeiDetails.getNvc_title());
                        tv_time.setText(weixiuqipeiDetails.getNvc_publish_time());
                        // Province, city and district names are joined with no separator.
                        tv_area.setText(weixiuqipeiDetails.getProName()+weixiuqipeiDetails.getCityName()+weixiuqipeiDetails.getDistrictName());
                        tv_address.setText(weixiuqipeiDetails.getNvc_detailed_address());
                        tv_service_type.setText(weixiuqipeiDetails.getServiceType());
                        tv_contact.setText(weixiuqipeiDetails.getNvc_contact());
                        // islogin is read when the response arrives, so a reload after login swaps
                        // the placeholder for the real number.
                        if (BaseApplication.islogin) {
                            tv_contact_phone.setText(weixiuqipeiDetails.getNvc_contact_phone());
                        } else {
                            tv_contact_phone.setText("查看");
                        }
                        tv_particulars.setText(weixiuqipeiDetails.getNvc_auto_repair_content());
                        tv_company_name.setText(weixiuqipeiDetails.getCompanyName());

                        // Both listeners capture the parsed object, so a later reload replaces
                        // them with listeners bound to the fresh data.
                        tv_go_homepage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                // The company homepage receives the company name and identifier
                                // from the parsed details.
                                bundle.putString("CompanyName",weixiuqipeiDetails.getCompanyName());
                                bundle.putString("CompanyLogo", "");
                                bundle.putInt("CompanyId",weixiuqipeiDetails.getI_ui_identifier());
                                openActivity(CompanyHomepageActivity.class,bundle);
                            }
                        });
                        tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                // A fixed source type of 8 is passed together with the record's
                                // i_ar identifier, under the key i_iogistics_identifier.
                                bundle.putInt("i_source_type",8);
                                bundle.putInt("i_iogistics_identifier",weixiuqipeiDetails.getI_ar_identifier());
                                openActivity(DiJiaoXuQiuActivity.class,bundle);
                            }
                        });

                    }
                }

            }
        });


    }
}
