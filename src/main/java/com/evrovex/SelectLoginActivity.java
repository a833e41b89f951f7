/*
 * Runs a single screen that switches among three panels: choosing a user kind, logging in, and
 * registering. Choosing consumer or driver sets userType and opens the login panel; the driver
 * variant hides the username and password rows and logs in with phone and code only. The type,
 * userType and applyType fields, together with the title text, are the state shared by the click
 * handlers, the back handling and the form-submitting methods. Verification codes are requested by
 * SendCode, whose success starts the shared TimeCount countdown; the panel-switching methods and
 * onDestroy cancel it, and server replies arrive through Xutils callbacks.
 */
package com.evrovex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.MD5;

public class SelectLoginActivity extends BaseActivity {
    private RelativeLayout rl_select_login;
    private LinearLayout ll_login,ll_register,ll_password;
    private TextView tv_domestic_consumer,tv_driver,tv_GetVerificationCode,tv_forget_password,tv_go_register,tv_login,tv_GetVerificationCode_register,
            tv_register,tv_go_login;
    /**
     * Shared countdown for the verification-code buttons; it stays null until the first successful
     * SendCode, so every use checks for null before cancelling.
     */
    private TimeCount time;
    private EditText et_UserName,et_PassWord,et_PhoneNumber,et_VerifyCode,et_company_name,et_UserName_register,et_PassWord_register1,
            et_PassWord_register2,et_real_name,et_PhoneNumber_register,et_VerifyCode_register;
    // type: 1 = login view, 2 = register view; userType: 1 = consumer, 2 = driver
    private int applyType=1,type=1,userType=1;
    private CheckBox cb_show_password,cb_show_password_register1,cb_show_password_register2,cb_RememberPassword;
    private RadioGroup rd_group;
    private RadioButton rd_fahuofang,rd_chengyunfang;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_login);
        BaseApplication.instance.addActivity(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The title text doubles as the panel state: the back arrow and onKeyDown compare it
        // against the titles set in LoginView and RegisterView to decide where to go back to.
        tv_title.setText("选择用户");
        rl_select_login=(RelativeLayout)findViewById(R.id.rl_select_login);
        ll_login=(LinearLayout)findViewById(R.id.ll_login);
        ll_register=(LinearLayout)findViewById(R.id.ll_register);
        ll_password=(LinearLayout)findViewById(R.id.ll_password);
        tv_domestic_consumer=(TextView)findViewById(R.id.tv_domestic_consumer);
        tv_driver=(TextView)findViewById(R.id.tv_driver);
        tv_GetVerificationCode=(TextView)findViewById(R.id.tv_GetVerificationCode);
        tv_forget_password=(TextView)findViewById(R.id.tv_forget_password);
        tv_go_register=(TextView)findViewById(R.id.tv_go_register);
        tv_login=(TextView)findViewById(R.id.tv_login);
        tv_GetVerificationCode_register=(TextView)findViewById(R.id.tv_GetVerificationCode_register);
        tv_register=(TextView)findViewById(R.id.tv_register);
        tv_go_login=(TextView)findViewById(R.id.tv_go_login);

        et_UserName=(EditText)findViewById(R.id.et_UserName);
        et_PassWord=(EditText)findViewById(R.id.et_PassWord);
        et_PhoneNumber=(EditText)findViewById(R.id.et_PhoneNumber);
        et_VerifyCode=(EditText)findViewById(R.id.et_VerifyCode);
        et_company_name=(EditText)findViewById(R.id.et_company_name);
        et_UserName_register=(EditText)findViewById(R.id.et_UserName_register);
        et_PassWord_register1=(EditText)findViewById(R.id.et_PassWord_register1);
        et_PassWord_register2=(EditText)findViewById(R.id.et_PassWord_register2);
        et_real_name=(EditText)findViewById(R.id.et_real_name);
        et_PhoneNumber_register=(EditText)findViewById(R.id.et_PhoneNumber_register);
        et_VerifyCode_register=(EditText)findViewById(R.id.et_VerifyCode_register);

        cb_show_password=(CheckBox)findViewById(R.id.cb_show_password);
        cb_RememberPassword=(CheckBox)findViewById(R.id.cb_RememberPassword);
        cb_show_password_register1=(CheckBox)findViewById(R.id.cb_show_password_register1);
        cb_show_password_register2=(CheckBox)findViewById(R.id.cb_show_password_register2);
        // Each show-password box switches its field between plain and masked text.
        cb_show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_PassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method can move the cursor, so it is put back at
                    // the end of the current text; for an empty field this is position 0.
                    et_PassWord.setSelection(et_PassWord.getText().toString().length());
                } else {
                    et_PassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_PassWord.setSelection(et_PassWord.getText().toString().length());
                }
            }
        });
        cb_show_password_register1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_PassWord_register1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_PassWord_register1.setSelection(et_PassWord_register1.getText().toString().length());
                } else {
                    et_PassWord_register1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_PassWord_register1.setSelection(et_PassWord_register1.getText().toString().length());
                }
            }
        });
        cb_show_password_register2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_PassWord_register2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_PassWord_register2.setSelection(et_PassWord_register2.getText().toString().length());
                } else {
                    et_PassWord_register2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_PassWord_register2.setSelection(et_PassWord_register2.getText().toString().length());
                }
            }
        });
        rd_group=(RadioGroup)findViewById(R.id.rd_group);
        rd_fahuofang=(RadioButton)findViewById(R.id.rd_fahuofang);
        rd_chengyunfang=(RadioButton)findViewById(R.id.rd_chengyunfang);
        // Maps the selected radio button to applyType, which Register sends as a string: the first
        // button gives 1 and the second gives 2; any other id leaves the value unchanged.
        rd_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.rd_fahuofang:
                        applyType=1;
                        break;
                    case R.id.rd_chengyunfang:
                        applyType=2;
                        break;
                    default:
                        break;
                }
            }
        });
        // Checking the first button only after the group listener is attached lets the listener
        // run and keep applyType at 1, so the form starts with a selection that matches the field.
        rd_fahuofang.setChecked(true);
        // All plain text buttons route through this activity's onClick, which dispatches on the
        // view id.
        tv_domestic_consumer.setOnClickListener(this);
        tv_driver.setOnClickListener(this);
        tv_GetVerificationCode.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
        tv_go_register.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_GetVerificationCode_register.setOnClickListener(this);
        tv_go_login.setOnClickListener(this);
        cb_show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_PassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_PassWord.setSelection(et_PassWord.getText().toString().length());
                } else {
                    et_PassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_PassWord.setSelection(et_PassWord.getText().toString().length());
                }
            }
        });
        // The back arrow walks the panels in reverse: login goes back to user selection, register
        // goes back to login, and any other title closes the activity. onKeyDown repeats this
        // logic for the hardware back key.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_title.getText().toString().equals("登录"))
                    SelectLoginView();
                else if (tv_title.getText().toString().equals("注册"))
                    LoginView();
                else
                    finish();
            }
        });
    }

    /**
     * Central click dispatcher; the super call runs first so the base class can handle its own
     * views before this switch.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // The user kind must be set before LoginView, because LoginView reads userType to
            // decide whether the username and password rows are shown.
            case R.id.tv_domestic_consumer:
                userType=1;
                LoginView();
                break;
            case R.id.tv_driver:
                userType=2;
                LoginView();
                break;
            // The login and register code buttons both call SendCode, which uses type to pick
            // which phone field to read.
            case R.id.tv_GetVerificationCode:
                SendCode();
                break;
            case R.id.tv_forget_password:
                openActivity(ForgetPswActivity.class);
                break;
            case R.id.tv_go_register:
                RegisterView();
                break;
            case R.id.tv_login:
                // Consumers must fill username, password, phone and code, in that order; only the
                // first empty field is reported. Drivers are checked for phone and code only,
                // matching the rows LoginView shows them. Fields are trimmed, so input made only
                // of spaces counts as empty.
                if(userType==1)
                {
                    if (TextUtils.isEmpty(et_UserName.getText().toString().trim()))
                        CustomToast.showToast("请输入用户名");
                    else if(TextUtils.isEmpty(et_PassWord.getText().toString().trim()))
                        CustomToast.showToast("请输入密码");
                    else if(TextUtils.isEmpty(et_PhoneNumber.getText().toString().trim()))
                        CustomToast.showToast("请输入手机号");
                    else if(TextUtils.isEmpty(et_VerifyCode.getText().toString().trim()))
                        CustomToast.showToast("请输入验证码");
                    else
                        Login();
                }
                else
                {
                    if(TextUtils.isEmpty(et_PhoneNumber.getText().toString().trim()))
                        CustomToast.showToast("请输入手机号");
                    else if(TextUtils.isEmpty(et_VerifyCode.getText().toString().trim()))
                        CustomToast.showToast("请输入验证码");
                    else
                        LoginDriver();
                }
                break;
            case R.id.tv_GetVerificationCode_register:
                SendCode();
                break;
            // Registration fields are checked in on-screen order, and both password entries must
            // match after trimming, so "abc " and "abc" are accepted as equal. The company name is
            // not checked and may be sent empty.
            case R.id.tv_register:
                if(TextUtils.isEmpty(et_UserName_register.getText().toString().trim()))
                    CustomToast.showToast("请输入用户名");
                else if(TextUtils.isEmpty(et_PassWord_register1.getText().toString().trim()))
                    CustomToast.showToast("请输入密码");
                else if(TextUtils.isEmpty(et_PassWord_register2.getText().toString().trim()))
                    CustomToast.showToast("请确认密码");
                else if(!et_PassWord_register1.getText().toString().trim().equals(et_PassWord_register2.getText().toString().trim()))
                    CustomToast.showToast("两次输入的密码不一致");
                else if(TextUtils.isEmpty(et_real_name.getText().toString().trim()))
                    CustomToast.showToast("请输入真实姓名");
                else if(TextUtils.isEmpty(et_PhoneNumber_register.getText().toString().trim()))
                    CustomToast.showToast("请输入手机号");
                else if(TextUtils.isEmpty(et_VerifyCode_register.getText().toString().trim()))
                    CustomToast.showToast("请输入验证码");
                else
                    Register();
                break;
            case R.id.tv_go_login:
                LoginView();
                break;
        }
    }
    /**
     * Collects the register form into a string map and posts it; applyType comes from the radio
     * group and resourcePlatform and nodeType come from BaseApplication.
     */
    private void Register() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilePhone", et_PhoneNumber_register.getText().toString().trim());
        map.put("code", et_VerifyCode_register.getText().toString().trim());
        map.put("passwordValue", et_PassWord_register1.getText().toString().trim());
        map.put("companyname", et_company_name.getText().toString().trim());
        map.put("username", et_UserName_register.getText().toString().trim());
        map.put("realName", et_real_name.getText().toString().trim());
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("nodeType", BaseApplication.nodeType);
        map.put("registerSourse", "4");
        map.put("applyType", applyType + "");
        // The reply is split three ways: on success the message is shown and the login panel
        // opened; when the message equals the exact phone-taken text, a dialog offers to go to
        // login; any other failure just shows the server message.
        Xutils.getInstance().post("http://app.logistics.example/Home/Regisiter", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    CustomToast.showToast(message);
                    LoginView();
                } else if(message.equals("手机号已被注册！")){
                    AlertDialog.Builder normalDialog =new  AlertDialog.Builder(SelectLoginActivity.this);
                    normalDialog.setTitle("提示");
                    normalDialog.setMessage("该手机号已注册是否登录");
                    normalDialog.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LoginView();
                                }
                            });
                    // A null listener on the negative button means it only dismisses the dialog
                    // and the register form keeps its input.
                    normalDialog.setNegativeButton("取消",null);
                    normalDialog.show();
                }else
                    CustomToast.showToast(message);
            }
        });
    }
    /**
     * Consumer login; the password is sent as its MD5 hex digest, not as typed, and the server
     * also receives the phone and verification code.
     */
    private void Login() {
        Map<String, String> map = new HashMap<>();
        map.put("name", et_UserName.getText().toString().trim());
        map.put("pwd", MD5.md5(et_PassWord.getText().toString().trim()));
        map.put("mobile", et_PhoneNumber.getText().toString().trim());
        map.put("code", et_VerifyCode.getText().toString().trim());
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        Xutils.getInstance().post("http://app.logistics.example/TrackBrokerApp/Login", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // The server message is shown whether or not login succeeded.
                CustomToast.showToast(message);
                if (IsSucess == 1) {
                    // On success the returned data string is handed to BaseApplication as the user
                    // record before the screen closes.
                    BaseApplication.instance.setUserinfo(data);
                    finish();
                }
            }
        });
    }
    /**
     * Driver login needs only phone and code; on success the data is stored as driver info and the
     * driver screen opens before this one finishes.
     */
    private void LoginDriver() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", et_PhoneNumber.getText().toString().trim());
        map.put("code", et_VerifyCode.getText().toString().trim());
        Xutils.getInstance().post("http://app.logistics.example/TrackBrokerApp/LoginDriver", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                CustomToast.showToast(message);
                if (IsSucess == 1) {
                    BaseApplication.instance.SetDriverUserInfo(data);
                    openActivity(DriverActivity.class);
                    finish();
                }
            }
        });
    }
    /**
     * Opens the login panel with a clean form; type 1 makes SendCode and TimeCount use the login
     * phone field and code button.
     */
    private void LoginView()
    {
        type=1;
        tv_title.setText("登录");
        ll_login.setVisibility(View.VISIBLE);
        rl_select_login.setVisibility(View.GONE);
        ll_register.setVisibility(View.GONE);
        // Drivers (userType 2) log in with phone and code only, so the username field and password
        // row are hidden; any other userType shows both.
        if(userType==2)
        {
            ll_password.setVisibility(View.GONE);
            et_UserName.setVisibility(View.GONE);
        }
        else
        {
            ll_password.setVisibility(View.VISIBLE);
            et_UserName.setVisibility(View.VISIBLE);
        }
        et_UserName.setText("");
        et_PassWord.setText("");
        et_PhoneNumber.setText("");
        et_VerifyCode.setText("");
        // Unchecking the show-password box runs its listener, so the password field returns to
        // masked mode for the next visit.
        cb_show_password.setChecked(false);
        // A running countdown is cancelled and the login code button reset, so a countdown started
        // elsewhere does not keep it disabled.
        if (time != null) {
            time.cancel();
            tv_GetVerificationCode.setText("获取验证码");
            tv_GetVerificationCode.setClickable(true);
        }
    }
    /**
     * Shows only the user-kind chooser. It leaves type and userType as they were; both are set
     * again when the user picks a kind.
     */
    private void SelectLoginView()
    {
        tv_title.setText("选择用户");
        rl_select_login.setVisibility(View.VISIBLE);
        ll_login.setVisibility(View.GONE);
        ll_register.setVisibility(View.GONE);
    }
    /**
     * Opens the register panel with every register field cleared; type 2 points SendCode and
     * TimeCount at the register phone field and code button.
     */
    private void RegisterView()
    {
        type=2;
        tv_title.setText("注册");
        rl_select_login.setVisibility(View.GONE);
        ll_login.setVisibility(View.GONE);
        ll_register.setVisibility(View.VISIBLE);
        et_company_name.setText("");
        et_UserName_register.setText("");
        et_PassWord_register1.setText("");
        et_PassWord_register2.setText("");
        et_real_name.setText("");
        et_PhoneNumber_register.setText("");
        et_VerifyCode_register.setText("");
        cb_show_password_register1.setChecked(false);
        cb_show_password_register2.setChecked(false);
        // Cancels any running countdown and re-enables the register code button so a new code can
        // be requested right away.
        if (time != null) {
            time.cancel();
            tv_GetVerificationCode_register.setText("获取验证码");
            tv_GetVerificationCode_register.setClickable(true);
        }
    }

    /**
     * Requests a verification code for whichever panel is active. The phone number must be exactly
     * 11 characters after trimming; shorter or longer input shows a toast and sends nothing.
     */
    private void SendCode() {
        if(type==1)
        {
            if(et_PhoneNumber.getText().toString().trim().length()!=11)
            {
                CustomToast.showToast("请输入正确的手机号");
                return;
            }
        }
        else
        {
            if(et_PhoneNumber_register.getText().toString().trim().length()!=11)
            {
                CustomToast.showToast("请输入正确的手机号");
                return;
            }
        }
        // The same type test picks which phone field is sent, so the number checked above is the
        // number posted.
        HashMap<String, String> map=new HashMap<>();
        map.put("resourcePlatform",BaseApplication.resourcePlatform);
        if(type==1)
            map.put("mobile", et_PhoneNumber.getText().toString().trim());
        else
            map.put("mobile", et_PhoneNumber_register.getText().toString().trim());
        Xutils.getInstance().post("http://app.logistics.example/TrackBrokerApp/SendCode", map,new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data,int total) {
                // The countdown starts only when the server reports success, so a failed request
                // leaves the button clickable; the server message is shown in both cases.
                if (IsSucess == 1) {
                    // 60000 ms in steps of 1000 ms gives a countdown of about 60 seconds that
                    // updates once per second.
                    time = new TimeCount(60000, 1000);
                    time.start();
                }
                CustomToast.showToast(message);
            }
        });
    }
    /**
     * Inner class, so each callback reads the activity's current type at the moment it runs and
     * updates the matching code button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * When the countdown ends, the text is restored and the button becomes clickable again,
         * ending the lockout.
         */
        @Override
        public void onFinish() {
            if(type==1)
            {
                tv_GetVerificationCode.setText("获取验证码");
                tv_GetVerificationCode.setClickable(true);
            }
            else
            {
                tv_GetVerificationCode_register.setText("获取验证码");
                tv_GetVerificationCode_register.setClickable(true);
            }

        }

        /**
         * Disables the button on each tick and shows the whole seconds left; integer division
         * drops the fraction, so 59400 ms left displays as 59.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if(type==1)
            {
                tv_GetVerificationCode.setClickable(false);
                tv_GetVerificationCode.setText((millisUntilFinished / 1000) + "秒后重试");
            }
            else
            {
                tv_GetVerificationCode_register.setClickable(false);
                tv_GetVerificationCode_register.setText((millisUntilFinished / 1000) + "秒后重试");
            }

        }
    }

    /**
     * The hardware back key follows the same panel order as the back arrow; returning true
     * consumes the event, so the system never closes the activity directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (tv_title.getText().toString().equals("登录"))
                    SelectLoginView();
                else if (tv_title.getText().toString().equals("注册"))
                    LoginView();
                else
                    finish();
            return true;
        }
        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancelling the countdown stops tick callbacks from touching this activity's views after it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time != null) {
            time.cancel();
        }
    }
}
