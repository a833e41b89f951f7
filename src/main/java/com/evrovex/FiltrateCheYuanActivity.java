/*
 * A filter form for the capacity search screen, whose results go back to the caller instead of
 * being applied here. Origin and destination regions come back from SelectAddressActivity through
 * onActivityResult. Start and end times come from two date pickers. A remaining-amount range comes
 * from two text fields. Four grids each allow one choice. The Condition lists behind the grids
 * hold the selection state. Item clicks and reset change that state, and the confirm handler reads
 * it to build a Bundle, which is returned with RESULT_OK before the activity finishes.
 */
package com.evrovex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.evrovex.Entity.Condition;
import com.evrovex.Entity.LocalData;
import com.evrovex.adapter.MyAdapter;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.widget.CustomDatePicker;
import com.evrovex.widget.MyGridView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FiltrateCheYuanActivity extends BaseActivity {

	
	private TextView tv_start_address ;  // 起发地
	private TextView tv_end_address ;  // 目的地
	private TextView tv_start_time ;  // 起始时间
	private TextView tv_end_time ;  // 结束时间
	private TextView tv_reset ;
	private TextView tv_affirm ;
	private EditText  et_minimum;
	private EditText et_maximum;
	private MyGridView myGridView2;
	private MyGridView myGridView3;
	private MyGridView myGridView4;
	private MyGridView myGridView5;
	/**
	 * Each list backs one grid through its adapter, and index 0 is the added "all" entry; the
	 * Select flags on these objects are the only record of the user's choice.
	 */
	private  List<Condition> GoodsType,
							 TransportType,
							 CarModel,
							 CarLong;
	private MyAdapter adapter2,adapter3,adapter4,adapter5;

	/**
	 * Origin and destination province/city/county as returned by the address picker; null province
	 * means no region was chosen for that end.
	 */
	private Condition sheng,shi,qu,sheng2,shi2,qu2;

	private CustomDatePicker customDatePicker1, customDatePicker2;

	/**
	 * Formatted current time, computed once in initDatePicker and used as the initial value every
	 * time a picker opens.
	 */
	private String now;

	private SimpleDateFormat sdf;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filtrate_che_yuan);
		BaseApplication.instance.addActivity(this);
		initView();
		initDatePicker();
		
	}
	
	@Override
	protected void initView()
	{
		
		super.initView();
		tv_title.setText("运力筛选");
		tv_start_address = (TextView) findViewById(R.id.tv_start_address);
		tv_end_address = (TextView) findViewById(R.id.tv_end_address);
		tv_start_time = (TextView) findViewById(R.id.tv_start_time);
		tv_end_time = (TextView) findViewById(R.id.tv_end_time);
		tv_reset = (TextView) findViewById(R.id.tv_reset);
		tv_affirm = (TextView) findViewById(R.id.tv_affirm);
		
		et_minimum = (EditText) findViewById(R.id.et_minimum);
		et_maximum = (EditText) findViewById(R.id.et_maximum);
		
		myGridView2=(MyGridView) findViewById(R.id.myGridView2);
		myGridView3=(MyGridView) findViewById(R.id.myGridView3);
		myGridView4=(MyGridView) findViewById(R.id.myGridView4);
		myGridView5=(MyGridView) findViewById(R.id.myGridView5);

		// The "all" entries are inserted at position 0 before the adapters are built, so grid
		// positions line up with list indexes and reset can treat index 0 as the default.
		GoodsType = LocalData.GetConditions(LocalData.GoodsType);
		TransportType = LocalData.GetConditions(LocalData.TransportType);
		CarModel = LocalData.GetConditions(LocalData.CarModel);
		CarLong = LocalData.GetConditions(LocalData.CarLong);
		GoodsType.add(0,LocalData.newAllCondition());
		TransportType.add(0,LocalData.newAllCondition());
		CarModel.add(0,LocalData.newAllCondition());
		CarLong.add(0,LocalData.newAllCondition());
		
		adapter2 = new MyAdapter(GoodsType,FiltrateCheYuanActivity.this);
		adapter3 = new MyAdapter(TransportType,FiltrateCheYuanActivity.this);
		adapter4 = new MyAdapter(CarModel,FiltrateCheYuanActivity.this);
		adapter5 = new MyAdapter(CarLong,FiltrateCheYuanActivity.this);
		myGridView2.setAdapter(adapter2);
		myGridView3.setAdapter(adapter3);
		myGridView4.setAdapter(adapter4);
		myGridView5.setAdapter(adapter5);
		
		// Single choice per grid: every flag is cleared before the tapped one is set, so at most
		// one entry is selected and confirm writes at most one id per key.
		myGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				for (Condition condition : GoodsType) {
					condition.setSelect(false);
				}
				GoodsType.get(position).setSelect(true);
				adapter2.notifyDataSetChanged();
				
			}
		});
		myGridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				for (Condition condition : TransportType) {
					condition.setSelect(false);
				}
				TransportType.get(position).setSelect(true);
				adapter3.notifyDataSetChanged();
				
			}
		});
		myGridView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				for (Condition condition : CarModel) {
					condition.setSelect(false);
				}
				CarModel.get(position).setSelect(true);
				adapter4.notifyDataSetChanged();
				
			}
		});
		myGridView5.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				for (Condition condition : CarLong) {
					condition.setSelect(false);
				}
				CarLong.get(position).setSelect(true);
				adapter5.notifyDataSetChanged();
				
			}
		});
		
		
		// Request code 1 marks the origin; onActivityResult uses it to decide which set of fields
		// receives the returned regions.
		tv_start_address.setOnClickListener(new View.OnClickListener() {

			@Override public void onClick(View v) {

				Intent in = new Intent(FiltrateCheYuanActivity.this,SelectAddressActivity.class);
				startActivityForResult(in, 1);

			}
		});
		
		// Request code 2 routes the result into the destination fields.
		tv_end_address.setOnClickListener(new View.OnClickListener() {

			@Override public void onClick(View v) {
				Intent in = new Intent(FiltrateCheYuanActivity.this,SelectAddressActivity.class);
				startActivityForResult(in, 2);
			}
		});
		
		// customDatePicker1 is created in initDatePicker, which onCreate calls right after
		// initView, so it exists by the time a click can arrive.
		tv_start_time.setOnClickListener(new View.OnClickListener() {

			@Override public void onClick(View v) {
				customDatePicker1.show(now);
			}
		});
		
		
		tv_end_time.setOnClickListener(new View.OnClickListener() {

			@Override public void onClick(View v) {
				customDatePicker2.show(now);
			}
		});
		
		tv_reset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// Clearing only the province is enough because confirm checks the province alone
				// before reading city and county.
				sheng = null;
				sheng2 = null;
				
				et_minimum.setText("");
				et_maximum.setText("");
				
				tv_start_address.setText("请选择始发地");
				tv_end_address.setText("请选择目的地");
				
				
				tv_start_time.setText("请选择日期");
				tv_end_time.setText("请选择日期");
				
				for (Condition con : GoodsType)
				{
					con.setSelect(false);
				}
				// Reset picks the "all" entry in each grid, restoring the state produced by the
				// insertion in initView.
				GoodsType.get(0).setSelect(true);
				adapter2.notifyDataSetChanged();
				
				for (Condition con : TransportType)
				{
					con.setSelect(false);
				}
				TransportType.get(0).setSelect(true);
				adapter3.notifyDataSetChanged();
				
				for (Condition con : CarModel)
				{
					con.setSelect(false);
				}
				CarModel.get(0).setSelect(true);
				adapter4.notifyDataSetChanged();
				
				for (Condition con : CarLong)
				{
					con.setSelect(false);
				}
				CarLong.get(0).setSelect(true);
				adapter5.notifyDataSetChanged();
				
				
			}
		});
		
		tv_affirm.setOnClickListener(new View.OnClickListener() {

			@Override public void onClick(View v) {
				
				Intent intent = new Intent();
				intent.setClass(FiltrateCheYuanActivity.this, CarsSourceActivity.class);
				Bundle bundle = new Bundle();
				// City and county are read without their own null checks because they are set
				// together with the province by the same result in onActivityResult.
				if(sheng!=null){
					bundle.putInt("i_originating_province_identifier", sheng.getId());
					bundle.putInt("i_originating_city_identifier", shi.getId());
					bundle.putInt("i_originating_county_identifier", qu.getId());
				}
				if(sheng2!=null){
					bundle.putInt("i_destination_province_identifier", sheng2.getId());
					bundle.putInt("i_destination_city_identifier", shi2.getId());
					bundle.putInt("i_destination_county_identifier", qu2.getId());
				}
				// The times are sent as the labels' displayed text, in the picker's result format,
				// without parsing.
				bundle.putString("StartTime", tv_start_time.getText().toString());
				bundle.putString("EndTime", tv_end_time.getText().toString());
				// Trimmed text; a blank field is sent as an empty string, not left out.
				bundle.putString("Minresidual", et_minimum.getText().toString().trim());
				bundle.putString("Maxresidual", et_maximum.getText().toString().trim());
				
				// If no entry in a list is selected, the key is absent from the bundle; with the
				// single-choice rule at most one id is written.
				for (Condition con : GoodsType)
				{
					if(con.isSelect()){
						bundle.putInt("i_gt_identifier", con.getId());
					}
				}
				for (Condition con : TransportType)
				{
					if(con.isSelect()){
						bundle.putInt("i_tt_identifier", con.getId());
					}
				}
				for (Condition con : CarModel)
				{
					if(con.isSelect()){
						bundle.putInt("i_cm_identifier", con.getId());
					}
				}
				for (Condition con : CarLong)
				{
					if(con.isSelect()){
						bundle.putInt("i_cl_identifier", con.getId());
					}
				}
				intent.putExtras(bundle);
				// The caller receives these extras in its own onActivityResult; finish closes the
				// form right after.
				setResult(RESULT_OK, intent);
				FiltrateCheYuanActivity.this.finish();
				
			}
		});
		
		
	}
	
	private void initDatePicker () {
        

        // The pattern gives 16-character strings like yyyy-MM-dd HH:mm, the form passed to both
        // pickers as the current time.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());

        // The handler writes the chosen time string straight into the start label, where confirm
        // later reads it.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			
			@Override
			public void handle(String time) {
				tv_start_time.setText(time);
				
			}
		}, now, "2050-01-01 00:00:00");
        customDatePicker1.showSpecificTime(true); // 显示时和分
        customDatePicker1.setIsLoop(true); // 允许循环滚动
        
        // Same setup as the first picker, but its result fills the end label.
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			
			@Override
			public void handle(String time) {
				tv_end_time.setText(time);
				
			}
		}, now, "2050-01-01 00:00:00");
        customDatePicker2.showSpecificTime(true); // 显示时和分
        customDatePicker2.setIsLoop(true); // 允许循环滚动
        
        
    }
	
	//在这个方法中实现传入数据   
	@Override  
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
	    super.onActivityResult(requestCode, resultCode, data);  
	    // A cancelled pick leaves the previous region and label unchanged.
	    if(resultCode == RESULT_OK){  
	        if(requestCode ==1){  
	       	 // The three extras are cast to Condition; the address screen must put Serializable
	       	 // Condition objects under these three keys.
	       	 sheng = (Condition) data.getSerializableExtra("sheng");
	       	 shi = (Condition) data.getSerializableExtra("shi");
	       	 qu = (Condition) data.getSerializableExtra("qu");
	       	 
	       	 // The label shows the three region names joined with no separator.
	       	 tv_start_address.setText(sheng.getName()+shi.getName()+qu.getName());
	        }else if(requestCode ==2){  
		       	 sheng2 = (Condition) data.getSerializableExtra("sheng");
		       	 shi2 = (Condition) data.getSerializableExtra("shi");
		       	 qu2 = (Condition) data.getSerializableExtra("qu");
		       	 
		       	 tv_end_address.setText(sheng2.getName()+shi2.getName()+qu2.getName());
		        }
	    }  
	}

}
