/*
 * Lists the rented and wanted warehouses, then searches, filters and opens their details, checking
 * rows, counts, texts, photos and the phone, demand and homepage intents through the Screens
 * helpers.
 */
package com.evrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** J24 warehouses for rent and J25 warehouses wanted, opened from the directory's 仓配资源 tab. */
public class WarehouseTest extends Screens {

    @Test
    public void rentWarehousesListSearchFilterDetailsZoomPhoneAndDemand() {
        Activity list = fromDirectory(3, R.id.tv_chuzucangyuan, 10);
        assertEquals("11", count(list)); // the 营口 platform's warehouses
        // Only the pull-up is checked here; the 11th row is appended after the first page of 10.
        pullUp(list, 11);
        search(list, "冷库", 2);

        Activity filter = openFilter(list);
        pickRegion(filter, R.id.tv_address, "营口市", "站前区");
        type(filter, R.id.et_minimum, "1000"); // idle area
        // A region and a minimum idle area of 1000 leave two rows, in this order.
        applyFilter(list, filter, "站前区标准库整层出租", "站前区恒温库出租");

        // The filter is opened again and the region picked anew before the type option narrows to
        // one row.
        filter = openFilter(list);
        pickRegion(filter, R.id.tv_address, "营口市", "站前区");
        pickOption(filter, R.id.myGridView1, "恒温库");
        applyFilter(list, filter, "站前区恒温库出租");
        Activity details = openRow(list, 0, "恒温库");
        String shown = shown(details);
        assertTrue(shown, shown.contains("辽宁省营口市站前区") && shown.contains("恒温库") && shown.contains("3000平米")
                && shown.contains("1200平米") && shown.contains("保管,装卸") && shown.contains("2元/天/平米"));
        zoom(details, "warehouse_1", "warehouse_2");
        phoneDemandAndHomepage(details, "13904170001", 1, 1, 2);
    }

    @Test
    public void wantedWarehousesShowTheirOwnDetailsAndAFilterStartsAtPageOne() {
        // This list has 6 rows on its first page, fewer than a full page of 10.
        Activity list = fromDirectory(3, R.id.tv_qiuzucangyuan, 6);
        search(list, "站前区", 3);
        // The 3 rows found fit one page, so the pull-up asks for page 2 but the count stays 3.
        pullUp(list, 3); // asks for page 2

        Activity filter = openFilter(list);
        pickRegion(filter, R.id.tv_address, "营口市", "站前区");
        pickOption(filter, R.id.myGridView1, "标准库");
        // After that pull-up the filtered list still shows these two rows, as it does when loading
        // from page one.
        applyFilter(list, filter, "求租站前区小仓库", "求租站前区标准库");

        Activity details = openRow(list, 1, "求租站前区标准库");
        assertEquals("求租站前区标准库", text(page(details), R.id.tv_title));
        String shown = shown(details);
        assertTrue(shown, shown.contains("2000平米") && shown.contains("1元/天/平米") && shown.contains("平台"));
        // A different publisher (5) and phone than the rented warehouse, with source type 2 and
        // record id 2.
        phoneDemandAndHomepage(details, "13904170005", 2, 2, 5);
    }
}
