/*
 * Holds the summary form of one record in eight private fields, with plain setters and getters
 * that store and return values unchanged. JinrongziyuanDetails repeats all eight fields under the
 * same names but does not extend this class, so moving data between the two means copying each
 * field.
 */
package com.evrovex.Entity;

public class Jinrongziyuan {
	/**
	 * Both identifiers are ints that default to 0, so a record built without calling their setters
	 * reports 0 rather than failing.
	 */
	private int i_fr_identifier;
	private int i_ui_identifier;
	private String nvc_title;
	private String nvc_company;
	private String nvc_province;
	private String nvc_city_name;
	private String nvc_county_name;
	private String nvc_contact_phone;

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
}
