/*
 * Shows the details of one resource record fetched from the server by the id passed at creation.
 * newInstance packs the id into the fragment arguments, onCreate copies it to mParam1, and
 * onCreateView binds the text views, wires the phone field and starts the load. The load posts the
 * id with the app-wide nodeType and resourcePlatform values, parses the reply with fastjson and
 * fills the views. The homepage and DiJiaoXuQiuActivity buttons get listeners only once a record
 * has arrived. The phone number is shown only if BaseApplication.islogin is true when the reply
 * comes back; otherwise a placeholder text stands in its place.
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
import com.evrovex.Entity.YouqichongdianDetails;
import com.evrovex.R;
import com.evrovex.SelectLoginActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link YouqichongdianDetailsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class YouqichongdianDetailsFragment extends BaseFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Views found in onCreateView and written later by the load callback, so they are null until
     * the view has been created.
     */
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_area;
    private TextView tv_address;
    private TextView tv_service_type;
    private TextView tv_jingyingchanpin;
    private TextView tv_contact;
    private TextView tv_contact_phone;
    private TextView tv_particulars;
    private TextView tv_company_name;
    private TextView tv_go_homepage;
    private TextView tv_dijiaoxuqiu;

    /**
     * Resource id read from the arguments and sent as resourceid on every load; stays null if the
     * fragment was built without arguments.
     */
    private String mParam1;
    private String mParam2;

    public YouqichongdianDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment YouqichongdianDetailsFragment.
     */
    public static YouqichongdianDetailsFragment newInstance(String param1, String param2) {
        // Keeping the values in the arguments Bundle rather than in fields lets the framework hand
        // them back when it recreates the fragment, which it does through the empty constructor.
        YouqichongdianDetailsFragment fragment = new YouqichongdianDetailsFragment();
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
            // Read here, before onCreateView runs, so mParam1 is already set when the first
            // request goes out.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_youqichongdian_details, container, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_area = (TextView) view.findViewById(R.id.tv_area);
        tv_address = (TextView) view.findViewById(R.id.tv_address);
        tv_service_type = (TextView) view.findViewById(R.id.tv_service_type);
        tv_jingyingchanpin = (TextView) view.findViewById(R.id.tv_jingyingchanpin);
        tv_contact = (TextView) view.findViewById(R.id.tv_contact);
        tv_contact_phone = (TextView) view.findViewById(R.id.tv_contact_phone);
        tv_particulars = (TextView) view.findViewById(R.id.tv_particulars);
        tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
        tv_go_homepage = (TextView) view.findViewById(R.id.tv_go_homepage);
        tv_dijiaoxuqiu = (TextView) view.findViewById(R.id.tv_dijiaoxuqiu);
        // Three cases: logged out opens the login screen; logged in with the placeholder still
        // showing reloads the record so the real number replaces it; logged in with a number
        // already shown does nothing.
        tv_contact_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BaseApplication.islogin){
                    openActivity(SelectLoginActivity.class);
                } else if ("查看".equals(tv_contact_phone.getText().toString())) {
                    GetOil_gas_chargingView(); // 登录后回到本页，重新加载以显示电话
                }
            }
        });
        // Called only after every view is bound, because the callback writes into them; it runs
        // each time the view is created, so coming back to this fragment fetches the record again.
        GetOil_gas_chargingView();
        return view;
    }

    private void  GetOil_gas_chargingView(){
        // Request body is the two app-wide values plus the resource id from the arguments.
        Map<String,String> map=new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("resourceid",mParam1);
        Xutils.getInstance().postNoToken("http://app.logistics.example/Resources/GetOil_gas_chargingView", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Only a status of 1 fills the views; any other status, or a null parse result,
                // leaves the layout's own text in place and attaches no button listeners.
                if (IsSucess==1){
                    // Final so the click listeners below capture this exact record, the one
                    // current when they were attached.
                    final YouqichongdianDetails youqichongdianDetails= JSON.parseObject(data,YouqichongdianDetails.class);
                    if (youqichongdianDetails!=null){
                        tv_title.setText(youqichongdianDetails.getNvc_title());
                        tv_time.setText(youqichongdianDetails.getNvc_publish_time());
                        // Province, city and county are joined with no separator, so parts A, B
                        // and C display as ABC.
                        tv_area.setText(youqichongdianDetails.getNvc_province()+youqichongdianDetails.getNvc_city_name()+youqichongdianDetails.getNvc_county_name());
                        tv_address.setText(youqichongdianDetails.getNvc_detailed_address());
                        tv_service_type.setText(youqichongdianDetails.getNvc_oil_gas_charge_service_type());
                        tv_jingyingchanpin.setText(youqichongdianDetails.getNvc_business_product());
                        tv_contact.setText(youqichongdianDetails.getNvc_contact());
                        // The login flag is read when the reply arrives, not when the screen
                        // opened, so a login that finished before the response shows the number at
                        // once.
                        if (BaseApplication.islogin){
                            tv_contact_phone.setText(youqichongdianDetails.getNvc_contact_phone());
                        }else{
                            tv_contact_phone.setText("查看");
                        }
                        tv_particulars.setText(youqichongdianDetails.getNvc_oil_gas_charging_content());
                        tv_company_name.setText(youqichongdianDetails.getNvc_company());
                        // Each successful load replaces the previous listener, so the homepage
                        // opened is always the one of the last record received.
                        tv_go_homepage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle =new Bundle();
                                bundle.putString("CompanyName",youqichongdianDetails.getNvc_company());
                                bundle.putString("CompanyLogo","");
                                bundle.putInt("CompanyId",youqichongdianDetails.getI_ui_identifier());
                                openActivity(CompanyHomepageActivity.class,bundle);
                            }
                        });
                        tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle =new Bundle();
                                // Fixed source type 7 for this screen, sent together with this
                                // record's identifier.
                                bundle.putInt("i_source_type",7);
                                bundle.putInt("i_iogistics_identifier",youqichongdianDetails.getI_ogc_identifier());
                                openActivity(DiJiaoXuQiuActivity.class,bundle);
                            }
                        });
                    }
                }
            }
        });
    }
}
