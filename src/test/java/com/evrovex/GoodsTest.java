/*
 * Exercises the public goods list. The list is reached from the home shortcut, paged from 10 to 14
 * rows and searched by name. It also covers the details screen, whose phone is hidden from guests,
 * the publisher's homepage, and the filter screen narrowing by origin, car length, minimum weight
 * and send date. Waits poll the screen until the backend's answers land. The date case derives its
 * expected count from the backend store, because that count depends on the day the test runs.
 */
package com.evrovex;

import static com.evrovex.Screens.count;
import static com.evrovex.Screens.open;
import static com.evrovex.Screens.openFilter;
import static com.evrovex.Screens.pickNow;
import static com.evrovex.Screens.pickOption;
import static com.evrovex.Screens.pickRegion;
import static com.evrovex.Screens.row;
import static com.evrovex.Screens.rows;
import static com.evrovex.Screens.started;
import static com.evrovex.Screens.tap;
import static com.evrovex.Screens.text;
import static com.evrovex.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GoodsTest extends AppTest {

    @Test
    public void findGoodsByNameThenDetailsPhoneAndThePublishersHomepage() {
        locateDevice(40.67, 122.23);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_hy).performClick();
        Activity goods = follow(main);
        PullToRefreshListView list = goods.findViewById(R.id.listview);
        // The first page holds 10 of the 14 counted goods; the pull from the end loads the
        // remaining 4.
        waitFor("the first page", () -> rows(list) == 10);
        assertEquals("14", count(goods));
        pull(list, Mode.PULL_FROM_END);
        waitFor("the second page", () -> rows(list) == 14);

        type(goods, R.id.et_search_content, "钢材");
        goods.findViewById(R.id.img_search).performClick();
        waitFor("the goods named 钢材", () -> rows(list) == 1);
        assertTrue(row(list, 0), row(list, 0).startsWith("钢材 电议 起： 辽宁省营口市鲅鱼圈区滨海路10号"));

        tap(list, 0);
        // The intent is only peeked, so follow can still open it. The kept copy later rebuilds the
        // same details screen for a logged-in user.
        Intent opened = shadowOf(goods).peekNextStartedActivity();
        Activity details = follow(goods);
        waitFor("the details", () -> text(details, R.id.tv_name).equals("钢材"));
        assertEquals("8方 电议 2026-12-01 08:00:00", text(details, R.id.tv_weight_volume) + " " + text(details, R.id.tv_price)
                + " " + text(details, R.id.tv_send_time));
        // A guest sees 查看 instead of the number, and tapping it starts the login chooser rather
        // than a call.
        assertEquals("查看", text(details, R.id.tv_contact_phone));
        details.findViewById(R.id.tv_contact_phone).performClick();
        assertEquals(SelectLoginActivity.class.getName(), started(details));

        details.findViewById(R.id.tv_go_homepage).performClick();
        Activity homepage = follow(details);
        assertEquals("营口顺达物流有限公司", text(homepage, R.id.tv_company_name));
        waitFor("the introduction", () -> text(homepage, R.id.tv_introduction).startsWith("营口顺达物流有限公司成立于2008年"));

        // After logging in as user 3, a fresh details screen built from the same intent must show
        // the real phone number.
        logIn(3);
        Activity again = Robolectric.buildActivity(DetailsActivity.class, opened).setup().get();
        waitFor("the phone", () -> text(again, R.id.tv_contact_phone).equals("13904170001"));
    }

    @Test
    public void theFilterNarrowsTheListFromItsFirstPage() {
        Activity goods = open(GoodsSourceActivity.class);
        PullToRefreshListView list = goods.findViewById(R.id.listview);
        waitFor("the first page", () -> rows(list) == 10);
        pull(list, Mode.PULL_FROM_END);
        waitFor("the second page", () -> rows(list) == 14);

        Activity filter = openFilter(goods);
        pickRegion(filter, R.id.tv_start_address, "营口市", "老边区");
        pickOption(filter, R.id.myGridView5, "3.1米");
        type(filter, R.id.et_minimum, "15");
        filter.findViewById(R.id.tv_affirm).performClick();
        // the grids left alone stay on 全部 and send 0
        assertEquals(0, shadowOf(filter).getResultIntent().getIntExtra("i_gc_identifier", -1));
        returnResult(goods, filter);
        // The three conditions combine, so only goods matching origin, car length and at least 15
        // t remain, which is one row here.
        waitFor("the goods from 老边区 on 3.1 m cars, 15 t or more", () -> rows(list) == 1);
        assertTrue(row(list, 0), row(list, 0).startsWith("塑料颗粒 120元/吨 起： 辽宁省营口市老边区"));
        assertEquals("1", count(goods));

        Activity byDate = openFilter(goods);
        pickNow(byDate.findViewById(R.id.tv_start_time));
        byDate.findViewById(R.id.tv_affirm).performClick();
        returnResult(goods, byDate);
        // The date is formatted as yyyy-MM-dd, so comparing strings orders by date. A send time on
        // today's date, with its clock part appended, compares greater than the bare date and is
        // counted.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        long fromToday = backend.store.rows("supply_trades").stream()
                .filter(t -> t.getString("resourcePlatform").equals("0417") && t.getString("nvc_send_time").compareTo(today) >= 0).count();
        // the newest goods (服装) is the last one left
        waitFor("the goods sent from today on", () -> rows(list) == Math.min(10, fromToday) && (fromToday != 1 || row(list, 0).startsWith("服装 ")));
    }
}
