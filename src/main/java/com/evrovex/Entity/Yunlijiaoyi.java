/*
 * Carries one capacity entry: origin and destination text with separate detailed addresses, two
 * coordinate strings, departure time in two forms, capacity and residual-capacity ints with unit
 * strings, and vehicle model and length. All fields are private, with getters and setters that
 * only store and return values, and no values are derived. Ints default to 0 and Strings to null
 * when no setter has been called.
 */
package com.evrovex.Entity;

public class Yunlijiaoyi {
	private int i_ct_identifier;
	private String nvc_originating;
	private String nvc_destination;
	/**
	 * The coordinates are kept as Strings, so any distance or map calculation needs them parsed to
	 * numbers first. A malformed value is not caught here.
	 */
	private String nvc_baidu_map_x;
	private String nvc_baidu_map_y;
	/**
	 * The two departure-time fields are independent Strings; setting one does not update the
	 * other.
	 */
	private String dt_depart_time;
	private String nvc_depart_time;
	/**
	 * Both capacity figures are whole-number ints. The class neither checks residual capacity
	 * against the total nor converts between the two unit strings.
	 */
	private int d_capacity_account;
	private String nvc_capacity_account_unit;
	private int d_residual_capacity;
	private String nvc_capacity_unit;
	private String nvc_CarModel;
	private String nvc_CarLong;
	/**
	 * The accessor names repeat this field's exact spelling, which differs from nvc_originating,
	 * so a search for one spelling will not find the other.
	 */
	private String nvc_orginating_detail_address;
	private String nvc_destination_detail_address;
 
	public void setI_ct_identifier(int i_ct_identifier) {
		this.i_ct_identifier = i_ct_identifier;
	}

	public int getI_ct_identifier() {
		return i_ct_identifier;
	}

	public void setNvc_orginating_detail_address(
			String nvc_orginating_detail_address) {
		this.nvc_orginating_detail_address = nvc_orginating_detail_address;
	}

	public String getNvc_orginating_detail_address() {
		return nvc_orginating_detail_address;
	}

	public void setNvc_destination_detail_address(
			String nvc_destination_detail_address) {
		this.nvc_destination_detail_address = nvc_destination_detail_address;
	}

	public String getNvc_destination_detail_address() {
		return nvc_destination_detail_address;
	}

	public void setNvc_CarModel(String nvc_CarModel) {
		this.nvc_CarModel = nvc_CarModel;
	}

	public String getNvc_CarModel() {
		return nvc_CarModel;
	}

	public void setNvc_CarLong(String nvc_CarLong) {
		this.nvc_CarLong = nvc_CarLong;
	}

	public String getNvc_CarLong() {
		return nvc_CarLong;
	}

	public void setD_residual_capacity(int d_residual_capacity) {
		this.d_residual_capacity = d_residual_capacity;
	}

	public int getD_residual_capacity() {
		return d_residual_capacity;
	}

	public void setNvc_capacity_unit(String nvc_capacity_unit) {
		this.nvc_capacity_unit = nvc_capacity_unit;
	}

	public String getNvc_capacity_unit() {
		return nvc_capacity_unit;
	}

	public void setD_capacity_account(int d_capacity_account) {
		this.d_capacity_account = d_capacity_account;
	}

	public int getD_capacity_account() {
		return d_capacity_account;
	}

	public void setNvc_capacity_account_unit(String nvc_capacity_account_unit) {
		this.nvc_capacity_account_unit = nvc_capacity_account_unit;
	}

	public String getNvc_capacity_account_unit() {
		return nvc_capacity_account_unit;
	}

	public void setDt_depart_time(String dt_depart_time) {
		this.dt_depart_time = dt_depart_time;
	}

	public String getDt_depart_time() {
		return dt_depart_time;
	}

	public void setNvc_depart_time(String nvc_depart_time) {
		this.nvc_depart_time = nvc_depart_time;
	}

	public String getNvc_depart_time() {
		return nvc_depart_time;
	}

	public void setNvc_originating(String nvc_originating) {
		this.nvc_originating = nvc_originating;
	}

	public String getNvc_originating() {
		return nvc_originating;
	}

	public void setNvc_destination(String nvc_destination) {
		this.nvc_destination = nvc_destination;
	}

	public String getNvc_destination() {
		return nvc_destination;
	}

	public void setNvc_baidu_map_x(String nvc_baidu_map_x) {
		this.nvc_baidu_map_x = nvc_baidu_map_x;
	}

	public String getNvc_baidu_map_x() {
		return nvc_baidu_map_x;
	}

	public void setNvc_baidu_map_y(String nvc_baidu_map_y) {
		this.nvc_baidu_map_y = nvc_baidu_map_y;
	}

	public String getNvc_baidu_map_y() {
		return nvc_baidu_map_y;
	}
}
