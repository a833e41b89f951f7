/*
 * Checks the message icon on the Home tab, the Mine tab and the driver screen. The icon shows the
 * yxiaoxi mipmap while messages are unread and the xiaoxi mipmap once the list has been opened and
 * the screen resumed. It goes back to yxiaoxi after a new row is added to the backend's messages
 * table. Both tests open the list through readMessages, which clicks the icon itself, so the
 * icon's click handler is tested as well. The seen count is checked in shared preferences under
 * MessageNumber2 for user 2.
 */
package com.evrovex;

import static com.evrovex.Screens.listView;
import static com.evrovex.Screens.rowTexts;
import static com.evrovex.Screens.rows;
import static com.evrovex.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.evrovex.base.BaseApplication;
import com.evrovex.fragment.HomeFragment;
import com.evrovex.fragment.MineFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class MessageTest extends AppTest {

    /**
     * Polls instead of asserting at once. It passes only when the icon is visible and its drawable
     * was created from the given mipmap resource, so a hidden icon with the right image still
     * fails. The where argument only labels the wait.
     */
    private static void waitForIcon(String where, View root, int mipmap) {
        ImageView icon = root.findViewById(R.id.img_Message);
        waitFor(where + "'s message icon", () -> icon.getVisibility() == View.VISIBLE
                && shadowOf(icon.getDrawable()).getCreatedFromResId() == mipmap);
    }

    /** Opens the message list from the icon as its screen does and returns the rows it shows. */
    private static List<String> readMessages(Activity from, View root) {
        root.findViewById(R.id.img_Message).performClick();
        Activity details = follow(from);
        // The title is checked before the rows, so a wrong screen fails here rather than on a row
        // count.
        assertEquals("消息", text(details, R.id.tv_title));
        PullToRefreshListView list = listView(details);
        // Rows are awaited before rowTexts reads them, so an empty list times out here instead of
        // returning no rows.
        waitFor("the messages", () -> rows(list) > 0);
        return rowTexts(list);
    }

    /**
     * Appends a message for the given user straight to the backend store. It takes the next
     * i_m_identifier value from the store so the new row does not collide with existing ids. The
     * title is also used as the content.
     */
    private void newMessage(int userId, int type, String title) {
        JSONObject m = new JSONObject();
        m.put("i_m_identifier", backend.store.nextId("messages", "i_m_identifier"));
        m.put("userId", userId);
        m.put("messageType", type);
        m.put("nvc_title", title);
        m.put("nvc_content", title);
        m.put("dt_add_time", "2026-12-20 08:00:00");
        backend.store.table("messages").add(m);
    }

    @Test
    public void homeAndMineShowUnreadUntilTheListIsSeen() {
        logIn(2);
        locateDevice(40.67, 122.23);
        // Login and location are set before setup() creates and resumes MainActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitForIcon("Home", tab(main.get(), HomeFragment.class), R.mipmap.yxiaoxi);
        main.get().findViewById(R.id.rb_mine).performClick();
        // Idling the main looper lets the tab switch finish, so the Mine fragment's view exists
        // before tab looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        View mine = tab(main.get(), MineFragment.class);
        waitForIcon("Mine", mine, R.mipmap.yxiaoxi);

        List<String> rows = readMessages(main.get(), mine);
        assertEquals(3, rows.size());
        assertEquals("合同订单已确认 2026-12-10 09:30:00 订单 HT20261201001 已由承运方确认。", rows.get(0));
        // The stored count matches the three rows just listed.
        assertEquals("3", BaseApplication.sharedPreferences.getString("MessageNumber2", "0"));

        // The icons are checked only after a pause and resume, the point at which the test expects
        // them to refresh.
        main.pause().resume();
        waitForIcon("Mine", mine, R.mipmap.xiaoxi);
        waitForIcon("Home", tab(main.get(), HomeFragment.class), R.mipmap.xiaoxi);

        // A fourth message for user 2 makes the stored count of three stale, so after the next
        // resume Mine shows yxiaoxi again.
        newMessage(2, 1, "运输计划已完成");
        main.pause().resume();
        waitForIcon("Mine", mine, R.mipmap.yxiaoxi);
    }

    @Test
    public void theDriverSeesNewMessagesOnTheDriverScreen() {
        // The driver is put into the application as the first drivers row in JSON form, not
        // through logIn.
        BaseApplication.instance.SetDriverUserInfo(backend.store.find("drivers", "i_di_identifier", 1).toJSONString());
        ActivityController<DriverActivity> driver = Robolectric.buildActivity(DriverActivity.class).setup();
        View root = driver.get().getWindow().getDecorView();
        waitForIcon("the driver screen", root, R.mipmap.yxiaoxi);

        List<String> rows = readMessages(driver.get(), root);
        assertEquals(1, rows.size());
        assertEquals("新的装车任务 2026-12-16 07:30:00 运单 YD20261216001 待装车，请按时到达装货地。", rows.get(0));
        driver.pause().resume();
        waitForIcon("the driver screen", root, R.mipmap.xiaoxi);
    }
}
