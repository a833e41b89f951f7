/*
 * Filters the logistics directory by region and by one business subtype, and returns the choice to
 * the caller as a result bundle. The subtype list comes from LocalData according to the "types"
 * extra and gets a "全部" entry at index 0. It is shown in a grid whose Condition items carry their
 * own selection flags. Taps and reset clear all flags and mark one. Confirm sends the region ids,
 * if a region was picked, plus the marked subtype id under BusinessTypeSecond.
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

import java.util.ArrayList;
import java.util.List;

public class FiltrateWuLiuMingLuActivity extends BaseActivity {

	private TextView tv_address,tv_reset,tv_affirm;
    private Condition sheng,shi,qu;
	private MyGridView myGridView1;
	private MyAdapter adapter;
	private List<Condition> type ;
	/**
	 * Set once in initView from the launching intent and not read after the list is built.
	 */
	private int types ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filtrate_wu_liu_ming_lu);
		BaseApplication.instance.addActivity(this);
		initView();
	}
	@Override
	protected void initView() {
		super.initView();
		tv_title.setText("物流名录筛选");
		// The caller picks the list with the "types" extra; values 1 through 6 each map to one
		// LocalData list. Any other value, such as the default 0 when the extra is absent (as from
		// the search), leaves only the "全部" entry.
		types=getIntent().getIntExtra("types", 0);
		tv_address=(TextView) findViewById(R.id.tv_address);
		tv_reset=(TextView) findViewById(R.id.tv_reset);
		tv_affirm=(TextView) findViewById(R.id.tv_affirm);
		myGridView1=(MyGridView) findViewById(R.id.myGridView1);
		
		if (types == 1) {
			type = LocalData.GetConditions(LocalData.Type1);
		}else if (types == 2) {
			type = LocalData.GetConditions(LocalData.Type2);
		}else if (types == 3) {
			type = LocalData.GetConditions(LocalData.Type3);
		}else if (types == 4) {
			type = LocalData.GetConditions(LocalData.Type4);
		}else if (types == 5) {
			type = LocalData.GetConditions(LocalData.Type5);
		}else if (types == 6) {
			type = LocalData.GetConditions(LocalData.Type6);
		}else {
			type = new ArrayList<>();
		}
		// Adding at index 0 works for every branch, including the empty list, so the grid always
		// has at least one entry and reset's get(0) has something to mark.
		type.add(0, LocalData.newAllCondition());
		adapter = new MyAdapter(type, this);
		myGridView1.setAdapter(adapter);
		myGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				for (Condition c:type) {
					c.setSelect(false);
				}
				// Example: with types 2, tapping position 1 marks the first entry of
				// LocalData.Type2, since position 0 is "全部".
				type.get(position).setSelect(true);
				adapter.notifyDataSetChanged();
			}
		});
		tv_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FiltrateWuLiuMingLuActivity.this,SelectAddressActivity.class);
				startActivityForResult(intent, 1);
			}
		});
		tv_reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_address.setText("请选择地区");
				// Nulling sheng alone makes confirm skip all three address ids.
				sheng=null;
				for (Condition c:type) {
					c.setSelect(false);
				}
				type.get(0).setSelect(true);
				adapter.notifyDataSetChanged();
			}
		});
		tv_affirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(FiltrateWuLiuMingLuActivity.this, WuLiuMingLuActivity.class);
				Bundle data = new Bundle();
				if (sheng!=null) {
					data.putInt("i_p_identifier", sheng.getId());
					data.putInt("i_c_identifier", shi.getId());
					data.putInt("i_co_identifier", qu.getId());
				}
				for (Condition c:type) {
					// Only a marked entry's id is written; with nothing marked, BusinessTypeSecond
					// is left out.
					if (c.isSelect())data.putInt("BusinessTypeSecond", c.getId());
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
		// Results from other request codes, cancellations and a null intent are ignored, leaving
		// any earlier region in place.
		if (requestCode==1 && resultCode==RESULT_OK && data!=null) {
			sheng = (Condition)data.getSerializableExtra("sheng");
			shi = (Condition)data.getSerializableExtra("shi");
			qu = (Condition)data.getSerializableExtra("qu");
			tv_address.setText(sheng.getName()+shi.getName()+qu.getName());
		}
	}
}
