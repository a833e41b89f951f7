/*
 * Holds the detailed form of an entry. Its first eight fields repeat those of Weixiuqipei by name
 * and type, and six more add publish times, a detailed address, content text, a contact and a
 * company name. The two classes are unrelated types, so moving an entry from one to the other
 * means copying it field by field, and a field added to one does not appear in the other. Every
 * accessor is a plain get or set with no checks.
 */
package com.evrovex.Entity;

/**维修器配详情
 */
public class WeixiuqipeiDetails {
    private int i_ar_identifier;
    private int i_ui_identifier;
    private String nvc_title;
    private String ServiceType;
    private String ProName;
    private String CityName;
    private String DistrictName;
    private String nvc_contact_phone;
    /**
     * The two publish-time fields are separate Strings; neither setter parses, formats or fills
     * the other, so each holds only what it was given.
     */
    private String dt_publish_time;
    private String nvc_publish_time;
    private String nvc_detailed_address;
    /**
     * The content is stored as one String with no trimming or length limit here.
     */
    private String nvc_auto_repair_content;
    /**
     * nvc_contact and CompanyName are independent of each other, so either may be null while the
     * other is set.
     */
    private String nvc_contact;
    private String CompanyName;

    public void setI_ar_identifier(int i_ar_identifier) {
        this.i_ar_identifier = i_ar_identifier;
    }

    public int getI_ar_identifier() {
        return i_ar_identifier;
    }

    /**
     * Both identifiers read 0 when their setters are never called.
     */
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

    public void setNvc_detailed_address(String nvc_detailed_address) {
        this.nvc_detailed_address = nvc_detailed_address;
    }

    public String getNvc_detailed_address() {
        return nvc_detailed_address;
    }

    public void setNvc_auto_repair_content(String nvc_auto_repair_content) {
        this.nvc_auto_repair_content = nvc_auto_repair_content;
    }

    public String getNvc_auto_repair_content() {
        return nvc_auto_repair_content;
    }

    public void setNvc_contact(String nvc_contact) {
        this.nvc_contact = nvc_contact;
    }

    public String getNvc_contact() {
        return nvc_contact;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getCompanyName() {
        return CompanyName;
    }
}
