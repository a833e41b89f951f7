/*
 * Checks the fast-freight and dedicated-line lists opened from the directory. Each list starts
 * with a count of 5, is searched, and is narrowed by options picked on the filter screen. Its
 * first row is then opened to check the details text, followed by the phone, demand and homepage
 * step.
 */
package com.evrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** J28 fast freight and J29 dedicated lines, opened from the directory's 快递快运 tab. */
public class FreightAndLineTest extends Screens {

    @Test
    public void fastFreightFilteredByBrandAndBusinessScope() {
        Activity list = fromDirectory(4, R.id.tv_kuaiyunziyuan, 5);
        // The count label is compared as a string because count returns the displayed text.
        assertEquals("5", count(list));
        search(list, "德邦", 2);

        Activity filter = openFilter(list);
        pickOption(filter, R.id.myGridView1, "德邦");
        pickOption(filter, R.id.myGridView2, "送货");
        applyFilter(list, filter, "德邦营口站前营业部");

        Activity details = openRow(list, 0, "德邦");
        String shown = shown(details);
        assertTrue(shown, shown.contains("德邦") && shown.contains("发货,送货") && shown.contains("辽宁省营口市站前区"));
        phoneDemandAndHomepage(details, "13904170001", 5, 1, 2);
    }

    @Test
    public void dedicatedLinesFilterByOriginFromPageOne() {
        Activity list = fromDirectory(4, R.id.tv_zhuanxianziyuan, 5);
        assertEquals("5", count(list));
        search(list, "鲅鱼圈", 1);
        pullUp(list, 1); // asks for page 2

        // The filter is opened after the list has moved to page 2, yet one matching line is found,
        // so applying the filter queries again from the first page.
        Activity filter = openFilter(list);
        pickRegion(filter, R.id.tv_start_address, "营口市", "站前区");
        pickOption(filter, R.id.myGridView1, "零担");
        applyFilter(list, filter, "平板车");

        Activity details = openRow(list, 0, "220元/吨");
        String shown = shown(details);
        assertTrue(shown, shown.contains("辽宁省营口市站前区") && shown.contains("辽宁省营口市西市区") && shown.contains("辽宁省沈阳市和平区")
                && shown.contains("220元/吨") && shown.contains("17.5米") && shown.contains("重货"));
        phoneDemandAndHomepage(details, "13904170007", 6, 3, 7);
    }
}
