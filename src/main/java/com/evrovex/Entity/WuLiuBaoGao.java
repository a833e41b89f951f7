/*
 * Holds one news-style entry as plain fields with a getter and setter each: an id, a type code, a
 * title, two time Strings and body text.
 */
package com.evrovex.Entity;

/**
 * 物流报告
 */
public class WuLiuBaoGao {

    /*{
        "i_n_identifier": 53,
            "i_news_type": 0,
            "nvc_title": "string",
            "app_title": "string",
            "dt_publish_time": "2017-03-15 13:10:05.82",
            "add_time": null,
            "nvc_news_content": "string"
    }*/

    private int i_n_identifier;
    /**
     * The type code is a bare int; any value is accepted, and an unset entry reads 0.
     */
    private int i_news_type;
    private String nvc_title;
    private String dt_publish_time;
    /**
     * add_time is a String, so the null shown for it in the sample fits directly; a primitive
     * field could not hold null.
     */
    private String add_time;
    /**
     * The body text is kept whole in one String, with no length limit or processing.
     */
    private String nvc_news_content;

    public void setI_n_identifier(int i_n_identifier) {
        this.i_n_identifier = i_n_identifier;
    }

    public int getI_n_identifier() {
        return i_n_identifier;
    }

    public void setI_news_type(int i_news_type) {
        this.i_news_type = i_news_type;
    }

    public int getI_news_type() {
        return i_news_type;
    }

    public void setNvc_title(String nvc_title) {
        this.nvc_title = nvc_title;
    }

    public String getNvc_title() {
        return nvc_title;
    }

    public void setDt_publish_time(String dt_publish_time) {
        this.dt_publish_time = dt_publish_time;
    }

    public String getDt_publish_time() {
        return dt_publish_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setNvc_news_content(String nvc_news_content) {
        this.nvc_news_content = nvc_news_content;
    }

    public String getNvc_news_content() {
        return nvc_news_content;
    }
}
