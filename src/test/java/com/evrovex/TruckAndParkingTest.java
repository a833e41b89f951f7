/*
 * Walks the truck dealer and parking entries of the directory's tab 5 through paging, search,
 * filter and details with the Screens helpers, checking each screen's rows and texts and the photo
 * viewer.
 */
package com.evrovex;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

public class TruckAndParkingTest extends Screens {

    @Test
    public void truckDealerListFilterWithPriceDetailsWithPhotos() {
        Activity list = fromDirectory(5, R.id.tv_huocheqimao, 10);
        pullBothWays(list);
        search(list, "冷藏", 2);

        Activity filter = openFilter(list);
        pickRegion(filter, R.id.tv_address, "营口市", "站前区");
        pickOption(filter, R.id.myGridView1, "半挂车");
        // With the minimum at 200000 the filtered list keeps one dealer, whose details show
        // 360000元.
        type(filter, R.id.et_minimum, "200000");
        applyFilter(list, filter, "站前区解放燃油半挂车特价");

        Activity details = openRow(list, 0, "360000元");
        String shown = shown(details);
        assertTrue(shown, shown.contains("360000元") && shown.contains("解放") && shown.contains("重卡"));
        zoom(details, "van_1", "van_2");
        // Source type 11, record id 1 and publisher 2 go into the demand and homepage intents; the
        // parking test passes 12 for the same id and publisher.
        phoneDemandAndHomepage(details, "13904170001", 11, 1, 2);
    }

    @Test
    public void parkingListSearchFilterDetailsWithPhotos() {
        Activity list = fromDirectory(5, R.id.tv_tingchefuwu, 10);
        pullBothWays(list);
        search(list, "港口", 3);

        Activity filter = openFilter(list);
        pickRegion(filter, R.id.tv_address, "营口市", "站前区");
        pickOption(filter, R.id.myGridView1, "信息服务");
        applyFilter(list, filter, "站前区货车停车场");

        Activity details = openRow(list, 0, "80个");
        String shown = shown(details);
        assertTrue(shown, shown.contains("80个") && shown.contains("5元/小时") && shown.contains("疏港高速出口1号"));
        zoom(details, "parking_1");
        phoneDemandAndHomepage(details, "13904170001", 12, 1, 2);
    }
}
