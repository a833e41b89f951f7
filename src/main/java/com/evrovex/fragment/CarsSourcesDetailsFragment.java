/*
 * Shows the details of one vehicle listing fetched from the server. newInstance stores the listing
 * id and a mode flag in the arguments, and onCreate copies them into mParam1 and mParam2.
 * onCreateView binds the views through initView before it calls GetCapacityTradeInfo, so the flag
 * and the views are ready before the request starts. The response fills every text view. The
 * shared BaseApplication.islogin flag decides whether the contact phone is shown or replaced by a
 * placeholder that leads to login. The company homepage link works only after a response has been
 * parsed.
 */
package com.evrovex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.CompanyHomepageActivity;
import com.evrovex.Entity.CarsDetails;
import com.evrovex.R;
import com.evrovex.SelectLoginActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

public class CarsSourcesDetailsFragment extends BaseFragment{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * mParam1 is the listing id, sent as "cid". mParam2 is compared with "isMy" to decide whether
     * the bottom bar is shown. Both stay null if the fragment was given no arguments.
     */
    private String mParam1,mParam2;

    private TextView tv_type,tv_transportation_type,tv_originating_address;//发车地址
    private TextView tv_destination_address,tv_car_type;//目的地址
    private TextView tv_car_length,tv_residual_capacity;
    private TextView tv_send_time,tv_price;
    private TextView tv_contact,tv_contact_phone;
    private TextView tv_particulars;
    private LinearLayout ll_bottom;
    private TextView tv_company_name,tv_go_homepage;

    /**
     * 空闲车源详情
     * @param param1 车源id
     * @param param2 是否我的资源
     */
    public static CarsSourcesDetailsFragment newInstance(String param1, String param2) {
        // Values go through the arguments Bundle rather than a constructor, so the system can
        // recreate the fragment with the same values.
        CarsSourcesDetailsFragment fragment = new CarsSourcesDetailsFragment();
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
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_cars_sources_details, container, false);
        initView( view );
        // The request is sent on every view creation, so coming back to this fragment from the
        // back stack reloads the listing.
        GetCapacityTradeInfo();
        return view;
    }

    private void initView(View view) {
        tv_type=(TextView)view.findViewById( R.id.tv_type );
        tv_transportation_type=(TextView)view.findViewById( R.id.tv_transportation_type );
        tv_originating_address=(TextView)view.findViewById( R.id.tv_originating_address );
        tv_destination_address=(TextView)view.findViewById( R.id.tv_destination_address );
        tv_car_type=(TextView)view.findViewById( R.id.tv_car_type );
        tv_car_length=(TextView)view.findViewById( R.id.tv_car_length );
        tv_residual_capacity=(TextView)view.findViewById( R.id.tv_residual_capacity );
        tv_send_time=(TextView)view.findViewById( R.id.tv_send_time );
        tv_price=(TextView)view.findViewById( R.id.tv_price );
        tv_contact=(TextView)view.findViewById( R.id.tv_contact );
        tv_contact_phone=(TextView)view.findViewById( R.id.tv_contact_phone );
        tv_particulars=(TextView)view.findViewById( R.id.tv_particulars );
        tv_company_name=(TextView)view.findViewById( R.id.tv_company_name );
        tv_go_homepage=(TextView)view.findViewById( R.id.tv_go_homepage );
        ll_bottom=(LinearLayout) view.findViewById( R.id.ll_bottom );

        //是否是我的车源
        if("isMy".equals( mParam2)){
            ll_bottom.setVisibility( View.GONE );
        }else {
            ll_bottom.setVisibility( View.VISIBLE );
        }

        // When logged out, a tap opens login. When logged in and the field still shows the
        // placeholder, a tap refetches so the response can write the real number. Once the number
        // is shown, taps do nothing.
        tv_contact_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BaseApplication.islogin){
                    openActivity( SelectLoginActivity.class );
                } else if ("查看".equals(tv_contact_phone.getText().toString())) {
                    GetCapacityTradeInfo(); // 登录后回到本页，重新加载以显示电话
                }
            }
        });
    }

    /**
     * 获取空闲车源详情
     */
    private void GetCapacityTradeInfo() {
        Map<String,String> map=new HashMap<>(  );
        map.put( "nodeType",BaseApplication.nodeType );
        map.put( "resourcePlatform",BaseApplication.resourcePlatform );
        map.put( "cid",mParam1 );
        Xutils.getInstance().postNoToken( "http://app.freight-one.example/Trade/GetCapacityTradeInfo", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // When the status is not 1, or parsing gives null, the views keep their inflated
                // content.
                if(IsSucess==1){
                    final CarsDetails carsDetails= JSON.parseObject( data,CarsDetails.class );

                    if(carsDetails!=null){
                        tv_originating_address.setText( carsDetails.getNvc_originating()+carsDetails.getNvc_orginating_detail_address() );
                        tv_destination_address.setText( carsDetails.getNvc_destination()+carsDetails.getNvc_destination_detail_address());
                        tv_type.setText( carsDetails.getNvc_goodtype() );
                        tv_transportation_type.setText( carsDetails.getNvc_TransportType() );
                        tv_car_type.setText( carsDetails.getNvc_CarModel() );
                        tv_car_length.setText( carsDetails.getNvc_CarLong() );
                        // Amount and unit are joined with no separator, so a capacity of 12 with
                        // unit "t" shows as "12t".
                        tv_residual_capacity.setText( carsDetails.getD_residual_capacity()+carsDetails.getNvc_capacity_unit() );
                        // A price of exactly 0 is shown as fixed text instead of "0" plus the
                        // unit. Any other value is joined with its unit in the same way as the
                        // capacity.
                        if(carsDetails.getD_capacity_account()==0){
                            tv_price.setText( "电议" );
                        }else {
                            tv_price.setText( carsDetails.getD_capacity_account()+carsDetails.getNvc_capacity_account_unit() );
                        }
                        tv_send_time.setText( carsDetails.getNvc_depart_time() );
                        tv_contact.setText( carsDetails.getNvc_contact() );
                        // islogin is read when the response arrives, not when the request was
                        // sent.
                        if(BaseApplication.islogin){
                            tv_contact_phone.setText( carsDetails.getNvc_contact_phone());
                        }else {
                            tv_contact_phone.setText( "查看" );
                        }
                        tv_particulars.setText( carsDetails.getNvc_capacity_detail() );
                        tv_company_name.setText( carsDetails.getNvc_Company() );
                        // The listener captures this response's carsDetails, and each refetch
                        // replaces it, so it always opens the latest company. The homepage gets
                        // the company name, an empty logo and the company id from
                        // getI_ui_identifier.
                        tv_go_homepage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle=new Bundle(  );
                                bundle.putString( "CompanyName", carsDetails.getNvc_Company());
                                bundle.putString( "CompanyLogo", "");
                                bundle.putInt( "CompanyId", carsDetails.getI_ui_identifier());
                                openActivity( CompanyHomepageActivity.class,bundle );
                            }
                        });
                    }
                }
            }
        } );
    }
}
