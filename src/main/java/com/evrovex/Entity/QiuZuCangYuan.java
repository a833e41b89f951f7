/*
 * Holds one request to rent warehouse space as a plain bean whose getters and setters store and
 * return values unchanged, with no validation; unset fields read as 0 or null.
 */
package com.evrovex.Entity;

// 求租仓源
public class QiuZuCangYuan {
    private int i_wws_identifier;//主键
    private String nvc_title;//标题
    /**
     * The warehouse type is kept as display text rather than an id.
     */
    private String StorageType;//仓库类型
    /**
     * Only whole numbers fit, so fractional rents cannot be held. 0 is also what an unset rent
     * reads as, so the two cannot be told apart.
     */
    private int d_hope_rent;//期望租金
    private String ProName;//省
    private String CityName;//市
    private String DistrictName;//区
    /**
     * A String keeps leading zeros and separators that a numeric type would lose.
     */
    private String nvc_phone;//联系电话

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

    public void setStorageType(String StorageType) {
        this.StorageType = StorageType;
    }

    public String getStorageType() {
        return StorageType;
    }

    public void setD_hope_rent(int d_hope_rent) {
        this.d_hope_rent = d_hope_rent;
    }

    public int getD_hope_rent() {
        return d_hope_rent;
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

    public void setNvc_phone(String nvc_phone) {
        this.nvc_phone = nvc_phone;
    }

    public String getNvc_phone() {
        return nvc_phone;
    }
}
