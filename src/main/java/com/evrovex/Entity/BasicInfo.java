/*
 * Plain holder for a company's basic profile: id, name, logo, postcode, website, a two-level
 * business type, a province-city-district address with a detail line, and a cooperation type.
 * Every setter stores its value as given with no checks, and every getter returns it unchanged;
 * unset strings stay null and unset ints stay 0.
 */
package com.evrovex.Entity;

// 企业基本信息
public class BasicInfo {
    /**
     * An int key, so 0 is what a never-set instance reports.
     */
    private int ExtendUserId;//扩展信息主键
    private String CompanyName;//企业名称
    private String CompanyLogo;//企业LOGO
    private String PostCode;//邮编
    private String WebSite;//网址
    /**
     * The business type is held as two separate names, first level then second; nothing here ties
     * the second to the first.
     */
    private String BusinessTypeFirstName;//企业类型一级
    private String BusinessTypeSecondName;//企业类型二级
    /**
     * The address is split into four strings; any screen showing a full address has to join
     * ProName, CityName, DistrictName and DetailAddress itself, and any part may be null.
     */
    private String ProName;//省
    private String CityName;//市
    private String DistrictName;//区
    private String DetailAddress;//详细地址
    /**
     * An int code whose meanings are not defined in this class.
     */
    private int CooperationType;//合作类型

    public void setExtendUserId(int ExtendUserId) {
        this.ExtendUserId = ExtendUserId;
    }

    public int getExtendUserId() {
        return ExtendUserId;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyLogo(String CompanyLogo) {
        this.CompanyLogo = CompanyLogo;
    }

    public String getCompanyLogo() {
        return CompanyLogo;
    }

    public void setPostCode(String PostCode) {
        this.PostCode = PostCode;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setWebSite(String WebSite) {
        this.WebSite = WebSite;
    }

    public String getWebSite() {
        return WebSite;
    }

    public void setBusinessTypeFirstName(String BusinessTypeFirstName) {
        this.BusinessTypeFirstName = BusinessTypeFirstName;
    }

    public String getBusinessTypeFirstName() {
        return BusinessTypeFirstName;
    }

    public void setBusinessTypeSecondName(String BusinessTypeSecondName) {
        this.BusinessTypeSecondName = BusinessTypeSecondName;
    }

    public String getBusinessTypeSecondName() {
        return BusinessTypeSecondName;
    }

    public void setProName(String ProName) {
        this.ProName = ProName;
    }

    public String getProName() {
        return ProName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setDistrictName(String DistrictName) {
        this.DistrictName = DistrictName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDetailAddress(String DetailAddress) {
        this.DetailAddress = DetailAddress;
    }

    public String getDetailAddress() {
        return DetailAddress;
    }

    public void setCooperationType(int CooperationType) {
        this.CooperationType = CooperationType;
    }

    public int getCooperationType() {
        return CooperationType;
    }
}
