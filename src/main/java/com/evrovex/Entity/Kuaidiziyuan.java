/*
 * Holds the summary form of one record in nine private fields, declared first, followed by setter
 * and getter pairs that simply store and return each value. All nine fields reappear with the same
 * names and types in KuaidiziyuanDetails, which does not extend this class.
 */
package com.evrovex.Entity;

public class Kuaidiziyuan {
	/**
	 * The two int identifiers start at 0 and the seven String fields start at null. No constructor
	 * or setter supplies another default, so a partly filled instance exposes those values through
	 * its getters.
	 */
	private int i_er_identifier;
	private int i_ui_identifier;
	private String nvc_title;
	private String nvc_express_brand;
	private String nvc_delivery_scope;
	private String nvc_province;
	private String nvc_city_name;
	private String nvc_county_name;
	private String nvc_contact_phone;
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
}
