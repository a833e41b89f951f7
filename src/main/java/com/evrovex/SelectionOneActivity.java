/*
 * Shows a single-wheel picker anchored to the bottom of the screen, over a local list that the
 * caller chooses with the source extra, and returns the selected Condition as the activity result.
 * onCreate picks the list from LocalData, attaches a change listener that keeps index in step with
 * the wheel, and wires the finish button. updateAreas then binds the list to the wheel and selects
 * its first item.
 */
package com.evrovex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evrovex.Entity.Condition;
import com.evrovex.Entity.LocalData;
import com.evrovex.base.BaseApplication;
import com.evrovex.widget.wheelview.ArrayWheelAdapter;
import com.evrovex.widget.wheelview.OnWheelChangedListener;
import com.evrovex.widget.wheelview.WheelView;

import java.util.List;

/**
 * @Description:在线下单普通选择
 */
public class SelectionOneActivity extends Activity {
    private TextView tv_finish;
    private WheelView wheelView;
    private int index;
    private List<Condition> conditions;
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_selection_one);
        BaseApplication.instance.addActivity(this);
        wheelView= (WheelView) findViewById(R.id.wheelView);
        tv_finish= (TextView) findViewById(R.id.tv_finish);
        source=getIntent().getStringExtra("source");
        // The fullscreen window is sized to 40% of the display height across the full width and
        // pinned to the bottom, so a display 2000 pixels tall gives an 800-pixel window.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = (int) (display.getHeight() * 0.4);
        lp.width = (int) (display.getWidth() * 1.0);
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        wheelView.setCurrentItem(7);
        // source is compared with exact Chinese labels, and because equals is called on the
        // literal, a null source matches no branch without throwing here.
        if("货物类别".equals(source)){//货物类别
            conditions= LocalData.GetConditions(LocalData.GoodsCategory);
        }else if("货物类型".equals(source)){//货物类型
            conditions= LocalData.GetConditions(LocalData.GoodsType);
        }else if("运输类型".equals(source)){//运输类型
            conditions= LocalData.GetConditions(LocalData.TransportType);
        }else if("车型".equals(source)){//车型
            conditions= LocalData.GetConditions(LocalData.CarModel);
        }else if("车长".equals(source)){//车长
            conditions= LocalData.GetConditions(LocalData.CarLong);
        }else if("仓储类型".equals(source)){//仓储类型
            conditions= LocalData.GetConditions(LocalData.StorageType);
        }else if("建筑标准".equals(source)){//建筑标准
            conditions= LocalData.GetConditions(LocalData.BuildingStandard);
        } else if("主体结构".equals(source)){//主体结构
            conditions= LocalData.GetConditions(LocalData.StorageResourcesMainStructure);
        } else if("库内地面".equals(source)){//库内地面
            conditions= LocalData.GetConditions(LocalData.StorageResourceGarageGround);
        }
        // A changing listener fires on each item change, not only when scrolling ends, so index
        // follows the wheel as it moves.
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    index=newValue;
            }
        });

        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is always RESULT_OK, the class set on the intent is not started, and
                // the caller reads the selection under the key Condition.
                Intent intent = new Intent();
                intent.setClass(SelectionOneActivity.this, BasicInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Condition", conditions.get(index));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // updateAreas runs last, after conditions has been chosen and the listener attached.
        updateAreas();
    }
    private void updateAreas(){
        wheelView.setViewAdapter(new ArrayWheelAdapter(SelectionOneActivity.this,conditions));
        wheelView.setCurrentItem(0);
    }
}
