/*
 * Shows a company introduction in one of two modes chosen by the isNeedNet extra. When true, it
 * loads the introduction for BaseApplication.UserId into an editable field and shows a save button
 * that posts the trimmed text, closing the screen only when the server reports success. When
 * false, it only displays the content extra in a field that accepts no typing, and it makes no
 * network calls. initView must run first because it reads the flag that onCreate then checks.
 */
package com.evrovex;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseConstants;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

/**
 * 公司简介：isNeedNet为true时读取并保存本公司简介，为false时只显示传入的content
 */
public class CompanyIntroductionActivity extends BaseActivity {
    private EditText et_introduction;
    private boolean isNeedNet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_introduction);
        BaseApplication.instance.addActivity(this);
        initView();
        if (isNeedNet) {
            GetCompanyabstract();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("公司简介");
        et_introduction = (EditText) findViewById(R.id.et_introduction);
        // Defaults to false, so an intent without the extra opens the read-only display.
        isNeedNet = getIntent().getBooleanExtra("isNeedNet", false);
        if (isNeedNet) {
            tv_submit.setText("保存");
            tv_submit.setVisibility(View.VISIBLE);
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveCompanyabstract();
                }
            });
        } else {
            et_introduction.setText(getIntent().getStringExtra("content"));
            // 只读：不可输入，长文仍可滚动
            et_introduction.setKeyListener(null);
        }
    }

    /**
     * 获取本公司简介，data为简介文本
     */
    private void GetCompanyabstract() {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("userid", BaseApplication.UserId + "");
        Xutils.getInstance().post(BaseConstants.GetCompanyabstract, map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // On failure the field keeps whatever it held, and the message is not shown.
                if (IsSucess == 1) {
                    et_introduction.setText(data);
                }
            }
        });
    }

    /**
     * 保存本公司简介
     */
    private void SaveCompanyabstract() {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("i_ui_identifier", BaseApplication.UserId + "");
        // The text is trimmed before sending, so whitespace-only input goes out as an empty
        // string; nothing blocks that.
        map.put("nvc_company_abstract", et_introduction.getText().toString().trim());
        Xutils.getInstance().post(BaseConstants.SaveCompanyabstract, map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // The server message is shown on both outcomes, but the screen closes only on
                // success, so a failed save keeps the user's text for another try.
                CustomToast.showToast(message);
                if (IsSucess == 1) {
                    finish();
                }
            }
        });
    }
}
