/*
 * Takes one member's warehouse through publish, edit and delete. After each step it checks the
 * store record, the member's list and the directory's rental list. The field main holds the
 * MainActivity built after logging in as user 2, and myWarehouses reopens the member's list from
 * it each time. That list must match the expected row count and count label, so main has to be set
 * before myWarehouses is called.
 */
package com.evrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J21 my warehouses, opened from Mine: publish, see it in my list and the public one, edit, delete. */
public class ManageWarehouseTest extends Screens {
    private MainActivity main;

    private Activity myWarehouses(int rows) {
        main.findViewById(R.id.tv_ckzy).performClick();
        Activity mine = follow(main);
        waitRows(listView(mine), rows);
        // The count label has to agree with the number of rows shown.
        assertEquals(String.valueOf(rows), count(mine));
        return mine;
    }

    @Test
    public void publishEditAndDeleteMyWarehouse() {
        logIn(2);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity mine = myWarehouses(4);

        mine.findViewById(R.id.tv_submit).performClick();
        Activity publish = follow(mine);
        // Opening the publish screen finishes the list screen, which is why the list is reopened
        // through myWarehouses afterwards instead of being reused.
        assertTrue(mine.isFinishing());
        // The contact field arrives filled from the logged-in user.
        assertEquals("王强", text(publish, R.id.et_contact));
        // Submitting with no title shows a toast and keeps the publish screen open.
        publish.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.et_title, "老边区新建冷库");
        pickRegion(publish, R.id.tv_address, "营口市", "老边区");
        type(publish, R.id.et_detail_address, "滨海路1号");
        pickOption(publish, R.id.myGridView1, "冷库");
        pickOption(publish, R.id.myGridView5, "保管");
        // Picking a second option in the same grid keeps both selected, not just the last one.
        pickOption(publish, R.id.myGridView5, "配送");
        type(publish, R.id.et_warehouse_area, "2000");
        type(publish, R.id.et_rent, "3");
        publish.findViewById(R.id.tv_submit).performClick();
        waitFor("the warehouse published", publish::isFinishing);
        JSONObject stored = backend.store.find("lease_warehouses", "i_wr_identifier", 13);
        assertEquals("老边区新建冷库", stored.getString("nvc_title"));
        assertEquals(2, stored.getIntValue("i_ui_identifier"));
        assertEquals(31, stored.getIntValue("i_co_identifier"));
        assertEquals("1,9", stored.getString("nvc_sc"));
        assertEquals("营口顺达物流有限公司", stored.getString("nvc_company"));

        mine = myWarehouses(5);
        String mineFirst = row(listView(mine), 0);
        assertTrue(mineFirst, mineFirst.contains("老边区新建冷库") && mineFirst.contains("3.0元/天/平米"));
        // The directory's rental list now counts 12 and shows the new warehouse first.
        Activity list = fromDirectory(3, R.id.tv_chuzucangyuan, 10);
        assertEquals("12", count(list));
        assertTrue(row(listView(list), 0).contains("老边区新建冷库"));

        longPress(listView(mine), 0).findViewById(R.id.img_edit).performClick();
        Activity edit = follow(mine);
        waitFor("the warehouse to edit", () -> text(edit, R.id.et_title).equals("老边区新建冷库"));
        assertEquals("辽宁省营口市老边区", text(edit, R.id.tv_address));
        type(edit, R.id.et_title, "老边区冷库整层出租");
        edit.findViewById(R.id.tv_submit).performClick();
        waitFor("the edit saved", edit::isFinishing);
        assertEquals("老边区冷库整层出租", stored.getString("nvc_title"));
        assertEquals(3, stored.getIntValue("i_st_identifier"));
        assertEquals("1,9", stored.getString("nvc_sc"));
        // The member still has 5 warehouses after the edit, so saving updated the record rather
        // than adding one.
        assertEquals(5, backend.store.rows("lease_warehouses").stream().filter(r -> r.getIntValue("i_ui_identifier") == 2).count());
        // An effectively final copy is needed because the lambdas below capture it, and mine
        // itself has been reassigned.
        Activity myList = mine;
        pull(listView(myList), PullToRefreshBase.Mode.PULL_FROM_START);
        waitFor("the edited title", () -> row(listView(myList), 0).contains("老边区冷库整层出租"));

        longPress(listView(mine), 0).findViewById(R.id.img_delete).performClick();
        waitFor("the warehouse deleted", () -> rows(listView(myList)) == 4);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Unlike the trades, the deleted warehouse is removed from the store, so find returns
        // null.
        assertNull(backend.store.find("lease_warehouses", "i_wr_identifier", 13));
    }
}
