/*
 * Holds the full form of one record: the same eight fields as Jinrongziyuan, with identical names
 * and types, plus six more strings for publish times, address, product type, contact and content
 * text. Each setter stores its argument unchanged and each getter returns it, with no validation,
 * so null or empty strings pass straight through. The class shares no supertype with Jinrongziyuan
 * beyond Object, so neither can stand in for the other, and copies between them go field by field.
 */
package com.evrovex.Entity;

public class JinrongziyuanDetails {
	private int i_fr_identifier;
	private int i_ui_identifier;
	private String nvc_title;
	private String nvc_company;
	private String nvc_province;
	private String nvc_city_name;
	private String nvc_county_name;
	private String nvc_contact_phone;
	/**
	 * dt_publish_time and nvc_publish_time are both strings and are set independently; nothing
	 * derives one from the other or checks a format.
	 */
	private String dt_publish_time;
	private String nvc_publish_time;
	private String nvc_detailed_address;
	private String nvc_product_type;
	private String nvc_contact;
	/**
	 * The content field is an unbounded String, and its setter accepts null, empty or any length,
	 * so any limit has to be applied before the value reaches this class.
	 */
	private String nvc_financial_resource_content;

	public void setI_fr_identifier (int i_fr_identifier){
		this.i_fr_identifier = i_fr_identifier;
	}
	public int getI_fr_identifier (){
		return this.i_fr_identifier;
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

	public void setNvc_company (String nvc_company){
		this.nvc_company = nvc_company;
	}
	public String getNvc_company (){
		return this.nvc_company;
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

	public void setNvc_product_type (String nvc_product_type){
		this.nvc_product_type = nvc_product_type;
	}
	public String getNvc_product_type (){
		return this.nvc_product_type;
	}

	public void setNvc_contact (String nvc_contact){
		this.nvc_contact = nvc_contact;
	}
	public String getNvc_contact (){
		return this.nvc_contact;
	}

	public void setNvc_financial_resource_content (String nvc_financial_resource_content){
		this.nvc_financial_resource_content = nvc_financial_resource_content;
	}
	public String getNvc_financial_resource_content (){
		return this.nvc_financial_resource_content;
	}
}
