package com.evrovex;

import static com.evrovex.AppTest.follow;
import static com.evrovex.AppTest.returnResult;
import static com.evrovex.AppTest.texts;
import static com.evrovex.AppTest.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evrovex.widget.wheelview.ArrayWheelAdapter;
import com.evrovex.widget.wheelview.WheelView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/** What a user does on the shared pickers and lists of the trade screens. */
final class Screens {
    private Screens() {
    }

    /** The rows a pull-to-refresh list holds (without its loading header and footer). */
    static int rows(PullToRefreshListView list) {
        return items(list).getCount();
    }

    /** The texts of one row. */
    static String row(PullToRefreshListView list, int row) {
        ListView lv = list.getRefreshableView();
        return String.join(" ", texts(items(list).getView(row, null, lv)));
    }

    /** Taps a row (the list's position counts the refresh header). */
    static void tap(PullToRefreshListView list, int row) {
        list.getRefreshableView().performItemClick(null, row + 1, row + 1);
    }

    /** Long-presses a row and returns the dialog it opens. */
    static AlertDialog longPress(PullToRefreshListView list, int row) {
        ListView lv = list.getRefreshableView();
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, row + 1, row + 1);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static ListAdapter items(PullToRefreshListView list) {
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Picks province, city and county on the SelectAddressActivity the caller opened, and hands the result back. */
    static void pickAddress(Activity caller, String province, String city, String county) {
        Activity picker = follow(caller);
        WheelView provinces = picker.findViewById(R.id.wheelView_province);
        WheelView cities = picker.findViewById(R.id.wheelView_city);
        WheelView counties = picker.findViewById(R.id.wheelView_area);
        waitFor("the first province's counties", () -> adapter(counties) != null);
        scroll(provinces, province, cities, counties);
        scroll(cities, city, counties);
        scroll(counties, county);
        picker.findViewById(R.id.tv_finish).performClick();
        assertTrue(picker.isFinishing());
        returnResult(caller, picker);
    }

    /** Turns the wheel to the entry and waits until the wheels it reloads have new entries. */
    private static void scroll(WheelView wheel, String name, WheelView... reloaded) {
        ArrayWheelAdapter entries = adapter(wheel);
        int index = 0;
        while (!entries.getItemText(index).equals(name)) {
            index++;
        }
        if (index == wheel.getCurrentItem()) {
            return;
        }
        Object[] before = new Object[reloaded.length];
        for (int i = 0; i < reloaded.length; i++) {
            before[i] = adapter(reloaded[i]);
        }
        wheel.setCurrentItem(index);
        waitFor("the wheels after " + name, () -> {
            for (int i = 0; i < reloaded.length; i++) {
                if (adapter(reloaded[i]) == before[i]) {
                    return false;
                }
            }
            return true;
        });
    }

    private static ArrayWheelAdapter adapter(WheelView wheel) {
        try {
            Field f = WheelView.class.getDeclaredField("adapter");
            f.setAccessible(true);
            return (ArrayWheelAdapter) f.get(wheel);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a date field and confirms the date picker as it opens (now). */
    static void pickNow(View field) {
        field.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
