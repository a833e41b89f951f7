/*
 * Holds one post in the logistics circle feed: key, publish type, poster logo and phone, text,
 * reply count, publish time and a list of images, each stored and returned unchanged. Images use
 * the nested ImgList class, one entry per image string.
 */
package com.evrovex.Entity;

import java.util.List;

// 物流圈动态
public class LogisticsCircle {
    private int i_lc_identifier;//主键
    /**
     * An int code whose values are not defined in this class; 0 when unset.
     */
    private int i_publish_type;//发布类型
    private String nvc_business_logo;//商家LOGO
    private String nvc_mobile;//发布人电话
    private String nvc_content;//内容
    /**
     * A stored count, not derived from any list here, so it changes only through its setter.
     */
    private int replycount;//回复数
    private String nvc_publish_time;//发布时间
    /**
     * ImgList is an inner, not static, class, so each entry needs an enclosing LogisticsCircle
     * instance; the list is null until set.
     */
    private List<ImgList> imgList;//图片

    public void setI_lc_identifier(int i_lc_identifier) {
        this.i_lc_identifier = i_lc_identifier;
    }

    public int getI_lc_identifier() {
        return i_lc_identifier;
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

    public void setNvc_mobile(String nvc_mobile) {
        this.nvc_mobile = nvc_mobile;
    }

    public String getNvc_mobile() {
        return nvc_mobile;
    }

    public void setNvc_content(String nvc_content) {
        this.nvc_content = nvc_content;
    }

    public String getNvc_content() {
        return nvc_content;
    }

    public void setReplycount(int replycount) {
        this.replycount = replycount;
    }

    public int getReplycount() {
        return replycount;
    }

    public void setNvc_publish_time(String nvc_publish_time) {
        this.nvc_publish_time = nvc_publish_time;
    }

    public String getNvc_publish_time() {
        return nvc_publish_time;
    }

    public void setImgList(List<ImgList> imgList) {
        this.imgList = imgList;
    }

    public List<ImgList> getImgList() {
        return imgList;
    }

    // 动态图片
    public class ImgList {
        private String nvc_image;//图片地址

        public void setNvc_image(String nvc_image) {
            this.nvc_image = nvc_image;
        }

        public String getNvc_image() {
            return nvc_image;
        }
    }
}
