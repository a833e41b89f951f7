/*
 * Tests editing the company profile reached from InformationActivity, and the wheel pickers the
 * profile uses. The main test edits name, postcode, company type, address, logo, introduction and
 * map point, then submits. It then checks the application's static fields, the backend user row
 * and a freshly reopened profile. The other tests check three things. A reloaded second wheel
 * restarts at its first item. A failed logo upload produces a toast. The address, company-type and
 * equipment-type pickers finish with RESULT_CANCELED when the chosen level has no entries.
 * openProfile returns only once the expected company name is shown, so callers always work on
 * loaded data.
 */
package com.evrovex;

import static com.evrovex.Screens.find;
import static com.evrovex.Screens.indexOn;
import static com.evrovex.Screens.pickAddress;
import static com.evrovex.Screens.text;
import static com.evrovex.Screens.turn;
import static com.evrovex.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.evrovex.Entity.Condition;
import com.evrovex.base.BaseApplication;
import com.evrovex.widget.wheelview.WheelView;
import com.move.ximageSelector.imageView.XSelectAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Runs on a fixed 360x640dp xhdpi screen configuration.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileTest extends AppTest {

    /** Mine's avatar, logged in, opens InformationActivity; its first row opens the profile. */
    private BasicInfoActivity openProfile(InformationActivity information, String companyName) {
        information.findViewById(R.id.tv_basic_info).performClick();
        BasicInfoActivity profile = follow(information);
        waitFor("the profile", () -> text(profile, R.id.et_company_name).equals(companyName));
        return profile;
    }

    /**
     * Sends a down and an up event at the same point, with event times 0 and 10 ms, so the view
     * receives one short tap.
     */
    static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void companyProfileIsEditedSavedAndShownAgain() throws Exception {
        logIn(3);
        InformationActivity information = Robolectric.buildActivity(InformationActivity.class).setup().get();
        BasicInfoActivity profile = openProfile(information, "沈阳北方货运有限公司");
        assertEquals("运输企业-车队", text(profile, R.id.tv_company_type));
        assertEquals("辽宁省沈阳市铁西区", text(profile, R.id.tv_company_address));
        assertEquals("建设路66号", text(profile, R.id.tv_map_sign));
        // For this user the company name field is editable, which the edit below relies on.
        assertTrue(profile.findViewById(R.id.et_company_name).isEnabled());

        type(profile, R.id.et_company_name, "营口北方冷链物流有限公司");
        type(profile, R.id.et_postcode, "115100");

        // The type picker's result comes back through returnResult. The shown type keeps the
        // unchanged first level and joins it with the new second, turning 运输企业-车队 into 运输企业-冷链物流.
        profile.findViewById(R.id.ll_company_type).performClick();
        SelectionCompanyTypeActivity types = follow(profile);
        turn(types.findViewById(R.id.wheelView2), "冷链物流");
        types.findViewById(R.id.tv_finish).performClick();
        returnResult(profile, types);
        assertEquals("运输企业-冷链物流", text(profile, R.id.tv_company_type));

        profile.findViewById(R.id.ll_company_address).performClick();
        pickAddress(profile, "辽宁省", "营口市", "大石桥市");
        assertEquals("辽宁省营口市大石桥市", text(profile, R.id.tv_company_address));

        // Puts an image at DCIM/logo.png, the one photo the picker is then expected to list.
        photo("logo_green.png", "DCIM/logo.png");
        profile.findViewById(R.id.ll_company_logo).performClick();
        CompanyLogoActivity logo = follow(profile);
        logo.findViewById(R.id.tv_select).performClick();
        XSelectAct picker = follow(logo);
        // The picker's list and confirm button are found by type, taking the first of each in its
        // view tree.
        ListView images = find(picker.getWindow().getDecorView(), ListView.class, null);
        waitFor("the photos", () -> images.getCount() == 1);
        images.performItemClick(null, 0, 0);
        find(picker.getWindow().getDecorView(), Button.class, null).performClick();
        // Results are handed back in reverse order of opening: the picker to the logo screen, then
        // the logo screen to the profile.
        returnResult(logo, picker);
        returnResult(profile, logo);
        // The upload is detected by the private nvc_business_logo field becoming non-null, read
        // through reflection. After setAccessible the IllegalAccessException is only caught
        // because the lambda must; it is rethrown as an AssertionError.
        Field uploaded = BasicInfoActivity.class.getDeclaredField("nvc_business_logo");
        uploaded.setAccessible(true);
        waitFor("the logo upload", () -> {
            try {
                return uploaded.get(profile) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        profile.findViewById(R.id.ll_company_introduction).performClick();
        CompanyIntroductionActivity introduction = follow(profile);
        // Waits until the stored introduction is shown before replacing its text.
        waitFor("the introduction", () -> text(introduction, R.id.et_introduction).startsWith("沈阳北方货运有限公司专注"));
        type(introduction, R.id.et_introduction, "冷链干线运输，营口至全国。");
        introduction.findViewById(R.id.tv_submit).performClick();
        waitFor("the introduction saved", introduction::isFinishing);

        // The device is moved before the marker screen opens, and the map is awaited centered
        // there. The tap at the map's middle then picks that same point, which is why the saved
        // coordinates below are 122.35 and 40.40.
        locateDevice(40.40, 122.35);
        profile.findViewById(R.id.ll_map_sign).performClick();
        MapMarkerActivity marker = follow(profile);
        MapView map = marker.findViewById(R.id.bmapView);
        // Compares the map center's latitude exactly to the value given to locateDevice.
        waitFor("the map at the device", () -> map.getMap().getMapStatus().target.latitude == 40.40);
        tap(map, map.getWidth() / 2f, map.getHeight() / 2f);
        waitFor("the address of the point", () -> text(marker, R.id.et_address).length() > 0);
        type(marker, R.id.et_address, "哈大路18号");
        marker.findViewById(R.id.tv_submit).performClick();
        returnResult(profile, marker);

        profile.findViewById(R.id.tv_submit).performClick();
        waitFor("the profile saved", profile::isFinishing);
        // Saving updates the application-wide name and address as well as the backend user row.
        assertEquals("营口北方冷链物流有限公司", BaseApplication.CompanyName);
        assertEquals("辽宁省营口市大石桥市", BaseApplication.nvc_address);
        JSONObject user = backend.store.find("users", "UserId", 3);
        // nvc_baidu_map_x holds the longitude (122.35) and nvc_baidu_map_y the latitude (40.40),
        // each compared within 0.001.
        assertEquals(122.35, user.getDoubleValue("nvc_baidu_map_x"), 0.001);
        assertEquals(40.40, user.getDoubleValue("nvc_baidu_map_y"), 0.001);
        assertEquals("冷链干线运输，营口至全国。", user.getString("nvc_company_abstract"));

        // Reopening from the same InformationActivity reads every edited value back.
        BasicInfoActivity again = openProfile(information, "营口北方冷链物流有限公司");
        assertEquals("运输企业-冷链物流", text(again, R.id.tv_company_type));
        assertEquals("辽宁省营口市大石桥市", text(again, R.id.tv_company_address));
        assertEquals("哈大路18号", text(again, R.id.tv_map_sign));
        assertEquals("115100", text(again, R.id.et_postcode));
        ImageView shown = again.findViewById(R.id.img_company_logo);
        // The reopened logo must be a bitmap 96 pixels wide, the width the test expects of the
        // uploaded image.
        waitFor("the uploaded logo", () -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 96);
    }

    /** Slip 5: the second wheel, reloaded for another first level, starts again at its first item. */
    @Test
    public void companyTypeTakesTheFirstItemOfAReloadedSecondWheel() {
        logIn(3);
        BasicInfoActivity profile = openProfile(Robolectric.buildActivity(InformationActivity.class).setup().get(), "沈阳北方货运有限公司");
        profile.findViewById(R.id.ll_company_type).performClick();
        SelectionCompanyTypeActivity types = follow(profile);
        // Turning wheel 2 first moves it off item 0. The later wait on item 0 therefore shows a
        // reset caused by changing wheel 1, not a wheel left untouched.
        turn(types.findViewById(R.id.wheelView2), "大件物流");
        ((WheelView) types.findViewById(R.id.wheelView1)).setCurrentItem(2);
        waitFor("the second level of 综合物流", () -> ((WheelView) types.findViewById(R.id.wheelView2)).getCurrentItem() == 0);
        types.findViewById(R.id.tv_finish).performClick();
        // The type2 extra is the Condition with id 17, the first second-level entry once wheel 1
        // is on its third item (index 2).
        Condition second = (Condition) shadowOf(types).getResultIntent().getSerializableExtra("type2");
        assertEquals(17, second.getId());
        returnResult(profile, types);
        assertEquals("综合物流-配货站", text(profile, R.id.tv_company_type));
    }

    /** A logo upload that fails (no network) is told, not dropped while the new logo shows. */
    @Test
    public void aFailedLogoUploadIsTold() throws Exception {
        logIn(3);
        BasicInfoActivity profile = openProfile(Robolectric.buildActivity(InformationActivity.class).setup().get(), "沈阳北方货运有限公司");
        photo("logo_green.png", "DCIM/logo.png");
        profile.findViewById(R.id.ll_company_logo).performClick();
        // The profile's logo request is answered directly, skipping the logo screen, with the
        // image path in the result's path extra.
        Intent request = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The http.proxyPort property is set to 1 before the result arrives, so the upload that
        // follows runs with it; the test then expects the connection-failure toast.
        System.setProperty("http.proxyPort", "1");
        String path = new File(Environment.getExternalStorageDirectory(), "DCIM/logo.png").getPath();
        shadowOf(profile).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("path", path));
        waitFor("the failure told", () -> "连接服务器失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A picked level without entries (a province without cities, a city without districts, a type without subtypes) gives no result. */
    @Test
    public void pickersGiveNoResultForALevelWithoutEntries() {
        // Each removal empties one level: cities of province 9, districts of city 2, second-level
        // business types under type 2, and equipment types with parent 2.
        backend.store.table("cities").removeIf(c -> c.getIntValue("i_p_identifier") == 9);
        backend.store.table("counties").removeIf(c -> c.getIntValue("i_c_identifier") == 2);
        backend.store.table("business_types2").removeIf(t -> t.getIntValue("i_btfl_identifier") == 2);
        backend.store.table("equipment_types").removeIf(t -> t.getIntValue("parentid") == 2);
        // Each call names the wheels its turn is expected to reload; the first address call
        // reloads one wheel and the second reloads two.
        assertNoResult(SelectAddressActivity.class, R.id.wheelView_area, "东城区", R.id.wheelView_province, "上海市", R.id.wheelView_city);
        assertNoResult(SelectAddressActivity.class, R.id.wheelView_area, "东城区", R.id.wheelView_province, "天津市", R.id.wheelView_city, R.id.wheelView_area);
        assertNoResult(SelectionCompanyTypeActivity.class, R.id.wheelView2, "公路运输", R.id.wheelView1, "仓配企业", R.id.wheelView2);
        assertNoResult(SelectionSheBeiTypeActivity.class, R.id.wheelView2, "叉车", R.id.wheelView1, "仓储设备", R.id.wheelView2);
    }

    /** Opens the picker, waits until its last wheel lists the first entry, turns the wheel to the name (reloading the others) and taps finish. */
    private static void assertNoResult(Class<? extends Activity> cls, int last, String first, int wheel, String name, int... reloaded) {
        Activity picker = Robolectric.buildActivity(cls).setup().get();
        waitFor(first + " on the wheel", () -> indexOn(picker.findViewById(last), first) >= 0);
        // The varargs ids are resolved to WheelView instances for turn.
        WheelView[] wheels = new WheelView[reloaded.length];
        for (int i = 0; i < reloaded.length; i++) {
            wheels[i] = picker.findViewById(reloaded[i]);
        }
        turn(picker.findViewById(wheel), name, wheels);
        picker.findViewById(R.id.tv_finish).performClick();
        // Finish must close the picker and leave RESULT_CANCELED, which is also the code when no
        // result was ever set, so no selection is returned.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
