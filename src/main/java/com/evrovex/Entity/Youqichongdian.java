/*
 * Plain holder for one listing: two int identifiers and six strings (title, service type,
 * province, city, county and contact phone), each behind a getter and setter with no checks. Unset
 * ints read as 0 and unset Strings as null.
 */
package com.evrovex.Entity;

public class Youqichongdian {

	private int i_ogc_identifier;
	private int i_ui_identifier;
	private String nvc_title;
	private String nvc_oil_gas_charge_service_type;
	private String nvc_province;
	private String nvc_city_name;
	private String nvc_county_name;
	private String nvc_contact_phone;
	
	public void setI_ogc_identifier(int i_ogc_identifier) {
		this.i_ogc_identifier = i_ogc_identifier;
	}
	public int getI_ogc_identifier() {
		return i_ogc_identifier;
	}
	public void setI_ui_identifier(int i_ui_identifier) {
		this.i_ui_identifier = i_ui_identifier;
	}
	public int getI_ui_identifier() {
		return i_ui_identifier;
	}
	public void setNvc_title(String nvc_title) {
		this.nvc_title = nvc_title;
	}
	public String getNvc_title() {
		return nvc_title;
	}
	/**
	 * Every field in this class also appears, with the same name and type, in
	 * YouqichongdianDetails. The two share no parent type, so moving values between them means
	 * calling each getter and setter pair in turn.
	 */
	public void setNvc_oil_gas_charge_service_type(
			String nvc_oil_gas_charge_service_type) {
		this.nvc_oil_gas_charge_service_type = nvc_oil_gas_charge_service_type;
	}
	public String getNvc_oil_gas_charge_service_type() {
		return nvc_oil_gas_charge_service_type;
	}
	public void setNvc_province(String nvc_province) {
		this.nvc_province = nvc_province;
	}
	public String getNvc_province() {
		return nvc_province;
	}
	public void setNvc_city_name(String nvc_city_name) {
		this.nvc_city_name = nvc_city_name;
	}
	public String getNvc_city_name() {
		return nvc_city_name;
	}
	public void setNvc_county_name(String nvc_county_name) {
		this.nvc_county_name = nvc_county_name;
	}
	public String getNvc_county_name() {
		return nvc_county_name;
	}
	public void setNvc_contact_phone(String nvc_contact_phone) {
		this.nvc_contact_phone = nvc_contact_phone;
	}
	public String getNvc_contact_phone() {
		return nvc_contact_phone;
	}
	
	
	
}
