/*
 * Form for adding or editing one contact entry. initView reads a Contact and an isAdd flag from
 * the Intent and fills the fields from the Contact when one is given. It also sets the yes/no
 * pairs for showing the contact and for making it the first contact. The header submit button
 * requires a name and a mobile number, then calls SaveContactType. That method posts every field
 * with identifier 0 for a new entry or the passed contact's identifier otherwise, and closes the
 * form when IsSucess is 1.
 */
package com.evrovex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evrovex.Entity.Contact;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：编辑联系方式
 */

public class EditContactsActivity extends BaseActivity {
    /**
     * Comes from the Intent extra "Contact" and is null when none was passed; while editing, it
     * supplies the identifier to save under.
     */
    private Contact contact;
    private EditText et_contact, et_bumen, et_zhiwei, et_moble, et_phone, et_chuanzhen, et_mail, et_qq;
    private RadioGroup radioGroup1, radioGroup2;
    private RadioButton rd1, rd2, rd3, rd4;
    /**
     * Comes from the Intent and defaults to false when the extra is absent, which selects the edit
     * path in SaveContactType.
     */
    private boolean isAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_contacts);
        BaseApplication.instance.addActivity(this);
        initView();
    }

    @Override
    protected void initView() {
        // Runs the base setup before this method uses the inherited tv_submit and tv_title.
        super.initView();
        contact = (Contact) getIntent().getSerializableExtra("Contact");
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        tv_submit.setVisibility(View.VISIBLE);
        tv_submit.setText("保存");
        tv_title.setText("联系方式");
        et_contact = (EditText) findViewById(R.id.et_contact);
        et_bumen = (EditText) findViewById(R.id.et_bumen);
        et_zhiwei = (EditText) findViewById(R.id.et_zhiwei);
        et_moble = (EditText) findViewById(R.id.et_moble);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_chuanzhen = (EditText) findViewById(R.id.et_chuanzhen);
        et_mail = (EditText) findViewById(R.id.et_mail);
        et_qq = (EditText) findViewById(R.id.et_qq);
        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        radioGroup2 = (RadioGroup) findViewById(R.id.radioGroup2);
        rd1 = (RadioButton) findViewById(R.id.rd1);
        rd2 = (RadioButton) findViewById(R.id.rd2);
        rd3 = (RadioButton) findViewById(R.id.rd3);
        rd4 = (RadioButton) findViewById(R.id.rd4);
        // Defaults for a new entry: rd1 means shown and rd3 means first contact. A passed Contact
        // overrides both just below.
        rd1.setChecked(true);
        rd3.setChecked(true);
        if (contact != null) {
            et_contact.setText(contact.getNvc_contact());
            et_bumen.setText(contact.getNvc_department());
            et_zhiwei.setText(contact.getNvc_post());
            et_moble.setText(contact.getNvc_mobile());
            et_phone.setText(contact.getNvc_phone());
            et_chuanzhen.setText(contact.getNvc_fax());
            et_mail.setText(contact.getNvc_mail());
            et_qq.setText(contact.getNvc_qq());
            // A true value checks the first button of each pair and false checks the second, the
            // same mapping SaveContactType reads back.
            if (contact.getIs_show()) {
                rd1.setChecked(true);
            } else {
                rd2.setChecked(true);
            }
            if (contact.getIs_first_contact()) {
                rd3.setChecked(true);
            } else {
                rd4.setChecked(true);
            }
        }
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name and the mobile number are required; the other fields may stay
                // empty and are sent as empty strings.
                if (TextUtils.isEmpty(et_contact.getText().toString().trim())) {
                    CustomToast.showToast("请输入联系人");
                } else if (TextUtils.isEmpty(et_moble.getText().toString().trim())) {
                    CustomToast.showToast("请输入手机号码");
                } else {
                    SaveContactType();
                }
            }
        });
    }

    private void SaveContactType() {
        Map<String, String> map = new HashMap<>();
        // Identifier 0 marks a new record; otherwise the identifier comes from the Contact passed
        // in the Intent.
        if (isAdd) {
            map.put("i_ct_identifier", "0");
        } else {
            map.put("i_ct_identifier", contact.getI_ct_identifier() + "");
        }
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("i_ui_identifier", BaseApplication.UserId + "");
        map.put("nvc_contact", et_contact.getText().toString().trim());
        map.put("nvc_department", et_bumen.getText().toString().trim());
        map.put("nvc_post", et_zhiwei.getText().toString().trim());
        map.put("nvc_mobile", et_moble.getText().toString().trim());
        map.put("nvc_phone", et_phone.getText().toString().trim());
        map.put("nvc_fax", et_chuanzhen.getText().toString().trim());
        map.put("nvc_mail", et_mail.getText().toString().trim());
        map.put("nvc_qq", et_qq.getText().toString().trim());
        // The booleans are sent as the text "true" or "false", depending on which button of each
        // pair is checked.
        if (rd1.isChecked()) {
            map.put("is_show", "true");
        } else {
            map.put("is_show", "false");
        }
        if (rd3.isChecked()) {
            map.put("is_first_contact", "true");
        } else {
            map.put("is_first_contact", "false");
        }
        // The server message is shown on every reply, and only IsSucess 1 closes the form; any
        // other value keeps the edits on screen.
        Xutils.getInstance().postNoToken("http://app.logistics.example/Home/SaveContactType", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                CustomToast.showToast(message);
                if (IsSucess == 1) {
                    finish();
                }
            }
        });
    }
}
