/*
 * Fetches one resource by the ID passed to newInstance and fills a detail layout with it,
 * including brand and delivery-scope fields. The ID goes through the arguments Bundle into mParam1
 * in onCreate. onCreateView then binds every view, installs the phone click handler and calls
 * GetExpress_resourceView. That method's callback writes the reply into the views and, only after
 * a successful parse, sets the company-homepage and dijiaoxuqiu handlers, which carry values from
 * the parsed KuaidiziyuanDetails.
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
import com.evrovex.Entity.KuaidiziyuanDetails;
import com.evrovex.R;
import com.evrovex.SelectLoginActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

public class KuaidiziyuanDetailsFragment extends BaseFragment {

    /**
     * Keys written by newInstance and read back by onCreate; both sides use these constants so
     * they cannot drift apart.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /*资源ID*/
    private String mParam1;
    private String mParam2;
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_area;
    private TextView tv_address;
    private TextView tv_kuaidipinpai;
    private TextView tv_peisongfanwei;
    private TextView tv_particulars;
    private TextView tv_company_name;
    private TextView tv_go_homepage;
    private TextView tv_dijiaoxuqiu;
    private TextView tv_contact;
    /**
     * Shows the number only for a logged-in user and otherwise the text "查看". The click handler
     * relies on that exact text to know whether a reload is needed.
     */
    private TextView tv_contact_phone;

    /**
     * Needed because the system rebuilds fragments with a no-argument constructor; state reaches
     * the instance only through setArguments.
     */
    public KuaidiziyuanDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * @param id 资源ID
     * @return A new instance of fragment KuaidiziyuanDetailsFragment.
     */
    public static KuaidiziyuanDetailsFragment newInstance(String id, String param2) {
        KuaidiziyuanDetailsFragment fragment = new KuaidiziyuanDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No arguments means mParam1 stays null, and that null is what the request sends as
        // resourceid.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the inflater from attaching the view, because the fragment manager
        // adds the returned view to the container.
        View view = inflater.inflate(R.layout.fragment_kuaidiziyuan_details, container, false);
        tv_title = view.findViewById(R.id.tv_title);
        tv_time = view.findViewById(R.id.tv_time);
        tv_area = view.findViewById(R.id.tv_area);
        tv_address = view.findViewById(R.id.tv_address);
        tv_kuaidipinpai = view.findViewById(R.id.tv_kuaidipinpai);
        tv_peisongfanwei = view.findViewById(R.id.tv_peisongfanwei);
        tv_contact = view.findViewById(R.id.tv_contact);
        tv_contact_phone = view.findViewById(R.id.tv_contact_phone);
        tv_particulars = view.findViewById(R.id.tv_particulars);
        tv_company_name = view.findViewById(R.id.tv_company_name);
        tv_go_homepage = view.findViewById(R.id.tv_go_homepage);
        tv_dijiaoxuqiu = view.findViewById(R.id.tv_dijiaoxuqiu);
        // The check order matters: a logged-out user always goes to the login screen, even if a
        // number is already shown, and a logged-in tap on a real number does nothing.
        tv_contact_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BaseApplication.islogin){
                    openActivity(SelectLoginActivity.class);
                } else if ("查看".equals(tv_contact_phone.getText().toString())) {
                    GetExpress_resourceView(); // 登录后回到本页，重新加载以显示电话
                }
            }
        });
        // Issued at the end of view creation so the callback finds every view already bound; each
        // new view triggers a new request.
        GetExpress_resourceView();
        return view;
    }

    /*获取快递资源*/
    private void GetExpress_resourceView() {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("resourceid", mParam1);
        Xutils.getInstance().postNoToken("http://app.logistics.example/Resources/GetExpress_resourceView", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Only IsSucess == 1 with a non-null parse result changes anything; message and
                // total are unused.
                if (IsSucess == 1) {
                    final KuaidiziyuanDetails kuaidiziyuanDetails = JSON.parseObject(data, KuaidiziyuanDetails.class);
                    if (kuaidiziyuanDetails != null) {
                        tv_title.setText(kuaidiziyuanDetails.getNvc_title());
                        tv_time.setText(kuaidiziyuanDetails.getNvc_publish_time());
                        // Plain string concatenation with no separator, so "A", "B" and "C" become
                        // "ABC", and a missing part shows as "null".
                        tv_area.setText(kuaidiziyuanDetails.getNvc_province() + kuaidiziyuanDetails.getNvc_city_name() + kuaidiziyuanDetails.getNvc_county_name());
                        tv_address.setText(kuaidiziyuanDetails.getNvc_detailed_address());
                        tv_kuaidipinpai.setText(kuaidiziyuanDetails.getNvc_express_brand());
                        tv_peisongfanwei.setText(kuaidiziyuanDetails.getNvc_delivery_scope());
                        tv_contact.setText(kuaidiziyuanDetails.getNvc_contact());
                        // Evaluated at reply time, so a login completed before the reply arrives
                        // already shows the number.
                        if (BaseApplication.islogin) {
                            tv_contact_phone.setText(kuaidiziyuanDetails.getNvc_contact_phone());
                        } else {
                            tv_contact_phone.setText("查看");
                        }
                        tv_particulars.setText(kuaidiziyuanDetails.getNvc_express_resource_content());
                        tv_company_name.setText(kuaidiziyuanDetails.getNvc_company());
                        // Set inside the success branch, so these views get no handler from this
                        // class until a good reply arrives. Each reload swaps in handlers tied to
                        // the newer object.
                        tv_go_homepage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("CompanyName", kuaidiziyuanDetails.getNvc_company());
                                bundle.putString("CompanyLogo", "");
                                bundle.putInt("CompanyId", kuaidiziyuanDetails.getI_ui_identifier());
                                openActivity(CompanyHomepageActivity.class, bundle);
                            }
                        });
                        tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // The source type is the fixed number 4 here, and the resource
                                // identifier from the reply is passed with it.
                                bundle.putInt("i_source_type", 4);
                                bundle.putInt("i_iogistics_identifier", kuaidiziyuanDetails.getI_er_identifier());
                                openActivity(DiJiaoXuQiuActivity.class, bundle);
                            }
                        });
                    }
                }
            }
        });
    }
}
