/*
 * Tracks one vehicle on a Baidu map, looked up by the plateNumber intent extra. GetCarCode fetches
 * the vehicle's code and key and fills the waybill, order, driver and phone labels, then starts
 * runnable one second later. runnable calls loadLocation every two minutes to place a marker at
 * the latest position, until a history search succeeds and sets isSearch. The search button needs
 * vid and vKey plus both picked times, and then loadHistory draws the route between those times as
 * a grey line. The map view's lifecycle is forwarded, and onDestroy removes any pending runnable.
 */
package com.evrovex;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Timber;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.CustomDatePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MapActivity extends AppCompatActivity {

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private ImageView img_Return, img_Search;
    private TextView tv_StartTime, tv_EndTime, tv_Waybill_number, tv_Name, tv_TEL, tv_OrderNumber;
    /**
     * Created in initDatePicker at the end of onCreate; the click listeners that use them can only
     * fire after that.
     */
    private CustomDatePicker customDatePicker1, customDatePicker2;
    private SimpleDateFormat sdf;
    /**
     * The time when the screen was created, as "yyyy-MM-dd HH:mm". It is the pickers' upper bound
     * and their preselected value, and it is not refreshed later.
     */
    private String now;
    private String plateNumber;
    private String vid;
    private String vKey;
    /**
     * Route points from the last history result; cleared before each new result is added.
     */
    private List<LatLng> SearchlatLngs = new ArrayList<>();
    /**
     * Once set to true by a successful history search, runnable stops rescheduling itself, so live
     * polling ends for the rest of this activity.
     */
    private boolean isSearch;
    private String nvc_start_time;
    private String nvc_end_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Registers this activity with the application's activity list.
        BaseApplication.instance.addActivity(this);
        mMapView = (MapView) findViewById(R.id.bmapView);
        img_Return = (ImageView) findViewById(R.id.img_Return);
        img_Search = (ImageView) findViewById(R.id.img_Search);
        tv_StartTime = (TextView) findViewById(R.id.tv_StartTime);
        tv_EndTime = (TextView) findViewById(R.id.tv_EndTime);
        tv_Waybill_number = (TextView) findViewById(R.id.tv_Waybill_number);
        tv_Name = (TextView) findViewById(R.id.tv_Name);
        tv_TEL = (TextView) findViewById(R.id.tv_TEL);
        tv_OrderNumber = (TextView) findViewById(R.id.tv_OrderNumber);

        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);//隐藏地图缩放控件的显示
        mMapView.showScaleControl(false);//隐藏地图比例尺控件的显示


        plateNumber = getIntent().getStringExtra("plateNumber");

        // Asynchronous: vid and vKey stay empty until the response arrives, and the search button
        // refuses to run until then.
        GetCarCode();


        tv_StartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDatePicker1.show(now);
            }
        });

        tv_EndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDatePicker2.show(now);
            }
        });


        img_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values come only from a successful GetCarCode response.
                if (!TextUtils.isEmpty(vid) && !TextUtils.isEmpty(vKey)) {

                    // The labels keep their placeholder text until a time is picked, so a literal
                    // comparison detects a missing choice.
                    if (tv_StartTime.getText().toString().equals("开始时间")) {
                        CustomToast.showToast("请选择开始时间");
                    } else if (tv_EndTime.getText().toString().equals("结束时间")) {
                        CustomToast.showToast("请选择结束时间");
                    } else {
                        loadHistory();
                    }

                } else {
                    CustomToast.showToast("获取车辆信息失败");
                }
            }
        });

        img_Return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initDatePicker();
    }

    private void initDatePicker() {
        // Minute precision matches the picker output; loadHistory appends ":00" so getTime's
        // pattern with seconds accepts it, e.g. "08:30" becomes "08:30:00".
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date()); // 当前日期

        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tv_StartTime.setText(time);
            }
        }, "2010-01-01 00:00:00", now);
        customDatePicker1.showSpecificTime(true); // 显示时和分
        customDatePicker1.setIsLoop(true); // 允许循环滚动


        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tv_EndTime.setText(time);
            }
        }, "2010-01-01 00:00:00", now);
        customDatePicker2.showSpecificTime(true); // 显示时和分
        customDatePicker2.setIsLoop(true); // 允许循环滚动
    }


    /**
     * 获得时间的毫秒数
     */
    private long getTime(String time) {
        Timber.d("time:" + time);
        //HH:mm:ss为时分秒（24小时制）
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = df.parse(TextUtils.isEmpty(time) ? "" : time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }


    /**
     * Posts the plate number and reads nvc_car_code as vid and nvc_key as vKey, plus the label
     * texts, from the returned JSON object. removeCallbacks comes before postDelayed, so a
     * repeated success never leaves two polling loops running; the first location request follows
     * one second later.
     */
    private void GetCarCode() {

        HashMap<String, String> map = new HashMap<>();
        map.put("plateNumber", plateNumber);
        Xutils.getInstance().postNoToken("http://www.track.example/TrackBrokerApp/GetCarCode", map, new Xutils.XCallBack() {

            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1 && !TextUtils.isEmpty(data)) {
                    JSONObject car = JSON.parseObject(data);
                    vid = car.getString("nvc_car_code");
                    vKey = car.getString("nvc_key");
                    tv_Waybill_number.setText(car.getString("nvc_waybill_number"));
                    tv_OrderNumber.setText(car.getString("nvc_order_number"));
                    tv_Name.setText(car.getString("nvc_driver_name"));
                    tv_TEL.setText(car.getString("nvc_phone"));
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 1000);
                }
            }
        });
    }

    /**
     * Created on the main thread when the activity is constructed, so runnable and the map updates
     * it triggers run on the UI thread.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isSearch) {
                // Reschedules before loading, so polling continues every 120000 ms (2 × 60 × 1000)
                // whatever the request's result.
                handler.postDelayed(this, 2 * 60 * 1000);//每两分钟刷新一次实时位置
                loadLocation();
            }
        }
    };

    /**
     * Sends a GET request with vid and vKey in the query and shows a progress dialog until any
     * callback closes it. The response carries a success flag and locs, the text of a JSON array.
     */
    private void loadLocation() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("定位中...");
        dialog.show();

        /**
         * 得到车辆当前实时位置
         * response.success  response.locs
         * loc.lat 纬度 loc.lng 经度
         * 用百度地图API  LatLng(lat, lng);
         */

        RequestParams params = new RequestParams("http://203.0.113.10:89/gpsonline/GPSAPI?version=1&method=loadLocation&vid=" + vid + "&vKey=" + vKey);
        Timber.d("loadLocation vid:" + vid);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Timber.d(result);
                    boolean success = JSON.parseObject(result).getBooleanValue("success");
                    String locs = JSON.parseObject(result).getString("locs");
                    Timber.d("locs:" + locs);
                    // A length above 2 excludes "[]"; the first and last characters are then cut
                    // off to parse the array's object, e.g. "[{...}]" becomes "{...}".
                    if (success && !TextUtils.isEmpty(locs) && locs.length() > 2) {
                        double lat = JSON.parseObject(locs.substring(1, locs.length() - 1)).getDoubleValue("lat");
                        double lng = JSON.parseObject(locs.substring(1, locs.length() - 1)).getDoubleValue("lng");
                        LatLng point = new LatLng(lat, lng);
                        Timber.d(point.toString());
                        // clear removes the previous marker, and any drawn route, before the new
                        // marker is added and the map is centred on it at zoom 15.
                        mBaiduMap.clear();
                        mBaiduMap.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.mipmap.xiaohuoche)));
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(15f).build()));
                    }
                }
                // xUtils calls onFinished after onSuccess, onError or onCancelled, so the
                // isShowing check makes the second dismiss harmless.
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                CustomToast.showToast("连接服务器失败");
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }

            @Override
            public void onFinished() {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }
        });
    }

    /**
     * Converts both label times to milliseconds via getTime and asks for the positions between
     * them. Each history entry's lat and lng become one point of the grey line.
     */
    private void loadHistory() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("查找路径中...");
        dialog.show();
        /**
         * 查找指定时间之间的 历史位置
         * response.success  response.history
         * his.lat 纬度 his.lng 经度
         * 用百度地图API  LatLng(lat, lng);
         */
        RequestParams params = new RequestParams("http://203.0.113.10:89/gpsonline/GPSAPI?version=1&method=loadHistory&vid=" + vid + "&vKey=" + vKey + "&bTime=" + getTime(tv_StartTime.getText().toString() + ":00") + "&eTime=" + getTime(tv_EndTime.getText().toString() + ":00"));
        Timber.d("params: loadHistory vid:" + vid);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Timber.d("result:" + result);
                    boolean success = JSON.parseObject(result).getBooleanValue("success");
                    String history = JSON.parseObject(result).getString("history");

                    if (success) {
                        List<com.evrovex.Entity.Map> maps = JSON.parseArray(history, com.evrovex.Entity.Map.class);
                        SearchlatLngs.clear();
                        // Clearing the map also removes the live-position marker, leaving only the
                        // route.
                        mBaiduMap.clear();
                        for (com.evrovex.Entity.Map m : maps) {
                            LatLng point = new LatLng(m.getLat(), m.getLng());
                            SearchlatLngs.add(point);
                        }
                        // Stops the two-minute polling, so later live updates cannot clear the
                        // drawn route.
                        isSearch = true;
                        OverlayOptions polylineOptions = new PolylineOptions().points(SearchlatLngs).color(Color.GRAY);
                        mBaiduMap.addOverlay(polylineOptions);
                    } else {
                        CustomToast.showToast("获取车辆信息失败");
                    }

                } else {
                    CustomToast.showToast("获取车辆信息失败");
                }
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Timber.d("onError:" + ex.toString());
                CustomToast.showToast("连接服务器失败");
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }

            @Override
            public void onFinished() {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mMapView.onDestroy();
        // Drops a pending location refresh, so runnable does not run after the map view is
        // destroyed.
        handler.removeCallbacks(runnable);
    }


}
