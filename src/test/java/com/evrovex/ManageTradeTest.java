/*
 * Covers a member managing their own trades from the Mine tab. For capacity it publishes an offer,
 * edits it, re-publishes an older offer to the top and deletes that one; for goods it re-publishes
 * and deletes. Each change is checked in the backend store, in the member's own list and in the
 * public list. The public list is pulled from the start to reload it. Row actions come from the
 * view that a long press returns, which holds the edit, put-away and delete buttons.
 */
package com.evrovex;

import static com.evrovex.Screens.count;
import static com.evrovex.Screens.longPress;
import static com.evrovex.Screens.open;
import static com.evrovex.Screens.pickAddress;
import static com.evrovex.Screens.pickNow;
import static com.evrovex.Screens.pickOption;
import static com.evrovex.Screens.row;
import static com.evrovex.Screens.rows;
import static com.evrovex.Screens.tap;
import static com.evrovex.Screens.text;
import static com.evrovex.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ManageTradeTest extends AppTest {

    /** Logged in as 营口顺达 (user 2), opens one of Mine's entries. */
    private Activity fromMine(int entry) {
        // Logging in comes before MainActivity is built. The looper is idled after switching to
        // Mine so pending work runs before the entry is clicked.
        logIn(2);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        return follow(main);
    }

    /**
     * Joins the string values of the named fields with single spaces, in the order given, for a
     * one-line comparison. A field the record lacks is appended as the word null.
     */
    static String fields(JSONObject record, String... names) {
        StringBuilder out = new StringBuilder();
        for (String name : names) {
            out.append(out.length() == 0 ? "" : " ").append(record.getString(name));
        }
        return out.toString();
    }

    @Test
    public void publishEditRepublishAndDeleteMyCapacity() {
        Activity mine = fromMine(R.id.tv_yljy);
        PullToRefreshListView list = mine.findViewById(R.id.listview);
        waitFor("my capacity", () -> rows(list) == 5);

        mine.findViewById(R.id.tv_submit).performClick();
        Activity publish = follow(mine);
        assertEquals("发布运力", text(publish, R.id.tv_title));
        publish.findViewById(R.id.tv_start_address).performClick();
        pickAddress(publish, "辽宁省", "营口市", "站前区");
        publish.findViewById(R.id.tv_end_address).performClick();
        pickAddress(publish, "北京市", "北京市", "东城区");
        pickNow(publish.findViewById(R.id.tv_send_time));
        type(publish, R.id.et_residual_capacity, "12");
        pickOption(publish, R.id.myGridView3, "厢式车");
        pickOption(publish, R.id.myGridView4, "4.2米");
        publish.findViewById(R.id.tv_submit).performClick();
        waitFor("the offer saved", publish::isFinishing);
        // The new offer is record 24. Contact, phone and company are stored even though the form
        // never had them typed in.
        JSONObject saved = backend.store.find("capacity_trades", "i_ct_identifier", 24);
        assertEquals("2 辽宁省营口市站前区 北京市北京市东城区 厢式车 4.2米 12 吨 王强 13904170001 营口顺达物流有限公司", fields(saved,
                "i_ui_identifier", "nvc_originating", "nvc_destination", "nvc_CarModel", "nvc_CarLong", "d_residual_capacity",
                "nvc_capacity_unit", "nvc_contact", "nvc_contact_phone", "nvc_Company"));

        pull(list, Mode.PULL_FROM_START);
        waitFor("my new offer on top", () -> rows(list) == 6 && row(list, 0).contains("辽宁省营口市站前区"));
        Activity cars = open(CarsSourceActivity.class);
        PullToRefreshListView all = cars.findViewById(R.id.listview);
        // The public count rises from 14 to 15, with the new offer on top.
        waitFor("the offer in the public list", () -> count(cars).equals("15") && row(all, 0).contains("辽宁省营口市站前区"));

        longPress(list, 0).findViewById(R.id.img_edit).performClick();
        Activity edit = follow(mine);
        assertEquals("编辑运力", text(edit, R.id.tv_title));
        waitFor("the offer loaded", () -> text(edit, R.id.et_residual_capacity).equals("12"));
        assertEquals("辽宁省营口市站前区", text(edit, R.id.tv_start_address));
        type(edit, R.id.et_residual_capacity, "20");
        edit.findViewById(R.id.tv_submit).performClick();
        waitFor("the offer edited", edit::isFinishing);
        // The same saved object now reads 20, so the edit changed the stored record rather than
        // adding one. The table stays at 24 rows.
        assertEquals("20 辽宁省营口市站前区 4.2米", fields(saved, "d_residual_capacity", "nvc_originating", "nvc_CarLong"));
        assertEquals(24, backend.store.rows("capacity_trades").size());

        // Row 5, the oldest of the six, is the offer that is re-published next and must move to
        // row 0.
        assertTrue(row(list, 5), row(list, 5).contains("辽宁省营口市盖州市") && row(list, 5).contains("3.1米"));
        longPress(list, 5).findViewById(R.id.img_putaway).performClick();
        waitFor("the re-published offer on top", () -> row(list, 0).contains("辽宁省营口市盖州市") && row(list, 0).contains("3.1米"));
        pull(all, Mode.PULL_FROM_START);
        waitFor("it on top of the public list", () -> row(all, 0).contains("辽宁省营口市盖州市") && row(all, 0).contains("3.1米"));

        longPress(list, 0).findViewById(R.id.img_delete).performClick();
        waitFor("the offer deleted", () -> rows(list) == 5);
        // Deleting only marks record 13, the re-published offer, with is_delete instead of
        // removing it.
        assertTrue(backend.store.find("capacity_trades", "i_ct_identifier", 13).getBooleanValue("is_delete"));
        pull(all, Mode.PULL_FROM_START);
        // The public count drops back from 15 to 14.
        waitFor("the public list without it", () -> count(cars).equals("14") && !row(all, 0).contains("3.1米"));
    }

    @Test
    public void myGoodsShowTheOwnersDetailsAndAreRepublishedAndDeleted() {
        Activity mine = fromMine(R.id.tv_hyjy);
        PullToRefreshListView list = mine.findViewById(R.id.listview);
        waitFor("my goods", () -> rows(list) == 5);
        assertTrue(row(list, 0), row(list, 0).startsWith("钢材 "));

        tap(list, 0);
        Activity details = follow(mine);
        waitFor("the details", () -> text(details, R.id.tv_name).equals("钢材"));
        // On the owner's own goods, the bottom bar of the details screen is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.ll_bottom).getVisibility());

        longPress(list, 4).findViewById(R.id.img_putaway).performClick();
        waitFor("the re-published goods on top", () -> row(list, 0).startsWith("塑料颗粒 "));
        Activity goods = open(GoodsSourceActivity.class);
        PullToRefreshListView all = goods.findViewById(R.id.listview);
        // The public first page shows 10 rows, with the re-published goods leading them.
        waitFor("it on top of the public list", () -> rows(all) == 10 && row(all, 0).startsWith("塑料颗粒 "));

        longPress(list, 0).findViewById(R.id.img_delete).performClick();
        waitFor("the goods deleted", () -> rows(list) == 4 && row(list, 0).startsWith("钢材 "));
        assertTrue(backend.store.find("supply_trades", "i_st_identifier", 13).getBooleanValue("is_delete"));
        pull(all, Mode.PULL_FROM_START);
        // Deleting the goods lowers the public count from 14 to 13.
        waitFor("the public list without it", () -> count(goods).equals("13") && !row(all, 0).startsWith("塑料颗粒 "));
    }
}
