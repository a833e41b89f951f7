/*
 * Holds one order's details as a plain data bean with no logic. Each of the 22 private fields has
 * one setter that stores the value as given and one getter that returns it, with no checks,
 * conversions or derived values. An int field that was never set reads as 0, and a String or list
 * field reads as null, so code that displays or sends these values has to allow for both. The
 * specification rows hang off the order as a list of AppWaybillSpecificationsInfo objects.
 */
package com.evrovex.Entity;

import java.util.List;

// 订单详情
public class OrderDetail {
    /**
     * Plain int, so an order that was never filled in reports 0 here rather than failing.
     */
    private int i_o_identifier;//订单主键
    private int i_publication_type;//发布类型
    /**
     * Held as text, so the order number is kept exactly as supplied, characters and all.
     */
    private String nvc_order_number;//订单号
    private String nvc_sender_name;//发货方
    private String nvc_sender_contact;//发货联系人
    /**
     * Phone numbers are Strings throughout this class, which keeps leading zeros and separators
     * that a numeric type would drop.
     */
    private String nvc_sender_mobile;//发货方电话
    private String nvc_sender_detailAddress;//发货方地址
    private String nvc_supply_originatingaddress;//始发地
    private String nvc_supply_destinationaddress;//目的地
    private String nvc_receive_name;//收货人
    private String nvc_receiver_phone;//收货人电话
    private String nvc_address;//收货地址
    private String nvc_carrier_name;//承运方
    private String nvc_carrier_contact;//承运联系人
    private String nvc_carrier_mobile;//承运方电话
    private String nvc_carrier_detailAddress;//承运方地址
    private String nvc_goods_name;//货物名称
    /**
     * Only a whole number fits here, so a fractional amount cannot be stored. The number means
     * nothing alone, since i_wvu_identifier says which unit it is in, so set both together.
     */
    private int d_weight_volume;//重量/体积
    private int i_wvu_identifier;//重量体积单位
    private String nvc_send_time;//发货时间
    /**
     * One free-text String for both price and unit, so unlike the weight field it cannot be used
     * in arithmetic without parsing it first.
     */
    private String FreightUnit;//运价及单位
    /**
     * Null until setAppWaybillSpecificationsInfo is called, so an order with no specification rows
     * may hold null rather than an empty list.
     */
    private List<AppWaybillSpecificationsInfo> appWaybillSpecificationsInfo;//规格明细

    public void setI_o_identifier(int i_o_identifier) {
        this.i_o_identifier = i_o_identifier;
    }

    public int getI_o_identifier() {
        return i_o_identifier;
    }

    public void setI_publication_type(int i_publication_type) {
        this.i_publication_type = i_publication_type;
    }

    public int getI_publication_type() {
        return i_publication_type;
    }

    public void setNvc_order_number(String nvc_order_number) {
        this.nvc_order_number = nvc_order_number;
    }

    public String getNvc_order_number() {
        return nvc_order_number;
    }

    public void setNvc_sender_name(String nvc_sender_name) {
        this.nvc_sender_name = nvc_sender_name;
    }

    public String getNvc_sender_name() {
        return nvc_sender_name;
    }

    public void setNvc_sender_contact(String nvc_sender_contact) {
        this.nvc_sender_contact = nvc_sender_contact;
    }

    public String getNvc_sender_contact() {
        return nvc_sender_contact;
    }

    public void setNvc_sender_mobile(String nvc_sender_mobile) {
        this.nvc_sender_mobile = nvc_sender_mobile;
    }

    public String getNvc_sender_mobile() {
        return nvc_sender_mobile;
    }

    public void setNvc_sender_detailAddress(String nvc_sender_detailAddress) {
        this.nvc_sender_detailAddress = nvc_sender_detailAddress;
    }

    public String getNvc_sender_detailAddress() {
        return nvc_sender_detailAddress;
    }

    public void setNvc_supply_originatingaddress(String nvc_supply_originatingaddress) {
        this.nvc_supply_originatingaddress = nvc_supply_originatingaddress;
    }

    public String getNvc_supply_originatingaddress() {
        return nvc_supply_originatingaddress;
    }

    public void setNvc_supply_destinationaddress(String nvc_supply_destinationaddress) {
        this.nvc_supply_destinationaddress = nvc_supply_destinationaddress;
    }

    public String getNvc_supply_destinationaddress() {
        return nvc_supply_destinationaddress;
    }

    public void setNvc_receive_name(String nvc_receive_name) {
        this.nvc_receive_name = nvc_receive_name;
    }

    public String getNvc_receive_name() {
        return nvc_receive_name;
    }

    public void setNvc_receiver_phone(String nvc_receiver_phone) {
        this.nvc_receiver_phone = nvc_receiver_phone;
    }

    public String getNvc_receiver_phone() {
        return nvc_receiver_phone;
    }

    public void setNvc_address(String nvc_address) {
        this.nvc_address = nvc_address;
    }

    public String getNvc_address() {
        return nvc_address;
    }

    public void setNvc_carrier_name(String nvc_carrier_name) {
        this.nvc_carrier_name = nvc_carrier_name;
    }

    public String getNvc_carrier_name() {
        return nvc_carrier_name;
    }

    public void setNvc_carrier_contact(String nvc_carrier_contact) {
        this.nvc_carrier_contact = nvc_carrier_contact;
    }

    public String getNvc_carrier_contact() {
        return nvc_carrier_contact;
    }

    public void setNvc_carrier_mobile(String nvc_carrier_mobile) {
        this.nvc_carrier_mobile = nvc_carrier_mobile;
    }

    public String getNvc_carrier_mobile() {
        return nvc_carrier_mobile;
    }

    public void setNvc_carrier_detailAddress(String nvc_carrier_detailAddress) {
        this.nvc_carrier_detailAddress = nvc_carrier_detailAddress;
    }

    public String getNvc_carrier_detailAddress() {
        return nvc_carrier_detailAddress;
    }

    public void setNvc_goods_name(String nvc_goods_name) {
        this.nvc_goods_name = nvc_goods_name;
    }

    public String getNvc_goods_name() {
        return nvc_goods_name;
    }

    /**
     * No range check: zero and negative values are stored as given.
     */
    public void setD_weight_volume(int d_weight_volume) {
        this.d_weight_volume = d_weight_volume;
    }

    public int getD_weight_volume() {
        return d_weight_volume;
    }

    /**
     * Stores the unit id unchecked; whether it matches a known unit is left to the code that reads
     * it.
     */
    public void setI_wvu_identifier(int i_wvu_identifier) {
        this.i_wvu_identifier = i_wvu_identifier;
    }

    public int getI_wvu_identifier() {
        return i_wvu_identifier;
    }

    /**
     * The send time stays a String, so its format is whatever the caller supplies; nothing here
     * parses or checks it.
     */
    public void setNvc_send_time(String nvc_send_time) {
        this.nvc_send_time = nvc_send_time;
    }

    public String getNvc_send_time() {
        return nvc_send_time;
    }

    public void setFreightUnit(String FreightUnit) {
        this.FreightUnit = FreightUnit;
    }

    public String getFreightUnit() {
        return FreightUnit;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list are visible
     * through the getter, and the other way round.
     */
    public void setAppWaybillSpecificationsInfo(List<AppWaybillSpecificationsInfo> appWaybillSpecificationsInfo) {
        this.appWaybillSpecificationsInfo = appWaybillSpecificationsInfo;
    }

    public List<AppWaybillSpecificationsInfo> getAppWaybillSpecificationsInfo() {
        return appWaybillSpecificationsInfo;
    }
}
