/*
 * Lets the user set a new password after confirming a phone number with a code sent by the server.
 * initView wires two buttons: one requests the code through ResetPwdSendCode, the other validates
 * the three inputs and calls SavePassWord. A successful code request starts TimeCount, a 60-second
 * countdown that disables the code button, and onDestroy cancels it; a successful save closes the
 * screen.
 */
package com.evrovex;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Xutils;

import java.util.HashMap;

/**
 * 修改密码
 */
public class ChangePswActivity extends BaseActivity {

	private EditText et_phone_number,et_verification_code,et_psw;
	private TextView tv_get_verification_code;
	/**
	 * Set only after a successful code request and null before that, which onDestroy checks.
	 */
	private TimeCount time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_psw);
		BaseApplication.instance.addActivity(this);
		initView();
	}

	@Override
	protected void initView() {
		// tv_submit and tv_title are inherited fields and are used only after super.initView()
		// runs.
		super.initView();
		tv_submit.setVisibility(View.VISIBLE);
		tv_submit.setText("保存");
		tv_title.setText("修改密码");
		et_phone_number = (EditText) findViewById(R.id.et_phone_number);
		et_verification_code = (EditText) findViewById(R.id.et_verification_code);
		et_psw = (EditText) findViewById(R.id.et_psw);
		tv_get_verification_code = (TextView) findViewById(R.id.tv_get_verification_code);
		tv_get_verification_code.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A code can be requested with just a phone number; the other fields are not
				// checked here.
				if (TextUtils.isEmpty(et_phone_number.getText().toString().trim())) {
					CustomToast.showToast("请输入第一联系人的手机号");
				} else {
					ResetPwdSendCode();
				}
			}
		});
		tv_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in the order phone, code, new password, and only the first empty one
				// is reported; all values are trimmed.
				if (TextUtils.isEmpty(et_phone_number.getText().toString().trim())) {
					CustomToast.showToast("请输入第一联系人的手机号");
				} else if (TextUtils.isEmpty(et_verification_code.getText().toString().trim())) {
					CustomToast.showToast("请输入验证码");
				} else if (TextUtils.isEmpty(et_psw.getText().toString().trim())) {
					CustomToast.showToast("请输入新密码");
				} else {
					SavePassWord();
				}
			}
		});
	}
	
	//保存密码
	private void SavePassWord(){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("mobilePhone", et_phone_number.getText().toString().trim());
		map.put("newPasswordValue", et_psw.getText().toString().trim());
		map.put("code", et_verification_code.getText().toString().trim());
		// Besides the new password and code, the request carries the stored UserId and
		// PasswordValue from BaseApplication.
		map.put("userid", "" + BaseApplication.UserId);
		map.put("passwordValue", BaseApplication.PasswordValue);
		map.put("nodeType", BaseApplication.nodeType);
		map.put("resourcePlatform", BaseApplication.resourcePlatform);
		Xutils.getInstance().post("http://app.freight.example/Home/SavePassWord", map, new Xutils.XCallBack() {
			@Override
			public void onResponse(int IsSucess, String message, String data, int total) {
				// The server message is shown whatever the result; the screen closes only when
				// IsSucess is 1.
				CustomToast.showToast(message);
				if (IsSucess==1) {
					finish();
				}
			}
		});
	}
	
	//获取验证码
	private void ResetPwdSendCode(){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("mobile", et_phone_number.getText().toString().trim());
		map.put("userid", "" + BaseApplication.UserId);
		map.put("nodeType", BaseApplication.nodeType);
		map.put("resourcePlatform", BaseApplication.resourcePlatform);
		Xutils.getInstance().post("http://app.freight.example/Home/ResetPwdSendCode", map, new Xutils.XCallBack() {
			@Override
			public void onResponse(int IsSucess, String message, String data, int total) {
				// The countdown starts only after the server accepts the request, so a failed send
				// leaves the button usable.
				if(IsSucess==1){
					// 60000 ms in total with 1000 ms ticks, so the label counts down from about 60
					// seconds.
					time = new TimeCount(60000, 1000); // 构造CountDownTimer对象
					time.start();
				}
				CustomToast.showToast(message);
			}
		});
	}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Restores the label and the clickability removed on each tick.
			tv_get_verification_code.setText("获取验证码");
			tv_get_verification_code.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			tv_get_verification_code.setClickable(false);
			// Integer division truncates, e.g. 59999 ms shows 59.
			tv_get_verification_code.setText(millisUntilFinished / 1000 + "秒后重试");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops pending ticks from updating the views after the screen is destroyed.
		if (time != null) {
			time.cancel();
		}
	}

}
