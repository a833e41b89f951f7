/*
 * Drives the contacts screen in Robolectric. A logged-in user opens InformationActivity and taps
 * its contact row, and ContactActivity is built from the intent that tap started. The tests add,
 * edit and delete contacts through EditContactsActivity, checking both the list's adapter and the
 * backend's "contacts" rows. openContacts sets the shared screen and list fields that every other
 * helper reads, so it must run first in each test.
 */
package com.evrovex;

import static com.evrovex.Screens.longPress;
import static com.evrovex.Screens.text;
import static com.evrovex.Screens.type;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListAdapter;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.evrovex.Entity.Contact;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Every test runs on a 360 by 640 dp xhdpi device configuration.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ContactTest extends AppTest {
    private ActivityController<ContactActivity> screen;
    private PullToRefreshListView list;

    /** InformationActivity (Mine's avatar, logged in), then its contact row. */
    private void openContacts(int userId) {
        logIn(userId);
        InformationActivity information = Robolectric.buildActivity(InformationActivity.class).setup().get();
        information.findViewById(R.id.tv_contact).performClick();
        // getNextStartedActivity takes the intent the tap queued, so ContactActivity receives the
        // same extras the app would give it.
        screen = Robolectric.buildActivity(ContactActivity.class, shadowOf(information).getNextStartedActivity()).setup();
        list = screen.get().findViewById(R.id.listview);
    }

    /**
     * Collects the Contact items of the inner list's adapter and skips any other item type. Before
     * an adapter is set it returns an empty list, so wait conditions can call it early.
     */
    private List<Contact> rows() {
        List<Contact> out = new ArrayList<>();
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Contact) {
                out.add((Contact) adapter.getItem(i));
            }
        }
        return out;
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (Contact c : rows()) {
            out.add(c.getNvc_contact());
        }
        return out;
    }

    /**
     * Waits until the names match exactly and in order, so a missing, extra or reordered row keeps
     * it waiting.
     */
    private void showing(String... names) {
        waitFor("the contacts " + asList(names), () -> names().equals(asList(names)));
    }

    private EditContactsActivity fill(String name, String mobile) {
        EditContactsActivity edit = follow(screen.get());
        type(edit, R.id.et_contact, name);
        type(edit, R.id.et_moble, mobile);
        return edit;
    }

    /**
     * Saving counts as done only once the edit screen finishes and the success toast shows. The
     * contacts screen is then paused and resumed, as if the user returned to it.
     */
    private void save(EditContactsActivity edit) {
        edit.findViewById(R.id.tv_submit).performClick();
        waitFor("the contact saved", edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        screen.pause().resume();
    }

    /**
     * Returns the first backend row with that contact name, or null when none is stored; the
     * delete checks rely on that null.
     */
    private JSONObject stored(String name) {
        for (JSONObject c : backend.store.rows("contacts")) {
            if (name.equals(c.getString("nvc_contact"))) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void contactIsAddedEditedAndDeleted() {
        openContacts(3);
        showing("李娜", "陈晨");

        screen.get().findViewById(R.id.tv_submit).performClick();
        EditContactsActivity add = fill("赵敏", "13804240030");
        ((RadioButton) add.findViewById(R.id.rd4)).setChecked(true);
        save(add);
        showing("李娜", "陈晨", "赵敏");

        longPress(list, 2).findViewById(R.id.img_edit).performClick();
        EditContactsActivity edit = follow(screen.get());
        assertEquals("赵敏", text(edit, R.id.et_contact));
        type(edit, R.id.et_zhiwei, "调度员");
        type(edit, R.id.et_moble, "13804240031");
        save(edit);
        // Row 2's mobile is checked along with the size because the list already held three rows
        // before the edit was saved.
        waitFor("the edited contact", () -> rows().size() == 3 && "13804240031".equals(rows().get(2).getNvc_mobile()));
        assertEquals("调度员", rows().get(2).getNvc_post());
        // The edited contact still belongs to user 3, who opened the list.
        assertEquals(3, stored("赵敏").getIntValue("i_ui_identifier"));

        longPress(list, 2).findViewById(R.id.img_delete).performClick();
        showing("李娜", "陈晨");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(stored("赵敏"));
    }

    @Test
    public void firstContactStaysAndTheListComesBackAtItsFirstPage() {
        openContacts(2);
        // User 2 has at least eleven contacts: the first page holds ten, and pulling from the end
        // brings the eleventh.
        waitFor("the first page", () -> rows().size() == 10);
        assertTrue(rows().get(0).getIs_first_contact());
        pull(list, PullToRefreshBase.Mode.PULL_FROM_END);
        waitFor("the second page", () -> rows().size() == 11);

        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        longPress(list, 0);
        assertEquals("第一联系人不能编辑和删除", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the same one as before, which proves the long press on the first
        // contact opened no edit/delete dialog.
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

        // meanwhile the company made 孙丽 its first contact elsewhere: the list here is stale
        stored("王强").put("is_first_contact", false);
        stored("孙丽").put("is_first_contact", true);
        // The list is not reloaded after the backend change, so 孙丽 still sits second with its old
        // flag.
        assertEquals("孙丽", names().get(1));
        longPress(list, 1).findViewById(R.id.img_delete).performClick();
        waitFor("the answer", () -> ShadowToast.getTextOfLatestToast().contains("不能删除"));
        // The backend's refusal leaves all eleven rows in the list and the contact in the store.
        assertEquals(11, rows().size());
        assertNotNull(stored("孙丽"));

        longPress(list, 3).findViewById(R.id.img_edit).performClick();
        save(fill("吴敏", "13904170099"));
        // Saving an edit reloads the list from its first page: ten rows again, now led by 孙丽 as
        // the new first contact.
        waitFor("the list from its first page", () -> rows().size() == 10 && "孙丽".equals(names().get(0)));
    }
}
