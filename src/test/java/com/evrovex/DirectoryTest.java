/*
 * Checks IneedallActivity, the directory opened from home. Each "index" extra from 3 to 9 must
 * show exactly one of seven panels, two buttons must open the goods and cars sources, and every
 * entry in every tab must start its screen with the expected int extra. TABS, PANELS and ENTRIES
 * are parallel arrays indexed by tab.
 */
package com.evrovex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DirectoryTest extends AppTest {
    private static final int[] TABS = {R.id.rb_cangpeiziyuan, R.id.rb_kuaidikuaiyun, R.id.rb_peitaoziyuan, R.id.rb_wuliuminglu,
            R.id.rb_wuliushuju, R.id.rb_wuliuhangye, R.id.rb_wuliuzhaopin};
    private static final int[] PANELS = {R.id.ll_cangpeiziyuan, R.id.ll_kuaidikuaiyun, R.id.ll_peitaoziyuan, R.id.ll_wuliuminglu,
            R.id.ll_wuliushuju, R.id.ll_wuliuhangye, R.id.ll_wuliuzhaopin};
    /** Per tab: each entry, the screen it opens and its "types" or "i_news_type" (0: none). */
    private static final Object[][] ENTRIES = {
            {R.id.tv_chuzucangyuan, RentCangyuanActivity.class, 0, R.id.tv_qiuzucangyuan, QiuZuCangYuanActivity.class, 0,
                    R.id.tv_yuanquziyuan, YuanQuZiYuanActivity.class, 0},
            {R.id.tv_kuaidiziyuan, KuaiDiZiYuanActivity.class, 0, R.id.tv_kuaiyunziyuan, KuaiYunZiYuanActivity.class, 0,
                    R.id.tv_zhuanxianziyuan, ZhuanXianZiYuanActivity.class, 0},
            {R.id.tv_youqichongdian, YouQiChongDianActivity.class, 0, R.id.tv_weixiuqipei, WeiXiuQiPeiWuActivity.class, 0,
                    R.id.tv_jinrongziyuan, JinRongZiYuanActivity.class, 0, R.id.tv_shebeiziyuan, SheBeiZiYuanActivity.class, 0,
                    R.id.tv_huocheqimao, HuoCheQiMaoActivity.class, 0, R.id.tv_tingchefuwu, TingCheFuWuActivity.class, 0},
            {R.id.tv_yunshuqiye, WuLiuMingLuActivity.class, 1, R.id.tv_cangpeiqiye, WuLiuMingLuActivity.class, 2,
                    R.id.tv_zonghewuliu, WuLiuMingLuActivity.class, 3, R.id.tv_peitaoqiye, WuLiuMingLuActivity.class, 4,
                    R.id.tv_huozhuqiye, WuLiuMingLuActivity.class, 5, R.id.tv_fuwujigou, WuLiuMingLuActivity.class, 6},
            {R.id.tv_wuliutongji, WuLiuTongJiActivity.class, 0, R.id.tv_wuliuzhishu, WuLiuZhiShuActivity.class, 0},
            {R.id.tv_wuliubaogao, WuLiuBaoGaoActivity.class, 5, R.id.tv_wuliuzixun, WuLiuBaoGaoActivity.class, 6,
                    R.id.tv_wuliuhuiyi, WuLiuBaoGaoActivity.class, 7, R.id.tv_wuliubiaozhun, WuLiuBiaoZhunActivity.class, 0},
            {R.id.tv_qiyezhaopin, QiYeZhaoPinActivity.class, 0, R.id.tv_gerenqiuzhi, GeRenQiuZhiActivity.class, 0,
                    R.id.tv_wuliuzhuanye, WuLiuZhuanYeActivity.class, 0}};

    /**
     * Exactly the given panel must be VISIBLE and every other one GONE; INVISIBLE fails as well.
     */
    private static void assertShows(Activity directory, int tab) {
        for (int i = 0; i < PANELS.length; i++) {
            assertEquals("panel " + i, i == tab ? View.VISIBLE : View.GONE, directory.findViewById(PANELS[i]).getVisibility());
        }
    }

    /**
     * getNextStartedActivity consumes the intent, so each entry's check sees only its own click.
     * If nothing started, it returns null and the next assertion throws.
     */
    private static Intent click(Activity directory, int view) {
        directory.findViewById(view).performClick();
        return shadowOf(directory).getNextStartedActivity();
    }

    @Test
    public void eachIndexFromHomeShowsItsTabAndEveryEntryOpensItsScreen() {
        Activity directory = null;
        // The panel shown is the index minus 3; for example, index 6 must show panel 3.
        for (int index = 3; index <= 9; index++) {
            Intent asHomeOpensIt = new Intent(RuntimeEnvironment.getApplication(), IneedallActivity.class).putExtra("index", index);
            directory = Robolectric.buildActivity(IneedallActivity.class, asHomeOpensIt).setup().get();
            assertShows(directory, index - 3);
        }
        // These two buttons are clicked on the directory built last, the one with index 9.
        assertEquals(GoodsSourceActivity.class.getName(), click(directory, R.id.rb_huoyuanjiaoyi).getComponent().getClassName());
        assertEquals(CarsSourceActivity.class.getName(), click(directory, R.id.rb_yunlijiaoyi).getComponent().getClassName());
        for (int tab = 0; tab < TABS.length; tab++) {
            directory.findViewById(TABS[tab]).performClick();
            assertShows(directory, tab);
            for (int e = 0; e < ENTRIES[tab].length; e += 3) {
                Intent intent = click(directory, (Integer) ENTRIES[tab][e]);
                assertEquals(((Class<?>) ENTRIES[tab][e + 1]).getName(), intent.getComponent().getClassName());
                // An intent without "types" is read for "i_news_type", and getIntExtra falls back
                // to 0 when neither is present, matching the 0 entries. For example,
                // tv_cangpeiqiye must carry types 2 and tv_wuliuhuiyi must carry i_news_type 7.
                String extra = intent.hasExtra("types") ? "types" : "i_news_type";
                assertEquals(intent.toString(), ENTRIES[tab][e + 2], intent.getIntExtra(extra, 0));
            }
        }
    }
}
