/*
 * Base for activities with a shared title bar. Subclasses call initView to bind the title, back
 * and submit views, and the activity itself listens for clicks, finishing on the back icon.
 * openActivity starts another screen and adds extras only when a bundle is given.
 */
package com.evrovex.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrovex.R;

/**
 * 基类：标题栏（返回、标题、提交）与页面跳转
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected TextView tv_title;
    protected ImageView img_back;
    protected TextView tv_submit;

    /**
     * 查找标题栏，子类在 setContentView 之后调用
     */
    protected void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        // Layouts without a back icon leave img_back null and get no listener.
        if (img_back != null) {
            img_back.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A subclass that overrides onClick keeps this back behaviour only by calling super.
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
