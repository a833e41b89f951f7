/*
 * Holds one standard entry as eight private fields whose names match the eight keys in the block
 * comment below, each with a plain getter and setter. Only the identifier is numeric; every other
 * field, both publish times included, is a String stored exactly as set.
 */
package com.evrovex.Entity;

/**
 * 物流标准
 */
public class WuLiuBiaoZhun {

    /*{
        "i_ls_identifier": 53,
            "nvc_name": "string",
            "standard_type_name": "string",
            "nvc_number": "string",
            "nvc_draft_company": "string",
            "nvc_relevant_company": "string",
            "dt_publish_time": "2017-03-03 16:10:05.82",
            "nvc_publish_time": "2017-03-03 16:10:05"
    }*/
    private int i_ls_identifier;
    private String nvc_name;
    /**
     * The type is kept as a name String rather than a code, so no lookup or validation happens
     * here.
     */
    private String standard_type_name;
    private String nvc_number;
    /**
     * Each company field is one String; the class neither splits nor joins lists of names.
     */
    private String nvc_draft_company;
    private String nvc_relevant_company;
    /**
     * The two publish-time fields are independent, so setting one leaves the other unchanged.
     */
    private String dt_publish_time;
    private String nvc_publish_time;

    public void setI_ls_identifier(int i_ls_identifier) {
        this.i_ls_identifier = i_ls_identifier;
    }

    public int getI_ls_identifier() {
        return i_ls_identifier;
    }

    public void setNvc_name(String nvc_name) {
        this.nvc_name = nvc_name;
    }

    public String getNvc_name() {
        return nvc_name;
    }

    public void setStandard_type_name(String standard_type_name) {
        this.standard_type_name = standard_type_name;
    }

    public String getStandard_type_name() {
        return standard_type_name;
    }

    public void setNvc_number(String nvc_number) {
        this.nvc_number = nvc_number;
    }

    public String getNvc_number() {
        return nvc_number;
    }

    public void setNvc_draft_company(String nvc_draft_company) {
        this.nvc_draft_company = nvc_draft_company;
    }

    public String getNvc_draft_company() {
        return nvc_draft_company;
    }

    public void setNvc_relevant_company(String nvc_relevant_company) {
        this.nvc_relevant_company = nvc_relevant_company;
    }

    public String getNvc_relevant_company() {
        return nvc_relevant_company;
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
}
