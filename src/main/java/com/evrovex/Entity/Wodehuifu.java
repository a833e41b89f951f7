/*
 * Holds one reply record as thirteen private fields named after the thirteen keys in the block
 * comment below, each reached through one getter and one setter. No method reads more than its own
 * field, so the class carries data only and requires no order of calls.
 */
package com.evrovex.Entity;

/**
 * 我的回复
 */
public class Wodehuifu {
    /*
        "i_lcr_identifier": 0,
                "i_information_id": 0,
                "i_infromation_type": 0,
                "i_ui_identifier": 0,
                "nvc_reply_description": "string",
                "dt_reply_time": "2017-03-07T16:55:36.27",
                "nvc_reply_time": "string",
                "is_reply": true,
                "nvc_resource_platform": "string",
                "i_node_type": 0,
                "nvc_phone": "string",
                "i_publish_type": 0,
                "nvc_business_logo": "string"
                */
    private int i_lcr_identifier;
    /**
     * Each field is spelled like its sample key, i_infromation_type included; keeping field and
     * key names equal keeps the two lists aligned, so a rename has to change both.
     */
    private int i_information_id;
    private int i_infromation_type;
    private int i_ui_identifier;
    private String nvc_reply_description;
    /**
     * The reply time is a String in both forms, so the timestamp shape shown in the sample is
     * stored as given and never parsed or compared.
     */
    private String dt_reply_time;
    private String nvc_reply_time;
    /**
     * This is a primitive boolean, so an unset record reads false rather than null; it reads true
     * only after setIs_reply(true).
     */
    private boolean is_reply;
    private String nvc_resource_platform;
    /**
     * The type and node codes are bare ints with no constants here; any int is accepted, and an
     * unset record reports 0.
     */
    private int i_node_type;
    private String nvc_phone;
    private int i_publish_type;
    private String nvc_business_logo;

    public void setI_lcr_identifier(int i_lcr_identifier) {
        this.i_lcr_identifier = i_lcr_identifier;
    }

    public int getI_lcr_identifier() {
        return i_lcr_identifier;
    }

    public void setI_information_id(int i_information_id) {
        this.i_information_id = i_information_id;
    }

    public int getI_information_id() {
        return i_information_id;
    }

    public void setI_infromation_type(int i_infromation_type) {
        this.i_infromation_type = i_infromation_type;
    }

    public int getI_infromation_type() {
        return i_infromation_type;
    }

    public void setI_ui_identifier(int i_ui_identifier) {
        this.i_ui_identifier = i_ui_identifier;
    }

    public int getI_ui_identifier() {
        return i_ui_identifier;
    }

    public void setNvc_reply_description(String nvc_reply_description) {
        this.nvc_reply_description = nvc_reply_description;
    }

    public String getNvc_reply_description() {
        return nvc_reply_description;
    }

    public void setDt_reply_time(String dt_reply_time) {
        this.dt_reply_time = dt_reply_time;
    }

    public String getDt_reply_time() {
        return dt_reply_time;
    }

    public void setNvc_reply_time(String nvc_reply_time) {
        this.nvc_reply_time = nvc_reply_time;
    }

    public String getNvc_reply_time() {
        return nvc_reply_time;
    }

    public void setIs_reply(boolean is_reply) {
        this.is_reply = is_reply;
    }

    /**
     * The getter uses get rather than is, so the accessor is named getIs_reply.
     */
    public boolean getIs_reply() {
        return is_reply;
    }

    public void setNvc_resource_platform(String nvc_resource_platform) {
        this.nvc_resource_platform = nvc_resource_platform;
    }

    public String getNvc_resource_platform() {
        return nvc_resource_platform;
    }

    public void setI_node_type(int i_node_type) {
        this.i_node_type = i_node_type;
    }

    public int getI_node_type() {
        return i_node_type;
    }

    public void setNvc_phone(String nvc_phone) {
        this.nvc_phone = nvc_phone;
    }

    public String getNvc_phone() {
        return nvc_phone;
    }

    public void setI_publish_type(int i_publish_type) {
        this.i_publish_type = i_publish_type;
    }

    public int getI_publish_type() {
        return i_publish_type;
    }

    public void setNvc_business_logo(String nvc_business_logo) {
        this.nvc_business_logo = nvc_business_logo;
    }

    public String getNvc_business_logo() {
        return nvc_business_logo;
    }
}
