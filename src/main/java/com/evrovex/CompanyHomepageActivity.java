/*
 * Shows a company's home page. The name and logo come straight from the launching intent, while
 * the introduction is fetched from the server using the company id, which is also read from the
 * intent. After a successful fetch the text is kept in a field, and tapping the more link hands it
 * to CompanyIntroductionActivity in its read-only mode. initView must run before
 * GetCompanyabstract, because the request reads companyId, which initView sets.
 */
package com.evrovex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseConstants;
import com.evrovex.utils.Xutils;

import org.xutils.x;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业主页：公司名称、logo与公司简介
 */
public class CompanyHomepageActivity extends BaseActivity {
    private ImageView img_company_logo;
    private TextView tv_company_name;
    private TextView tv_introduction;
    private TextView tv_more;
    /**
     * Null until a fetch succeeds with non-empty data; only the success branch of
     * GetCompanyabstract assigns it.
     */
    private String introduction;
    /**
     * 0 when the intent carries no CompanyId extra, and the request then sends "0" as userid.
     */
    private int companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_homepage);
        BaseApplication.instance.addActivity(this);
        initView();
        GetCompanyabstract();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("企业主页");
        img_company_logo = (ImageView) findViewById(R.id.img_company_logo);
        tv_company_name = (TextView) findViewById(R.id.tv_company_name);
        tv_introduction = (TextView) findViewById(R.id.tv_introduction);
        tv_more = (TextView) findViewById(R.id.tv_more);
        tv_company_name.setText(getIntent().getStringExtra("CompanyName"));
        String companyLogo = getIntent().getStringExtra("CompanyLogo");
        // A null or empty logo string skips binding, so the layout's own image stays.
        if (!TextUtils.isEmpty(companyLogo)) {
            x.image().bind(img_company_logo, companyLogo);
        }
        companyId = getIntent().getIntExtra("CompanyId", 0);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // false tells the next screen to show the passed content read-only instead of
                // loading and saving its own.
                bundle.putBoolean("isNeedNet", false);
                bundle.putString("content", introduction);
                openActivity(CompanyIntroductionActivity.class, bundle);
            }
        });
    }

    /**
     * 获取该公司简介，data为简介文本
     */
    private void GetCompanyabstract() {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("userid", companyId + "");
        Xutils.getInstance().postNoToken(BaseConstants.GetCompanyabstract, map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Success alone is not enough: an empty or null data string also falls to the 暂无简介
                // text and leaves the more link as it was.
                if (IsSucess == 1 && !TextUtils.isEmpty(data)) {
                    introduction = data;
                    tv_introduction.setText(data);
                    tv_more.setVisibility(View.VISIBLE);
                } else {
                    tv_introduction.setText("暂无简介");
                }
            }
        });
    }
}
