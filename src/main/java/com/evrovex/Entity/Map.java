package com.evrovex.Entity;

// 车辆历史轨迹点（GPS 服务 loadHistory 的 history 项）
public class Map {
    private double lat;//纬度
    private double lng;//经度

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLat() {
        return lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLng() {
        return lng;
    }
}
