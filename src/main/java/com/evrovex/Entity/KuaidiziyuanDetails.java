/*
 * Holds the full form of one record: all nine fields of Kuaidiziyuan with matching names and
 * types, then six more strings for publish times, address, contact, content text and company.
 * Setters store their argument unchanged and getters return it, so there is no validation or
 * derived state, and calls may come in any order. Because it is unrelated to Kuaidiziyuan by
 * inheritance, building it from a summary means filling it field by field.
 */
package com.evrovex.Entity;

public class KuaidiziyuanDetails {
	private int i_er_identifier;
	private int i_ui_identifier;
	private String nvc_title;
	private String nvc_express_brand;
	private String nvc_delivery_scope;
	private String nvc_province;
	private String nvc_city_name;
	private String nvc_county_name;
	private String nvc_contact_phone;
	/**
	 * Both publish-time fields are independent strings; setting one leaves the other untouched,
	 * and neither is parsed.
	 */
	private String dt_publish_time;
	private String nvc_publish_time;
	private String nvc_detailed_address;
	private String nvc_contact;
	/**
	 * The content text is stored exactly as given, whether null, empty or of any length.
	 */
	private String nvc_express_resource_content;
	/**
	 * nvc_company appears in this details form but not in the summary class, so a Kuaidiziyuan
	 * carries no value to copy into it and the field stays null unless set separately.
	 */
	private String nvc_company;
	public void setI_er_identifier (int i_er_identifier){
		this.i_er_identifier = i_er_identifier;
	}
	public int getI_er_identifier (){
		return this.i_er_identifier;
	}
	public void setI_ui_identifier (int i_ui_identifier){
		this.i_ui_identifier = i_ui_identifier;
	}
	public int getI_ui_identifier (){
		return this.i_ui_identifier;
	}
	public void setNvc_title (String nvc_title){
		this.nvc_title = nvc_title;
	}
	public String getNvc_title (){
		return this.nvc_title;
	}
	public void setNvc_express_brand (String nvc_express_brand){
		this.nvc_express_brand = nvc_express_brand;
	}
	public String getNvc_express_brand (){
		return this.nvc_express_brand;
	}
	public void setNvc_delivery_scope (String nvc_delivery_scope){
		this.nvc_delivery_scope = nvc_delivery_scope;
	}
	public String getNvc_delivery_scope (){
		return this.nvc_delivery_scope;
	}
	public void setNvc_province (String nvc_province){
		this.nvc_province = nvc_province;
	}
	public String getNvc_province (){
		return this.nvc_province;
	}
	public void setNvc_city_name (String nvc_city_name){
		this.nvc_city_name = nvc_city_name;
	}
	public String getNvc_city_name (){
		return this.nvc_city_name;
	}
	public void setNvc_county_name (String nvc_county_name){
		this.nvc_county_name = nvc_county_name;
	}
	public String getNvc_county_name (){
		return this.nvc_county_name;
	}
	public void setNvc_contact_phone (String nvc_contact_phone){
		this.nvc_contact_phone = nvc_contact_phone;
	}
	public String getNvc_contact_phone (){
		return this.nvc_contact_phone;
	}
	public void setDt_publish_time (String dt_publish_time){
		this.dt_publish_time = dt_publish_time;
	}
	public String getDt_publish_time (){
		return this.dt_publish_time;
	}
	public void setNvc_publish_time (String nvc_publish_time){
		this.nvc_publish_time = nvc_publish_time;
	}
	public String getNvc_publish_time (){
		return this.nvc_publish_time;
	}
	public void setNvc_detailed_address (String nvc_detailed_address){
		this.nvc_detailed_address = nvc_detailed_address;
	}
	public String getNvc_detailed_address (){
		return this.nvc_detailed_address;
	}
	public void setNvc_contact (String nvc_contact){
		this.nvc_contact = nvc_contact;
	}
	public String getNvc_contact (){
		return this.nvc_contact;
	}
	public void setNvc_express_resource_content (String nvc_express_resource_content){
		this.nvc_express_resource_content = nvc_express_resource_content;
	}
	public String getNvc_express_resource_content (){
		return this.nvc_express_resource_content;
	}
	public void setNvc_company (String nvc_company){
		this.nvc_company = nvc_company;
	}
	public String getNvc_company (){
		return this.nvc_company;
	}
}
