/*
 * Lets the user tap a point on the map, looks up an address for it, and returns the typed or
 * looked-up address together with the point's coordinates. On start it asks for one location fix
 * to centre the map, unless the user has already tapped. Each tap replaces the marker, clears the
 * address and starts a reverse geocode, whose result is used only if it belongs to the latest tap.
 * The confirm button returns RESULT_OK with the extras only when a point exists and the address
 * field is not empty.
 */
package com.evrovex;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.CustomToast;

/**
 * 地图标注：点选地图上的位置，返回地址mapAddress与坐标map_x（经度）、map_y（纬度）
 */
public class MapMarkerActivity extends BaseActivity {
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private EditText et_address;
    private GeoCoder geoCoder;
    private LocationClient mLocClient;
    /**
     * Null until the first tap. Submit and the geocode listener both check it, and the location
     * callback uses it to leave a user-chosen view alone.
     */
    private LatLng point;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_marker);
        BaseApplication.instance.addActivity(this);
        initView();
        // 定位到当前位置
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Recentres at zoom 15 only if no point has been tapped, so a late fix does not
                // move the map away from the user's marker.
                if (location != null && point == null) {
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                            .target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(15f).build()));
                }
                // Stopped after the first callback, even when that callback carries no location,
                // so the map is centred at most once.
                mLocClient.stop();
            }

            @Override
            public void onConnectHotSpotMessage(String message, int state) {
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Coordinates are requested in bd09ll, the Baidu latitude and longitude system, so they
        // can be given to the map directly.
        option.setCoorType("bd09ll");
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("地图标注");
        tv_submit.setText("确定");
        tv_submit.setVisibility(View.VISIBLE);
        et_address = (EditText) findViewById(R.id.et_address);
        mMapView = (MapView) findViewById(R.id.bmapView);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // 只采用最后一次点选位置的地址
                LatLng asked = result.getLocation();
                // Requiring exact coordinate equality with the latest tap drops results for
                // earlier taps that arrive late. An empty address leaves the field empty for the
                // user to fill.
                if (point != null && asked != null && asked.latitude == point.latitude
                        && asked.longitude == point.longitude && !TextUtils.isEmpty(result.getAddress())) {
                    et_address.setText(result.getAddress());
                }
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                point = latLng;
                // Cleared so the previous point's address cannot be submitted with the new point.
                et_address.setText("");
                // Removes the old marker so only one is on the map.
                mBaiduMap.clear();
                mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker)));
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a tapped point first, then a non-empty trimmed address.
                String address = et_address.getText().toString().trim();
                if (point == null) {
                    CustomToast.showToast("请在地图上点选位置");
                } else if (TextUtils.isEmpty(address)) {
                    CustomToast.showToast("请输入详细地址");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("mapAddress", address);
                    intent.putExtra("map_x", point.longitude);
                    intent.putExtra("map_y", point.latitude);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view has to be told of each lifecycle change by hand.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocClient.stop();
        geoCoder.destroy();
        mMapView.onDestroy();
    }
}
