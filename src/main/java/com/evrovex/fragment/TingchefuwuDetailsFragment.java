/*
 * Fetches one parking service record by the id given to newInstance and shows it on a details
 * screen. newInstance stores the id in the fragment arguments, onCreate copies it into mParam1,
 * and onCreateView binds the views, optionally wires the phone tap, then calls
 * GetPackingServiceView, whose response callback fills the views and attaches the homepage and
 * demand listeners. The phone number is shown only when BaseApplication.islogin is true at
 * response time; otherwise the view reads "查看". Unlike the equipment details screen, the phone tap
 * handler is attached only if the user is logged out when the view is created, and a charge of 0
 * is shown as "电议" rather than as a price.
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
import com.evrovex.Entity.TingchefuwuDetails;
import com.evrovex.NetImageTouchActivity;
import com.evrovex.R;
import com.evrovex.SelectLoginActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.ImageCycleView2;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

/**
 * Shows the details of a parking service.
 * Use the {@link TingchefuwuDetailsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TingchefuwuDetailsFragment extends BaseFragment {
    /**
     * Keys under which newInstance stores its parameters, so onCreate can read them back from the
     * arguments bundle when the framework recreates the fragment.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Sent as "resourceid" by GetPackingServiceView; stays null if the fragment was created
     * without arguments.
     */
    private String mParam1;  //  id
    private String mParam2;

    public TingchefuwuDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TingchefuwuDetailsFragment.
     */
    public static TingchefuwuDetailsFragment newInstance(String param1, String param2) {
        TingchefuwuDetailsFragment fragment = new TingchefuwuDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Parameters travel as arguments because the framework recreates fragments through the
        // empty constructor and restores only the arguments.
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
     * before GetPackingServiceView is called.
     */
    private ImageCycleView2 icAd;
    private TextView tv_title;  //标题
    private TextView tv_time;//时间
    private TextView tv_area;//地区
    private TextView tv_address; //详细地址
    private TextView tv_cheweizongshu; //车位总数
    private TextView tv_shoufeibiaozhun; //收费标准
    private TextView tv_peitaofuwu; //配套服务
    private TextView tv_contact; //联系人
    private TextView tv_contact_phone; //联系电话
    private TextView tv_particulars; //信息内容
    private TextView tv_company_name; //公司名
    private TextView tv_go_homepage; //公司主页
    private TextView tv_dijiaoxuqiu; //提交需求

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_tingchefuwu, container, false);
        icAd=(ImageCycleView2)view.findViewById(R.id.icAd);
        tv_title=(TextView)view.findViewById(R.id.tv_title);
        tv_time=(TextView)view.findViewById(R.id.tv_time);
        tv_area=(TextView)view.findViewById(R.id.tv_area);
        tv_address=(TextView)view.findViewById(R.id.tv_address);
        tv_cheweizongshu=(TextView)view.findViewById(R.id.tv_cheweizongshu);
        tv_shoufeibiaozhun=(TextView)view.findViewById(R.id.tv_shoufeibiaozhun);
        tv_peitaofuwu=(TextView)view.findViewById(R.id.tv_peitaofuwu);
        tv_contact=(TextView)view.findViewById(R.id.tv_contact);
        tv_contact_phone=(TextView)view.findViewById(R.id.tv_contact_phone);
        tv_particulars=(TextView)view.findViewById(R.id.tv_particulars);
        tv_company_name=(TextView)view.findViewById(R.id.tv_company_name);
        tv_go_homepage=(TextView)view.findViewById(R.id.tv_go_homepage);
        tv_dijiaoxuqiu=(TextView)view.findViewById(R.id.tv_dijiaoxuqiu);

        // The handler is attached only when the user is logged out at view creation; if already
        // logged in, the number comes straight from the response and the view has no tap handler.
        if ( !BaseApplication.islogin)
        {
            tv_contact_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked again at tap time because it can change after the handler
                    // was attached. A logged-out tap opens login, and a later tap while logged in,
                    // with the text still "查看", reloads to fetch the number.
                    if (!BaseApplication.islogin) {
                        openActivity(SelectLoginActivity.class);
                    } else if ("查看".equals(tv_contact_phone.getText().toString())) {
                        GetPackingServiceView(); // 登录后回到本页，重新加载以显示电话
                    }
                }
            });
        }
        // The request is issued after all views are bound, once per onCreateView.
        GetPackingServiceView();
        return view;
    }

    /**
     * 获取停车服务详情模型
     * resourceid  资源id
     */
    private void GetPackingServiceView(){
        // Request body: node type and resource platform come from BaseApplication, and the
        // resource id comes from the arguments.
        Map<String,String> map=new HashMap<>();
        map.put("nodeType",BaseApplication.nodeType);
        map.put("resourcePlatform",BaseApplication.resourcePlatform);
        map.put("resourceid",mParam1);
        // Only IsSucess == 1 is handled; any other status leaves the views as inflated and the
        // buttons without listeners.
        Xutils.getInstance().postNoToken("http://app.logistics.example/Resources/GetPackingServiceView", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // data 返回的json数据，只在 IsSucess 为1时使用
                if (IsSucess==1)
                {
                    // fastjson maps the data JSON onto TingchefuwuDetails; a null result skips
                    // every update below, including the button listeners.
                    TingchefuwuDetails tingchefuwuDetails=     JSON.parseObject(data,TingchefuwuDetails.class);
                    if (tingchefuwuDetails!=null)
                    {
                        tv_title.setText(tingchefuwuDetails.getNvc_title());
                        tv_time.setText(tingchefuwuDetails.getNvc_publish_time());
                        tv_address.setText(tingchefuwuDetails.getNvc_packing_service_address());
                        // Province, city and district are joined with no separator, e.g. "A", "B",
                        // "C" shows "ABC".
                        tv_area.setText(tingchefuwuDetails.getProName()+tingchefuwuDetails.getCityName()+tingchefuwuDetails.getDistrictName());
                        // The space count gets the suffix "个", e.g. 30 shows "30个".
                        tv_cheweizongshu.setText(tingchefuwuDetails.getI_parking_spaces_number()+"个");
                        // A charge standard of exactly 0 shows "电议" instead of a price; any other
                        // value is printed as its number text followed by "元/小时", e.g. 8 becomes 8
                        // followed by "元/小时".
                        if (tingchefuwuDetails.getD_charge_standard()==0)
                        {
                            tv_shoufeibiaozhun.setText("电议");
                        }else
                        {
                            tv_shoufeibiaozhun.setText(tingchefuwuDetails.getD_charge_standard()+"元/小时");
                        }
                        tv_peitaofuwu.setText(tingchefuwuDetails.getNvc_pss());
                        tv_contact.setText(tingchefuwuDetails.getNvc_contact());
                        // Login state is read when the response arrives, so a user who logs in
                        // later still sees "查看" until a new request runs.
                        if (BaseApplication.islogin)
                        {
                            tv_contact_phone.setText(tingchefuwuDetails.getNvc_contact_phone());
                        }else
                        {
                            tv_contact_phone.setText("查看");
                        }

                        tv_particulars.setText(tingchefuwuDetails.getNvc_packing_service_content());
                        tv_company_name.setText(tingchefuwuDetails.getCompanyName());
                        // A null or empty image list hides the carousel; only a non-empty list
                        // makes it visible and hands it the images.
                        if (tingchefuwuDetails.getImglist()!=null)
                        {

                            if (tingchefuwuDetails.getImglist().size()==0)
                            {
                                icAd.setVisibility(View.GONE);
                            }else {
                                icAd.setVisibility(View.VISIBLE);
                                icAd.setImageResources(tingchefuwuDetails.getImglist(), new ImageCycleView2.ImageCycleViewListener() {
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
                                bundle.putString("CompanyName",tingchefuwuDetails.getCompanyName());
                                bundle.putString("CompanyLogo","");
                                bundle.putInt("CompanyId",tingchefuwuDetails.getI_ui_identifier());
                                openActivity(CompanyHomepageActivity.class,bundle);
                            }
                        });
                        tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle=new Bundle();
                                // This screen sends 12 where the equipment details screen sends
                                // 10, and it takes the id from the response's parking service
                                // identifier rather than from mParam1.
                                bundle.putInt("i_source_type",12);  //停车服务
                                bundle.putInt("i_iogistics_identifier",tingchefuwuDetails.getI_ps_identifier()); //资源id
                                openActivity(DiJiaoXuQiuActivity.class,bundle);
                            }
                        });
                    }
                }
            }
        });
    }

}
