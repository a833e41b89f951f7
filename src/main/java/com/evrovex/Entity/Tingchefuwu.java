/*
 * Holds a short record of eight fields as a mutable bean, with one unchecked getter and setter per
 * field. The fields, declared at the end of the class, match the first eight fields of
 * TingchefuwuDetails, but the two classes share no supertype, so copying between them goes field
 * by field.
 */
package com.evrovex.Entity;

public class Tingchefuwu {
	public int getI_ps_identifier() {
		return i_ps_identifier;
	}

	public void setI_ps_identifier(int i_ps_identifier) {
		this.i_ps_identifier = i_ps_identifier;
	}

	public int getI_ui_identifier() {
		return i_ui_identifier;
	}

	public void setI_ui_identifier(int i_ui_identifier) {
		this.i_ui_identifier = i_ui_identifier;
	}

	public String getNvc_title() {
		return nvc_title;
	}

	public void setNvc_title(String nvc_title) {
		this.nvc_title = nvc_title;
	}

	public String getNvc_pss() {
		return nvc_pss;
	}

	public void setNvc_pss(String nvc_pss) {
		this.nvc_pss = nvc_pss;
	}

	public String getProName() {
		return ProName;
	}

	/**
	 * The parameter name differs from the field only in case, so the plain assignment reaches the
	 * field without needing this.
	 */
	public void setProName(String proName) {
		ProName = proName;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public String getDistrictName() {
		return DistrictName;
	}

	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}

	public String getNvc_contact_phone() {
		return nvc_contact_phone;
	}

	public void setNvc_contact_phone(String nvc_contact_phone) {
		this.nvc_contact_phone = nvc_contact_phone;
	}

	private int i_ps_identifier;
	private int i_ui_identifier;
	private String nvc_title;
	private String nvc_pss;
	private String ProName;
	private String CityName;
	private String DistrictName;
	private String nvc_contact_phone;
}
