/*
 * Mutable data holder for the detailed view of one dedicated-line listing. It repeats the same
 * place, vehicle, phone, publish-time and freight fields as Zhuanxianziyuan and adds frequency,
 * transport time, load weight, goods category, contact, detail text and company name. It neither
 * extends nor references Zhuanxianziyuan, so a value has to be copied field by field to move
 * between the two. Each private field has its own plain setter and getter that store or return the
 * value unchanged, and the no-argument constructor allows field-by-field filling.
 */
package com.evrovex.Entity;

/**
 * 专线资源详情
 */

public class ZhuanxianziyuanDetails {
    /**
     * 专线资源标识
     */
    private int i_dr_identifier;
    /**
     * 会员标识
     */
    private int i_ui_identifier;
    /**
     * 出发地省
     */
    private String nvc_province_o;
    /**
     * 出发地市
     */
    private String nvc_city_name_o;
    /**
     * 出发地县
     */
    private String nvc_county_name_o;
    /**
     * 目的地省
     */
    private String nvc_province_d;
    /**
     * 目的地市
     */
    private String nvc_city_name_d;
    /**
     * 目的地县
     */
    private String nvc_county_name_d;
    /**
     * 始发地省
     */
    private String nvc_province_p;
    /**
     * 始发地市
     */
    private String nvc_city_name_p;
    /**
     * 始发地县
     */
    private String nvc_county_name_p;
    /**
     * 运输类型
     */
    private String nvc_transport_type;
    /**
     * 车型
     */
    private String nvc_car_model;
    /**
     * 车长
     */
    private String nvc_car_long;
    /**
     * 联系方式
     */
    private String nvc_phone;
    /**
     * 发布时间
     */
    private String dt_publish_time;
    /**
     * 发布时间(文本)
     */
    private String nvc_publish_time;
    /**
     * 运费
     */
    private int d_freight;
    /**
     * 发车频率
     */
    private String nvc_frequency;
    /**
     * 运输时效
     */
    private String nvc_transport_invalid;
    /**
     * 载重
     */
    private String nvc_load_weight;
    /**
     * 可托运货物类别
     */
    private String nvc_goods_category;
    /**
     * 联系人
     */
    private String nvc_contact;
    /**
     * 专线详情
     */
    private String nvc_dedicated_resource_detail;
    /**
     * 运费计算单位
     */
    private String nvc_freight_unit;

    /**
     * 公司名称
     */
    private String nvc_company;

    /**
     * Leaves every field at its Java default: identifiers and freight are 0, and every String is
     * null until its setter is called.
     */
    public ZhuanxianziyuanDetails() {
    }

    /**
     * Accepts any int without checking range or uniqueness.
     */
    public void setI_dr_identifier(int i_dr_identifier) {
        this.i_dr_identifier = i_dr_identifier;
    }

    public int getI_dr_identifier() {
        return i_dr_identifier;
    }

    public void setI_ui_identifier(int i_ui_identifier) {
        this.i_ui_identifier = i_ui_identifier;
    }

    public int getI_ui_identifier() {
        return i_ui_identifier;
    }

    /**
     * Origin province, city and county are set independently, so any level may be null while the
     * others are filled.
     */
    public void setNvc_province_o(String nvc_province_o) {
        this.nvc_province_o = nvc_province_o;
    }

    public String getNvc_province_o() {
        return nvc_province_o;
    }

    public void setNvc_city_name_o(String nvc_city_name_o) {
        this.nvc_city_name_o = nvc_city_name_o;
    }

    public String getNvc_city_name_o() {
        return nvc_city_name_o;
    }

    public void setNvc_county_name_o(String nvc_county_name_o) {
        this.nvc_county_name_o = nvc_county_name_o;
    }

    public String getNvc_county_name_o() {
        return nvc_county_name_o;
    }

    /**
     * Destination fields follow the same rules as the origin fields: no link between levels and no
     * validation.
     */
    public void setNvc_province_d(String nvc_province_d) {
        this.nvc_province_d = nvc_province_d;
    }

    public String getNvc_province_d() {
        return nvc_province_d;
    }

    public void setNvc_city_name_d(String nvc_city_name_d) {
        this.nvc_city_name_d = nvc_city_name_d;
    }

    public String getNvc_city_name_d() {
        return nvc_city_name_d;
    }

    public void setNvc_county_name_d(String nvc_county_name_d) {
        this.nvc_county_name_d = nvc_county_name_d;
    }

    public String getNvc_county_name_d() {
        return nvc_county_name_d;
    }

    /**
     * Starting-point fields are a third, separate place triple; nothing copies them from or checks
     * them against origin or destination.
     */
    public void setNvc_province_p(String nvc_province_p) {
        this.nvc_province_p = nvc_province_p;
    }

    public String getNvc_province_p() {
        return nvc_province_p;
    }

    public void setNvc_city_name_p(String nvc_city_name_p) {
        this.nvc_city_name_p = nvc_city_name_p;
    }

    public String getNvc_city_name_p() {
        return nvc_city_name_p;
    }

    public void setNvc_county_name_p(String nvc_county_name_p) {
        this.nvc_county_name_p = nvc_county_name_p;
    }

    public String getNvc_county_name_p() {
        return nvc_county_name_p;
    }

    public void setNvc_transport_type(String nvc_transport_type) {
        this.nvc_transport_type = nvc_transport_type;
    }

    public String getNvc_transport_type() {
        return nvc_transport_type;
    }

    public void setNvc_car_model(String nvc_car_model) {
        this.nvc_car_model = nvc_car_model;
    }

    public String getNvc_car_model() {
        return nvc_car_model;
    }

    /**
     * Car length is free text, so units and formats pass through unchanged.
     */
    public void setNvc_car_long(String nvc_car_long) {
        this.nvc_car_long = nvc_car_long;
    }

    public String getNvc_car_long() {
        return nvc_car_long;
    }

    public void setNvc_phone(String nvc_phone) {
        this.nvc_phone = nvc_phone;
    }

    public String getNvc_phone() {
        return nvc_phone;
    }

    /**
     * The publish time is a String that is never parsed here; nvc_publish_time is stored
     * separately and is not derived from it.
     */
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
     * Freight is an int, so fractions cannot be held, and its unit comes only from
     * nvc_freight_unit.
     */
    public void setD_freight(int d_freight) {
        this.d_freight = d_freight;
    }

    public int getD_freight() {
        return d_freight;
    }

    /**
     * Frequency is free text with no fixed set of values enforced here.
     */
    public void setNvc_frequency(String nvc_frequency) {
        this.nvc_frequency = nvc_frequency;
    }

    public String getNvc_frequency() {
        return nvc_frequency;
    }

    /**
     * Stored as free text rather than as a duration, so no arithmetic or comparison can be done on
     * it in this class.
     */
    public void setNvc_transport_invalid(String nvc_transport_invalid) {
        this.nvc_transport_invalid = nvc_transport_invalid;
    }

    public String getNvc_transport_invalid() {
        return nvc_transport_invalid;
    }

    /**
     * Load weight is a String, so the caller decides the unit and format and nothing converts it
     * to a number.
     */
    public void setNvc_load_weight(String nvc_load_weight) {
        this.nvc_load_weight = nvc_load_weight;
    }

    public String getNvc_load_weight() {
        return nvc_load_weight;
    }

    /**
     * Goods category is a single String; any list of categories has to be encoded in it by the
     * caller.
     */
    public void setNvc_goods_category(String nvc_goods_category) {
        this.nvc_goods_category = nvc_goods_category;
    }

    public String getNvc_goods_category() {
        return nvc_goods_category;
    }

    /**
     * The contact name is kept apart from nvc_phone; setting one never changes the other.
     */
    public void setNvc_contact(String nvc_contact) {
        this.nvc_contact = nvc_contact;
    }

    public String getNvc_contact() {
        return nvc_contact;
    }

    /**
     * Holds the listing's long description as given, with no length limit or trimming.
     */
    public void setNvc_dedicated_resource_detail(String nvc_dedicated_resource_detail) {
        this.nvc_dedicated_resource_detail = nvc_dedicated_resource_detail;
    }

    public String getNvc_dedicated_resource_detail() {
        return nvc_dedicated_resource_detail;
    }

    /**
     * Pairs with d_freight; the two are set independently, so a freight value can exist with a
     * null unit.
     */
    public void setNvc_freight_unit(String nvc_freight_unit) {
        this.nvc_freight_unit = nvc_freight_unit;
    }

    public String getNvc_freight_unit() {
        return nvc_freight_unit;
    }

    /**
     * Company name is stored as given and may stay null when not set.
     */
    public void setNvc_company(String nvc_company) {
        this.nvc_company = nvc_company;
    }

    public String getNvc_company() {
        return nvc_company;
    }
}
