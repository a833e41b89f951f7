/*
 * Holds one goods-source listing as a mutable bean. It carries commodity and category labels with
 * their numeric ids, and loading and unloading places as names, as province, city and county ids,
 * and as street addresses. It also carries weight and unit id, vehicle wishes, price, times,
 * contact data and map coordinates. Every setter stores its argument unchanged and every getter
 * returns the stored value, so no field is checked, trimmed or derived from another. Callers must
 * fill each text label and its matching numeric id themselves, since nothing keeps the two in
 * step.
 */
package com.evrovex.Entity;

//货源 (货源详情)
public class GoodsDetails {
	//商品名称
	private String nvc_commodity_name; 
	// 品类类别1
	private String nvc_goodcate;
	// 品类类别2
	private String nvc_goodtype;
	//商品品类1
	private int i_gc_identifier;
	//商品品类2
	private int i_gt_identifier;
	//装货地
	private String nvc_originating;
	//卸货地
	private String nvc_destination;
	//装货地省
	private int i_originating_province_identifier; 
	//装货地市
	private int i_originating_city_identifier;
	//装货地县(区)
	private int i_originating_county_identifier;
	//卸货地省
	private int  i_destination_province_identifier; 
	//卸货地市
	private int i_destination_city_identifier;
	//卸货地县(区)
	private int    i_destination_county_identifier;
	// 详细地址 装货地
	private String nvc_originating_address;
	// 详细地址 卸货地
	private String nvc_destination_address;
	//标识
	private int i_st_identifier;
	//货物重量/容量
	private int nvc_weight_volume;
	//货物重量/容量类别标识
	private int i_wvu_identifier;
	//车辆类型
	private String nvc_TransportType;
	//车型
	private String nvc_CarModel;
	//车长
	private String nvc_CarLong;
	//出价
	private int d_except_account;
	//货物类型
	private int i_tu_identifier;
	
	//装货时间
	private String nvc_send_time;
	//有效期至
	private String dt_end_time;
	
	/**
	 * This is a separate string from dt_end_time above. No method copies one into the other or
	 * compares them, so a caller reading one never sees what was written to the other.
	 */
	private String nvc_end_time;
	
	//联系人
	private String nvc_contact;
	//联系电话
	private String nvc_contact_phone;
	//供应详情
	private String nvc_supply_details;
	
	/**
	 * An int slot that starts at 0 and holds whatever int is set, with no range check.
	 */
	private int i_tt_identifier;
	
	/**
	 * A double with no range check. An object that is never given coordinates reports 0.0 for both
	 * this and nvc_baidu_map_y, which cannot be told apart from a real zero.
	 */
	private double nvc_baidu_map_x;
	
	private double nvc_baidu_map_y;
	
	private int i_cm_identifier;
	
	private int i_cl_identifier;
	
	private int i_ui_identifier;
	
	// 公司名字
	private String nvc_Company;
	
	
	
	/**
	 * 商品品类1
	 */
	public void setI_gc_identifier(int i_gc_identifier) {
		// No validation happens here. Zero, negative or unknown ids are stored as given, and
		// because 0 is also the value before any call, a 0 here cannot show whether the id was
		// set.
		this.i_gc_identifier = i_gc_identifier;
	}
	public int getI_gc_identifier() {
		return i_gc_identifier;
	}
	/**
	 * 商品品类2
	 */
	public void setI_gt_identifier(int i_gt_identifier) {
		this.i_gt_identifier = i_gt_identifier;
	}
	public int getI_gt_identifier() {
		return i_gt_identifier;
	}
	
	/**
	 * 货物类型
	 */
	public void setI_tu_identifier(int i_tu_identifier) {
		this.i_tu_identifier = i_tu_identifier;
	}
	public int getI_tu_identifier() {
		return i_tu_identifier;
	}
	
	/**
	 * 联系人
	 */
	public void setNvc_contact(String nvc_contact) {
		// Stores the string reference as passed. Null or empty text is accepted and later returned
		// unchanged.
		this.nvc_contact = nvc_contact;
	}
	public String getNvc_contact() {
		return nvc_contact;
	}
	/**
	 * 联系电话
	 */
	public void setNvc_contact_phone(String nvc_contact_phone) {
		this.nvc_contact_phone = nvc_contact_phone;
	}
	public String getNvc_contact_phone() {
		return nvc_contact_phone;
	}
	/**
	 * 供应详情
	 */
	public void setNvc_supply_details(String nvc_supply_details) {
		this.nvc_supply_details = nvc_supply_details;
	}
	public String getNvc_supply_details() {
		return nvc_supply_details;
	}
	/**
	 * 有效期至
	 */
	public void setDt_end_time(String dt_end_time) {
		this.dt_end_time = dt_end_time;
	}
	/**
	 * Returns the text exactly as it was set. No date parsing happens, so the format is whatever
	 * the caller wrote.
	 */
	public String getDt_end_time() {
		return dt_end_time;
	}
	
	
	
	
	/**
	 * 货物重量/容量类别标识
	 */
	public void setI_wvu_identifier(int i_wvu_identifier) {
		this.i_wvu_identifier = i_wvu_identifier;
	}
	public int getI_wvu_identifier() {
		return i_wvu_identifier;
	}
	/**
	 * 车辆类型
	 */
	public void setNvc_TransportType(String nvc_TransportType) {
		// Free text with no link to any id field, so the caller decides both its spelling and its
		// vocabulary.
		this.nvc_TransportType = nvc_TransportType;
	}
	public String getNvc_TransportType() {
		return nvc_TransportType;
	}
	/**
	 * 车型
	 */
	public void setNvc_CarModel(String nvc_CarModel) {
		// Kept apart from every int field in this class. Setting the text does not update any
		// numeric id, and setting an id does not update the text.
		this.nvc_CarModel = nvc_CarModel;
	}
	public String getNvc_CarModel() {
		return nvc_CarModel;
	}
	/**
	 * 车长
	 */
	public void setNvc_CarLong(String nvc_CarLong) {
		this.nvc_CarLong = nvc_CarLong;
	}
	public String getNvc_CarLong() {
		return nvc_CarLong;
	}
	/**
	 * 出价/元
	 */
	public void setD_except_account(int d_except_account) {
		// Takes an int, so only whole amounts fit. A price such as 12.5 has to be rounded or
		// scaled by the caller first.
		this.d_except_account = d_except_account;
	}
	public int getD_except_account() {
		return d_except_account;
	}
	/**
	 * 货物重量/容量
	 */
	public void setNvc_weight_volume(int nvc_weight_volume) {
		// An int despite the nvc prefix, so only whole values are held. The number only makes
		// sense together with i_wvu_identifier, which is set separately. For example, 30 means
		// nothing until that unit id is also filled.
		this.nvc_weight_volume = nvc_weight_volume; 
	}
	public int getNvc_weight_volume() {
		return nvc_weight_volume;
	}
	
	
	/**
	 * Accepts any int. The value read before the first call is 0.
	 */
	public void setI_st_identifier(int i_st_identifier) {
		this.i_st_identifier = i_st_identifier;
	}
	public int getI_st_identifier() {
		return i_st_identifier;
	}
	
	/**
	 * 装货地 省
	 */
	public void setI_originating_province_identifier(
			int i_originating_province_identifier) {
		// Province, city and county ids are independent fields. Nothing checks that a city id lies
		// inside the given province, so a mismatched set is stored as is.
		this.i_originating_province_identifier = i_originating_province_identifier;
	}
	public int getI_originating_province_identifier() {
		return i_originating_province_identifier;
	}
	/**
	 * 装货地 市
	 */
	public void setI_originating_city_identifier(int i_originating_city_identifier) {
		this.i_originating_city_identifier = i_originating_city_identifier;
	}
	public int getI_originating_city_identifier() {
		return i_originating_city_identifier;
	}
	/**
	 * 装货地 县（区）
	 */
	public void setI_originating_county_identifier(
			int i_originating_county_identifier) {
		this.i_originating_county_identifier = i_originating_county_identifier;
	}
	public int getI_originating_county_identifier() {
		return i_originating_county_identifier;
	}
	/**
	 * 卸货地 省
	 */
	public void setI_destination_province_identifier(
			int i_destination_province_identifier) {
		this.i_destination_province_identifier = i_destination_province_identifier;
	}
	public int getI_destination_province_identifier() {
		return i_destination_province_identifier;
	}
	/**
	 * 卸货地 市
	 */
	public void setI_destination_city_identifier(int i_destination_city_identifier) {
		this.i_destination_city_identifier = i_destination_city_identifier;
	}
	public int getI_destination_city_identifier() {
		return i_destination_city_identifier;
	}
	/**
	 * 卸货地 县（区）
	 */
	public void setI_destination_county_identifier(
			int i_destination_county_identifier) {
		this.i_destination_county_identifier = i_destination_county_identifier;
	}
	public int getI_destination_county_identifier() {
		return i_destination_county_identifier;
	}
	
	/**
	 * 装货时间
	 */
	public void setNvc_send_time(String nvc_send_time) {
		// Plain text, not a date type. Ordering or comparing loading times has to parse it outside
		// this class.
		this.nvc_send_time = nvc_send_time;
	}
	public String getNvc_send_time() {
		return nvc_send_time;
	}
	
	
	/**
	 * 商品品类1
	 */	
	public void setNvc_goodcate(String nvc_goodcate) {
		// The text label is paired with i_gc_identifier. Both must be set to stay consistent,
		// because neither setter touches the other field.
		this.nvc_goodcate = nvc_goodcate;
	}
	public String getNvc_goodcate() {
		return nvc_goodcate;
	}
	/**
	 * 商品品类2
	 */
	public void setNvc_goodtype(String nvc_goodtype) {
		this.nvc_goodtype = nvc_goodtype;
	}
	public String getNvc_goodtype() {
		return nvc_goodtype;
	}
	
	/**
	 * 装货地
	 */
	public void setNvc_originating(String nvc_originating) {
		// The place name is held separately from the three numeric origin ids and from
		// nvc_originating_address. Filling one leaves the others at null or 0.
		this.nvc_originating = nvc_originating;
	}
	public String getNvc_originating() {
		return nvc_originating;
	}
	/**
	 * 卸货地
	 */
	public void setNvc_destination(String nvc_destination) {
		this.nvc_destination = nvc_destination;
	}
	public String getNvc_destination() {
		return nvc_destination;
	}
	
	/**
	 * 装货地 详细地址
	 */
	public void setNvc_originating_address(String nvc_originating_address) {
		// Detailed address text, stored as given with no length or format check.
		this.nvc_originating_address = nvc_originating_address;
	}
	public String getNvc_originating_address() {
		return nvc_originating_address;
	}
	/**
	 * 卸货地 详细地址
	 */
	public void setNvc_destination_address(String nvc_destination_address) {
		this.nvc_destination_address = nvc_destination_address;
	}
	public String getNvc_destination_address() {
		return nvc_destination_address;
	}
	
	
	/**
	 * 货物名称
	 */
	public void setNvc_commodity_name(String nvc_commodity_name) {
		// Returns null until set. Callers that build display text should allow for that.
		this.nvc_commodity_name = nvc_commodity_name;
	}
	public String getNvc_commodity_name() {
		return nvc_commodity_name;
	}
	/**
	 * 结束时间
	 */
	public void setNvc_end_time(String nvc_end_time) {
		this.nvc_end_time = nvc_end_time;
	}
	public String getNvc_end_time() {
		return nvc_end_time;
	}
	/**
	 * Stores any int, with no link to the string fields.
	 */
	public void setI_tt_identifier(int i_tt_identifier) {
		this.i_tt_identifier = i_tt_identifier;
	}
	public int getI_tt_identifier() {
		return i_tt_identifier;
	}
	/**
	 * 百度地图的X
	 */
	public void setNvc_baidu_map_x(double nvc_baidu_map_x) {
		this.nvc_baidu_map_x = nvc_baidu_map_x;
	}
	public double getNvc_baidu_map_x() {
		return nvc_baidu_map_x;
	}
	/**
	 * 百度地图的Y
	 */
	public void setNvc_baidu_map_y(double nvc_baidu_map_y) {
		this.nvc_baidu_map_y = nvc_baidu_map_y;
	}
	public double getNvc_baidu_map_y() {
		return nvc_baidu_map_y;
	}
	
	
	/**
	 * Plain int storage. Like the other int fields it reads 0 before the first call.
	 */
	public void setI_cm_identifier(int i_cm_identifier) {
		this.i_cm_identifier = i_cm_identifier;
	}
	public int getI_cm_identifier() {
		return i_cm_identifier;
	}
	/**
	 * Plain int storage with no range check.
	 */
	public void setI_cl_identifier(int i_cl_identifier) {
		this.i_cl_identifier = i_cl_identifier;
	}
	public int getI_cl_identifier() {
		return i_cl_identifier;
	}
	/**
	 * 公司名字
	 */
	public void setNvc_Company(String nvc_Company) {
		// Company name text, which is null until set.
		this.nvc_Company = nvc_Company;
	}
	public String getNvc_Company() {
		return nvc_Company;
	}
	/**
	 * Stores any int. A default of 0 cannot be told apart from an explicit 0.
	 */
	public void setI_ui_identifier(int i_ui_identifier) {
		this.i_ui_identifier = i_ui_identifier;
	}
	public int getI_ui_identifier() {
		return i_ui_identifier;
	}
	
	
}
