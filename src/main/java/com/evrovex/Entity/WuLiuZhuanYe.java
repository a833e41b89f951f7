/*
 * Holds one profession entry as five fields matching the five keys in the block comment below: an
 * id, a name, a main course, an education level and a graduate count. Each field has a plain
 * getter and setter.
 */
package com.evrovex.Entity;

public class WuLiuZhuanYe {

    /*{
	"i_lp_identifier": 1,
	"nvc_profession_name": "物流管理",
	"nvc_main_course": "我的课程",
	"nvc_education": "博士",
	"i_graduate_number": 33
}*/
    private int i_lp_identifier;
    /**
     * Each text field keeps whatever String was set and reads null if its setter was never called.
     */
    private String nvc_profession_name;
    private String nvc_main_course;
    private String nvc_education;
    /**
     * The graduate count is an int with no range check, so negative values pass through unchanged
     * and an unset count reads 0.
     */
    private int i_graduate_number;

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
}
