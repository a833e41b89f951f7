/*
 * Maps integer codes from the server to display text; in both methods, any code other than 1 falls
 * to the second label.
 */
package com.evrovex.utils;

/**
 * 代码转文字：装箱单位、运输计划状态
 */
public class Casting {

    /**
     * 重量/体积单位：1 为吨，其它值为方（与货源列表、详情页的写法一致）
     */
    public static String getUnit(int i_wvu_identifier) {
        return i_wvu_identifier == 1 ? "吨" : "方";
    }

    /**
     * 运输计划状态：1 为已完成（列表据此隐藏“派车”），其它值为执行中
     */
    public static String transport_plan_state(int i_transport_plan_state) {
        return i_transport_plan_state == 1 ? "已完成" : "执行中";
    }
}
