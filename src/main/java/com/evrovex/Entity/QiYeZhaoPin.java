/*
 * Holds one company job posting as a plain bean: each field is set and read through a getter and
 * setter pair that stores the value unchanged, and unset fields read as 0 or null.
 */
package com.evrovex.Entity;

// 企业招聘
public class QiYeZhaoPin {
    private int i_cr_identifier;//主键
    private String nvc_recruit_position;//招聘职位
    /**
     * Kept as a String, so a salary can be a range or carry text rather than one number, and
     * nothing here checks it.
     */
    private String nvc_month_salary;//月薪
    /**
     * The location is split into province, city and district strings, so a full place name has to
     * be joined from the three by the caller.
     */
    private String ProName;//省
    private String CityName;//市
    private String DistrictName;//区
    private String CompanyName;//企业名称

    public void setI_cr_identifier(int i_cr_identifier) {
        this.i_cr_identifier = i_cr_identifier;
    }

    public int getI_cr_identifier() {
        return i_cr_identifier;
    }

    public void setNvc_recruit_position(String nvc_recruit_position) {
        this.nvc_recruit_position = nvc_recruit_position;
    }

    public String getNvc_recruit_position() {
        return nvc_recruit_position;
    }

    public void setNvc_month_salary(String nvc_month_salary) {
        this.nvc_month_salary = nvc_month_salary;
    }

    public String getNvc_month_salary() {
        return nvc_month_salary;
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

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getCompanyName() {
        return CompanyName;
    }
}
