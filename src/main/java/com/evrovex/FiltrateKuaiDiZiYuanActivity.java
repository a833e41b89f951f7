/*
 * Shows a single-choice grid of express brands plus an optional region picker, and hands the
 * chosen filter back to the caller as an activity result. initView loads the brand list, puts a
 * pre-selected all entry with id 0 at its head, and wires the grid and the address, reset and
 * confirm views. The region comes back from SelectAddressActivity through onActivityResult into
 * sheng, shi and qu. The confirm handler later copies their ids into the result bundle.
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

/**
 * 物流超市-快递-筛选
 * 
 */
public class FiltrateKuaiDiZiYuanActivity extends BaseActivity {

	private MyGridView myGridView1;

	private TextView tv_affirm;
	private TextView tv_address;
	private TextView tv_reset;
	
	/**
	 * Province, city and district picked in SelectAddressActivity; sheng being non-null is what
	 * marks a region as chosen.
	 */
	private Condition sheng;
	private Condition shi;
	private Condition qu;

	private List<Condition> ExpressBrand;
	private MyAdapter adapter1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filtrate_kuai_di_zi_yuan);
		BaseApplication.instance.addActivity(this);
		initView();
	}

	@Override
	protected void initView() {
		super.initView();
		tv_title.setText("快递资源筛选");

		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_reset = (TextView) findViewById(R.id.tv_reset);
		tv_affirm = (TextView) findViewById(R.id.tv_affirm);

		myGridView1 = (MyGridView) findViewById(R.id.myGridView1);

		Condition c = new Condition();
		c.setSelect(true);
		c.setId(0);
		c.setName("全部");

		ExpressBrand = LocalData.GetConditions(LocalData.ExpressBrand);

		// Inserting at index 0 shifts every loaded brand up by one, so grid positions match list
		// indexes and index 0 is the all entry that reset selects.
		ExpressBrand.add(0, c);
		adapter1 = new MyAdapter(ExpressBrand, this);
		myGridView1.setAdapter(adapter1);

		myGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clears every flag before setting the tapped one, keeping exactly one brand
				// selected.
				for (Condition condition : ExpressBrand) {
					condition.setSelect(false);
				}
				ExpressBrand.get(position).setSelect(true);

				adapter1.notifyDataSetChanged();
			}
		});

		tv_address.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(FiltrateKuaiDiZiYuanActivity.this, SelectAddressActivity.class), 1);
			}
		});

		tv_reset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only sheng is cleared; shi and qu keep their old values but are ignored, because
				// confirm checks sheng alone.
				sheng = null;
				tv_address.setText("请选择地区");

				{

					for (Condition condition : ExpressBrand) {
						condition.setSelect(false);
					}
					ExpressBrand.get(0).setSelect(true);

					adapter1.notifyDataSetChanged();
				}

			}
		});

		tv_affirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(FiltrateKuaiDiZiYuanActivity.this, KuaiDiZiYuanActivity.class);
				Bundle bundle = new Bundle();

				if (sheng != null) {
					bundle.putInt("i_p_identifier", sheng.getId());
					bundle.putInt("i_c_identifier", shi.getId());
					bundle.putInt("i_co_identifier", qu.getId());
				}

				{
					// The id of the selected brand goes under i_st_identifier; with the all entry
					// selected this is 0.
					for (Condition condition : ExpressBrand) {
						if (condition.isSelect()) {
							bundle.putInt("i_st_identifier", condition.getId());
						}
					}
				}
				
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the one used for the address picker. The result must carry all three
		// Conditions, since their names are joined with no separator for display.
		if (resultCode == RESULT_OK && requestCode == 1) {
			sheng = (Condition) data.getSerializableExtra("sheng");
			shi = (Condition) data.getSerializableExtra("shi");
			qu = (Condition) data.getSerializableExtra("qu");
			tv_address.setText(sheng.getName() + shi.getName() + qu.getName());

		}
	}
}
