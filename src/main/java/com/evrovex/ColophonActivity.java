/*
 * Shows a version-record screen whose only changing content is the installed version name, read
 * from the package manager for this app's own package.
 */
package com.evrovex;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;

/**
 * 版本记录
 */
public class ColophonActivity extends BaseActivity {
    private TextView tv_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colophon);
        BaseApplication.instance.addActivity(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("版本记录");
        tv_version = (TextView) findViewById(R.id.tv_version);
        try {
            // Uses the prefix 当前版本：V, so versionName 2.1 shows as 当前版本：V2.1; a failed lookup
            // leaves the label empty.
            tv_version.setText("当前版本：V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tv_version.setText("");
        }
    }
}
