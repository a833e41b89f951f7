/*
 * Holds one job-posting record as private mutable fields, with set/get pairs that store and return
 * values unchanged. The accessors come before most field declarations, which Java allows because
 * instance fields are visible throughout the class body whatever their position. Location is kept
 * as three separate name strings that nothing here ties together. Unset strings read as null and
 * unset ints as 0.
 */
package com.evrovex.Entity;

//企业招聘实体类
public class QiyezhaopinDetails {
    private int i_cr_identifier;//企业招聘表主键
    /**
     * Only the numeric key is kept. No user record is attached, and an unset value reads back as
     * 0.
     */
    private int i_ui_identifier;//用户表主键
    private String nvc_recruit_position;//招聘职位 
    /**
     * Salary is a String, not a number, so ranges or free text are stored as given. Sorting or
     * comparing salaries would need parsing outside this class.
     */
    private String nvc_month_salary;//月薪
    private String ProName;//省 
    private String CityName;//市

    public void setI_cr_identifier(int i_cr_identifier) {
        this.i_cr_identifier = i_cr_identifier;
    }

    public int getI_cr_identifier() {
        return i_cr_identifier;
    }

    public void setI_ui_identifier(int i_ui_identifier) {
        this.i_ui_identifier = i_ui_identifier;
    }

    public int getI_ui_identifier() {
        return i_ui_identifier;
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

    /**
     * Reads and writes DistrictName, which is declared further down with the other trailing
     * fields. Where a field is declared does not change how these accessors behave.
     */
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

    public void setDt_publish_time(String dt_publish_time) {
        this.dt_publish_time = dt_publish_time;
    }

    public String getDt_publish_time() {
        return dt_publish_time;
    }

    /**
     * This publish-time field is a separate String from dt_publish_time. Setting one leaves the
     * other as it was.
     */
    public void setNvc_publish_time(String nvc_publish_time) {
        this.nvc_publish_time = nvc_publish_time;
    }

    public String getNvc_publish_time() {
        return nvc_publish_time;
    }

    public void setNvc_work_year(String nvc_work_year) {
        this.nvc_work_year = nvc_work_year;
    }

    public String getNvc_work_year() {
        return nvc_work_year;
    }

    public void setNvc_education_requirements(String nvc_education_requirements) {
        this.nvc_education_requirements = nvc_education_requirements;
    }

    public String getNvc_education_requirements() {
        return nvc_education_requirements;
    }

    public void setNvc_professiona_requirements(String nvc_professiona_requirements) {
        this.nvc_professiona_requirements = nvc_professiona_requirements;
    }

    public String getNvc_professiona_requirements() {
        return nvc_professiona_requirements;
    }

    /**
     * Stored as int, so a count that was never set reads as 0, the same as a posting that set
     * zero.
     */
    public void setI_recruit_number(int i_recruit_number) {
        this.i_recruit_number = i_recruit_number;
    }

    public int getI_recruit_number() {
        return i_recruit_number;
    }

    /**
     * The sex requirement is an int code, and this class defines no mapping from codes to
     * meanings. Whatever value is set is returned unchanged.
     */
    public void setI_sex(int i_sex) {
        this.i_sex = i_sex;
    }

    public int getI_sex() {
        return i_sex;
    }

    public void setNvc_age_demand(String nvc_age_demand) {
        this.nvc_age_demand = nvc_age_demand;
    }

    public String getNvc_age_demand() {
        return nvc_age_demand;
    }

    public void setNvc_job_duty(String nvc_job_duty) {
        this.nvc_job_duty = nvc_job_duty;
    }

    public String getNvc_job_duty() {
        return nvc_job_duty;
    }

    public void setNvc_job_demand(String nvc_job_demand) {
        this.nvc_job_demand = nvc_job_demand;
    }

    public String getNvc_job_demand() {
        return nvc_job_demand;
    }

    public void setNvc_welfare(String nvc_welfare) {
        this.nvc_welfare = nvc_welfare;
    }

    public String getNvc_welfare() {
        return nvc_welfare;
    }

    public void setNvc_contact(String nvc_contact) {
        this.nvc_contact = nvc_contact;
    }

    public String getNvc_contact() {
        return nvc_contact;
    }

    /**
     * Fields declared after the methods are initialised with the object like any other instance
     * field. The strings start as null and the ints as 0 until their setters run.
     */
    private String DistrictName;//区
    private String CompanyName;//公司名称 
    private String dt_publish_time;//发布时间
    private String nvc_publish_time;//发布时间
    private String nvc_work_year;//工作年限
    private String nvc_education_requirements;//学历要求  
    private String nvc_professiona_requirements;//专业要求
    private int i_recruit_number;//招聘人数
    private int i_sex;//性别
    private String  nvc_age_demand;//年龄要求
    private String  nvc_job_duty;//工作责任
    private String  nvc_job_demand;//工作要求
    private String  nvc_welfare;//福利
    private String  nvc_contact;//联系方式

}
