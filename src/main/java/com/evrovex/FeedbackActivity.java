/*
 * Feedback form with a description, a name, a phone number and a problem type chosen from four
 * radio buttons. The radio listener keeps the type as the code "1" to "4" in i_problem_type. A
 * TextWatcher updates a remaining-character counter and removes input beyond MAX_CHAR. Submit
 * checks three fields in order, then SaveFeedback_problem posts everything through Xutils.post and
 * closes the form when IsSucess is 1. A logged-in user gets the name and phone pre-filled.
 */
package com.evrovex;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */

public class FeedbackActivity extends BaseActivity {
    // 问题描述的最大字数
    private static final int MAX_CHAR = 150;
    private EditText et_content,et_name,et_contact;
    private TextView tv_count;
    private RadioGroup radioGroup;
    private RadioButton rd1;
    /**
     * Starts at "1" to match rd1, which is checked by default, and is changed only by the radio
     * listener.
     */
    private String i_problem_type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        BaseApplication.instance.addActivity(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("意见反馈");
        tv_submit.setText("提交");
        tv_submit.setVisibility(View.VISIBLE);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks stop at the first empty field, so one tap gives one prompt; text
                // holding only spaces counts as empty because of trim.
                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    CustomToast.showToast("请输入问题描述");
                } else if (TextUtils.isEmpty(et_name.getText().toString().trim())){
                    CustomToast.showToast("请输入姓名");
                }else if (TextUtils.isEmpty(et_contact.getText().toString().trim())){
                    CustomToast.showToast("请输入联系电话");
                } else {
                    SaveFeedback_problem();
                }
            }
        });
        tv_count = (TextView) findViewById(R.id.tv_count);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        rd1 = (RadioButton) findViewById(R.id.rd1);
        et_content = (EditText) findViewById(R.id.et_content);
        et_name = (EditText) findViewById(R.id.et_name);
        et_contact = (EditText) findViewById(R.id.et_contact);
        // Maps the checked button's id to its type code; any id not listed leaves the previous
        // code in place.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.rd1:
                        i_problem_type = "1";
                        break;
                    case R.id.rd2:
                        i_problem_type = "2";
                        break;
                    case R.id.rd3:
                        i_problem_type = "3";
                        break;
                    case R.id.rd4:
                        i_problem_type = "4";
                        break;
                }
            }
        });
        // Checking rd1 after the listener is attached sets the code through the listener, giving
        // the same "1" as the initial value.
        rd1.setChecked(true);
        et_content.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;  //监听前的文本
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = et_content.getSelectionStart();
                editEnd = et_content.getSelectionEnd();

                // Remaining count is MAX_CHAR minus the length of temp; for example, 140
                // characters shows 10, and overflow shows a negative number until the trimming
                // below runs.
                tv_count.setText((MAX_CHAR - temp.length()) + "");

                // On overflow, the text from one place before the selection start to the selection
                // end is deleted; with a plain cursor this removes the character just typed. The
                // text is then set again and the cursor put back at the saved start. Setting the
                // text fires this watcher again, so the check reruns on the shortened text.
                if (temp.length() > MAX_CHAR) {
                    Toast.makeText(FeedbackActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    et_content.setText(s);
                    et_content.setSelection(tempSelection);
                }
            }
        });
        // Pre-fills only when logged in; unlike the other fields, the description always starts
        // empty.
        if(BaseApplication.islogin){
            et_name.setText(BaseApplication.nvc_contact);
            et_contact.setText(BaseApplication.nvc_contact_phone);
        }
    }

    /**
     * Sends the trimmed text, the chosen type code and the node and platform values held by
     * BaseApplication. It uses Xutils.post, whereas the contact and message screens call
     * postNoToken.
     */
    private void SaveFeedback_problem() {
        Map<String, String> map = new HashMap<>();
        map.put("nvc_demand_content", et_content.getText().toString().trim());
        map.put("nvc_contact", et_name.getText().toString().trim());
        map.put("nvc_phone", et_contact.getText().toString().trim());
        map.put("i_node_type", BaseApplication.nodeType);
        map.put("nvc_resource_node", BaseApplication.resourcePlatform);
        map.put("i_problem_type", i_problem_type);
        Xutils.getInstance().post("http://app.logistics.example/Resources/SaveFeedback_problem",
                map, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(int IsSucess, String message, String data, int total) {
                        // The server message is shown on every reply, and only IsSucess 1 closes
                        // the form, so a failed submit keeps the text for retry.
                        CustomToast.showToast(message);
                        if (IsSucess == 1) {
                            finish();
                        }
                    }
                });
    }
}
