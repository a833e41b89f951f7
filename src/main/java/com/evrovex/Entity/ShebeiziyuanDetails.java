/*
 * Holds one record's detail data as a mutable bean. Each private field is read and written only
 * through its matching getter and setter, with no checks and no derived values. Images for the
 * record are held as a list of the nested Imglist type, whose objects are also plain field
 * holders. No order of calls is needed. A field that is never set reads back as its Java default:
 * 0 for int, and null for String and List.
 */
package com.evrovex.Entity;

import java.util.List;

public class ShebeiziyuanDetails {
	private int i_er_identifier;
	private int i_ui_identifier;
	private String nvc_title;
	private String EquipmentTypeFirstName;
	private String EquipmentTypeSecondName;
	/**
	 * Stored as an int, so only whole numbers fit; an amount such as 12.5 cannot be held, and
	 * nothing here rounds or scales it.
	 */
	private int d_equipment_price;
	/**
	 * The numeric unit and the text unit in the next field are stored separately; setting one
	 * never updates the other, so callers must keep them in step.
	 */
	private int i_equipment_price_unit;
	private String nvc_equipment_price_unit;
	private String ProName;
	private String CityName;
	private String DistrictName;
	private String nvc_contact_phone;
	/**
	 * Stays null until setImglist is called, so getImglist can return null rather than an empty
	 * list.
	 */
	private List<Imglist> imglist;
	/**
	 * This field and nvc_publish_time are two independent Strings; nothing here converts one into
	 * the other or checks that they agree.
	 */
	private String dt_publish_time;
	private String nvc_publish_time;
	private String nvc_detailed_address;
	private String nvc_equipment_resource_content;
	private String nvc_contact;
	private String CompanyName;
	 /**
	  * A non-static inner class, so each Imglist object is bound to an enclosing
	  * ShebeiziyuanDetails, and creating one from outside needs that instance, as in details.new
	  * Imglist(). It is a separate type from the Imglist nested in TingchefuwuDetails, even though
	  * the fields match, so a list of one cannot be assigned where the other is expected.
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
	public void setI_er_identifier(int i_er_identifier) {
		this.i_er_identifier = i_er_identifier;
	}
   public int getI_er_identifier(){
	   return i_er_identifier;
   }
   public void setI_ui_identifier(int i_ui_identifier) {
		this.i_ui_identifier = i_ui_identifier;
	}
	public int getI_ui_identifier(){
		return i_ui_identifier;
	}
   public void setNvc_title(String nvc_title){
	   this.nvc_title = nvc_title;
   }
   public String getNvc_title(){
	   return nvc_title;
   }
   public void setEquipmentTypeFirstName(String EquipmentTypeFirstName){
	   this.EquipmentTypeFirstName = EquipmentTypeFirstName;
   }
   public String getEquipmentTypeFirstName(){
	   return EquipmentTypeFirstName;
   }
   
   public void setEquipmentTypeSecondName(String EquipmentTypeSecondName){
	   this.EquipmentTypeSecondName = EquipmentTypeSecondName;
   }
   public String getEquipmentTypeSecondName(){
	   return EquipmentTypeSecondName;
   }
   
   public void setD_equipment_price(int d_equipment_price){
	   this.d_equipment_price = d_equipment_price;
   }
   public int getD_equipment_price(){
	   return d_equipment_price;
   }
   
   public void setI_equipment_price_unit(int i_equipment_price_unit){
	   this.i_equipment_price_unit = i_equipment_price_unit;
   }
   public int getI_equipment_price_unit(){
	   return i_equipment_price_unit;
   }
   
   public void setNvc_equipment_price_unit(String nvc_equipment_price_unit){
	   this.nvc_equipment_price_unit = nvc_equipment_price_unit;
   }
   public String getNvc_equipment_price_unit(){
	   return nvc_equipment_price_unit;
   }
   public void setProName(String ProName){
	   this.ProName = ProName;
   }
   public String getProName(){
	   return ProName;
   }
   public void setCityName(String CityName){
	   this.CityName = CityName;
   }
   public String getCityName(){
	   return CityName;
   }
   public void setDistrictName(String DistrictName){
	   this.DistrictName = DistrictName;
   }
   public String getDistrictName(){
	   return DistrictName;
   }
   
   public void setNvc_contact_phone(String nvc_contact_phone){
	   this.nvc_contact_phone = nvc_contact_phone;
   }
   
   public String getNvc_contact_phone(){
	   return nvc_contact_phone;
   }
   /**
    * Keeps the caller's list reference itself, not a copy, and accepts null. Later changes the
    * caller makes to that list therefore show up through getImglist.
    */
   public void setImglist(List<Imglist>imglist){
	   this.imglist = imglist;
   }
   public List<Imglist> getImglist(){
	   return imglist;
   }
   public void setDt_publish_time(String dt_publish_time){
	   this.dt_publish_time = dt_publish_time;
   }
   public String getDt_publish_time(){
	   return dt_publish_time;
   }
   public void setNvc_publish_time(String nvc_publish_time){
	   this.nvc_publish_time = nvc_publish_time;
   }
   
  public String getNvc_publish_time(){
	  return nvc_publish_time;
  }
  public void setNvc_detailed_address(String nvc_detailed_address){
	  this.nvc_detailed_address = nvc_detailed_address;
  }
  public String getNvc_detailed_address(){
	  return nvc_detailed_address;
  }
  
  public void setNvc_equipment_resource_content(String nvc_equipment_resource_content){
	  this.nvc_equipment_resource_content = nvc_equipment_resource_content;
  }
  public String getNvc_equipment_resource_content(){
	  return nvc_equipment_resource_content;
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
