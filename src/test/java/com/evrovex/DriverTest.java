/*
 * Drives DriverActivity for drivers taken from the backend store. Its three tabs are reached
 * through OrderTest.list as 0 for waybills to load, 1 for those to unload and 2 for completed
 * ones. The tests load a waybill, unload it with photos picked from the device or shot with the
 * camera, search completed waybills and open their documents. Results are checked on the list rows
 * and in the backend's waybills and transport_plans rows. logInDriver keeps the activity
 * controller in driverScreen so the @After method can tear the screen down after each test.
 */
package com.evrovex;

import static com.evrovex.OrderTest.choose;
import static com.evrovex.OrderTest.list;
import static com.evrovex.OrderTest.search;
import static com.evrovex.Screens.find;
import static com.evrovex.Screens.rowView;
import static com.evrovex.Screens.rows;
import static com.evrovex.Screens.text;
import static com.evrovex.Screens.waitRows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evrovex.base.BaseApplication;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import backend.Backend;

public class DriverTest extends AppTest {
    private ActivityController<DriverActivity> driverScreen;

    /** The driver's screen after LoginDriver, as SelectLoginActivity opens it. */
    private Activity logInDriver(int driverId) {
        // Hands BaseApplication the stored driver row as a JSON string before the screen is built,
        // so the screen starts with that driver.
        BaseApplication.instance.SetDriverUserInfo(backend.store.find("drivers", "i_di_identifier", driverId).toJSONString());
        driverScreen = Robolectric.buildActivity(DriverActivity.class).setup();
        return driverScreen.get();
    }

    @After
    public void closeDriverScreen() {
        // Null when a test never logged a driver in.
        if (driverScreen != null) {
            driverScreen.pause().stop().destroy(); // its tabs leave EventBus
        }
    }

    private JSONObject waybill(int id) {
        return backend.store.find("waybills", "i_ctw_identifier", id);
    }

    /**
     * Taps the loading button on the first row and confirms the dialog it opens with its positive
     * button.
     */
    private static void load(PullToRefreshListView toLoad) {
        rowView(toLoad, 0).findViewById(R.id.tv_Truck_loading).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Pull-down, then pull-up: the second page holds nothing more. */
    private static void refreshAndPage(PullToRefreshListView list) {
        // A refresh from the top comes first, then a page from the bottom. Each waits until
        // refreshing stops, so the row count read afterwards is settled.
        for (Mode mode : new Mode[]{Mode.PULL_FROM_START, Mode.PULL_FROM_END}) {
            pull(list, mode);
            waitFor("the " + mode, () -> !list.isRefreshing());
        }
    }

    /** The device's media store as the camera intent reaches it (Intent.migrateExtraStreamToClipData scans a file:// output). */
    public static class DeviceMediaStore extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void driverLoadsAPlannedWaybillWhichMovesToTheUnloadTab() {
        Activity driver = logInDriver(1);
        PullToRefreshListView toLoad = list(driver, 0), toUnload = list(driver, 1);
        waitRows(toLoad, 1);
        assertEquals("JH202612001", text(rowView(toLoad, 0), R.id.tv_Transport_plan_number));

        load(toLoad);
        waitRows(toUnload, 1);
        // The waybill created by loading is driver 1's waybill in state 1, and its number must
        // appear on the unload tab.
        JSONObject loaded = backend.store.rows("waybills").stream()
                .filter(w -> w.getIntValue("i_di_identifier") == 1 && w.getIntValue("i_waybill_state") == 1).findFirst().get();
        assertEquals(loaded.getString("nvc_waybill_number"), text(rowView(toUnload, 0), R.id.tv_Waybill_number));
        assertEquals("45", text(rowView(toUnload, 0), R.id.tv_Rough_weight));
        assertEquals(180, backend.store.find("transport_plans", "i_tp_identifier", 1).getIntValue("d_plan_remain_quantity"));
        // After loading, the planned row stays on the loading tab but its loading button is
        // hidden.
        waitFor("loading closed", () -> rows(toLoad) == 1 && rowView(toLoad, 0).findViewById(R.id.tv_Truck_loading).getVisibility() == View.GONE);
        refreshAndPage(toLoad);
        // A refresh and a further page bring no other row.
        assertEquals(1, rows(toLoad));
    }

    @Test
    public void driverUnloadsWithTwoPickedPhotosAndTheWaybillMovesToCompleted() throws Exception {
        photo("bill_unload.png", "DCIM/unload.png");
        photo("bill_load.png", "DCIM/load.png");
        Activity driver = logInDriver(2);
        PullToRefreshListView toLoad = list(driver, 0), toUnload = list(driver, 1), done = list(driver, 2);
        waitRows(toUnload, 1);
        waitRows(done, 1);
        // Driver 2 starts with one waybill to unload, one completed and two to load.
        waitRows(toLoad, 2);
        refreshAndPage(done);
        refreshAndPage(toLoad);
        assertEquals("YD20261216005", text(rowView(toUnload, 0), R.id.tv_Waybill_number));

        choose(rowView(toUnload, 0).findViewById(R.id.img_ToUnload), 1); // 从手机相册选择
        Activity picker = follow(driver);
        // The picker's first ListView holds the device photos. Both are ticked and confirmed with
        // the 确定 button before the picker's result goes back to the driver screen.
        ListView photos = find(picker.getWindow().getDecorView(), ListView.class, null);
        waitFor("the photos on the device", () -> photos.getAdapter().getCount() == 2);
        photos.setItemChecked(0, true);
        photos.setItemChecked(1, true);
        find(picker.getWindow().getDecorView(), View.class, "确定").performClick();
        returnResult(driver, picker);

        waitRows(done, 2);
        waitRows(toUnload, 0);
        // Once the unload is done, the loading button shows again on the first row to load.
        waitFor("loading open again", () -> rows(toLoad) == 2 && rowView(toLoad, 0).findViewById(R.id.tv_Truck_loading).getVisibility() == View.VISIBLE);
        assertEquals("YD20261216005", text(rowView(done, 0), R.id.tv_Waybill_number));
        JSONObject unloaded = waybill(5);
        assertEquals(2, unloaded.getIntValue("i_waybill_state"));
        // The picked files, in the picker's order, must match byte for byte the images stored as
        // the waybill's first and second pictures.
        assertArrayEquals(Files.readAllBytes(new File((String) photos.getAdapter().getItem(0)).toPath()), fetch(unloaded.getString("nvc_waybillimg_1")));
        assertArrayEquals(Files.readAllBytes(new File((String) photos.getAdapter().getItem(1)).toPath()), fetch(unloaded.getString("nvc_waybillimg_2")));
    }

    @Test
    public void driverFindsACompletedWaybillByNumberAndZoomsItsDocuments() {
        Activity driver = logInDriver(1);
        PullToRefreshListView done = list(driver, 2);
        waitRows(done, 3);
        // The count label sits on the list's parent page and follows the search, from 3 down to 1.
        View page = (View) done.getParent();
        assertEquals("3", text(page, R.id.tv_count));
        search(done, "YD20261208002");
        waitRows(done, 1);
        assertEquals("1", text(page, R.id.tv_count));

        rowView(done, 0).findViewById(R.id.tv_CheckDocuments).performClick();
        Activity documents = follow(driver);
        assertEquals("装卸车单据", text(documents, R.id.tv_title));
        ImageView first = documents.findViewById(R.id.img_1), second = documents.findViewById(R.id.img_2);
        waitFor("both documents", () -> first.getDrawable() instanceof BitmapDrawable && second.getDrawable() instanceof BitmapDrawable);
        second.performClick();
        Activity zoom = follow(documents);
        // Tapping the second document opens the zoom screen at position 2 of 2.
        waitFor("the zoomed document", () -> text(zoom, R.id.position).equals("2/2"));

        // The inventory button opens a shipping list screen with a single image.
        rowView(done, 0).findViewById(R.id.tv_CheckInventory).performClick();
        Activity shipping = follow(driver);
        assertEquals("装运清单", text(shipping, R.id.tv_title));
        ImageView list = shipping.findViewById(R.id.img_1);
        waitFor("the shipping list", () -> list.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void driverSentOnAnOrderLoadsIt() {
        Activity driver = logInDriver(3);
        PullToRefreshListView toLoad = list(driver, 0), toUnload = list(driver, 1);
        waitRows(toLoad, 1);
        refreshAndPage(toLoad);
        assertEquals(1, rows(toLoad));
        // Driver 3 has only the order row to load. After loading, the unload row shows the order
        // number, no transport plan number and a net weight of 25.
        assertEquals("DD202612007", text(rowView(toLoad, 0), R.id.tv_OrderNumber));

        load(toLoad);
        waitRows(toUnload, 1);
        waitFor("loading closed", () -> rows(toLoad) == 1 && rowView(toLoad, 0).findViewById(R.id.tv_Truck_loading).getVisibility() == View.GONE);
        assertEquals("DD202612007", text(rowView(toUnload, 0), R.id.tv_OrderNumber));
        assertEquals("", text(rowView(toUnload, 0), R.id.tv_Transport_plan_number));
        assertEquals("25", text(rowView(toUnload, 0), R.id.tv_Net_weight));
    }

    @Test
    public void driverTabsWhoseViewsAreRebuiltStillLoad() {
        Activity driver = logInDriver(3);
        FragmentManager tabs = ((FragmentActivity) driver).getSupportFragmentManager();
        // Detaching and attaching each tab fragment rebuilds its views; loading and the unload
        // choice dialog must still work afterwards.
        for (Fragment tab : tabs.getFragments()) { // as FragmentPagerAdapter does with pages out of reach
            tabs.beginTransaction().detach(tab).commitNow();
            tabs.beginTransaction().attach(tab).commitNow();
        }
        PullToRefreshListView toLoad = list(driver, 0), toUnload = list(driver, 1);
        waitRows(toLoad, 1);
        waitRows(toUnload, 0);
        load(toLoad);
        waitRows(toUnload, 1);
        rowView(toUnload, 0).findViewById(R.id.img_ToUnload).performClick();
        // The unload icon's dialog lists two choices: the camera at 0 and the album at 1, as the
        // choose calls use them.
        assertEquals(2, ((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).getCount());
    }

    @Test
    public void driverUnloadsAPieceGoodsWaybillWithACameraShot() throws Exception {
        // Registers DeviceMediaStore under the media store authority so the camera intent's file
        // output can be resolved when the intent is started.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        Activity driver = logInDriver(4);
        PullToRefreshListView toUnload = list(driver, 1);
        waitRows(toUnload, 1);
        choose(rowView(toUnload, 0).findViewById(R.id.img_ToUnload), 0); // 拍照
        // The camera intent is taken from the for-result queue. An image is copied to its
        // EXTRA_OUTPUT path, and RESULT_OK is delivered as a camera would.
        Intent camera = shadowOf(driver).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.copy(new File(Backend.defaultDataDir(), "img/bill_unload.png").toPath(), shot.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(driver).receiveResult(camera, Activity.RESULT_OK, null);

        Activity picker = follow(driver);
        ListView photos = find(picker.getWindow().getDecorView(), ListView.class, null);
        // The shot arrives as the picker's only photo, already ticked.
        waitFor("the shot ticked", () -> photos.getAdapter().getCount() == 1 && photos.isItemChecked(0));
        find(picker.getWindow().getDecorView(), View.class, "确定").performClick();
        returnResult(driver, picker);

        waitFor("the unload", () -> waybill(8).getIntValue("i_waybill_state") == 2);
        JSONObject unloaded = waybill(8);
        // The two pictures stored on waybill 8 differ, and the second holds the shot's bytes.
        assertNotEquals(unloaded.getString("nvc_waybillimg_1"), unloaded.getString("nvc_waybillimg_2"));
        assertArrayEquals(Files.readAllBytes(shot.toPath()), fetch(unloaded.getString("nvc_waybillimg_2")));
        waitRows(toUnload, 0);
    }
}
