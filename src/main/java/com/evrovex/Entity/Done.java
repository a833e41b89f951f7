/*
 * Holds one completed waybill: its key and publication type, four reference numbers, goods and
 * packing, origin and destination, six weights recorded at loading and unloading, and a list of
 * specification details. All members are plain getters and setters that store and return values
 * unchanged.
 */
package com.evrovex.Entity;

import java.util.List;

// 已完成运单
public class Done {
    /**
     * An int key; 0 when never set.
     */
    private int i_ctw_identifier;//运单主键
    /**
     * An int code with the same name as in Forloading and Order; its values are not defined in
     * this class.
     */
    private int i_publication_type;//发布类型
    /**
     * The four reference numbers are strings, so their exact text, including any leading zeros, is
     * kept as received.
     */
    private String nvc_contract_number;//合同号
    private String nvc_order_number;//订单号
    private String nvc_transport_plan_number;//运输计划号
    private String nvc_waybill_number;//运单号
    private String nvc_commodity_name;//货物名称
    private String nvc_package;//包装
    private String nvc_supply_originatingaddress;//始发地
    private String nvc_supply_destinationaddress;//目的地
    /**
     * All six weights are strings, so totals or comparisons need parsing first, and a null or
     * empty value must be handled by the caller.
     */
    private String d_load_tare_weight;//装货皮重
    private String d_load_cross_weight;//装货毛重
    /**
     * Net weight is stored on its own; nothing here checks that it equals cross minus tare, for
     * example 30.5 minus 10.5 giving 20.5.
     */
    private String d_load_net_weight;//装货净重
    private String d_unload_tare_weight;//卸货皮重
    private String d_unload_cross_weight;//卸货毛重
    /**
     * Comparing loading with unloading, such as load net 20.5 against unload net 20.3 for a 0.2
     * difference, is left to the caller after parsing both strings.
     */
    private String d_unload_net_weight;//卸货净重
    /**
     * Null until set; the element type comes from this same package, as there is no import for it.
     */
    private List<AppWaybillSpecificationsInfo> appWaybillSpecificationsInfo;//规格明细

    public void setI_ctw_identifier(int i_ctw_identifier) {
        this.i_ctw_identifier = i_ctw_identifier;
    }

    public int getI_ctw_identifier() {
        return i_ctw_identifier;
    }

    public void setI_publication_type(int i_publication_type) {
        this.i_publication_type = i_publication_type;
    }

    public int getI_publication_type() {
        return i_publication_type;
    }

    public void setNvc_contract_number(String nvc_contract_number) {
        this.nvc_contract_number = nvc_contract_number;
    }

    public String getNvc_contract_number() {
        return nvc_contract_number;
    }

    public void setNvc_order_number(String nvc_order_number) {
        this.nvc_order_number = nvc_order_number;
    }

    public String getNvc_order_number() {
        return nvc_order_number;
    }

    public void setNvc_transport_plan_number(String nvc_transport_plan_number) {
        this.nvc_transport_plan_number = nvc_transport_plan_number;
    }

    public String getNvc_transport_plan_number() {
        return nvc_transport_plan_number;
    }

    public void setNvc_waybill_number(String nvc_waybill_number) {
        this.nvc_waybill_number = nvc_waybill_number;
    }

    public String getNvc_waybill_number() {
        return nvc_waybill_number;
    }

    public void setNvc_commodity_name(String nvc_commodity_name) {
        this.nvc_commodity_name = nvc_commodity_name;
    }

    public String getNvc_commodity_name() {
        return nvc_commodity_name;
    }

    public void setNvc_package(String nvc_package) {
        this.nvc_package = nvc_package;
    }

    public String getNvc_package() {
        return nvc_package;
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

    public void setD_load_tare_weight(String d_load_tare_weight) {
        this.d_load_tare_weight = d_load_tare_weight;
    }

    public String getD_load_tare_weight() {
        return d_load_tare_weight;
    }

    public void setD_load_cross_weight(String d_load_cross_weight) {
        this.d_load_cross_weight = d_load_cross_weight;
    }

    public String getD_load_cross_weight() {
        return d_load_cross_weight;
    }

    public void setD_load_net_weight(String d_load_net_weight) {
        this.d_load_net_weight = d_load_net_weight;
    }

    public String getD_load_net_weight() {
        return d_load_net_weight;
    }

    public void setD_unload_tare_weight(String d_unload_tare_weight) {
        this.d_unload_tare_weight = d_unload_tare_weight;
    }

    public String getD_unload_tare_weight() {
        return d_unload_tare_weight;
    }

    public void setD_unload_cross_weight(String d_unload_cross_weight) {
        this.d_unload_cross_weight = d_unload_cross_weight;
    }

    public String getD_unload_cross_weight() {
        return d_unload_cross_weight;
    }

    public void setD_unload_net_weight(String d_unload_net_weight) {
        this.d_unload_net_weight = d_unload_net_weight;
    }

    public String getD_unload_net_weight() {
        return d_unload_net_weight;
    }

    /**
     * Stores the list reference itself, not a copy, so later changes to the caller's list show
     * through this object.
     */
    public void setAppWaybillSpecificationsInfo(List<AppWaybillSpecificationsInfo> appWaybillSpecificationsInfo) {
        this.appWaybillSpecificationsInfo = appWaybillSpecificationsInfo;
    }

    /**
     * Returns the stored reference, so a caller that edits the list changes this waybill's
     * details.
     */
    public List<AppWaybillSpecificationsInfo> getAppWaybillSpecificationsInfo() {
        return appWaybillSpecificationsInfo;
    }
}
