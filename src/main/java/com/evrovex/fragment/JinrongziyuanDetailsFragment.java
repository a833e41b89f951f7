/*
 * Loads and shows one resource's details by its ID. newInstance puts the ID in the arguments,
 * onCreate copies it to mParam1, and onCreateView binds the text views, wires the phone field and
 * calls GetFinancial_resourceView. On a successful, parseable reply, that method fills the views
 * and attaches the homepage and dijiaoxuqiu handlers around the parsed JinrongziyuanDetails. The
 * static BaseApplication.islogin flag decides whether the phone number or a placeholder is shown.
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
import com.evrovex.Entity.JinrongziyuanDetails;
import com.evrovex.R;
import com.evrovex.SelectLoginActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

public class JinrongziyuanDetailsFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance and onCreate; renaming one without the other leaves the
     * fields null after onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /*资源ID*/
    private String mParam1;
    private String mParam2;
    /**
     * Each view field is assigned in onCreateView and written again from the request callback, so
     * none may be used before the layout is inflated.
     */
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_area;
    private TextView tv_address;
    private TextView tv_chanpinleixing;
    private TextView tv_particulars;
    private TextView tv_company_name;
    private TextView tv_go_homepage;
    private TextView tv_dijiaoxuqiu;
    /**
     * Holds either the phone number or the placeholder text "查看". Its click handler compares
     * against that exact text, so both places must keep the same string.
     */
    private TextView tv_contact;
    private TextView tv_contact_phone;

    /**
     * The system re-creates fragments through this no-argument constructor, which is why the ID
     * travels in the arguments Bundle instead.
     */
    public JinrongziyuanDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * @param id 资源ID
     * @return A new instance of fragment JinrongziyuanDetailsFragment.
     */
    public static JinrongziyuanDetailsFragment newInstance(String id, String param2) {
        JinrongziyuanDetailsFragment fragment = new JinrongziyuanDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance has no arguments, which leaves mParam1 null, and
        // the request then carries a null resourceid.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jinrongziyuan_details, container, false);
        tv_title = view.findViewById(R.id.tv_title);
        tv_time = view.findViewById(R.id.tv_time);
        tv_area = view.findViewById(R.id.tv_area);
        tv_address = view.findViewById(R.id.tv_address);
        tv_chanpinleixing = view.findViewById(R.id.tv_chanpinleixing);
        tv_contact = view.findViewById(R.id.tv_contact);
        tv_contact_phone = view.findViewById(R.id.tv_contact_phone);
        tv_particulars = view.findViewById(R.id.tv_particulars);
        tv_company_name = view.findViewById(R.id.tv_company_name);
        tv_go_homepage = view.findViewById(R.id.tv_go_homepage);
        tv_dijiaoxuqiu = view.findViewById(R.id.tv_dijiaoxuqiu);
        // Logged out, a tap opens the login screen. Logged in, it reloads only while the
        // placeholder is still shown, and once the real number is displayed a tap does nothing.
        tv_contact_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BaseApplication.islogin){
                    openActivity(SelectLoginActivity.class);
                } else if ("查看".equals(tv_contact_phone.getText().toString())) {
                    GetFinancial_resourceView(); // 登录后回到本页，重新加载以显示电话
                }
            }
        });
        GetFinancial_resourceView();
        return view;
    }

    /*获取金融资源*/
    private void GetFinancial_resourceView() {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("resourceid", mParam1);
        Xutils.getInstance().postNoToken("http://app.logistics.example/Resources/GetFinancial_resourceView", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Any IsSucess other than 1, or a null parse result below, leaves the views as
                // inflated and sets no click handlers; message and total are not used.
                if (IsSucess == 1) {
                    final JinrongziyuanDetails jinrongziyuanDetails = JSON.parseObject(data, JinrongziyuanDetails.class);
                    if (jinrongziyuanDetails != null) {
                        tv_title.setText(jinrongziyuanDetails.getNvc_title());
                        tv_time.setText(jinrongziyuanDetails.getNvc_publish_time());
                        // Parts are joined with no separator: province "A", city "B" and county
                        // "C" give "ABC", and a null part appears as the text "null".
                        tv_area.setText(jinrongziyuanDetails.getNvc_province() + jinrongziyuanDetails.getNvc_city_name() + jinrongziyuanDetails.getNvc_county_name());
                        tv_address.setText(jinrongziyuanDetails.getNvc_detailed_address());
                        tv_chanpinleixing.setText(jinrongziyuanDetails.getNvc_product_type());
                        tv_contact.setText(jinrongziyuanDetails.getNvc_contact());
                        // islogin is read when the reply arrives, not when the request was sent.
                        if (BaseApplication.islogin) {
                            tv_contact_phone.setText(jinrongziyuanDetails.getNvc_contact_phone());
                        } else {
                            tv_contact_phone.setText("查看");
                        }
                        tv_particulars.setText(jinrongziyuanDetails.getNvc_financial_resource_content());
                        tv_company_name.setText(jinrongziyuanDetails.getNvc_company());
                        // Both handlers capture this parsed object, and a reload replaces them
                        // with handlers bound to the newer reply.
                        tv_go_homepage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("CompanyName", jinrongziyuanDetails.getNvc_company());
                                bundle.putString("CompanyLogo", "");
                                bundle.putInt("CompanyId", jinrongziyuanDetails.getI_ui_identifier());
                                openActivity(CompanyHomepageActivity.class, bundle);
                            }
                        });
                        tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // The source type is the fixed number 9 in this class, paired with
                                // this resource's identifier from the reply.
                                bundle.putInt("i_source_type", 9);
                                bundle.putInt("i_iogistics_identifier", jinrongziyuanDetails.getI_fr_identifier());
                                openActivity(DiJiaoXuQiuActivity.class, bundle);
                            }
                        });
                    }
                }
            }
        });
    }
}
