/*
 * Hosts a single detail or list fragment chosen from the "title" extra, which also becomes the
 * toolbar title. onCreate reads the extras into fields through initView and only then calls
 * setFragment, which depends on those fields. setFragment matches the title against fixed Chinese
 * labels and builds the matching fragment with the id, and for some types a second argument. The
 * fragment is put into R.id.view_replace in one transaction; a title that matches no branch
 * commits an empty transaction and leaves the container empty.
 */
package com.evrovex;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.fragment.CarsSourcesDetailsFragment;
import com.evrovex.fragment.CheckDocumentsFragment;
import com.evrovex.fragment.CheckSendFragment;
import com.evrovex.fragment.GerenqiuzhiDetailsFragment;
import com.evrovex.fragment.GoodsSourcesDetailsFragment;
import com.evrovex.fragment.HeTongJiaoYiDetailsFragment;
import com.evrovex.fragment.HeTongJiaoYiWebDetailsFragment;
import com.evrovex.fragment.HuocheqimaoDetailsFragment;
import com.evrovex.fragment.JinrongziyuanDetailsFragment;
import com.evrovex.fragment.KuaidiziyuanDetailsFragment;
import com.evrovex.fragment.KuaiyunziyuanDetailsFragment;
import com.evrovex.fragment.LogisticsCircleDetailsFragment;
import com.evrovex.fragment.MessageFragment;
import com.evrovex.fragment.OrderDetailsFragment;
import com.evrovex.fragment.QiYeZhaoPinDetailsFragment;
import com.evrovex.fragment.QiuZuCangYuanDetailsFragment;
import com.evrovex.fragment.RentCangyuanDetailsFragment;
import com.evrovex.fragment.ShebeiziyuanDetailsFragment;
import com.evrovex.fragment.TingchefuwuDetailsFragment;
import com.evrovex.fragment.TransportPlanningListFragment;
import com.evrovex.fragment.WaybillListFragment;
import com.evrovex.fragment.WeixiuqipeiDetailsFragment;
import com.evrovex.fragment.WuliuzhuanyeDetailsFragment;
import com.evrovex.fragment.YouqichongdianDetailsFragment;
import com.evrovex.fragment.YuanquziyuanDetailsFragment;
import com.evrovex.fragment.ZhuanxianziyuanDetailsFragment;

/**
 * 所有详情汇总页面
 */
public class DetailsActivity extends BaseActivity {
    /**
     * Comma-free id string used only for the "运单" page; when non-empty it is used instead of id.
     */
    private String ids;
    private String title;
    /**
     * For goods, capacity and rental warehouse details, true makes the fragment receive "isMy" as
     * its second argument.
     */
    private boolean isMy;
    /**
     * Main record id, passed to every fragment as a string; a missing extra gives 0, sent as "0".
     */
    private int id;
    /**
     * Only used for "合同交易详情": the value 1 selects the native detail fragment, and any other value,
     * including the default 0, selects the web version.
     */
    private int i_publication_type;
    private int i_news_type;
    /**
     * Secondary id passed as the second argument for "运单" (when ids is empty) and "派车".
     */
    private int id2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        BaseApplication.instance.addActivity(this);
        initView();
        // Must run after initView, because the fragment choice reads title, isMy, the ids and the
        // publication type set there.
        setFragment();
    }


    @Override
    protected void initView() {
        super.initView();
        ids = getIntent().getStringExtra("ids");
        title = getIntent().getStringExtra("title");
        isMy = getIntent().getBooleanExtra("isMy", false);
        id = getIntent().getIntExtra("id", 0);
        id2 = getIntent().getIntExtra("id2", 0);
        i_news_type = getIntent().getIntExtra("i_news_type", 0);
        i_publication_type = getIntent().getIntExtra("i_publication_type", 0);
        tv_title.setText(title);
    }

    private void setFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Labels are compared with equals on the literal, so a title that differs in any character
        // falls through to later branches.
        if ("物流圈".equals(title)) {
            transaction.replace(R.id.view_replace, LogisticsCircleDetailsFragment.newInstance(id + "", ""));
        } else if("货源详情".equals(title)){
            // The same fragment class is used for both cases; only the second argument differs,
            // "isMy" versus an empty string.
            if (isMy) {
                transaction.replace(R.id.view_replace, GoodsSourcesDetailsFragment.newInstance(id + "", "isMy"));
            } else {
                transaction.replace(R.id.view_replace, GoodsSourcesDetailsFragment.newInstance(id + "", ""));
            }
        }else if("运力详情".equals(title)) {
            if (isMy) {
                transaction.replace(R.id.view_replace, CarsSourcesDetailsFragment.newInstance(id + "", "isMy"));
            } else {
                transaction.replace(R.id.view_replace, CarsSourcesDetailsFragment.newInstance(id + "", ""));
            }
        }else if("出租仓源详情".equals(title)) {
            if (isMy) {
                transaction.replace(R.id.view_replace, RentCangyuanDetailsFragment.newInstance(id + "", "isMy"));
            } else {
                transaction.replace(R.id.view_replace, RentCangyuanDetailsFragment.newInstance(id + "", ""));
            }
        }else if("求租仓源详情".equals(title)) {
            transaction.replace(R.id.view_replace, QiuZuCangYuanDetailsFragment.newInstance(id + "", ""));
        }else if("物流专业详情".equals(title)) {
            transaction.replace(R.id.view_replace, WuliuzhuanyeDetailsFragment.newInstance(id + "", ""));
        }else if("个人求职详情".equals(title)) {
            transaction.replace(R.id.view_replace, GerenqiuzhiDetailsFragment.newInstance(id + "", ""));
        }else if("企业招聘详情".equals(title)) {
            transaction.replace(R.id.view_replace, QiYeZhaoPinDetailsFragment.newInstance(id + "", ""));
        }else if("合同交易详情".equals(title)) {
            if (i_publication_type == 1) {
                transaction.replace(R.id.view_replace, HeTongJiaoYiDetailsFragment.newInstance(id + "", ""));
            } else {
                transaction.replace(R.id.view_replace, HeTongJiaoYiWebDetailsFragment.newInstance(id + "", ""));
            }
        }else if("停车服务详情".equals(title)) {
            transaction.replace(R.id.view_replace, TingchefuwuDetailsFragment.newInstance(id + "", ""));
        }else if("货车汽贸详情".equals(title)) {
            transaction.replace(R.id.view_replace, HuocheqimaoDetailsFragment.newInstance(id + "", ""));
        }else if("设备资源详情".equals(title)) {
            transaction.replace(R.id.view_replace, ShebeiziyuanDetailsFragment.newInstance(id + "", ""));
        }else if("金融资源详情".equals(title)) {
            transaction.replace(R.id.view_replace, JinrongziyuanDetailsFragment.newInstance(id + "", ""));
        }else if("维修汽配详情".equals(title)) {
            transaction.replace(R.id.view_replace, WeixiuqipeiDetailsFragment.newInstance(id + "", ""));
        }else if("油气充电详情".equals(title)) {
            transaction.replace(R.id.view_replace, YouqichongdianDetailsFragment.newInstance(id + "", ""));
        }else if("专线资源详情".equals(title)) {
            transaction.replace(R.id.view_replace, ZhuanxianziyuanDetailsFragment.newInstance(id + "", ""));
        }else if("快运资源详情".equals(title)) {
            transaction.replace(R.id.view_replace, KuaiyunziyuanDetailsFragment.newInstance(id + "", ""));
        }else if("快递资源详情".equals(title)) {
            transaction.replace(R.id.view_replace, KuaidiziyuanDetailsFragment.newInstance(id + "", ""));
        }else if("园区资源详情".equals(title)) {
            transaction.replace(R.id.view_replace, YuanquziyuanDetailsFragment.newInstance(id + "", ""));
        }else if("消息".equals(title)) {
            transaction.replace(R.id.view_replace, MessageFragment.newInstance(id + "", ""));
        }else if("装卸车单据".equals(title)) {
            // "装卸车单据" and "装运清单" share one fragment, and the title is passed as the second
            // argument to tell the two document kinds apart.
            transaction.replace(R.id.view_replace, CheckDocumentsFragment.newInstance(id + "", title));
        }else if("装运清单".equals(title)) {
            transaction.replace(R.id.view_replace, CheckDocumentsFragment.newInstance(id + "", title));
        }else if("运输计划".equals(title)) {
            transaction.replace(R.id.view_replace, TransportPlanningListFragment.newInstance(id + "", ""));
        }else if("运单".equals(title)) {
            // TextUtils.isEmpty treats both a missing extra and an empty string as empty, so
            // either case uses id plus id2, while a given ids string is passed alone.
            if (TextUtils.isEmpty(ids)) {
                transaction.replace(R.id.view_replace, WaybillListFragment.newInstance(id + "", id2 + ""));
            } else {
                transaction.replace(R.id.view_replace, WaybillListFragment.newInstance(ids, ""));
            }
        }else if("派车".equals(title)) {
            transaction.replace(R.id.view_replace, CheckSendFragment.newInstance(id + "", id2 + ""));
        }else if(title.indexOf("订单号：") != -1){
            transaction.replace(R.id.view_replace, OrderDetailsFragment.newInstance(id + "", ""));
        }
        // Committed unconditionally, so each creation of the activity adds a fresh fragment to the
        // container.
        transaction.commit();
    }

}
