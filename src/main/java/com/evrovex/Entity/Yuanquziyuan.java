/*
 * Plain holder for a park listing: two int identifiers, park name, service contents, an int for
 * enterprises that can settle in, region strings and a contact phone, each behind a pass-through
 * getter and setter. Unset ints read as 0 and Strings as null.
 */
package com.evrovex.Entity;

public class Yuanquziyuan {
	/**
	 * The same nine fields reappear by name in YuanquziyuanDetails without inheritance, so
	 * conversions between the two copy them one by one.
	 */
	private int i_pr_identifier;
	private int i_ui_identifier;
	private String nvc_park_name;
	private String nvc_service_contents;
	/**
	 * Being an int, an unset value reads as 0, the same as an explicit zero, so this class alone
	 * cannot tell "not provided" from "none".
	 */
	private int i_can_enterprises;// 可入驻企业
	private String nvc_province;
	private String nvc_city_name;
	private String nvc_county_name;
	private String nvc_contact_phone;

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
}
