/*
 * Collects a filter for rental warehouse demands and returns it as extras of an activity result.
 * The filter holds a region, a rent range, a needed area, and one choice in each of five option
 * grids. initView loads the five lists from LocalData and prepends a pre-selected all entry with
 * id 0 to each. It binds each list to its own adapter and grid, and attaches one tap handler per
 * grid plus the address, reset and confirm handlers. The region arrives from SelectAddressActivity
 * via onActivityResult and is stored in sheng, shi and qu until confirm copies their ids into the
 * bundle.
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
 * 物流超市-求租仓库资源-筛选
 * 
 * 
 */
public class FiltrateQiuZuCangKuActivity extends BaseActivity {

	private MyGridView myGridView1;

	private MyGridView myGridView2;

	private MyGridView myGridView3;

	private MyGridView myGridView4;

	private MyGridView myGridView5;

	private TextView tv_affirm;

	private TextView tv_address;

	private TextView tv_reset;

	private EditText et_minimum;

	private EditText et_maximum;

	private EditText et_need_area;

	/**
	 * Province of the chosen region; null means no region, which both reset and the confirm check
	 * rely on.
	 */
	private Condition sheng;

	private Condition shi;

	private Condition qu;

	/**
	 * Option lists for the five grids in order; each keeps exactly one Condition flagged as
	 * selected, with index 0 the all entry.
	 */
	private List<Condition> StorageType;
	private List<Condition> BuildingStandard;
	private List<Condition> StorageResourcesMainStructure;
	private List<Condition> StorageResourceGarageGround;
	private List<Condition> ServiceContent;

	/**
	 * adapter1 to adapter5 render the lists in the same order and are notified after every flag
	 * change.
	 */
	private MyAdapter adapter1;
	private MyAdapter adapter2;
	private MyAdapter adapter3;
	private MyAdapter adapter4;
	private MyAdapter adapter5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filtrate_qiu_zu_cang_ku);
		BaseApplication.instance.addActivity(this);
		initView();
	}

	/**
	 * 默认选中的"全部"选项，每个列表各用一个
	 */
	private Condition newAllCondition() {
		Condition c = new Condition();
		c.setSelect(true);
		c.setId(0);
		c.setName("全部");
		return c;
	}

	@Override
	protected void initView() {
		super.initView();
		tv_title.setText("求租仓源筛选");

		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_reset = (TextView) findViewById(R.id.tv_reset);
		tv_affirm = (TextView) findViewById(R.id.tv_affirm);

		et_minimum = (EditText) findViewById(R.id.et_minimum);
		et_maximum = (EditText) findViewById(R.id.et_maximum);
		et_need_area = (EditText) findViewById(R.id.et_need_area);

		myGridView1 = (MyGridView) findViewById(R.id.myGridView1);
		myGridView2 = (MyGridView) findViewById(R.id.myGridView2);
		myGridView3 = (MyGridView) findViewById(R.id.myGridView3);
		myGridView4 = (MyGridView) findViewById(R.id.myGridView4);
		myGridView5 = (MyGridView) findViewById(R.id.myGridView5);

		StorageType = LocalData.GetConditions(LocalData.StorageType);
		BuildingStandard = LocalData.GetConditions(LocalData.BuildingStandard);
		StorageResourcesMainStructure = LocalData.GetConditions(LocalData.StorageResourcesMainStructure);
		StorageResourceGarageGround = LocalData.GetConditions(LocalData.StorageResourceGarageGround);
		ServiceContent = LocalData.GetConditions(LocalData.ServiceContent);

		// Each list gets its own all entry from newAllCondition, pushing the loaded options up one
		// index so grid positions match list indexes.
		StorageType.add(0, newAllCondition());
		BuildingStandard.add(0, newAllCondition());
		StorageResourcesMainStructure.add(0, newAllCondition());
		StorageResourceGarageGround.add(0, newAllCondition());
		ServiceContent.add(0, newAllCondition());

		adapter1 = new MyAdapter(StorageType, this);
		adapter2 = new MyAdapter(BuildingStandard, this);
		adapter3 = new MyAdapter(StorageResourcesMainStructure, this);
		adapter4 = new MyAdapter(StorageResourceGarageGround, this);
		adapter5 = new MyAdapter(ServiceContent, this);

		myGridView1.setAdapter(adapter1);
		myGridView2.setAdapter(adapter2);
		myGridView3.setAdapter(adapter3);
		myGridView4.setAdapter(adapter4);
		myGridView5.setAdapter(adapter5);

		myGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Every grid handler follows the same pattern: unset all flags in its own list,
				// set the tapped position, then refresh only that grid's adapter.
				for (Condition condition : StorageType) {
					condition.setSelect(false);
				}
				StorageType.get(position).setSelect(true);
				adapter1.notifyDataSetChanged();
			}
		});

		myGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				for (Condition condition : BuildingStandard) {
					condition.setSelect(false);
				}
				BuildingStandard.get(position).setSelect(true);
				adapter2.notifyDataSetChanged();
			}
		});

		myGridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				for (Condition condition : StorageResourcesMainStructure) {
					condition.setSelect(false);
				}
				StorageResourcesMainStructure.get(position).setSelect(true);
				adapter3.notifyDataSetChanged();
			}
		});

		myGridView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				for (Condition condition : StorageResourceGarageGround) {
					condition.setSelect(false);
				}
				StorageResourceGarageGround.get(position).setSelect(true);
				adapter4.notifyDataSetChanged();
			}
		});

		myGridView5.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				for (Condition condition : ServiceContent) {
					condition.setSelect(false);
				}
				ServiceContent.get(position).setSelect(true);
				adapter5.notifyDataSetChanged();
			}
		});

		tv_address.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Request code 1 identifies the address picker in onActivityResult.
				startActivityForResult(new Intent(FiltrateQiuZuCangKuActivity.this, SelectAddressActivity.class), 1);
			}
		});

		tv_reset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing sheng alone drops the region from the next confirm, since shi and qu
				// are only read when sheng is set.
				sheng = null;
				// The three text fields are emptied, so confirm would then send empty strings for
				// them.
				et_minimum.setText("");
				et_maximum.setText("");
				et_need_area.setText("");
				tv_address.setText("请选择地区");

				{

					// Each block puts its grid back on index 0, the all entry, and redraws it.
					for (Condition condition : StorageType) {
						condition.setSelect(false);
					}
					StorageType.get(0).setSelect(true);
					adapter1.notifyDataSetChanged();
				}

				{
					for (Condition condition : BuildingStandard) {
						condition.setSelect(false);
					}
					BuildingStandard.get(0).setSelect(true);
					adapter2.notifyDataSetChanged();
				}

				{
					for (Condition condition : StorageResourcesMainStructure) {
						condition.setSelect(false);
					}
					StorageResourcesMainStructure.get(0).setSelect(true);
					adapter3.notifyDataSetChanged();
				}

				{
					for (Condition condition : StorageResourceGarageGround) {
						condition.setSelect(false);
					}
					StorageResourceGarageGround.get(0).setSelect(true);
					adapter4.notifyDataSetChanged();
				}

				{
					for (Condition condition : ServiceContent) {
						condition.setSelect(false);
					}
					ServiceContent.get(0).setSelect(true);
					adapter5.notifyDataSetChanged();
				}
			}
		});

		tv_affirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(FiltrateQiuZuCangKuActivity.this, QiuZuCangYuanActivity.class);
				Bundle bundle = new Bundle();

				// Region ids are sent only after an address was picked; otherwise the three keys
				// are left out of the bundle.
				if (sheng != null) {
					bundle.putInt("i_p_identifier", sheng.getId());
					bundle.putInt("i_c_identifier", shi.getId());
					bundle.putInt("i_co_identifier", qu.getId());
				}

				// Rent bounds and area are passed as trimmed text without parsing or range checks,
				// e.g. a field holding ' 500 ' is sent as '500' and a blank one as an empty
				// string.
				bundle.putString("HopeRentBegin", et_minimum.getText().toString().trim());
				bundle.putString("HopeRentEnd", et_maximum.getText().toString().trim());
				bundle.putString("NeedArea", et_need_area.getText().toString().trim());

				{
					// The selected id of each grid is written under its own key, 0 when the all
					// entry is chosen; the ServiceContent id goes under nvc_sc as an int.
					for (Condition condition : StorageType) {
						if (condition.isSelect()) {
							bundle.putInt("i_st_identifier", condition.getId());
						}
					}
				}

				{
					for (Condition condition : BuildingStandard) {
						if (condition.isSelect()) {
							bundle.putInt("i_bs_identifier", condition.getId());
						}
					}
				}

				{
					for (Condition condition : StorageResourcesMainStructure) {
						if (condition.isSelect()) {
							bundle.putInt("i_ms_identifier", condition.getId());
						}
					}
				}

				{
					for (Condition condition : StorageResourceGarageGround) {
						if (condition.isSelect()) {
							bundle.putInt("i_gg_identifier", condition.getId());
						}
					}
				}

				{
					for (Condition condition : ServiceContent) {
						if (condition.isSelect()) {
							bundle.putInt("nvc_sc", condition.getId());
						}
					}
				}

				// Returning RESULT_OK with the bundle as extras and finishing hands the filter
				// back to the calling activity.
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result must carry sheng, shi and qu, as all three names are joined without a
		// separator to label the address view.
		if (resultCode == RESULT_OK && requestCode == 1) {
			sheng = (Condition) data.getSerializableExtra("sheng");
			shi = (Condition) data.getSerializableExtra("shi");
			qu = (Condition) data.getSerializableExtra("qu");
			tv_address.setText(sheng.getName() + shi.getName() + qu.getName());

		}
	}
}
