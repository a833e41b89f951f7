/*
 * Shows a three-level cascading picker of province, city and district in a window pinned to the
 * bottom of the screen at 30% of its height. Loading starts with the province list. Each accepted
 * province or city response fills its wheel, moves it to the first entry and requests the next
 * level for that entry. When a province or city wheel stops scrolling, its index is recorded and
 * the levels below are reloaded. Responses that no longer match the current selection are dropped.
 * Tapping finish returns the selected Condition of each level to the caller.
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
 * 选择地区
 */
public class SelectAddressActivity extends Activity {
	/**
	 * Each list holds the last accepted response for its level and starts as null until its first
	 * response arrives.
	 */
	private WheelView wheelView_city, wheelView_province, wheelView_area;
	private List<Condition> conditions_city, conditions_province,conditions_area;
	/**
	 * Wheel positions are shared by the listeners, the response callbacks and the finish handler.
	 * They build the result and also decide whether a city or district response is stale.
	 */
	private int index_city,index_province,index_area;
	private TextView tv_finish;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_address);
		BaseApplication.instance.addActivity(this);
		tv_finish = (TextView) findViewById(R.id.tv_finish);
		wheelView_province = (WheelView) findViewById(R.id.wheelView_province);
		wheelView_city = (WheelView) findViewById(R.id.wheelView_city);
		wheelView_area = (WheelView) findViewById(R.id.wheelView_area);
		// 获取窗口参数
		android.view.WindowManager m = getWindowManager();  
		Display d = m.getDefaultDisplay();  //为获取屏幕宽、高 
		android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); //获取窗口当前的参数值               
		// For example, a 1920 px tall display gives a window height of (int)(1920 * 0.3) = 576 px.
		p.height = (int) (d.getHeight() * 0.3);   //高度设置为屏幕的3/10  
		p.width = (int) (d.getWidth() * 1.0);    //宽度设置为屏幕 
		this.getWindow().setAttributes(p);     //设置生效
		this.getWindow().setGravity(Gravity.BOTTOM);
		wheelView_province.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
				
			}
			@Override
			public void onScrollingFinished(WheelView wheel) {
				// The index is stored before the request, so the city callback compares its
				// province id against this new selection.
				index_province = wheel.getCurrentItem();
				GetCity(conditions_province.get(wheel.getCurrentItem()).getId());
			}
		});
		wheelView_city.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
				
			}
			@Override
			public void onScrollingFinished(WheelView wheel) {
				// The district callback checks its city id against this index, so it must be set
				// before the request goes out.
				index_city = wheel.getCurrentItem();
				GetCounty(conditions_city.get(wheel.getCurrentItem()).getId());
			}
		});
		wheelView_area.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
				
			}
			@Override
			public void onScrollingFinished(WheelView wheel) {
				// The district level is the last one, so scrolling it starts no further request.
				index_area = wheel.getCurrentItem();
			}
		});
		tv_finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If any level has not loaded yet or has no entries, no result is set, so the
				// caller gets a cancelled result.
				if(conditions_province!=null && conditions_city!=null && conditions_area!=null
						&& !conditions_city.isEmpty() && !conditions_area.isEmpty()){
					Intent intent = new Intent();
					intent.setClass(SelectAddressActivity.this, BasicInfoActivity.class);
					Bundle bundle = new Bundle();
					// Each index points into the list currently shown, because every list swap
					// resets its index to 0 together with its wheel.
					bundle.putSerializable("sheng", conditions_province.get(index_province));
					bundle.putSerializable("shi", conditions_city.get(index_city));
					bundle.putSerializable("qu", conditions_area.get(index_area));
					intent.putExtras(bundle);
					setResult(RESULT_OK, intent);
				}
				finish();
			}
		});
		GetProvince();
	}
	
	//获取省
	private void GetProvince(){
		Xutils.getInstance().postNoToken("http://app.logistics.example/Home/GetProvince", null, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data,int total) {
                if (IsSucess == 1) {
                	// A null or empty body is replaced by an empty JSON array before parsing.
                	data = TextUtils.isEmpty(data)?"[]":data;
                	conditions_province = JSON.parseArray(data, Condition.class);
                	wheelView_province.setViewAdapter(new ArrayWheelAdapter(SelectAddressActivity.this, conditions_province));
                	wheelView_province.setCurrentItem(0);
                	// Starts the cascade with the first province, which matches the wheel position
                	// and index_province of 0.
                	GetCity(conditions_province.get(0).getId());
                }
            }
        });
	}
	
	//获取市
	private void GetCity(int i_p_identifie){
		Map<String, String> map = new HashMap<String, String>();
		// The id is sent as a decimal string in the POST form map.
		map.put("i_p_identifier", i_p_identifie+"");
		Xutils.getInstance().postNoToken("http://app.logistics.example/Home/GetCity", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data,int total) {
                // 只接受当前所选省份的应答
                if (IsSucess == 1 && i_p_identifie == conditions_province.get(index_province).getId()) {
                	data = TextUtils.isEmpty(data)?"[]":data;
                	conditions_city = JSON.parseArray(data, Condition.class);
                	wheelView_city.setViewAdapter(new ArrayWheelAdapter(SelectAddressActivity.this, conditions_city));
                	wheelView_city.setCurrentItem(0);
                	// 新列表从第一项开始
                	index_city = 0;
                	// The districts follow the first entry of a new city list, if it has one.
                	if (!conditions_city.isEmpty()) {
                		GetCounty(conditions_city.get(0).getId());
                	}
                }
            }
        });
	}
	
	//获取区
	private void GetCounty(int i_c_identifier){
		Map<String, String> map = new HashMap<String, String>();
		map.put("i_c_identifier", i_c_identifier+"");
		Xutils.getInstance().postNoToken("http://app.logistics.example/Home/GetCounty", map, new Xutils.XCallBack() {
            // The size check runs first because index_city may point past the end of a newly shown
            // city list. For example, with an empty city list, 0 < 0 fails, so the && skips the
            // get call.
            @Override
            public void onResponse(int IsSucess, String message, String data,int total) {
                // 只接受当前所选城市的应答
                if (IsSucess == 1 && index_city < conditions_city.size()
                		&& i_c_identifier == conditions_city.get(index_city).getId()) {
                	data = TextUtils.isEmpty(data)?"[]":data;
                	conditions_area = JSON.parseArray(data, Condition.class);
                	wheelView_area.setViewAdapter(new ArrayWheelAdapter(SelectAddressActivity.this, conditions_area));
                	// Setting the adapter and the position together keeps the wheel in step with
                	// index_area, which is reset below.
                	wheelView_area.setCurrentItem(0);
                	// 新列表从第一项开始
                	index_area = 0;
                }
            }
        });
	}
}
