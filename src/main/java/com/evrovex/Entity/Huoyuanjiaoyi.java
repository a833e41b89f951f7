/*
 * Holds one record in thirteen private fields, each behind a setter that stores the argument as
 * given and a getter that returns it, with no checks or conversions. The fields are declared
 * together at the top, and the accessor pairs follow in the same order. Unset int fields read 0
 * and unset strings read null, so a 0 identifier cannot be told apart from one never assigned.
 */
package com.evrovex.Entity;

public class Huoyuanjiaoyi {
	private int i_st_identifier;
	private String nvc_commodity_name;
	private String nvc_originating;
	private String nvc_destination;
	private String nvc_originating_address;
	private String nvc_destination_address;
	/**
	 * This field is typed int despite the nvc_ prefix that the string fields carry, so it holds
	 * whole numbers only. The class does no arithmetic with it or with i_wvu_identifier next to
	 * it.
	 */
	private int nvc_weight_volume;
	private int i_wvu_identifier;
	private int d_except_account;
	private int i_tu_identifier;
	/**
	 * nvc_send_time is a free string with no date parsing or format rule, so whatever text is set
	 * comes back unchanged.
	 */
	private String nvc_send_time;
	/**
	 * Both map coordinates are strings, so they are neither parsed nor range-checked here. An
	 * empty or non-numeric string is accepted as readily as a number.
	 */
	private String nvc_baidu_map_x;
	private String nvc_baidu_map_y;
	public void setI_st_identifier(int i_st_identifier){
		this.i_st_identifier = i_st_identifier;
	}
	public int getI_st_identifier(){
		return this.i_st_identifier;
	}
	public void setNvc_commodity_name(String nvc_commodity_name){
		this.nvc_commodity_name = nvc_commodity_name;
	}
	public String getNvc_commodity_name(){
		return this.nvc_commodity_name;
	}
	public void setNvc_originating(String nvc_originating){
		this.nvc_originating = nvc_originating;
	}
	public String getNvc_originating(){
		return this.nvc_originating;
	}
	public void setNvc_destination(String nvc_destination){
		this.nvc_destination = nvc_destination;
	}
	public String getNvc_destination(){
		return this.nvc_destination;
	}
	public void setNvc_originating_address(String nvc_originating_address){
		this.nvc_originating_address = nvc_originating_address;
	}
	public String getNvc_originating_address(){
		return this.nvc_originating_address;
	}
	public void setNvc_destination_address(String nvc_destination_address){
		this.nvc_destination_address = nvc_destination_address;
	}
	public String getNvc_destination_address(){
		return this.nvc_destination_address;
	}
	public void setNvc_weight_volume(int nvc_weight_volume){
		this.nvc_weight_volume = nvc_weight_volume;
	}
	public int getNvc_weight_volume(){
		return this.nvc_weight_volume;
	}
	public void setI_wvu_identifier(int i_wvu_identifier){
		this.i_wvu_identifier = i_wvu_identifier;
	}
	public int getI_wvu_identifier(){
		return this.i_wvu_identifier;
	}
	public void setD_except_account(int d_except_account){
		this.d_except_account = d_except_account;
	}
	public int getD_except_account(){
		return this.d_except_account;
	}
	public void setI_tu_identifier(int i_tu_identifier){
		this.i_tu_identifier = i_tu_identifier;
	}
	public int getI_tu_identifier(){
		return this.i_tu_identifier;
	}
	public void setNvc_send_time(String nvc_send_time){
		this.nvc_send_time = nvc_send_time;
	}
	public String getNvc_send_time(){
		return this.nvc_send_time;
	}
	public void setNvc_baidu_map_x(String nvc_baidu_map_x){
		this.nvc_baidu_map_x = nvc_baidu_map_x;
	}
	public String getNvc_baidu_map_x(){
		return this.nvc_baidu_map_x;
	}
	public void setNvc_baidu_map_y(String nvc_baidu_map_y){
		this.nvc_baidu_map_y = nvc_baidu_map_y;
	}
	public String getNvc_baidu_map_y(){
		return this.nvc_baidu_map_y;
	}
}
