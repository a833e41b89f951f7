/*
 * Holds the full detail view of one contract trade as returned data. It extends the summary fields
 * with send and loading times, insurance and capital text, vehicle wishes, category labels, price,
 * end times, state and flags. Each setter only assigns its field and each getter only returns it.
 * Several values exist in two forms that are never linked, such as d_except_account as an int and
 * ExpectAccount as text.
 */
package com.evrovex.Entity;

/***
 * 合同交易详情(返回值)
 *
 */
public class HetongjiaoyiDetails {
	
	// 货物名称
	private String nvc_commodity_name;
	// 标识
	private int i_st_identifier;
	// 货物容量
	private int nvc_weight_volume;
	// 容量单位
	private int i_wvu_identifier;
	// 发送时间
	private String dt_send_time;
	// 装货时间
	private String nvc_send_time;
	/**
	 * An int slot that is 0 until set and carries no range check.
	 */
	private int i_contract_goods;
	// 注册资本
	private String i_register_capital;
	// 要不要车
	private String i_own_vehicle;
	// 司机险
	private String is_insurance;
	// 货运险
	private String is_goods_insurance;	
	/**
	 * These three fields hold text. Numeric comparisons on them have to parse the strings outside
	 * this class.
	 */
	private String d_insurance_quota;
	private String i_vehicle_type;
	private String d_accident_rate;
	// 交易起始地省份
	private String originProvince;
	// 交易起始地城市
	private String originCity;
	// 交易起始地县（区)
	private String originCounty;
	// 交易目的地省份
	private String destinationProvince;
	// 交易目的地城市
	private String destinationCity;
	// 交易目的地县（区)
	private String destinationCounty;
	/**
	 * Plain int storage that reads 0 until set.
	 */
	private int i_supply_state;
	// 已收藏
	private boolean is_delete;
	// 类别
	private String nvc_goods_category;
	// 商品品类
	private String nvc_goods_type;
	// 运输类别
	private String nvc_transport_type;
	// 车型
	private String nvc_car_model;
	// 车长
	private String nvc_car_long;
	// 期望运价
	private int d_except_account;
	// 货物类型
	private int i_tu_identifier;
	// 有效期至
	private String dt_end_time;
	/**
	 * Unlike the other fields, these five have no field comments. Their accessors store and return
	 * them unchanged.
	 */
	private int i_publication_type;
	private String nvc_end_time;
	private boolean  IsViewGoods;
	/**
	 * A text price held next to the int d_except_account. Neither setter updates the other, so the
	 * two can disagree.
	 */
	private String ExpectAccount;
	//供应详情
	private String nvc_supply_details;
	
	/**
	 * 标识
	 */
	public void setI_st_identifier(int i_st_identifier) {
		this.i_st_identifier = i_st_identifier;
	}
	public int getI_st_identifier() {
		return i_st_identifier;
	}
	/**
	 * 商品名称
	 */
	public void setNvc_commodity_name(String nvc_commodity_name) {
		this.nvc_commodity_name = nvc_commodity_name;
	}
	public String getNvc_commodity_name() {
		return nvc_commodity_name;
	}
	/**
	 * 重量
	 */
	public void setNvc_weight_volume(int nvc_weight_volume) {
		this.nvc_weight_volume = nvc_weight_volume;
	}
	public int getNvc_weight_volume() {
		return nvc_weight_volume;
	}
	
	/**
	 * 容量类别标识
	 */
	public void setI_wvu_identifier(int i_wvu_identifier) {
		this.i_wvu_identifier = i_wvu_identifier;
	}
	public int getI_wvu_identifier() {
		return i_wvu_identifier;
	}
	
	/**
	 * 发送时间
	 */
	public void setDt_send_time(String dt_send_time) {
		// This string is separate from nvc_send_time, and no method relates the two.
		this.dt_send_time = dt_send_time;
	}
	public String getDt_send_time() {
		return dt_send_time;
	}
	
	/**
	 * 装货时间
	 */
	public void setNvc_send_time(String nvc_send_time) {
		this.nvc_send_time = nvc_send_time;
	}
	public String getNvc_send_time() {
		return nvc_send_time;
	}
	
	/**
	 * Accepts any int. The default is 0.
	 */
	public void setI_contract_goods(int i_contract_goods) {
		this.i_contract_goods = i_contract_goods;
	}
	public int getI_contract_goods() {
		return i_contract_goods;
	}
	/**
	 * 注册资本
	 */
	public void setI_register_capital(String i_register_capital) {
		// Stores the capital text as given. A null is kept and returned as null.
		this.i_register_capital = i_register_capital;
	}
	public String getI_register_capital() {
		return i_register_capital;
	}
	/**
	 * 要不要车
	 */
	public void setI_own_vehicle(String i_own_vehicle) {
		this.i_own_vehicle = i_own_vehicle;
	}
	public String getI_own_vehicle() {
		return i_own_vehicle;
	}
	/**
	 * 司机险
	 */
	public void setIs_insurance(String is_insurance) {
		this.is_insurance = is_insurance;
	}
	public String getIs_insurance() {
		return is_insurance;
	}
	/**
	 * 货运险
	 */
	public void setIs_goods_insurance(String is_goods_insurance) {
		this.is_goods_insurance = is_goods_insurance;
	}
	public String getIs_goods_insurance() {
		return is_goods_insurance;
	}
	
	
	
	/**
	 * Stored as text with no numeric check.
	 */
	public void setD_insurance_quota(String d_insurance_quota) {
		this.d_insurance_quota = d_insurance_quota;
	}
	public String getD_insurance_quota() {
		return d_insurance_quota;
	}
	/**
	 * Text despite the i_ prefix, so it does not match the int id fields used for vehicles
	 * elsewhere.
	 */
	public void setI_vehicle_type(String i_vehicle_type) {
		this.i_vehicle_type = i_vehicle_type;
	}
	public String getI_vehicle_type() {
		return i_vehicle_type;
	}
	/**
	 * 事故率
	 */
	public void setD_accident_rate(String d_accident_rate) {
		// Kept as a string, so a rate such as 0.05 arrives as text and has to be parsed by the
		// reader.
		this.d_accident_rate = d_accident_rate;
	}
	public String getD_accident_rate() {
		return d_accident_rate;
	}
	/**
	 * 装货地 省
	 */
	public void setOriginProvince(String originProvince) {
		this.originProvince = originProvince;
	}
	public String getOriginProvince() {
		return originProvince;
	}
	
	/**
	 * 交易起始地城市
	 */
	public void setOriginCity(String originCity) {
		this.originCity = originCity;
	}
	public String getOriginCity() {
		return originCity;
	}
	/**
	 * 交易起始地县（区）
	 */
	public void setOriginCounty(String originCounty) {
		this.originCounty = originCounty;
	}
	public String getOriginCounty() {
		return originCounty;
	}
	/**
	 * 卸货地 省
	 */
	public void setDestinationProvince(String destinationProvince) {
		// Destination place names are independent strings, and no check ties the city to the
		// province.
		this.destinationProvince = destinationProvince;
	}
	public String getDestinationProvince() {
		return destinationProvince;
	}
	/**
	 * 交易目的地城市
	 */
	public void setDestinationCity(String destinationCity) {
		this.destinationCity = destinationCity;
	}
	public String getDestinationCity() {
		return destinationCity;
	}
	
	/**
	 * 交易目的地县（区）
	 */
	public void setDestinationCounty(String destinationCounty) {
		this.destinationCounty = destinationCounty;
	}
	public String getDestinationCounty() {
		return destinationCounty;
	}
	
	
	
	/**
	 * Any int is stored. The value is 0 before the first call.
	 */
	public void setI_supply_state(int i_supply_state) {
		this.i_supply_state = i_supply_state;
	}
	public int getI_supply_state() {
		return i_supply_state;
	}
	/**
	 * 已收藏
	 */
	public void setIs_delete(boolean is_delete) {
		// Both the getter and the setter use the Is_delete spelling, so bean tools see a property
		// named is_delete. An unset flag reads false.
		this.is_delete = is_delete;
	}
	public boolean getIs_delete() {
		return is_delete;
	}
	/**
	 * 类别
	 */
	public void setNvc_goods_category(String nvc_goods_category) {
		this.nvc_goods_category = nvc_goods_category;
	}
	public String getNvc_goods_category() {
		return nvc_goods_category;
	}
	/**
	 * 商品品类
	 */
	public void setNvc_goods_type(String nvc_goods_type) {
		this.nvc_goods_type = nvc_goods_type;
	}
	public String getNvc_goods_type() {
		return nvc_goods_type;
	}
	/**
	 * 运输类别
	 */
	public void setNvc_transport_type(String nvc_transport_type) {
		this.nvc_transport_type = nvc_transport_type;
	}
	public String getNvc_transport_type() {
		return nvc_transport_type;
	}
	
	
	/**
	 * 车型
	 */
	public void setNvc_car_model(String nvc_car_model) {
		this.nvc_car_model = nvc_car_model;
	}
	public String getNvc_car_model() {
		return nvc_car_model;
	}
	/**
	 * 车长
	 */
	public void setNvc_car_long(String nvc_car_long) {
		this.nvc_car_long = nvc_car_long;
	}
	public String getNvc_car_long() {
		return nvc_car_long;
	}
	/**
	 * 期望运价
	 */
	public void setD_except_account(int d_except_account) {
		// Only whole amounts fit in this int. A fractional price has to be rounded by the caller.
		this.d_except_account = d_except_account;
	}
	public int getD_except_account() {
		return d_except_account;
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
	 * 有效期至
	 */
	public void setDt_end_time(String dt_end_time) {
		this.dt_end_time = dt_end_time;
	}
	public String getDt_end_time() {
		return dt_end_time;
	}
	/**
	 * Plain int storage that reads 0 until set.
	 */
	public void setI_publication_type(int i_publication_type) {
		this.i_publication_type = i_publication_type;
	}
	public int getI_publication_type() {
		return i_publication_type;
	}
	/**
	 * 有效期时间至
	 */
	public void setNvc_end_time(String nvc_end_time) {
		// This is separate from dt_end_time. Writing one leaves the other unchanged.
		this.nvc_end_time = nvc_end_time;
	}
	public String getNvc_end_time() {
		return nvc_end_time;
	}
	/**
	 * 是否查看抢单
	 */
	public void setIsViewGoods(boolean isViewGoods) {
		IsViewGoods = isViewGoods;
	}
	public boolean getIsViewGoods() {
		return IsViewGoods;
	}
	/**
	 * The field name is capitalized, so the assignment needs no this. The getter gives bean tools
	 * a property named expectAccount.
	 */
	public void setExpectAccount(String expectAccount) {
		ExpectAccount = expectAccount;
	}
	public String getExpectAccount() {
		return ExpectAccount;
	}
	
	
	/**
	 * Supply details text, stored as given, which may be null.
	 */
	public void setNvc_supply_details(String nvc_supply_details) {
		this.nvc_supply_details = nvc_supply_details;
	}
	public String getNvc_supply_details() {
		return nvc_supply_details;
	}
}
