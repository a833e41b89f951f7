/*
 * Shows the current company logo and lets the user pick one replacement image. The picker screen
 * is started for a result, and the first local path it returns is handed back to this screen's
 * caller as the path extra with RESULT_OK, after which this screen finishes. If the picker is
 * cancelled or returns nothing, no result is set and this screen stays open.
 */
package com.evrovex;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.move.ximageSelector.imageView.XSelectAct;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;

import org.xutils.x;

import java.util.ArrayList;

/**
 * 公司logo：显示当前logo，从相册选一张图片，返回其本地路径path
 */
public class CompanyLogoActivity extends BaseActivity {
    private ImageView img_logo;
    private TextView tv_select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_logo);
        BaseApplication.instance.addActivity(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("公司logo");
        img_logo = (ImageView) findViewById(R.id.img_logo);
        tv_select = (TextView) findViewById(R.id.tv_select);
        String companyLogo = getIntent().getStringExtra("companyLogo");
        if (!TextUtils.isEmpty(companyLogo)) {
            x.image().bind(img_logo, companyLogo);
        }
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // publication_type 2：只选一张
                startActivityForResult(new Intent(CompanyLogoActivity.this, XSelectAct.class)
                        .putExtra("publication_type", 2), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one passed to startActivityForResult; other codes, cancelled
        // picks and null data are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("data");
            // An empty or missing list is ignored too; when several paths come back, only the
            // first is used.
            if (images != null && !images.isEmpty()) {
                Intent intent = new Intent();
                intent.putExtra("path", images.get(0));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
