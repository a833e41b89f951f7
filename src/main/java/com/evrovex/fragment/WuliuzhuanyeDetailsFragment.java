/*
 * Loads one record by id (param1) from the logistics-major endpoint and fills nine text views with
 * its fields. onCreateView binds the views, wires the phone tap and requests the record once
 * through GetLogisticsMajorView. The callback writes every field only when IsSucess is 1 and the
 * data parses to a non-null object. The phone number is shown only to a logged-in user; otherwise
 * the placeholder "查看" appears, and tapping it opens SelectLoginActivity. Tapping it after login
 * reloads the record to show the number.
 */
package com.evrovex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.Entity.WuliubiaozhenDetails;
import com.evrovex.R;
import com.evrovex.SelectLoginActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

public class WuliuzhuanyeDetailsFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mParam1 becomes the request's resourceid.
     */
    private String mParam1;
    private String mParam2;

    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_education;
    private TextView tv_zhaoshengshuliang;
    private TextView tv_biyeshengshuliang;
    private TextView tv_niandu;
    private TextView tv_contact;
    private TextView tv_contact_phone;
    private TextView tv_particulars;

    public static WuliuzhuanyeDetailsFragment newInstance(String param1, String param2) {
        WuliuzhuanyeDetailsFragment fragment = new WuliuzhuanyeDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public WuliuzhuanyeDetailsFragment() {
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
        View view =inflater.inflate(R.layout.fragment_wuliuzhuanye_details, container, false);
        tv_title = (TextView)view.findViewById(R.id.tv_title);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_education = (TextView) view.findViewById(R.id.tv_education);
        tv_zhaoshengshuliang = (TextView) view.findViewById(R.id.tv_zhaoshengshuliang);
        tv_biyeshengshuliang =(TextView)view.findViewById(R.id.tv_biyeshengshuliang);
        tv_niandu = (TextView) view.findViewById(R.id.tv_niandu);
        tv_contact = (TextView) view.findViewById(R.id.tv_contact);
        tv_contact_phone = (TextView) view.findViewById(R.id.tv_contact_phone);
        tv_particulars = (TextView) view.findViewById(R.id.tv_particulars);

        // Only the placeholder text triggers a reload, so a tap on a real number does nothing.
        tv_contact_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!BaseApplication.islogin){
                    openActivity(SelectLoginActivity.class);
                } else if ("查看".equals(tv_contact_phone.getText().toString())) {
                    GetLogisticsMajorView(); // 登录后回到本页，重新加载以显示电话
                }
            }
        });

        // Called after all findViewById lookups because the callback writes straight into these
        // fields.
        GetLogisticsMajorView();
        return view;
    }


    /**
     * The request carries the same nodeType, resourcePlatform and resourceid keys as the repair
     * details screen. A failed flag or a null parse leaves every view as it was.
     */
    private void GetLogisticsMajorView() {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("resourceid", mParam1);
        Xutils.getInstance().postNoToken("http://portal.example/Resources/GetLogisticsMajorView", map, new Xutils.XCallBack() {

            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    final WuliubiaozhenDetails wuliubiaozhenDetails = JSON.parseObject(data, WuliubiaozhenDetails.class);
                    if (wuliubiaozhenDetails != null) {
                        tv_title.setText(wuliubiaozhenDetails.getNvc_profession_name());
                        tv_time.setText(wuliubiaozhenDetails.getNvc_publish_time());
                        tv_education.setText(wuliubiaozhenDetails.getNvc_education());
                        // Numeric counts are concatenated with the unit suffix "人", so 40 shows as
                        // "40人".
                        tv_zhaoshengshuliang.setText(wuliubiaozhenDetails.getI_recruit_number()+"人");
                        tv_biyeshengshuliang.setText(wuliubiaozhenDetails.getI_graduate_number()+"人");
                        tv_niandu.setText(wuliubiaozhenDetails.getNvc_year());
                        tv_contact.setText(wuliubiaozhenDetails.getNvc_contact_name());
                        // Login state is checked when the response arrives, not when the request
                        // was sent.
                        if (BaseApplication.islogin) {
                            tv_contact_phone.setText(wuliubiaozhenDetails.getNvc_contact_phone());
                        } else {
                            tv_contact_phone.setText("查看");
                        }
                        tv_particulars.setText(wuliubiaozhenDetails.getNvc_logistics_profession());
                    }

                }
            }
        });
    }
}
