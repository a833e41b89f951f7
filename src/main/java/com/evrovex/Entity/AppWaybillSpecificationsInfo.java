/*
 * Holds one set of waybill specification values as a mutable bean: a description, a freight amount
 * with a unit string, three dimensions, a count and a weight. Each setter stores its argument
 * unchanged, so fields may be filled in any order.
 */
package com.evrovex.Entity;

public class AppWaybillSpecificationsInfo {
    private String nvc_specifications;
    /**
     * The freight amount and nvc_freight_unit are set by separate calls; nothing converts units or
     * checks that both were given.
     */
    private int d_freight;
    private String nvc_freight_unit;
    /**
     * Dimensions, count and weight are int: whole numbers only, reading 0 until set.
     */
    private int d_long;
    private int d_wide;
    private int d_high;
    private int i_number;
    private int d_weight;

    public void setNvc_specifications(String nvc_specifications) {
        this.nvc_specifications = nvc_specifications;
    }

    public String getNvc_specifications() {
        return nvc_specifications;
    }

    public void setD_freight(int d_freight) {
        this.d_freight = d_freight;
    }

    public int getD_freight() {
        return d_freight;
    }

    public void setNvc_freight_unit(String nvc_freight_unit) {
        this.nvc_freight_unit = nvc_freight_unit;
    }

    public String getNvc_freight_unit() {
        return nvc_freight_unit;
    }

    public void setD_long(int d_long) {
        this.d_long = d_long;
    }

    public int getD_long() {
        return d_long;
    }

    public void setD_wide(int d_wide) {
        this.d_wide = d_wide;
    }

    public int getD_wide() {
        return d_wide;
    }

    public void setD_high(int d_high) {
        this.d_high = d_high;
    }

    public int getD_high() {
        return d_high;
    }

    public void setI_number(int i_number) {
        this.i_number = i_number;
    }

    public int getI_number() {
        return i_number;
    }

    public void setD_weight(int d_weight) {
        this.d_weight = d_weight;
    }

    public int getD_weight() {
        return d_weight;
    }
}
