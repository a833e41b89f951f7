/*
 * Shows the title, time and content of one logistics report, news item or meeting, chosen by the
 * id and i_news_type extras. initView reads both extras and sets the screen title, and onCreate
 * then starts GetInformationsList. That method requests one list page and looks for the id; if it
 * is absent, it asks for the next page from inside its own callback, so requests run one at a
 * time. The page field is the only state carried between those calls.
 */
package com.evrovex;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.Entity.WuLiuBaoGao;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseConstants;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流报告/资讯/会议详情：没有详情接口，按列表接口逐页查找该id
 */
public class WuLiuBaoGaoDetailsActivity extends BaseActivity {
    private TextView tv_news_title;
    private TextView tv_time;
    private TextView tv_content;
    private int id;
    private int i_news_type;
    /**
     * Starts at 1 and only grows as the search moves on to later pages.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuliubaogao_details);
        BaseApplication.instance.addActivity(this);
        initView();
        GetInformationsList();
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getIntExtra("id", 0);
        // Defaults to 5 when absent; 6 and 7 get their own titles, and every other value shows the
        // report title.
        i_news_type = getIntent().getIntExtra("i_news_type", 5);
        if (i_news_type == 6) {
            tv_title.setText("物流资讯");
        } else if (i_news_type == 7) {
            tv_title.setText("物流会议");
        } else {
            tv_title.setText("物流报告");
        }
        tv_news_title = (TextView) findViewById(R.id.tv_news_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_content = (TextView) findViewById(R.id.tv_content);
    }

    /**
     * 与列表页相同的参数取第page页，找到id即显示，否则取下一页直到超过总数
     */
    private void GetInformationsList() {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("pageSize", BaseApplication.pageSize);
        map.put("currentPage", page + "");
        map.put("i_news_type", i_news_type + "");
        map.put("nvc_keyword", "");
        Xutils.getInstance().postNoToken(BaseConstants.GetInformationsList, map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess != 1) {
                    CustomToast.showToast(message);
                    return;
                }
                // Empty data parses as an empty list, which ends the search below as not found.
                List<WuLiuBaoGao> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, WuLiuBaoGao.class);
                for (WuLiuBaoGao wuLiuBaoGao : lists) {
                    if (wuLiuBaoGao.getI_n_identifier() == id) {
                        tv_news_title.setText(wuLiuBaoGao.getNvc_title());
                        // add_time is preferred; the publish time is used only when add_time is
                        // empty.
                        tv_time.setText(TextUtils.isEmpty(wuLiuBaoGao.getAdd_time())
                                ? wuLiuBaoGao.getDt_publish_time() : wuLiuBaoGao.getAdd_time());
                        tv_content.setText(wuLiuBaoGao.getNvc_news_content());
                        return;
                    }
                }
                // Stops on an empty page or once the pages read cover total. With pageSize "10"
                // and total 25, pages 1 and 2 lead on (10 and 20 are below 25) and page 3 ends the
                // search (30 is not).
                if (!lists.isEmpty() && page * Integer.parseInt(BaseApplication.pageSize) < total) {
                    page++;
                    GetInformationsList();
                } else {
                    CustomToast.showToast("该信息不存在");
                }
            }
        });
    }
}
