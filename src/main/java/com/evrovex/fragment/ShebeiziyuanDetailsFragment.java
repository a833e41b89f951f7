/*
 * Fetches one equipment resource by the id given to newInstance and fills a details screen with
 * it. newInstance stores the id in the fragment arguments, onCreate copies it into mParam1, and
 * onCreateView binds every view before calling GetEquipmentResourceView, which posts the id and
 * fills the views inside the response callback. The contact phone shows the number only when
 * BaseApplication.islogin is true; otherwise it reads "查看" and tapping it leads to login or, once
 * logged in, reloads the record. The company homepage and demand buttons get their listeners only
 * after a successful load, because they read fields of the parsed response.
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
import com.evrovex.Entity.ShebeiziyuanDetails;
import com.evrovex.NetImageTouchActivity;
import com.evrovex.R;
import com.evrovex.SelectLoginActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.ImageCycleView4;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

/**
 * Shows the details of an equipment resource.
 * Use the {@link ShebeiziyuanDetailsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShebeiziyuanDetailsFragment extends BaseFragment {
    /**
     * Keys under which newInstance stores its parameters, so onCreate can read them back from the
     * arguments bundle when the framework recreates the fragment.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Sent as "resourceid" by GetEquipmentResourceView; stays null if the fragment was created
     * without arguments.
     */
    private String mParam1;  //  id
    private String mParam2;

    public ShebeiziyuanDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ShebeiziyuanDetailsFragment.
     */
    public static ShebeiziyuanDetailsFragment newInstance(String param1, String param2) {
        ShebeiziyuanDetailsFragment fragment = new ShebeiziyuanDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Parameters travel as arguments rather than constructor fields because the framework
        // recreates fragments through the empty constructor and restores only the arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Bound in onCreateView and written by the network callback, so they must all be assigned
     * before GetEquipmentResourceView is called.
     */
    private ImageCycleView4 icAd;
    private TextView tv_title;  //标题
    private TextView tv_time;//时间
    private TextView tv_area;//地区
    private TextView tv_address; //详细地址
    private TextView tv_shebeileixing; //设备类型
    private TextView tv_shebeijiage; //设备价格
    private TextView tv_contact; //联系人
    private TextView tv_contact_phone; //联系电话
    private TextView tv_particulars; //信息内容
    private TextView tv_company_name; //公司名
    private TextView tv_go_homepage; //公司主页
    private TextView tv_dijiaoxuqiu;  //提交需求

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_shebeiziyuan, container, false);
        icAd=(ImageCycleView4)view.findViewById(R.id.icAd);
        tv_title=(TextView)view.findViewById(R.id.tv_title);
        tv_time=(TextView)view.findViewById(R.id.tv_time);
        tv_area=(TextView)view.findViewById(R.id.tv_area);
        tv_address=(TextView)view.findViewById(R.id.tv_address);
        tv_shebeileixing=(TextView)view.findViewById(R.id.tv_shebeileixing);
        tv_shebeijiage=(TextView)view.findViewById(R.id.tv_shebeijiage);
        tv_contact=(TextView)view.findViewById(R.id.tv_contact);
        tv_contact_phone=(TextView)view.findViewById(R.id.tv_contact_phone);
        tv_particulars=(TextView)view.findViewById(R.id.tv_particulars);
        tv_company_name=(TextView)view.findViewById(R.id.tv_company_name);
        tv_go_homepage=(TextView)view.findViewById(R.id.tv_go_homepage);
        tv_dijiaoxuqiu=(TextView)view.findViewById(R.id.tv_dijiaoxuqiu);
        // While logged out, the phone view shows "查看" in place of the number and acts as a login
        // prompt.
        tv_contact_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // A logged-out tap only opens login; it does not reload. The number appears when
                 // the user taps again while logged in, which reaches the reload branch because
                 // the text is still "查看".
                 if(!BaseApplication.islogin)
                 {
                     openActivity(SelectLoginActivity.class);
                 } else if ("查看".equals(tv_contact_phone.getText().toString())) {
                     GetEquipmentResourceView(); // 登录后回到本页，重新加载以显示电话
                 }
            }
        });
        // Loading starts only after all views are bound, so each onCreateView issues exactly one
        // request.
        GetEquipmentResourceView();
        return view;
    }

    /**
     * 获取设备资源详情模型
     * resourceid  资源id
     */
    private void GetEquipmentResourceView(){

        // Request body: node type and resource platform come from BaseApplication, and the
        // resource id comes from the arguments.
        Map<String,String> map=new HashMap<>();
        map.put("nodeType",BaseApplication.nodeType);
        map.put("resourcePlatform",BaseApplication.resourcePlatform);
        map.put("resourceid",mParam1);
        // Only a status of IsSucess == 1 is handled; any other status leaves the views as inflated
        // and the buttons without listeners.
        Xutils.getInstance().postNoToken("http://app.logistics.example/Resources/GetEquipmentResourceView", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // data 返回的json数据，只在 IsSucess 为1时使用
                if (IsSucess==1)
                {
                    // fastjson maps the data JSON onto ShebeiziyuanDetails; a null result skips
                    // every update below, including the button listeners.
                    ShebeiziyuanDetails shebeiziyuanDetails=     JSON.parseObject(data,ShebeiziyuanDetails.class);
                    if (shebeiziyuanDetails!=null)
                    {
                        tv_title.setText(shebeiziyuanDetails.getNvc_title());
                        tv_time.setText(shebeiziyuanDetails.getNvc_publish_time());
                        // Province, city and district are joined with no separator, e.g. "A", "B",
                        // "C" shows "ABC".
                        tv_area.setText(shebeiziyuanDetails.getProName()+shebeiziyuanDetails.getCityName()+shebeiziyuanDetails.getDistrictName());
                        tv_address.setText(shebeiziyuanDetails.getNvc_detailed_address());
                        // First and second type levels are joined by a dash, e.g. "X" and "Y" show
                        // "X-Y"; the price on the next line is followed directly by its unit with
                        // no space.
                        tv_shebeileixing.setText(shebeiziyuanDetails.getEquipmentTypeFirstName()+"-"+shebeiziyuanDetails.getEquipmentTypeSecondName());
                        tv_shebeijiage.setText(shebeiziyuanDetails.getD_equipment_price()+shebeiziyuanDetails.getNvc_equipment_price_unit());
                        tv_contact.setText(shebeiziyuanDetails.getNvc_contact());
                        // Login state is read when the response arrives, so logging in later needs
                        // a fresh request to replace "查看" with the number.
                        if (BaseApplication.islogin)
                        {
                            tv_contact_phone.setText(shebeiziyuanDetails.getNvc_contact_phone());
                        }else {
                            tv_contact_phone.setText("查看");
                        }

                        tv_particulars.setText(shebeiziyuanDetails.getNvc_equipment_resource_content());
                        tv_company_name.setText(shebeiziyuanDetails.getCompanyName());
                        // A null or empty image list hides the carousel; only a non-empty list
                        // makes it visible and hands it the images.
                        if (shebeiziyuanDetails.getImglist()!=null)
                        {
                            if (shebeiziyuanDetails.getImglist().size()==0)
                            {
                                icAd.setVisibility(View.GONE);
                            }else {
                                icAd.setVisibility(View.VISIBLE);
                                icAd.setImageResources(shebeiziyuanDetails.getImglist(), new ImageCycleView4.ImageCycleViewListener() {
                                    @Override
                                    public void onImageClick(int position, View imageView) {
                                        Bundle bundle = new Bundle();
                                        // The full-screen viewer gets every URL the carousel holds
                                        // plus the tapped position as its starting index.
                                        bundle.putStringArrayList("pic_paths", icAd.getImageUrls());
                                        bundle.putInt("index", position);
                                        openActivity(NetImageTouchActivity.class, bundle);
                                    }

                                    @Override
                                    public void displayImage(String imageURL, ImageView imageView) {
                                        // 使用xUtils加载图片
                                        x.image().bind(imageView, imageURL);
                                    }
                                });
                            }

                        }else
                        {
                            icAd.setVisibility(View.GONE);
                        }
                        // These listeners capture the detail object from this response; a later
                        // reload replaces them with listeners that capture the new one.
                        tv_go_homepage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle=new Bundle();
                                bundle.putString("CompanyName",shebeiziyuanDetails.getCompanyName());
                                bundle.putString("CompanyLogo","");
                                bundle.putInt("CompanyId",shebeiziyuanDetails.getI_ui_identifier());
                                openActivity(CompanyHomepageActivity.class,bundle);
                            }
                        });
                        tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle=new Bundle();
                                // Source type 10 and the equipment id are taken from the response,
                                // not from mParam1, and passed to the demand screen.
                                bundle.putInt("i_source_type",10);
                                bundle.putInt("i_iogistics_identifier",shebeiziyuanDetails.getI_er_identifier()); //资源id
                                openActivity(DiJiaoXuQiuActivity.class,bundle);
                            }
                        });
                    }
                }
            }
        });
    }
}
