/*
 * Holds the full detail of one job-seeker entry: personal data, publish time, a three-part
 * location, education, expectations, a self-description and a list of past jobs. It carries no key
 * of its own, unlike GeRenQiuZhi, whose list fields it repeats under the same names. The nested
 * Experiencelist class holds one past job as four strings.
 */
package com.evrovex.Entity;

import java.util.List;

// 个人求职详情
public class GerenqiuzhiDetails {
    private String nvc_name;//姓名
    /**
     * The publish time is a plain string; nothing here parses or formats it.
     */
    private String nvc_publish_time;//发布时间
    /**
     * The location is split into province, city and county strings, any of which may be null.
     */
    private String nvc_province;//省
    private String nvc_city_name;//市
    private String nvc_county_name;//区
    /**
     * As in GeRenQiuZhi, the field comment gives 1 a meaning, and an unset value reads 0.
     */
    private int i_sex;//性别 1男
    private String nvc_age;//年龄
    /**
     * Education, major and university are free-text strings.
     */
    private String nvc_deucation;//学历
    private String nvc_major;//专业
    private String nvc_university;//毕业院校
    private String nvc_expect_job;//期望职位
    /**
     * Expected salary and welfare are strings, so they show as entered and need parsing for any
     * numeric use.
     */
    private String nvc_except_salary;//期望月薪
    private String nvc_except_welfare;//期望福利
    private String nvc_self_description;//自我描述
    /**
     * Experiencelist is an inner, not static, class, so each entry needs an enclosing
     * GerenqiuzhiDetails; code that builds one directly must write details.new Experiencelist().
     */
    private List<Experiencelist> experiencelist;//工作经历

    public void setNvc_name(String nvc_name) {
        this.nvc_name = nvc_name;
    }

    public String getNvc_name() {
        return nvc_name;
    }

    public void setNvc_publish_time(String nvc_publish_time) {
        this.nvc_publish_time = nvc_publish_time;
    }

    public String getNvc_publish_time() {
        return nvc_publish_time;
    }

    public void setNvc_province(String nvc_province) {
        this.nvc_province = nvc_province;
    }

    public String getNvc_province() {
        return nvc_province;
    }

    public void setNvc_city_name(String nvc_city_name) {
        this.nvc_city_name = nvc_city_name;
    }

    public String getNvc_city_name() {
        return nvc_city_name;
    }

    public void setNvc_county_name(String nvc_county_name) {
        this.nvc_county_name = nvc_county_name;
    }

    public String getNvc_county_name() {
        return nvc_county_name;
    }

    public void setI_sex(int i_sex) {
        this.i_sex = i_sex;
    }

    public int getI_sex() {
        return i_sex;
    }

    public void setNvc_age(String nvc_age) {
        this.nvc_age = nvc_age;
    }

    public String getNvc_age() {
        return nvc_age;
    }

    public void setNvc_deucation(String nvc_deucation) {
        this.nvc_deucation = nvc_deucation;
    }

    public String getNvc_deucation() {
        return nvc_deucation;
    }

    public void setNvc_major(String nvc_major) {
        this.nvc_major = nvc_major;
    }

    public String getNvc_major() {
        return nvc_major;
    }

    public void setNvc_university(String nvc_university) {
        this.nvc_university = nvc_university;
    }

    public String getNvc_university() {
        return nvc_university;
    }

    public void setNvc_expect_job(String nvc_expect_job) {
        this.nvc_expect_job = nvc_expect_job;
    }

    public String getNvc_expect_job() {
        return nvc_expect_job;
    }

    public void setNvc_except_salary(String nvc_except_salary) {
        this.nvc_except_salary = nvc_except_salary;
    }

    public String getNvc_except_salary() {
        return nvc_except_salary;
    }

    public void setNvc_except_welfare(String nvc_except_welfare) {
        this.nvc_except_welfare = nvc_except_welfare;
    }

    public String getNvc_except_welfare() {
        return nvc_except_welfare;
    }

    public void setNvc_self_description(String nvc_self_description) {
        this.nvc_self_description = nvc_self_description;
    }

    public String getNvc_self_description() {
        return nvc_self_description;
    }

    /**
     * Stores the given list reference, not a copy.
     */
    public void setExperiencelist(List<Experiencelist> experiencelist) {
        this.experiencelist = experiencelist;
    }

    /**
     * Returns null when no list was set, and otherwise returns the same list the setter received.
     */
    public List<Experiencelist> getExperiencelist() {
        return experiencelist;
    }

    // 工作经历
    public class Experiencelist {
        /**
         * The work length is a string, so any duration is kept exactly as entered.
         */
        private String nvc_work_long;//工作时间
        private String nvc_work_company;//工作单位
        private String nvc_job_name;//职务
        /**
         * Each entry's fields stay null until set.
         */
        private String nvc_work_introduction;//工作介绍

        public void setNvc_work_long(String nvc_work_long) {
            this.nvc_work_long = nvc_work_long;
        }

        public String getNvc_work_long() {
            return nvc_work_long;
        }

        public void setNvc_work_company(String nvc_work_company) {
            this.nvc_work_company = nvc_work_company;
        }

        public String getNvc_work_company() {
            return nvc_work_company;
        }

        public void setNvc_job_name(String nvc_job_name) {
            this.nvc_job_name = nvc_job_name;
        }

        public String getNvc_job_name() {
            return nvc_job_name;
        }

        public void setNvc_work_introduction(String nvc_work_introduction) {
            this.nvc_work_introduction = nvc_work_introduction;
        }

        public String getNvc_work_introduction() {
            return nvc_work_introduction;
        }
    }
}
