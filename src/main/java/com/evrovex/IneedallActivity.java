/*
 * Presents a two-level menu of logistics screens: a radio group picks which of seven section
 * panels is visible, and text items open further activities. The caller's "index" extra (3 to 9,
 * default 3) preselects a tab in initView. Because the group listener is registered before that
 * setChecked call, onCheckedChanged runs and setVisibility switches the panels. Clicks on the menu
 * items arrive through onClick, which maps each view id to a target activity. Some targets are
 * shared, and those launches differ only by an integer extra in a Bundle.
 */
package com.evrovex;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;

/**
 * Acts as the radio group's listener itself. Item clicks come through the onClick override of
 * BaseActivity, and the items are wired to it with setOnClickListener(this).
 */
public class IneedallActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The seven tabs of rd_group. onCheckedChanged pairs each tab with the ll_ panel of the same
     * suffix, and initView checks one of them from index.
     */
    private RadioButton rb_cangpeiziyuan, rb_kuaidikuaiyun, rb_peitaoziyuan, rb_wuliuminglu, rb_wuliushuju, rb_wuliuhangye, rb_wuliuzhaopin;
    /**
     * Despite the rb_ prefix these are plain TextViews that the radio group switch never handles.
     * onClick handles them and opens GoodsSourceActivity and CarsSourceActivity directly.
     */
    private TextView rb_huoyuanjiaoyi, rb_yunlijiaoyi;
    private RadioGroup rd_group;
    /**
     * Section panels. After any known tab is checked, setVisibility leaves exactly one of them
     * visible. Before that, their visibility is whatever the layout declares.
     */
    private LinearLayout ll_cangpeiziyuan, ll_kuaidikuaiyun, ll_peitaoziyuan, ll_wuliuminglu, ll_wuliushuju, ll_wuliuhangye, ll_wuliuzhaopin;
    /**
     * Menu items, each wired to onClick in initView. Their ids are the cases of the onClick
     * switch.
     */
    private TextView tv_chuzucangyuan, tv_qiuzucangyuan, tv_yuanquziyuan, tv_kuaidiziyuan, tv_kuaiyunziyuan, tv_zhuanxianziyuan, tv_youqichongdian, tv_weixiuqipei,
            tv_jinrongziyuan, tv_shebeiziyuan, tv_huocheqimao, tv_tingchefuwu, tv_yunshuqiye, tv_zonghewuliu, tv_huozhuqiye, tv_cangpeiqiye, tv_peitaoqiye,
            tv_fuwujigou, tv_wuliutongji, tv_wuliuzhishu, tv_wuliubaogao, tv_wuliuzixun, tv_wuliuhuiyi, tv_wuliubiaozhun, tv_qiyezhaopin, tv_gerenqiuzhi, tv_wuliuzhuanye;
    /**
     * Tab to preselect, read from the launching Intent. Only the values 3 to 9 select a tab.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ineedall);
        BaseApplication.instance.addActivity(this);
        // Called after setContentView so the findViewById lookups in initView find the inflated
        // views.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("全部");
        // A missing extra falls back to 3, which checks rb_cangpeiziyuan.
        index = getIntent().getIntExtra("index", 3);
        rd_group = (RadioGroup) findViewById(R.id.rd_group);
        // Registered before the setChecked calls below, so the initial selection also fires
        // onCheckedChanged and switches panels. Registering it afterwards would leave the panels
        // as the layout declared them.
        rd_group.setOnCheckedChangeListener(this);
        tv_chuzucangyuan = (TextView) findViewById(R.id.tv_chuzucangyuan);
        tv_qiuzucangyuan = (TextView) findViewById(R.id.tv_qiuzucangyuan);
        tv_yuanquziyuan = (TextView) findViewById(R.id.tv_yuanquziyuan);
        tv_kuaidiziyuan = (TextView) findViewById(R.id.tv_kuaidiziyuan);
        tv_kuaiyunziyuan = (TextView) findViewById(R.id.tv_kuaiyunziyuan);
        tv_zhuanxianziyuan = (TextView) findViewById(R.id.tv_zhuanxianziyuan);
        tv_youqichongdian = (TextView) findViewById(R.id.tv_youqichongdian);
        tv_weixiuqipei = (TextView) findViewById(R.id.tv_weixiuqipei);
        tv_jinrongziyuan = (TextView) findViewById(R.id.tv_jinrongziyuan);
        tv_shebeiziyuan = (TextView) findViewById(R.id.tv_shebeiziyuan);
        tv_huocheqimao = (TextView) findViewById(R.id.tv_huocheqimao);
        tv_tingchefuwu = (TextView) findViewById(R.id.tv_tingchefuwu);
        tv_yunshuqiye = (TextView) findViewById(R.id.tv_yunshuqiye);
        tv_zonghewuliu = (TextView) findViewById(R.id.tv_zonghewuliu);
        tv_huozhuqiye = (TextView) findViewById(R.id.tv_huozhuqiye);
        tv_cangpeiqiye = (TextView) findViewById(R.id.tv_cangpeiqiye);
        tv_peitaoqiye = (TextView) findViewById(R.id.tv_peitaoqiye);
        tv_fuwujigou = (TextView) findViewById(R.id.tv_fuwujigou);
        tv_wuliutongji = (TextView) findViewById(R.id.tv_wuliutongji);
        tv_wuliuzhishu = (TextView) findViewById(R.id.tv_wuliuzhishu);
        tv_wuliubaogao = (TextView) findViewById(R.id.tv_wuliubaogao);
        tv_wuliuzixun = (TextView) findViewById(R.id.tv_wuliuzixun);
        tv_wuliuhuiyi = (TextView) findViewById(R.id.tv_wuliuhuiyi);
        tv_wuliubiaozhun = (TextView) findViewById(R.id.tv_wuliubiaozhun);
        tv_qiyezhaopin = (TextView) findViewById(R.id.tv_qiyezhaopin);
        tv_gerenqiuzhi = (TextView) findViewById(R.id.tv_gerenqiuzhi);
        tv_wuliuzhuanye = (TextView) findViewById(R.id.tv_wuliuzhuanye);
        rb_huoyuanjiaoyi = (TextView) findViewById(R.id.rb_huoyuanjiaoyi);
        rb_yunlijiaoyi = (TextView) findViewById(R.id.rb_yunlijiaoyi);
        tv_chuzucangyuan.setOnClickListener(this);
        tv_qiuzucangyuan.setOnClickListener(this);
        tv_yuanquziyuan.setOnClickListener(this);
        tv_kuaidiziyuan.setOnClickListener(this);
        tv_kuaiyunziyuan.setOnClickListener(this);
        tv_zhuanxianziyuan.setOnClickListener(this);
        tv_youqichongdian.setOnClickListener(this);
        tv_weixiuqipei.setOnClickListener(this);
        tv_jinrongziyuan.setOnClickListener(this);
        tv_shebeiziyuan.setOnClickListener(this);
        tv_huocheqimao.setOnClickListener(this);
        tv_tingchefuwu.setOnClickListener(this);
        tv_yunshuqiye.setOnClickListener(this);
        tv_zonghewuliu.setOnClickListener(this);
        tv_huozhuqiye.setOnClickListener(this);
        tv_cangpeiqiye.setOnClickListener(this);
        tv_peitaoqiye.setOnClickListener(this);
        tv_fuwujigou.setOnClickListener(this);
        tv_wuliutongji.setOnClickListener(this);
        tv_wuliuzhishu.setOnClickListener(this);
        tv_wuliubaogao.setOnClickListener(this);
        tv_wuliuzixun.setOnClickListener(this);
        tv_wuliuhuiyi.setOnClickListener(this);
        tv_wuliubiaozhun.setOnClickListener(this);
        tv_qiyezhaopin.setOnClickListener(this);
        tv_gerenqiuzhi.setOnClickListener(this);
        tv_wuliuzhuanye.setOnClickListener(this);
        rb_huoyuanjiaoyi.setOnClickListener(this);
        rb_yunlijiaoyi.setOnClickListener(this);

        rb_cangpeiziyuan = (RadioButton) findViewById(R.id.rb_cangpeiziyuan);
        rb_kuaidikuaiyun = (RadioButton) findViewById(R.id.rb_kuaidikuaiyun);
        rb_peitaoziyuan = (RadioButton) findViewById(R.id.rb_peitaoziyuan);
        rb_wuliuminglu = (RadioButton) findViewById(R.id.rb_wuliuminglu);
        rb_wuliushuju = (RadioButton) findViewById(R.id.rb_wuliushuju);
        rb_wuliuhangye = (RadioButton) findViewById(R.id.rb_wuliuhangye);
        rb_wuliuzhaopin = (RadioButton) findViewById(R.id.rb_wuliuzhaopin);
        // The panels must be looked up before the preselection below. The listener it triggers
        // passes these fields to setVisibility, and they would still be null otherwise.
        ll_cangpeiziyuan = (LinearLayout) findViewById(R.id.ll_cangpeiziyuan);
        ll_kuaidikuaiyun = (LinearLayout) findViewById(R.id.ll_kuaidikuaiyun);
        ll_peitaoziyuan = (LinearLayout) findViewById(R.id.ll_peitaoziyuan);
        ll_wuliuminglu = (LinearLayout) findViewById(R.id.ll_wuliuminglu);
        ll_wuliushuju = (LinearLayout) findViewById(R.id.ll_wuliushuju);
        ll_wuliuhangye = (LinearLayout) findViewById(R.id.ll_wuliuhangye);
        ll_wuliuzhaopin = (LinearLayout) findViewById(R.id.ll_wuliuzhaopin);

        // Worked case: index 5 checks rb_peitaoziyuan, the listener receives R.id.rb_peitaoziyuan,
        // and setVisibility leaves only ll_peitaoziyuan visible. Values outside 3 to 9 match no
        // branch, so no tab is checked and no panel is switched.
        if (index == 3) {
            rb_cangpeiziyuan.setChecked(true);
        } else if (index == 4) {
            rb_kuaidikuaiyun.setChecked(true);
        } else if (index == 5) {
            rb_peitaoziyuan.setChecked(true);
        } else if (index == 6) {
            rb_wuliuminglu.setChecked(true);
        } else if (index == 7) {
            rb_wuliushuju.setChecked(true);
        } else if (index == 8) {
            rb_wuliuhangye.setChecked(true);
        } else if (index == 9) {
            rb_wuliuzhaopin.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Runs the BaseActivity handling first, then dispatches on the clicked id. An id with no
        // case does nothing here.
        super.onClick(v);
        // A fresh Bundle is made per click and filled only by the cases that pass extras, so a
        // value from one click never carries into another.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rb_huoyuanjiaoyi://货源交易
                openActivity(GoodsSourceActivity.class);
                break;
            case R.id.rb_yunlijiaoyi://运力交易
                openActivity(CarsSourceActivity.class);
                break;
            case R.id.tv_chuzucangyuan://出租仓源
                openActivity(RentCangyuanActivity.class);
                break;
            case R.id.tv_qiuzucangyuan://求租仓源
                openActivity(QiuZuCangYuanActivity.class);
                break;
            case R.id.tv_yuanquziyuan://园区资源
                openActivity(YuanQuZiYuanActivity.class);
                break;
            case R.id.tv_kuaidiziyuan://快递资源
                openActivity(KuaiDiZiYuanActivity.class);
                break;
            case R.id.tv_kuaiyunziyuan://快运资源
                openActivity(KuaiYunZiYuanActivity.class);
                break;
            case R.id.tv_zhuanxianziyuan://专线资源
                openActivity(ZhuanXianZiYuanActivity.class);
                break;
            case R.id.tv_youqichongdian://油气充电
                openActivity(YouQiChongDianActivity.class);
                break;
            case R.id.tv_weixiuqipei://维修器配
                openActivity(WeiXiuQiPeiWuActivity.class);
                break;
            case R.id.tv_jinrongziyuan://金融资源
                openActivity(JinRongZiYuanActivity.class);
                break;
            case R.id.tv_shebeiziyuan://设备资源
                openActivity(SheBeiZiYuanActivity.class);
                break;
            case R.id.tv_huocheqimao://货车企贸
                openActivity(HuoCheQiMaoActivity.class);
                break;
            case R.id.tv_tingchefuwu://停车服务
                openActivity(TingCheFuWuActivity.class);
                break;
            // Six directory items share WuLiuMingLuActivity and differ only in the "types" extra:
            // 1, 3, 5, 2, 4, 6 in the order of the cases below. That value alone tells these six
            // launches apart.
            case R.id.tv_yunshuqiye://运输企业
                bundle.putInt("types", 1);
                openActivity(WuLiuMingLuActivity.class, bundle);
                break;
            case R.id.tv_zonghewuliu://综合物流
                bundle.putInt("types", 3);
                openActivity(WuLiuMingLuActivity.class, bundle);
                break;
            case R.id.tv_huozhuqiye://货主企业
                bundle.putInt("types", 5);
                openActivity(WuLiuMingLuActivity.class, bundle);
                break;
            case R.id.tv_cangpeiqiye://仓配企业
                bundle.putInt("types", 2);
                openActivity(WuLiuMingLuActivity.class, bundle);
                break;
            case R.id.tv_peitaoqiye://配套企业
                bundle.putInt("types", 4);
                openActivity(WuLiuMingLuActivity.class, bundle);
                break;
            case R.id.tv_fuwujigou://服务机构
                bundle.putInt("types", 6);
                openActivity(WuLiuMingLuActivity.class, bundle);
                break;
            case R.id.tv_wuliutongji://物流统计
                openActivity(WuLiuTongJiActivity.class);
                break;
            case R.id.tv_wuliuzhishu://物流指数
                openActivity(WuLiuZhiShuActivity.class);
                break;
            // Three items open WuLiuBaoGaoActivity and are told apart only by "i_news_type": 5, 6
            // or 7.
            case R.id.tv_wuliubaogao://物流报告
                bundle.putInt("i_news_type", 5);
                openActivity(WuLiuBaoGaoActivity.class, bundle);
                break;
            case R.id.tv_wuliuzixun://物流资讯
                bundle.putInt("i_news_type", 6);
                openActivity(WuLiuBaoGaoActivity.class, bundle);
                break;
            case R.id.tv_wuliuhuiyi://物流会议
                bundle.putInt("i_news_type", 7);
                openActivity(WuLiuBaoGaoActivity.class, bundle);
                break;
            case R.id.tv_wuliubiaozhun://物流标准
                openActivity(WuLiuBiaoZhunActivity.class);
                break;
            case R.id.tv_qiyezhaopin://企业招聘
                openActivity(QiYeZhaoPinActivity.class);
                break;
            case R.id.tv_gerenqiuzhi://个人求职
                openActivity(GeRenQiuZhiActivity.class);
                break;
            case R.id.tv_wuliuzhuanye://物流专业
                openActivity(WuLiuZhuanYeActivity.class);
                break;


        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Switches panels on the checked tab id. Any other id, such as -1 when the group is
        // cleared, matches no case and leaves the panels as they are.
        switch (checkedId) {
            case R.id.rb_cangpeiziyuan://仓配资源
                setVisibility(ll_cangpeiziyuan);
                break;
            case R.id.rb_kuaidikuaiyun://快递快运
                setVisibility(ll_kuaidikuaiyun);
                break;
            case R.id.rb_peitaoziyuan://配套资源
                setVisibility(ll_peitaoziyuan);
                break;
            case R.id.rb_wuliuminglu://物流名录
                setVisibility(ll_wuliuminglu);
                break;
            case R.id.rb_wuliushuju://物流数据
                setVisibility(ll_wuliushuju);
                break;
            case R.id.rb_wuliuhangye://物流行业
                setVisibility(ll_wuliuhangye);
                break;
            case R.id.rb_wuliuzhaopin://物流招聘
                setVisibility(ll_wuliuzhaopin);
                break;
        }
    }

    // Hides all section panels, then shows only the given one
    private void setVisibility(View view) {
        ll_cangpeiziyuan.setVisibility(View.GONE);
        ll_kuaidikuaiyun.setVisibility(View.GONE);
        ll_peitaoziyuan.setVisibility(View.GONE);
        ll_wuliuminglu.setVisibility(View.GONE);
        ll_wuliushuju.setVisibility(View.GONE);
        ll_wuliuhangye.setVisibility(View.GONE);
        ll_wuliuzhaopin.setVisibility(View.GONE);
        // Must follow the seven GONE calls, because every caller passes one of those panels and it
        // would otherwise be hidden again.
        view.setVisibility(View.VISIBLE);
    }
}
