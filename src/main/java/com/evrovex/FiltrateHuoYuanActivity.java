/*
 * Filter screen for goods sources. The user picks an origin and a destination through the address
 * picker, a shipping time window, a weight range and one option in each of five condition grids.
 * Confirm packs all of these into a Bundle and returns it to the caller as this screen's result.
 * Each grid's list is shared by its adapter and the click handlers, which record the chosen option
 * as a selected flag on the Condition objects. Reset and confirm read and write those same flags,
 * and onActivityResult fills the address fields that confirm later reads.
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

/**
 * 
 *货源筛选 
 */
public class FiltrateHuoYuanActivity extends BaseActivity {
	/**
	 * Province, city and county for the origin (no suffix) and destination (suffix 2). They are
	 * set only in onActivityResult, and confirm treats a null province as meaning no address was
	 * chosen for that side.
	 */
	private Condition sheng,shi,qu,sheng2,shi2,qu2;
	//货物品类
	private List<Condition> GoodsCategory;
	//货物类型
	private List<Condition> GoodsType;
	//运输方式
	private List<Condition> TransportType;
	//车辆车型
	private List<Condition> CarModel;
	//车辆车长
	private List<Condition> CarLong;
	
	/**
	 * adapterN backs myGridViewN and holds the same list object that the click handlers change, so
	 * calling notifyDataSetChanged after a flag changes is what redraws the selection.
	 */
	private MyAdapter adapter1,adapter2,adapter3,adapter4,adapter5;
	
	private EditText et_minimum,et_maximum;
	//开始时间
	private TextView tv_start_time;
	//结束时间
	private TextView tv_end_time;
	//始发地
	private TextView tv_start_address;
	//目的地
	private TextView tv_end_address;
	//重置
	private TextView tv_reset;
	//确认
	private TextView tv_affirm;
	private MyGridView myGridView1,myGridView2,myGridView3,myGridView4,myGridView5;
	/**
	 * Set once in initDatePicker: now is the current time in the pattern yyyy-MM-dd HH:mm, used as
	 * both the pickers' lower bound and the time they open on.
	 */
	private SimpleDateFormat sdf;
	private String now;
	//起始日期和终止日期选择器
	private CustomDatePicker customDatePicker1, customDatePicker2;
	
	/**
	 * Registers with the application's activity list, then wires views before building the date
	 * pickers; the time labels only touch the pickers when clicked, and by then both exist.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filtrate_huo_yuan);
		BaseApplication.instance.addActivity(this);
		
		initView();
		initDatePicker();
	}

	@Override
	protected void initView() {
		super.initView();
		tv_title.setText("货源筛选");
		tv_start_address=(TextView)findViewById(R.id.tv_start_address);
		tv_end_address=(TextView)findViewById(R.id.tv_end_address);
		tv_start_time=(TextView)findViewById(R.id.tv_start_time);
		tv_end_time=(TextView)findViewById(R.id.tv_end_time);
		tv_reset=(TextView)findViewById(R.id.tv_reset);
		tv_affirm=(TextView)findViewById(R.id.tv_affirm);
		et_minimum=(EditText)findViewById(R.id.et_minimum);
		et_maximum=(EditText)findViewById(R.id.et_maximum);
		
		
		myGridView1=(MyGridView)findViewById(R.id.myGridView1);
		myGridView2=(MyGridView)findViewById(R.id.myGridView2);
		myGridView3=(MyGridView)findViewById(R.id.myGridView3);
		myGridView4=(MyGridView)findViewById(R.id.myGridView4);
		myGridView5=(MyGridView)findViewById(R.id.myGridView5);
		
		// Each list is loaded from LocalData by its key and then changed in place below, so the
		// grids, handlers, reset and confirm all work on the same objects.
		GoodsCategory=LocalData.GetConditions(LocalData.GoodsCategory);
		GoodsType=LocalData.GetConditions(LocalData.GoodsType);
		TransportType=LocalData.GetConditions(LocalData.TransportType);
		CarModel=LocalData.GetConditions(LocalData.CarModel);
		CarLong=LocalData.GetConditions(LocalData.CarLong);
		
		// An "all" entry goes in at index 0 of every list, so grid position 0 is that entry and
		// reset can restore it by index; loaded items shift up by one, e.g. the first loaded item
		// now sits at position 1.
		GoodsCategory.add(0, LocalData.newAllCondition());
		GoodsType.add(0, LocalData.newAllCondition());
		TransportType.add(0, LocalData.newAllCondition());
		CarModel.add(0, LocalData.newAllCondition());
		CarLong.add(0, LocalData.newAllCondition());
		
		adapter1=new MyAdapter(GoodsCategory, FiltrateHuoYuanActivity.this);
		adapter2=new MyAdapter(GoodsType, FiltrateHuoYuanActivity.this);
		adapter3=new MyAdapter(TransportType, FiltrateHuoYuanActivity.this);
		adapter4=new MyAdapter(CarModel, FiltrateHuoYuanActivity.this);
		adapter5=new MyAdapter(CarLong, FiltrateHuoYuanActivity.this);	
		
		myGridView1.setAdapter(adapter1);
		myGridView2.setAdapter(adapter2);
		myGridView3.setAdapter(adapter3);
		myGridView4.setAdapter(adapter4);
		myGridView5.setAdapter(adapter5);
	
		// Single choice per grid: every flag is cleared, then the tapped position is flagged. The
		// position matches the list index because the adapter shows this same list. After a tap
		// exactly one item is flagged, so confirm sends one id for the grid.
		myGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 @Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				 for (Condition c : GoodsCategory) {
		                c.setSelect(false);
		            }
		            GoodsCategory.get(position).setSelect(true);
		            adapter1.notifyDataSetChanged();
			}
		});
		
		 // Same single-choice pattern, for the goods-type grid.
		 myGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					 for (Condition c : GoodsType) {
			                c.setSelect(false);
			            }
			            GoodsType.get(position).setSelect(true);
			            adapter2.notifyDataSetChanged();
				}
		 });
		 
		 myGridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					 for (Condition c : TransportType) {
			                c.setSelect(false);
			            }
			            TransportType.get(position).setSelect(true);
			            adapter3.notifyDataSetChanged();
				}
		 });
	 
		 // Same single-choice pattern, for the car-model grid.
		 myGridView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				 for (Condition c : CarModel) {
		                c.setSelect(false);
		            }
		            CarModel.get(position).setSelect(true);
		            adapter4.notifyDataSetChanged();
			}
		});
		
		myGridView5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				 for (Condition c : CarLong) {
		                c.setSelect(false);
		            }
		            CarLong.get(position).setSelect(true);
		            adapter5.notifyDataSetChanged();
			}
		});

		// Request code 1 marks an origin pick and 2 a destination pick; onActivityResult uses the
		// code to decide which set of fields to fill.
		tv_start_address.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(FiltrateHuoYuanActivity.this,SelectAddressActivity.class), 1);
			}
		});
		
		tv_end_address.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(FiltrateHuoYuanActivity.this,SelectAddressActivity.class), 2);
			}
		});
		
		// Opens the start-time picker positioned on now; the chosen time reaches tv_start_time
		// through the picker's handler.
		tv_start_time.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 日期格式为yyyy-MM-dd HH:mm
				customDatePicker1.show(now);
			}
		});
		tv_end_time.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 日期格式为yyyy-MM-dd HH:mm
				customDatePicker2.show(now);
			}
		});
		
		//重置
		tv_reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the province fields are cleared. That is enough for confirm to skip both
				// address blocks, since it checks the province alone.
				sheng=null;
				sheng2=null;
				
				et_minimum.setText("");
				et_maximum.setText("");
				tv_start_address.setText("请选择始发地");
				tv_end_address.setText("请选择目的地");
				tv_start_time.setText("请选择日期");
				tv_end_time.setText("请选择日期");
				
				 for (Condition c : GoodsCategory) {
		                c.setSelect(false);
		            }
		            // Index 0 is the "all" entry added in initView, so each grid returns to that
		            // default.
		            GoodsCategory.get(0).setSelect(true);
		            adapter1.notifyDataSetChanged();
		            
		            for (Condition c : GoodsType) {
		                c.setSelect(false);
		            }
		            GoodsType.get(0).setSelect(true);
		            adapter2.notifyDataSetChanged();
		            
		            for (Condition c : TransportType) {
		                c.setSelect(false);
		            }
		            TransportType.get(0).setSelect(true);
		            adapter3.notifyDataSetChanged();
		            
		            for (Condition c : CarModel) {
		                c.setSelect(false);
		            }
		            CarModel.get(0).setSelect(true);
		            adapter4.notifyDataSetChanged();
		            
		            for (Condition c : CarLong) {
		                c.setSelect(false);
		            }
		            CarLong.get(0).setSelect(true);
		            adapter5.notifyDataSetChanged();
			}
		});
		tv_affirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The intent is only handed to setResult, so it goes back to whoever started this
				// screen for a result.
				Intent intent=new Intent();
				intent.setClass(FiltrateHuoYuanActivity.this,GoodsSourceActivity.class);
				Bundle b=new Bundle();
				// Address keys are written only when a province was picked. City and county arrive
				// in the same picker result, so they are written together with it.
				if(sheng!=null){
					b.putInt("i_originating_province_identifier", sheng.getId());
					b.putInt("i_originating_city_identifier", shi.getId());
					b.putInt("i_originating_county_identifier", qu.getId());
				}
				if(sheng2!=null){
					b.putInt("i_destination_province_identifier", sheng2.getId());
					b.putInt("i_destination_city_identifier", shi2.getId());
					b.putInt("i_destination_county_identifier", qu2.getId());
				}
				// Times are sent as the label text, so the receiver gets either a time picked in
				// the picker or whatever placeholder text the label holds.
				b.putString("SendStart", tv_start_time.getText().toString());
				b.putString("SendEnd", tv_end_time.getText().toString());
				// Weights are trimmed strings; an empty field sends an empty string rather than
				// leaving the key out.
				b.putString("MinWeight", et_minimum.getText().toString().trim());
				b.putString("MaxWeight", et_maximum.getText().toString().trim());
				// Each loop writes the id of the flagged item. With one flagged item per grid that
				// is a single value; if several were flagged, the last in list order would win,
				// and if none were, the key is absent.
				for (Condition c : GoodsCategory) {
	                if(c.isSelect()){
	                	b.putInt("i_gc_identifier", c.getId());
	                }
	            }
				for (Condition c : GoodsType) {
	                if(c.isSelect()){
	                	b.putInt("i_gt_identifier", c.getId());
	                }
	            }
				for (Condition c : TransportType) {
	                if(c.isSelect()){
	                	b.putInt("i_tt_identifier", c.getId());
	                }
	            }
				for (Condition c : CarModel) {
	                if(c.isSelect()){
	                	b.putInt("i_cm_identifier", c.getId());
	                }
	            }
				for (Condition c : CarLong) {
	                if(c.isSelect()){
	                	b.putInt("i_cl_identifier", c.getId());
	                }
	            }
				intent.putExtras(b);
				// RESULT_OK followed by finish delivers the Bundle to the caller's
				// onActivityResult.
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
	
	
	/**
	 * Builds both pickers with the same range, from now up to a fixed end time, each writing its
	 * choice into its own label.
	 */
	private void initDatePicker() {
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		// now is captured once, so a screen left open keeps its original lower bound and opening
		// time.
		now = sdf.format(new Date());

		customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(String time) {
				tv_start_time.setText(time);
			}
		}, now, "2050-01-01 00:00:00");
		customDatePicker1.showSpecificTime(true);
		customDatePicker1.setIsLoop(true);

		
		customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(String time) {
				tv_end_time.setText(time);
			}
		}, now, "2050-01-01 00:00:00");
		customDatePicker2.showSpecificTime(true);
		customDatePicker2.setIsLoop(true);

	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks are ignored, leaving the earlier address and label in place.
		if(resultCode==RESULT_OK){
			// The address picker returns province, city and county under the same three keys for
			// both request codes. The label shows the three names joined with no separator.
			if(requestCode==1){
				sheng=(Condition)data.getSerializableExtra("sheng");
				shi=(Condition)data.getSerializableExtra("shi");
				qu=(Condition)data.getSerializableExtra("qu");
				tv_start_address.setText(sheng.getName()+shi.getName()+qu.getName());
			}else if(requestCode==2){
				sheng2=(Condition)data.getSerializableExtra("sheng");
				shi2=(Condition)data.getSerializableExtra("shi");
				qu2=(Condition)data.getSerializableExtra("qu");
				tv_end_address.setText(sheng2.getName()+shi2.getName()+qu2.getName());
			}
		}
	}
}
