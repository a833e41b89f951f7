/*
 * Holds one equipment listing as private mutable fields, with set/get pairs that store and return
 * values unchanged. Price is split into an int amount, an int unit code and a unit name string.
 * Location is split into three name strings. No method ties these parts together, and unset
 * strings read as null while ints read as 0.
 */
package com.evrovex.Entity;

public class Shebeiziyuan {
    private int i_er_identifier;//设备资源表主键；
    private int i_ui_identifier;//用户表主键；
    private String nvc_title;//标题；
    private String EquipmentTypeFirstName;//设备类型一级；
    private String EquipmentTypeSecondName;//设备类型二级；
    /**
     * The price is a whole-number int, so fractional prices cannot be held and an unset price
     * reads as 0.
     */
    private int d_equipment_price;//设备价格；
    /**
     * The unit code and the unit name are set separately. Changing one does not update the other,
     * so callers must keep them matching.
     */
    private int i_equipment_price_unit;//设备价格单位;
    private String nvc_equipment_price_unit;//设备价格单位名称
    private String ProName;//省;
    private String CityName;//市;
    private String DistrictName;//区;
    private String nvc_contact_phone;//联系人电话。

    public void setI_er_identifier(int i_er_identifier) {
        this.i_er_identifier = i_er_identifier;
    }

    public int getI_er_identifier() {
        return i_er_identifier;
    }

    public void setI_ui_identifier(int i_ui_identifier) {
        this.i_ui_identifier = i_ui_identifier;
    }

    public int getI_ui_identifier() {
        return i_ui_identifier;
    }

    public void setNvc_title(String nvc_title) {
        this.nvc_title = nvc_title;
    }

    public String getNvc_title() {
        return nvc_title;
    }

    /**
     * The capitalised parameter shadows the field of the same name, so the this prefix is what
     * writes the field. Without it the field would stay null.
     */
    public void setEquipmentTypeFirstName(String EquipmentTypeFirstName) {
        this.EquipmentTypeFirstName = EquipmentTypeFirstName;
    }

    public String getEquipmentTypeFirstName() {
        return EquipmentTypeFirstName;
    }

    public void setEquipmentTypeSecondName(String EquipmentTypeSecondName) {
        this.EquipmentTypeSecondName = EquipmentTypeSecondName;
    }

    public String getEquipmentTypeSecondName() {
        return EquipmentTypeSecondName;
    }

    public void setD_equipment_price(int d_equipment_price) {
        this.d_equipment_price = d_equipment_price;
    }

    public int getD_equipment_price() {
        return d_equipment_price;
    }

    public void setI_equipment_price_unit(int i_equipment_price_unit) {
        this.i_equipment_price_unit = i_equipment_price_unit;
    }

    public int getI_equipment_price_unit() {
        return i_equipment_price_unit;
    }

    public void setNvc_equipment_price_unit(String nvc_equipment_price_unit) {
        this.nvc_equipment_price_unit = nvc_equipment_price_unit;
    }

    public String getNvc_equipment_price_unit() {
        return nvc_equipment_price_unit;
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

    public void setNvc_contact_phone(String nvc_contact_phone) {
        this.nvc_contact_phone = nvc_contact_phone;
    }

    public String getNvc_contact_phone() {
        return nvc_contact_phone;
    }
}
