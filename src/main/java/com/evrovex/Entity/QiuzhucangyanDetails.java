/*
 * Holds one rental-request listing as private mutable fields. Each field has its own set/get pair
 * that stores or returns the value as given, with no checks, conversion or links between fields.
 * Callers may fill the fields in any order. A field never set reads back as null for strings or 0
 * for ints.
 */
package com.evrovex.Entity;

//求租仓源信息
public class QiuzhucangyanDetails {
    private int i_wws_identifier;//求租仓源主键
    private String nvc_title;//求租信息标题
    private String StorageType;//仓库类型
    private String BuildingStandard;//建筑等级
    private String MainStructure;//建筑主体
    private String GarageGround;//地面负载
    /**
     * Held as int, so the space and rent figures carry whole numbers only. A fractional amount
     * must be rounded before it is set, and an unset value reads as 0, which looks the same as an
     * explicit zero.
     */
    private int d_need_space;//需求场地
    private int d_hope_rent;//希望租金
    private  String ServiceContent;//服务内容
    private  String nvc_contact;//联系人
    private  String nvc_phone;//电话号码
    private  String nvc_wanted_warehouse_detail;//求租仓源详情

    /**
     * Two publish-time fields sit side by side, both as String. Setting one leaves the other
     * unchanged, so a caller that needs both must set each itself.
     */
    private  String dt_publish_time;//发布时间

    private String nvc_publish_time;//发布时间
    private String CompanyName;//公司名称
    /**
     * Kept only as an int key. No user object is loaded or checked here, so any value is accepted,
     * and an unset key reads as 0.
     */
    private int i_ui_identifier;//用户表主键

    public void setI_wws_identifier(int i_wws_identifier) {
        this.i_wws_identifier = i_wws_identifier;
    }

    public int getI_wws_identifier() {
        return i_wws_identifier;
    }



    public void setNvc_title(String nvc_title) {
        this.nvc_title = nvc_title;
    }

    public String getNvc_title() {
        return nvc_title;
    }

    /**
     * The parameter shadows the field of the same capitalised name, so the this prefix is what
     * makes the assignment reach the field. Without it the parameter would be assigned to itself
     * and the field would stay null.
     */
    public void setStorageType(String StorageType) {
        this.StorageType = StorageType;
    }

    public String getStorageType() {
        return StorageType;
    }

    public void setBuildingStandard(String BuildingStandard) {
        this.BuildingStandard = BuildingStandard;
    }

    public String getBuildingStandard() {
        return BuildingStandard;
    }

    public void setMainStructure(String MainStructure) {
        this.MainStructure = MainStructure;
    }

    public String getMainStructure() {
        return MainStructure;
    }

    public void setGarageGround(String GarageGround) {
        this.GarageGround = GarageGround;
    }

    public String getGarageGround() {
        return GarageGround;
    }

    public void setD_need_space(int d_need_space) {
        this.d_need_space = d_need_space;
    }

    public int getD_need_space() {
        return d_need_space;
    }

    public void setD_hope_rent(int d_hope_rent) {
        this.d_hope_rent = d_hope_rent;
    }

    public int getD_hope_rent() {
        return d_hope_rent;
    }

    public void setServiceContent(String ServiceContent) {
        this.ServiceContent = ServiceContent;
    }

    public String getServiceContent() {
        return ServiceContent;
    }

    public void setNvc_contact(String nvc_contact) {
        this.nvc_contact = nvc_contact;
    }

    public String getNvc_contact() {
        return nvc_contact;
    }

    public void setNvc_phone(String nvc_phone) {
        this.nvc_phone = nvc_phone;
    }

    public String getNvc_phone() {
        return nvc_phone;
    }

    public void setNvc_wanted_warehouse_detail(String nvc_wanted_warehouse_detail) {
        this.nvc_wanted_warehouse_detail = nvc_wanted_warehouse_detail;
    }

    public String getNvc_wanted_warehouse_detail() {
        return nvc_wanted_warehouse_detail;
    }

    public void setDt_publish_time(String dt_publish_time) {
        this.dt_publish_time = dt_publish_time;
    }

    public String getDt_publish_time() {
        return dt_publish_time;
    }



    public void setNvc_publish_time(String nvc_publish_time) {
        this.nvc_publish_time = nvc_publish_time;
    }

    public String getNvc_publish_time() {
        return nvc_publish_time;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setI_ui_identifier(int i_ui_identifier) {
        this.i_ui_identifier = i_ui_identifier;
    }

    public int getI_ui_identifier() {
        return i_ui_identifier;
    }
}
