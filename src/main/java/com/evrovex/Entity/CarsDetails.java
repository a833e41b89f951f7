/*
 * Carries one record of vehicle and capacity details as a mutable bean: record ids, company and
 * vehicle text, capacity figures with units, departure times, contact data, origin and
 * destination, goods type and map coordinates. Every accessor pair stores or returns exactly one
 * field with no checks or conversion, so no rule links any two fields and the object may be filled
 * in any order. Unset int fields read 0 and unset String fields read null, and a consumer cannot
 * tell an unset int from an explicit 0.
 */
package com.evrovex.Entity;

public class CarsDetails {
    /**
     * i_ui_identifier and i_ct_identifier are plain int keys; nothing here checks that they refer
     * to anything.
     */
    private int i_ui_identifier;

    private int i_ct_identifier;
    /**
     * Company, transport type, model and length are free text, held apart from the int identifier
     * fields below; setting one never updates another.
     */
    private String nvc_Company;
    private String nvc_TransportType;
    private String nvc_CarModel;
    private String nvc_CarLong;
    /**
     * Each capacity amount is an int with its own unit string set by a separate call; nothing
     * converts or compares them, so 12 with one unit and 12 with another read back as stored, and
     * a fractional amount cannot be held.
     */
    private int d_residual_capacity;
    private String nvc_capacity_unit;
    private int d_capacity_account;
    private String nvc_capacity_account_unit;
    /**
     * dt_depart_time and nvc_depart_time are both String and stored independently; neither is
     * derived from or checked against the other, and no date parsing happens here.
     */
    private String dt_depart_time;
    private String nvc_depart_time;
    /**
     * Contact name and phone are kept as given, with no format or length check, and may be null.
     */
    private String nvc_contact;
    private String nvc_contact_phone;
    private String nvc_capacity_detail;

    /**
     * Origin and destination are each held three ways: three int identifiers here, a name in
     * nvc_originating or nvc_destination, and a detail address; the class never keeps these in
     * step, so a caller must set every form that later code reads.
     */
    private int i_originating_province_identifier;
    private int i_originating_city_identifier;
    private int i_originating_county_identifier;
    private int i_destination_province_identifier;
    private int i_destination_city_identifier;
    private int i_destination_county_identifier;

    /**
     * The i_tt, i_gt, i_cm and i_cl identifiers are bare int values with no range check; any int,
     * including a negative one, is accepted.
     */
    private int i_tt_identifier;
    private int i_gt_identifier;

    private int i_cm_identifier;
    private int i_cl_identifier;

    /**
     * Map coordinates are stored as text, never parsed or range-checked, and x and y are set by
     * separate calls, so one can be present while the other is still null.
     */
    private String nvc_baidu_map_x;
    private String nvc_baidu_map_y;

    private String nvc_orginating_detail_address;
    private String nvc_destination_detail_address;

    private String nvc_originating;
    private String nvc_destination;
    private String nvc_goodtype;

    /**
     * Accessors do not follow field order; each setter writes only the field of its own name, and
     * JavaBeans introspection derives property names matching the fields, for example
     * getNvc_CarModel giving nvc_CarModel.
     */
    public void setI_ct_identifier(int i_ct_identifier) {
        this.i_ct_identifier = i_ct_identifier;
    }

    public int getI_ct_identifier() {
        return i_ct_identifier;
    }

    public void setNvc_orginating_detail_address(String nvc_orginating_detail_address) {
        this.nvc_orginating_detail_address = nvc_orginating_detail_address;
    }

    public String getNvc_orginating_detail_address() {
        return nvc_orginating_detail_address;
    }

    public void setNvc_destination_detail_address(String nvc_destination_detail_address) {
        this.nvc_destination_detail_address = nvc_destination_detail_address;
    }

    public String getNvc_destination_detail_address() {
        return nvc_destination_detail_address;
    }

    public void setNvc_originating(String nvc_originating) {
        this.nvc_originating = nvc_originating;
    }

    public String getNvc_originating() {
        return nvc_originating;
    }

    public void setNvc_destination(String nvc_destination) {
        this.nvc_destination = nvc_destination;
    }

    public String getNvc_destination() {
        return nvc_destination;
    }

    public void setNvc_goodtype(String nvc_goodtype) {
        this.nvc_goodtype = nvc_goodtype;
    }

    public String getNvc_goodtype() {
        return nvc_goodtype;
    }

    public void setNvc_TransportType(String nvc_TransportType) {
        this.nvc_TransportType = nvc_TransportType;
    }

    public String getNvc_TransportType() {
        return nvc_TransportType;
    }

    public void setNvc_CarModel(String nvc_CarModel) {
        this.nvc_CarModel = nvc_CarModel;
    }

    public String getNvc_CarModel() {
        return nvc_CarModel;
    }

    public void setNvc_CarLong(String nvc_CarLong) {
        this.nvc_CarLong = nvc_CarLong;
    }

    public String getNvc_CarLong() {
        return nvc_CarLong;
    }

    public void setD_residual_capacity(int d_residual_capacity) {
        this.d_residual_capacity = d_residual_capacity;
    }

    public int getD_residual_capacity() {
        return d_residual_capacity;
    }

    public void setNvc_capacity_unit(String nvc_capacity_unit) {
        this.nvc_capacity_unit = nvc_capacity_unit;
    }

    public String getNvc_capacity_unit() {
        return nvc_capacity_unit;
    }

    public void setD_capacity_account(int d_capacity_account) {
        this.d_capacity_account = d_capacity_account;
    }

    public int getD_capacity_account() {
        return d_capacity_account;
    }

    public void setNvc_capacity_account_unit(String nvc_capacity_account_unit) {
        this.nvc_capacity_account_unit = nvc_capacity_account_unit;
    }

    public String getNvc_capacity_account_unit() {
        return nvc_capacity_account_unit;
    }

    /**
     * The setter takes whatever string is given, so any date format or an empty string is stored
     * as is.
     */
    public void setDt_depart_time(String dt_depart_time) {
        this.dt_depart_time = dt_depart_time;
    }

    public String getDt_depart_time() {
        return dt_depart_time;
    }

    public void setNvc_depart_time(String nvc_depart_time) {
        this.nvc_depart_time = nvc_depart_time;
    }

    public String getNvc_depart_time() {
        return nvc_depart_time;
    }

    public void setNvc_contact(String nvc_contact) {
        this.nvc_contact = nvc_contact;
    }

    public String getNvc_contact() {
        return nvc_contact;
    }

    public void setNvc_contact_phone(String nvc_contact_phone) {
        this.nvc_contact_phone = nvc_contact_phone;
    }

    public String getNvc_contact_phone() {
        return nvc_contact_phone;
    }

    public void setNvc_capacity_detail(String nvc_capacity_detail) {
        this.nvc_capacity_detail = nvc_capacity_detail;
    }

    public String getNvc_capacity_detail() {
        return nvc_capacity_detail;
    }

    public void setI_originating_province_identifier(int i_originating_province_identifier) {
        this.i_originating_province_identifier = i_originating_province_identifier;
    }

    public int getI_originating_province_identifier() {
        return i_originating_province_identifier;
    }

    public void setI_originating_city_identifier(int i_originating_city_identifier) {
        this.i_originating_city_identifier = i_originating_city_identifier;
    }

    public int getI_originating_city_identifier() {
        return i_originating_city_identifier;
    }

    public void setI_originating_county_identifier(int i_originating_county_identifier) {
        this.i_originating_county_identifier = i_originating_county_identifier;
    }

    public int getI_originating_county_identifier() {
        return i_originating_county_identifier;
    }

    public void setI_destination_province_identifier(int i_destination_province_identifier) {
        this.i_destination_province_identifier = i_destination_province_identifier;
    }

    public int getI_destination_province_identifier() {
        return i_destination_province_identifier;
    }

    public void setI_destination_city_identifier(int i_destination_city_identifier) {
        this.i_destination_city_identifier = i_destination_city_identifier;
    }

    public int getI_destination_city_identifier() {
        return i_destination_city_identifier;
    }

    public void setI_destination_county_identifier(int i_destination_county_identifier) {
        this.i_destination_county_identifier = i_destination_county_identifier;
    }

    public int getI_destination_county_identifier() {
        return i_destination_county_identifier;
    }

    public void setI_gt_identifier(int i_gt_identifier) {
        this.i_gt_identifier = i_gt_identifier;
    }

    public int getI_gt_identifier() {
        return i_gt_identifier;
    }

    public void setI_tt_identifier(int i_tt_identifier) {
        this.i_tt_identifier = i_tt_identifier;
    }

    public int getI_tt_identifier() {
        return i_tt_identifier;
    }

    public void setI_cm_identifier(int i_cm_identifier) {
        this.i_cm_identifier = i_cm_identifier;
    }

    public int getI_cm_identifier() {
        return i_cm_identifier;
    }

    public void setI_cl_identifier(int i_cl_identifier) {
        this.i_cl_identifier = i_cl_identifier;
    }

    public int getI_cl_identifier() {
        return i_cl_identifier;
    }

    /**
     * Passing null clears the coordinate; there is no separate reset.
     */
    public void setNvc_baidu_map_x(String nvc_baidu_map_x) {
        this.nvc_baidu_map_x = nvc_baidu_map_x;
    }

    public String getNvc_baidu_map_x() {
        return nvc_baidu_map_x;
    }

    public void setNvc_baidu_map_y(String nvc_baidu_map_y) {
        this.nvc_baidu_map_y = nvc_baidu_map_y;
    }

    public String getNvc_baidu_map_y() {
        return nvc_baidu_map_y;
    }

    public void setNvc_Company(String nvc_Company) {
        this.nvc_Company = nvc_Company;
    }

    public String getNvc_Company() {
        return nvc_Company;
    }

    /**
     * Overwrites any earlier value at any time; no field is locked once others are set.
     */
    public void setI_ui_identifier(int i_ui_identifier) {
        this.i_ui_identifier = i_ui_identifier;
    }

    public int getI_ui_identifier() {
        return i_ui_identifier;
    }
}
