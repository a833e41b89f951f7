package com.evrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evrovex.widget.wheelview.ArrayWheelAdapter;
import com.evrovex.widget.wheelview.WheelView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What a user does on the app's lists, pickers, filters and details screens. */
abstract class Screens extends AppTest {

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** The first view under root of the type (with this text, unless null), depth first. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || root instanceof TextView && text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static PullToRefreshListView listView(Activity screen) {
        return screen.findViewById(R.id.listview);
    }

    static String count(Activity list) {
        return text(list, R.id.tv_count);
    }

    private static ListAdapter items(PullToRefreshListView list) {
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    static int rows(PullToRefreshListView list) {
        return items(list) == null ? 0 : items(list).getCount();
    }

    static View rowView(PullToRefreshListView list, int row) {
        return items(list).getView(row, null, list.getRefreshableView());
    }

    static String row(PullToRefreshListView list, int row) {
        return String.join(" ", texts(rowView(list, row)));
    }

    static List<String> rowTexts(PullToRefreshListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            out.add(row(list, i));
        }
        return out;
    }

    static void waitRows(PullToRefreshListView list, int count) {
        waitFor(count + " rows", () -> list.getVisibility() == View.VISIBLE && rows(list) == count);
    }

    /** A tap on a row (positions count the refresh header). */
    static void tap(PullToRefreshListView list, int row) {
        list.getRefreshableView().performItemClick(null, row + 1, row + 1);
    }

    static AlertDialog longPress(PullToRefreshListView list, int row) {
        ListView lv = list.getRefreshableView();
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, row + 1, row + 1);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** A pull-up: the next page is asked for and appended. */
    static void pullUp(Activity list, int rows) {
        pull(listView(list), PullToRefreshBase.Mode.PULL_FROM_END);
        waitFor("the pull-up to end", () -> !listView(list).isRefreshing() && rows(listView(list)) == rows);
    }

    /** The platform's 11 records: 10 on the first page, the 11th by pull-up, back to 10 by pull-down. */
    static void pullBothWays(Activity list) {
        assertEquals("11", count(list));
        pullUp(list, 11);
        pull(listView(list), PullToRefreshBase.Mode.PULL_FROM_START);
        waitFor("the first page again", () -> rows(listView(list)) == 10);
    }

    /** Opens a kind from the directory's tab (3 仓配资源, 4 快递快运, 5 配套资源), as the home shortcuts open it. */
    static Activity fromDirectory(int tab, int entryId, int firstPage) {
        Activity directory = Robolectric.buildActivity(IneedallActivity.class, new Intent().putExtra("index", tab)).setup().get();
        directory.findViewById(entryId).performClick();
        Activity list = follow(directory);
        waitRows(listView(list), firstPage);
        return list;
    }

    /** Searches a word; the rows found each hold it. Then clears the box. */
    static void search(Activity list, String word, int found) {
        EditText box = list.findViewById(R.id.et_search_content);
        box.setText(word);
        list.findViewById(R.id.img_search).performClick();
        waitFor(found + " rows with " + word, () -> rows(listView(list)) == found
                && rowTexts(listView(list)).stream().allMatch(r -> r.contains(word)));
        assertEquals(String.valueOf(found), count(list));
        box.setText("");
    }

    static Activity openFilter(Activity list) {
        list.findViewById(R.id.tv_shaixuan).performClick();
        return follow(list);
    }

    /** Confirms the filter; the list reloads to these rows (by a word each holds, in order). */
    static void applyFilter(Activity list, Activity filter, String... words) {
        filter.findViewById(R.id.tv_affirm).performClick();
        returnResult(list, filter);
        waitFor("the filtered list", () -> {
            List<String> rows = rowTexts(listView(list));
            for (int i = 0; i < words.length && rows.size() == words.length; i++) {
                if (!rows.get(i).contains(words[i])) {
                    return false;
                }
            }
            return rows.size() == words.length;
        });
        assertEquals(String.valueOf(words.length), count(list));
    }

    /** Taps the grid option with this name. */
    static void pickOption(Activity screen, int gridId, String name) {
        AdapterView<?> grid = screen.findViewById(gridId);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (texts(grid.getAdapter().getView(i, null, grid)).contains(name)) {
                shadowOf(grid).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no option " + name);
    }

    /** Picks 辽宁省, the city and the county in SelectAddressActivity, opened from the screen's region field. */
    static void pickRegion(Activity screen, int fieldId, String city, String county) {
        screen.findViewById(fieldId).performClick();
        pickAddress(screen, "辽宁省", city, county);
        assertEquals("辽宁省" + city + county, text(screen, fieldId));
    }

    /** Picks province, city and county on the SelectAddressActivity the caller opened and hands the result back. */
    static void pickAddress(Activity caller, String province, String city, String county) {
        Activity picker = follow(caller);
        WheelView provinces = picker.findViewById(R.id.wheelView_province);
        WheelView cities = picker.findViewById(R.id.wheelView_city);
        WheelView counties = picker.findViewById(R.id.wheelView_area);
        waitFor("the first province's counties", () -> entries(counties) != null);
        turn(provinces, province, cities, counties);
        turn(cities, city, counties);
        turn(counties, county);
        picker.findViewById(R.id.tv_finish).performClick();
        returnResult(caller, picker);
    }

    /**
     * Waits until the wheel lists the name and stops it there, as a finished scroll does; when that moves it,
     * waits until the wheels it reloads have new entries.
     */
    static void turn(WheelView wheel, String name, WheelView... reloaded) {
        waitFor(name + " on the wheel", () -> indexOn(wheel, name) >= 0);
        int index = indexOn(wheel, name);
        if (index == wheel.getCurrentItem()) {
            return;
        }
        Object[] before = new Object[reloaded.length];
        for (int i = 0; i < reloaded.length; i++) {
            before[i] = entries(reloaded[i]);
        }
        wheel.setCurrentItem(index);
        waitFor("the wheels after " + name, () -> {
            for (int i = 0; i < reloaded.length; i++) {
                if (entries(reloaded[i]) == before[i]) {
                    return false;
                }
            }
            return true;
        });
    }

    static int indexOn(WheelView wheel, String name) {
        ArrayWheelAdapter adapter = entries(wheel);
        for (int i = 0; adapter != null && i < adapter.getItemsCount(); i++) {
            if (name.equals(adapter.getItemText(i))) {
                return i;
            }
        }
        return -1;
    }

    private static ArrayWheelAdapter entries(WheelView wheel) {
        try {
            Field f = WheelView.class.getDeclaredField("adapter");
            f.setAccessible(true);
            return (ArrayWheelAdapter) f.get(wheel);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a date field and confirms the picker as it opens (now). */
    static void pickNow(View field) {
        field.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row and returns the details screen once its record is shown (a text that only the record fills). */
    static Activity openRow(Activity list, int row, String recordText) {
        tap(listView(list), row);
        Activity details = follow(list);
        waitFor("the details with " + recordText, () -> shown(details).contains(recordText));
        return details;
    }

    /** The details fragment's view, below the title bar. */
    static View page(Activity details) {
        return ((FragmentActivity) details).getSupportFragmentManager().findFragmentById(R.id.view_replace).getView();
    }

    static String shown(Activity details) {
        return String.join(" ", texts(page(details)));
    }

    static Intent click(Activity details, int id) {
        page(details).findViewById(id).performClick();
        return shadowOf(details).getNextStartedActivity();
    }

    /**
     * The phone reads 查看 and leads to login; once logged in the details show it. The demand and the company
     * homepage open with the record's source type, id and publisher.
     */
    void phoneDemandAndHomepage(Activity details, String phone, int sourceType, int id, int companyId) {
        assertEquals("查看", text(page(details), R.id.tv_contact_phone));
        assertEquals(SelectLoginActivity.class.getName(), click(details, R.id.tv_contact_phone).getComponent().getClassName());

        logIn(3);
        Activity again = Robolectric.buildActivity(DetailsActivity.class, details.getIntent()).setup().get();
        waitFor("the phone", () -> phone.equals(text(page(again), R.id.tv_contact_phone)));
        assertEquals(null, click(again, R.id.tv_contact_phone));

        Intent demand = click(again, R.id.tv_dijiaoxuqiu);
        assertEquals(DiJiaoXuQiuActivity.class.getName(), demand.getComponent().getClassName());
        assertEquals(sourceType, demand.getIntExtra("i_source_type", 0));
        assertEquals(id, demand.getIntExtra("i_iogistics_identifier", 0));

        Intent home = click(again, R.id.tv_go_homepage);
        assertEquals(CompanyHomepageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(companyId, home.getIntExtra("CompanyId", 0));
        assertEquals(backend.store.find("users", "UserId", companyId).getString("CompanyName"), home.getStringExtra("CompanyName"));
    }

    /**
     * The carousel shows these images, loaded from the stand-in; a tap on the first opens them all in the
     * zoomable viewer, where the first is loaded too.
     */
    static void zoom(Activity details, String... images) {
        ViewGroup cycle = page(details).findViewById(R.id.icAd);
        assertEquals(View.VISIBLE, cycle.getVisibility());
        ViewPager pager = (ViewPager) cycle.getChildAt(0);
        assertEquals(images.length, pager.getAdapter().getCount());
        waitFor("the first photo", () -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable);

        pager.getChildAt(0).performClick();
        Activity viewer = follow(details);
        ArrayList<String> paths = viewer.getIntent().getStringArrayListExtra("pic_paths");
        for (int i = 0; i < images.length; i++) {
            assertTrue(paths.get(i), paths.get(i).endsWith("/img/" + images[i] + ".png"));
        }
        assertEquals("1/" + images.length, text(viewer, R.id.position));
        ViewPager photos = viewer.findViewById(R.id.photo);
        waitFor("the zoomable photo", () -> photos.getChildCount() > 0 && ((ImageView) photos.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
    }
}
