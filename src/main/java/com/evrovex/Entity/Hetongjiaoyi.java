/*
 * Carries one summary row of a contract trade as returned data. It holds commodity name, a
 * whole-number weight with its unit id, origin and destination as province, city and county names,
 * loading time, a view flag and a publication type. Every accessor only stores or returns its own
 * field, with no checks or conversions.
 */
package com.evrovex.Entity;

/***
 * 合同交易(返回值)
 *
 */
public class Hetongjiaoyi {
	
	private String nvc_commodity_name;
	
	private int i_st_identifier;
	
	
	/**
	 * An int, so only whole amounts are held. It is paired with i_wvu_identifier, which is set
	 * through its own setter.
	 */
	private int  nvc_weight_volume;
	
	private int i_wvu_identifier;
	
	/**
	 * Places are held as names, not numeric ids as in GoodsDetails. Nothing in this class converts
	 * between the two forms.
	 */
	private String originProvince;

	private String originCity;
	
	private String originCounty;

	private String destinationProvince;

	private String destinationCity;

	private String destinationCounty;
	
	private String nvc_send_time;
	
	/**
	 * The field name starts with a capital letter, and its getter is getIsViewGoods. Bean tools
	 * that read accessors therefore see a property called isViewGoods. An unset flag reads false.
	 */
	private boolean IsViewGoods;
	
	private int i_publication_type;
	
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
	 * 装货地 省
	 */
	public void setOriginProvince(String originProvince) {
		this.originProvince = originProvince;
	}
	public String getOriginProvince() {
		return originProvince;
	}
	/**
	 * 装货地 市
	 */
	public void setOriginCity(String originCity) {
		this.originCity = originCity;
	}
	public String getOriginCity() {
		return originCity;
	}
	
	/**
	 * 装货地 县（区）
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
		this.destinationProvince = destinationProvince;
	}
	public String getDestinationProvince() {
		return destinationProvince;
	}
	
	/**
	 * 卸货地 市
	 */
	public void setDestinationCity(String destinationCity) {
		this.destinationCity = destinationCity;
	}
	public String getDestinationCity() {
		return destinationCity;
	}
	
	/**
	 * 卸货地 县（区）
	 */
	public void setDestinationCounty(String destinationCounty) {
		this.destinationCounty = destinationCounty;
	}
	public String getDestinationCounty() {
		return destinationCounty;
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
	public void setIsViewGoods(boolean isViewGoods) {
		// The parameter differs from the field only in the case of its first letter, so the plain
		// assignment reaches the field without needing this.
		IsViewGoods = isViewGoods;
	}
	public boolean getIsViewGoods() {
		return IsViewGoods;
	}
	/**
	 * Any int is kept as given. The value is 0 until set.
	 */
	public void setI_publication_type(int i_publication_type) {
		this.i_publication_type = i_publication_type;
	}
	public int getI_publication_type() {
		return i_publication_type;
	}
	
	
}
