/*
 * Holds one user's account and company profile as plain mutable fields, with a getter and a setter
 * per field and no logic between them. Nothing validates or derives a value, so until its setter
 * runs each int reads 0, the boolean reads false and each String reads null.
 */
package com.evrovex.Entity;

/**
 * 用户信息
 */
public class Userinfo {

    /**
     * Read and written only through get/setContactID; that setter assigns without this because its
     * parameter differs from the field only in the case of its first letter.
     */
    private int ContactID;
    private int UserId;
    private String UserName;
    private String CompanyName;
    private String CompanyLogo;
    private int CooperationType;
    private boolean IsContractTrade;
    private String PhoneNumber;
    private String DetailAddress;
    private String nvc_address;
    private String nvc_contact;
    private String nvc_contact_phone;


    public String getNvc_contact() {
        return nvc_contact;
    }

    public void setNvc_contact(String nvc_contact) {
        this.nvc_contact = nvc_contact;
    }

    public String getNvc_contact_phone() {
        return nvc_contact_phone;
    }

    public void setNvc_contact_phone(String nvc_contact_phone) {
        this.nvc_contact_phone = nvc_contact_phone;
    }

    public int getContactID() {
        return ContactID;
    }

    public void setContactID(int contactID) {
        ContactID = contactID;
    }


    /**
     * Field names keep their capital first letter, so in setters like this one the parameter
     * shadows the field and this. is needed to reach it.
     */
    public void setUserId(int UserId){
        this.UserId=UserId;
    }
    public int getUserId(){
        return UserId;
    }
    public void setUserName(String UserName){
        this.UserName=UserName;
    }
    public String getUserName(){
        return UserName;
    }
    public void setCompanyName(String CompanyName){
        this.CompanyName=CompanyName;
    }
    public String getCompanyName(){
        return CompanyName;
    }
    public void setCooperationType(int CooperationType){
        this.CooperationType=CooperationType;
    }
    public int getCooperationType(){
        return CooperationType;
    }
    /**
     * Declared after the accessors above but still an ordinary instance field; the getter returns
     * exactly the String last passed to the setter, with nothing changed.
     */
    private String PasswordValue;


    public void setPasswordValue(String PasswordValue){
        this.PasswordValue=PasswordValue;
    }
    public String getPasswordValue(){
        return PasswordValue;
    }
    public void setCompanyLogo(String CompanyLogo){
        this.CompanyLogo=CompanyLogo;
    }
    public String getCompanyLogo(){
        return CompanyLogo;
    }
    public void setNvc_address(String nvc_address){
        this.nvc_address=nvc_address;
    }
    public String getNvc_address(){
        return nvc_address;
    }
    public void setDetailAddress(String DetailAddress){
        this.DetailAddress=DetailAddress;
    }
    public String getDetailAddress(){
        return DetailAddress;
    }
    public void setPhoneNumber(String PhoneNumber){
        this.PhoneNumber=PhoneNumber;
    }
    public String getPhoneNumber(){
        return PhoneNumber;
    }
    public void setIsContractTrade(boolean IsContractTrade){
        this.IsContractTrade=IsContractTrade;
    }
    /**
     * The boolean accessor uses the get prefix rather than is, like every other getter here, so
     * callers read it through getIsContractTrade.
     */
    public boolean getIsContractTrade(){
        return IsContractTrade;
    }


}
