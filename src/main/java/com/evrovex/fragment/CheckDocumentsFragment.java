/*
 * Shows one or two document images for a waybill loaded from the server. newInstance stores the
 * waybill id and a document type. onCreateView binds the two image views and then calls ViewBill.
 * The two image URLs in the response are loaded into the views with the xUtils image loader.
 * Tapping an image opens NetImageTouchActivity with the URL list and the tapped index. Whether one
 * or both images appear depends on whether mParam2 equals "装运清单".
 */
package com.evrovex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.evrovex.NetImageTouchActivity;
import com.evrovex.R;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.x;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CheckDocumentsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CheckDocumentsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private ImageView img_1,img_2;
    /**
     * mParam1 is the waybill id, sent as "waybillId". mParam2 selects between the single-image and
     * two-image displays.
     */
    private String mParam1;
    private String mParam2;


    /**
     * An empty public constructor is required so the framework can recreate the fragment, with its
     * arguments restored from the Bundle.
     */
    public CheckDocumentsFragment() {
        // Required empty public constructor
    }

    /**
     * 查看单据
     */
    public static CheckDocumentsFragment newInstance(String param1, String param2) {
        CheckDocumentsFragment fragment = new CheckDocumentsFragment();
        Bundle args = new Bundle();
        args.putString( ARG_PARAM1, param1 );
        args.putString( ARG_PARAM2, param2 );
        fragment.setArguments( args );
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        if (getArguments() != null) {
            mParam1 = getArguments().getString( ARG_PARAM1 );
            mParam2 = getArguments().getString( ARG_PARAM2 );
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate( R.layout.fragment_check_documents, container, false );
        img_1=(ImageView) view.findViewById( R.id.img_1);
        img_2=(ImageView) view.findViewById( R.id.img_2);
        // The request runs each time the view is created, after img_1 and img_2 are assigned,
        // because the callback writes to both.
        ViewBill();
        return view;
    }

    private void ViewBill() {
        HashMap<String,String> map=new HashMap<>(  );
        map.put( "waybillId",mParam1 );
        Xutils.getInstance().postNoToken( "http://www.freight-two.example/TrackBrokerApp/ViewBill", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Nothing is bound when the status is not 1 or the data is empty, so the image
                // views keep their inflated content.
                if(IsSucess==1){
                    if(!TextUtils.isEmpty( data )){

                        // For this type only the first image is bound and made clickable, and
                        // img_2 stays as inflated. Any other value, including null, takes the
                        // two-image branch.
                        if("装运清单".equals( mParam2 )){
                            final String nvc_waybillimg_1=JSON.parseObject( data ).getString( "nvc_waybillimg_1" );
                            final String nvc_waybillimg_2=JSON.parseObject( data ).getString( "nvc_waybillimg_2" );
                            x.image().bind( img_1, nvc_waybillimg_1 );
                            // The viewer gets a one-element list, so index 0 is the only valid
                            // position.
                            final ArrayList<String> pic_paths=new ArrayList<>(  );
                            pic_paths.add( nvc_waybillimg_1 );
                            img_1.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity( new Intent( getActivity(), NetImageTouchActivity.class )
                                            .putStringArrayListExtra( "pic_paths",pic_paths)
                                            .putExtra("index",0));
                                }
                            } );
                        }else {
                            final String nvc_waybillimg_1=JSON.parseObject( data ).getString( "nvc_waybillimg_1" );
                            final String nvc_waybillimg_2=JSON.parseObject( data ).getString( "nvc_waybillimg_2" );
                            x.image().bind( img_1, nvc_waybillimg_1 );
                            x.image().bind( img_2,nvc_waybillimg_2);
                            // Both URLs go into one list in view order. img_1 opens the viewer at
                            // index 0 and img_2 at index 1, so the user can page between them.
                            final ArrayList<String> pic_paths=new ArrayList<>(  );
                            pic_paths.add( nvc_waybillimg_1 );
                            pic_paths.add( nvc_waybillimg_2 );
                            img_1.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity( new Intent( getActivity(), NetImageTouchActivity.class )
                                            .putStringArrayListExtra( "pic_paths",pic_paths)
                                            .putExtra("index",0));
                                }
                            } );
                            img_2.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity( new Intent( getActivity(), NetImageTouchActivity.class )
                                            .putStringArrayListExtra( "pic_paths",pic_paths)
                                            .putExtra("index",1));
                                }
                            } );
                        }
                    }
                }
            }
        } );
    }
}
