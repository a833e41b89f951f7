package com.evrovex;

import static com.evrovex.Screens.started;
import static com.evrovex.Screens.text;
import static com.evrovex.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.evrovex.base.BaseApplication;
import com.evrovex.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.util.MD5;

public class AccountTest extends AppTest {
    /**
     * Set by openMine and read by mine() and backToMine(); it is null until openMine runs.
     */
    private ActivityController<MainActivity> main;

    /** The app's start with the Mine tab shown. */
    private View openMine() {
        // The fix is set before the activity is built; the CityGeocoder shadow turns latitude
        // 40.67, below its 41.3 cutoff, into 营口.
        locateDevice(40.67, 122.23);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_mine).performClick();
        // Runs whatever the tab click posted to the main looper before the fragment's view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return mine();
    }

    private View mine() {
        // Looks up MineFragment's current view on every call through AppTest.tab, which throws an
        // AssertionError if no such fragment is attached.
        return tab(main.get(), MineFragment.class);
    }

    /** The user comes back to the main screen from another one. */
    private View backToMine() {
        // Pausing and then resuming the same activity replays what a return from another screen
        // gives, so anything the screen refreshes on resume is redone before the view is read.
        main.pause().resume();
        return mine();
    }

    /** Mine's avatar, logged out: the login screen, consumer chosen. */
    private SelectLoginActivity consumerLogin() {
        View mine = openMine();
        mine.findViewById(R.id.img_head_portrait).performClick();
        // follow launches the activity that the avatar click started, after asserting that one was
        // started and that the manifest declares it.
        SelectLoginActivity login = follow(main.get());
        login.findViewById(R.id.tv_domestic_consumer).performClick();
        return login;
    }

    /** Clicks and waits for the toast that the server's answer brings. */
    static String answer(View button) {
        // Comparing counts rather than the latest text means a toast with the same text as the
        // previous one still counts as new; waitFor idles the looper until the count grows and
        // fails after about 20 s.
        int before = ShadowToast.shownToastCount();
        button.performClick();
        waitFor("an answer", () -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asks for a code for the phone in the field and types in the one the SMS brings. */
    private void code(Activity a, int button, int phoneField, int codeField) {
        // The phone is read back from the field, so the code is fetched for whatever the caller
        // typed there.
        String phone = text(a, phoneField);
        assertEquals("验证码已发送", answer(a.findViewById(button)));
        // The code comes from the backend's record rather than from the screen, so whatever code
        // the server generated is the one entered.
        type(a, codeField, backend.lastCode(phone));
    }

    /**
     * Fills name, password and phone, asks for a fresh code, enters it, and returns the login's
     * toast; because each call asks for a new code, repeated calls on one screen each use the
     * latest code.
     */
    private String logIn(SelectLoginActivity login, String name, String password, String phone) {
        type(login, R.id.et_UserName, name);
        type(login, R.id.et_PassWord, password);
        type(login, R.id.et_PhoneNumber, phone);
        code(login, R.id.tv_GetVerificationCode, R.id.et_PhoneNumber, R.id.et_VerifyCode);
        return answer(login.findViewById(R.id.tv_login));
    }

    private String logInAgain(String name, String password, String phone) {
        // A new login activity on each call keeps fields and state from an earlier attempt from
        // carrying over; the consumer option is chosen before logIn types.
        SelectLoginActivity login = Robolectric.buildActivity(SelectLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_domestic_consumer).performClick();
        return logIn(login, name, password, phone);
    }

    @Test
    public void consumerLogsInFromMineAndStaysLoggedInAfterARestart() {
        SelectLoginActivity login = consumerLogin();
        assertEquals("登录", text(login, R.id.tv_title));
        assertEquals("登录成功", logIn(login, "shunda", "123456", "13904170001"));
        // A successful login finishes the login screen.
        assertTrue(login.isFinishing());

        View mine = backToMine();
        assertEquals("shunda", text(mine, R.id.tv_user_name));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll).getVisibility());
        ImageView logo = mine.findViewById(R.id.img_head_portrait);
        // The avatar counts as loaded only once it is a bitmap that was not made from the
        // zhantingttmr resource, so the wait ends only when a different image has arrived.
        waitFor("the company logo", () -> logo.getDrawable() instanceof BitmapDrawable
                && shadowOf(logo.getDrawable()).getCreatedFromResId() != R.mipmap.zhantingttmr);

        // The static session is cleared first, so the asserts below can pass only if getUserinfo
        // restores it from what the login stored, as after a restart.
        BaseApplication.islogin = false;
        BaseApplication.UserId = 0;
        BaseApplication.UserName = null;
        BaseApplication.instance.getUserinfo();
        assertTrue(BaseApplication.islogin);
        assertEquals(2, BaseApplication.UserId);
        assertEquals("shunda", BaseApplication.UserName);
        // The stored password is the MD5 of the typed one, not the plain text.
        assertEquals(MD5.md5("123456"), BaseApplication.PasswordValue);
    }

    @Test
    public void loginAndRegisterRefuseWhatTheServerRefuses() {
        // The row count is taken first so that the end of the test can show the refused
        // registration added no user.
        int users = backend.store.rows("users").size();
        SelectLoginActivity login = consumerLogin();
        // Each refusal reuses the same screen, and logIn asks for a new code every time, so in
        // each case only the named field is wrong.
        assertEquals("用户不存在", logIn(login, "nobody", "123456", "13904170001"));
        assertEquals("密码错误", logIn(login, "shunda", "654321", "13904170001"));
        assertEquals("手机号与用户不符", logIn(login, "shunda", "123456", "13904170005"));
        type(login, R.id.et_PhoneNumber, "13904170001");
        code(login, R.id.tv_GetVerificationCode, R.id.et_PhoneNumber, R.id.et_VerifyCode);
        // Picks a code that must differ from the real one: if the backend's code happens to be
        // 000000, 111111 is typed instead.
        type(login, R.id.et_VerifyCode, "000000".equals(backend.lastCode("13904170001")) ? "111111" : "000000");
        assertEquals("验证码错误", answer(login.findViewById(R.id.tv_login)));
        // After four refused logins the session is still logged out.
        assertFalse(BaseApplication.islogin);

        login.findViewById(R.id.tv_go_register).performClick();
        type(login, R.id.et_UserName_register, "newname");
        type(login, R.id.et_PassWord_register1, "abc123");
        type(login, R.id.et_PassWord_register2, "abc123");
        type(login, R.id.et_real_name, "王强");
        type(login, R.id.et_PhoneNumber_register, "13904170001");
        code(login, R.id.tv_GetVerificationCode_register, R.id.et_PhoneNumber_register, R.id.et_VerifyCode_register);
        // Keeps the dialog shown before the click, so the wait ends only when the register answer
        // opens a different one.
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        login.findViewById(R.id.tv_register).performClick();
        waitFor("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != loading);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该手机号已注册是否登录", shadowOf(dialog).getMessage().toString());
        // The positive button brings back the login form, which the title check confirms; the
        // unchanged user count shows nothing was registered.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录", text(login, R.id.tv_title));
        assertEquals(users, backend.store.rows("users").size());
    }

    @Test
    public void aNewCarrierRegistersAndLogsIn() {
        SelectLoginActivity login = consumerLogin();
        login.findViewById(R.id.tv_go_register).performClick();
        // rd_chengyunfang switches the register form to the option that has a company name field.
        login.findViewById(R.id.rd_chengyunfang).performClick();
        type(login, R.id.et_company_name, "大连新运物流");
        type(login, R.id.et_UserName_register, "xinyun");
        type(login, R.id.et_PassWord_register1, "pass88");
        type(login, R.id.et_PassWord_register2, "pass88");
        type(login, R.id.et_real_name, "孙丽");
        type(login, R.id.et_PhoneNumber_register, "13941100088");
        code(login, R.id.tv_GetVerificationCode_register, R.id.et_PhoneNumber_register, R.id.et_VerifyCode_register);
        // The second password is changed only after the code step, so the mismatch is caught on
        // the device; the toast is read at once, without waiting for a server answer.
        type(login, R.id.et_PassWord_register2, "pass89");
        login.findViewById(R.id.tv_register).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_PassWord_register2, "pass88");
        // Once the field is corrected, the same screen registers, and success returns it to the
        // login title.
        assertEquals("注册成功", answer(login.findViewById(R.id.tv_register)));
        assertEquals("登录", text(login, R.id.tv_title));
        // The stored row is found by name; get() throws if the registration wrote no such row.
        JSONObject user = backend.store.rows("users").stream().filter(u -> "xinyun".equals(u.getString("UserName"))).findFirst().get();
        assertEquals(MD5.md5("pass88"), user.getString("PasswordValue"));
        assertEquals(2, user.getIntValue("CooperationType"));

        assertEquals("登录成功", logIn(login, "xinyun", "pass88", "13941100088"));
        // The session's UserId must equal the id the backend gave the new row, and the company
        // name and CooperationType typed at registration reach the session.
        assertEquals(user.getIntValue("UserId"), BaseApplication.UserId);
        assertEquals("大连新运物流", BaseApplication.CompanyName);
        assertEquals(2, BaseApplication.CooperationType);
    }

    @Test
    public void aDriverLogsInWithACodeAndSeesTheDriverScreen() {
        // Built directly rather than through Mine, since the driver path needs no main screen.
        SelectLoginActivity login = Robolectric.buildActivity(SelectLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_driver).performClick();
        // Driver mode hides the user name field, so only the phone and the code are typed.
        assertEquals(View.GONE, login.findViewById(R.id.et_UserName).getVisibility());
        type(login, R.id.et_PhoneNumber, "13904170001");
        code(login, R.id.tv_GetVerificationCode, R.id.et_PhoneNumber, R.id.et_VerifyCode);
        // A registered phone that does not belong to a driver is refused after the code step.
        assertEquals("该手机号不是司机", answer(login.findViewById(R.id.tv_login)));

        type(login, R.id.et_PhoneNumber, "13904171001");
        code(login, R.id.tv_GetVerificationCode, R.id.et_PhoneNumber, R.id.et_VerifyCode);
        assertEquals("登录成功", answer(login.findViewById(R.id.tv_login)));
        // A driver's login opens DriverActivity instead of returning to Mine.
        DriverActivity driver = follow(login);
        assertEquals("你好，陈师傅", text(driver, R.id.tv_Name));
        assertEquals(1, BaseApplication.UserId);
        // The backend no longer holds a code for the phone once it has been used.
        assertNull(backend.lastCode("13904171001"));
    }

    @Test
    public void aForgottenPasswordIsResetWithACode() {
        SelectLoginActivity login = consumerLogin();
        login.findViewById(R.id.tv_forget_password).performClick();
        ForgetPswActivity forget = follow(login);
        type(forget, R.id.et_name, "yunda");
        type(forget, R.id.et_phone_number, "13904170001");
        // A name and phone that don't match are refused at the code request itself, before any
        // code is sent.
        assertEquals("用户名或手机号不正确", answer(forget.findViewById(R.id.tv_get_verification_code)));
        type(forget, R.id.et_phone_number, "13904170005");
        code(forget, R.id.tv_get_verification_code, R.id.et_phone_number, R.id.et_verification_code);
        type(forget, R.id.et_psw, "newpw5");
        assertEquals("密码已重置", answer(forget.findViewById(R.id.tv_submit)));
        assertTrue(forget.isFinishing());

        // The old password now fails and the new one succeeds, which shows the reset reached the
        // server's store.
        assertEquals("密码错误", logInAgain("yunda", "123456", "13904170005"));
        assertEquals("登录成功", logInAgain("yunda", "newpw5", "13904170005"));
    }

    @Test
    public void aLoggedInUserChangesThePasswordFromInformation() {
        // The session for user 4 is set straight from the store rather than through the login
        // screens.
        logIn(4);
        View mine = openMine();
        mine.findViewById(R.id.tv_user_name).performClick();
        InformationActivity information = follow(main.get());
        information.findViewById(R.id.tv_change_psw).performClick();
        ChangePswActivity change = follow(information);
        type(change, R.id.et_phone_number, "13704120003");
        code(change, R.id.tv_get_verification_code, R.id.et_phone_number, R.id.et_verification_code);
        type(change, R.id.et_psw, "steel9");
        assertEquals("密码已修改", answer(change.findViewById(R.id.tv_submit)));
        assertTrue(change.isFinishing());

        // The change is checked by logging in again on fresh login screens: the old password fails
        // and the new one passes.
        assertEquals("密码错误", logInAgain("ganglian", "123456", "13704120003"));
        assertEquals("登录成功", logInAgain("ganglian", "steel9", "13704120003"));
    }

    @Test
    public void loggingOutTurnsMineBackToTheLoginPrompt() {
        logIn(2);
        View mine = openMine();
        assertEquals("shunda", text(mine, R.id.tv_user_name));
        mine.findViewById(R.id.img_head_portrait).performClick();
        InformationActivity information = follow(main.get());
        information.findViewById(R.id.tv_logout).performClick();
        // Logging out finishes the information screen.
        assertTrue(information.isFinishing());

        mine = backToMine();
        // After the resume, Mine shows the login prompt again, with the ll panel and the message
        // icon hidden.
        assertEquals("登录", text(mine, R.id.tv_user_name));
        assertEquals(View.GONE, mine.findViewById(R.id.ll).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.img_Message).getVisibility());
        mine.findViewById(R.id.tv_user_name).performClick();
        // The user name now leads to the login screen instead of the information screen.
        assertEquals(SelectLoginActivity.class.getName(), started(main.get()));
        // A reload finds no stored session, because the Userinfo preference is removed and not
        // only the static flag.
        BaseApplication.instance.getUserinfo();
        assertFalse(BaseApplication.islogin);
        assertNull(BaseApplication.sharedPreferences.getString("Userinfo", null));
    }
}
