/*
 * Filter screen for warehouse rental listings, with five single-choice grids, three min/max text
 * pairs and an address picker. initView loads each option list from LocalData, puts an "all" entry
 * first, binds the list to its own MyAdapter and grid, and wires the buttons. The chosen region
 * comes back through onActivityResult into sheng, shi and qu. Reset returns every field and grid
 * to its starting entry. Confirm packs the region ids, the trimmed range texts and each grid's
 * selected id into a Bundle and returns it to the caller with RESULT_OK before the screen closes.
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
 * 出租仓库 筛选页面
 *
 */
public class FiltrateChuZuCangKuActivity extends BaseActivity {

	private TextView tv_address,tv_reset,tv_affirm;
	private EditText et_minimum,et_minimum2,et_minimum3,et_maximum,et_maximum2,et_maximum3;
	private MyGridView myGridView1,myGridView2,myGridView3,myGridView4,myGridView5;
	private MyAdapter adapter1,adapter2,adapter3,adapter4,adapter5;
	
	/**
	 * Each list is the same object its adapter reads, so selection flags set on it show in the
	 * grid after notifyDataSetChanged.
	 */
	private List<Condition> StorageType,//仓库类型
							StorageResourcesMainStructure,//仓库资源主体结构
                            StorageResourceGarageGround,//仓库资源车库地面
                            ServiceContent,//仓储服务内容
                            BuildingStandard;//建筑标准
	
	/**
	 * Province, city and district returned by SelectAddressActivity; confirm tests only sheng
	 * before sending all three ids.
	 */
	private Condition sheng,shi,qu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filtrate_chu_zu_cang_ku);
		BaseApplication.instance.addActivity(this);
		initView();
	}

	@Override
	protected void initView() {
		super.initView();
		tv_title.setText("出租仓源筛选");
		tv_address=(TextView) findViewById(R.id.tv_address);
		tv_reset=(TextView) findViewById(R.id.tv_reset);
		tv_affirm=(TextView) findViewById(R.id.tv_affirm);
		et_minimum=(EditText) findViewById(R.id.et_minimum);
		et_minimum2=(EditText) findViewById(R.id.et_minimum2);
		et_minimum3=(EditText) findViewById(R.id.et_minimum3);
		et_maximum=(EditText) findViewById(R.id.et_maximum);
		et_maximum2=(EditText) findViewById(R.id.et_maximum2);
		et_maximum3=(EditText) findViewById(R.id.et_maximum3);
		myGridView1=(MyGridView) findViewById(R.id.myGridView1);
		myGridView2=(MyGridView) findViewById(R.id.myGridView2);
		myGridView3=(MyGridView) findViewById(R.id.myGridView3);
		myGridView4=(MyGridView) findViewById(R.id.myGridView4);
		myGridView5=(MyGridView) findViewById(R.id.myGridView5);
		
		// Each call yields the options for one kind; the lists are then changed in place by the
		// inserts below and by the selection flags.
		StorageType=LocalData.GetConditions(LocalData.StorageType);
		BuildingStandard=LocalData.GetConditions(LocalData.BuildingStandard);
		StorageResourcesMainStructure=LocalData.GetConditions(LocalData.StorageResourcesMainStructure);
		StorageResourceGarageGround=LocalData.GetConditions(LocalData.StorageResourceGarageGround);
		ServiceContent=LocalData.GetConditions(LocalData.ServiceContent);
		
		// Each list gets its own "全部" at index 0, so a tap in one grid leaves the others' flags.
		StorageType.add(0, LocalData.newAllCondition());
		BuildingStandard.add(0, LocalData.newAllCondition());
		StorageResourcesMainStructure.add(0, LocalData.newAllCondition());
		StorageResourceGarageGround.add(0, LocalData.newAllCondition());
		ServiceContent.add(0, LocalData.newAllCondition());
		
		// Because each adapter shows its list in order, a grid position is the index into that
		// list, and 0 is the prepended all entry.
		adapter1=new MyAdapter(StorageType, FiltrateChuZuCangKuActivity.this);
		adapter2=new MyAdapter(BuildingStandard, FiltrateChuZuCangKuActivity.this);
		adapter3=new MyAdapter(StorageResourcesMainStructure, FiltrateChuZuCangKuActivity.this);
		adapter4=new MyAdapter(StorageResourceGarageGround, FiltrateChuZuCangKuActivity.this);
		adapter5=new MyAdapter(ServiceContent, FiltrateChuZuCangKuActivity.this);
		
		myGridView1.setAdapter(adapter1);
		myGridView2.setAdapter(adapter2);
		myGridView3.setAdapter(adapter3);
		myGridView4.setAdapter(adapter4);
		myGridView5.setAdapter(adapter5);
		
		myGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Single choice: clear every flag in this list, then set the tapped one. Tapping
				// position 2 leaves only StorageType.get(2) selected, and the other four grids
				// keep their flags.
				for(Condition c:StorageType){
					c.setSelect(false);
				}
				
				StorageType.get(position).setSelect(true);
				adapter1.notifyDataSetChanged();
			}});
		
		myGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Same single-choice rule, applied to the building standard list only.
				for(Condition c:BuildingStandard){
					c.setSelect(false);
				}
				
				BuildingStandard.get(position).setSelect(true);
				adapter2.notifyDataSetChanged();
			}});
		
		myGridView3.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Same single-choice rule, applied to the main structure list only.
				for(Condition c:StorageResourcesMainStructure){
					c.setSelect(false);
				}
				
				StorageResourcesMainStructure.get(position).setSelect(true);
				adapter3.notifyDataSetChanged();
			}});
		myGridView4.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Same single-choice rule, applied to the garage ground list only.
				for(Condition c:StorageResourceGarageGround){
					c.setSelect(false);
				}
				
				StorageResourceGarageGround.get(position).setSelect(true);
				adapter4.notifyDataSetChanged();
			}});
		myGridView5.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Same single-choice rule, applied to the service content list only.
				for(Condition c:ServiceContent){
					c.setSelect(false);
				}
				
				ServiceContent.get(position).setSelect(true);
				adapter5.notifyDataSetChanged();
			}});
		
		tv_address.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Request code 1 is the one onActivityResult checks before it reads back the
				// region.
				startActivityForResult(new Intent(FiltrateChuZuCangKuActivity.this,SelectAddressActivity.class), 1);
			}});
		//重置
		tv_reset.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// Clearing only sheng is enough to stop region ids being sent, because confirm
				// tests sheng alone; shi and qu keep their old objects.
				sheng=null;
				et_minimum.setText("");
				et_minimum2.setText("");
				et_minimum3.setText("");
				et_maximum.setText("");
				et_maximum2.setText("");
				et_maximum3.setText("");
				tv_address.setText("请选择地区");
				
				for(Condition c:StorageType){
					c.setSelect(false);
				}
				// Index 0 is the prepended all entry, so after reset each grid shows all as its
				// choice.
				StorageType.get(0).setSelect(true);
				adapter1.notifyDataSetChanged();
				
				for(Condition c:BuildingStandard){
					c.setSelect(false);
				}
				BuildingStandard.get(0).setSelect(true);
				adapter2.notifyDataSetChanged();
				
				for(Condition c:StorageResourcesMainStructure){
					c.setSelect(false);
				}
				StorageResourcesMainStructure.get(0).setSelect(true);
				adapter3.notifyDataSetChanged();
				
				for(Condition c:StorageResourceGarageGround){
					c.setSelect(false);
				}
				StorageResourceGarageGround.get(0).setSelect(true);
				adapter4.notifyDataSetChanged();
				
				for(Condition c:ServiceContent){
					c.setSelect(false);
				}
				ServiceContent.get(0).setSelect(true);
				adapter5.notifyDataSetChanged();
			}});
		
		tv_affirm.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				Intent intent=new Intent();
				intent.setClass(FiltrateChuZuCangKuActivity.this, CarsSourceActivity.class);
				Bundle bundle=new Bundle();
				
				// The three region ids go together only when a region was picked; otherwise none
				// of the three keys is present.
				if(sheng!=null){
					bundle.putInt("i_p_identifier", sheng.getId());
					bundle.putInt("i_c_identifier", shi.getId());
					bundle.putInt("i_co_identifier", qu.getId());
				}
				// The range bounds are sent as trimmed text, not parsed or compared, and blank
				// fields are sent as well.
				bundle.putString("d_idle_area_begin", et_minimum.getText().toString().trim());
				bundle.putString("d_idle_area_end", et_maximum.getText().toString().trim());
				bundle.putString("d_minimum_area_begin", et_minimum2.getText().toString().trim());
				bundle.putString("d_minimum_area_end", et_maximum2.getText().toString().trim());
				bundle.putString("d_rent_begin", et_minimum3.getText().toString().trim());
				bundle.putString("d_rent_end", et_maximum3.getText().toString().trim());
				// Stores the id of the selected entry. If no entry is flagged the key is left out,
				// and if several were flagged the last one's id overwrites the earlier ones.
				for(Condition c:StorageType){
					if(c.isSelect()){
						bundle.putInt("i_st_identifier", c.getId());
					}
				}
				for(Condition c:BuildingStandard){
					if(c.isSelect()){
						bundle.putInt("i_bs_identifier", c.getId());
					}
				}
				for(Condition c:StorageResourcesMainStructure){
					if(c.isSelect()){
						bundle.putInt("i_ms_identifier", c.getId());
					}
				}
				for(Condition c:StorageResourceGarageGround){
					if(c.isSelect()){
						bundle.putInt("i_gg_identifier", c.getId());
					}
				}
				for(Condition c:ServiceContent){
					if(c.isSelect()){
						bundle.putInt("nvc_sc", c.getId());
					}
				}
				intent.putExtras(bundle);
				// The filters reach the activity that started this one through setResult, and
				// finish then closes the screen.
				setResult(RESULT_OK, intent);
				finish();
				
			}});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A cancelled picker or a different request code leaves the current region and label
		// unchanged.
		if(resultCode==RESULT_OK&&requestCode==1){
		
			sheng=(Condition)data.getSerializableExtra("sheng");
			shi=(Condition)data.getSerializableExtra("shi");
			qu=(Condition)data.getSerializableExtra("qu");
			// Joins the three names with no separator, so 广东省, 广州市 and 天河区 show as 广东省广州市天河区.
			tv_address.setText(sheng.getName()+shi.getName()+qu.getName());
		}
		
	}
}
