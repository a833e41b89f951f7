/*
 * Shows a picker anchored to the bottom of the screen with two wheels for a two-level equipment
 * type fetched from a remote service, and returns the chosen pair as the activity result. onCreate
 * lays out the window, wires both wheels and the finish button, then calls GetEquipmentType. That
 * method fills the first wheel and chains to GetEquipmentTypeSecond for its first entry. Each
 * finished scroll on the first wheel stores index1 and fetches the matching subtypes. Their
 * callback applies them only when the request's id still equals the id at index1.
 */
package com.evrovex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.Entity.Condition;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.wheelview.ArrayWheelAdapter;
import com.evrovex.widget.wheelview.OnWheelScrollListener;
import com.evrovex.widget.wheelview.WheelView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectionSheBeiTypeActivity extends Activity {

    private TextView tv_finish;
    private WheelView wheelView1;
    private WheelView wheelView2;
    private List<Condition> conditions1;
    private List<Condition> conditions2;
    /**
     * These are updated when a scroll finishes, and go back to 0 with setCurrentItem(0) after each
     * load.
     */
    private int index1;
    private int index2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_she_bei_type);
        BaseApplication.instance.addActivity(this);
        wheelView1 = (WheelView) findViewById(R.id.wheelView1);
        wheelView2 = (WheelView) findViewById(R.id.wheelView2);
        tv_finish = (TextView) findViewById(R.id.tv_finish);

        // On a display 2000 pixels tall, the window is 600 pixels high, spans the full width and
        // sits at the bottom of the screen.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = (int) (display.getHeight() * 0.3);
        lp.width = (int) (display.getWidth() * 1.0);
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        wheelView1.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheelView) {

            }

            @Override
            public void onScrollingFinished(WheelView wheelView) {
                // Setting index1 before the request matters: the reply is compared with the id at
                // index1, so a reply for an item the user has already scrolled past is ignored.
                index1 = wheelView.getCurrentItem();
                GetEquipmentTypeSecond(conditions1.get(wheelView.getCurrentItem()).getId());
            }
        });
        wheelView2.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheelView) {

            }

            @Override
            public void onScrollingFinished(WheelView wheelView) {
                index2 = wheelView.getCurrentItem();
            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If either level has not loaded, or there are no subtypes, the screen closes with
                // no result set.
                if (conditions1 != null && conditions2 != null && !conditions2.isEmpty()) {
                    Intent intent = new Intent();
                    // The intent is returned through setResult and not launched, and type1 and
                    // type2 carry the chosen first- and second-level Condition objects.
                    intent.setClass(SelectionSheBeiTypeActivity.this, BasicInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("type1", conditions1.get(index1));
                    bundle.putSerializable("type2", conditions2.get(index2));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
        GetEquipmentType();
    }

    /**
     * @return void
     * @Description: 获取设备类型第一层级
     */
    private void GetEquipmentType() {
        // The first level is requested with no parameters, and a failed call leaves conditions1
        // null, so the finish button closes without a result.
        Xutils.getInstance().postNoToken("http://api.example/Home/GetEquipmentTypet", null, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String Message, String ContentTxt, int TotalCount) {
                if (IsSucess == 1) {
                    // Substituting "[]" for empty content gives an empty list, so no second-level
                    // request is made when there are no types.
                    ContentTxt = TextUtils.isEmpty(ContentTxt) ? "[]" : ContentTxt;
                    conditions1 = JSON.parseArray(ContentTxt, Condition.class);
                    wheelView1.setViewAdapter(new ArrayWheelAdapter(SelectionSheBeiTypeActivity.this, conditions1));
                    wheelView1.setCurrentItem(0);
                    if (!conditions1.isEmpty()) {
                        GetEquipmentTypeSecond(conditions1.get(0).getId());
                    }
                }
            }
        });
    }

    /**
     * @Description: 根据设备类型标识返回第二层级
     * @post
     */
    private void GetEquipmentTypeSecond(final int equipmentTypeId) {
        Map<String, String> postInfo = new HashMap<>();
        // The id is sent as a decimal string under the form field equipmentTypeId, so 12 becomes
        // "12".
        postInfo.put("equipmentTypeId", equipmentTypeId + "");
        Xutils.getInstance().postNoToken("http://api.example/Home/GetEquipmentTypeSecond", postInfo, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String Message, String ContentTxt, int TotalCount) {
                // 只接受第一层当前所选项的应答
                if (IsSucess == 1 && equipmentTypeId == conditions1.get(index1).getId()) {
                    ContentTxt = TextUtils.isEmpty(ContentTxt) ? "[]" : ContentTxt;
                    conditions2 = JSON.parseArray(ContentTxt, Condition.class);
                    wheelView2.setViewAdapter(new ArrayWheelAdapter(SelectionSheBeiTypeActivity.this, conditions2));
                    // Resetting the wheel and index2 together keeps the returned subtype aligned
                    // with the newly loaded list.
                    wheelView2.setCurrentItem(0);
                    index2 = 0;
                }
            }
        });
    }
}
