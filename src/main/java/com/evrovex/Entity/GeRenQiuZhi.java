/*
 * Holds one job-seeker row for a list: key, name, sex, age, major, expected salary and expected
 * job, each stored and returned unchanged.
 */
package com.evrovex.Entity;

// 个人求职
public class GeRenQiuZhi {
    /**
     * An int key; 0 when never set.
     */
    private int i_pa_dientifier;//主键
    private String nvc_name;//姓名
    /**
     * Only 1 is given a meaning by the field comment; an unset value reads 0.
     */
    private int i_sex;//性别 1男
    /**
     * Age and expected salary are strings, so they are shown as given and need parsing before any
     * numeric use.
     */
    private String nvc_age;//年龄
    private String nvc_major;//专业
    private String nvc_except_salary;//期望月薪
    private String nvc_expect_job;//期望职位

    public void setI_pa_dientifier(int i_pa_dientifier) {
        this.i_pa_dientifier = i_pa_dientifier;
    }

    public int getI_pa_dientifier() {
        return i_pa_dientifier;
    }

    public void setNvc_name(String nvc_name) {
        this.nvc_name = nvc_name;
    }

    public String getNvc_name() {
        return nvc_name;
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

    public void setNvc_major(String nvc_major) {
        this.nvc_major = nvc_major;
    }

    public String getNvc_major() {
        return nvc_major;
    }

    public void setNvc_except_salary(String nvc_except_salary) {
        this.nvc_except_salary = nvc_except_salary;
    }

    public String getNvc_except_salary() {
        return nvc_except_salary;
    }

    public void setNvc_expect_job(String nvc_expect_job) {
        this.nvc_expect_job = nvc_expect_job;
    }

    public String getNvc_expect_job() {
        return nvc_expect_job;
    }
}
