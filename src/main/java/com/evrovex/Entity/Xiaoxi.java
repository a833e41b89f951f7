/*
 * Holds one message's title, content and add time as Strings, set and read through plain getters
 * and setters.
 */
package com.evrovex.Entity;

/**
 * 消息（GetMessageList 的一条）
 */
public class Xiaoxi {
    private String nvc_title;//标题
    private String nvc_content;//内容
    /**
     * The time stays text; no date parsing or formatting happens here.
     */
    private String dt_add_time;//时间

    public String getNvc_title() {
        return nvc_title;
    }

    public void setNvc_title(String nvc_title) {
        this.nvc_title = nvc_title;
    }

    public String getNvc_content() {
        return nvc_content;
    }

    public void setNvc_content(String nvc_content) {
        this.nvc_content = nvc_content;
    }

    public String getDt_add_time() {
        return dt_add_time;
    }

    public void setDt_add_time(String dt_add_time) {
        this.dt_add_time = dt_add_time;
    }
}
