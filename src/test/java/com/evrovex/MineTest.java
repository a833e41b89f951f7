/*
 * Exercises the Mine tab's entries: feedback, about, version notes, sharing and rating. openMine
 * sets the device location, builds MainActivity, switches to Mine and keeps the activity in the
 * main field. The tests pass that field to follow to reach each screen an entry opens. The
 * feedback test checks that the form is prefilled for the logged-in user, that an empty
 * description is refused with a toast, and that the submitted problem type, text and contact land
 * in the backend's feedback table. Share and rate are checked through the intents they start, and
 * rate is tapped again with activity resolution turned on.
 */
package com.evrovex;

import static com.evrovex.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.evrovex.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Runs on a fixed 360x640dp xhdpi screen configuration.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTest extends AppTest {
    /**
     * Set by openMine; any test that uses follow(main) must call openMine first.
     */
    private MainActivity main;

    /** The app's start with the Mine tab shown. */
    private View openMine() {
        locateDevice(40.67, 122.23);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // Idling the main looper completes the tab switch before tab looks up the Mine fragment's
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        return tab(main, MineFragment.class);
    }

    @Test
    public void feedbackIsStoredAndAnEmptyDescriptionRefused() {
        logIn(3);
        openMine().findViewById(R.id.tv_yjfk).performClick();
        FeedbackActivity feedback = follow(main);
        // The name and contact fields arrive prefilled from logged-in user 3.
        assertEquals("李娜", text(feedback, R.id.et_name));
        assertEquals("13804240002", text(feedback, R.id.et_contact));

        // The first submit has no description and is refused with a toast; the later row count of
        // one shows it stored nothing.
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());

        ((RadioButton) feedback.findViewById(R.id.rd3)).setChecked(true);
        ((EditText) feedback.findViewById(R.id.et_content)).getText().append("货源详情里的电话显示不全");
        assertEquals("138", text(feedback, R.id.tv_count));
        feedback.findViewById(R.id.tv_submit).performClick();
        // The screen finishing is taken as the end of a successful submit; the toast and stored
        // row are read only after it.
        waitFor("the feedback sent", feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        List<JSONObject> stored = backend.store.rows("feedback");
        assertEquals(1, stored.size());
        assertEquals("货源详情里的电话显示不全", stored.get(0).getString("nvc_demand_content"));
        // Checking the third radio button is stored as problem type 3.
        assertEquals("3", stored.get(0).getString("i_problem_type"));
        assertEquals("李娜", stored.get(0).getString("nvc_contact"));
        assertEquals("13804240002", stored.get(0).getString("nvc_phone"));
    }

    @Test
    public void aboutVersionsShareAndRateOpenFromMine() {
        View mine = openMine();
        mine.findViewById(R.id.tv_gywm).performClick();
        AboutasActivity about = follow(main);
        assertEquals("Evrovex物流", text(about, R.id.tv_app_name));
        assertEquals("版本号：V1.0", text(about, R.id.tv_version));

        mine.findViewById(R.id.tv_bbjl).performClick();
        ColophonActivity colophon = follow(main);
        assertEquals("当前版本：V1.0", text(colophon, R.id.tv_version));

        mine.findViewById(R.id.tv_fxrj).performClick();
        // The share entry starts a chooser that wraps an ACTION_SEND intent, so the send intent
        // and its text are read from EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://app.download.example/Resources/Download?nodeType=4&resourcePlatform=0417",
                share.getStringExtra(Intent.EXTRA_TEXT));

        mine.findViewById(R.id.tv_gghp).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.evrovex", rate.getDataString());
        // The rate intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((rate.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // a device without an app store
        // With checkActivities on, Robolectric refuses to start an intent that no activity
        // resolves, so this second tap has to reach the app's toast for a missing market.
        mine.findViewById(R.id.tv_gghp).performClick();
        assertEquals("未安装应用市场", ShadowToast.getTextOfLatestToast());
    }
}
