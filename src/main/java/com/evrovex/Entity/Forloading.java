/*
 * Holds one transport plan waiting for loading: the order and plan keys, publication type, order,
 * plan and lading-bill numbers, goods and packing, origin, destination and carrier. Fields are
 * plain values with matching getters and setters, with no checks or derived data.
 */
package com.evrovex.Entity;

// 待装车运输计划
public class Forloading {
    /**
     * Two separate int keys, one for the order and one for the transport plan; both read 0 when
     * never set.
     */
    private int i_o_identifier;//订单主键
    private int i_tp_identifier;//运输计划主键
    /**
     * An int code with the same name as in Done and Order; its values are not defined in this
     * class.
     */
    private int i_publication_type;//发布类型
    private String nvc_order_number;//订单号
    private String nvc_transport_plan_number;//运输计划号
    /**
     * The lading-bill number appears here but not in Done, which instead carries contract and
     * waybill numbers.
     */
    private String nvc_lading_bill_number;//提单号
    /**
     * Goods are named nvc_goods_name here, as in Order, while Done uses nvc_commodity_name for its
     * goods.
     */
    private String nvc_goods_name;//货物名称
    private String nvc_package;//包装
    /**
     * Origin and destination are single strings with the same names as in Done.
     */
    private String nvc_supply_originatingaddress;//始发地
    private String nvc_supply_destinationaddress;//目的地
    /**
     * The carrier is one free-text name; Order names its carrier in nvc_carrier_name.
     */
    private String nvc_operating_company;//承运单位

    public void setI_o_identifier(int i_o_identifier) {
        this.i_o_identifier = i_o_identifier;
    }

    public int getI_o_identifier() {
        return i_o_identifier;
    }

    public void setI_tp_identifier(int i_tp_identifier) {
        this.i_tp_identifier = i_tp_identifier;
    }

    public int getI_tp_identifier() {
        return i_tp_identifier;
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

    public void setNvc_transport_plan_number(String nvc_transport_plan_number) {
        this.nvc_transport_plan_number = nvc_transport_plan_number;
    }

    public String getNvc_transport_plan_number() {
        return nvc_transport_plan_number;
    }

    public void setNvc_lading_bill_number(String nvc_lading_bill_number) {
        this.nvc_lading_bill_number = nvc_lading_bill_number;
    }

    public String getNvc_lading_bill_number() {
        return nvc_lading_bill_number;
    }

    public void setNvc_goods_name(String nvc_goods_name) {
        this.nvc_goods_name = nvc_goods_name;
    }

    public String getNvc_goods_name() {
        return nvc_goods_name;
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

    public void setNvc_operating_company(String nvc_operating_company) {
        this.nvc_operating_company = nvc_operating_company;
    }

    public String getNvc_operating_company() {
        return nvc_operating_company;
    }
}
