/*
 * Resets a user's password in two server calls that share the returnuserid field. The get-code
 * button posts the phone number and user name. On success it stores the returned returnuserid and
 * starts a 60-second TimeCount that keeps the button disabled. The save button checks that all
 * four fields are non-empty, then posts the new password, the code and the stored user id. It
 * closes the screen once the server reports success.
 */
package com.evrovex;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Xutils;

import java.util.HashMap;

/**
 * 用户  /  修改密码  /  忘记密码
 */
public class ForgetPswActivity extends BaseActivity
{

    private EditText et_name;
    private EditText et_phone_number;
    private EditText et_verification_code;
    private EditText et_psw;
    private TextView tv_get_verification_code;
    /**
     * Countdown that locks the get-code button. It is created on each successful code request and
     * cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Filled from the code-request response. It stays at its default 0 until a request succeeds,
     * so a save before that sends "0".
     */
    private int returnuserid;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw);
        BaseApplication.instance.addActivity(this);
        initView();

    }

    @Override
    protected void initView()
    {
        super.initView();
        tv_submit.setVisibility(View.VISIBLE);
        tv_submit.setText("保存");
        tv_title.setText("修改密码");
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone_number = (EditText) findViewById(R.id.et_phone_number);
        et_verification_code = (EditText) findViewById(R.id.et_verification_code);
        et_psw = (EditText) findViewById(R.id.et_psw);
        tv_get_verification_code = (TextView) findViewById(R.id.tv_get_verification_code);

        tv_get_verification_code.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (TextUtils.isEmpty(et_phone_number.getText().toString().trim()))
                {
                    // Only the phone field is checked here. The user name is sent as typed, even
                    // if empty.
                    CustomToast.showToast("请输入第一联系人的手机号");
                } else
                {
                    ResetPwdSendCode();
                }
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //保存
                if (TextUtils.isEmpty(et_name.getText().toString().trim()))
                {
                    CustomToast.showToast("请输入用户名");
                } else if (TextUtils.isEmpty(et_phone_number.getText().toString().trim()))
                {
                    CustomToast.showToast("请输入第一联系人的手机号");
                } else if (TextUtils.isEmpty(et_verification_code.getText().toString().trim()))
                {
                    CustomToast.showToast("请输入验证码");
                } else if (TextUtils.isEmpty(et_psw.getText().toString().trim()))
                {
                    CustomToast.showToast("请输入新密码");
                } else
                {
                    ResetPassword();
                }
            }
        });

    }


    /**
     * Reads the password and code from the fields at call time and sends the returnuserid kept
     * from ResetPwdSendCode.
     */
    private void ResetPassword()
    {//修改密码 --重置密码
        HashMap<String, String> params = new HashMap<>();
        params.put("passwordValue", et_psw.getText().toString().trim());
        params.put("code", et_verification_code.getText().toString().trim());
        params.put("userid", returnuserid + "");
        params.put("nodeType", BaseApplication.nodeType);
        params.put("resourcePlatform", BaseApplication.resourcePlatform);
        Xutils.getInstance().post("http://app.freight.example/Home/ResetPassword", params, new Xutils.XCallBack()
        {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total)
            {
                // The server message is shown whatever the outcome. The screen stays open on
                // failure so the user can correct and retry.
                CustomToast.showToast(message);
                if (IsSucess == 1)
                {
                    finish();
                }
            }
        });
    }

    private void ResetPwdSendCode()
    {//发送验证码
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", et_phone_number.getText().toString().trim());
        // The user id is fixed at "0" here. The server's reply supplies the id that the reset call
        // then uses.
        params.put("userid", "0");
        params.put("nodeType", BaseApplication.nodeType);
        params.put("resourcePlatform", BaseApplication.resourcePlatform);
        params.put("username", et_name.getText().toString().trim());
        Xutils.getInstance().post("http://app.freight.example/Home/ResetPwdSendCode", params, new Xutils.XCallBack()
        {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total)
            {
                if (IsSucess == 1)
                {
                    // Reads returnuserid from the JSON object in the response data before the
                    // countdown starts.
                    returnuserid = JSON.parseObject(data).getIntValue("returnuserid");
                    // Each tick is one second, and the whole countdown lasts 60 seconds.
                    time = new TimeCount(60000, 1000);//构造CountDownTimer对象
                    time.start();//调用CountDownTimer对象的start()方法开始倒计时
                }
                CustomToast.showToast(message);
            }
        });
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer
    {
        public TimeCount(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished)
        {// 计时过程显示
            tv_get_verification_code.setClickable(false);
            // Integer division drops the remainder, so 59,400 ms left shows as "59秒后重试".
            tv_get_verification_code.setText(millisUntilFinished / 1000 + "秒后重试");
        }

        @Override
        public void onFinish()
        {// 计时完毕时触发
            tv_get_verification_code.setText("获取验证码");
            tv_get_verification_code.setClickable(true);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Cancelling stops further ticks from updating the button after the screen is destroyed.
        super.onDestroy();
        if (time != null)
        {
            time.cancel();
        }
    }
}
