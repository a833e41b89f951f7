/*
 * Shows an about screen with a fixed title, the app name from string resources and the installed
 * version name read from the package manager; it sends no network requests.
 */
package com.evrovex;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;

/**
 * 关于我们
 */
public class AboutasActivity extends BaseActivity {
    private TextView tv_app_name;
    private TextView tv_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutas);
        BaseApplication.instance.addActivity(this);
        // initView runs after setContentView because its findViewById calls need the inflated
        // layout.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("关于我们");
        tv_app_name = (TextView) findViewById(R.id.tv_app_name);
        tv_version = (TextView) findViewById(R.id.tv_version);
        tv_app_name.setText(getString(R.string.app_name));
        try {
            // Looks up this app's own package; if the lookup throws, the catch clears the label
            // instead of crashing. A versionName of 2.1 shows as 版本号：V2.1.
            tv_version.setText("版本号：V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tv_version.setText("");
        }
    }
}
