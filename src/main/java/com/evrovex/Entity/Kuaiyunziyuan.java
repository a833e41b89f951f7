/*
 * Holds the summary form of one record in nine private fields with plain setters and getters. Five
 * of its string fields use capitalised names, unlike the nvc_ and i_ style of the rest, and the
 * accessors follow those names exactly.
 */
package com.evrovex.Entity;

public class Kuaiyunziyuan {
	private int i_gr_identifier;
	private int i_ui_identifier;
	private String nvc_title;
	/**
	 * Under the JavaBeans naming rule, getGiggitBrand and setGiggitBrand describe a property
	 * called giggitBrand, whose first letter differs in case from this field. The same holds for
	 * ScopeBusiness, ProName, CityName and DistrictName, so lookups by property name must use the
	 * lower-case form.
	 */
	private String GiggitBrand;
	private String ScopeBusiness;
	private String ProName;
	private String CityName;
	private String DistrictName;
	private String nvc_contact_phone;
	public void setI_gr_identifier (int i_gr_identifier){
		this.i_gr_identifier = i_gr_identifier;
	}
	public int getI_gr_identifier (){
		return this.i_gr_identifier;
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
	public void setGiggitBrand (String GiggitBrand){
		this.GiggitBrand = GiggitBrand;
	}
	public String getGiggitBrand (){
		return this.GiggitBrand;
	}
	public void setScopeBusiness (String ScopeBusiness){
		this.ScopeBusiness = ScopeBusiness;
	}
	public String getScopeBusiness (){
		return this.ScopeBusiness;
	}
	public void setProName (String ProName){
		this.ProName = ProName;
	}
	public String getProName (){
		return this.ProName;
	}
	public void setCityName (String CityName){
		this.CityName = CityName;
	}
	public String getCityName (){
		return this.CityName;
	}
	public void setDistrictName (String DistrictName){
		this.DistrictName = DistrictName;
	}
	public String getDistrictName (){
		return this.DistrictName;
	}
	public void setNvc_contact_phone (String nvc_contact_phone){
		this.nvc_contact_phone = nvc_contact_phone;
	}
	public String getNvc_contact_phone (){
		return this.nvc_contact_phone;
	}
}
