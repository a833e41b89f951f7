package com.evrovex;

import static com.evrovex.AppTest.follow;
import static com.evrovex.AppTest.returnResult;
import static com.evrovex.AppTest.texts;
import static com.evrovex.AppTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evrovex.widget.wheelview.ArrayWheelAdapter;
import com.evrovex.widget.wheelview.WheelView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/** What a user does on the lists and pickers of the trade screens. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static ListAdapter items(PullToRefreshListView list) {
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    static int rows(PullToRefreshListView list) {
        return items(list).getCount();
    }

    static String row(PullToRefreshListView list, int row) {
        return String.join(" ", texts(items(list).getView(row, null, list.getRefreshableView())));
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

    /** Picks province, city and county on the SelectAddressActivity the caller opened and hands the result back. */
    static void pickAddress(Activity caller, String province, String city, String county) {
        Activity picker = follow(caller);
        WheelView provinces = picker.findViewById(R.id.wheelView_province);
        WheelView cities = picker.findViewById(R.id.wheelView_city);
        WheelView counties = picker.findViewById(R.id.wheelView_area);
        waitFor("the first counties", () -> entries(counties) != null);
        turn(provinces, province, cities, counties);
        turn(cities, city, counties);
        turn(counties, county);
        picker.findViewById(R.id.tv_finish).performClick();
        returnResult(caller, picker);
    }

    /** Turns the wheel to the entry and waits until the wheels it reloads have new entries. */
    private static void turn(WheelView wheel, String name, WheelView... reloaded) {
        int index = 0;
        while (!entries(wheel).getItemText(index).equals(name)) {
            index++;
        }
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
}
