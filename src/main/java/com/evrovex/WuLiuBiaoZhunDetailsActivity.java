/*
 * Shows the name, type, number, two company fields and publish time of one logistics standard,
 * chosen by the id extra. initView reads the id, defaulting to 0, and binds the text views;
 * onCreate then calls GetLogisticsStandardList. That method fetches one list page and looks for
 * the id; otherwise it requests the next page from inside its callback, so at most one request is
 * outstanding. The page field carries the search position between those calls.
 */
package com.evrovex;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.Entity.WuLiuBiaoZhun;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseConstants;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流标准详情：没有详情接口，按列表接口逐页查找该id
 */
public class WuLiuBiaoZhunDetailsActivity extends BaseActivity {
    private TextView tv_name;
    private TextView tv_type;
    private TextView tv_no;
    private TextView tv_qicaodanwei;
    private TextView tv_guikoudanwei;
    private TextView tv_time;
    private int id;
    /**
     * Starts at 1; each miss on a page that is not the last moves it on by one before the next
     * request.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuliubiaozhun_details);
        BaseApplication.instance.addActivity(this);
        initView();
        GetLogisticsStandardList();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("物流标准详情");
        id = getIntent().getIntExtra("id", 0);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_qicaodanwei = (TextView) findViewById(R.id.tv_qicaodanwei);
        tv_guikoudanwei = (TextView) findViewById(R.id.tv_guikoudanwei);
        tv_time = (TextView) findViewById(R.id.tv_time);
    }

    /**
     * 与列表页相同的参数取第page页，找到id即显示，否则取下一页直到超过总数
     */
    private void GetLogisticsStandardList() {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("pageSize", BaseApplication.pageSize);
        map.put("currentPage", page + "");
        map.put("nvc_keyword", "");
        Xutils.getInstance().postNoToken(BaseConstants.GetLogisticsStandardList, map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // A failed call shows the server's message and ends the search without trying
                // other pages.
                if (IsSucess != 1) {
                    CustomToast.showToast(message);
                    return;
                }
                // A missing body is treated as an empty page, which ends the search as not found.
                List<WuLiuBiaoZhun> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, WuLiuBiaoZhun.class);
                for (WuLiuBiaoZhun wuLiuBiaoZhun : lists) {
                    // The first entry with a matching id fills every field and stops the search,
                    // so later pages are never requested.
                    if (wuLiuBiaoZhun.getI_ls_identifier() == id) {
                        tv_name.setText(wuLiuBiaoZhun.getNvc_name());
                        tv_type.setText(wuLiuBiaoZhun.getStandard_type_name());
                        tv_no.setText(wuLiuBiaoZhun.getNvc_number());
                        tv_qicaodanwei.setText(wuLiuBiaoZhun.getNvc_draft_company());
                        tv_guikoudanwei.setText(wuLiuBiaoZhun.getNvc_relevant_company());
                        tv_time.setText(wuLiuBiaoZhun.getNvc_publish_time());
                        return;
                    }
                }
                // Integer.parseInt needs pageSize to be numeric text. With pageSize "20" and total
                // 40, page 1 continues (20 is below 40) and page 2 stops (40 is not below 40),
                // showing the not-found toast.
                if (!lists.isEmpty() && page * Integer.parseInt(BaseApplication.pageSize) < total) {
                    page++;
                    GetLogisticsStandardList();
                } else {
                    CustomToast.showToast("该标准不存在");
                }
            }
        });
    }
}
