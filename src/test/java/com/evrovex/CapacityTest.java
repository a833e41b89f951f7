package com.evrovex;

import static com.evrovex.Screens.count;
import static com.evrovex.Screens.open;
import static com.evrovex.Screens.openFilter;
import static com.evrovex.Screens.pickAddress;
import static com.evrovex.Screens.pickOption;
import static com.evrovex.Screens.row;
import static com.evrovex.Screens.rows;
import static com.evrovex.Screens.started;
import static com.evrovex.Screens.tap;
import static com.evrovex.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

public class CapacityTest extends AppTest {

    @Test
    public void browseCapacityThenDetailsPhoneAndThePublishersHomepage() {
        Activity cars = open(CarsSourceActivity.class);
        PullToRefreshListView list = cars.findViewById(R.id.listview);
        // The first page holds ten rows while the count shows all fourteen.
        waitFor("the first page", () -> rows(list) == 10);
        assertEquals("14", count(cars));
        assertTrue(row(list, 0), row(list, 0).contains("辽宁省营口市盖州市辽河路"));

        tap(list, 0);
        Activity details = follow(cars);
        waitFor("the details", () -> text(details, R.id.tv_originating_address).equals("辽宁省营口市盖州市辽河路"));
        // The fields are joined into one string, so a mismatch shows all of them at once.
        assertEquals("北京市北京市东城区胜利街 自卸车 5.0米 8吨 260元/吨", text(details, R.id.tv_destination_address) + " "
                + text(details, R.id.tv_car_type) + " " + text(details, R.id.tv_car_length) + " "
                + text(details, R.id.tv_residual_capacity) + " " + text(details, R.id.tv_price));
        assertEquals("查看", text(details, R.id.tv_contact_phone));
        details.findViewById(R.id.tv_contact_phone).performClick();
        // Logged out, the phone field reads 查看 and tapping it leads to login rather than showing
        // the number.
        assertEquals(SelectLoginActivity.class.getName(), started(details));
        details.findViewById(R.id.tv_go_homepage).performClick();
        // The homepage link carries the publisher's CompanyId, 2, as an extra.
        assertEquals(2, shadowOf(details).getNextStartedActivity().getIntExtra("CompanyId", 0));
    }

    @Test
    public void filterByOriginAndCarLengthAfterPagingDown() {
        Activity cars = open(CarsSourceActivity.class);
        PullToRefreshListView list = cars.findViewById(R.id.listview);
        waitFor("the first page", () -> rows(list) == 10);
        // pull calls the refresh listener directly; the second page brings the four remaining
        // rows, 10 + 4 = 14.
        pull(list, Mode.PULL_FROM_END);
        waitFor("the second page", () -> rows(list) == 14);

        Activity filter = openFilter(cars);
        filter.findViewById(R.id.tv_start_address).performClick();
        pickAddress(filter, "辽宁省", "营口市", "盖州市");
        pickOption(filter, R.id.myGridView5, "5.0米");
        filter.findViewById(R.id.tv_affirm).performClick();
        // Without this hand-off the list activity never receives the filter's choices.
        returnResult(cars, filter);
        // Three of the fourteen cars match both the origin and the length.
        waitFor("the 5.0 m cars from 盖州市", () -> rows(list) == 3);
        assertEquals("3", count(cars));
        for (int i = 0; i < 3; i++) {
            assertTrue(row(list, i), row(list, i).contains("辽宁省营口市盖州市") && row(list, i).contains("5.0米"));
        }
    }
}
