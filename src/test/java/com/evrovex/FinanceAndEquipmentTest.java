/*
 * Drives two directory resource screens, finance and equipment, end to end. Each test opens the
 * list from the directory, pulls it both ways, searches by keyword and narrows the list through
 * the filter screen. It then opens the first row, checks the details text, and finishes with the
 * shared phone, demand and homepage checks. Every step works on the Activity that the previous
 * helper returned, so the steps must run in the order written.
 */
package com.evrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

public class FinanceAndEquipmentTest extends Screens {

    @Test
    public void financeListSearchFilterDetailsAndDemand() {
        Activity list = fromDirectory(5, R.id.tv_jinrongziyuan, 10);
        pullBothWays(list);
        search(list, "融资", 2);

        Activity filter = openFilter(list);
        pickRegion(filter, R.id.tv_address, "营口市", "西市区");
        pickOption(filter, R.id.myGridView2, "仓单质押");
        applyFilter(list, filter, "西市区仓储仓单质押服务");

        Activity details = openRow(list, 0, "仓单质押");
        String shown = shown(details);
        // The assertion message is the whole shown text, so a failure prints what the details
        // screen actually displayed.
        assertTrue(shown, shown.contains("辽宁省营口市西市区") && shown.contains("仓单质押") && shown.contains("营口运达运输有限公司"));
        phoneDemandAndHomepage(details, "13904170005", 9, 8, 5);
    }

    /** The type picker's second wheel starts over when the first wheel reloads it (index2 was kept: slip 5). */
    @Test
    public void equipmentListFilterByBothTypeWheelsDetailsWithPhotos() {
        Activity list = fromDirectory(5, R.id.tv_shebeiziyuan, 10);
        pullBothWays(list);
        search(list, "叉车", 2);

        Activity filter = openFilter(list);
        pickRegion(filter, R.id.tv_address, "营口市", "盖州市");
        filter.findViewById(R.id.tv_shebei_type).performClick();
        Activity types = follow(filter);
        turn(types.findViewById(R.id.wheelView2), "装载机");
        turn(types.findViewById(R.id.wheelView1), "运输设备", types.findViewById(R.id.wheelView2));
        assertEquals(0, indexOn(types.findViewById(R.id.wheelView2), "牵引车"));
        types.findViewById(R.id.tv_finish).performClick();
        // The type picker's result has to be handed back to the filter screen before the filter's
        // type field can be read.
        returnResult(filter, types);
        // The filter field joins both wheel values with no separator, while the details screen
        // shows the same pair joined by a hyphen.
        assertEquals("运输设备牵引车", text(filter, R.id.tv_shebei_type));
        applyFilter(list, filter, "盖州市牵引车出租");

        Activity details = openRow(list, 0, "运输设备-牵引车");
        String shown = shown(details);
        assertTrue(shown, shown.contains("运输设备-牵引车") && shown.contains("500元/天") && shown.contains("辽宁省营口市盖州市"));
        zoom(details, "equipment_1");
        phoneDemandAndHomepage(details, "13904170005", 10, 5, 5);
    }
}
