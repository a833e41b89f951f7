/*
 * Presents a fuel-and-charging filter screen and returns its choices to the caller as a result.
 * Two local condition lists, each with an extra leading entry, back two grids whose clicks keep a
 * single selection. The area button opens SelectAddressActivity with request code 1, and
 * onActivityResult stores the returned province, city and county conditions and shows their names.
 * Reset clears the area and selects index 0 in both grids. Confirm packs the area ids and the
 * selected condition ids into a Bundle and finishes with RESULT_OK.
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

public class FiltrateYouQiChongDianActivity extends BaseActivity {
	private TextView tv_address, tv_reset, tv_affirm;
	private MyGridView myGridView1, myGridView2;
	private List<Condition> ProductManagement, ServerType;
	private MyAdapter adapter1, adapter2;
	/**
	 * These are filled only by onActivityResult, and sheng doubles as the flag that an area was
	 * chosen.
	 */
	private Condition sheng, shi, qu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filtrate_you_qi_chong_dian);
		BaseApplication.instance.addActivity(this);
		initView();
	}

	@Override
	protected void initView() {
		super.initView();
		tv_title.setText("油气充电筛选");
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_reset = (TextView) findViewById(R.id.tv_reset);
		tv_affirm = (TextView) findViewById(R.id.tv_affirm);
		myGridView1 = (MyGridView) findViewById(R.id.myGridView1);
		myGridView2 = (MyGridView) findViewById(R.id.myGridView2);
		ProductManagement = LocalData
				.GetConditions(LocalData.ProductManagement);// 产品经营
		ServerType = LocalData.GetConditions(LocalData.ServerType);// 服务类型
		// The front entry shifts loaded items by one, so grid position 1 is the first condition
		// from LocalData.
		ProductManagement.add(0, LocalData.newAllCondition());
		ServerType.add(0, LocalData.newAllCondition());
		adapter1 = new MyAdapter(ProductManagement, this);
		adapter2 = new MyAdapter(ServerType, this);
		myGridView1.setAdapter(adapter1);
		myGridView2.setAdapter(adapter2);
		myGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clearing all flags first leaves exactly the clicked item selected in this list.
				for (Condition condition : ProductManagement) {
					condition.setSelect(false);
				}
				ProductManagement.get(position).setSelect(true);
				adapter1.notifyDataSetChanged();
			}
		});
		myGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				for (Condition condition : ServerType) {
					condition.setSelect(false);
				}
				ServerType.get(position).setSelect(true);
				adapter2.notifyDataSetChanged();
			}
		});
		tv_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(
						FiltrateYouQiChongDianActivity.this,
						SelectAddressActivity.class), 1);
			}
		});
		tv_reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// City and county keep stale values after reset, but confirm reads them only when
				// sheng is non-null.
				sheng = null;
				tv_address.setText("请选择地区");
				for (Condition condition : ProductManagement) {
					condition.setSelect(false);
				}
				ProductManagement.get(0).setSelect(true);
				adapter1.notifyDataSetChanged();
				for (Condition condition : ServerType) {
					condition.setSelect(false);
				}
				ServerType.get(0).setSelect(true);
				adapter2.notifyDataSetChanged();
			}
		});
		tv_affirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(FiltrateYouQiChongDianActivity.this, YouQiChongDianActivity.class);
				Bundle bundle = new Bundle();
				// Without a chosen area, none of the three area keys is put in the Bundle.
				if (sheng != null) {
					bundle.putInt("i_p_identifier", sheng.getId());
					bundle.putInt("i_c_identifier", shi.getId());
					bundle.putInt("i_co_identifier", qu.getId());
				}
				// A key appears only when some condition in the list is selected, and the last
				// selected one wins if there were several.
				for (Condition condition : ProductManagement) {
					if (condition.isSelect()) {
						bundle.putInt("i_gg_identifier", condition.getId());
					}
				}
				for (Condition condition : ServerType) {
					if (condition.isSelect()) {
						bundle.putInt("i_bs_identifier", condition.getId());
					}
				}
				intent.putExtras(bundle);
				FiltrateYouQiChongDianActivity.this.setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				// The three extras are read as Condition objects under the keys sheng, shi and qu,
				// and the label then shows their names joined without separators.
				sheng = (Condition) data.getSerializableExtra("sheng");
				shi = (Condition) data.getSerializableExtra("shi");
				qu = (Condition) data.getSerializableExtra("qu");
				tv_address.setText(sheng.getName() + shi.getName()
						+ qu.getName());
			}
		}
	}
}
