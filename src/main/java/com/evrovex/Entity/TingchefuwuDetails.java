/*
 * Holds the detailed form of the record kept in Tingchefuwu as a mutable bean. It has the same
 * first eight fields, plus charge, image, time, address, space-count, content, contact and company
 * fields. Each field is read and written only through a plain getter and setter with no checks,
 * and fields that are never set read back as 0 or null.
 */
package com.evrovex.Entity;

import java.util.List;

public class TingchefuwuDetails {
	private int i_ps_identifier;
	private int i_ui_identifier;
	private String nvc_title;
	private String nvc_pss;
	private String ProName;
	private String CityName;
	private String DistrictName;
	private String nvc_contact_phone;
	/**
	 * An int, so only whole amounts fit; a value such as 7.5 cannot be stored, and nothing here
	 * rounds or scales it.
	 */
	private int d_charge_standard;
	private List<Imglist> imglist;
	/**
	 * Stored beside nvc_publish_time as a separate String; neither field is derived from the
	 * other.
	 */
	private String dt_publish_time;
	private String nvc_publish_time;
	private String nvc_packing_service_address;
	/**
	 * Nothing bounds this count, so zero or negative values are kept as given.
	 */
	private int i_parking_spaces_number;
	private String nvc_packing_service_content;
	private String nvc_contact;
	private String CompanyName;
	 /**
	  * A non-static inner class, so each instance needs an enclosing TingchefuwuDetails, as in
	  * details.new Imglist(). It is a distinct type from ShebeiziyuanDetails.Imglist despite
	  * having identical fields.
	  */
	 public class Imglist{
			private int i_ii_identifier;
			private int i_r_identifier;
			private int i_source_type;
			private int i_image_type;
			private String nvc_image;
			public void setI_ii_identifier(int i_ii_identifier) {
				this.i_ii_identifier = i_ii_identifier;
			}
			public int getI_ii_identifier() {
				return i_ii_identifier;
			}
			public void setI_r_identifier(int i_r_identifier) {
				this.i_r_identifier = i_r_identifier;
			}
			public int getI_r_identifier() {
				return i_r_identifier;
			}
			public void setI_source_type(int i_source_type) {
				this.i_source_type = i_source_type;
			}
			public int getI_source_type() {
				return i_source_type;
			}
			public void setI_image_type(int i_image_type) {
				this.i_image_type = i_image_type;
			}
			public int getI_image_type() {
				return i_image_type;
			}
			public void setNvc_image(String nvc_image) {
				this.nvc_image = nvc_image;
			}
			public String getNvc_image() {
				return nvc_image;
			}
		 } 
	public void setI_ps_identifier(int i_ps_identifier) {
		this.i_ps_identifier = i_ps_identifier;
	}
	public int getI_ps_identifier() {
		return i_ps_identifier;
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
	public void setNvc_pss(String nvc_pss) {
		this.nvc_pss = nvc_pss;
	}
	public String getNvc_pss() {
		return nvc_pss;
	}
	public void setProName(String ProName) {
		this.ProName = ProName;
	}
	public String getProName(){
		return ProName;
	}
	public void setCityName(String CityName) {
		this.CityName = CityName;
	}
	public String getCityName(){
		return CityName;
	}
	public void setDistrictName(String DistrictName) {
		this.DistrictName = DistrictName;
	}
	public  String getDistrictName(){
		return DistrictName;
	}
	public void setNvc_contact_phone(String nvc_contact_phone) {
		this.nvc_contact_phone = nvc_contact_phone;
	}
	public String getNvc_contact_phone(){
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
	/**
	 * Stores the caller's list reference, not a copy, and accepts null; getImglist hands back that
	 * same reference.
	 */
	public void setImglist(List<Imglist> imglist) {
		this.imglist = imglist;
	}
	public List<Imglist> getImglist(){
		return imglist;
	}
	public void setNvc_packing_service_address(String nvc_packing_service_address) {
		this.nvc_packing_service_address = nvc_packing_service_address;
	}
	public String getNvc_packing_service_address(){
		return nvc_packing_service_address;
	}
	public void setI_parking_spaces_number(int i_parking_spaces_number) {
		this.i_parking_spaces_number = i_parking_spaces_number;
	}
	public int getI_parking_spaces_number() {
		return i_parking_spaces_number;
	}
	/**
	 * The int passes through unchanged in both directions; no unit or scale is applied on get or
	 * set.
	 */
	public void setD_charge_standard(int d_charge_standard) {
		this.d_charge_standard = d_charge_standard;
	}
	public int getD_charge_standard(){
		return d_charge_standard;
	}
	public void setNvc_packing_service_content(String nvc_packing_service_content){
		this.nvc_packing_service_content = nvc_packing_service_content;
	}
	public String getNvc_packing_service_content() {
		return nvc_packing_service_content;
	}
	public void setNvc_contact(String nvc_contact){
		this.nvc_contact = nvc_contact;
	}
	public String getNvc_contact(){
		return nvc_contact;
	}
	public void setCompanyName(String CompanyName){
		this.CompanyName = CompanyName;
	}
	public String getCompanyName(){
		return CompanyName;
	}

}
