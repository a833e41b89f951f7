/*
 * Holds one company row of a directory list: id, name, logo, region text, detail address and
 * phone, each with a plain getter and setter.
 */
package com.evrovex.Entity;

// 物流名录企业
public class CompanyList {
    /**
     * An int key that stays 0 if never set.
     */
    private int UserId;//企业用户主键
    private String CompanyName;//企业名称
    private String CompanyLogo;//企业LOGO
    /**
     * nvc_address holds the region as one string, unlike BasicInfo, which splits province, city
     * and district into separate fields.
     */
    private String nvc_address;//所在地区
    private String DetailAddress;//详细地址
    /**
     * Kept as a string, so the number's formatting is preserved exactly as received.
     */
    private String PhoneNumber;//联系电话

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getUserId() {
        return UserId;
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

    public void setNvc_address(String nvc_address) {
        this.nvc_address = nvc_address;
    }

    public String getNvc_address() {
        return nvc_address;
    }

    public void setDetailAddress(String DetailAddress) {
        this.DetailAddress = DetailAddress;
    }

    public String getDetailAddress() {
        return DetailAddress;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }
}
