/*
 * Filter screen for truck dealer listings, with three single-choice grids for vehicle model, power
 * type and load weight, one min/max pair and an address picker. initView builds each grid from a
 * LocalData list with an "all" entry at index 0, then wires the reset and confirm buttons. The
 * picked region arrives in onActivityResult as sheng, shi and qu. Confirm sends the region ids
 * only when sheng is set, together with the trimmed range text and each grid's selected id, back
 * to the caller with RESULT_OK.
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
import com.evrovex.widget.MyGridView;

import java.util.List;

/**
 * 货车汽贸筛选
 *
 */
public class FiltrateHuoCheQiMaoActivity extends BaseActivity {

	private TextView tv_address,tv_reset,tv_affirm;
	private EditText et_minimum,et_maximum;
	private MyGridView myGridView1,myGridView2,myGridView3;
	private MyAdapter adapter1,adapter2,adapter3;
	
	private List<Condition> CarModel,//车型
							DynamicType,//动力类型
							LoadWeight;//装载重量
	
	/**
	 * Region chosen in SelectAddressActivity; confirm tests only sheng before sending all three
	 * ids.
	 */
	private Condition sheng,shi,qu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filtrate_huo_che_qi_mao);
		BaseApplication.instance.addActivity(this);
		initView();
	}

	@Override
	protected void initView() {
		super.initView();
		tv_title.setText("货车汽贸筛选");
		tv_address=(TextView) findViewById(R.id.tv_address);
		tv_reset=(TextView) findViewById(R.id.tv_reset);
		tv_affirm=(TextView) findViewById(R.id.tv_affirm);
		et_minimum=(EditText) findViewById(R.id.et_minimum);
		et_maximum=(EditText) findViewById(R.id.et_maximum);
		myGridView1=(MyGridView) findViewById(R.id.myGridView1);
		myGridView2=(MyGridView) findViewById(R.id.myGridView2);
		myGridView3=(MyGridView) findViewById(R.id.myGridView3);
		
		CarModel=LocalData.GetConditions(LocalData.CarModel);
		DynamicType=LocalData.GetConditions(LocalData.DynamicType);
		LoadWeight=LocalData.GetConditions(LocalData.LoadWeight);
		
		// The all entry moves every loaded option to position + 1 in its grid, and it is the entry
		// that reset selects.
		CarModel.add(0, LocalData.newAllCondition());
		DynamicType.add(0, LocalData.newAllCondition());
		LoadWeight.add(0, LocalData.newAllCondition());
		
		adapter1=new MyAdapter(CarModel, FiltrateHuoCheQiMaoActivity.this);
		adapter2=new MyAdapter(DynamicType, FiltrateHuoCheQiMaoActivity.this);
		adapter3=new MyAdapter(LoadWeight, FiltrateHuoCheQiMaoActivity.this);
		
		myGridView1.setAdapter(adapter1);
		myGridView2.setAdapter(adapter2);
		myGridView3.setAdapter(adapter3);
		
		myGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Single choice: clear the whole list, then flag the tapped position, so one
				// grid's taps never touch the other two grids.
				for(Condition c:CarModel){
					c.setSelect(false);
				}
				
				CarModel.get(position).setSelect(true);
				adapter1.notifyDataSetChanged();
			}});
		
		myGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Same single-choice rule, applied to the power type list only.
				for(Condition c:DynamicType){
					c.setSelect(false);
				}
				
				DynamicType.get(position).setSelect(true);
				adapter2.notifyDataSetChanged();
			}});
		
		myGridView3.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Same single-choice rule, applied to the load weight list only.
				for(Condition c:LoadWeight){
					c.setSelect(false);
				}
				
				LoadWeight.get(position).setSelect(true);
				adapter3.notifyDataSetChanged();
			}});
		
		tv_address.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Request code 1 is the code onActivityResult checks before it reads the region.
				startActivityForResult(new Intent(FiltrateHuoCheQiMaoActivity.this,SelectAddressActivity.class), 1);
			}});
		//重置
		tv_reset.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				et_minimum.setText("");
				et_maximum.setText("");
				// Nulling sheng alone keeps the region ids out of the next confirm, because only
				// sheng is tested there.
				sheng=null;
				tv_address.setText("请选择地区");
				
				for(Condition c:CarModel){
					c.setSelect(false);
				}
				// Index 0 is the prepended all entry, so after reset each grid shows all as its
				// choice.
				CarModel.get(0).setSelect(true);
				adapter1.notifyDataSetChanged();
				
				for(Condition c:DynamicType){
					c.setSelect(false);
				}
				DynamicType.get(0).setSelect(true);
				adapter2.notifyDataSetChanged();
				
				for(Condition c:LoadWeight){
					c.setSelect(false);
				}
				LoadWeight.get(0).setSelect(true);
				adapter3.notifyDataSetChanged();
				
			}});
		
		tv_affirm.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent=new Intent();
				intent.setClass(FiltrateHuoCheQiMaoActivity.this, HuoCheQiMaoActivity.class);
				Bundle bundle=new Bundle();
				
				// The three ids are sent together or not at all, depending only on whether sheng
				// is set.
				if(sheng!=null){
					bundle.putInt("i_p_identifier", sheng.getId());
					bundle.putInt("i_c_identifier", shi.getId());
					bundle.putInt("i_co_identifier", qu.getId());
				}
				// The range is sent as trimmed text without parsing, and blank fields are sent
				// too.
				bundle.putString("total_area_begin", et_minimum.getText().toString().trim());
				bundle.putString("total_area_end", et_maximum.getText().toString().trim());
				// Stores the selected entry's id for each grid. The key is left out when nothing
				// is flagged, and the last flagged entry wins if there are several.
				for(Condition c:CarModel){
					if(c.isSelect()){
						bundle.putInt("i_st_identifier", c.getId());
					}
				}
				for(Condition c:DynamicType){
					if(c.isSelect()){
						bundle.putInt("i_bs_identifier", c.getId());
					}
				}
				for(Condition c:LoadWeight){
					if(c.isSelect()){
						bundle.putInt("i_gg_identifier", c.getId());
					}
				}
				intent.putExtras(bundle);
				// The result goes back to the starting activity through setResult, and finish then
				// closes this screen.
				setResult(RESULT_OK, intent);
				finish();
				
			}});
		
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A cancelled picker or another request code leaves the stored region and label as they
		// were.
		if(resultCode==RESULT_OK&&requestCode==1){
			sheng=(Condition)data.getSerializableExtra("sheng");
			shi=(Condition)data.getSerializableExtra("shi");
			qu=(Condition)data.getSerializableExtra("qu");
			// Joins the names with no separator, so 广东省, 广州市 and 天河区 show as 广东省广州市天河区.
			tv_address.setText(sheng.getName()+shi.getName()+qu.getName());
		}
		
	}
}
