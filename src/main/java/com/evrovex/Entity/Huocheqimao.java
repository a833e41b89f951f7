/*
 * Holds one truck listing as a mutable bean: title, vehicle model, type text, registration
 * province, city and county names, contact phone, and two int ids. The setters assign and the
 * getters return their fields with no checks, so null strings and 0 ids are kept as given.
 */
package com.evrovex.Entity;

/**
 * 货车信息
 */
public class Huocheqimao {

	/**
	 * The registration places are stored as names here, not numeric ids.
	 */
	private String   nvc_title;
	
	private String   nvc_car_model;
	
	private String nvc_dynamic_type;
	
	private String nvc_province;
	
	private String nvc_city_name;
	
	private String nvc_county_name;
	
	private String   nvc_contact_phone;
	
	private int i_vc_identifier;
	
	private int i_ui_identifier;
	/**
	 * 货车标识
	 */
	public void setI_vc_identifier(int i_vc_identifier) {
		// Accepts any int. An unset id reads 0, which is indistinguishable from an explicit 0.
		this.i_vc_identifier = i_vc_identifier;
	}
	public int getI_vc_identifier() {
		return i_vc_identifier;
	}
	/**
	 * 用户标识
	 */
	public void setI_ui_identifier(int i_ui_identifier) {
		this.i_ui_identifier = i_ui_identifier;
	}
	public int getI_ui_identifier() {
		return i_ui_identifier;
	}
	/**
	 * 标题
	 */
	public void setNvc_title(String nvc_title) {
		this.nvc_title = nvc_title;
	}
	public String getNvc_title() {
		return nvc_title;
	}
	/**
	 * 车型
	 */
	public void setNvc_car_model(String nvc_car_model) {
		this.nvc_car_model = nvc_car_model;
	}
	public String getNvc_car_model() {
		return nvc_car_model;
	}
	/**
	 * 类型
	 */
	public void setNvc_dynamic_type(String nvc_dynamic_type) {
		this.nvc_dynamic_type = nvc_dynamic_type;
	}
	public String getNvc_dynamic_type() {
		return nvc_dynamic_type;
	}
	/**
	 * 注册省
	 */
	public void setNvc_province(String nvc_province) {
		// Province, city and county are independent strings. No check ties them together.
		this.nvc_province = nvc_province;
	}
	public String getNvc_province() {
		return nvc_province;
	}
	/**
	 * 注册市
	 */
	public void setNvc_city_name(String nvc_city_name) {
		this.nvc_city_name = nvc_city_name;
	}
	public String getNvc_city_name() {
		return nvc_city_name;
	}
	/**
	 * 注册县
	 */
	public void setNvc_county_name(String nvc_county_name) {
		this.nvc_county_name = nvc_county_name;
	}
	public String getNvc_county_name() {
		return nvc_county_name;
	}
	
	/**
	 * 联系电话
	 */
	public void setNvc_contact_phone(String nvc_contact_phone) {
		// Kept as a String, so leading zeros, spaces or symbols in the number are preserved
		// exactly as given.
		this.nvc_contact_phone = nvc_contact_phone;
	}
	public String getNvc_contact_phone() {
		return nvc_contact_phone;
	}
	
	
}
