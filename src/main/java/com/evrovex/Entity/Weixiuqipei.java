/*
 * Holds one summary entry as eight private fields whose names match the eight keys in the block
 * comment below. Each field has a plain getter and setter with no validation.
 */
package com.evrovex.Entity;

/**
 * 维修器配
 */
public class Weixiuqipei {
    /*"i_ui_identifier": 0,
    "i_ar_identifier": 0,
    "nvc_title": "string",
    "ServiceType": "string",
    "ProName": "string",
    "CityName": "string",
    "DistrictName": "string",
    "nvc_contact_phone": "string"
*/
    private int i_ar_identifier;
    /**
     * Both identifiers are ints, so an entry whose id setters were never called reports 0, the
     * same as the sample's placeholder.
     */
    private int i_ui_identifier;
    private String nvc_title;
    /**
     * ServiceType and the three place-name fields are free Strings; nothing restricts them to a
     * fixed set or checks that city and district belong together.
     */
    private String ServiceType;
    private String ProName;
    private String CityName;
    private String DistrictName;
    /**
     * The phone is a String, so its formatting and leading digits are kept exactly as set.
     */
    private String nvc_contact_phone;

    public void setI_ar_identifier(int i_ar_identifier) {
        this.i_ar_identifier = i_ar_identifier;
    }

    public int getI_ar_identifier() {
        return i_ar_identifier;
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

    public void setServiceType(String ServiceType) {
        this.ServiceType = ServiceType;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setProName(String ProName) {
        this.ProName = ProName;
    }

    public String getProName() {
        return ProName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setDistrictName(String DistrictName) {
        this.DistrictName = DistrictName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setNvc_contact_phone(String nvc_contact_phone) {
        this.nvc_contact_phone = nvc_contact_phone;
    }

    public String getNvc_contact_phone() {
        return nvc_contact_phone;
    }
}
