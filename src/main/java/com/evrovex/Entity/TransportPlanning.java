/*
 * Holds one plan record as a mutable bean. It has several int identifiers, a plan number and a
 * lading bill number, start and end times each in two String forms, vehicle frequency, route,
 * names, a state code and two quantities. Each field has a pass-through getter and setter with no
 * checks, so unset ints read 0 and unset Strings read null.
 */
package com.evrovex.Entity;

public class TransportPlanning {
	/**
	 * The int identifiers are independent of each other and of the String numbers beside them; for
	 * example, setting i_lb_identifier does not update nvc_lading_bill_number.
	 */
	private int i_tp_identifier;
	private int i_sender_identifier;
	private int i_carrier_identifier;
	private String nvc_transport_plan_number;
	private int i_o_identifier;
	private int i_lb_identifier;
	private String nvc_lading_bill_number;
	private int i_package;
	/**
	 * Each time has a dt_ and an nvc_ String form stored separately. Nothing converts one form to
	 * the other or checks that the end follows the start.
	 */
	private String dt_start_time;
	private String nvc_start_time;
	private String dt_end_time;
	private String nvc_end_time;
	/**
	 * Any int is accepted, including 0 or a negative value, since the setter does no range check.
	 */
	private int i_vehicle_frequency;
	private String nvc_operating_company;
	private String nvc_machine;
	private String nvc_comment;
	private String dt_add_time;
	/**
	 * A bare int code; the class defines no allowed values, so any int is stored and returned
	 * unchanged.
	 */
	private int i_transport_plan_state;
	private String nvc_supply_originatingaddress;
	private String nvc_supply_destinationaddress;
	private String nvc_ship_name;
	private String nvc_receive_name;
	/**
	 * Neither quantity updates the other. With a plan quantity of 100, the remaining quantity
	 * stays at whatever was last set, say 70, until it is set again. Nothing keeps it at or below
	 * 100, and as ints neither field can hold 99.5.
	 */
	private int d_plan_quantity;		//计划量
	private int d_plan_remain_quantity;	//计划剩余量
	
	
	public void setI_tp_identifier(int i_tp_identifier) {
		this.i_tp_identifier = i_tp_identifier;
	}
	public int getI_tp_identifier(){
		return i_tp_identifier;
	}
	public void setI_sender_identifier(int i_sender_identifier) {
		this.i_sender_identifier = i_sender_identifier;
	}
	public int getI_sender_identifier(){
		return i_sender_identifier;
	}
	public void setI_carrier_identifier(int i_carrier_identifier) {
		this.i_carrier_identifier = i_carrier_identifier;
	}
	public int getI_carrier_identifier(){
		return i_carrier_identifier;
	}
	public void setNvc_transport_plan_number(String nvc_transport_plan_number) {
		this.nvc_transport_plan_number = nvc_transport_plan_number;
	}
	public String getNvc_transport_plan_number(){
		return nvc_transport_plan_number;
	}
	public void setI_o_identifier(int i_o_identifier) {
		this.i_o_identifier = i_o_identifier;
	}
	public int getI_o_identifier(){
		return i_o_identifier;
	}
	public void setI_lb_identifier(int i_lb_identifier) {
		this.i_lb_identifier = i_lb_identifier;
	}
	public int getI_lb_identifier(){
		return i_lb_identifier;
	}
	public void setNvc_lading_bill_number(String nvc_lading_bill_number) {
		this.nvc_lading_bill_number = nvc_lading_bill_number;
	}
	public String getNvc_lading_bill_number(){
		return nvc_lading_bill_number;
	}
	public void setI_package(int i_package) {
		this.i_package = i_package;
	}
	public int getI_package(){
		return i_package;
	}
	public void setDt_start_time(String dt_start_time) {
		this.dt_start_time = dt_start_time;
	}
	public String getDt_start_time(){
		return dt_start_time;
	}
	public void setNvc_start_time(String nvc_start_time) {
		this.nvc_start_time = nvc_start_time;
	}
	public String getNvc_start_time(){
		return nvc_start_time;
	}
	public void setDt_end_time(String dt_end_time) {
		this.dt_end_time = dt_end_time;
	}
	public String getDt_end_time(){
		return dt_end_time;
	}
	public void setNvc_end_time(String nvc_end_time) {
		this.nvc_end_time = nvc_end_time;
	}
	public String getNvc_end_time(){
		return nvc_end_time;
	}
	public void setI_vehicle_frequency(int i_vehicle_frequency) {
		this.i_vehicle_frequency = i_vehicle_frequency;
	}
	public int getI_vehicle_frequency(){
		return i_vehicle_frequency;
	}
	public void setNvc_operating_company(String nvc_operating_company) {
		this.nvc_operating_company = nvc_operating_company;
	}
	public String getNvc_operating_company(){
		return nvc_operating_company;
	}
	public void setNvc_machine(String nvc_machine) {
		this.nvc_machine = nvc_machine;
	}
	public String getNvc_machine(){
		return nvc_machine;
	}
	public void setNvc_comment(String nvc_comment) {
		this.nvc_comment = nvc_comment;
	}
	public String getNvc_comment(){
		return nvc_comment;
	}
	public void setDt_add_time(String dt_add_time) {
		this.dt_add_time = dt_add_time;
	}
	public String getDt_add_time(){
		return dt_add_time;
	}
	public void setI_transport_plan_state(int i_transport_plan_state) {
		this.i_transport_plan_state = i_transport_plan_state;
	}
	public int getI_transport_plan_state(){
		return i_transport_plan_state;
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
	public void setNvc_ship_name(String nvc_ship_name) {
		this.nvc_ship_name = nvc_ship_name;
	}
	public String getNvc_ship_name(){
		return nvc_ship_name;
	}
	public void setNvc_receive_name(String nvc_receive_name) {
		this.nvc_receive_name = nvc_receive_name;
	}
	public String getNvc_receive_name(){
		return nvc_receive_name;
	}
	/**
	 * These quantity accessors follow the same pass-through pattern as the rest; no arithmetic
	 * happens on get or set.
	 */
	public int getD_plan_quantity() {
		return d_plan_quantity;
	}
	public void setD_plan_quantity(int d_plan_quantity) {
		this.d_plan_quantity = d_plan_quantity;
	}
	public int getD_plan_remain_quantity() {
		return d_plan_remain_quantity;
	}
	public void setD_plan_remain_quantity(int d_plan_remain_quantity) {
		this.d_plan_remain_quantity = d_plan_remain_quantity;
	}
	

}
