package com.evrovex;

import static com.evrovex.Screens.rowView;
import static com.evrovex.Screens.rows;
import static com.evrovex.Screens.started;
import static com.evrovex.Screens.tap;
import static com.evrovex.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class CircleTest extends AppTest {

    /** The 营口 user's app on the 物流圈 tab (platform 0417), its feed loaded. */
    private Activity circleTab() {
        // CityGeocoder turns latitude 40.67, below its 41.3 cutoff, into 营口.
        locateDevice(40.67, 122.23);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_circle).performClick();
        // The feed's first page holds ten posts.
        waitFor("the feed", () -> rows(main.findViewById(R.id.listview)) == 10);
        return main;
    }

    /**
     * A down and an up event 40 ms apart at the same point make one tap; two such calls 100 ms
     * apart make the double tap that zooms the photo view.
     */
    private static void touch(View view, long at) {
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 40, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void feedPagesAPostShowsItsImagesAndEachZooms() throws Exception {
        Activity main = circleTab();
        PullToRefreshListView feed = main.findViewById(R.id.listview);
        assertEquals("[13904170005, 2024-05-05 09:00, 营口运达车队招聘A2驾照司机三名，待遇面议。, 回复 , 0]", texts(rowView(feed, 0)).toString());
        pull(feed, PullToRefreshBase.Mode.PULL_FROM_END);
        // The second page adds five posts, making fifteen.
        waitFor("the second page", () -> rows(feed) == 15);
        View post3 = rowView(feed, 12);
        assertEquals("[13704120003, 2024-05-02 10:40, 鞍山钢卷30吨发营口港，求平板车两台，价格电议。, 回复 , 1]", texts(post3).toString());

        post3.findViewById(R.id.ll_item).performClick();
        Activity details = follow(main);
        GridView images = details.findViewById(R.id.myGridView);
        ListView replies = details.findViewById(R.id.myListView);
        waitFor("the post and its replies", () -> images.getAdapter() != null && replies.getAdapter() != null);
        assertEquals("物流圈 13704120003 鞍山钢卷30吨发营口港，求平板车两台，价格电议。", text(details, R.id.tv_title) + " "
                + text(details, R.id.tv_name) + " " + text(details, R.id.tv_content));
        assertEquals(2, images.getAdapter().getCount());
        assertEquals("[13904170005, 2024-05-02 11:10, 我有两台平板车，已私信。]", texts(replies.getAdapter().getView(0, null, replies)).toString());

        // Clicking the second image opens the viewer at it, which the 2/2 position label confirms.
        shadowOf(images).performItemClick(1);
        Activity viewer = follow(details);
        assertEquals("2/2", text(viewer, R.id.position));
        ViewGroup pager = viewer.findViewById(R.id.photo);
        PhotoView shown = null;
        // The pager keeps neighbouring pages as children too; the page on screen is the one whose
        // left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                shown = (PhotoView) pager.getChildAt(i);
            }
        }
        // Copied into an effectively final variable so the lambda can use it.
        PhotoView photo = shown;
        waitFor("the second image", () -> photo.getDrawable() != null);
        long now = SystemClock.uptimeMillis();
        touch(shown, now);
        touch(shown, now + 100);
        // Idling for a second lets the zoom run and the double-tap timeout pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("zoomed by a double tap: " + shown.getScale(), shown.getScale() > 1.5f);
        assertFalse(viewer.isFinishing());
        // A later lone tap, once the double-tap window has passed, counts as a single tap.
        touch(shown, SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("a single tap closes the viewer", viewer.isFinishing());
    }

    @Test
    public void replyAsksForLoginThenShowsUnderThePost() {
        // Post 3 is opened directly by intent with no session, so the first send must stop at
        // login.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("id", 3).putExtra("title", "物流圈");
        Activity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        ListView replies = details.findViewById(R.id.myListView);
        waitFor("the post and its replies", () -> text(details, R.id.tv_name).length() > 0 && replies.getAdapter() != null);
        EditText reply = details.findViewById(R.id.et_reply);
        reply.setText("我有车，下午可装");
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(SelectLoginActivity.class.getName(), started(details));
        // A send while logged out only starts the login screen; the store still holds nine
        // replies.
        assertEquals(9, backend.store.rows("circle_replies").size());

        // After logging in as user 6, the same field, still holding its text, is sent again.
        logIn(6);
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor("the reply under the post", () -> replies.getAdapter().getCount() == 2);
        List<String> newest = texts(replies.getAdapter().getView(0, null, replies));
        // The newest reply comes first; the second text, the time, is skipped.
        assertEquals("13804240006 我有车，下午可装", newest.get(0) + " " + newest.get(2));
        // A sent reply clears the field.
        assertEquals("", reply.getText().toString());
        // The new reply is stored with id 10, after the nine existing rows.
        JSONObject stored = backend.store.find("circle_replies", "i_lcr_identifier", 10);
        assertEquals("3 6 1 13804240006 0417", stored.getIntValue("i_information_id") + " " + stored.getIntValue("i_ui_identifier") + " "
                + stored.getIntValue("i_publish_type") + " " + stored.getString("nvc_phone") + " " + stored.getString("nvc_resource_platform"));
    }

    /** A reply sent where the post did not load (gone, or not answered yet) is not sent and stays in the field. */
    @Test
    public void replyWithoutTheLoadedPostStaysInTheField() {
        logIn(6);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("id", 99).putExtra("title", "物流圈");
        Activity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        ListView replies = details.findViewById(R.id.myListView);
        // Only the replies adapter is waited for, since no post fills in the name.
        waitFor("the empty replies", () -> replies.getAdapter() != null);
        EditText reply = details.findViewById(R.id.et_reply);
        reply.setText("我有车，下午可装");
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Idling a second gives any send time to show before the field and the store are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("我有车，下午可装", reply.getText().toString());
        assertEquals(9, backend.store.rows("circle_replies").size());
    }

    @Test
    public void myPostsAndMyRepliesOpenTheirPosts() {
        Activity main = circleTab();
        main.findViewById(R.id.tv_my_logistics).performClick();
        // Logged out, 我的物流圈 starts the login screen.
        assertEquals(SelectLoginActivity.class.getName(), started(main));

        logIn(5);
        main.findViewById(R.id.tv_my_logistics).performClick();
        Activity mine = follow(main);
        assertEquals("我的物流圈", text(mine, R.id.tv_title));
        PullToRefreshListView posts = mine.findViewById(R.id.listview);
        // User 5 has three posts, and each row shows that user's phone first.
        waitFor("my posts", () -> rows(posts) == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals("13904170005", texts(rowView(posts, i)).get(0));
        }
        assertEquals("营口鲅鱼圈到哈尔滨化肥20吨，求高栏车。", texts(rowView(posts, 1)).get(2));
        tap(posts, 1);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        // Tapping a post row starts an activity with the post's id and the 物流圈 title as extras.
        assertEquals("10 物流圈", opened.getIntExtra("id", 0) + " " + opened.getStringExtra("title"));

        // rd_huifu switches to the replies tab, whose list sits in ll_replace with the posts list,
        // so each poll collects the lists again and takes the second.
        mine.findViewById(R.id.rd_huifu).performClick();
        List<PullToRefreshListView> lists = new ArrayList<>();
        waitFor("my replies", () -> {
            lists.clear();
            findLists(mine.findViewById(R.id.ll_replace), lists);
            return lists.size() == 2 && rows(lists.get(1)) == 2;
        });
        PullToRefreshListView myReplies = lists.get(1);
        assertEquals("[13904170005, 2024-05-02 11:10, 我的回复：, 我有两台平板车，已私信。]", texts(rowView(myReplies, 0)).toString());
        tap(myReplies, 0);
        opened = shadowOf(mine).getNextStartedActivity();
        assertEquals("3 物流圈", opened.getIntExtra("id", 0) + " " + opened.getStringExtra("title"));
    }

    /** 我的物流圈 recreated (a rotation) keeps one fragment per tab, not a second one over the first. */
    @Test
    public void myLogisticsCircleKeepsOneFragmentPerTabWhenRecreated() {
        logIn(5);
        ActivityController<MyLogisticsCirclectivity> mine = Robolectric.buildActivity(MyLogisticsCirclectivity.class).setup();
        mine.get().findViewById(R.id.rd_huifu).performClick();
        // The replies tab was shown before recreation, so both tab fragments exist when the
        // activity is rebuilt.
        mine.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two fragments means one per tab; a duplicate added on recreation would raise the
        // count.
        assertEquals(2, mine.get().getSupportFragmentManager().getFragments().size());
    }

    /**
     * Searches depth first, so lists are collected in view order; it does not look inside a list
     * it has found.
     */
    private static void findLists(View view, List<PullToRefreshListView> out) {
        if (view instanceof PullToRefreshListView) {
            out.add((PullToRefreshListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findLists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
