/*
 * Holds the full form of one record: the nine fields of Kuaiyunziyuan with the same names and
 * types, followed by six more strings for publish times, address, contact, content text and
 * CompanyName. Every setter stores its argument as given and every getter returns it, so no field
 * is derived from another, and no check is made on null or empty input. It does not extend
 * Kuaiyunziyuan, so building one from a summary means copying each field.
 */
package com.evrovex.Entity;

public class KuaiyunziyuanDetails {
	private int i_gr_identifier;
	private int i_ui_identifier;
	private String nvc_title;
	private String GiggitBrand;
	private String ScopeBusiness;
	private String ProName;
	private String CityName;
	private String DistrictName;
	private String nvc_contact_phone;
	/**
	 * The two publish-time fields are separate strings that the class never parses or keeps
	 * consistent with each other.
	 */
	private String dt_publish_time;
	private String nvc_publish_time;
	private String nvc_detailed_address;
	private String nvc_contact;
	private String nvc_giggit_resource_content;
	/**
	 * CompanyName uses the capitalised style, so its JavaBeans property is companyName, not the
	 * nvc_company used by the other details classes. Code mapping these records by field or
	 * property name must account for the difference.
	 */
	private String CompanyName;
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
	public void setNvc_giggit_resource_content (String nvc_giggit_resource_content){
		this.nvc_giggit_resource_content = nvc_giggit_resource_content;
	}
	public String getNvc_giggit_resource_content (){
		return this.nvc_giggit_resource_content;
	}
	public void setCompanyName (String CompanyName){
		this.CompanyName = CompanyName;
	}
	public String getCompanyName (){
		return this.CompanyName;
	}
}
