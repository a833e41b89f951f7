/*
 * Carries one record of driver, vehicle, order, plan, goods, route, weight, time and state fields
 * as a mutable bean. Each field is read and written only through its own getter and setter. No
 * method computes or checks anything, so every value comes back exactly as it was set, and unset
 * fields read as 0 or null.
 */
package com.evrovex.Entity;

public class ToUnload {
	private int i_ctw_identifier;
	private String nvc_waybill_number;
	private String nvc_driver_name;
	private String nvc_car_plate_number;
	private String nvc_phone;
	private String nvc_order_number;      //订单号
	private String nvc_transport_plan_number; //运输计划
	private String nvc_commodity_name;
	/**
	 * The int i_package and the String nvc_package are independent; setting either one leaves the
	 * other untouched.
	 */
	private int i_package;
	private String nvc_supply_originatingaddress;
	private String nvc_supply_destinationaddress;
	/**
	 * All six weight fields are Strings, so parsing and formatting numbers is left to whoever
	 * reads them; nothing here checks that a value is numeric.
	 */
	private String d_load_tare_weight;        //装货皮重
	private String d_load_cross_weight;        //装货毛重
	/**
	 * Net weight is stored, not computed, because nothing subtracts tare from gross. For a gross
	 * of 30 and a tare of 10, the net reads 20 only if a caller sets it to 20.
	 */
	private String d_load_net_weight;        //装货净重
	private String d_unload_tare_weight;        //卸货皮重
	private String d_unload_cross_weight;        //卸货毛重
	/**
	 * As on the loading side, the three unload readings are set one by one and may disagree. They
	 * are also never compared with the load weights.
	 */
	private String d_unload_net_weight;        //卸货净重
	private String nvc_lading_bill_number;   //提单号
	private String nvc_package;           //包装
	/**
	 * Start and end times are free Strings, with no check that the end comes after the start.
	 */
	private String nvc_start_time;
	private String nvc_end_time;
	/**
	 * Plain int codes; any int is accepted, and a record that was never set reads 0 for both this
	 * field and i_publication_type.
	 */
	private int i_waybill_state;                //运单状态
	private int i_publication_type;             //发布类型
	/**
	 * This getter and setter come before the others but behave the same way: the value passes
	 * through unchanged.
	 */
	public int getI_publication_type() {
		return i_publication_type;
	}
	public void setI_publication_type(int i_publication_type) {
		this.i_publication_type = i_publication_type;
	}
	public void setI_ctw_identifier(int i_ctw_identifier) {
		this.i_ctw_identifier = i_ctw_identifier;
	}
	public int getI_ctw_identifier(){
		return i_ctw_identifier;
	}
	public void setNvc_waybill_number(String nvc_waybill_number) {
		this.nvc_waybill_number = nvc_waybill_number;
	}
	public String getNvc_waybill_number(){
		return nvc_waybill_number;
	}
	public void setNvc_driver_name(String nvc_driver_name) {
		this.nvc_driver_name = nvc_driver_name;
	}
	public String getNvc_driver_name(){
		return nvc_driver_name;
	}
	public void setNvc_car_plate_number(String nvc_car_plate_number) {
		this.nvc_car_plate_number = nvc_car_plate_number;
	}
	public String getNvc_car_plate_number(){
		return nvc_car_plate_number;
	}
	public void setNvc_phone(String nvc_phone) {
		this.nvc_phone = nvc_phone;
	}
	public String getNvc_phone(){
		return nvc_phone;
	}
	public void setNvc_order_number(String nvc_order_number) {
		this.nvc_order_number = nvc_order_number;
	} 
	public String getNvc_order_number(){
		return nvc_order_number;
	}
	public void setNvc_transport_plan_number(String nvc_transport_plan_number) {
		this.nvc_transport_plan_number = nvc_transport_plan_number;
	}
	public String getNvc_transport_plan_number() {
		return nvc_transport_plan_number;
	}
	public void setNvc_commodity_name(String nvc_commodity_name){
		this.nvc_commodity_name = nvc_commodity_name;
	}
	public String getNvc_commodity_name(){
		return nvc_commodity_name;
	}
	public void setI_package(int i_package) {
		this.i_package = i_package;
	}
	public int getI_package(){
		return i_package;
	}
	public void setNvc_supply_originatingaddress(String nvc_supply_originatingaddress) {
		this.nvc_supply_originatingaddress = nvc_supply_originatingaddress;
	}
	public String getNvc_supply_originatingaddress(){
		return nvc_supply_originatingaddress;
	}
	public void setNvc_supply_destinationaddress(String nvc_supply_destinationaddress) {
		this.nvc_supply_destinationaddress = nvc_supply_destinationaddress;
	}
	public String getNvc_supply_destinationaddress(){
		return nvc_supply_destinationaddress;
	}
	public void setD_load_tare_weight(String d_load_tare_weight){
		this.d_load_tare_weight = d_load_tare_weight;
	}
	public String getD_load_tare_weight(){
		return d_load_tare_weight;
	}
	public void setD_load_cross_weight(String d_load_cross_weight){
		this.d_load_cross_weight = d_load_cross_weight;
	}
	public String getD_load_cross_weight(){
		return d_load_cross_weight;
	}
	public void setD_load_net_weight(String d_load_net_weight){
		this.d_load_net_weight = d_load_net_weight;
	}
	public String getD_load_net_weight(){
		return d_load_net_weight;
	}
	public void setD_unload_tare_weight(String d_unload_tare_weight){
		this.d_unload_tare_weight = d_unload_tare_weight;
	}
	public String getD_unload_tare_weight(){
		return d_unload_tare_weight;
	}
	public void setD_unload_cross_weight(String d_unload_cross_weight){
		this.d_unload_cross_weight = d_unload_cross_weight;
	}
	public String getD_unload_cross_weight(){
		return d_unload_cross_weight;
	}
	public void setD_unload_net_weight(String d_unload_net_weight){
		this.d_unload_net_weight = d_unload_net_weight;
	}
	public String getD_unload_net_weight(){
		return d_unload_net_weight;
	}
	public void setNvc_lading_bill_number(String nvc_lading_bill_number){
		this.nvc_lading_bill_number = nvc_lading_bill_number;
	}
	public String getNvc_lading_bill_number(){
		return nvc_lading_bill_number;
	}
	public void setNvc_package(String nvc_package){
		this.nvc_package = nvc_package;
	}
	public String getNvc_package(){
		return nvc_package;
	}
	public void setNvc_start_time(String nvc_start_time){
		this.nvc_start_time = nvc_start_time;
	}
	public String getNvc_start_time(){
		return nvc_start_time;
	}
	public void setNvc_end_time(String nvc_end_time){
		this.nvc_end_time = nvc_end_time;
	}
	public String getNvc_end_time(){
		return nvc_end_time;
	}
	public void setI_waybill_state(int i_waybill_state){
		this.i_waybill_state = i_waybill_state;
	}
	public int getI_waybill_state(){
		return i_waybill_state;
	}
}
