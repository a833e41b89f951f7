/*
 * Builds a screen with two tabs where a RadioGroup switches between two fragments placed in the
 * same container, with view1 and view2 marking the active tab. initView must run after
 * setContentView, because it looks up every view in the inflated layout. The two fragment fields
 * are shared by the check listener and hideAllFragment, and a null field means that tab has not
 * been opened yet. The listener is registered before rd_fabu is checked, so that first check opens
 * the first tab through the same path as a tap.
 */
package com.evrovex;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evrovex.base.BaseActivity;
import com.evrovex.fragment.LogisticsCircleFabuFragment;
import com.evrovex.fragment.LogisticsCircleHuifuFragment;

/**
 * Two tabs share ll_replace. Each fragment is added once, on first selection, and is then only
 * hidden or shown; after a recreation the restored fragments are found again by their tags.
 */
public class MyLogisticsCirclectivity extends BaseActivity {

    private RadioGroup rd_group;
    private RadioButton rd_fabu,rd_huifu;
    //为每个单选按钮添加页卡内容
    private LogisticsCircleFabuFragment fabuFragment;
    private LogisticsCircleHuifuFragment huifuFragment;
    private LinearLayout ll_replace;
    private View view1,view2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_logistics_circlectivity);
        // Runs after setContentView so that every findViewById call inside finds the inflated
        // views.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("我的物流圈");
        rd_group= (RadioGroup) findViewById(R.id.rd_group);
        rd_fabu= (RadioButton) findViewById(R.id.rd_fabu);
        rd_huifu= (RadioButton) findViewById(R.id.rd_huifu);
        ll_replace= (LinearLayout) findViewById(R.id.ll_replace);
        view1=findViewById(R.id.view1);
        view2=findViewById(R.id.view2);
        // 重建后取回已恢复的页卡，避免再添加一份
        fabuFragment = (LogisticsCircleFabuFragment) getSupportFragmentManager().findFragmentByTag("fabu");
        // A null result here means that tab has not been opened yet, and the listener creates its
        // fragment on first selection.
        huifuFragment = (LogisticsCircleHuifuFragment) getSupportFragmentManager().findFragmentByTag("huifu");
        rd_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // One transaction per change holds the hide and the following add or show, so the
                // switch is committed as a single step.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                //隐藏所有页卡
                hideAllFragment(fragmentTransaction);
                switch (checkedId) {
                    //当点击第一个按钮时，显示第一页的内容
                    case R.id.rd_fabu:
                        // Exactly one indicator is visible at a time; INVISIBLE rather than GONE
                        // keeps the other one's layout space.
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.INVISIBLE);
                        if(fabuFragment==null) {
                            fabuFragment=LogisticsCircleFabuFragment.newInstance("","");
                            // The tag must match the one looked up in initView, or a recreated
                            // activity would add a second copy of this fragment.
                            fragmentTransaction.add(R.id.ll_replace,fabuFragment,"fabu");
                        } else {
                            fragmentTransaction.show(fabuFragment);
                        }
                        break;
                    case R.id.rd_huifu:
                        view1.setVisibility(View.INVISIBLE);
                        view2.setVisibility(View.VISIBLE);
                        if (huifuFragment==null) {
                            huifuFragment=LogisticsCircleHuifuFragment.newInstance("","");
                            fragmentTransaction.add(R.id.ll_replace,huifuFragment,"huifu");
                        } else{
                            fragmentTransaction.show(huifuFragment);
                        }
                        break;
                    default:
                        break;
                }
                // The field was assigned before commit, so a later selection finds it non-null and
                // shows the fragment instead of adding it again.
                fragmentTransaction.commit();
            }
        });
        // Because the listener is already set, this check fires onCheckedChanged and builds the
        // first tab.
        rd_fabu.setChecked(true);
    }

    /**
     * 隐藏所有页卡
     * @param fragmentTransaction
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        // Only fragments that have already been created can be hidden.
        if (fabuFragment!=null) {
            fragmentTransaction.hide(fabuFragment);
        }
        if(huifuFragment!=null) {
            fragmentTransaction.hide(huifuFragment);
        }
    }
}
