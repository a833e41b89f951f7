/*
 * Holds the detailed form of a profession entry. Its first five fields repeat those of
 * WuLiuZhuanYe by name and type, followed by publish times, a recruit count, a year in two forms,
 * contact details and a profession name. The class does not extend WuLiuZhuanYe, so converting
 * between the two means copying each shared field. All accessors are plain gets and sets with no
 * checks and no logic across fields.
 */
package com.evrovex.Entity;

public class WuliubiaozhenDetails {
    /*{
    "i_lp_identifier": 1,
			"nvc_profession_name": "物流管理",
			"nvc_main_course": "我的课程",
			"nvc_education": "博士",
			"i_graduate_number": 33,
			"dt_publish_time": "2017-03-03 16:10:05.82",
			"nvc_publish_time": "2017-03-03 16:10:05",
			"i_recruit_number": 3,
			"nvc_year": "2017",
			"i_year_identifier": 2017,
			"nvc_logistics_profession": "物流管理"
}*/

    private int i_lp_identifier;
    private String nvc_profession_name;
    private String nvc_main_course;
    private String nvc_education;
    private int i_graduate_number;

    /**
     * Both publish-time Strings are stored unparsed and independently of each other.
     */
    private String dt_publish_time;
    private String nvc_publish_time;
    /**
     * The recruit count is an int and reads 0 when its setter is never called.
     */
    private int i_recruit_number;

    /**
     * The year exists both as a String and as an int, and nothing keeps them consistent, so a
     * caller setting one should also set the other.
     */
    private String nvc_year;
    private int i_year_identifier;
    /**
     * These two contact fields have no matching key in the sample above; they stay null unless
     * their setters are called.
     */
    private String  nvc_contact_name;
    private String nvc_contact_phone;
    /**
     * This field is separate from nvc_profession_name; the two may carry the same text, as they do
     * in the sample, but each is set independently.
     */
    private String nvc_logistics_profession;

    public void setI_lp_identifier(int i_lp_identifier) {
        this.i_lp_identifier = i_lp_identifier;
    }

    public int getI_lp_identifier() {
        return i_lp_identifier;
    }

    public void setNvc_profession_name(String nvc_profession_name) {
        this.nvc_profession_name = nvc_profession_name;
    }

    public String getNvc_profession_name() {
        return nvc_profession_name;
    }

    public void setNvc_main_course(String nvc_main_course) {
        this.nvc_main_course = nvc_main_course;
    }

    public String getNvc_main_course() {
        return nvc_main_course;
    }

    public void setNvc_education(String nvc_education) {
        this.nvc_education = nvc_education;
    }

    public String getNvc_education() {
        return nvc_education;
    }

    public void setI_graduate_number(int i_graduate_number) {
        this.i_graduate_number = i_graduate_number;
    }

    public int getI_graduate_number() {
        return i_graduate_number;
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

    public void setI_recruit_number(int i_recruit_number) {
        this.i_recruit_number = i_recruit_number;
    }

    public int getI_recruit_number() {
        return i_recruit_number;
    }

    public void setNvc_year(String nvc_year) {
        this.nvc_year = nvc_year;
    }

    public String getNvc_year() {
        return nvc_year;
    }

    public void setI_year_identifier(int i_year_identifier) {
        this.i_year_identifier = i_year_identifier;
    }

    public int getI_year_identifier() {
        return i_year_identifier;
    }

    public void setNvc_contact_name(String nvc_contact_name) {
        this.nvc_contact_name = nvc_contact_name;
    }

    public String getNvc_contact_name() {
        return nvc_contact_name;
    }

    public void setNvc_contact_phone(String nvc_contact_phone) {
        this.nvc_contact_phone = nvc_contact_phone;
    }

    public String getNvc_contact_phone() {
        return nvc_contact_phone;
    }

    public void setNvc_logistics_profession(String nvc_logistics_profession) {
        this.nvc_logistics_profession = nvc_logistics_profession;
    }

    public String getNvc_logistics_profession() {
        return nvc_logistics_profession;
    }
}
