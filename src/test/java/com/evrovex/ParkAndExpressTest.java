/*
 * Tests the parks listing and the express listing opened from the directory, using the Screens
 * helpers. Each test checks the first page and its count, a keyword search, a region and option
 * filter, and the details page. The details page is checked for its text and for its phone, demand
 * and homepage actions. The parks test also loads a further page and zooms two photos.
 */
package com.evrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** J26 parks (仓配资源 tab) and J27 express (快递快运 tab), opened from the directory. */
public class ParkAndExpressTest extends Screens {

    @Test
    public void parksFilterFromPageOneAndShowTheWarehouseAreaAndZoomablePhotos() {
        Activity list = fromDirectory(3, R.id.tv_yuanquziyuan, 5);
        assertEquals("5", count(list));
        // The row text doubles as the assertion message, so a failure prints the row.
        assertTrue(row(listView(list), 0), row(listView(list), 0).contains("查看"));
        search(list, "站前", 2);
        pullUp(list, 2); // asks for page 2

        Activity filter = openFilter(list);
        pickRegion(filter, R.id.tv_address, "营口市", "站前区");
        pickOption(filter, R.id.myGridView1, "货运型");
        // Filtering follows the search and the load of page 2; the class name's claim that
        // filtering starts from page one is what applyFilter is checked against.
        applyFilter(list, filter, "营口站前物流园");

        Activity details = openRow(list, 0, "320亩");
        // The warehouse area is read from its own field, because the collected page text holds
        // other areas of the same unit.
        assertEquals("30000平米", text(page(details), R.id.tv_cangkumianji));
        String shown = shown(details);
        assertTrue(shown, shown.contains("320亩") && shown.contains("60000平米") && shown.contains("20000平米")
                && shown.contains("80家") && shown.contains("52家") && shown.contains("政府"));
        // One park photo and one warehouse photo are zoomed.
        zoom(details, "park_1", "warehouse_2");
        phoneDemandAndHomepage(details, "13904170001", 3, 1, 2);
    }

    @Test
    public void expressListSearchFilterDetailsPhoneAndDemand() {
        Activity list = fromDirectory(4, R.id.tv_kuaidiziyuan, 5);
        assertEquals("5", count(list));
        // A single express row matches this keyword.
        search(list, "韵达", 1);

        Activity filter = openFilter(list);
        pickRegion(filter, R.id.tv_address, "营口市", "站前区");
        pickOption(filter, R.id.myGridView1, "顺丰");
        applyFilter(list, filter, "站前区顺丰网点");

        Activity details = openRow(list, 0, "站前区全境");
        String shown = shown(details);
        assertTrue(shown, shown.contains("顺丰") && shown.contains("站前区全境") && shown.contains("辽宁省营口市站前区"));
        phoneDemandAndHomepage(details, "13904170001", 4, 1, 2);
    }
}
