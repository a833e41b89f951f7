package com.evrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evrovex.widget.wheelview.ArrayWheelAdapter;
import com.evrovex.widget.wheelview.WheelView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Steps of the warehouse, park, express, freight and line jobs (J21, J24-J29), as a user takes them. */
abstract class ResourceJobs extends AppTest {

    /** Opens a kind from the directory's tab (3 仓配资源, 4 快递快运), as the home shortcuts open it. */
    static Activity fromDirectory(int tab, int entryId, int firstPage) {
        Activity directory = Robolectric.buildActivity(IneedallActivity.class, new Intent().putExtra("index", tab)).setup().get();
        directory.findViewById(entryId).performClick();
        Activity list = follow(directory);
        waitFor("the first page", () -> listView(list).getVisibility() == View.VISIBLE && rows(list).size() == firstPage);
        return list;
    }

    static PullToRefreshListView listView(Activity list) {
        return list.findViewById(R.id.listview);
    }

    static List<String> rows(Activity list) {
        ListView lv = listView(list).getRefreshableView();
        Adapter adapter = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(String.join(" ", texts(adapter.getView(i, null, lv))));
        }
        return out;
    }

    static String count(Activity list) {
        return ((TextView) list.findViewById(R.id.tv_count)).getText().toString();
    }

    /** Searches a word; the rows found each hold it. Then clears the box. */
    static void search(Activity list, String word, int found) {
        EditText box = list.findViewById(R.id.et_search_content);
        box.setText(word);
        list.findViewById(R.id.img_search).performClick();
        waitFor(found + " rows with " + word, () -> rows(list).size() == found && rows(list).stream().allMatch(r -> r.contains(word)));
        assertEquals(String.valueOf(found), count(list));
        box.setText("");
    }

    /** A pull-up: the next page is asked for and appended. */
    static void pullUp(Activity list, int rows) {
        pull(listView(list), PullToRefreshBase.Mode.PULL_FROM_END);
        waitFor("the pull-up to end", () -> !listView(list).isRefreshing() && rows(list).size() == rows);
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
            List<String> rows = rows(list);
            for (int i = 0; i < words.length && rows.size() == words.length; i++) {
                if (!rows.get(i).contains(words[i])) {
                    return false;
                }
            }
            return rows.size() == words.length;
        });
        assertEquals(String.valueOf(words.length), count(list));
    }

    /** Picks 辽宁省, the city and the county in SelectAddressActivity, opened from the screen's region field. */
    static void pickRegion(Activity screen, int fieldId, String city, String county) {
        screen.findViewById(fieldId).performClick();
        Activity picker = follow(screen);
        WheelView province = picker.findViewById(R.id.wheelView_province), cities = picker.findViewById(R.id.wheelView_city),
                counties = picker.findViewById(R.id.wheelView_area);
        waitFor("the first province's counties", () -> adapter(counties) != null);
        Object first = adapter(counties);
        turn(province, "辽宁省");
        waitFor(city + " and the counties of 辽宁省's first city", () -> adapter(counties) != first && indexOn(cities, city) >= 0);
        turn(cities, city);
        turn(counties, county);
        picker.findViewById(R.id.tv_finish).performClick();
        returnResult(screen, picker);
        assertEquals("辽宁省" + city + county, ((TextView) screen.findViewById(fieldId)).getText().toString());
    }

    /** Waits until the wheel lists the name, then stops the wheel on it, as a finished scroll does. */
    private static void turn(WheelView wheel, String name) {
        waitFor(name + " on the wheel", () -> indexOn(wheel, name) >= 0);
        wheel.setCurrentItem(indexOn(wheel, name));
    }

    private static ArrayWheelAdapter adapter(WheelView wheel) {
        try {
            Field field = WheelView.class.getDeclaredField("adapter");
            field.setAccessible(true);
            return (ArrayWheelAdapter) field.get(wheel);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int indexOn(WheelView wheel, String name) {
        ArrayWheelAdapter adapter = adapter(wheel);
        for (int i = 0; adapter != null && i < adapter.getItemsCount(); i++) {
            if (name.equals(adapter.getItemText(i))) {
                return i;
            }
        }
        return -1;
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

    /** Taps the row and returns the details screen once its record is shown. */
    static Activity openRow(Activity list, int row) {
        shadowOf(listView(list).getRefreshableView()).performItemClick(row + 1);
        Activity details = follow(list);
        waitFor("the details", () -> !text(details, R.id.tv_contact_phone).isEmpty());
        return details;
    }

    static View page(Activity details) {
        return ((FragmentActivity) details).getSupportFragmentManager().findFragmentById(R.id.view_replace).getView();
    }

    static String shown(Activity details) {
        return String.join(" ", texts(page(details)));
    }

    static String text(Activity details, int id) {
        return ((TextView) page(details).findViewById(id)).getText().toString();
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
        assertEquals("查看", text(details, R.id.tv_contact_phone));
        assertEquals(SelectLoginActivity.class.getName(), click(details, R.id.tv_contact_phone).getComponent().getClassName());

        logIn(3);
        Activity again = Robolectric.buildActivity(DetailsActivity.class, details.getIntent()).setup().get();
        waitFor("the phone", () -> phone.equals(text(again, R.id.tv_contact_phone)));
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

    /** The carousel holds these images; a tap on the first opens them all in the zoomable viewer. */
    static void zoom(Activity details, String... images) {
        ViewPager pager = (ViewPager) ((ViewGroup) page(details).findViewById(R.id.icAd)).getChildAt(0);
        assertEquals(images.length, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        Activity viewer = follow(details);
        ArrayList<String> paths = viewer.getIntent().getStringArrayListExtra("pic_paths");
        for (int i = 0; i < images.length; i++) {
            assertTrue(paths.get(i), paths.get(i).endsWith("/img/" + images[i] + ".png"));
        }
        assertEquals("1/" + images.length, ((TextView) viewer.findViewById(R.id.position)).getText().toString());
    }
}
