/*
 * Records one vehicle dispatch as a mutable bean: several int identifiers, a plate number, driver
 * name, phone and license number as text, a send time string and an int send type. Getters and
 * setters only copy values in and out, so nothing links the text fields to any identifier.
 */
package com.evrovex.Entity;

public class CheckSend {
    /**
     * Each int identifier defaults to 0, which reads the same as an explicit 0.
     */
    private int i_sc_identifier;

    private int i_tp_identifier;
    private int i_o_identifier;
    private int i_ci_identifier;
    /**
     * Plate, driver name, phone and license number accept any string, including null, with no
     * format check.
     */
    private String nvc_car_plate_number;
    private int i_di_identifier;
    private String nvc_driver_name;
    private String nvc_phone;
    private String nvc_license_number;
    /**
     * The send time is a String, kept exactly as supplied and never parsed or validated here.
     */
    private String dt_send_car_time;
    /**
     * i_send_car_type is a bare int with no named constants or range check; any value is accepted
     * and an unset object reads 0.
     */
    private int i_send_car_type;

    public void setI_sc_identifier(int i_sc_identifier) {
        this.i_sc_identifier = i_sc_identifier;
    }

    public int getI_sc_identifier() {
        return i_sc_identifier;
    }

    public void setI_tp_identifier(int i_tp_identifier) {
        this.i_tp_identifier = i_tp_identifier;
    }

    public int getI_tp_identifier() {
        return i_tp_identifier;
    }

    public void setI_o_identifier(int i_o_identifier) {
        this.i_o_identifier = i_o_identifier;
    }

    public int getI_o_identifier() {
        return i_o_identifier;
    }

    public void setI_ci_identifier(int i_ci_identifier) {
        this.i_ci_identifier = i_ci_identifier;
    }

    public int getI_ci_identifier() {
        return i_ci_identifier;
    }

    public void setNvc_car_plate_number(String nvc_car_plate_number) {
        this.nvc_car_plate_number = nvc_car_plate_number;
    }

    public String getNvc_car_plate_number() {
        return nvc_car_plate_number;
    }

    public void setI_di_identifier(int i_di_identifier) {
        this.i_di_identifier = i_di_identifier;
    }

    public int getI_di_identifier() {
        return i_di_identifier;
    }

    public void setNvc_driver_name(String nvc_driver_name) {
        this.nvc_driver_name = nvc_driver_name;
    }

    public String getNvc_driver_name() {
        return nvc_driver_name;
    }

    public void setNvc_phone(String nvc_phone) {
        this.nvc_phone = nvc_phone;
    }

    public String getNvc_phone() {
        return nvc_phone;
    }

    public void setNvc_license_number(String nvc_license_number) {
        this.nvc_license_number = nvc_license_number;
    }

    public String getNvc_license_number() {
        return nvc_license_number;
    }

    public void setDt_send_car_time(String dt_send_car_time) {
        this.dt_send_car_time = dt_send_car_time;
    }

    public String getDt_send_car_time() {
        return dt_send_car_time;
    }

    public void setI_send_car_type(int i_send_car_type) {
        this.i_send_car_type = i_send_car_type;
    }

    public int getI_send_car_type() {
        return i_send_car_type;
    }
}
