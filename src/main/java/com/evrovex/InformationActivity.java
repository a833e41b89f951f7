/*
 * Shows the profile menu. Three items open the basic info, contact and password screens through
 * openActivity. The logout item calls BaseApplication.instance.logout() and then finishes this
 * activity.
 */
package com.evrovex;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;

public class InformationActivity extends BaseActivity {

    private TextView tv_basic_info, tv_contact, tv_change_psw, tv_logout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        BaseApplication.instance.addActivity(this);
        // Runs after setContentView so the four findViewById lookups resolve against the inflated
        // layout.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("资料");
        tv_basic_info = (TextView) findViewById(R.id.tv_basic_info);
        tv_contact = (TextView) findViewById(R.id.tv_contact);
        tv_change_psw = (TextView) findViewById(R.id.tv_change_psw);
        tv_logout = (TextView) findViewById(R.id.tv_logout);

        // Each item gets its own anonymous listener here, so this activity needs no onClick switch
        // on view ids.
        tv_basic_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(BasicInfoActivity.class);
            }
        });
        tv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ContactActivity.class);
            }
        });
        tv_change_psw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ChangePswActivity.class);
            }
        });
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // logout runs before finish(), so this screen closes only after the
                // application-level call returns.
                BaseApplication.instance.logout();
                finish();
            }
        });
    }
}
