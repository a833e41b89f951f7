/*
 * Holds one contract order: its own key and the contract trade order key, publication type, order
 * number, carrier and sender, goods, quantity with a unit code, send time, freight text and a list
 * of specification details. Each member is a plain getter or setter that stores or returns its
 * value unchanged.
 */
package com.evrovex.Entity;

import java.util.List;

// 合同订单
public class Order {
    private int i_o_identifier;//订单主键
    /**
     * A second int key, kept apart from i_o_identifier; both read 0 when unset.
     */
    private int i_contract_trade_order;//合同交易订单主键
    private int i_publication_type;//发布类型
    private String nvc_order_number;//订单号
    private String nvc_carrier_name;//承运方
    private String nvc_sender_name;//发货方
    private String nvc_goods_name;//货物名称
    /**
     * The quantity is a whole int whose unit comes from the int code in i_wvu_identifier, which is
     * not defined in this class; Done, by contrast, keeps its weights as strings.
     */
    private int d_weight_volume;//重量/体积
    private int i_wvu_identifier;//重量体积单位
    /**
     * The send time is a plain string with no parsing here.
     */
    private String nvc_send_time;//发货时间
    /**
     * Freight price and unit share one string, so splitting them for any calculation is left to
     * the caller.
     */
    private String FreightUnit;//运价及单位
    /**
     * Stores and returns the list reference itself, so edits made through either side are shared;
     * null until set.
     */
    private List<AppWaybillSpecificationsInfo> appWaybillSpecificationsInfo;//规格明细

    public void setI_o_identifier(int i_o_identifier) {
        this.i_o_identifier = i_o_identifier;
    }

    public int getI_o_identifier() {
        return i_o_identifier;
    }

    public void setI_contract_trade_order(int i_contract_trade_order) {
        this.i_contract_trade_order = i_contract_trade_order;
    }

    public int getI_contract_trade_order() {
        return i_contract_trade_order;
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

    public void setNvc_carrier_name(String nvc_carrier_name) {
        this.nvc_carrier_name = nvc_carrier_name;
    }

    public String getNvc_carrier_name() {
        return nvc_carrier_name;
    }

    public void setNvc_sender_name(String nvc_sender_name) {
        this.nvc_sender_name = nvc_sender_name;
    }

    public String getNvc_sender_name() {
        return nvc_sender_name;
    }

    public void setNvc_goods_name(String nvc_goods_name) {
        this.nvc_goods_name = nvc_goods_name;
    }

    public String getNvc_goods_name() {
        return nvc_goods_name;
    }

    public void setD_weight_volume(int d_weight_volume) {
        this.d_weight_volume = d_weight_volume;
    }

    public int getD_weight_volume() {
        return d_weight_volume;
    }

    public void setI_wvu_identifier(int i_wvu_identifier) {
        this.i_wvu_identifier = i_wvu_identifier;
    }

    public int getI_wvu_identifier() {
        return i_wvu_identifier;
    }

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

    public void setAppWaybillSpecificationsInfo(List<AppWaybillSpecificationsInfo> appWaybillSpecificationsInfo) {
        this.appWaybillSpecificationsInfo = appWaybillSpecificationsInfo;
    }

    public List<AppWaybillSpecificationsInfo> getAppWaybillSpecificationsInfo() {
        return appWaybillSpecificationsInfo;
    }
}
