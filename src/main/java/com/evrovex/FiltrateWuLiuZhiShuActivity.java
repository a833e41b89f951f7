/*
 * Presents a logistics-index filter screen and sends its choices back to the calling activity as a
 * result. initView loads four local condition lists and puts an extra entry at the front of each.
 * Each list backs a grid whose clicks keep a single item selected, and the method also wires the
 * address, reset and confirm buttons. Origin and destination come back from SelectAddressActivity
 * through onActivityResult as province, city and county conditions, told apart by request code 1
 * or 2. Confirm reads the shared lists and address fields into a Bundle and finishes with
 * RESULT_OK.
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

public class FiltrateWuLiuZhiShuActivity extends BaseActivity {
	private MyGridView myGridView1, myGridView3, myGridView4, myGridView5;
	/**
	 * Each list holds LocalData conditions with an extra entry at index 0, which the reset button
	 * selects. Selection state lives on the Condition objects themselves, and the adapters draw
	 * from those objects.
	 */
	private List<Condition> GoodsCategory, TransportType, CarModel, CarLong;
	private MyAdapter adapter1, adapter3, adapter4, adapter5;
	private TextView tv_start_address, tv_end_address, tv_reset, tv_affirm;
	/**
	 * The first three hold the origin and the last three the destination. The confirm handler
	 * checks only sheng and sheng2 before reading the matching city and county values, so those
	 * two act as the "address chosen" flags.
	 */
	private Condition sheng, shi, qu, sheng2, shi2, qu2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filtrate_wu_liu_zhi_shu);
		BaseApplication.instance.addActivity(this);
		initView();
	}

	@Override
	protected void initView() {
		super.initView();
		tv_title.setText("物流指数筛选");
		tv_start_address = (TextView) findViewById(R.id.tv_start_address);
		tv_end_address = (TextView) findViewById(R.id.tv_end_address);
		tv_reset = (TextView) findViewById(R.id.tv_reset);
		tv_affirm = (TextView) findViewById(R.id.tv_affirm);
		myGridView1 = (MyGridView) findViewById(R.id.myGridView1);
		myGridView3 = (MyGridView) findViewById(R.id.myGridView3);
		myGridView4 = (MyGridView) findViewById(R.id.myGridView4);
		myGridView5 = (MyGridView) findViewById(R.id.myGridView5);
		GoodsCategory = LocalData
				.GetConditions(LocalData.GoodsCategory);// 货类
		TransportType = LocalData
				.GetConditions(LocalData.TransportType);// 运输方式
		CarModel = LocalData.GetConditions(LocalData.CarModel);// 车型
		CarLong = LocalData.GetConditions(LocalData.CarLong);// 车长
		// Inserting at index 0 shifts every loaded condition by one, so grid position n maps to
		// the (n-1)th loaded condition. For example, a click at position 2 selects the second
		// entry that LocalData returned.
		GoodsCategory.add(0, LocalData.newAllCondition());
		TransportType.add(0, LocalData.newAllCondition());
		CarModel.add(0, LocalData.newAllCondition());
		CarLong.add(0, LocalData.newAllCondition());
		adapter1 = new MyAdapter(GoodsCategory, this);
		adapter3 = new MyAdapter(TransportType, this);
		adapter4 = new MyAdapter(CarModel, this);
		adapter5 = new MyAdapter(CarLong, this);
		myGridView1.setAdapter(adapter1);
		myGridView3.setAdapter(adapter3);
		myGridView4.setAdapter(adapter4);
		myGridView5.setAdapter(adapter5);
		myGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clearing every flag before setting the clicked one keeps at most one selected
				// item per grid, which lets the confirm handler write a single value per key.
				// notifyDataSetChanged then redraws the grid from those flags.
				for (Condition condition : GoodsCategory) {
					condition.setSelect(false);
				}
				GoodsCategory.get(position).setSelect(true);
				adapter1.notifyDataSetChanged();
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
		tv_start_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 1 marks the origin, and onActivityResult uses it to decide which
				// set of fields and which label receive the chosen address.
				startActivityForResult(new Intent(
						FiltrateWuLiuZhiShuActivity.this,
						SelectAddressActivity.class), 1);
			}
		});
		tv_end_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(
						FiltrateWuLiuZhiShuActivity.this,
						SelectAddressActivity.class), 2);
			}
		});
		tv_reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the province fields are cleared here. The city and county fields keep their
				// old values, but they are never read while the matching province is null.
				sheng = null;
				sheng2 = null;
				tv_start_address.setText("请选择始发地");
				tv_end_address.setText("请选择目的地");
				for (Condition condition : GoodsCategory) {
					condition.setSelect(false);
				}
				// Index 0 is the entry inserted in initView, so reset returns each grid to that
				// leading entry.
				GoodsCategory.get(0).setSelect(true);
				adapter1.notifyDataSetChanged();
				for (Condition condition : TransportType) {
					condition.setSelect(false);
				}
				TransportType.get(0).setSelect(true);
				adapter3.notifyDataSetChanged();
				for (Condition condition : CarModel) {
					condition.setSelect(false);
				}
				CarModel.get(0).setSelect(true);
				adapter4.notifyDataSetChanged();
				for (Condition condition : CarLong) {
					condition.setSelect(false);
				}
				CarLong.get(0).setSelect(true);
				adapter5.notifyDataSetChanged();
			}
		});
		tv_affirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(FiltrateWuLiuZhiShuActivity.this,
						WuLiuZhiShuActivity.class);
				Bundle bundle = new Bundle();
				// Address keys are written only when an address was chosen; otherwise the receiver
				// finds none of the three keys in the Bundle.
				if (sheng != null) {
					bundle.putInt("i_originating_province_identifier",
							sheng.getId());
					bundle.putInt("i_originating_city_identifier", shi.getId());
					bundle.putInt("i_originating_county_identifier",
							qu.getId());
				}
				if (sheng2 != null) {
					bundle.putInt("i_destination_province_identifier",
							sheng2.getId());
					bundle.putInt("i_destination_city_identifier", shi2.getId());
					bundle.putInt("i_destination_county_identifier",
							qu2.getId());
				}
				// Each loop writes its key for every selected condition, so if several were
				// flagged the last one wins. If none is flagged, the key is left out.
				for (Condition condition : GoodsCategory) {
					if (condition.isSelect()) {
						bundle.putInt("GoodType", condition.getId());
					}
				}
				for (Condition condition : TransportType) {
					if (condition.isSelect()) {
						bundle.putInt("TransportType", condition.getId());
					}
				}
				for (Condition condition : CarModel) {
					if (condition.isSelect()) {
						bundle.putInt("VehicleType", condition.getId());
					}
				}
				for (Condition condition : CarLong) {
					if (condition.isSelect()) {
						bundle.putInt("VehicleLength", condition.getId());
					}
				}
				intent.putExtras(bundle);
				// The Intent goes back with RESULT_OK to whichever activity started this one for a
				// result, and finish then closes this screen.
				FiltrateWuLiuZhiShuActivity.this.setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled returns leave the previous address and its label unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				sheng = (Condition) data.getSerializableExtra("sheng");
				shi = (Condition) data.getSerializableExtra("shi");
				qu = (Condition) data.getSerializableExtra("qu");
				// The label is the three names joined with no separator; for example, names "A",
				// "B" and "C" show as "ABC".
				tv_start_address.setText(sheng.getName() + shi.getName()
						+ qu.getName());
			} else if (requestCode == 2) {
				sheng2 = (Condition) data.getSerializableExtra("sheng");
				shi2 = (Condition) data.getSerializableExtra("shi");
				qu2 = (Condition) data.getSerializableExtra("qu");
				tv_end_address.setText(sheng2.getName() + shi2.getName()
						+ qu2.getName());
			}
		}
	}
}
