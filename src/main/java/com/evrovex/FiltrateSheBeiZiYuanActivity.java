/*
 * Lets the user build a filter for equipment listings and hands it back to the activity that
 * started it. Tapping the address or type label opens a picker with request code 1 or 2.
 * onActivityResult stores the returned province, city and district, or the two type levels, and
 * shows their joined names. Reset clears the labels, the inputs and the province and first-type
 * fields. Confirm packs whatever is set into a bundle, returns it with RESULT_OK and finishes.
 */
package com.evrovex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrovex.Entity.Condition;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;

public class FiltrateSheBeiZiYuanActivity extends BaseActivity {


	private TextView tv_address,tv_shebei_type,tv_reset,tv_affirm;
	private EditText et_minimum,et_maximum;
	/**
	 * The three address levels arrive together from one picker result, as do the two type levels,
	 * so confirm checks only sheng or type1 to decide whether each group is present.
	 */
	private Condition sheng,shi,qu,type1,type2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filtrate_she_bei_zi_yuan);
		BaseApplication.instance.addActivity(this);
		initView();
	}
	@Override
	protected void initView() {
		super.initView();
		tv_title.setText("设备资源筛选");

		tv_address=(TextView) findViewById(R.id.tv_address);
		tv_shebei_type=(TextView) findViewById(R.id.tv_shebei_type);
		tv_reset=(TextView) findViewById(R.id.tv_reset);
		tv_affirm=(TextView) findViewById(R.id.tv_affirm);
		et_minimum=(EditText) findViewById(R.id.et_minimum);
		et_maximum=(EditText) findViewById(R.id.et_maximum);

		tv_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FiltrateSheBeiZiYuanActivity.this,SelectAddressActivity.class);
				startActivityForResult(intent, 1);
			}
		});
		tv_shebei_type.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FiltrateSheBeiZiYuanActivity.this,SelectionSheBeiTypeActivity.class);
				startActivityForResult(intent, 2);
			}
		});
		tv_reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_address.setText("请选择地区");
				tv_shebei_type.setText("请选择设备类型");
				// Clearing only sheng and type1 is enough for confirm to drop both groups, since
				// those are its only checks.
				sheng=null;
				type1=null;
				et_minimum.setText("");
				et_maximum.setText("");

			}
		});
		tv_affirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No activity is launched from this intent; setResult only carries the bundle back
				// to the caller, which reads it in its own onActivityResult.
				Intent intent = new Intent();
				intent.setClass(FiltrateSheBeiZiYuanActivity.this, SheBeiZiYuanActivity.class);
				Bundle data = new Bundle();
				if (sheng!=null) {
					data.putInt("i_p_identifier", sheng.getId());
					data.putInt("i_c_identifier", shi.getId());
					data.putInt("i_co_identifier", qu.getId());
				}
				if (type1!=null) {
					data.putInt("EquipmentTypeFirst", type1.getId());
					data.putInt("EquipmentTypeSecond", type2.getId());
				}
				// Rent bounds are always sent as trimmed text, possibly empty, and are not checked
				// as numbers or against each other here.
				data.putString("HopeRentBegin", et_minimum.getText().toString().trim());
				data.putString("HopeRentEnd", et_maximum.getText().toString().trim());
				intent.putExtras(data);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode==1 && resultCode==RESULT_OK && data!=null) {
			sheng = (Condition)data.getSerializableExtra("sheng");
			shi = (Condition)data.getSerializableExtra("shi");
			qu = (Condition)data.getSerializableExtra("qu");
			tv_address.setText(sheng.getName()+shi.getName()+qu.getName());
		}else if (requestCode==2 && resultCode==RESULT_OK && data!=null) {
			type1 = (Condition)data.getSerializableExtra("type1");
			type2 = (Condition)data.getSerializableExtra("type2");
			tv_shebei_type.setText(type1.getName()+type2.getName());
		}
	}

}
