/*
 * Presents a park-resource filter screen with an area picker, two min/max area ranges and one
 * service-type grid, and returns the choices to the caller. The grid's list gets a locally built
 * leading entry with id 0 that starts selected, so a value exists even before any click.
 * onActivityResult fills the area fields from SelectAddressActivity, and reset clears the inputs
 * and reselects that entry. Confirm copies everything into a Bundle, sets RESULT_OK and finishes.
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

public class FiltrateYuanQuZiYuanActivity extends BaseActivity {
	private TextView tv_address, tv_reset, tv_affirm;
	/**
	 * As the confirm handler's keys show, et_minimum and et_maximum bound the idle area, while
	 * et_minimum2 and et_maximum2 bound the minimum area.
	 */
	private EditText et_minimum, et_minimum2, et_maximum, et_maximum2;
	private MyGridView myGridView1;
	private List<Condition> ServiceType;
	private MyAdapter adapter1;
	private Condition sheng, shi, qu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filtrate_yuan_qu_zi_yuan);
		BaseApplication.instance.addActivity(this);
		initView();
	}

	@Override
	protected void initView() {
		super.initView();
		tv_title.setText("园区资源筛选");
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_reset = (TextView) findViewById(R.id.tv_reset);
		tv_affirm = (TextView) findViewById(R.id.tv_affirm);
		et_minimum = (EditText) findViewById(R.id.et_minimum);
		et_minimum2 = (EditText) findViewById(R.id.et_minimum2);
		et_maximum = (EditText) findViewById(R.id.et_maximum);
		et_maximum2 = (EditText) findViewById(R.id.et_maximum2);
		myGridView1 = (MyGridView) findViewById(R.id.myGridView1);
		// The entry is created already selected with id 0, so confirming without touching the grid
		// sends i_sc_identifier as 0.
		Condition condition = new Condition();
		condition.setSelect(true);
		condition.setId(0);
		condition.setName("全部");
		ServiceType = LocalData.GetConditions(LocalData.ServiceType);// 服务类型
		ServiceType.add(0, condition);
		adapter1 = new MyAdapter(ServiceType, this);
		myGridView1.setAdapter(adapter1);
		myGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only one item stays selected: position 0 is the id 0 entry, and position 1 is
				// the first loaded service type.
				for (Condition condition : ServiceType) {
					condition.setSelect(false);
				}
				ServiceType.get(position).setSelect(true);
				adapter1.notifyDataSetChanged();
			}
		});
		tv_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(
						FiltrateYuanQuZiYuanActivity.this,
						SelectAddressActivity.class), 1);
			}
		});
		tv_reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing these fields makes confirm send empty strings for the area bounds
				// rather than leaving the keys out.
				et_minimum.setText("");
				et_minimum2.setText("");
				et_maximum.setText("");
				et_maximum2.setText("");
				sheng = null;
				tv_address.setText("请选择地区");
				for (Condition condition : ServiceType) {
					condition.setSelect(false);
				}
				ServiceType.get(0).setSelect(true);
				adapter1.notifyDataSetChanged();
			}
		});
		tv_affirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(FiltrateYuanQuZiYuanActivity.this,
						YuanQuZiYuanActivity.class);
				Bundle bundle = new Bundle();
				if (sheng != null) {
					bundle.putInt("i_p_identifier", sheng.getId());
					bundle.putInt("i_c_identifier", shi.getId());
					bundle.putInt("i_co_identifier", qu.getId());
				}
				// Bounds go out as trimmed, unparsed text, so an empty field gives an empty
				// string.
				bundle.putString("d_idle_area_begin", et_minimum.getText().toString().trim());
				bundle.putString("d_idle_area_end", et_maximum.getText().toString().trim());
				bundle.putString("d_minimum_area_begin", et_minimum2.getText().toString().trim());
				bundle.putString("d_minimum_area_end", et_maximum2.getText().toString().trim());
				for (Condition condition : ServiceType) {
					if (condition.isSelect()) {
						bundle.putInt("i_sc_identifier", condition.getId());
					}
				}
				intent.putExtras(bundle);
				FiltrateYuanQuZiYuanActivity.this.setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				// Results with any other request code, or without RESULT_OK, are ignored and leave
				// the current area untouched.
				sheng = (Condition) data.getSerializableExtra("sheng");
				shi = (Condition) data.getSerializableExtra("shi");
				qu = (Condition) data.getSerializableExtra("qu");
				tv_address.setText(sheng.getName() + shi.getName()
						+ qu.getName());
			}
		}
	}
}
