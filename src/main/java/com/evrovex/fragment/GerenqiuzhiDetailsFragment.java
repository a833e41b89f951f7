/*
 * Loads one personal record from the GetPersonalJobWantedView endpoint and fills a detail screen
 * with it. onCreate keeps the first argument as the resource id. onCreateView binds every text
 * view first and then starts the request, because the response callback writes straight into those
 * fields. The callback parses the data as one GerenqiuzhiDetails, fills the fields and gives the
 * record's experience list to MyAdapter on the MyListView.
 */
package com.evrovex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.Entity.GerenqiuzhiDetails;
import com.evrovex.R;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.MyListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GerenqiuzhiDetailsFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Bound once in onCreateView and written only by the response callback in
     * GetPersonalJobWantedView.
     */
    private MyListView myListView;
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_gongzuodiqu;
    private TextView tv_sex;
    private TextView tv_age;
    private TextView tv_education;
    private TextView tv_zhanye;
    private TextView tv_school;
    private TextView tv_zhiwei;
    private TextView tv_yuexin;
    private TextView tv_fuli;
    private TextView tv_miaoshu;

    /**
     * param1 is sent as resourceid when the record is requested; param2 is stored but not read by
     * the shown code.
     */
    public static GerenqiuzhiDetailsFragment newInstance(String param1, String param2) {
        GerenqiuzhiDetailsFragment fragment = new GerenqiuzhiDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this public no-argument constructor; pass values
     * through newInstance.
     */
    public GerenqiuzhiDetailsFragment() {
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
        View view = inflater.inflate(R.layout.fragment_gerenqiuzhi_details, container, false);
        // Every view is looked up before GetPersonalJobWantedView is called below, so no field is
        // null when the response arrives.
        myListView = (MyListView) view.findViewById(R.id.myListView);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_gongzuodiqu = (TextView) view.findViewById(R.id.tv_gongzuodiqu);
        tv_sex = (TextView) view.findViewById(R.id.tv_sex);
        tv_age = (TextView) view.findViewById(R.id.tv_age);
        tv_education = (TextView) view.findViewById(R.id.tv_education);
        tv_zhanye = (TextView) view.findViewById(R.id.tv_zhanye);
        tv_school = (TextView) view.findViewById(R.id.tv_school);
        tv_zhiwei = (TextView) view.findViewById(R.id.tv_zhiwei);
        tv_yuexin = (TextView) view.findViewById(R.id.tv_yuexin);
        tv_fuli = (TextView) view.findViewById(R.id.tv_fuli);
        tv_miaoshu = (TextView) view.findViewById(R.id.tv_miaoshu);
        GetPersonalJobWantedView();
        return view;
    }

    /**
     * 请求数据
     */
    private void GetPersonalJobWantedView() {
        // nodeType and resourcePlatform come from globals. resourceid is mParam1, which is null
        // when the fragment was created without arguments.
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("resourceid", mParam1);
        // This overload takes no view, unlike the call in ForloadingFragment, which passes the
        // list view.
        Xutils.getInstance().postNoToken("http://app.recruit.example/Resources/GetPersonalJobWantedView", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    // fastjson returns null for null or empty text, and the null check then leaves
                    // the screen with its layout text.
                    GerenqiuzhiDetails gerenqiuzhiDetails = JSON.parseObject(data, GerenqiuzhiDetails.class);
                    if (gerenqiuzhiDetails != null) {
                        tv_title.setText(gerenqiuzhiDetails.getNvc_name());
                        tv_time.setText(gerenqiuzhiDetails.getNvc_publish_time());
                        // Province, city and county are joined with no separator.
                        tv_gongzuodiqu.setText(gerenqiuzhiDetails.getNvc_province() + gerenqiuzhiDetails.getNvc_city_name() + gerenqiuzhiDetails.getNvc_county_name());
                        // Only a value of 1 selects the first label; 0 or any other value selects
                        // the second.
                        if (gerenqiuzhiDetails.getI_sex() == 1) {
                            tv_sex.setText("男");
                        } else {
                            tv_sex.setText("女");
                        }
                        // The age string gets a fixed suffix appended.
                        tv_age.setText(gerenqiuzhiDetails.getNvc_age() + "岁");
                        tv_education.setText(gerenqiuzhiDetails.getNvc_deucation());
                        tv_zhanye.setText(gerenqiuzhiDetails.getNvc_major());
                        tv_school.setText(gerenqiuzhiDetails.getNvc_university());
                        tv_zhiwei.setText(gerenqiuzhiDetails.getNvc_expect_job());
                        tv_yuexin.setText(gerenqiuzhiDetails.getNvc_except_salary());
                        tv_fuli.setText(gerenqiuzhiDetails.getNvc_except_welfare());
                        tv_miaoshu.setText(gerenqiuzhiDetails.getNvc_self_description());

                        // A new adapter is set on each response. A null experience list is
                        // allowed, because getCount returns 0 for it.
                        myListView.setAdapter(new MyAdapter(gerenqiuzhiDetails.getExperiencelist()));
                    }
                }
            }
        });
    }

    /**
     * Binds each experience entry to the item_gongzuojingli row layout.
     */
    class MyAdapter extends BaseAdapter {
        private List<GerenqiuzhiDetails.Experiencelist> experiencelist;

        public MyAdapter(List<GerenqiuzhiDetails.Experiencelist> experiencelist) {
            this.experiencelist = experiencelist;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the list view shows no rows instead of failing.
            return experiencelist == null ? 0 : experiencelist.size();
        }

        @Override
        public Object getItem(int position) {
            return experiencelist.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; ids are not stable if the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, but their four text views are looked up again on every
            // bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_gongzuojingli, null);
            }
            TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            TextView tv_danwei = (TextView) convertView.findViewById(R.id.tv_danwei);
            TextView tv_zhiwu = (TextView) convertView.findViewById(R.id.tv_zhiwu);
            TextView tv_introduction = (TextView) convertView.findViewById(R.id.tv_introduction);

            // Fills four text fields from each experience entry: duration, company, job name and
            // introduction.
            tv_time.setText(experiencelist.get(position).getNvc_work_long());
            tv_danwei.setText(experiencelist.get(position).getNvc_work_company());
            tv_zhiwu.setText(experiencelist.get(position).getNvc_job_name());
            tv_introduction.setText(experiencelist.get(position).getNvc_work_introduction());

            return convertView;
        }
    }

}
