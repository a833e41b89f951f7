/*
 * Shows the details of one warehouse-for-rent listing, following the same flow as the
 * wanted-listing screen. newInstance stores the arguments and onCreate reads them; onCreateView
 * then binds the views and requests the listing by the first argument's id. In initView the second
 * argument decides whether the bottom bar is shown, which relies on onCreate having run first. On
 * a successful reply the parsed object fills the text views and drives the image carousel. It is
 * also captured by the click handlers for the company homepage, the image viewer and requirement
 * submission. The contact phone is revealed only while BaseApplication.islogin is true.
 */
package com.evrovex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.CompanyHomepageActivity;
import com.evrovex.DiJiaoXuQiuActivity;
import com.evrovex.Entity.RentCangyuan;
import com.evrovex.NetImageTouchActivity;
import com.evrovex.R;
import com.evrovex.SelectLoginActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.ImageCycleView;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

/**
 * 出租仓源详情
 */
public class RentCangyuanDetailsFragment extends BaseFragment {

    /**
     * Argument keys: param1 carries the resource id for the request, and param2 is compared with
     * "isMy" to decide on the bottom bar.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Carousel of listing photos; it is hidden unless the reply holds at least one image.
     */
    private ImageCycleView icAd;

    private TextView tv_title, tv_time, tv_area, tv_address, tv_storage_type, tv_building_code, tv_major_structure, tv_ground, tv_storage_area,
            tv_unused_area, tv_price, tv_hire_area, tv_contact, tv_contact_phone, tv_particulars, tv_company_name, tv_service_content,
            tv_go_homepage, tv_dijiaoxuqiu;
    /**
     * Container whose visibility is set once in initView from param2; the network callback never
     * changes it.
     */
    private LinearLayout ll_bottom;

    /**
     * Putting the values in the arguments bundle lets the framework restore them when it
     * re-creates the fragment, after which onCreate reads them back.
     */
    public static RentCangyuanDetailsFragment newInstance(String param1, String param2) {
        RentCangyuanDetailsFragment fragment = new RentCangyuanDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public RentCangyuanDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave both fields null. The request then carries a null id, and
        // because null never equals "isMy", the bottom bar stays visible.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rent_cangyuan_details, container, false);
        // initView must run after onCreate, because it reads mParam2, and before the request, so
        // that the callback finds every view assigned.
        initView(view);

        GetLeaseWarehouseSourceView();

        return view;
    }

    private void initView(View view) {
        icAd = (ImageCycleView) view.findViewById(R.id.icAd);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_area = (TextView) view.findViewById(R.id.tv_area);
        tv_address = (TextView) view.findViewById(R.id.tv_address);
        tv_storage_type = (TextView) view.findViewById(R.id.tv_storage_type);
        tv_building_code = (TextView) view.findViewById(R.id.tv_building_code);
        tv_major_structure = (TextView) view.findViewById(R.id.tv_major_structure);
        tv_ground = (TextView) view.findViewById(R.id.tv_ground);
        tv_storage_area = (TextView) view.findViewById(R.id.tv_storage_area);
        tv_unused_area = (TextView) view.findViewById(R.id.tv_unused_area);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        tv_hire_area = (TextView) view.findViewById(R.id.tv_hire_area);
        tv_contact = (TextView) view.findViewById(R.id.tv_contact);
        tv_contact_phone = (TextView) view.findViewById(R.id.tv_contact_phone);
        tv_particulars = (TextView) view.findViewById(R.id.tv_particulars);
        tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
        tv_service_content = (TextView) view.findViewById(R.id.tv_service_content);
        tv_go_homepage = (TextView) view.findViewById(R.id.tv_go_homepage);
        tv_dijiaoxuqiu = (TextView) view.findViewById(R.id.tv_dijiaoxuqiu);
        ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);

        // Comparing from the literal side means a null mParam2 does not throw and simply shows the
        // bar.
        if ("isMy".equals(mParam2)) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
        }

        tv_contact_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state is checked at tap time; when a real number is already shown the text
                // is no longer 查看, so a logged-in tap does nothing.
                if (!BaseApplication.islogin) {
                    openActivity(SelectLoginActivity.class);
                } else if ("查看".equals(tv_contact_phone.getText().toString())) {
                    GetLeaseWarehouseSourceView(); // 登录后回到本页，重新加载以显示电话
                }
            }
        });
    }

    /**
     * 出租仓源详情
     */
    private void GetLeaseWarehouseSourceView() {
        // Request body: the two platform values from BaseApplication plus the listing id from the
        // first argument.
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("resourceid", mParam1);
        Xutils.getInstance().postNoToken("http://app.logistics.example/Resources/GetLeaseWarehouseSourceView", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data,int total) {
                // Only a status of 1 is handled; any other status, or a null parse result, leaves
                // the views unchanged with no error shown.
                if (IsSucess == 1) {
                    final RentCangyuan rentCangyuan = JSON.parseObject(data, RentCangyuan.class);
                    if (rentCangyuan != null) {
                        tv_title.setText(rentCangyuan.getNvc_title());
                        tv_time.setText(rentCangyuan.getNvc_publish_time());
                        // Province, city and county are joined with no separator into one line.
                        tv_area.setText(rentCangyuan.getNvc_province() + rentCangyuan.getNvc_city_name() + rentCangyuan.getNvc_county_name());
                        tv_address.setText(rentCangyuan.getNvc_warehouse_source_address());
                        tv_storage_type.setText(rentCangyuan.getNvc_storage_type());
                        tv_building_code.setText(rentCangyuan.getNvc_building_standard());
                        tv_major_structure.setText(rentCangyuan.getNvc_storagw_resources_main_structure());
                        tv_ground.setText(rentCangyuan.getNvc_storage_resource_garage_ground());
                        // Each of the three area figures gets the unit 平米 appended directly after
                        // its value.
                        tv_storage_area.setText(rentCangyuan.getD_warehouse_area() + "平米");
                        tv_unused_area.setText(rentCangyuan.getD_idle_area() + "平米");
                        tv_hire_area.setText(rentCangyuan.getD_minimum_area() + "平米");
                        tv_service_content.setText(rentCangyuan.getNvc_service_contents());
                        // A rent of exactly 0 is shown as 电议; any other value is printed with
                        // 元/天/平米 appended.
                        if (rentCangyuan.getD_rent() == 0) {
                            tv_price.setText("电议");
                        } else {
                            tv_price.setText(rentCangyuan.getD_rent() + "元/天/平米");
                        }
                        tv_contact.setText(rentCangyuan.getNvc_contact());

                        if (BaseApplication.islogin) {
                            tv_contact_phone.setText(rentCangyuan.getNvc_contact_phone());
                        } else {
                            tv_contact_phone.setText("查看");
                        }

                        tv_particulars.setText(rentCangyuan.getNvc_rental_storage_detail());
                        tv_company_name.setText(rentCangyuan.getNvc_company());

                        // Set only after a successful parse, so earlier taps do nothing; a reload
                        // replaces the listener with one that captures the newer object.
                        tv_go_homepage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("CompanyName", rentCangyuan.getNvc_company());
                                bundle.putString("CompanyLogo", "");
                                bundle.putInt("CompanyId", rentCangyuan.getI_ui_identifier());
                                openActivity(CompanyHomepageActivity.class, bundle);
                            }
                        });

                        // A null list and an empty list both hide the carousel; a list of three
                        // URLs, for example, makes it visible and passes all three to
                        // setImageResources.
                        if (rentCangyuan.getImgList() != null) {
                            if (rentCangyuan.getImgList().size() == 0) {
                                icAd.setVisibility(View.GONE);
                            } else {
                                icAd.setVisibility(View.VISIBLE);
                                icAd.setImageResources(rentCangyuan.getImgList(), new ImageCycleView.ImageCycleViewListener() {

                                    @Override
                                    public void onImageClick(int position, View imageView) {
                                        Bundle bundle = new Bundle();
                                        // The viewer receives the carousel's own URL list and the
                                        // tapped position, so it can open on the same image.
                                        bundle.putStringArrayList("pic_paths", icAd.getImageUrls());
                                        bundle.putInt("index", position);
                                        openActivity(NetImageTouchActivity.class, bundle);
                                    }

                                    @Override
                                    public void displayImage(String imageURL, ImageView imageView) {
                                        // Loading each slide is delegated to xUtils image binding
                                        // into the carousel's ImageView.
                                        x.image().bind(imageView, imageURL);
                                    }
                                });
                            }
                        } else {
                            icAd.setVisibility(View.GONE);
                        }

                        tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                // This screen passes source type 1, while the wanted-listing
                                // screen passes 2; both use the same identifier key.
                                bundle.putInt("i_source_type", 1);
                                bundle.putInt("i_iogistics_identifier", rentCangyuan.getI_wr_identifier());
                                openActivity(DiJiaoXuQiuActivity.class, bundle);
                            }
                        });
                    }
                }
            }
        });
    }

}
