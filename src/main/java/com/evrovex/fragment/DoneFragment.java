/*
 * Shows a paged, pull-to-refresh list of the current user's finished waybills, fetched from a
 * remote endpoint with the typed keyword and the current page number. A search tap, a pull-down or
 * one specific EventBus string resets to page 1 and reloads, while a pull-up asks for the next
 * page. The response callback checks whether the list's footer is showing to decide between
 * replacing and appending. The fragment and its MyAdapter share one list instance, so whatever is
 * cleared or appended there is what the adapter renders. Each row nests a GridViewAdapter over the
 * waybill's specification entries and sums their counts and weights for the row totals.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovex.DetailsActivity;
import com.evrovex.Entity.AppWaybillSpecificationsInfo;
import com.evrovex.Entity.Done;
import com.evrovex.R;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.Timber;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.MyGridView;
import com.evrovex.widget.SelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DoneFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private LinearLayout ll_count;
    private TextView tv_count;
    private PullToRefreshListView listview;
    private MyAdapter adapter;
    /**
     * Backing list handed to MyAdapter by reference and never reassigned; page-1 loads clear and
     * refill it in place, and later pages extend it.
     */
    private List<Done> dones=new ArrayList<>();
    /**
     * One-based page index sent as currentPage; search, pull-down and the matching event reset it
     * to 1, and pull-up increments it.
     */
    private int currentPage=1;
    private int pageSize=10;
    private TextView tv_Select;
    /**
     * Labels offered by the selection dialog; onCreateView clears them before adding, so a
     * recreated view does not show duplicates.
     */
    private  List<String> selects=new ArrayList<>();
    private EditText et_SearchContent;
    private ImageView img_Search;
    /**
     * Puts both strings in the argument bundle so onCreate can read them back even after the
     * system recreates the fragment.
     */
    public static DoneFragment newInstance(String param1, String param2) {
        DoneFragment fragment = new DoneFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor instead of
        // newInstance, which leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

     @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         // Registered here and unregistered in onDestroyView, so each view lifetime holds one
         // EventBus registration.
         EventBus.getDefault().register(this);
         View view= inflater.inflate(R.layout.fragment_done, container, false);
         ll_count = (LinearLayout) view.findViewById(R.id.ll_count);
         tv_count = (TextView) view.findViewById(R.id.tv_count);
         listview = (PullToRefreshListView) view.findViewById(R.id.listview);
         tv_Select = (TextView) view.findViewById(R.id.tv_Select);
         et_SearchContent = (EditText) view.findViewById(R.id.et_SearchContent);
         img_Search = (ImageView) view.findViewById(R.id.img_Search);
         selects.clear();
         selects.add("运单号");
         selects.add("运输计划号");
         selects.add("提单");
          tv_Select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap; its callback replaces tv_Select's text with
                // the chosen label and then dismisses the dialog.
                final SelectDialog dialog = new SelectDialog(getActivity(),selects);
                dialog.onSelect(new SelectDialog.ICallback() {
                    @Override
                    public void showchoosee(String choose) {
                        tv_Select.setText(choose);
                        dialog.dismiss();
                    }
                });
            }
        });
         img_Search.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                // Restarts at page 1 so a keyword search replaces the list; the footer is hidden
                // here, so the callback takes the replace branch.
                currentPage=1;
                 GetFinishWaybillList();
             }
         });
         listview.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_no_data, null));
         // BOTH enables pull-down and pull-up, which drive the two listener methods below.
         listview.setMode(PullToRefreshBase.Mode.BOTH);
         listview.setVisibility(View.GONE);
         // The adapter receives the same list object as the dones field, not a copy.
         adapter = new MyAdapter(dones);
         listview.setAdapter(adapter);
         listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
             @Override
             public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
//获取数据
           currentPage=1;
                 GetFinishWaybillList();
             }

             @Override
             public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                 // Advances the page before the request, so successive pull-ups ask for page 2, 3
                 // and so on; the footer is showing during a pull-up, so the response is appended.
                 currentPage++;
                 GetFinishWaybillList();
             }
         });
              // Initial load of page 1 as soon as the view is built.
              GetFinishWaybillList();
         return view;
    }
    @Subscribe
    public void receive(String s){
        Timber.d("DoneFragment_s:"+s);
        if("卸车成功".equals(s)){
            currentPage=1;
            GetFinishWaybillList();
        }
    }
    private void GetFinishWaybillList(){
        // Every value is sent as a string: the user id is concatenated onto an empty string, and
        // the keyword is trimmed, so a blank box sends an empty keyword.
        HashMap<String,String> map=new HashMap<>();
        map.put("driverId",""+ BaseApplication.UserId);
        map.put("keyWords",   et_SearchContent.getText().toString().trim());
        map.put("currentPage",""+currentPage);
        map.put("pageSize",""+pageSize);
        // For example, page 3 sends currentPage=3 and pageSize=10 together with driverId and
        // keyWords.
        Xutils.getInstance().postNoToken(listview, "http://www.logistics.example/TrackBrokerApp/GetFinishWaybillList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // The views change only when the response flag is 1; any other flag leaves the
                // list and the refresh indicator as they are.
                if(IsSucess==1) {
                    // A non-empty message is shown in the count bar; an empty one hides the bar.
                    if(TextUtils.isEmpty(message)){
                        ll_count.setVisibility(View.GONE);
                    }else{
                        ll_count.setVisibility(View.VISIBLE);
                        tv_count.setText(message);
                    }
                    // Null or empty data is parsed as "[]", so lists is an empty list and the
                    // addAll calls below always receive a real collection.
                    List<Done> lists = JSON.parseArray(TextUtils.isEmpty(data)?"[]":data, Done.class);
                      // Footer visibility separates a pull-up from every other trigger: the
                      // initial load, a search, a pull-down and the event reload all replace the
                      // list.
                      if(!listview.isFooterShown()){//下啦刷新
                          dones.clear();
                          dones.addAll(lists);
                          adapter.notifyDataSetChanged();
                          // The refresh state ends 1000 ms after the data change, posted through
                          // the list's message queue.
                          listview.postDelayed(new Runnable() {
                              @Override
                              public void run() {
                                  listview.onRefreshComplete();
                                    }},1000);
                      }else{//上拉加载更多
                             // Appends through the adapter, which writes into the same shared
                             // dones list.
                             adapter.addLast(lists);
                             adapter.notifyDataSetChanged();
                             listview.postDelayed(new Runnable() {
                                 @Override
                                 public void run() {
                                     listview.onRefreshComplete();
                                 }},1000);
                      }
                }
            }
        });
    }


    /**
     * Renders one card per Done from the list it was given; getCount treats a null list as empty,
     * but getItem and getView index the list directly.
     */
    class MyAdapter extends BaseAdapter {
        List<Done> dones;

        public MyAdapter(List<Done> list) {
            this.dones = list;
        }

        public void addLast(List<Done> list) {
            this.dones.addAll(list);
        }

        @Override
        public int getCount() {
            return dones != null ? dones.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return dones.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids shift whenever the list is replaced.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A fresh row view is inflated on every call, so the passed-in view is never reused
            // and no widget state carries over between rows.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_dones, null);
            TextView tv_ReceiptNumber = (TextView) view.findViewById(R.id.tv_ReceiptNumber);
            TextView tv_OrderNumber = (TextView) view.findViewById(R.id.tv_OrderNumber);
            TextView tv_Transport_plan_number = (TextView) view.findViewById(R.id.tv_Transport_plan_number);
            TextView tv_Waybill_number = (TextView) view.findViewById(R.id.tv_Waybill_number);
            TextView tv_GoodsName = (TextView) view.findViewById(R.id.tv_GoodsName);
            TextView tv_Packaging = (TextView) view.findViewById(R.id.tv_Packaging);
            TextView tv_Origin = (TextView) view.findViewById(R.id.tv_Origin);
            TextView tv_Destination = (TextView) view.findViewById(R.id.tv_Destination);
            TextView tv_Tare_weight = (TextView) view.findViewById(R.id.tv_Tare_weight);
            TextView tv_Rough_weight = (TextView) view.findViewById(R.id.tv_Rough_weight);
            TextView tv_Net_weight = (TextView) view.findViewById(R.id.tv_Net_weight);
            TextView tv_Tare_weight2 = (TextView) view.findViewById(R.id.tv_Tare_weight2);
            TextView tv_Rough_weight2 = (TextView) view.findViewById(R.id.tv_Rough_weight2);
            TextView tv_Net_weight2 = (TextView) view.findViewById(R.id.tv_Net_weight2);
            TextView tv_CheckDocuments = (TextView) view.findViewById(R.id.tv_CheckDocuments);
            TextView tv_CheckInventory = (TextView) view.findViewById(R.id.tv_CheckInventory);
            TextView tv_All_number = (TextView) view.findViewById(R.id.tv_All_number);
            TextView tv_All_weight = (TextView) view.findViewById(R.id.tv_All_weight);
            tv_ReceiptNumber.setText(dones.get(position).getNvc_contract_number());
            tv_OrderNumber.setText(dones.get(position).getNvc_order_number());
            tv_Transport_plan_number.setText(dones.get(position).getNvc_transport_plan_number());
            tv_Waybill_number.setText(dones.get(position).getNvc_waybill_number());
            tv_GoodsName.setText(dones.get(position).getNvc_commodity_name());
            tv_Packaging.setText(dones.get(position).getNvc_package());
            tv_Origin.setText(dones.get(position).getNvc_supply_originatingaddress());
            tv_Destination.setText(dones.get(position).getNvc_supply_destinationaddress());
            tv_Tare_weight.setText(dones.get(position).getD_load_tare_weight());
            tv_Rough_weight.setText(dones.get(position).getD_load_cross_weight());
            tv_Net_weight.setText(dones.get(position).getD_load_net_weight());
            tv_Tare_weight2.setText(dones.get(position).getD_unload_tare_weight());
            tv_Rough_weight2.setText(dones.get(position).getD_unload_cross_weight());
            tv_Net_weight2.setText(dones.get(position).getD_unload_net_weight());
            // Both links open DetailsActivity with the same waybill identifier and differ only in
            // the title extra.
            tv_CheckDocuments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is final so the listener can look up the row's entry at tap time,
                    // reading the list as it is at that moment.
                    startActivity(new Intent(getActivity(), DetailsActivity.class)
                            .putExtra("title", "装卸车单据")
                            .putExtra("id",dones.get(position).getI_ctw_identifier()));
                }
            });
            tv_CheckInventory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), DetailsActivity.class)
                            .putExtra("title", "装运清单")
                            .putExtra("id",dones.get(position).getI_ctw_identifier()));
                }
            });
            LinearLayout ll_san= (LinearLayout) view.findViewById(R.id.ll_san);
            LinearLayout ll_jian= (LinearLayout) view.findViewById(R.id.ll_jian);
            MyGridView gridViewMain= (MyGridView) view.findViewById(R.id.gridViewMain);
            // Each row gets its own grid adapter over that waybill's specification list, with the
            // commodity name appended to every spec label.
            gridViewMain.setAdapter(new GridViewAdapter(dones.get(position).getAppWaybillSpecificationsInfo(),dones.get(position).getNvc_commodity_name()));
            // Type 1 shows the ll_san block and type 2 the ll_jian block; any other value leaves
            // both as the layout declares them.
            if (dones.get(position).getI_publication_type()==1) {
                ll_san.setVisibility(View.VISIBLE);
                ll_jian.setVisibility(View.GONE);
            } else  if(dones.get(position).getI_publication_type()==2){
                ll_san.setVisibility(View.GONE);
                ll_jian.setVisibility(View.VISIBLE);
            }
            // Both totals sum over all specification entries; for example, entries with counts 3
            // and 5 give 8, and a null list leaves both totals at 0.
            int i_allnumber=0;//总件数
            int d_all_weight=0;//总重量
            if (dones.get(position).getAppWaybillSpecificationsInfo() != null) {
                for (AppWaybillSpecificationsInfo appWaybillSpecificationsInfo : dones.get(position).getAppWaybillSpecificationsInfo()) {
                    i_allnumber+=appWaybillSpecificationsInfo.getI_number();
                    // Compound assignment narrows the sum to int, so if the weight getter returns
                    // a fractional type, each entry's fraction is dropped as it is added.
                    d_all_weight+=appWaybillSpecificationsInfo.getD_weight();
                }
            }
            tv_All_number.setText(""+i_allnumber);
            tv_All_weight.setText(""+d_all_weight);
            return view;
        }
    }
    /**
     * Lists one waybill's specification entries inside a row; a null list is reported by getCount
     * as zero items.
     */
    class GridViewAdapter extends BaseAdapter {
        private List<AppWaybillSpecificationsInfo> appWaybillSpecificationsInfos=new ArrayList<>();
        private String name;
        public GridViewAdapter(List<AppWaybillSpecificationsInfo> appWaybillSpecificationsInfos,String name) {
            this.appWaybillSpecificationsInfos = appWaybillSpecificationsInfos;
            this.name=name;
        }
        @Override
        public int getCount()
        { return appWaybillSpecificationsInfos==null?0:appWaybillSpecificationsInfos.size();
        }
        @Override
        public Object getItem(int i)
        { return appWaybillSpecificationsInfos.get(i);
        }
        @Override
        public long getItemId(int i)
        { return i;
        }
        @Override
        public View getView(int i, View view, ViewGroup viewGroup)
        {
            // Inflated against the grid as parent without attaching, so the layout's params
            // resolve for a grid cell.
            view=LayoutInflater.from(getActivity()).inflate(R.layout.adapter_gridview2,viewGroup,false);
            TextView tv_1=(TextView)view.findViewById(R.id.tv_1);
            TextView tv_2=(TextView)view.findViewById(R.id.tv_2);
            TextView tv_3=(TextView)view.findViewById(R.id.tv_3);
            TextView tv_4=(TextView)view.findViewById(R.id.tv_4);
            // Spec text followed directly by the commodity name with no separator; spec "A" with
            // name "B" shows "AB".
            tv_1.setText(appWaybillSpecificationsInfos.get(i).getNvc_specifications()+name);
            // Dimensions joined as length*width*height, using each getter's string form.
            tv_2.setText(appWaybillSpecificationsInfos.get(i).getD_long()+"*"+appWaybillSpecificationsInfos.get(i).getD_wide()+"*"+appWaybillSpecificationsInfos.get(i).getD_high());
            // The count followed by the unit character from the string literal.
            tv_3.setText(appWaybillSpecificationsInfos.get(i).getI_number()+"件");
            tv_4.setText(""+appWaybillSpecificationsInfos.get(i).getD_weight());
            return view;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in onCreateView; without it, the instance would stay on the
        // default bus after its view is gone, and the next onCreateView would register it again.
        EventBus.getDefault().unregister(this);
    }
}
