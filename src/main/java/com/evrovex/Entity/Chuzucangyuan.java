/*
 * Holds one storage listing as a mutable bean: an owner id and a record id, a title, a rent
 * amount, a storage type, a contact phone, province, city and county names, and map coordinates.
 * Accessors store and return fields unchanged with no checks, in any order.
 */
package com.evrovex.Entity;

public class Chuzucangyuan {
    private int i_ui_identifier;

    private int i_wr_identifier;
    private String nvc_title;
    /**
     * d_rent is a double, unlike the int amounts elsewhere in these beans, so 1250.5 is kept as a
     * fraction, subject to binary floating-point rounding; unset it reads 0.0.
     */
    private double d_rent;
    private String nvc_storage_type;
    private String nvc_contact_phone;
    /**
     * The place is stored as names only; province, city and county are free text set
     * independently, with nothing checking that they agree.
     */
    private String nvc_province;
    private String nvc_city_name;
    private String nvc_county_name;
    /**
     * Coordinates are text, never parsed, and x and y may be set one without the other.
     */
    private String nvc_baidu_map_x;
    private String nvc_baidu_map_y;

    public void setI_wr_identifier(int i_wr_identifier) {
        this.i_wr_identifier = i_wr_identifier;
    }

    public int getI_wr_identifier() {
        return i_wr_identifier;
    }

    public void setNvc_title(String nvc_title) {
        this.nvc_title = nvc_title;
    }

    public String getNvc_title() {
        return nvc_title;
    }

    public void setD_rent(double d_rent) {
        this.d_rent = d_rent;
    }

    public double getD_rent() {
        return d_rent;
    }

    public void setNvc_storage_type(String nvc_storage_type) {
        this.nvc_storage_type = nvc_storage_type;
    }

    public String getNvc_storage_type() {
        return nvc_storage_type;
    }

    public void setNvc_contact_phone(String nvc_contact_phone) {
        this.nvc_contact_phone = nvc_contact_phone;
    }

    public String getNvc_contact_phone() {
        return nvc_contact_phone;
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

    public void setI_ui_identifier(int i_ui_identifier) {
        this.i_ui_identifier = i_ui_identifier;
    }

    public int getI_ui_identifier() {
        return i_ui_identifier;
    }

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
}
