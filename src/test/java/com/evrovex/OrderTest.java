/*
 * Tests contract orders from the carrier's side and from the shipper's side. It covers the two-tab
 * order list with paging, keyword search and a search-field selector, and the order details. It
 * also covers an order's plans, waybills and dispatched vehicles, and a map with a vehicle's live
 * position and its track over a time range. The static helpers list, choose and search drive the
 * list pages. contractOrders logs in and builds the order screen class for that user, so each
 * test's user id decides which class is under test.
 */
package com.evrovex;

import static com.evrovex.Screens.count;
import static com.evrovex.Screens.listView;
import static com.evrovex.Screens.rowView;
import static com.evrovex.Screens.rows;
import static com.evrovex.Screens.tap;
import static com.evrovex.Screens.text;
import static com.evrovex.Screens.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolylineOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

public class OrderTest extends AppTest {

    /** The list of a ViewPager tab (ManageHeTongActivity). */
    static PullToRefreshListView list(Activity screen, int tab) {
        // The pager's fragments are tagged android:switcher:<pager id>:<position>, so tab 0 and
        // tab 1 are found by that tag. A tab whose fragment has not been created yet gives null
        // here and fails on getView.
        View root = ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView();
        return root.findViewById(R.id.listview);
    }

    /** Picks an entry of the SelectDialog that the view opens. */
    static void choose(View opener, int item) {
        opener.performClick();
        // The list is taken from the latest dialog, so the opener must be clicked first.
        // performItemClick passes the index as both the position and the id.
        ListView items = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        items.performItemClick(null, item, item);
    }

    static void search(PullToRefreshListView list, String keyword) {
        // The search box and button sit in the list's parent view, so the search applies to the
        // page that holds the given list.
        View page = (View) list.getParent();
        ((TextView) page.findViewById(R.id.et_SearchContent)).setText(keyword);
        page.findViewById(R.id.img_Search).performClick();
    }

    private Activity contractOrders(int userId) {
        logIn(userId);
        // User 2 gets the ManageHeTongActivity2 subclass; any other id gets ManageHeTongActivity.
        Class<? extends ManageHeTongActivity> screen = userId == 2 ? ManageHeTongActivity2.class : ManageHeTongActivity.class;
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void carrierListsSearchesAndPagesContractOrdersFromMine() {
        logIn(5);
        locateDevice(40.67, 122.23);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_htdd).performClick();
        Activity orders = follow(main);
        // For carrier user 5, the Mine entry opens the base class, not the subclass.
        assertEquals(ManageHeTongActivity.class, orders.getClass());

        PullToRefreshListView going = list(orders, 0), done = list(orders, 1);
        // The going tab first shows 10 rows and the done tab 2, while the count reads 12.
        waitRows(going, 10);
        waitRows(done, 2);
        assertEquals("12", count(orders));
        assertEquals("营口顺达物流有限公司", text(rowView(going, 0), R.id.tv_CompanyName));
        // Pulling from the end loads the remaining two going orders, 10 + 2 = 12.
        pull(going, Mode.PULL_FROM_END);
        waitRows(going, 12);

        search(going, "DD202612005");
        waitRows(going, 1);
        assertEquals("DD202612005", text(rowView(going, 0), R.id.tv_OrderNumber));

        View page = (View) going.getParent();
        // Item 1 switches the search field; for this carrier it reads 发货方 (shipper), which is
        // confirmed before searching by company name.
        choose(page.findViewById(R.id.tv_Select), 1);
        assertEquals("发货方", text(page, R.id.tv_Select));
        search(going, "北方");
        waitRows(going, 2);
        assertEquals("沈阳北方货运有限公司", text(rowView(going, 1), R.id.tv_CompanyName));
        // tv_count follows the filtered result, 2 here.
        assertEquals("2", text(page, R.id.tv_count));
    }

    @Test
    public void orderDetailsShowBothPartiesAndTheFreightOfEachSpecification() {
        Activity orders = contractOrders(5);
        PullToRefreshListView going = list(orders, 0);
        waitRows(going, 10);
        tap(going, 3); // order 4, 水泥 in two bag sizes
        Activity details = follow(orders);
        assertEquals("订单号：DD202612004", text(details, R.id.tv_title));
        // Details load after the title is set, so the wait is on the company name being filled
        // before the other fields are read.
        waitFor("the order", () -> text(details, R.id.tv_CompanyName).length() > 0);
        View page = details.getWindow().getDecorView();
        assertEquals("沈阳北方货运有限公司", text(page, R.id.tv_CompanyName));
        assertEquals("营口运达运输有限公司", text(page, R.id.tv_CompanyName3));
        assertEquals("13904170005", text(page, R.id.tv_TEL3));
        assertEquals("180吨", text(page, R.id.tv_GoodsWeight_volume));
        assertEquals(2, ((android.widget.GridView) page.findViewById(R.id.gridViewMain)).getAdapter().getCount());
    }

    @Test
    public void shipperOpensAnOrdersPlansTheirWaybillsAndDispatchedVehicles() {
        Activity orders = contractOrders(2);
        PullToRefreshListView going = list(orders, 0);
        // Shipper user 2 sees 8 going orders, against 10 for carrier user 5.
        waitRows(going, 8);
        search(going, "DD202612005");
        waitRows(going, 1);
        View order = rowView(going, 0);
        // For the shipper, the row's waybill button opens the plans screen rather than waybills.
        assertEquals("查看运输计划", text(order, R.id.tv_Waybill));
        order.findViewById(R.id.tv_Waybill).performClick();

        Activity plans = follow(orders);
        PullToRefreshListView planList = listView(plans);
        waitRows(planList, 2);
        // The three fields are joined into one string, so a mismatch shows all of them together.
        assertEquals("JH202612001 执行中 210吨", text(rowView(planList, 0), R.id.tv_Transport_plan_number) + " "
                + text(rowView(planList, 0), R.id.tv_Transport_plan_state) + " " + text(rowView(planList, 0), R.id.tv_Plan_remain_quantity));
        assertEquals(View.GONE, rowView(planList, 1).findViewById(R.id.tv_CheckSend).getVisibility()); // plan 3 is finished

        rowView(planList, 0).findViewById(R.id.tv_CheckWaybill).performClick();
        Activity waybills = follow(plans);
        assertEquals("运单", text(waybills, R.id.tv_title));
        PullToRefreshListView waybillList = listView(waybills);
        waitRows(waybillList, 3);
        search(waybillList, "辽A67890");
        waitRows(waybillList, 1);
        assertEquals("周师傅", text(rowView(waybillList, 0), R.id.tv_Driver));

        // Back on the plans list, the same row's dispatch button opens the vehicles; follow is
        // given plans again because the click is made there.
        rowView(planList, 0).findViewById(R.id.tv_CheckSend).performClick();
        Activity cars = follow(plans);
        PullToRefreshListView carList = listView(cars);
        waitRows(carList, 2);
        View car = rowView(carList, 0);
        assertEquals("辽H12345 陈师傅 13904171001 210802198503151234", text(car, R.id.tv_CarNumber) + " " + text(car, R.id.tv_Driver)
                + " " + text(car, R.id.tv_TEL) + " " + text(car, R.id.tv_ID_card));
    }

    @Test
    public void carrierFollowsAVehicleOfAnOrderAndItsTrackInATimeRange() {
        Activity orders = contractOrders(5);
        PullToRefreshListView going = list(orders, 0);
        waitRows(going, 10);
        search(going, "DD202612005");
        waitRows(going, 1);
        // For the carrier, the same button opens the waybills directly, without the plans screen.
        rowView(going, 0).findViewById(R.id.tv_Waybill).performClick();
        Activity waybills = follow(orders);
        PullToRefreshListView waybillList = listView(waybills);
        waitRows(waybillList, 4); // plans 1 and 3
        assertEquals("辽H12345", text(rowView(waybillList, 0), R.id.tv_CarNumber));
        rowView(waybillList, 0).findViewById(R.id.tv_Location).performClick();

        Activity map = follow(waybills);
        View page = map.getWindow().getDecorView();
        waitFor("the vehicle", () -> text(page, R.id.tv_Name).equals("陈师傅"));
        assertEquals("YD20261208002", text(page, R.id.tv_Waybill_number));
        // The same overlay list is polled by both waits below.
        List<?> overlays = ((MapView) page.findViewById(R.id.bmapView)).getMap().getOverlays();
        // Advances the main looper clock by one second, so tasks posted with a delay of up to a
        // second can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the live position", () -> overlays.size() == 1);
        // The single overlay is a marker at the vehicle's reported longitude.
        assertEquals(123.371, ((MarkerOptions) overlays.get(0)).getPosition().longitude, 1e-9);

        ((TextView) page.findViewById(R.id.tv_StartTime)).setText("2026-12-15 10:00");
        ((TextView) page.findViewById(R.id.tv_EndTime)).setText("2026-12-15 13:00");
        // Searching the time range replaces the marker, so exactly one overlay remains and it is a
        // polyline.
        page.findViewById(R.id.img_Search).performClick();
        waitFor("the track", () -> overlays.size() == 1 && overlays.get(0) instanceof PolylineOptions);
        List<com.baidu.mapapi.model.LatLng> track = ((PolylineOptions) overlays.get(0)).getPoints();
        // The track in this three-hour range has four points; the first and last latitudes are
        // checked.
        assertEquals(4, track.size());
        assertEquals(40.905, track.get(0).latitude, 1e-9);
        assertEquals(41.285, track.get(3).latitude, 1e-9);
    }

    @Test
    public void shipperSearchesOrdersByCarrier() {
        Activity orders = contractOrders(2);
        PullToRefreshListView going = list(orders, 0);
        waitRows(going, 8);
        View page = (View) going.getParent();
        // For the shipper, item 1 reads 承运方 (carrier), while for the carrier user it read 发货方
        // (shipper).
        choose(page.findViewById(R.id.tv_Select), 1);
        assertEquals("承运方", text(page, R.id.tv_Select));
        search(going, "捷速");
        // A keyword that matches no carrier must both empty the list and set the count to 0; the
        // two are awaited together.
        waitFor("no order", () -> rows(going) == 0 && text(page, R.id.tv_count).equals("0"));
        search(going, "运达");
        // Searching this carrier returns all 8 of the shipper's going orders.
        waitRows(going, 8);
        assertTrue(text(rowView(going, 0), R.id.tv_CompanyName).contains("运达"));
    }
}
