/*
 * Drives a home screen that lists one of three kinds of trade records and opens other screens from
 * a row of shortcut views. A radio group sets the shared type field (1, 2 or 3). A single location
 * fix matches the device's city against a bundled city list, stores that city's platform value in
 * application state, and then calls GetList. GetList posts to the endpoint for the current type,
 * replaces the matching list and sets a new adapter. HuoyunAdapter and the item click handler both
 * read type and the three lists, so type must agree with the list last loaded. onResume shows or
 * hides the message icon based on login state and picks its image by comparing a server count with
 * a stored one.
 */
package com.evrovex.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evrovex.CarsSourceActivity;
import com.evrovex.DetailsActivity;
import com.evrovex.Entity.Citys;
import com.evrovex.Entity.Hetongjiaoyi;
import com.evrovex.Entity.Huoyuanjiaoyi;
import com.evrovex.Entity.LocalData;
import com.evrovex.Entity.Yunlijiaoyi;
import com.evrovex.GoodsSourceActivity;
import com.evrovex.HeTongJiaoYiActivity;
import com.evrovex.IneedallActivity;
import com.evrovex.R;
import com.evrovex.SearchActivity;
import com.evrovex.SelectCityActivity;
import com.evrovex.SelectLoginActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Timber;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.MyListView;
import com.evrovex.widget.MyScrollView;
import com.evrovex.widget.PullScrollView;
import com.evrovex.widget.ScrollViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements both listener interfaces itself, so one onCheckedChanged handles the tab group and
 * one onClick dispatches every shortcut by view id.
 */
public class HomeFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Bundle keys shared by newInstance and onCreate, so the writing and reading sides agree.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private TextView tv_hy, tv_yl, tv_cp, tv_ky, tv_pt, tv_ml, tv_sj, tv_hye, tv_zp, tv_all, tv_more, tv_sousuo, tv_city;
    private View view1, view2, view3;
    private RadioGroup rd_group;
    private RadioButton rd_huoyuan, rd_yunli, rd_hetong;
    /**
     * Selected tab: 1 for huoyuanjiayis, 2 for yunlijiaoyis, 3 for hetongjiaoyis. It starts at 1
     * to match the radio button checked in onCreateView. GetList, the adapter, the item click
     * handler, tv_more and the search bundle all branch on it.
     */
    private int type = 1;
    private MyListView myListView;
    private ProgressBar myProgressBar;
    private PullScrollView pullScrollView;
    private LinearLayout ll_to_search, ll_to_search2;
    private MyScrollView sc_main;
    private ImageView img_Message;

    /**
     * Parsed from LocalData.CITYS in onCreateView before mLocClient.start() runs, so the location
     * listener always has a list to scan by name.
     */
    private List<Citys> citys;

    /**
     * The three lists start empty, but GetList replaces each with whatever JSON.parseArray returns
     * for its type, which is why the adapter still checks for null.
     */
    private List<Yunlijiaoyi> yunlijiaoyis = new ArrayList<>();
    private List<Huoyuanjiaoyi> huoyuanjiayis = new ArrayList<>();
    private List<Hetongjiaoyi> hetongjiaoyis = new ArrayList<>();
    // 定位相关
    private LocationClient mLocClient;
    /**
     * Single listener instance, registered with mLocClient in onCreateView.
     */
    private MyLocationListenner myListener = new MyLocationListenner();

    /**
     * Stores both strings in the argument bundle so they survive fragment re-creation and onCreate
     * can read them back.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance; the two fields then
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The city list is parsed here, before the location client is started further down, so the
        // first fix can be matched against it.
        citys = JSON.parseArray(LocalData.CITYS, Citys.class);
        tv_hy = (TextView) view.findViewById(R.id.tv_hy);
        tv_yl = (TextView) view.findViewById(R.id.tv_yl);
        tv_cp = (TextView) view.findViewById(R.id.tv_cp);
        tv_ky = (TextView) view.findViewById(R.id.tv_ky);
        tv_pt = (TextView) view.findViewById(R.id.tv_pt);
        tv_ml = (TextView) view.findViewById(R.id.tv_ml);
        tv_sj = (TextView) view.findViewById(R.id.tv_sj);
        tv_hye = (TextView) view.findViewById(R.id.tv_hye);
        tv_zp = (TextView) view.findViewById(R.id.tv_zp);
        tv_all = (TextView) view.findViewById(R.id.tv_all);
        tv_city = (TextView) view.findViewById(R.id.tv_tity);
        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        view3 = view.findViewById(R.id.view3);
        rd_group = (RadioGroup) view.findViewById(R.id.rd_group);
        rd_huoyuan = (RadioButton) view.findViewById(R.id.rd_huoyuan);
        rd_yunli = (RadioButton) view.findViewById(R.id.rd_yunli);
        rd_hetong = (RadioButton) view.findViewById(R.id.rd_hetong);
        // Checked before the listener is attached, so this does not fire onCheckedChanged or a
        // GetList. The first load comes from the location fix or a pull refresh.
        rd_huoyuan.setChecked(true);
        rd_group.setOnCheckedChangeListener(this);
        myListView = (MyListView) view.findViewById(R.id.myListView);
        ll_to_search = (LinearLayout) view.findViewById(R.id.ll_to_search);
        ll_to_search2 = (LinearLayout) view.findViewById(R.id.ll_to_search2);
        tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_sousuo = (TextView) view.findViewById(R.id.tv_sousuo);
        myProgressBar = (ProgressBar) view.findViewById(R.id.myProgressBar);
        pullScrollView = (PullScrollView) view.findViewById(R.id.pullScrollView);
        sc_main = (MyScrollView) view.findViewById(R.id.sc_main);
        img_Message = (ImageView) view.findViewById(R.id.img_Message);

        tv_sousuo.setOnClickListener(this);
        tv_hy.setOnClickListener(this);
        tv_yl.setOnClickListener(this);
        tv_cp.setOnClickListener(this);
        tv_ky.setOnClickListener(this);
        tv_pt.setOnClickListener(this);
        tv_ml.setOnClickListener(this);
        tv_sj.setOnClickListener(this);
        tv_hye.setOnClickListener(this);
        tv_zp.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        img_Message.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        // position indexes the list that matches type, the same list HuoyunAdapter drew the row
        // from, and the id getter differs per record kind.
        myListView.setOnItemClickListener((parent, view1, position, id) -> {
            Bundle bundle = new Bundle();
            if (type == 1) {
                bundle.putInt("id", huoyuanjiayis.get(position).getI_st_identifier());
                bundle.putString("title", "货源详情");
                openActivity(DetailsActivity.class,bundle);
            } else if (type == 2) {
                bundle.putInt("id", yunlijiaoyis.get(position).getI_ct_identifier());
                bundle.putString("title", "运力详情");
                openActivity(DetailsActivity.class,bundle);
            } else if (type == 3) {
                // Contract rows pass three checks in order: login, then the application flag
                // IsContractTrade, then the row's own getIsViewGoods(). A failed check opens the
                // login screen or shows a toast instead of the details screen.
                if(!BaseApplication.islogin){
                    openActivity(SelectLoginActivity.class);
                }else {
                    if(BaseApplication.IsContractTrade){
                        if(hetongjiaoyis.get(position).getIsViewGoods()){
                            bundle.putInt("id", hetongjiaoyis.get(position).getI_st_identifier());
                            // Only contract details also pass the row's publication type alongside
                            // the id and title.
                            bundle.putInt("i_publication_type", hetongjiaoyis.get(position).getI_publication_type());
                            bundle.putString("title", "合同交易详情");
                            openActivity(DetailsActivity.class, bundle);
                        }else{
                            CustomToast.showToast("您的资质不符合发货方要求，无权查看");
                        }
                    }else{
                        CustomToast.showToast("您尚未参与合同交易，无权查看");
                    }
                }
            }
        });

        // A pull refresh reloads whichever tab type is currently selected.
        pullScrollView.setOnRefreshListener(new PullScrollView.onRefreshListener() {
            @Override
            public void refresh() {
                GetList();
            }
        });

        // Moves the single tv_sousuo view between two containers so the search bar sticks. Once
        // the scroll offset passes ll_to_search's top, the inline bar hides and the second
        // container shows. The visibility checks make each swap happen once per crossing rather
        // than on every scroll event.
        sc_main.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int leftMargin, int topMargin, int oldleftMargin, int oldtopMargin) {
                if (topMargin > ll_to_search.getTop()) {
                    if (ll_to_search.getVisibility() == View.VISIBLE) {
                        ll_to_search.setVisibility(View.GONE);
                        ll_to_search2.setVisibility(View.VISIBLE);
                        // A view can have only one parent, and addView throws if the child is
                        // still attached. Both containers are therefore emptied before tv_sousuo
                        // is added to the other one.
                        ll_to_search.removeAllViews();
                        ll_to_search2.removeAllViews();
                        ll_to_search2.addView(tv_sousuo);
                    }
                } else {
                    if (ll_to_search.getVisibility() == View.GONE) {
                        ll_to_search.setVisibility(View.VISIBLE);
                        ll_to_search2.setVisibility(View.GONE);
                        ll_to_search.removeAllViews();
                        ll_to_search2.removeAllViews();
                        ll_to_search.addView(tv_sousuo);
                    }
                }
            }
        });

        // 定位初始化
        mLocClient = new LocationClient(getActivity());
        // The listener is registered before start(), so the fix produced by start() reaches it.
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A scan span of 0 requests a single fix rather than periodic updates. The listener also
        // stops the client after its first non-null fix.
        option.setScanSpan(0);
        option.setAddrType("all");
        mLocClient.setLocOption(option);
        mLocClient.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the client started in onCreateView. The listener may already have stopped it after
        // its fix, so this can be a second stop.
        mLocClient.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The icon shows only for a logged-in user whose CooperationType is 1 or 2. That type is
        // sent as the messageType string; for example, 2 is sent as "2". Because this runs on
        // every resume, returning from another screen refreshes the icon.
        if (BaseApplication.islogin) {
            if (BaseApplication.CooperationType == 1 || BaseApplication.CooperationType == 2) {
                img_Message.setVisibility(View.VISIBLE);
                GetMessageList(BaseApplication.CooperationType+"");
            } else {
                img_Message.setVisibility(View.GONE);
            }
        } else {
            img_Message.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is the one onClick uses when it opens SelectCityActivity. The chosen
            // name arrives in the City extra, and the list is then reloaded.
            if (requestCode == 1) {
                if (data != null) {
                    tv_city.setText(data.getStringExtra("City"));
                    GetList();
                }
            }
        }
    }

    /**
     * Posts the user id and message type, then compares the server's message field, read as a
     * count, with the MessageNumber2 preference. A larger server count picks the yxiaoxi image;
     * otherwise xiaoxi is used. Empty values on either side count as 0. For example, message "5"
     * against a stored "3" shows yxiaoxi, while "" against "3" compares 0 with 3 and shows xiaoxi.
     * The image changes only when IsSucess is 1 and data is non-empty.
     */
    private void GetMessageList(final String messageType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", "" + BaseApplication.UserId);
        map.put("messageType", messageType);
        Xutils.getInstance().postNoToken("http://www.message-host.example/TrackBrokerApp/GetMessageList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    if (!TextUtils.isEmpty(data)) {
                        if (TextUtils.isEmpty(message)) {
                            message = "0";
                        }
                        String MessageNumber = BaseApplication.sharedPreferences.getString("MessageNumber2", "0");
                        if (TextUtils.isEmpty(MessageNumber)) {
                            MessageNumber = "0";
                        }
                        if (Integer.parseInt(message) > Integer.parseInt(MessageNumber)) {
                            img_Message.setImageResource(R.mipmap.yxiaoxi);
                        } else {
                            img_Message.setImageResource(R.mipmap.xiaoxi);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.img_Message:
                // The details screen is reused for messages, with CooperationType passed as the id
                // extra and a fixed title.
                startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("title", "消息").putExtra("id", BaseApplication.CooperationType));
                break;
            case R.id.tv_tity:
                // Request code 1 is matched in onActivityResult, which sets the city and reloads.
                startActivityForResult(new Intent(getActivity(), SelectCityActivity.class), 1);
                break;
            case R.id.tv_sousuo:
                bundle = new Bundle();
                // Search opens with the current tab type, so it searches the same kind of record.
                bundle.putInt("type", type);
                openActivity(SearchActivity.class, bundle);
                break;
            case R.id.tv_hy:
                openActivity(GoodsSourceActivity.class);
                break;
            case R.id.tv_yl:
                openActivity(CarsSourceActivity.class);
                break;
            // index values 3 to 9 select a section in IneedallActivity. tv_all sends 3, the same
            // value as tv_cp.
            case R.id.tv_cp:
                bundle = new Bundle();
                bundle.putInt("index", 3);
                openActivity(IneedallActivity.class, bundle);
                break;
            case R.id.tv_ky:
                bundle = new Bundle();
                bundle.putInt("index", 4);
                openActivity(IneedallActivity.class, bundle);
                break;
            case R.id.tv_pt:
                bundle = new Bundle();
                bundle.putInt("index", 5);
                openActivity(IneedallActivity.class, bundle);
                break;
            case R.id.tv_ml:
                bundle = new Bundle();
                bundle.putInt("index", 6);
                openActivity(IneedallActivity.class, bundle);
                break;
            case R.id.tv_sj:
                bundle = new Bundle();
                bundle.putInt("index", 7);
                openActivity(IneedallActivity.class, bundle);
                break;
            case R.id.tv_hye:
                bundle = new Bundle();
                bundle.putInt("index", 8);
                openActivity(IneedallActivity.class, bundle);
                break;
            case R.id.tv_zp:
                bundle = new Bundle();
                bundle.putInt("index", 9);
                openActivity(IneedallActivity.class, bundle);
                break;
            case R.id.tv_all:
                bundle = new Bundle();
                bundle.putInt("index", 3);
                openActivity(IneedallActivity.class, bundle);
                break;
            // Opens the full list screen for the current tab; a type outside 1 to 3 opens nothing.
            case R.id.tv_more:
                if (type == 1) {
                    openActivity(GoodsSourceActivity.class);
                } else if (type == 2) {
                    openActivity(CarsSourceActivity.class);
                } else if (type == 3) {
                    openActivity(HeTongJiaoYiActivity.class);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Sets type and shows only the indicator view under the checked tab. An id not listed here
        // leaves type unchanged, but the list still reloads below.
        switch (checkedId) {
            case R.id.rd_huoyuan:
                type = 1;
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                break;
            case R.id.rd_yunli:
                type = 2;
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.INVISIBLE);
                break;
            case R.id.rd_hetong:
                type = 3;
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.VISIBLE);
                break;
        }
        GetList();
    }

    /**
     * Shows a non-cancelable progress dialog and picks the endpoint from type. It posts nodeType
     * and resourcePlatform from application state. When IsSucess is 1, it replaces only the list
     * for the current type and sets a new adapter; the other two lists keep their earlier
     * contents.
     */
    private void GetList() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.show();
        String url;
        if (type == 1) {
            url = "http://app.trade-host.example/Trade/GetSupplyTradeList";
        } else if (type == 2) {
            url = "http://app.trade-host.example/Trade/GetCapacityTradeList";
        } else {
            // Any type other than 1 or 2 uses the contract-list endpoint.
            url = "http://app.trade-host.example/TrackBrokerApp/GettSupplyTradeList";
        }
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("nodeType", BaseApplication.nodeType);
        params.addBodyParameter("resourcePlatform", BaseApplication.resourcePlatform);
        // CarrierId is sent only for the contract list and only when a user is logged in; a guest
        // request omits it.
        if (type == 3) {
            if (BaseApplication.islogin) {
                params.addBodyParameter("CarrierId", BaseApplication.UserId + "");
            }
        }
        Timber.d("打印："+params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Timber.d("打印："+result);
                // IsSucess, message, data and total are read from the top-level response object;
                // only IsSucess and data affect the list.
                int IsSucess = JSON.parseObject(result).getIntValue("IsSucess");
                String message = JSON.parseObject(result).getString("message");
                String data = JSON.parseObject(result).getString("data");
                int total = JSON.parseObject(result).getIntValue("total");
                if (IsSucess == 1) {
                    if (type == 1) {
                        huoyuanjiayis = JSON.parseArray(data, Huoyuanjiaoyi.class);
                    } else if (type == 2) {
                        yunlijiaoyis = JSON.parseArray(data, Yunlijiaoyi.class);
                    } else if (type == 3) {
                        hetongjiaoyis = JSON.parseArray(data, Hetongjiaoyi.class);
                    }
                    // A fresh adapter is set rather than notifying the old one, so getCount reads
                    // the list just assigned for the current type.
                    myListView.setAdapter(new HuoyunAdapter());
                }
                // stopRefresh is posted with a one-second delay on every outcome. onFinished
                // repeats it after onSuccess, onError or onCancelled, so the pull header closes
                // even when the request fails.
                pullScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullScrollView.stopRefresh();
                    }
                }, 1000);
                // The isShowing check lets onFinished attempt the same dismiss after an earlier
                // callback has already closed the dialog.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                pullScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullScrollView.stopRefresh();
                    }
                }, 1000);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                pullScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullScrollView.stopRefresh();
                    }
                }, 1000);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFinished() {
                pullScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullScrollView.stopRefresh();
                    }
                }, 1000);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Holds no data of its own. Every method reads type and the three lists from the fragment at
     * call time, so what it reports follows whichever list type currently selects.
     */
    class HuoyunAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A list that parseArray returned as null yields 0 rows instead of throwing.
            if (type == 1) {
                if (huoyuanjiayis != null) {
                    return huoyuanjiayis.size();
                }
            } else if (type == 2) {
                if (yunlijiaoyis != null) {
                    return yunlijiaoyis.size();
                }
            } else {
                if (hetongjiaoyis != null) {
                    return hetongjiaoyis.size();
                }
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return type == 1 ? huoyuanjiayis.get(position) : type == 2 ? yunlijiaoyis.get(position) : hetongjiaoyis.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row layout for the current type rather than reusing
            // convertView.
            if (type == 1) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_huoyuanjiaoyi, null);
            } else if (type == 2) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_yunlijiaoyi, null);
            } else if (type == 3) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_hetongjiaoyi, null);
            }
            if (type == 1) {
                TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                TextView tv_start_address = (TextView) convertView.findViewById(R.id.tv_start_address);
                TextView tv_end_address = (TextView) convertView.findViewById(R.id.tv_end_address);
                TextView tv_weight_volume = (TextView) convertView.findViewById(R.id.tv_weight_volume);
                TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);

                tv_name.setText(huoyuanjiayis.get(position).getNvc_commodity_name());
                tv_start_address.setText(huoyuanjiayis.get(position).getNvc_originating() + huoyuanjiayis.get(position).getNvc_originating_address());
                tv_end_address.setText(huoyuanjiayis.get(position).getNvc_destination() + huoyuanjiayis.get(position).getNvc_destination_address());
                // A unit flag of 1 labels the amount with 吨; any other value labels it with 方.
                if (huoyuanjiayis.get(position).getI_wvu_identifier() == 1) {
                    tv_weight_volume.setText(huoyuanjiayis.get(position).getNvc_weight_volume() + "吨");
                } else {
                    tv_weight_volume.setText(huoyuanjiayis.get(position).getNvc_weight_volume() + "方");
                }
                // A price of exactly 0 shows 电议 instead of a number. Otherwise getI_tu_identifier
                // values 1 to 9 pick the unit suffix; any other value leaves tv_price as inflated.
                if (huoyuanjiayis.get(position).getD_except_account() == 0) {
                    tv_price.setText("电议");
                } else {
                    if (huoyuanjiayis.get(position).getI_tu_identifier() == 1) {
                        tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/吨");
                    } else if (huoyuanjiayis.get(position).getI_tu_identifier() == 2) {
                        tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/方");
                    } else if (huoyuanjiayis.get(position).getI_tu_identifier() == 3) {
                        tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/千克");
                    } else if (huoyuanjiayis.get(position).getI_tu_identifier() == 4) {
                        tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/千米");
                    } else if (huoyuanjiayis.get(position).getI_tu_identifier() == 5) {
                        tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/GP");
                    } else if (huoyuanjiayis.get(position).getI_tu_identifier() == 6) {
                        tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/20GP");
                    } else if (huoyuanjiayis.get(position).getI_tu_identifier() == 7) {
                        tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/40GP");
                    } else if (huoyuanjiayis.get(position).getI_tu_identifier() == 8) {
                        tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/件");
                    } else if (huoyuanjiayis.get(position).getI_tu_identifier() == 9) {
                        tv_price.setText(huoyuanjiayis.get(position).getD_except_account() + "元/箱");
                    }
                }
                // Only text before the first space is kept; for example, "A B" shows "A". An empty
                // value, or one with no space, leaves tv_time as inflated.
                if (!TextUtils.isEmpty(huoyuanjiayis.get(position).getNvc_send_time())) {
                    if (huoyuanjiayis.get(position).getNvc_send_time().indexOf(" ") != -1) {
                        tv_time.setText(huoyuanjiayis.get(position).getNvc_send_time().split(" ")[0]);
                    }
                }
            } else if (type == 2) {
                TextView tv_start_address = (TextView) convertView.findViewById(R.id.tv_start_address);
                TextView tv_end_address = (TextView) convertView.findViewById(R.id.tv_end_address);
                TextView tv_car_type = (TextView) convertView.findViewById(R.id.tv_car_type);
                TextView tv_car_length = (TextView) convertView.findViewById(R.id.tv_car_length);
                TextView tv_transport_capacity = (TextView) convertView.findViewById(R.id.tv_transport_capacity);
                TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);

                tv_start_address.setText(yunlijiaoyis.get(position).getNvc_originating() + yunlijiaoyis.get(position).getNvc_orginating_detail_address());
                tv_end_address.setText(yunlijiaoyis.get(position).getNvc_destination() + yunlijiaoyis.get(position).getNvc_destination_detail_address());
                tv_car_type.setText(yunlijiaoyis.get(position).getNvc_CarModel());
                tv_car_length.setText(yunlijiaoyis.get(position).getNvc_CarLong());
                // The remaining capacity and its unit string are joined with no separator, so 10
                // and a unit "X" show "10X" (or "10.0X" if the capacity is a floating type).
                tv_transport_capacity.setText(yunlijiaoyis.get(position).getD_residual_capacity() + yunlijiaoyis.get(position).getNvc_capacity_unit());
                if (!TextUtils.isEmpty(yunlijiaoyis.get(position).getNvc_depart_time())) {
                    if (yunlijiaoyis.get(position).getNvc_depart_time().indexOf(" ") != -1) {
                        tv_time.setText(yunlijiaoyis.get(position).getNvc_depart_time().split(" ")[0]);
                    }
                }
            } else if (type == 3) {
                TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                TextView tv_start_address = (TextView) convertView.findViewById(R.id.tv_start_address);
                TextView tv_end_address = (TextView) convertView.findViewById(R.id.tv_end_address);
                TextView tv_weight_volume = (TextView) convertView.findViewById(R.id.tv_weight_volume);
                TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);

                tv_name.setText(hetongjiaoyis.get(position).getNvc_commodity_name());
                // Contract rows build each address from province, city and county parts. They show
                // the send time whole rather than cutting it at a space.
                tv_start_address.setText(hetongjiaoyis.get(position).getOriginProvince() + hetongjiaoyis.get(position).getOriginCity() + hetongjiaoyis.get(position).getOriginCounty());
                tv_end_address.setText(hetongjiaoyis.get(position).getDestinationProvince() + hetongjiaoyis.get(position).getDestinationCity() + hetongjiaoyis.get(position).getDestinationCounty());
                if (hetongjiaoyis.get(position).getI_wvu_identifier() == 1) {
                    tv_weight_volume.setText(hetongjiaoyis.get(position).getNvc_weight_volume() + "吨");
                } else {
                    tv_weight_volume.setText(hetongjiaoyis.get(position).getNvc_weight_volume() + "方");
                }
                tv_time.setText(hetongjiaoyis.get(position).getNvc_send_time());
            }
            return convertView;
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * On a non-null fix, looks for the city whose name equals the located city. It copies that
         * city's resourcePlatform into application state and its name into tv_city; if names
         * repeat, the last match wins, and with no match both stay unchanged. GetList then runs
         * either way, and the client is stopped so no further fixes arrive.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null)
                return;
            for (int i = 0; i < citys.size(); i++) {
                if (citys.get(i).getName().equals(location.getCity())) {
                    BaseApplication.resourcePlatform = citys.get(i).getResourcePlatform();
                    tv_city.setText(citys.get(i).getName());
                }
            }
            GetList();
            mLocClient.stop();
        }

        /**
         * Required by the listener interface; hot-spot messages are ignored.
         */
        @Override
        public void onConnectHotSpotMessage(String arg0, int arg1) {
        }
    }
}
