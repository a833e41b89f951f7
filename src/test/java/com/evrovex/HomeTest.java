/*
 * Checks the home screen for a device placed in Shenyang. It covers the city label, the three tabs
 * of goods, capacity and contract trades for that city's platform, and the shortcuts that open the
 * directory at a given tab. It also checks the more link, which follows the selected tab, and
 * picking another city, which reloads the lists. startInShenyang waits until the home list has
 * rows, so later steps never read an empty adapter.
 */
package com.evrovex;

import static com.evrovex.Screens.started;
import static com.evrovex.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {

    private Activity startInShenyang() {
        locateDevice(41.80, 123.43);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.myListView);
        waitFor("the home goods", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return main;
    }

    /**
     * Renders the row afresh through the adapter with no recycled view and joins its texts with
     * spaces. Assertions can then match a substring spanning several fields.
     */
    private static String row(ListView list, int position) {
        return String.join(" ", texts(list.getAdapter().getView(position, null, list)));
    }

    @Test
    public void homeListsTheLocatedCitysTradesInThreeTabs() {
        Activity main = startInShenyang();
        ListView list = main.findViewById(R.id.myListView);
        assertEquals("沈阳", text(main, R.id.tv_tity));
        assertEquals(5, list.getAdapter().getCount()); // the goods of platform 024
        assertTrue(row(list, 0), row(list, 0).contains("辽宁省沈阳市"));

        main.findViewById(R.id.rd_yunli).performClick();
        waitFor("the capacity", () -> list.getAdapter().getCount() == 5 && row(list, 0).contains("吨"));
        assertTrue(row(list, 0), row(list, 0).contains("起： 辽宁省沈阳市"));

        main.findViewById(R.id.rd_hetong).performClick();
        waitFor("the contract trades", () -> list.getAdapter().getCount() == 3);
        assertTrue(row(list, 0), row(list, 0).contains("辽宁省沈阳市"));
    }

    @Test
    public void shortcutsAndMoreOpenTheirScreens() {
        Activity main = startInShenyang();
        // Each pair is a shortcut view and the index extra the directory screen must receive;
        // tv_cp and tv_all both open index 3.
        int[][] shortcuts = {{R.id.tv_cp, 3}, {R.id.tv_ky, 4}, {R.id.tv_pt, 5}, {R.id.tv_ml, 6}, {R.id.tv_sj, 7},
                {R.id.tv_hye, 8}, {R.id.tv_zp, 9}, {R.id.tv_all, 3}};
        for (int[] shortcut : shortcuts) {
            main.findViewById(shortcut[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass reads the
            // intent its own click started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(IneedallActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(shortcut[1], intent.getIntExtra("index", 0));
        }
        main.findViewById(R.id.tv_hy).performClick();
        assertEquals(GoodsSourceActivity.class.getName(), started(main));
        main.findViewById(R.id.tv_yl).performClick();
        assertEquals(CarsSourceActivity.class.getName(), started(main));
        main.findViewById(R.id.tv_more).performClick();
        assertEquals(GoodsSourceActivity.class.getName(), started(main));
        // Once the contract tab is selected, the same more link opens HeTongJiaoYiActivity instead
        // of the goods list.
        main.findViewById(R.id.rd_hetong).performClick();
        main.findViewById(R.id.tv_more).performClick();
        assertEquals(HeTongJiaoYiActivity.class.getName(), started(main));
    }

    @Test
    public void pickingAnotherCityReloadsTheHomeListsForItsPlatform() {
        Activity main = startInShenyang();
        main.findViewById(R.id.tv_tity).performClick();
        Activity cities = follow(main);
        GridView grid = cities.findViewById(R.id.gridView);
        shadowOf(grid).performItemClick(0); // 鞍山, platform 0412
        // Tapping a city finishes the picker at once, and its result is then delivered to main by
        // hand.
        assertTrue(cities.isFinishing());
        returnResult(main, cities);

        ListView list = main.findViewById(R.id.myListView);
        waitFor("鞍山's goods", () -> list.getAdapter().getCount() == 4 && row(list, 0).contains("辽宁省鞍山市"));
        assertEquals("鞍山", text(main, R.id.tv_tity));
    }
}
