/*
 * Carries one detail record as a mutable bean: private fields, each paired with a setter that
 * stores its argument unchanged and a getter that returns it, with no validation, defaults or
 * derived values. Its images travel as a list of nested Imglist beans, each holding four int
 * fields and one string. No field depends on another, so setters can be called in any order and on
 * any subset. Ints left unset read 0, and strings and the list read null. equals and hashCode are
 * not overridden, so two records holding the same values still compare unequal.
 */
package com.evrovex.Entity;

import java.util.List;

public class HuocheqimaoDetails
{
	/**
	 * Imglist is a non-static inner class, so each instance is created through an enclosing
	 * HuocheqimaoDetails, as in details.new Imglist(), and keeps a hidden reference to that
	 * object. Its int fields start at 0 and nvc_image at null until set.
	 */
	public class Imglist {
		private int i_ii_identifier;
		public void setI_ii_identifier(int i_ii_identifier){
			this.i_ii_identifier = i_ii_identifier;
		}
		public int getI_ii_identifier(){
			return this.i_ii_identifier;
		}
		private int i_r_identifier;
		public void setI_r_identifier(int i_r_identifier){
			this.i_r_identifier = i_r_identifier;
		}
		public int getI_r_identifier(){
			return this.i_r_identifier;
		}
		private int i_source_type;
		public void setI_source_type(int i_source_type){
			this.i_source_type = i_source_type;
		}
		public int getI_source_type(){
			return this.i_source_type;
		}
		private int i_image_type;
		public void setI_image_type(int i_image_type){
			this.i_image_type = i_image_type;
		}
		public int getI_image_type(){
			return this.i_image_type;
		}
		private String nvc_image;
		public void setNvc_image(String nvc_image){
			this.nvc_image = nvc_image;
		}
		public String getNvc_image(){
			return this.nvc_image;
		}
	}
	private int i_vc_identifier;
	public void setI_vc_identifier(int i_vc_identifier){
		this.i_vc_identifier = i_vc_identifier;
	}
	public int getI_vc_identifier(){
		return this.i_vc_identifier;
	}
	private int i_ui_identifier;
	public void setI_ui_identifier(int i_ui_identifier){
		this.i_ui_identifier = i_ui_identifier;
	}
	public int getI_ui_identifier(){
		return this.i_ui_identifier;
	}
	private String nvc_title;
	public void setNvc_title(String nvc_title){
		this.nvc_title = nvc_title;
	}
	public String getNvc_title(){
		return this.nvc_title;
	}
	private String nvc_car_model;
	public void setNvc_car_model(String nvc_car_model){
		this.nvc_car_model = nvc_car_model;
	}
	public String getNvc_car_model(){
		return this.nvc_car_model;
	}
	private String nvc_dynamic_type;
	public void setNvc_dynamic_type(String nvc_dynamic_type){
		this.nvc_dynamic_type = nvc_dynamic_type;
	}
	public String getNvc_dynamic_type(){
		return this.nvc_dynamic_type;
	}
	private String nvc_province;
	public void setNvc_province(String nvc_province){
		this.nvc_province = nvc_province;
	}
	public String getNvc_province(){
		return this.nvc_province;
	}
	private String nvc_city_name;
	public void setNvc_city_name(String nvc_city_name){
		this.nvc_city_name = nvc_city_name;
	}
	public String getNvc_city_name(){
		return this.nvc_city_name;
	}
	private String nvc_county_name;
	public void setNvc_county_name(String nvc_county_name){
		this.nvc_county_name = nvc_county_name;
	}
	public String getNvc_county_name(){
		return this.nvc_county_name;
	}
	private String nvc_contact_phone;
	public void setNvc_contact_phone(String nvc_contact_phone){
		this.nvc_contact_phone = nvc_contact_phone;
	}
	public String getNvc_contact_phone(){
		return this.nvc_contact_phone;
	}
	/**
	 * The setter keeps the caller's list reference rather than a copy, and the getter hands the
	 * same reference back. Adding to or clearing that list elsewhere therefore changes this
	 * record. The field stays null until set, so readers must check for null before iterating.
	 */
	private List<Imglist> imglist;
	public void setImglist(List<Imglist> imglist){
		this.imglist = imglist;
	}
	public List<Imglist> getImglist(){
		return this.imglist;
	}
	/**
	 * Both publish-time fields are plain strings with no parsing or format check, so they can hold
	 * unrelated values and nothing keeps them in step.
	 */
	private String dt_publish_time;
	public void setDt_publish_time(String dt_publish_time){
		this.dt_publish_time = dt_publish_time;
	}
	public String getDt_publish_time(){
		return this.dt_publish_time;
	}
	private String nvc_publish_time;
	public void setNvc_publish_time(String nvc_publish_time){
		this.nvc_publish_time = nvc_publish_time;
	}
	public String getNvc_publish_time(){
		return this.nvc_publish_time;
	}
	private String nvc_detailed_address;
	public void setNvc_detailed_address(String nvc_detailed_address){
		this.nvc_detailed_address = nvc_detailed_address;
	}
	public String getNvc_detailed_address(){
		return this.nvc_detailed_address;
	}
	private String nvc_load_weight;
	public void setNvc_load_weight(String nvc_load_weight){
		this.nvc_load_weight = nvc_load_weight;
	}
	public String getNvc_load_weight(){
		return this.nvc_load_weight;
	}
	private String nvc_vehicle_brand;
	public void setNvc_vehicle_brand(String nvc_vehicle_brand){
		this.nvc_vehicle_brand = nvc_vehicle_brand;
	}
	public String getNvc_vehicle_brand(){
		return this.nvc_vehicle_brand;
	}
	/**
	 * d_vehicle_price is an int although d_vehicle_content beside it is a String. The price takes
	 * only whole numbers within int range, and reads 0 when never set, which looks the same as an
	 * explicit 0.
	 */
	private int d_vehicle_price;
	public void setD_vehicle_price(int d_vehicle_price){
		this.d_vehicle_price = d_vehicle_price;
	}
	public int getD_vehicle_price(){
		return this.d_vehicle_price;
	}
	private String d_vehicle_content;
	public void setD_vehicle_content(String d_vehicle_content){
		this.d_vehicle_content = d_vehicle_content;
	}
	public String getD_vehicle_content(){
		return this.d_vehicle_content;
	}
	private String nvc_contact;
	public void setNvc_contact(String nvc_contact){
		this.nvc_contact = nvc_contact;
	}
	public String getNvc_contact(){
		return this.nvc_contact;
	}
	private String nvc_company;
	public void setNvc_company(String nvc_company){
		this.nvc_company = nvc_company;
	}
	public String getNvc_company(){
		return this.nvc_company;
	}
}
