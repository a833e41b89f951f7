/*
 * Builds a repair and auto-parts filter from a region and a single service type, and returns it to
 * the starting activity. ServerType holds the LocalData service types with a "全部" entry at index
 * 0, and its Condition objects carry the selection flags shown by adapter2. Tapping an item or
 * reset clears all flags and marks one. Confirm returns the region ids if a region was picked,
 * plus the id of the marked type.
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

public class FiltrateWeiXiuQiPeiActivity extends BaseActivity {

	private TextView tv_address,tv_reset,tv_affirm;
	private MyGridView myGridView2;
	private Condition sheng,shi,qu;
	private MyAdapter adapter2;
	private List<Condition> ServerType ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filtrate_wei_xiu_qi_pei);
		BaseApplication.instance.addActivity(this);
		initView();
	}
	@Override
	protected void initView() {
		super.initView();
		tv_title.setText("维修汽配筛选");
		tv_address=(TextView) findViewById(R.id.tv_address);
		tv_reset=(TextView) findViewById(R.id.tv_reset);
		tv_affirm=(TextView) findViewById(R.id.tv_affirm);
		myGridView2=(MyGridView) findViewById(R.id.myGridView2);
		
		ServerType = LocalData.GetConditions(LocalData.ServerType);
		// Index 0 now holds the "全部" entry, so grid position n maps to LocalData item n-1.
		ServerType.add(0, LocalData.newAllCondition());
		
		
		adapter2 = new MyAdapter(ServerType, this);
		myGridView2.setAdapter(adapter2);
		myGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				for (Condition c:ServerType) {
					c.setSelect(false);
				}
				ServerType.get(position).setSelect(true);
				adapter2.notifyDataSetChanged();
			}
		});
		tv_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FiltrateWeiXiuQiPeiActivity.this,SelectAddressActivity.class);
				startActivityForResult(intent, 1);
			}
		});
		tv_reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirm tests only sheng, so nulling it is enough to drop all three address ids.
				sheng=null;
				tv_address.setText("请选择地区");
				for (Condition c:ServerType) {
					c.setSelect(false);
				}
				ServerType.get(0).setSelect(true);
				adapter2.notifyDataSetChanged();
			}
		});
		tv_affirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(FiltrateWeiXiuQiPeiActivity.this, WeiXiuQiPeiWuActivity.class);
				Bundle data = new Bundle();
				if (sheng!=null) {
					data.putInt("i_p_identifier", sheng.getId());
					data.putInt("i_c_identifier", shi.getId());
					data.putInt("i_co_identifier", qu.getId());
				}
				for (Condition c:ServerType) {
					// ServiceType gets the id of the marked entry; if no entry is marked, the key
					// is absent from the bundle.
					if (c.isSelect())data.putInt("ServiceType", c.getId());
				}
				intent.putExtras(data);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// sheng, shi and qu are read from the same result, so they are always set together.
		if (resultCode==RESULT_OK && requestCode == 1) {
			sheng = (Condition)data.getSerializableExtra("sheng");
			shi = (Condition)data.getSerializableExtra("shi");
			qu = (Condition)data.getSerializableExtra("qu");
			// The label shows the province, city and district names joined with no separator.
			tv_address.setText(sheng.getName()+shi.getName()+qu.getName());
		}
	}
}
