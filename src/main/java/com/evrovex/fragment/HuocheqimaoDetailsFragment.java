/*
 * Shows one truck-for-sale listing with an image carousel. The listing id passed to newInstance is
 * sent as resourceid. onCreateView binds the views, wires the phone click for a logged-out user
 * and posts the request. The callback parses HuocheqimaoDetails into the text views, then wires
 * the company-homepage link, a link to DiJiaoXuQiuActivity with the listing's identifier, and the
 * carousel, which opens a full-screen viewer at the tapped image. The login flag in
 * BaseApplication decides both whether the number is shown and whether the phone click handler is
 * attached.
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
import com.evrovex.Entity.HuocheqimaoDetails;
import com.evrovex.NetImageTouchActivity;
import com.evrovex.R;
import com.evrovex.SelectLoginActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.ImageCycleView3;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

/**
 * 货车齐猫大页面
 */
public class HuocheqimaoDetailsFragment extends BaseFragment {
    /**
     * Argument keys used by both newInstance and onCreate, so they must match.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * mParam1 is the listing id, sent as resourceid in the request map.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Bound in onCreateView before the request is posted, because the callback writes into them.
     */
    private TextView tv_title, tv_time,tv_area,tv_address,tv_price,tv_contact,tv_company_name,tv_go_homepage,tv_dijiaoxuqiu,
                tv_car_type,tv_cheliangpinpai,tv_donglileixing,tv_zaizhongdunwei,tv_contact_phone,tv_particulars;//汽车详情
    /**
     * The carousel's visibility is reset from the image list of each successful response.
     */
    private ImageCycleView3 icAd;

    /**
     * Stores both values as arguments so the framework restores them with the fragment.
     */
    public static HuocheqimaoDetailsFragment newInstance(String param1, String param2) {
        HuocheqimaoDetailsFragment fragment = new HuocheqimaoDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 stays null and goes into the request map as null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_huocheqimao_details, container, false);
        icAd= view.findViewById(R.id.icAd);
        tv_title= view.findViewById(R.id.tv_title);
        tv_time= view.findViewById(R.id.tv_time);
        tv_area= view.findViewById(R.id.tv_area);
        tv_address= view.findViewById(R.id.tv_address);
        tv_car_type= view.findViewById(R.id.tv_car_type);
        tv_cheliangpinpai= view.findViewById(R.id.tv_cheliangpinpai);
        tv_donglileixing= view.findViewById(R.id.tv_donglileixing);
        tv_zaizhongdunwei= view.findViewById(R.id.tv_zaizhongdunwei);
        tv_price= view.findViewById(R.id.tv_price);
        tv_contact= view.findViewById(R.id.tv_contact);
        tv_contact_phone=view.findViewById(R.id.tv_contact_phone);
        tv_particulars=view.findViewById(R.id.tv_particulars);
        tv_company_name= view.findViewById(R.id.tv_company_name);
        tv_go_homepage= view.findViewById(R.id.tv_go_homepage);
        tv_dijiaoxuqiu= view.findViewById(R.id.tv_dijiaoxuqiu);

        // The listener is attached only for a user logged out when the view is built. The click
        // re-checks: once logged in (back from the login screen) it reloads to show the number.
        if (!BaseApplication.islogin) {
            // Because the listener is attached only in the logged-out case, a user already logged
            // in when the view was built gets no handler; the callback shows the number directly
            // instead.
            tv_contact_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!BaseApplication.islogin) {
                        openActivity(SelectLoginActivity.class);
                    } else if ("查看".equals(tv_contact_phone.getText().toString())) {
                        GetVan_carsellView();
                    }
                }
            });
        }

        // First load; the phone click handler calls the same method after login.
        GetVan_carsellView();
        return view;
    }
    /**
     * Posts the listing request with the two platform fields from BaseApplication. Each successful
     * response rewrites every view and listener below.
     */
    private void GetVan_carsellView(){
        Map<String , String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("resourceid", mParam1);
        Xutils.getInstance().postNoToken("http://api.example/Resources/GetVan_carsellView", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Only status 1 with a non-null parse result updates the screen. Otherwise every
                // view, the carousel included, keeps its previous state.
                if (IsSucess == 1) {
                    final HuocheqimaoDetails huocheqimaoDetails = JSON.parseObject(data, HuocheqimaoDetails.class);
                    if (huocheqimaoDetails != null){
                        tv_title.setText(huocheqimaoDetails.getNvc_title());
                        tv_time.setText(huocheqimaoDetails.getNvc_publish_time());
                        // Area is province, city and county names joined with no separator.
                        tv_area.setText(huocheqimaoDetails.getNvc_province() + huocheqimaoDetails.getNvc_city_name()+ huocheqimaoDetails.getNvc_county_name());
                        tv_address.setText(huocheqimaoDetails.getNvc_detailed_address());
                        tv_car_type.setText(huocheqimaoDetails.getNvc_car_model());
                        tv_cheliangpinpai.setText(huocheqimaoDetails.getNvc_vehicle_brand());
                        tv_donglileixing.setText(huocheqimaoDetails.getNvc_dynamic_type());
                        tv_zaizhongdunwei.setText(huocheqimaoDetails.getNvc_load_weight());
                        // The price gets only the 元 suffix, with no per-unit part, so 85000 shows
                        // as 85000 followed by 元.
                        tv_price.setText(huocheqimaoDetails.getD_vehicle_price()+"元");
                        tv_contact.setText(huocheqimaoDetails.getNvc_contact());
                        // The login flag is read at response time; the 查看 placeholder set here is
                        // what the click handler compares against.
                        if (BaseApplication.islogin) {
                            tv_contact_phone.setText(huocheqimaoDetails.getNvc_contact_phone());
                        } else {
                            tv_contact_phone.setText("查看");
                        }
                        tv_particulars.setText(huocheqimaoDetails.getD_vehicle_content());
                        tv_company_name.setText(huocheqimaoDetails.getNvc_company());
                        //跳转至公司主页
                        tv_go_homepage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("CompanyName", huocheqimaoDetails.getNvc_company());
                                bundle.putString("CompanyLogo", "");
                                bundle.putInt("CompanyId", huocheqimaoDetails.getI_ui_identifier());
                                openActivity(CompanyHomepageActivity.class, bundle);
                            }
                        });
                        // These listeners are set here, not in onCreateView, because they capture
                        // this response's huocheqimaoDetails; each successful response replaces
                        // them.
                        tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // DiJiaoXuQiuActivity receives a fixed source type plus the
                                // listing's identifier from the response.
                                bundle.putInt("i_source_type", 11);
                                bundle.putInt("i_iogistics_identifier", huocheqimaoDetails.getI_vc_identifier());
                                openActivity(DiJiaoXuQiuActivity.class, bundle);
                            }
                        });
                        // The carousel shows only for a non-null, non-empty image list. Both null
                        // and empty hide it, so a later response without images hides a carousel
                        // shown earlier.
                        if(huocheqimaoDetails.getImglist()!=null){
                            if(huocheqimaoDetails.getImglist().size()!=0){
                                icAd.setVisibility(View.VISIBLE);
                                    /*设置轮播管理相关*/
                                icAd.setImageResources(huocheqimaoDetails.getImglist(), new ImageCycleView3.ImageCycleViewListener() {

                                    @Override
                                    public void displayImage(String imageURL, ImageView imageView) {
                                        // xUtils loads each image from its URL into the ImageView
                                        // supplied by the carousel.
                                        x.image().bind(imageView, imageURL);
                                    }

                                    @Override
                                    public void onImageClick(int position,
                                                             View imageView) {
                                        Bundle bundle = new Bundle();
                                        // The viewer gets the carousel's own URL list and the
                                        // tapped position, so it opens at the image that was
                                        // tapped.
                                        bundle.putStringArrayList("pic_paths", icAd.getImageUrls());
                                        bundle.putInt("index", position);
                                        openActivity(NetImageTouchActivity.class, bundle);
                                    }
                                });
                            }else{
                                icAd.setVisibility(View.GONE);
                            }
                        }else{
                            icAd.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

}
