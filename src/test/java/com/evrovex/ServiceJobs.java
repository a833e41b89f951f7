package com.evrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrovex.widget.wheelview.ArrayWheelAdapter;
import com.evrovex.widget.wheelview.WheelView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Steps of the service directory jobs (J30-J35), as a user takes them. */
abstract class ServiceJobs extends AppTest {

    /** Opens the kind from the directory's 配套资源 tab, as the home screen's shortcut opens it. */
    static Activity openFromDirectory(int entryId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IneedallActivity.class).putExtra("index", 5);
        Activity directory = Robolectric.buildActivity(IneedallActivity.class, intent).setup().get();
        directory.findViewById(entryId).performClick();
        Activity list = follow(directory);
        waitFor("the first page", () -> size(list) == 10);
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

    static int size(Activity list) {
        return ((HeaderViewListAdapter) listView(list).getRefreshableView().getAdapter()).getWrappedAdapter().getCount();
    }

    /** The platform's 11 records: 10 on the first page, the 11th by pull-up, back to 10 by pull-down. */
    static void pullBothWays(Activity list) {
        assertEquals("11", count(list));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first load's refresh ends 1 s on
        release(listView(list), PullToRefreshBase.Mode.PULL_FROM_END);
        waitFor("the second page", () -> size(list) == 11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(listView(list).isRefreshing());
        release(listView(list), PullToRefreshBase.Mode.PULL_FROM_START);
        waitFor("the first page again", () -> size(list) == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * A pull as the user's release ends it (PullToRefreshBase's ACTION_UP branch): the list refreshes in that
     * mode and tells its OnRefreshListener2. (setRefreshing, which AppTest.pull uses, tells no listener in 2.1.1.)
     */
    static void release(PullToRefreshListView list, PullToRefreshBase.Mode mode) {
        try {
            Field current = PullToRefreshBase.class.getDeclaredField("mCurrentMode");
            current.setAccessible(true);
            current.set(list, mode);
            Method setState = PullToRefreshBase.class.getDeclaredMethod("setState", PullToRefreshBase.State.class, boolean[].class);
            setState.setAccessible(true);
            setState.invoke(list, PullToRefreshBase.State.REFRESHING, new boolean[]{true});
            Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
            listener.setAccessible(true);
            @SuppressWarnings("unchecked")
            PullToRefreshBase.OnRefreshListener2<ListView> l = (PullToRefreshBase.OnRefreshListener2<ListView>) listener.get(list);
            if (mode == PullToRefreshBase.Mode.PULL_FROM_END) {
                l.onPullUpToRefresh(list);
            } else {
                l.onPullDownToRefresh(list);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Searches a title word; every row found holds it. Then clears the search. */
    static void search(Activity list, String word, int found) {
        EditText box = list.findViewById(R.id.et_search_content);
        box.setText(word);
        list.findViewById(R.id.img_search).performClick();
        waitFor(found + " rows with " + word, () -> size(list) == found);
        assertEquals(String.valueOf(found), count(list));
        for (String row : rows(list)) {
            assertTrue(row, row.contains(word));
        }
        box.setText("");
    }

    static Activity openFilter(Activity list) {
        list.findViewById(R.id.tv_shaixuan).performClick();
        return follow(list);
    }

    /** Picks 辽宁省, the city and the county in SelectAddressActivity, opened from the filter's region field. */
    void pickRegion(Activity filter, String city, String county) {
        filter.findViewById(R.id.tv_address).performClick();
        Activity picker = follow(filter);
        turn(picker, R.id.wheelView_province, "辽宁省", R.id.wheelView_area);
        turn(picker, R.id.wheelView_city, city, R.id.wheelView_area);
        turn(picker, R.id.wheelView_area, county, R.id.wheelView_area);
        picker.findViewById(R.id.tv_finish).performClick();
        returnResult(filter, picker);
        assertEquals("辽宁省" + city + county, ((TextView) filter.findViewById(R.id.tv_address)).getText().toString());
    }

    /**
     * Once the wheels are loaded, stops the wheel on the name as a finished scroll does; when that reloads the
     * wheels after it, waits until the last one is loaded again.
     */
    static void turn(Activity picker, int wheelId, String name, int lastWheelId) {
        WheelView wheel = picker.findViewById(wheelId);
        WheelView last = picker.findViewById(lastWheelId);
        waitFor(name + " on the wheel", () -> indexOn(wheel, name) >= 0 && adapterOf(last) != null);
        Object before = adapterOf(last);
        boolean moves = indexOn(wheel, name) != wheel.getCurrentItem();
        wheel.setCurrentItem(indexOn(wheel, name));
        if (moves && wheel != last) {
            waitFor("the wheels after " + name, () -> adapterOf(last) != before);
        }
    }

    static int indexOn(WheelView wheel, String name) {
        ArrayWheelAdapter adapter = adapterOf(wheel);
        for (int i = 0; adapter != null && i < adapter.getItemsCount(); i++) {
            if (name.equals(adapter.getItemText(i))) {
                return i;
            }
        }
        return -1;
    }

    private static ArrayWheelAdapter adapterOf(WheelView wheel) {
        try {
            Field field = WheelView.class.getDeclaredField("adapter");
            field.setAccessible(true);
            return (ArrayWheelAdapter) field.get(wheel);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the grid option with this name. */
    static void pickOption(Activity filter, int gridId, String name) {
        AdapterView<?> grid = filter.findViewById(gridId);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (texts(grid.getAdapter().getView(i, null, grid)).contains(name)) {
                shadowOf(grid).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no option " + name);
    }

    /** Confirms the filter; the list reloads to the one row wanted. */
    static void applyFilter(Activity list, Activity filter, String title) {
        filter.findViewById(R.id.tv_affirm).performClick();
        returnResult(list, filter);
        waitFor("the filtered list", () -> size(list) == 1);
        assertTrue(rows(list).get(0), rows(list).get(0).contains(title));
        assertEquals("1", count(list));
    }

    /** Taps the first row and returns the details screen once its record is shown. */
    static Activity openFirstRow(Activity list) {
        shadowOf(listView(list).getRefreshableView()).performItemClick(1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        Activity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        waitFor("the details", () -> !text(details, R.id.tv_contact_phone).isEmpty());
        return details;
    }

    /** The details fragment's view, below the title bar. */
    static View page(Activity details) {
        return ((FragmentActivity) details).getSupportFragmentManager().findFragmentById(R.id.view_replace).getView();
    }

    static String shown(Activity details) {
        return String.join(" ", texts(page(details)));
    }

    static String text(Activity details, int id) {
        return ((TextView) page(details).findViewById(id)).getText().toString();
    }

    /**
     * The phone reads 查看 and leads to login; once logged in the details show the phone. The demand and
     * the company homepage open with this record's source type, id and publisher.
     */
    void phoneDemandAndHomepage(Activity details, String phone, int sourceType, int id, int companyId) {
        assertEquals("查看", text(details, R.id.tv_contact_phone));
        page(details).findViewById(R.id.tv_contact_phone).performClick();
        assertEquals(SelectLoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        logIn(companyId == 2 ? 3 : 2);
        Activity again = Robolectric.buildActivity(DetailsActivity.class, details.getIntent()).setup().get();
        waitFor("the phone", () -> phone.equals(text(again, R.id.tv_contact_phone)));

        page(again).findViewById(R.id.tv_dijiaoxuqiu).performClick();
        Intent demand = shadowOf(again).getNextStartedActivity();
        assertEquals(DiJiaoXuQiuActivity.class.getName(), demand.getComponent().getClassName());
        assertEquals(sourceType, demand.getIntExtra("i_source_type", 0));
        assertEquals(id, demand.getIntExtra("i_iogistics_identifier", 0));

        page(again).findViewById(R.id.tv_go_homepage).performClick();
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(CompanyHomepageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(companyId, home.getIntExtra("CompanyId", 0));
        assertEquals(backend.store.find("users", "UserId", companyId).getString("CompanyName"), home.getStringExtra("CompanyName"));
    }

    /** The details' carousel holds this many photos, loaded from the stand-in; a tap opens them to zoom. */
    static void carousel(Activity details, int photos) {
        ViewGroup cycle = page(details).findViewById(R.id.icAd);
        assertEquals(View.VISIBLE, cycle.getVisibility());
        ViewPager pager = (ViewPager) cycle.getChildAt(0);
        assertEquals(photos, pager.getAdapter().getCount());
        waitFor("the first photo", () -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable);

        pager.getChildAt(0).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        Activity zoom = Robolectric.buildActivity(NetImageTouchActivity.class, intent).setup().get();
        assertEquals("1/" + photos, ((TextView) zoom.findViewById(R.id.position)).getText().toString());
        ViewPager photoPager = zoom.findViewById(R.id.photo);
        waitFor("the zoomable photo", () -> photoPager.getChildCount() > 0 && ((ImageView) photoPager.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
    }
}
