/*
 * Describes one contact record as a serializable mutable bean: identifiers, name, department,
 * post, phone, fax, mail and messaging fields, four boolean flags, three node strings, and further
 * node, platform and upload text. Each accessor stores or returns a single field with no checks,
 * and every field is a String, int or boolean, so Java object serialization can write the whole
 * record.
 */
package com.evrovex.Entity;

import java.io.Serializable;

public class Contact  implements Serializable {
    /**
     * Both identifiers default to 0 and are never checked, so a fresh object reads as id 0.
     */
    private int i_ct_identifier;

    private int i_ui_identifier;
    /**
     * The text fields accept any string, including null, and are not trimmed or format-checked.
     */
    private String nvc_contact;
    private String nvc_department;
    private String nvc_post;
    private String nvc_mobile;
    private String nvc_phone;
    private String nvc_fax;
    private String nvc_mail;
    private String nvc_qq;
    /**
     * The four flags default to false; because their getters use a get prefix, JavaBeans
     * introspection names the properties is_inside_add, is_first_contact, is_show and is_delete.
     */
    private boolean is_inside_add;
    private boolean is_first_contact;
    private boolean is_show;
    private boolean is_delete;

    private String nvc_domain_node;
    private String nvc_province_node;
    private String nvc_city_node;

    /**
     * These three fields start with a capital letter while their accessors yield the property
     * names nodeType, resourcePlatform and uploadfiles, so mapping by field name and mapping by
     * accessor see different spellings.
     */
    private String NodeType;
    private String ResourcePlatform;
    private String Uploadfiles;

    private String resourceNodeName;
    /**
     * resourceNodeName and back_nvc_resource_node are separate strings; no accessor fills one from
     * the other.
     */
    private String back_nvc_resource_node;

    public void setI_ct_identifier(int i_ct_identifier) {
        this.i_ct_identifier = i_ct_identifier;
    }

    public int getI_ct_identifier() {
        return i_ct_identifier;
    }

    public void setI_ui_identifier(int i_ui_identifier) {
        this.i_ui_identifier = i_ui_identifier;
    }

    public int getI_ui_identifier() {
        return i_ui_identifier;
    }

    public void setNvc_contact(String nvc_contact) {
        this.nvc_contact = nvc_contact;
    }

    public String getNvc_contact() {
        return nvc_contact;
    }

    public void setNvc_department(String nvc_department) {
        this.nvc_department = nvc_department;
    }

    public String getNvc_department() {
        return nvc_department;
    }

    public void setNvc_post(String nvc_post) {
        this.nvc_post = nvc_post;
    }

    public String getNvc_post() {
        return nvc_post;
    }

    public void setNvc_mobile(String nvc_mobile) {
        this.nvc_mobile = nvc_mobile;
    }

    public String getNvc_mobile() {
        return nvc_mobile;
    }

    public void setNvc_phone(String nvc_phone) {
        this.nvc_phone = nvc_phone;
    }

    public String getNvc_phone() {
        return nvc_phone;
    }

    public void setNvc_fax(String nvc_fax) {
        this.nvc_fax = nvc_fax;
    }

    public String getNvc_fax() {
        return nvc_fax;
    }

    public void setNvc_mail(String nvc_mail) {
        this.nvc_mail = nvc_mail;
    }

    public String getNvc_mail() {
        return nvc_mail;
    }

    public void setNvc_qq(String nvc_qq) {
        this.nvc_qq = nvc_qq;
    }

    public String getNvc_qq() {
        return nvc_qq;
    }

    public void setIs_inside_add(boolean is_inside_add) {
        this.is_inside_add = is_inside_add;
    }

    public boolean getIs_inside_add() {
        return is_inside_add;
    }

    public void setIs_first_contact(boolean is_first_contact) {
        this.is_first_contact = is_first_contact;
    }

    public boolean getIs_first_contact() {
        return is_first_contact;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public boolean getIs_show() {
        return is_show;
    }

    /**
     * Setting the flag only stores it; nothing in this class removes or hides the record.
     */
    public void setIs_delete(boolean is_delete) {
        this.is_delete = is_delete;
    }

    public boolean getIs_delete() {
        return is_delete;
    }

    public void setNvc_domain_node(String nvc_domain_node) {
        this.nvc_domain_node = nvc_domain_node;
    }

    public String getNvc_domain_node() {
        return nvc_domain_node;
    }

    public void setNvc_province_node(String nvc_province_node) {
        this.nvc_province_node = nvc_province_node;
    }

    public String getNvc_province_node() {
        return nvc_province_node;
    }

    public void setNvc_city_node(String nvc_city_node) {
        this.nvc_city_node = nvc_city_node;
    }

    public String getNvc_city_node() {
        return nvc_city_node;
    }

    /**
     * The parameter differs from the field only in case, so the unqualified name still reaches the
     * field; naming the parameter NodeType would make this line assign it to itself.
     */
    public void setNodeType(String nodeType) {
        NodeType = nodeType;
    }

    public String getNodeType() {
        return NodeType;
    }

    public void setResourcePlatform(String resourcePlatform) {
        ResourcePlatform = resourcePlatform;
    }

    public String getResourcePlatform() {
        return ResourcePlatform;
    }

    /**
     * Replaces any earlier value outright; nothing is appended.
     */
    public void setUploadfiles(String uploadfiles) {
        Uploadfiles = uploadfiles;
    }

    public String getUploadfiles() {
        return Uploadfiles;
    }

    public void setResourceNodeName(String resourceNodeName) {
        this.resourceNodeName = resourceNodeName;
    }

    public String getResourceNodeName() {
        return resourceNodeName;
    }

    public void setBack_nvc_resource_node(String back_nvc_resource_node) {
        this.back_nvc_resource_node = back_nvc_resource_node;
    }

    public String getBack_nvc_resource_node() {
        return back_nvc_resource_node;
    }
}
