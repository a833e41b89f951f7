/*
 * Holds a fuller form of the Youqichongdian listing: the same eight fields plus company, detailed
 * address, brand, contact name, service content and two publish-time strings. Each field has one
 * public getter and setter that store and return the value as given, with no validation or derived
 * state. With no constructor declared, a new object starts with ints at 0 and Strings at null.
 */
package com.evrovex.Entity;

public class YouqichongdianDetails {
	private int i_ogc_identifier;
	private int i_ui_identifier;
	private String nvc_title; // 标题
	private String nvc_oil_gas_charge_service_type; // 服务类型
	private String nvc_province; // 行政省
	private String nvc_city_name; // 行政市
	private String nvc_county_name; // 行政区
	private String nvc_contact_phone; // 联系手机
	private String nvc_company; // 所属单位
	/**
	 * Both time fields are plain Strings; setting one does not fill or check the other, so callers
	 * must supply each separately.
	 */
	private String dt_publish_time; // 发布时间
 	private String nvc_publish_time;// 发布时间文本
	private String nvc_detailed_address; // 详细地址
	private String nvc_business_product;// 经营品牌
	/**
	 * The contact name here and the contact phone above are separate fields, and nothing requires
	 * both to be set together.
	 */
	private String nvc_contact;// 联系人
	/**
	 * Free text; no length or content is checked here.
	 */
	private String nvc_oil_gas_charging_content;// 服务内容
	
	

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

	public void setNvc_detailed_address(String nvc_detailed_address) {
		this.nvc_detailed_address = nvc_detailed_address;
	}

	public String getNvc_detailed_address() {
		return nvc_detailed_address;
	}

	public void setNvc_business_product(String nvc_business_product) {
		this.nvc_business_product = nvc_business_product;
	}

	public String getNvc_business_product() {
		return nvc_business_product;
	}

	public void setNvc_contact(String nvc_contact) {
		this.nvc_contact = nvc_contact;
	}

	public String getNvc_contact() {
		return nvc_contact;
	}

	public void setNvc_oil_gas_charging_content(
			String nvc_oil_gas_charging_content) {
		this.nvc_oil_gas_charging_content = nvc_oil_gas_charging_content;
	}

	public String getNvc_oil_gas_charging_content() {
		return nvc_oil_gas_charging_content;
	}

	/**
	 * The company accessors sit at the end although the field is declared among the others. Java
	 * gives member order no meaning, so moving them changes nothing.
	 */
	public void setNvc_company(String nvc_company) {
		this.nvc_company = nvc_company;
	}

	public String getNvc_company() {
		return nvc_company;
	}

}
