/*
 * Carries one route entry: origin and destination each split into province, city and district
 * strings, plus goods, transport and vehicle descriptors, an average freight figure with its unit,
 * and two publish-time strings. Every field is private and exposed only through a getter and
 * setter that pass the value through unchanged. With no constructor declared, the int starts at 0
 * and the Strings at null.
 */
package com.evrovex.Entity;

public class Wuliuzhishu {
	private String originating_province;
	private String originating_city;
	private String originating_district;
	private String destination_province;
	private String destination_city;
	private String destination_district;
	private String nvc_goods_category;
	private String nvc_transport_type;
	private String nvc_car_model;
	/**
	 * The vehicle length is stored as text, so any numeric comparison of lengths needs parsing
	 * first.
	 */
	private String nvc_car_long;
	/**
	 * Held as an int, so the average can carry no fraction: a value such as 1250.5 must be rounded
	 * or cut by the caller before setAvg_freight. Any unit meaning lives only in the separate
	 * nvc_freight_unit string.
	 */
	private int avg_freight;
	private String nvc_freight_unit;
	/**
	 * Like the freight pair, the two publish-time values are independent Strings; the class never
	 * parses either or keeps them in step.
	 */
	private String dt_publish_time;
	private String nvc_publish_time;

	public void setOriginating_province(String originating_province) {
		this.originating_province = originating_province;
	}

	public String getOriginating_province() {
		return originating_province;
	}

	public void setOriginating_city(String originating_city) {
		this.originating_city = originating_city;
	}

	public String getOriginating_city() {
		return originating_city;
	}

	public void setOriginating_district(String originating_district) {
		this.originating_district = originating_district;
	}

	public String getOriginating_district() {
		return originating_district;
	}

	public void setDestination_province(String destination_province) {
		this.destination_province = destination_province;
	}

	public String getDestination_province() {
		return destination_province;
	}

	public void setDestination_city(String destination_city) {
		this.destination_city = destination_city;
	}

	public String getDestination_city() {
		return destination_city;
	}

	public void setDestination_district(String destination_district) {
		this.destination_district = destination_district;
	}

	public String getDestination_district() {
		return destination_district;
	}

	public void setNvc_goods_category(String nvc_goods_category) {
		this.nvc_goods_category = nvc_goods_category;
	}

	public String getNvc_goods_category() {
		return nvc_goods_category;
	}

	public void setNvc_transport_type(String nvc_transport_type) {
		this.nvc_transport_type = nvc_transport_type;
	}

	public String getNvc_transport_type() {
		return nvc_transport_type;
	}

	public void setNvc_car_model(String nvc_car_model) {
		this.nvc_car_model = nvc_car_model;
	}

	public String getNvc_car_model() {
		return nvc_car_model;
	}

	public void setNvc_car_long(String nvc_car_long) {
		this.nvc_car_long = nvc_car_long;
	}

	public String getNvc_car_long() {
		return nvc_car_long;
	}

	public void setAvg_freight(int avg_freight) {
		this.avg_freight = avg_freight;
	}

	public int getAvg_freight() {
		return avg_freight;
	}

	public void setNvc_freight_unit(String nvc_freight_unit) {
		this.nvc_freight_unit = nvc_freight_unit;
	}

	public String getNvc_freight_unit() {
		return nvc_freight_unit;
	}

	public void setDt_publish_time(String dt_publish_time) {
		this.dt_publish_time = dt_publish_time;
	}

	public String getDt_publish_time() {
		return dt_publish_time;
	}

	public void setNvc_publish_time(String nvc_publish_time) {
		this.nvc_publish_time = nvc_publish_time;
	}

	public String getNvc_publish_time() {
		return nvc_publish_time;
	}
}
