/*
 * Shows one record's details, including an image carousel, fetched from the server by the id
 * passed at creation. The id travels through the fragment arguments into mParam1, and onCreateView
 * binds every view, wires the phone field and starts the load. The reply is parsed with fastjson,
 * text fields are copied into the views, area and count fields get a unit suffix, and the carousel
 * is shown or hidden depending on the image list. The homepage and DiJiaoXuQiuActivity buttons
 * receive listeners bound to the loaded record. The contact phone appears only if the user is
 * logged in when the reply arrives; otherwise a placeholder text is shown and tapping it leads to
 * login.
 */
package com.evrovex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.CompanyHomepageActivity;
import com.evrovex.DiJiaoXuQiuActivity;
import com.evrovex.Entity.YuanquziyuanDetails;
import com.evrovex.NetImageTouchActivity;
import com.evrovex.R;
import com.evrovex.SelectLoginActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.ImageCycleView5;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link YuanquziyuanDetailsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class YuanquziyuanDetailsFragment extends BaseFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Image carousel; hidden when the record has no images, otherwise given the URL list plus
     * click and loading callbacks.
     */
    private ImageCycleView5 icAd;
    /**
     * Views found in onCreateView and filled later by the load callback, so they are null until
     * the view has been created.
     */
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_area;
    private TextView tv_address;
    private TextView tv_xingbanzhuti;
    private TextView tv_service_type;
    private TextView tv_zongmianji;
    private TextView tv_duichangxianzhimianji;
    private TextView tv_duichangmianji;
    private TextView tv_cangkumianji;
    private TextView tv_keruzhuqiye;
    private TextView tv_tv_yiruzhuqiye;
    private TextView tv_peitaofuwu;
    private TextView tv_contact;
    private TextView tv_contact_phone;
    private TextView tv_particulars;
    private TextView tv_company_name;
    private TextView tv_dijiaoxuqiu;
    private TextView tv_go_homepage;

    /**
     * Resource id read from the arguments and sent as resourceid on every load; stays null if the
     * fragment was built without arguments.
     */
    private String mParam1;
    private String mParam2;

    public YuanquziyuanDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment YuanquziyuanDetailsFragment.
     */
    public static YuanquziyuanDetailsFragment newInstance(String param1, String param2) {
        // Keeping the values in the arguments Bundle lets the framework restore them when it
        // recreates the fragment through the empty constructor.
        YuanquziyuanDetailsFragment fragment = new YuanquziyuanDetailsFragment();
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
            // Read before onCreateView runs, so mParam1 is already set when the first request is
            // sent.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_yuanquziyuan_details, container, false);
        // The carousel is found along with the text views; it must be bound before the load starts
        // because the callback sets its visibility.
        icAd = (ImageCycleView5) view.findViewById(R.id.icAd);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_area = (TextView) view.findViewById(R.id.tv_area);
        tv_address = (TextView) view.findViewById(R.id.tv_address);
        tv_xingbanzhuti = (TextView) view.findViewById(R.id.tv_xingbanzhuti);
        tv_service_type = (TextView) view.findViewById(R.id.tv_service_type);
        tv_zongmianji = (TextView) view.findViewById(R.id.tv_zongmianji);
        tv_duichangmianji = (TextView) view.findViewById(R.id.tv_duichangmianji);
        tv_duichangxianzhimianji = (TextView) view.findViewById(R.id.tv_duichangxianzhimianji);
        tv_cangkumianji = (TextView) view.findViewById(R.id.tv_cangkumianji);
        tv_keruzhuqiye = (TextView) view.findViewById(R.id.tv_keruzhuqiye);
        tv_tv_yiruzhuqiye = (TextView) view.findViewById(R.id.tv_tv_yiruzhuqiye);
        tv_peitaofuwu = (TextView) view.findViewById(R.id.tv_peitaofuwu);
        tv_contact = (TextView) view.findViewById(R.id.tv_contact);
        tv_contact_phone = (TextView) view.findViewById(R.id.tv_contact_phone);
        tv_particulars = (TextView) view.findViewById(R.id.tv_particulars);
        tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
        tv_go_homepage = (TextView) view.findViewById(R.id.tv_go_homepage);
        tv_dijiaoxuqiu = (TextView) view.findViewById(R.id.tv_dijiaoxuqiu);
        // Logged out opens the login screen; logged in with the placeholder still showing reloads
        // the record so the number replaces it; logged in with a real number shown does nothing.
        tv_contact_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BaseApplication.islogin){
                    openActivity(SelectLoginActivity.class);
                } else if ("查看".equals(tv_contact_phone.getText().toString())) {
                    GetPark_resourceView(); // 登录后回到本页，重新加载以显示电话
                }
            }
        });
        // Started only after every view is bound, since the callback writes into them; each
        // recreation of the view fetches the record again.
        GetPark_resourceView();
        return view;
    }

    private void  GetPark_resourceView(){
        // Request body is the two app-wide values plus the resource id taken from the arguments.
        Map<String,String> map=new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("resourceid",mParam1);
        Xutils.getInstance().postNoToken("http://app.logistics.example/Resources/GetPark_resourceView", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Only a status of 1 fills the views; any other status, or a null parse result,
                // leaves the layout's text, the carousel untouched and the buttons without
                // listeners.
                if (IsSucess==1){
                    // Final so the image and button listeners below capture this exact record, the
                    // one current when they were attached.
                    final YuanquziyuanDetails yuanquziyuanDetails= JSON.parseObject(data, YuanquziyuanDetails.class);
                    if (yuanquziyuanDetails!=null){
                        tv_title.setText(yuanquziyuanDetails.getNvc_park_name());
                        tv_time.setText(yuanquziyuanDetails.getNvc_publish_time());
                        // Province, city and county are joined with no separator, so parts A, B
                        // and C display as ABC.
                        tv_area.setText(yuanquziyuanDetails.getNvc_province()+yuanquziyuanDetails.getNvc_city_name()+yuanquziyuanDetails.getNvc_county_name());
                        tv_address.setText(yuanquziyuanDetails.getNvc_park_address());
                        tv_xingbanzhuti.setText(yuanquziyuanDetails.getNvc_set_up_main());
                        tv_service_type.setText(yuanquziyuanDetails.getNvc_service_contents());
                        // The suffix is appended to the getter's result converted to a String, so
                        // a value of 50 shows as 50 followed by the unit; the exact digits depend
                        // on that value's type.
                        tv_zongmianji.setText(yuanquziyuanDetails.getNvc_park_total_area()+"亩");
                        tv_duichangmianji.setText(yuanquziyuanDetails.getD_yard_area()+"平米");
                        tv_duichangxianzhimianji.setText(yuanquziyuanDetails.getD_yard_idle_area()+"平米");
                        tv_cangkumianji.setText(yuanquziyuanDetails.getD_warehouse_area()+"平米");
                        // Enterprise counts get a count suffix the same way, so a value of 12
                        // shows as 12 followed by it.
                        tv_keruzhuqiye.setText(yuanquziyuanDetails.getI_can_enterprises()+"家");
                        tv_tv_yiruzhuqiye.setText(yuanquziyuanDetails.getI_assigned_enterprises()+"家");
                        tv_peitaofuwu.setText(yuanquziyuanDetails.getNvc_park_services());
                        tv_contact.setText(yuanquziyuanDetails.getNvc_contact());
                        tv_company_name.setText(yuanquziyuanDetails.getNvc_company());
                        // The login flag is read when the reply arrives, so a login finished
                        // before the response shows the number directly.
                        if (BaseApplication.islogin){
                            tv_contact_phone.setText(yuanquziyuanDetails.getNvc_contact_phone());
                        }else{
                            tv_contact_phone.setText("查看");
                        }
                        tv_particulars.setText(yuanquziyuanDetails.getNvc_garden_details());
                        // A null list and an empty list both hide the carousel; only a non-empty
                        // list makes it visible and loads its images.
                        if (yuanquziyuanDetails.getImglist()!=null){
                            if (yuanquziyuanDetails.getImglist().size()==0){
                                icAd.setVisibility(View.GONE);
                            }else{
                                icAd.setVisibility(View.VISIBLE);
                                // The listener is passed along with the list so the carousel can
                                // call displayImage for each URL and onImageClick when one is
                                // tapped.
                                icAd.setImageResources(yuanquziyuanDetails.getImglist(), new ImageCycleView5.ImageCycleViewListener() {
                                    @Override
                                    public void onImageClick(int position, View imageView) {
                                        Bundle bundle = new Bundle();
                                        // The viewer gets the carousel's whole URL list plus the
                                        // tapped position, so it can open on that image and page
                                        // through the rest.
                                        bundle.putStringArrayList("pic_paths", icAd.getImageUrls());
                                        bundle.putInt("index", position);
                                        openActivity(NetImageTouchActivity.class, bundle);
                                    }

                                    @Override
                                    public void displayImage(String imageURL, ImageView imageView) {
                                        // Downloading, caching and decoding are left to the xUtils
                                        // image manager, which binds the URL to the given
                                        // ImageView.
                                        x.image().bind(imageView,imageURL);
                                    }
                                });
                            }
                        }else{
                            icAd.setVisibility(View.GONE);
                        }
                        // Each successful load replaces the previous listener, so the homepage
                        // opened always belongs to the last record received.
                        tv_go_homepage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle =new Bundle();
                                bundle.putString("CompanyName",yuanquziyuanDetails.getNvc_company());
                                bundle.putString("CompanyLogo","");
                                bundle.putInt("CompanyId",yuanquziyuanDetails.getI_ui_identifier());
                                openActivity(CompanyHomepageActivity.class,bundle);
                            }
                        });
                        // Replaced on every successful load, like the homepage listener, so it
                        // always refers to the latest record.
                        tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle =new Bundle();
                                // Fixed source type 3 for this screen, against 7 in the other
                                // details fragment, sent with this record's identifier.
                                bundle.putInt("i_source_type",3);
                                bundle.putInt("i_iogistics_identifier",yuanquziyuanDetails.getI_pr_identifier());
                                openActivity(DiJiaoXuQiuActivity.class,bundle);
                            }
                        });
                    }
                }
            }
        });
    }
}
