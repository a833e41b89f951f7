/*
 * Presents two independent single-choice grids, one for freight brands and one for business scope,
 * and returns the chosen ids to the calling activity. initView fills each list from LocalData and
 * prepends its own pre-selected all entry with id 0. It then binds each list to its adapter and
 * grid and attaches the tap, reset and confirm handlers. Selection state lives in the select flags
 * of the Condition objects, which the adapters render and the confirm handler reads.
 */
package com.evrovex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evrovex.Entity.Condition;
import com.evrovex.Entity.LocalData;
import com.evrovex.adapter.MyAdapter;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.widget.MyGridView;

import java.util.List;

/**
 * 物流超市-快运-筛选
 *
 */
public class FiltrateKuaiYunZiYuanActivity extends BaseActivity {
    /**
     * 快运-筛选-1
     */
    private MyGridView myGridView1;
    /**
     * 快运-筛选-2
     */
    private MyGridView myGridView2;
    /**
     * 确认,重置
     */
    private TextView tv_reset, tv_affirm;

    /**
     * Each list holds one selectable Condition per grid cell; index 0 is the inserted all entry.
     */
    private List<Condition> KuaiYunBrand;
    private List<Condition> LineOfBusiness;

    private MyAdapter adapter;
    private MyAdapter adapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtrate_kuai_yun_zi_yuan);
        BaseApplication.instance.addActivity(this);
        initView();
    }

    /**
     * 默认选中的"全部"选项，每个列表各用一个
     */
    private Condition newAllCondition() {
        // A fresh object per call matters: sharing one all entry between both lists would tie
        // their selection flags together.
        Condition c = new Condition();
        c.setSelect(true);
        c.setId(0);
        c.setName("全部");
        return c;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("快运资源筛选");

        // 绑定控件
        myGridView1 = (MyGridView) findViewById(R.id.myGridView1);
        myGridView2 = (MyGridView) findViewById(R.id.myGridView2);

        // 重置-确认
        tv_reset = (TextView) findViewById(R.id.tv_reset);
        tv_affirm = (TextView) findViewById(R.id.tv_affirm);

        // -----设置控件相关属性------
        KuaiYunBrand = LocalData.GetConditions(LocalData.KuaiYunBrand);
        LineOfBusiness = LocalData.GetConditions(LocalData.LineOfBusiness);

        // 默认选择全部
        KuaiYunBrand.add(0, newAllCondition());
        LineOfBusiness.add(0, newAllCondition());
        adapter = new MyAdapter(KuaiYunBrand, this);
        adapter2 = new MyAdapter(LineOfBusiness, this);

        myGridView1.setAdapter(adapter);
        myGridView2.setAdapter(adapter2);

        // 点击相应点击事件
        myGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag first and then setting the tapped position keeps exactly one
                // item selected in this list; the other grid is untouched.
                for (Condition condition : KuaiYunBrand) {
                    condition.setSelect(false);
                }
                KuaiYunBrand.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });

        myGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (Condition condition : LineOfBusiness) {
                    condition.setSelect(false);
                }
                LineOfBusiness.get(position).setSelect(true);
                adapter2.notifyDataSetChanged();
            }
        });


        // 重置
        tv_reset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reset returns both grids to their index 0 all entry, then notifies each adapter
                // so the cells redraw.
                for (Condition condition : KuaiYunBrand) {
                    condition.setSelect(false);
                }
                KuaiYunBrand.get(0).setSelect(true);
                adapter.notifyDataSetChanged();

                for (Condition condition : LineOfBusiness) {
                    condition.setSelect(false);
                }
                LineOfBusiness.get(0).setSelect(true);
                adapter2.notifyDataSetChanged();

            }
        });

        // 确认
        tv_affirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(FiltrateKuaiYunZiYuanActivity.this, KuaiYunZiYuanActivity.class);
                Bundle bundle = new Bundle();

                // Each loop writes the selected item's id, 0 for the all entry, under GiggitBrand
                // and BusinessScope respectively.
                for (Condition condition : KuaiYunBrand) {
                    if (condition.isSelect()) {
                        bundle.putInt("GiggitBrand", condition.getId());
                    }
                }

                for (Condition condition : LineOfBusiness) {
                    if (condition.isSelect()) {
                        bundle.putInt("BusinessScope", condition.getId());
                    }
                }

                // The bundle is returned through setResult with RESULT_OK and the screen closes,
                // so the caller receives the two ids as extras of the result intent.
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


}
