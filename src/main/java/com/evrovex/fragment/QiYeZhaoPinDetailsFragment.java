/*
 * Loads a single company recruitment record and fills the detail text views with it. newInstance
 * packs two strings into the fragment arguments and onCreate reads them back. onCreateView looks
 * up every view and then calls GetCompanyRecruitView, which posts the first argument as the
 * resource id. The response callback parses the data and writes each field into its view, so the
 * views must be bound before the request is sent.
 */
package com.evrovex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.Entity.QiyezhaopinDetails;
import com.evrovex.R;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

public class QiYeZhaoPinDetailsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_gongzuodiqu;
    private TextView tv_sex;
    private TextView tv_age;
    private TextView tv_education;
    private TextView tv_zhaopinrenshu;
    private TextView tv_yuexin;
    private TextView tv_zhanye;
    private TextView tv_gagnweizhize;
    private TextView tv_gagnweiyaoqiu;
    private TextView tv_fuli;
    private TextView tv_gongzuonianxian;
    private String mParam1;
    private String mParam2;

    /**
     * The framework recreates fragments through this no-argument constructor, so parameters must
     * go through the arguments bundle.
     */
    public QiYeZhaoPinDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment QiYeZhaoPinDetailsFragment.
     */
    public static QiYeZhaoPinDetailsFragment newInstance(String param1, String param2) {
        QiYeZhaoPinDetailsFragment fragment = new QiYeZhaoPinDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments survive fragment recreation, so onCreate can read them back after a restart.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both parameters stay null, and the request then sends a null resource
        // id.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_qi_ye_zhao_pin_details, container, false);

        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_gongzuodiqu = (TextView) view.findViewById(R.id.tv_gongzuodiqu);
        tv_sex = (TextView) view.findViewById(R.id.tv_sex);
        tv_age = (TextView) view.findViewById(R.id.tv_age);
        tv_education = (TextView) view.findViewById(R.id.tv_education);
        tv_zhaopinrenshu = (TextView) view.findViewById(R.id.tv_zhaopinrenshu);
        tv_yuexin = (TextView) view.findViewById(R.id.tv_yuexin);
        tv_zhanye = (TextView) view.findViewById(R.id.tv_zhanye);
        tv_gagnweizhize = (TextView) view.findViewById(R.id.tv_gagnweizhize);
        tv_gagnweiyaoqiu = (TextView) view.findViewById(R.id.tv_gagnweiyaoqiu);
        tv_fuli = (TextView) view.findViewById(R.id.tv_fuli);
        tv_gongzuonianxian = (TextView) view.findViewById(R.id.tv_gongzuonianxian);

        // Called after all views are bound, because the response callback writes straight into
        // them.
        GetCompanyRecruitView();
        return view;
    }

    private void GetCompanyRecruitView(){
        Map<String, String> map = new HashMap<>();
        // Node type and resource platform come from static fields on BaseApplication, not from the
        // fragment arguments.
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("resourceid", mParam1);
        Xutils.getInstance().postNoToken("http://app.resources-api.example/Resources/GetCompanyRecruitView", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Only a response with IsSucess equal to 1 fills the views; otherwise they keep
                // the layout's text.
                if (IsSucess == 1) {
                    QiyezhaopinDetails qiyezhaopinDetails = JSON.parseObject(data, QiyezhaopinDetails.class);
                    // A null parse result leaves the views as they are.
                    if (qiyezhaopinDetails != null) {
                        tv_title.setText(qiyezhaopinDetails.getNvc_recruit_position());
                        tv_time.setText(qiyezhaopinDetails.getNvc_publish_time());
                        // Province, city and district are joined with no separator, e.g. "A", "B"
                        // and "C" give "ABC".
                        tv_gongzuodiqu.setText(qiyezhaopinDetails.getProName() + qiyezhaopinDetails.getCityName() + qiyezhaopinDetails.getDistrictName());
                        // Only the value 1 shows the male label; any other value, including 0,
                        // shows the female label.
                        if (qiyezhaopinDetails.getI_sex() == 1) {
                            tv_sex.setText("男");
                        } else {
                            tv_sex.setText("女");
                        }
                        tv_age.setText(qiyezhaopinDetails.getNvc_age_demand());
                        tv_education.setText(qiyezhaopinDetails.getNvc_education_requirements());
                        // The count is followed by the people suffix, e.g. 5 gives "5人".
                        tv_zhaopinrenshu.setText(qiyezhaopinDetails.getI_recruit_number() + "人");
                        tv_yuexin.setText(qiyezhaopinDetails.getNvc_month_salary());
                        tv_zhanye.setText(qiyezhaopinDetails.getNvc_professiona_requirements());
                        tv_gagnweizhize.setText(qiyezhaopinDetails.getNvc_job_duty());
                        tv_gagnweiyaoqiu.setText(qiyezhaopinDetails.getNvc_job_demand());
                        tv_fuli.setText(qiyezhaopinDetails.getNvc_welfare());
                        tv_gongzuonianxian.setText(qiyezhaopinDetails.getNvc_work_year());
                    }

                }
            }
        });
    }

}
