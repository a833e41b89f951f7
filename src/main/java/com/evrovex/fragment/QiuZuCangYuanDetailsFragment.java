/*
 * Shows the details of one warehouse-wanted listing: newInstance stores two strings as fragment
 * arguments, onCreate copies them into fields, and onCreateView inflates the layout, binds the
 * text views and immediately requests the listing whose id is the first argument. The server reply
 * is parsed with fastjson and copied into the views. Only then are the company-homepage and
 * requirement-submission click handlers attached, since both need the parsed object. The contact
 * phone stays behind a placeholder until BaseApplication.islogin is true, and tapping it either
 * opens login or repeats the same request.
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
import com.evrovex.Entity.QiuzhucangyanDetails;
import com.evrovex.R;
import com.evrovex.SelectLoginActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

/**
 * 求租仓源详情
 */
public class QiuZuCangYuanDetailsFragment extends BaseFragment {

    /**
     * Argument keys; the first argument carries the resource id sent to the server.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private TextView tv_title, tv_time, tv_storage_type, tv_building_code, tv_major_structure, tv_ground, tv_storage_area,
            tv_price, tv_contact, tv_contact_phone, tv_particulars, tv_company_name, tv_service_content, tv_go_homepage
            , tv_dijiaoxuqiu;


    /**
     * Putting the values in the arguments bundle rather than straight into fields lets the
     * framework restore them when it re-creates the fragment, after which onCreate reads them
     * back.
     */
    public static QiuZuCangYuanDetailsFragment newInstance(String param1, String param2) {
        QiuZuCangYuanDetailsFragment fragment = new QiuZuCangYuanDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public QiuZuCangYuanDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent if the fragment was built with the bare constructor, which leaves
        // both fields null and mParam1 null for the request.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qiu_zu_cang_yuan, container, false);
        // initView must run before the request so that the callback finds every text view already
        // assigned.
        initView(view);

        GetWantWwarehouseView();

        return view;
    }

    private void initView(View view) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_storage_type = (TextView) view.findViewById(R.id.tv_storage_type);
        tv_building_code = (TextView) view.findViewById(R.id.tv_building_code);
        tv_major_structure = (TextView) view.findViewById(R.id.tv_major_structure);
        tv_ground = (TextView) view.findViewById(R.id.tv_ground);
        tv_storage_area = (TextView) view.findViewById(R.id.tv_storage_area);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        tv_contact = (TextView) view.findViewById(R.id.tv_contact);
        tv_contact_phone = (TextView) view.findViewById(R.id.tv_contact_phone);
        tv_particulars = (TextView) view.findViewById(R.id.tv_particulars);
        tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
        tv_service_content = (TextView) view.findViewById(R.id.tv_service_content);
        tv_go_homepage = (TextView) view.findViewById(R.id.tv_go_homepage);
        tv_dijiaoxuqiu = (TextView) view.findViewById(R.id.tv_dijiaoxuqiu);

        tv_contact_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state is checked at tap time rather than when the view was built, so a
                // user who logged in elsewhere and came back gets the reload branch; once a real
                // number is shown the text is no longer 查看, so tapping does nothing.
                if (!BaseApplication.islogin) {
                    openActivity(SelectLoginActivity.class);
                } else if ("查看".equals(tv_contact_phone.getText().toString())) {
                    GetWantWwarehouseView(); // 登录后回到本页，重新加载以显示电话
                }
            }
        });
    }

    /**
     * 求租仓源详情
     */
    private void GetWantWwarehouseView() {
        // Request body: the two platform values held on BaseApplication plus the listing id from
        // the first argument.
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("resourceid", mParam1);
        Xutils.getInstance().postNoToken("http://app.logistics.example/Resources/GetWantWwarehouseView", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data,int total) {
                // Only a status of 1 is handled; any other status, or a body that fastjson parses
                // to null, leaves the views as inflated with no error shown.
                if (IsSucess == 1) {
                    final QiuzhucangyanDetails qiuzhucangyanDetails = JSON.parseObject(data, QiuzhucangyanDetails.class);
                    if (qiuzhucangyanDetails != null) {
                        tv_title.setText(qiuzhucangyanDetails.getNvc_title());
                        tv_time.setText(qiuzhucangyanDetails.getNvc_publish_time());
                        tv_storage_type.setText(qiuzhucangyanDetails.getStorageType());
                        tv_building_code.setText(qiuzhucangyanDetails.getBuildingStandard());
                        tv_major_structure.setText(qiuzhucangyanDetails.getMainStructure());
                        tv_ground.setText(qiuzhucangyanDetails.getGarageGround());
                        tv_storage_area.setText(qiuzhucangyanDetails.getD_need_space() + "平米");
                        tv_service_content.setText(qiuzhucangyanDetails.getServiceContent());
                        // A hoped-for rent of exactly 0 is shown as 电议 instead of a price; any
                        // other value is printed with the unit 元/天/平米 appended.
                        if (qiuzhucangyanDetails.getD_hope_rent() == 0) {
                            tv_price.setText("电议");
                        } else {
                            tv_price.setText(qiuzhucangyanDetails.getD_hope_rent() + "元/天/平米");
                        }
                        tv_contact.setText(qiuzhucangyanDetails.getNvc_contact());

                        // The login flag is read when the response arrives, so the phone field
                        // matches the state at that moment.
                        if (BaseApplication.islogin) {
                            tv_contact_phone.setText(qiuzhucangyanDetails.getNvc_phone());
                        } else {
                            tv_contact_phone.setText("查看");
                        }

                        tv_particulars.setText(qiuzhucangyanDetails.getNvc_wanted_warehouse_detail());
                        tv_company_name.setText(qiuzhucangyanDetails.getCompanyName());
                        // These listeners are set only after a successful parse, so taps on the
                        // homepage and submit views before then do nothing; each reload replaces
                        // them with listeners that capture the newer object.
                        tv_go_homepage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("CompanyName", qiuzhucangyanDetails.getCompanyName());
                                // The logo is always sent empty; the homepage screen receives only
                                // the name and the id.
                                bundle.putString("CompanyLogo", "");
                                bundle.putInt("CompanyId", qiuzhucangyanDetails.getI_ui_identifier());
                                openActivity(CompanyHomepageActivity.class, bundle);
                            }
                        });
                        tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                // This screen passes source type 2, while the rental screen passes
                                // 1 with its own identifier under the same key.
                                bundle.putInt("i_source_type", 2);
                                bundle.putInt("i_iogistics_identifier", qiuzhucangyanDetails.getI_wws_identifier());
                                openActivity(DiJiaoXuQiuActivity.class, bundle);
                            }
                        });
                    }
                }
            }
        });
    }

}
