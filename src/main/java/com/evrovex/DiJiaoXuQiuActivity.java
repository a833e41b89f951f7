/*
 * Shows a bottom-anchored, full-width panel at 60% of the screen height where the user enters a
 * demand, a company name, a contact and a phone number, then posts them to the server. onCreate
 * sizes the window, binds the fields and reads two integers from the launching Intent. It also
 * pre-fills the contact fields for a logged-in user and wires the confirm and cancel buttons.
 * Confirm checks the four fields in order and only then calls SaveSubmitDemand. That method sends
 * a form-body POST through xUtils and closes the panel when the JSON reply has IsSucess equal to
 * 1.
 */
package com.evrovex;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Timber;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DiJiaoXuQiuActivity extends Activity{
    private EditText  et_content,et_company_name,et_contact,et_contact_phone;
    private TextView tv_affirm,tv_cancle;
    /**
     * Read once from Intent extras, defaulting to 0 when an extra is absent, and forwarded
     * unchanged as body parameters.
     */
    private int i_source_type,i_iogistics_identifier;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dijiaoxuqiu);
        // Registers this activity in the list kept by BaseApplication.instance, as the other
        // screens do.
        BaseApplication.instance.addActivity(this);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        // The cast truncates, so a 1920 px tall display gives a window 1152 px high; a factor of
        // 1.0 keeps the full display width.
        p.height = (int) (d.getHeight() * 0.6); //高度设置
        p.width = (int) (d.getWidth() * 1.0); //宽度设置
        getWindow().setAttributes(p);
        // Bottom gravity together with the reduced height makes the window sit over the lower part
        // of the screen like a sheet.
        getWindow().setGravity(Gravity.BOTTOM);
        et_content=(EditText)findViewById(R.id.et_content);
        et_company_name=(EditText)findViewById(R.id.et_company_name);
        et_contact=(EditText)findViewById(R.id.et_contact);
        et_contact_phone=(EditText)findViewById(R.id.et_contact_phone);
        tv_cancle=(TextView)findViewById(R.id.tv_cancle);
        tv_affirm=(TextView)findViewById(R.id.tv_affirm);
        i_source_type=getIntent().getIntExtra("i_source_type",0);
        i_iogistics_identifier=getIntent().getIntExtra("i_iogistics_identifier",0);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks stop at the first empty field, so one tap shows at most one prompt.
                // Because of trim, a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    CustomToast.showToast("请输入需求内容");
                } else if (TextUtils.isEmpty(et_company_name.getText().toString().trim())) {
                    CustomToast.showToast("请输入企业名称");
                } else if (TextUtils.isEmpty(et_contact.getText().toString().trim())) {
                    CustomToast.showToast("请输入联系人");
                }else if (TextUtils.isEmpty(et_contact_phone.getText().toString().trim())){
                    CustomToast.showToast("请输入联系电话");
                }else{
                    // Passes the values read from the Intent in onCreate rather than reading the
                    // extras again.
                    SaveSubmitDemand(i_source_type,i_iogistics_identifier);
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pre-filling happens only when logged in, and the user can still edit the filled values
        // before confirming.
        if (BaseApplication.islogin){
            et_contact.setText(BaseApplication.nvc_contact);
            et_contact_phone.setText(BaseApplication.nvc_contact_phone);
            et_company_name.setText(BaseApplication.CompanyName);
        }
    }
    /**
     * Re-reads and trims every field, so the sent text is exactly the text that passed validation;
     * the ints become strings by concatenation.
     */
    public void SaveSubmitDemand(int i_source_type, int i_iogistics_identifier) {
        RequestParams params = new RequestParams("http://app.logistics.example/Resources/SaveSubmitDemand");
        params.addBodyParameter("i_source_type", i_source_type+"");
        params.addBodyParameter("i_iogistics_identifier", i_iogistics_identifier+"");
        params.addBodyParameter("nvc_demand_content", et_content.getText().toString().trim());
        params.addBodyParameter("nvc_company_name", et_company_name.getText().toString().trim());
        params.addBodyParameter("nvc_contact", et_contact.getText().toString().trim());
        params.addBodyParameter("nvc_phone", et_contact_phone.getText().toString().trim());
        // Sends whatever user id, node type and platform BaseApplication holds at the moment of
        // the call.
        params.addBodyParameter("i_ui_identifier", BaseApplication.UserId+"");
        params.addBodyParameter("i_node_type", BaseApplication.nodeType);
        params.addBodyParameter("nvc_resource_node",  BaseApplication.resourcePlatform);
        Timber.d("打印："+ params.toString());

        // The request is asynchronous, and the callbacks run after this method has already
        // returned; cancellation and completion are ignored.
        x.http().post(params,
                new Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Every network or server error gives the same failure toast and leaves
                        // the form open, so the user can confirm again.
                        CustomToast.showToast("连接服务器失败");
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        Timber.d("打印："+ result);
                        // An empty reply is ignored without feedback. Otherwise the server's
                        // message is shown whatever the outcome.
                        if (!TextUtils.isEmpty(result)) {
                            int IsSucess = JSON.parseObject(result).getIntValue("IsSucess");
                            String message = JSON.parseObject(result).getString("message");
                            String data = JSON.parseObject(result).getString("data");
                            CustomToast.showToast(message);
                            // Only the value 1 closes the panel; any other value keeps the entered
                            // text for correction.
                            if (IsSucess==1){
                                finish();
                            }
                        }

                    }
                });
    }
}
