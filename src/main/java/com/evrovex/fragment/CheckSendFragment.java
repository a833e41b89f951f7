/*
 * Lists the vehicles loaded for an order and a transport, in pages, with pull-to-refresh.
 * onCreateView builds the adapter over the fragment's checkSends list. It wires pull-down to
 * reload page 1 and pull-up to fetch the next page, then loads the first page. GetSendCarList
 * sends the order id, the transport id and the paging values. The callback replaces the list on
 * the first load or a pull-down and appends on a pull-up, telling the two apart by whether the
 * list's footer is showing. Each row shows the plate, driver, phone and license number, and its
 * location button opens MapActivity for that plate.
 */
package com.evrovex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovex.Entity.CheckSend;
import com.evrovex.MapActivity;
import com.evrovex.R;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CheckSendFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CheckSendFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * MyAdapter holds this same list reference, so clearing or adding here changes what the
     * adapter shows.
     */
    private List<CheckSend> checkSends=new ArrayList<>(  );
    private PullToRefreshListView listview;
    private MyAdapter adapter;
    /**
     * currentPage starts at 1. pageSize stays 10 and is sent as text with each request.
     */
    private int currentPage=1;
    private int pageSize=10;

    public CheckSendFragment() {
        // Required empty public constructor
    }


    /**
     * @param param1 订单id
     * @param param2 运输id
     */
    public static CheckSendFragment newInstance(String param1, String param2) {
        CheckSendFragment fragment = new CheckSendFragment();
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
        View view= inflater.inflate( R.layout.fragment_check_send, container, false );

        listview = (PullToRefreshListView) view.findViewById( R.id.listview);
        adapter=new MyAdapter( checkSends );
        listview.setAdapter( adapter );
        listview.setEmptyView( LayoutInflater.from( BaseApplication.instance ).inflate( R.layout.view_no_data,null ) );
        listview.setVisibility( View.GONE );
        listview.setOnRefreshListener( new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down resets to page 1, and the callback then clears and refills the list.
                currentPage=1;
                GetSendCarList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up moves to the next page before the request is sent, for example from page
                // 2 to page 3, and the callback appends the new rows.
                currentPage++;
                GetSendCarList();
            }

        });
        GetSendCarList();
        return view;
    }


    /**
     * 获取装车信息
     */
    private void GetSendCarList() {
        HashMap<String,String> map=new HashMap<>(  );
        map.put( "orderId",mParam1 );
        map.put( "transportId",mParam2 );
        map.put( "driverId","" );
        map.put( "currentPage",currentPage+"" );
        map.put( "pageSize",pageSize+"" );
        Xutils.getInstance().postNoToken( listview, "http://www.freight-two.example/TrackBrokerApp/GetSendCarList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if(IsSucess==1){
                    // A null or empty data string is parsed as an empty array, so clear, addAll
                    // and addLast get an empty list rather than null.
                    List<CheckSend> lists=JSON.parseArray( TextUtils.isEmpty( data )?"[]":data,CheckSend.class );
                    // The footer is shown while a pull-up is in progress. This branch therefore
                    // handles the first load or a pull-down and replaces the rows, while the other
                    // branch appends.
                    if(!listview.isFooterShown()){
                        checkSends.clear();
                        checkSends.addAll( lists );
                        adapter.notifyDataSetChanged();
                        // onRefreshComplete is delayed by one second, so the refresh indicator
                        // stays visible for that long after the data is set.
                        listview.postDelayed( new Runnable() {
                            @Override
                            public void run() {
                                listview.onRefreshComplete();
                            }
                        }, 1000L );
                    }else {
                        adapter.addLast( lists );
                        adapter.notifyDataSetChanged();
                        listview.postDelayed( new Runnable() {
                            @Override
                            public void run() {
                                listview.onRefreshComplete();
                            }
                        }, 1000L );
                    }
                }
            }
        } );
    }



    /**
     * MyAdapter is an inner class so getView can use the fragment's getActivity and startActivity.
     */
    class MyAdapter extends BaseAdapter {
        List<CheckSend> checkSends ;

        public MyAdapter(List<CheckSend> checkSends) {
            this.checkSends = checkSends;
        }
        /**
         * addLast appends into the shared list, so the fragment's checkSends grows too.
         */
        public void addLast(List<CheckSend> checkSends){
            this.checkSends.addAll( checkSends );
        }
        @Override
        public int getCount() {
            return checkSends==null?0:checkSends.size();
        }

        @Override
        public Object getItem(int position) {
            return checkSends.get( position );
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Row views are reused when Android passes a convertView. The child views are looked
            // up again on each call because no holder is kept.
            if(convertView==null){
                convertView = LayoutInflater.from( getActivity() ).inflate( R.layout.adapter_check_sends, null );
            }
            TextView tv_CarNumber=(TextView) convertView.findViewById( R.id.tv_CarNumber );
            TextView tv_Driver=(TextView) convertView.findViewById( R.id.tv_Driver );
            TextView tv_TEL=(TextView) convertView.findViewById( R.id.tv_TEL );
            TextView tv_ID_card=(TextView) convertView.findViewById( R.id.tv_ID_card);
            TextView tv_Location=(TextView) convertView.findViewById( R.id.tv_Location );
            tv_CarNumber.setText( checkSends.get( position ).getNvc_car_plate_number() );
            tv_Driver.setText( checkSends.get( position ).getNvc_driver_name() );
            tv_TEL.setText( checkSends.get( position ).getNvc_phone() );
            tv_ID_card.setText( checkSends.get( position ).getNvc_license_number() );
            // The listener is set on every bind and replaces the one from the row's earlier
            // position. The position captured here therefore always matches the row on screen, and
            // its plate is sent to the map as "plateNumber".
            tv_Location.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity( new Intent( getActivity(),MapActivity.class ).putExtra( "plateNumber",checkSends.get( position ).getNvc_car_plate_number() ) );
                }
            } );
            return convertView;
        }
    }
}
