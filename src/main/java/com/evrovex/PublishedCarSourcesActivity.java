/*
 * Shows a form for publishing a transport capacity offer or, when the isEdit extra is true, for
 * editing the offer with the cid extra, whose details it loads from the server first. Region
 * choices come back from SelectAddressActivity, the four option grids are single-choice lists over
 * local Condition data, units come from a SelectDialog, and the departure time comes from
 * CustomDatePicker. Saving checks the required fields in order, sends every form value as a
 * string, and closes the screen only when the server reports success.
 */
package com.evrovex;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.Entity.CarsDetails;
import com.evrovex.Entity.Condition;
import com.evrovex.Entity.LocalData;
import com.evrovex.adapter.MyAdapter;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseConstants;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.CustomDatePicker;
import com.evrovex.widget.MyGridView;
import com.evrovex.widget.SelectDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 发布运力 / 编辑运力（extras: isAdd, isEdit, cid）
 */
public class PublishedCarSourcesActivity extends BaseActivity {

	/**
	 * Units the app shows for an amount (吨/方) and for a price (the goods price units).
	 */
	private static final List<String> CAPACITY_UNITS = Arrays.asList("吨", "方");
	/**
	 * The unit itself is sent as text in nvc_capacity_account_unit, so unlike the index-based
	 * price array of the goods list, this one has no empty first entry.
	 */
	private static final List<String> PRICE_UNITS = Arrays.asList("元/吨", "元/方", "元/千克", "元/千米", "元/GP", "元/20GP", "元/40GP", "元/件", "元/箱");

	private TextView tv_start_address, tv_end_address, tv_send_time, tv_capacity_unit, tv_price_unit;
	private EditText et_start_detail_address, et_end_detail_address, et_residual_capacity, et_price,
			et_contact, et_contact_phone, et_particulars;
	private MyGridView myGridView1, myGridView2, myGridView3, myGridView4;
	private List<Condition> GoodsType, TransportType, CarModel, CarLong;
	private MyAdapter adapter1, adapter2, adapter3, adapter4;
	private CustomDatePicker customDatePicker;
	/**
	 * The current time, formatted once in initDatePicker. It is both the picker's earliest allowed
	 * time and the time the picker opens on.
	 */
	private String now;

	private boolean isEdit;
	private int cid;
	/**
	 * Each id stays 0 until a region is chosen or loaded. Submit treats a 0 province as not
	 * chosen; the city and county ids are not checked.
	 */
	private int i_originating_province_identifier, i_originating_city_identifier, i_originating_county_identifier,
			i_destination_province_identifier, i_destination_city_identifier, i_destination_county_identifier;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_published_car_sources);
		BaseApplication.instance.addActivity(this);
		// Read before initView, which uses isEdit to pick the title; reading it later would always
		// title the screen 发布运力.
		isEdit = getIntent().getBooleanExtra("isEdit", false);
		// 0 when the extra is missing; it is only used in edit mode.
		cid = getIntent().getIntExtra("cid", 0);
		initView();
		initDatePicker();
		// Edit mode fills the form from the server; a new offer only prefills the contact name and
		// phone from BaseApplication.
		if (isEdit) {
			GetCapacityTradeInfo();
		} else {
			et_contact.setText(BaseApplication.nvc_contact);
			et_contact_phone.setText(BaseApplication.nvc_contact_phone);
		}
	}

	@Override
	protected void initView() {
		super.initView();
		tv_title.setText(isEdit ? "编辑运力" : "发布运力");
		tv_submit.setVisibility(View.VISIBLE);
		tv_submit.setText("保存");
		tv_start_address = (TextView) findViewById(R.id.tv_start_address);
		tv_end_address = (TextView) findViewById(R.id.tv_end_address);
		tv_send_time = (TextView) findViewById(R.id.tv_send_time);
		tv_capacity_unit = (TextView) findViewById(R.id.tv_capacity_unit);
		tv_price_unit = (TextView) findViewById(R.id.tv_price_unit);
		et_start_detail_address = (EditText) findViewById(R.id.et_start_detail_address);
		et_end_detail_address = (EditText) findViewById(R.id.et_end_detail_address);
		et_residual_capacity = (EditText) findViewById(R.id.et_residual_capacity);
		et_price = (EditText) findViewById(R.id.et_price);
		et_contact = (EditText) findViewById(R.id.et_contact);
		et_contact_phone = (EditText) findViewById(R.id.et_contact_phone);
		et_particulars = (EditText) findViewById(R.id.et_particulars);
		myGridView1 = (MyGridView) findViewById(R.id.myGridView1);
		myGridView2 = (MyGridView) findViewById(R.id.myGridView2);
		myGridView3 = (MyGridView) findViewById(R.id.myGridView3);
		myGridView4 = (MyGridView) findViewById(R.id.myGridView4);

		GoodsType = LocalData.GetConditions(LocalData.GoodsType);
		TransportType = LocalData.GetConditions(LocalData.TransportType);
		CarModel = LocalData.GetConditions(LocalData.CarModel);
		CarLong = LocalData.GetConditions(LocalData.CarLong);
		// The selection is kept in the Condition lists: editing applies it with MyAdapter.select,
		// and saving reads it with MyAdapter.selected.
		adapter1 = MyAdapter.singleChoice(this, myGridView1, GoodsType);
		adapter2 = MyAdapter.singleChoice(this, myGridView2, TransportType);
		adapter3 = MyAdapter.singleChoice(this, myGridView3, CarModel);
		adapter4 = MyAdapter.singleChoice(this, myGridView4, CarLong);

		tv_start_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 1 marks the result as the origin
				startActivityForResult(new Intent(PublishedCarSourcesActivity.this, SelectAddressActivity.class), 1);
			}
		});
		tv_end_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 2 marks the result as the destination
				startActivityForResult(new Intent(PublishedCarSourcesActivity.this, SelectAddressActivity.class), 2);
			}
		});
		tv_send_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens on the time fixed when the screen was created, not on the time already
				// chosen.
				customDatePicker.show(now);
			}
		});
		tv_capacity_unit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SelectUnit(tv_capacity_unit, CAPACITY_UNITS);
			}
		});
		tv_price_unit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SelectUnit(tv_price_unit, PRICE_UNITS);
			}
		});
		tv_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in order, and the first failure shows its toast. Price, the detail
				// addresses, the option grids and the particulars are optional.
				if (i_originating_province_identifier == 0) {
					CustomToast.showToast("请选择始发地");
				} else if (i_destination_province_identifier == 0) {
					CustomToast.showToast("请选择目的地");
				} else if ("请选择出发时间".equals(tv_send_time.getText().toString())) {
					CustomToast.showToast("请选择出发时间");
				} else if (TextUtils.isEmpty(et_residual_capacity.getText().toString().trim())) {
					CustomToast.showToast("请输入剩余运力");
				} else if (TextUtils.isEmpty(et_contact.getText().toString().trim())) {
					CustomToast.showToast("请输入联系人");
				} else if (TextUtils.isEmpty(et_contact_phone.getText().toString().trim())) {
					CustomToast.showToast("请输入联系电话");
				} else {
					SaveCapacityTransaction();
				}
			}
		});
	}

	/**
	 * Offers the given unit list in a SelectDialog; the picked name is written into textView and
	 * the dialog is closed.
	 */
	private void SelectUnit(final TextView textView, List<String> units) {
		final SelectDialog dialog = new SelectDialog(this, units);
		dialog.onSelect(new SelectDialog.ICallback() {
			@Override
			public void showchoosee(String name) {
				textView.setText(name);
				dialog.dismiss();
			}
		});
	}

	private void initDatePicker() {
		// Uses the same yyyy-MM-dd HH:mm form as the picker's fixed upper bound, so now can serve
		// as the lower bound.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		now = sdf.format(new Date());
		customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(String time) {
				tv_send_time.setText(time);
			}
		}, now, "2050-01-01 00:00");
		customDatePicker.showSpecificTime(true); // 显示时和分
		customDatePicker.setIsLoop(true); // 允许循环滚动
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both address requests return the same sheng, shi and qu extras, and the request code
		// alone decides whether they fill the origin or the destination. All three are expected to
		// be present whenever the result is RESULT_OK.
		if (resultCode == RESULT_OK && data != null) {
			Condition sheng = (Condition) data.getSerializableExtra("sheng");
			Condition shi = (Condition) data.getSerializableExtra("shi");
			Condition qu = (Condition) data.getSerializableExtra("qu");
			if (requestCode == 1) {
				i_originating_province_identifier = sheng.getId();
				i_originating_city_identifier = shi.getId();
				i_originating_county_identifier = qu.getId();
				// The shown text is the three names joined with no separator, and the same text is
				// later sent as nvc_originating.
				tv_start_address.setText(sheng.getName() + shi.getName() + qu.getName());
			} else if (requestCode == 2) {
				i_destination_province_identifier = sheng.getId();
				i_destination_city_identifier = shi.getId();
				i_destination_county_identifier = qu.getId();
				tv_end_address.setText(sheng.getName() + shi.getName() + qu.getName());
			}
		}
	}

	/**
	 * 编辑时读取原运力信息
	 */
	private void GetCapacityTradeInfo() {
		Map<String, String> map = new HashMap<>();
		map.put("nodeType", BaseApplication.nodeType);
		map.put("resourcePlatform", BaseApplication.resourcePlatform);
		map.put("cid", cid + "");
		Xutils.getInstance().postNoToken(BaseConstants.GetCapacityTradeInfo, map, new Xutils.XCallBack() {
			@Override
			public void onResponse(int IsSucess, String message, String data, int total) {
				if (IsSucess == 1) {
					CarsDetails carsDetails = JSON.parseObject(data, CarsDetails.class);
					// A null parse result leaves the form as it was.
					if (carsDetails != null) {
						i_originating_province_identifier = carsDetails.getI_originating_province_identifier();
						i_originating_city_identifier = carsDetails.getI_originating_city_identifier();
						i_originating_county_identifier = carsDetails.getI_originating_county_identifier();
						i_destination_province_identifier = carsDetails.getI_destination_province_identifier();
						i_destination_city_identifier = carsDetails.getI_destination_city_identifier();
						i_destination_county_identifier = carsDetails.getI_destination_county_identifier();
						tv_start_address.setText(carsDetails.getNvc_originating());
						tv_end_address.setText(carsDetails.getNvc_destination());
						et_start_detail_address.setText(carsDetails.getNvc_orginating_detail_address());
						et_end_detail_address.setText(carsDetails.getNvc_destination_detail_address());
						MyAdapter.select(GoodsType, carsDetails.getI_gt_identifier());
						MyAdapter.select(TransportType, carsDetails.getI_tt_identifier());
						MyAdapter.select(CarModel, carsDetails.getI_cm_identifier());
						MyAdapter.select(CarLong, carsDetails.getI_cl_identifier());
						// The grids redraw only after notifyDataSetChanged, so the selections
						// applied just above appear at this point.
						adapter1.notifyDataSetChanged();
						adapter2.notifyDataSetChanged();
						adapter3.notifyDataSetChanged();
						adapter4.notifyDataSetChanged();
						et_residual_capacity.setText(carsDetails.getD_residual_capacity() + "");
						// Unit, price and departure time are replaced only by non-empty or
						// non-zero values, so otherwise the form keeps its defaults. A price of 0
						// leaves the field empty, matching the save rule that sends an empty price
						// as 0.
						if (!TextUtils.isEmpty(carsDetails.getNvc_capacity_unit())) {
							tv_capacity_unit.setText(carsDetails.getNvc_capacity_unit());
						}
						if (carsDetails.getD_capacity_account() != 0) {
							et_price.setText(carsDetails.getD_capacity_account() + "");
						}
						if (!TextUtils.isEmpty(carsDetails.getNvc_capacity_account_unit())) {
							tv_price_unit.setText(carsDetails.getNvc_capacity_account_unit());
						}
						if (!TextUtils.isEmpty(carsDetails.getDt_depart_time())) {
							tv_send_time.setText(carsDetails.getDt_depart_time());
						}
						et_contact.setText(carsDetails.getNvc_contact());
						et_contact_phone.setText(carsDetails.getNvc_contact_phone());
						et_particulars.setText(carsDetails.getNvc_capacity_detail());
					}
				}
			}
		});
	}

	/**
	 * 保存运力（新发布时 i_ct_identifier 为 0）
	 */
	private void SaveCapacityTransaction() {
		Map<String, String> map = new HashMap<>();
		map.put("nodeType", BaseApplication.nodeType);
		map.put("resourcePlatform", BaseApplication.resourcePlatform);
		// In edit mode this is the cid from the intent.
		map.put("i_ct_identifier", (isEdit ? cid : 0) + "");
		map.put("i_ui_identifier", BaseApplication.UserId + "");
		map.put("i_originating_province_identifier", i_originating_province_identifier + "");
		map.put("i_originating_city_identifier", i_originating_city_identifier + "");
		map.put("i_originating_county_identifier", i_originating_county_identifier + "");
		// The region text is taken from the label, either as composed in onActivityResult or as
		// loaded from the server.
		map.put("nvc_originating", tv_start_address.getText().toString());
		map.put("nvc_orginating_detail_address", et_start_detail_address.getText().toString().trim());
		map.put("i_destination_province_identifier", i_destination_province_identifier + "");
		map.put("i_destination_city_identifier", i_destination_city_identifier + "");
		map.put("i_destination_county_identifier", i_destination_county_identifier + "");
		map.put("nvc_destination", tv_end_address.getText().toString());
		map.put("nvc_destination_detail_address", et_end_detail_address.getText().toString().trim());
		// an option left unselected is sent as id 0 with an empty name
		Condition goodsType = MyAdapter.selected(GoodsType);
		Condition transportType = MyAdapter.selected(TransportType);
		Condition carModel = MyAdapter.selected(CarModel);
		Condition carLong = MyAdapter.selected(CarLong);
		map.put("i_gt_identifier", goodsType == null ? "0" : goodsType.getId() + "");
		map.put("nvc_goodtype", goodsType == null ? "" : goodsType.getName());
		map.put("i_tt_identifier", transportType == null ? "0" : transportType.getId() + "");
		map.put("nvc_TransportType", transportType == null ? "" : transportType.getName());
		map.put("i_cm_identifier", carModel == null ? "0" : carModel.getId() + "");
		map.put("nvc_CarModel", carModel == null ? "" : carModel.getName());
		map.put("i_cl_identifier", carLong == null ? "0" : carLong.getId() + "");
		map.put("nvc_CarLong", carLong == null ? "" : carLong.getName());
		map.put("d_residual_capacity", et_residual_capacity.getText().toString().trim());
		map.put("nvc_capacity_unit", tv_capacity_unit.getText().toString());
		// an empty price is 0, which the lists and details show as 电议
		String price = et_price.getText().toString().trim();
		map.put("d_capacity_account", TextUtils.isEmpty(price) ? "0" : price);
		map.put("nvc_capacity_account_unit", tv_price_unit.getText().toString());
		// The label text is sent as the departure time, either in the picker's yyyy-MM-dd HH:mm
		// form or as loaded.
		map.put("dt_depart_time", tv_send_time.getText().toString());
		map.put("nvc_contact", et_contact.getText().toString().trim());
		map.put("nvc_contact_phone", et_contact_phone.getText().toString().trim());
		map.put("nvc_capacity_detail", et_particulars.getText().toString().trim());
		Xutils.getInstance().post(BaseConstants.SaveCapacityTransaction, map, new Xutils.XCallBack() {
			@Override
			public void onResponse(int IsSucess, String message, String data, int total) {
				CustomToast.showToast(message);
				// Only a success closes the screen; on failure the form stays filled so it can be
				// corrected and saved again.
				if (IsSucess == 1) {
					finish();
				}
			}
		});
	}
}
