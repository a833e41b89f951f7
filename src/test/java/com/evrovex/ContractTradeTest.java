/*
 * Checks the contract-trade tab of MainActivity's home list and the full HeTongJiaoYiActivity
 * list. It covers who may open a trade, whether a trade opens as a native details screen or as a
 * web page, and the keyword search. A tab switch counts as loaded only when the list gets a new
 * adapter instance, so reload must capture the old adapter before clicking the tab.
 */
package com.evrovex;

import static com.evrovex.Screens.open;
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
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evrovex.base.BaseConstants;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

public class ContractTradeTest extends AppTest {

    /**
     * The home goods must load before the tab switch; otherwise reload could mistake their
     * late-arriving adapter for the contract tab's list.
     */
    private Activity homeOnContractTrades() {
        locateDevice(40.67, 122.23);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.myListView);
        waitFor("the home goods", () -> list.getAdapter() != null);
        reload(main, R.id.rd_hetong);
        return main;
    }

    /** Switches the home tab and waits until its list is loaded anew. */
    private static void reload(Activity main, int tab) {
        ListView list = main.findViewById(R.id.myListView);
        ListAdapter before = list.getAdapter();
        main.findViewById(tab).performClick();
        // Any new adapter object ends the wait; a tab that refilled the existing adapter would
        // never satisfy it.
        waitFor("the list of the tab", () -> list.getAdapter() != before);
    }

    /**
     * Clicks with a null view and the position as id, then peeks, so the started intent stays
     * queued for follow or started to consume.
     */
    private static Intent tapHomeRow(Activity main, int position) {
        ListView list = main.findViewById(R.id.myListView);
        list.performItemClick(null, position, position);
        return shadowOf(main).peekNextStartedActivity();
    }

    @Test
    public void aQualifiedCarrierOpensContractTradesNativeOrAsWebPage() throws Exception {
        logIn(5);
        Activity main = homeOnContractTrades();
        // Carrier 5 sees six contract trades.
        assertEquals(6, ((ListView) main.findViewById(R.id.myListView)).getAdapter().getCount());

        tapHomeRow(main, 0);
        Activity details = follow(main);
        waitFor("the contract trade", () -> text(details, R.id.tv_GoodsName).equals("大米"));
        assertEquals("100吨 辽宁省营口市西市区 上海市上海市浦东新区 集装箱", text(details, R.id.tv_GoodsWeight_volume) + " "
                + text(details, R.id.tv_Origin) + " " + text(details, R.id.tv_Destination) + " " + text(details, R.id.tv_TypeTransportation));

        // Row 1 (id 102) opens in a WebView whose URL is the piece-supply detail address plus the
        // id; the page is then fetched and its content checked.
        tapHomeRow(main, 1);
        Activity web = follow(main);
        WebView view = web.findViewById(R.id.webView);
        String url = shadowOf(view).getLastLoadedUrl();
        assertEquals(BaseConstants.PieceSupplyTradeDetail + "102", url);
        String html = new String(fetch(url), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<h3>水泥</h3>") && html.contains("辽宁省营口市大石桥市 → 广东省广州市天河区"));
    }

    @Test
    public void onlyLoggedInContractCarriersTheShipperQualifiedMayLook() {
        Activity main = homeOnContractTrades();
        tapHomeRow(main, 0);
        // Without a login, the tap leads to the login choice instead of the trade.
        assertEquals(SelectLoginActivity.class.getName(), started(main));

        logIn(3);
        tapHomeRow(main, 0);
        assertEquals("您尚未参与合同交易，无权查看", ShadowToast.getTextOfLatestToast());
        // Carrier 3 gets only the toast, and no activity is started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        logIn(6);
        // Switching away and back reloads the list for carrier 6, who logged in after the last
        // load.
        reload(main, R.id.rd_huoyuan);
        reload(main, R.id.rd_hetong);
        tapHomeRow(main, 0); // 大米: the shipper qualified carrier 5 only
        assertEquals("您的资质不符合发货方要求，无权查看", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // Row 1 is open to carrier 6, and its intent carries id 102.
        Intent opened = tapHomeRow(main, 1);
        assertEquals(102, opened.getIntExtra("id", 0));
    }

    @Test
    public void theFullListSearchesByTheTypedKeyword() {
        Activity trades = open(HeTongJiaoYiActivity.class);
        PullToRefreshListView list = trades.findViewById(R.id.listview);
        // Typing 玻璃 and tapping search narrows six trades to one; tapping that row passes id 103
        // and publication type 1.
        waitFor("the contract trades", () -> rows(list) == 6);
        type(trades, R.id.et_search_content, "玻璃");
        trades.findViewById(R.id.img_search).performClick();
        waitFor("the trades of 玻璃", () -> rows(list) == 1);
        assertTrue(row(list, 0), row(list, 0).startsWith("玻璃"));
        tap(list, 0);
        Intent opened = shadowOf(trades).getNextStartedActivity();
        assertEquals(103, opened.getIntExtra("id", 0));
        assertEquals(1, opened.getIntExtra("i_publication_type", 0));
    }
}
