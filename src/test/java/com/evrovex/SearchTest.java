/*
 * Drives SearchActivity as a user would: open() builds it with a type extra, searchFor() types a
 * keyword, taps search and follows the result screen it starts, and the tests check which list
 * activity opened, its rows and the history chips. chips() pauses and resumes the screen before
 * reading the FlowLayout, and choose() switches the spinner and idles the main looper so the
 * selection takes effect. The screen controller and activity fields are set only by open(), so
 * each test calls it before any other helper.
 */
package com.evrovex;

import static com.evrovex.Screens.openFilter;
import static com.evrovex.Screens.row;
import static com.evrovex.Screens.rows;
import static com.evrovex.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.evrovex.widget.FlowLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SearchTest extends AppTest {
    private ActivityController<SearchActivity> screen;
    private SearchActivity search;

    /** Opened as Home's search bar opens it, with the home tab's type. */
    private void open(int type) {
        // open(1) leads to goods results, and spinner position 0 brings back the goods history
        // (choose(0) shows 钢材 again), so this extra and the spinner position are numbered
        // differently.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("type", type);
        screen = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        search = screen.get();
        // Runs what setup posted to the main looper, so the screen is settled before the first
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types and searches; returns the result screen, opened. */
    private Activity searchFor(String keyword) {
        type(search, R.id.et_search_content, keyword);
        search.findViewById(R.id.img_search).performClick();
        return follow(search);
    }

    /** The history chips shown on coming back from a result screen; null when the history is hidden. */
    private String chips() {
        // A pause and resume stands in for coming back from the result screen, the moment the
        // chips are expected to be up to date.
        screen.pause().resume();
        FlowLayout flow = search.findViewById(R.id.flowLayout);
        if (flow.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Chips are joined in layout order, newest first, e.g. "大米,钢材" after searching 钢材 and then
        // 大米.
        return String.join(",", texts(flow));
    }

    private void choose(int category) {
        ((Spinner) search.findViewById(R.id.spinner)).setSelection(category);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchGoodsByNameKeepsAHistoryWhoseChipsSearchAgain() {
        open(1);
        // A fresh session has no history, so the flow is hidden and chips() gives null.
        assertEquals(null, chips());
        Activity goods = searchFor("钢材");
        assertTrue(goods instanceof GoodsSourceActivity);
        assertEquals(View.GONE, goods.findViewById(R.id.tv_shaixuan).getVisibility());
        PullToRefreshListView list = goods.findViewById(R.id.listview);
        // row() joins a row's texts with spaces, so "钢材 " as prefix means the goods name is the
        // row's first text.
        waitFor("the goods named 钢材", () -> rows(list) == 1 && row(list, 0).startsWith("钢材 "));
        assertEquals("钢材", chips());

        searchFor("大米");
        assertEquals("大米,钢材", chips());
        FlowLayout flow = search.findViewById(R.id.flowLayout);
        // Child 1 of "大米,钢材" is the 钢材 chip.
        flow.getChildAt(1).performClick();
        Intent again = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsSourceActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("钢材", again.getStringExtra("key"));
        assertEquals("Search", again.getStringExtra("source"));
        // Searching 钢材 again moves it to the front instead of adding a duplicate.
        assertEquals("钢材,大米", chips());

        // Deleting empties the history, which hides the flow again.
        search.findViewById(R.id.tv_delete_search).performClick();
        assertEquals(null, chips());
    }

    @Test
    public void eachCategoryKeepsItsOwnHistoryAndOpensItsOwnResults() {
        open(1);
        searchFor("钢材");
        choose(1);
        // The cars category starts with no history although 钢材 was searched as goods.
        assertEquals(null, chips());
        Activity cars = searchFor("盖州");
        assertTrue(cars instanceof CarsSourceActivity);
        PullToRefreshListView list = cars.findViewById(R.id.listview);
        waitFor("the capacity from 盖州", () -> rows(list) == 5);
        assertEquals("盖州", chips());

        choose(2);
        Activity companies = searchFor("顺达");
        assertTrue(companies instanceof WuLiuMingLuActivity);
        assertEquals("顺达", companies.getIntent().getStringExtra("key"));
        PullToRefreshListView found = companies.findViewById(R.id.listview);
        waitFor("the companies named 顺达", () -> rows(found) == 1);
        assertTrue(row(found, 0), row(found, 0).contains("营口顺达物流有限公司"));
        // no directory entry chose a list of business types, so its filter offers 全部 alone
        Activity filter = openFilter(companies);
        assertEquals(1, ((AdapterView<?>) filter.findViewById(R.id.myGridView1)).getAdapter().getCount());

        choose(0);
        assertEquals("钢材", chips());
        // Deleting while goods is chosen clears only goods: the cars history still shows 盖州
        // afterwards.
        search.findViewById(R.id.tv_delete_search).performClick();
        choose(1);
        assertEquals("盖州", chips());
    }
}
