/*
 * Holds the fuller park record: every field of Yuanquziyuan plus publish times, founding body,
 * areas, a settled-enterprise count, services, contact, details, company, address and an image
 * list. Every field is private and reached through a getter and setter that pass values through
 * untouched, with nothing computed from other fields. The inner Imglist type describes each image
 * with five fields and the same accessor pattern. No constructor is declared, so ints begin at 0
 * and the Strings and the list at null.
 */
package com.evrovex.Entity;

import java.util.List;

public class YuanquziyuanDetails {
	private String dt_publish_time;
	private String nvc_publish_time;
	private int i_pr_identifier;
	private int i_ui_identifier;
	private String nvc_park_name;
	private String nvc_service_contents;
	private int i_can_enterprises;// 可入驻企业
	private String nvc_province;
	private String nvc_city_name;
	private String nvc_county_name;
	private String nvc_contact_phone;
	private String nvc_set_up_main; // 创办主体
	/**
	 * The total area is text while the yard, idle-yard and warehouse areas below are ints, so any
	 * sum or comparison across them needs the total parsed first. The class does not relate idle
	 * yard area to yard area.
	 */
	private String nvc_park_total_area;// 总面积
	/**
	 * As ints, these areas hold whole numbers only: an area of 1500.75 must be rounded by the
	 * caller before the setter is called.
	 */
	private int d_yard_area;// 堆场面积
	private int d_yard_idle_area; // 堆场闲置面积
	private int d_warehouse_area;// 仓库面积
	/**
	 * This count and i_can_enterprises are set independently, and the class keeps no relation
	 * between them.
	 */
	private int i_assigned_enterprises;// 已入驻企业
	private String nvc_park_services; // 服务
	private String nvc_contact; // 联系人
	private String nvc_garden_details;// 园区详情
	private String nvc_company; // 所属单位
	private List<Imglist> imglist;
	/**
	 * The park address is a single free-text String, separate from the province, city and county
	 * fields, and it is not checked against them.
	 */
	private String nvc_park_address;
	
	public void setI_pr_identifier(int i_pr_identifier) {
		this.i_pr_identifier = i_pr_identifier;
	}
	public int getI_pr_identifier() {
		return i_pr_identifier;
	}
	public void setI_ui_identifier(int i_ui_identifier) {
		this.i_ui_identifier = i_ui_identifier;
	}
	public int getI_ui_identifier() {
		return i_ui_identifier;
	}
	public void setNvc_park_name(String nvc_park_name) {
		this.nvc_park_name = nvc_park_name;
	}
	public String getNvc_park_name() {
		return nvc_park_name;
	}
	public void setNvc_service_contents(String nvc_service_contents) {
		this.nvc_service_contents = nvc_service_contents;
	}
	public String getNvc_service_contents() {
		return nvc_service_contents;
	}
	public void setI_can_enterprises(int i_can_enterprises) {
		this.i_can_enterprises = i_can_enterprises;
	}
	public int getI_can_enterprises() {
		return i_can_enterprises;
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
	
	/**
	 * Keeps the caller's list reference as is, with no copy, so later adds or removes through that
	 * reference are seen by getImglist.
	 */
	public void setImglist(List<Imglist> imglist) {
		this.imglist = imglist;
	}
	public List<Imglist> getImglist() {
		return imglist;
	}
	
	/**
	 * A non-static inner class, so each Imglist needs an enclosing YuanquziyuanDetails and is
	 * created as outer.new Imglist(). Although its fields match WuliuquanDetails.ImgList, it is a
	 * distinct type, so a list of one cannot be assigned to the other.
	 */
	public class Imglist {
		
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
	
	/**
	 * These accessors and those after them are declared after the inner class. Member order has no
	 * effect in Java, so they behave like the ones above.
	 */
	public void setNvc_park_address(String nvc_park_address) {
		this.nvc_park_address = nvc_park_address;
	}
	public String getNvc_park_address() {
		return nvc_park_address;
	}
	public void setNvc_set_up_main(String nvc_set_up_main) {
		this.nvc_set_up_main = nvc_set_up_main;
	}
	public String getNvc_set_up_main() {
		return nvc_set_up_main;
	}
	public void setNvc_park_total_area(String nvc_park_total_area) {
		this.nvc_park_total_area = nvc_park_total_area;
	}
	public String getNvc_park_total_area() {
		return nvc_park_total_area;
	}
	public void setD_yard_area(int d_yard_area) {
		this.d_yard_area = d_yard_area;
	}
	public int getD_yard_area() {
		return d_yard_area;
	}
	public void setD_yard_idle_area(int d_yard_idle_area) {
		this.d_yard_idle_area = d_yard_idle_area;
	}
	public int getD_yard_idle_area() {
		return d_yard_idle_area;
	}
	public void setD_warehouse_area(int d_warehouse_area) {
		this.d_warehouse_area = d_warehouse_area;
	}
	public int getD_warehouse_area() {
		return d_warehouse_area;
	}
	public void setI_assigned_enterprises(int i_assigned_enterprises) {
		this.i_assigned_enterprises = i_assigned_enterprises;
	}
	public int getI_assigned_enterprises() {
		return i_assigned_enterprises;
	}
	public void setNvc_park_services(String nvc_park_services) {
		this.nvc_park_services = nvc_park_services;
	}
	public String getNvc_park_services() {
		return nvc_park_services;
	}
	public void setNvc_contact(String nvc_contact) {
		this.nvc_contact = nvc_contact;
	}
	public String getNvc_contact() {
		return nvc_contact;
	}
	public void setNvc_garden_details(String nvc_garden_details) {
		this.nvc_garden_details = nvc_garden_details;
	}
	public String getNvc_garden_details() {
		return nvc_garden_details;
	}
	public void setNvc_company(String nvc_company) {
		this.nvc_company = nvc_company;
	}
	public String getNvc_company() {
		return nvc_company;
	}
	
}
