/*
 * Walks two directory listings end to end with the shared Screens helpers: oil, gas and charging,
 * and repair and parts. Each test opens the listing from the directory, pulls in both directions
 * and searches by keyword. It then filters by region and option and opens a details page, checking
 * its text and its phone, demand and homepage actions.
 */
package com.evrovex;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

public class OilAndRepairTest extends Screens {

    @Test
    public void oilGasAndChargingListSearchFilterDetailsAndDemand() {
        Activity list = fromDirectory(5, R.id.tv_youqichongdian, 10);
        pullBothWays(list);
        search(list, "充电", 2);

        Activity filter = openFilter(list);
        pickRegion(filter, R.id.tv_address, "营口市", "站前区");
        pickOption(filter, R.id.myGridView2, "加气");
        applyFilter(list, filter, "站前区顺风加气站");

        Activity details = openRow(list, 0, "LNG");
        // The collected page text is passed as the assertion message, so a failure prints
        // everything the details screen showed.
        String shown = shown(details);
        assertTrue(shown, shown.contains("辽宁省营口市站前区") && shown.contains("LNG") && shown.contains("营口顺达物流有限公司"));
        phoneDemandAndHomepage(details, "13904170001", 7, 7, 2);
    }

    @Test
    public void repairAndPartsListSearchFilterDetailsAndDemand() {
        Activity list = fromDirectory(5, R.id.tv_weixiuqipei, 10);
        pullBothWays(list);
        search(list, "汽配", 3);

        Activity filter = openFilter(list);
        pickRegion(filter, R.id.tv_address, "营口市", "鲅鱼圈区");
        pickOption(filter, R.id.myGridView2, "充电");
        applyFilter(list, filter, "鲅鱼圈区轮胎快修");

        Activity details = openRow(list, 0, "货车保养大修");
        String shown = shown(details);
        assertTrue(shown, shown.contains("辽宁省营口市鲅鱼圈区") && shown.contains("货车保养大修") && shown.contains("营口小王货运部"));
        phoneDemandAndHomepage(details, "13904170007", 8, 3, 7);
        // Back on the screen where the guest tapped it, the next tap shows the phone.
        page(details).findViewById(R.id.tv_contact_phone).performClick();
        // Reads the phone through page(details) on each poll rather than a saved view.
        waitFor("the phone after login", () -> "13904170007".equals(text(page(details), R.id.tv_contact_phone)));
    }
}
