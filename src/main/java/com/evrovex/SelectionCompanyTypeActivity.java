/*
 * Shows a picker anchored to the bottom of the screen with two wheels for a two-level business
 * type loaded from a remote service, and returns the chosen pair to the caller. onCreate sizes the
 * window, wires the wheels and the finish button, then calls GetBusinessTypeFirstLevel. That
 * method fills the first wheel and requests the second level for its first item. When a scroll on
 * the first wheel finishes, the listener records index1 and requests that item's second level. The
 * reply replaces conditions2 only if the request still matches the current first-level selection.
 * index1, index2, conditions1 and conditions2 are shared between the listeners and the network
 * callbacks.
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

/**
 * @Description:在线选择公司类型*/
public class SelectionCompanyTypeActivity extends Activity {
    private TextView tv_finish;
    private WheelView wheelView1;
    private WheelView wheelView2;
    private List<Condition> conditions1;
    private List<Condition> conditions2;
    private int index1;
    private int index2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_two);
        BaseApplication.instance.addActivity(this);
        wheelView1= (WheelView) findViewById(R.id.wheelView1);
        wheelView2= (WheelView) findViewById(R.id.wheelView2);
        tv_finish= (TextView) findViewById(R.id.tv_finish);

        // The window is sized to 30% of the display height and the full width and pinned to the
        // bottom, so on a display 2000 pixels tall it is 600 pixels high.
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
                // index1 must be set before the request below, because the response callback drops
                // any reply whose identifier no longer matches conditions1.get(index1).
                index1=wheelView.getCurrentItem();
                GetBusinessTypeSecondLevelByID(conditions1.get(wheelView.getCurrentItem()).getId());
            }
        });
        wheelView2.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheelView) {

            }

            @Override
            public void onScrollingFinished(WheelView wheelView) {
                // index2 is read only when the finish button is pressed, and a reload of the
                // second level resets it to 0.
                index2=wheelView.getCurrentItem();
            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With either list still null, or no second-level items, the screen closes without
                // setting a result, so the caller gets RESULT_CANCELED.
                if(conditions1!=null&&conditions2!=null&&!conditions2.isEmpty()){
                    Intent intent = new Intent();
                    // The intent only carries the result back through setResult, and the class set
                    // on it is not started here. The caller reads the two Condition objects under
                    // the keys type1 and type2.
                    intent.setClass(SelectionCompanyTypeActivity.this, SheBeiZiYuanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("type1", conditions1.get(index1));
                    bundle.putSerializable("type2", conditions2.get(index2));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
        GetBusinessTypeFirstLevel();
    }
    /**
     * @return void
     * @Description: 获取经营类型第一层级
     */
    private void GetBusinessTypeFirstLevel() {
        // No request parameters are sent, and an IsSucess other than 1 leaves conditions1 and both
        // wheels untouched.
        Xutils.getInstance().postNoToken("http://api.example/Home/GetBusinessTypeFirstLevel", null, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String Message, String ContentTxt, int TotalCount) {
                if (IsSucess == 1) {
                    // Empty content is replaced by "[]" so the parse yields an empty list, which
                    // the isEmpty check below handles by not requesting any second level.
                    ContentTxt = TextUtils.isEmpty(ContentTxt) ? "[]" : ContentTxt;
                    conditions1 = JSON.parseArray(ContentTxt, Condition.class);
                    wheelView1.setViewAdapter(new ArrayWheelAdapter(SelectionCompanyTypeActivity.this,conditions1));
                    wheelView1.setCurrentItem(0);
                    if (!conditions1.isEmpty()) {
                        GetBusinessTypeSecondLevelByID(conditions1.get(0).getId());
                    }
                }
            }
        });
    }
    /**
     * @Description: 根据经营类型标识返回最后层级
     * @post
     */
    private void GetBusinessTypeSecondLevelByID(final int i_btfl_identifier) {
        Map<String, String> postInfo = new HashMap<>();
        postInfo.put("i_btfl_identifier", i_btfl_identifier + "");
        // Example: the user scrolls from a type with id 3 to one with id 5 before the reply for 3
        // arrives. By then index1 already points at id 5, so the reply for 3 is discarded and the
        // wheel shows only the subtypes of id 5.
        Xutils.getInstance().postNoToken("http://api.example/Home/GetBusinessTypeSecondLevelByID", postInfo, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String Message, String ContentTxt, int TotalCount) {
                // 只接受第一层当前所选项的应答
                if (IsSucess == 1 && i_btfl_identifier == conditions1.get(index1).getId()) {
                    ContentTxt = TextUtils.isEmpty(ContentTxt) ? "[]" : ContentTxt;
                    conditions2 = JSON.parseArray(ContentTxt, Condition.class);
                    wheelView2.setViewAdapter(new ArrayWheelAdapter(SelectionCompanyTypeActivity.this,conditions2));
                    wheelView2.setCurrentItem(0);
                    // 新列表从第一项开始
                    index2 = 0;
                }
            }
        });
    }
}
