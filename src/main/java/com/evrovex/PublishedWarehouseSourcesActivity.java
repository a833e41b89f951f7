/*
 * Lets the user publish a new rental warehouse listing or edit an existing one, depending on the
 * isEdit extra. onCreate reads the extras and builds the form in initView. When editing, it then
 * loads the stored listing to fill the fields and option grids; otherwise it prefills the contact
 * fields from BaseApplication. The region fields are shared state: either that load or the address
 * picker result writes them, and both validation and SaveWarehouseSource read them. The five
 * option lists are held as fields so the grids, the load and the save all work on the same
 * Condition objects, whose select flags carry the user's choices.
 */
package com.evrovex;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.Entity.Condition;
import com.evrovex.Entity.LocalData;
import com.evrovex.Entity.RentCangyuan;
import com.evrovex.adapter.MyAdapter;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseConstants;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.MyGridView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布出租仓源 / 编辑出租仓源（extras: isAdd, isEdit, resourceid）
 */
public class PublishedWarehouseSourcesActivity extends BaseActivity {

	private TextView tv_address;
	private EditText et_title, et_detail_address, et_warehouse_area, et_idle_area, et_minimum_area, et_rent,
			et_contact, et_contact_phone, et_particulars;
	private MyGridView myGridView1, myGridView2, myGridView3, myGridView4, myGridView5;
	/**
	 * Each list backs one grid through its adapter, and the select flag on each Condition is the
	 * only record of what the user picked.
	 */
	private List<Condition> StorageType,//仓库类型
			BuildingStandard,//建筑标准
			StorageResourcesMainStructure,//仓库资源主体结构
			StorageResourceGarageGround,//仓库资源车库地面
			ServiceContent;//仓储服务内容（可多选）
	private MyAdapter adapter1, adapter2, adapter3, adapter4, adapter5;

	/**
	 * Read once in onCreate; it decides the title, whether the stored listing is loaded, and
	 * whether resourceid is sent on save.
	 */
	private boolean isEdit;
	/**
	 * 0 when the extra is absent; it is only used when isEdit is true.
	 */
	private int resourceid;
	/**
	 * Region ids and names stay 0 or null until a region is picked or loaded; validation takes an
	 * i_p_identifier of 0 to mean no region is set.
	 */
	private int i_p_identifier, i_c_identifier, i_co_identifier;
	private String nvc_province, nvc_city_name, nvc_county_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_published_warehouse_sources);
		BaseApplication.instance.addActivity(this);
		// Must be read before initView, since initView picks the screen title from it.
		isEdit = getIntent().getBooleanExtra("isEdit", false);
		resourceid = getIntent().getIntExtra("resourceid", 0);
		initView();
		if (isEdit) {
			GetLeaseWarehouseSourceView();
		} else {
			// For a new listing the contact fields start from the values held on BaseApplication,
			// and the user may overwrite them.
			et_contact.setText(BaseApplication.nvc_contact);
			et_contact_phone.setText(BaseApplication.nvc_contact_phone);
		}
	}

	@Override
	protected void initView() {
		super.initView();
		tv_title.setText(isEdit ? "编辑出租仓源" : "发布出租仓源");
		tv_submit.setVisibility(View.VISIBLE);
		tv_submit.setText("保存");
		tv_address = (TextView) findViewById(R.id.tv_address);
		et_title = (EditText) findViewById(R.id.et_title);
		et_detail_address = (EditText) findViewById(R.id.et_detail_address);
		et_warehouse_area = (EditText) findViewById(R.id.et_warehouse_area);
		et_idle_area = (EditText) findViewById(R.id.et_idle_area);
		et_minimum_area = (EditText) findViewById(R.id.et_minimum_area);
		et_rent = (EditText) findViewById(R.id.et_rent);
		et_contact = (EditText) findViewById(R.id.et_contact);
		et_contact_phone = (EditText) findViewById(R.id.et_contact_phone);
		et_particulars = (EditText) findViewById(R.id.et_particulars);
		myGridView1 = (MyGridView) findViewById(R.id.myGridView1);
		myGridView2 = (MyGridView) findViewById(R.id.myGridView2);
		myGridView3 = (MyGridView) findViewById(R.id.myGridView3);
		myGridView4 = (MyGridView) findViewById(R.id.myGridView4);
		myGridView5 = (MyGridView) findViewById(R.id.myGridView5);

		// Fresh option lists from LocalData, each wrapped by a grid adapter. The first four grids
		// go through MyAdapter.singleChoice, while the services grid gets a plain adapter and its
		// own toggle listener below.
		StorageType = LocalData.GetConditions(LocalData.StorageType);
		BuildingStandard = LocalData.GetConditions(LocalData.BuildingStandard);
		StorageResourcesMainStructure = LocalData.GetConditions(LocalData.StorageResourcesMainStructure);
		StorageResourceGarageGround = LocalData.GetConditions(LocalData.StorageResourceGarageGround);
		ServiceContent = LocalData.GetConditions(LocalData.ServiceContent);
		adapter1 = MyAdapter.singleChoice(this, myGridView1, StorageType);
		adapter2 = MyAdapter.singleChoice(this, myGridView2, BuildingStandard);
		adapter3 = MyAdapter.singleChoice(this, myGridView3, StorageResourcesMainStructure);
		adapter4 = MyAdapter.singleChoice(this, myGridView4, StorageResourceGarageGround);
		adapter5 = new MyAdapter(ServiceContent, this);
		myGridView5.setAdapter(adapter5);
		myGridView5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// several services can be offered: a tap toggles one
				ServiceContent.get(position).setSelect(!ServiceContent.get(position).isSelect());
				// Redraw so the toggled cell shows its new state.
				adapter5.notifyDataSetChanged();
			}
		});

		tv_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 1 is what onActivityResult checks before it reads the picked
				// region.
				startActivityForResult(new Intent(PublishedWarehouseSourcesActivity.this, SelectAddressActivity.class), 1);
			}
		});
		tv_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in order and only the first failing one is toasted. Areas, rent,
				// options and details are not checked here; SaveWarehouseSource gives them
				// defaults.
				if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
					CustomToast.showToast("请输入标题");
				} else if (i_p_identifier == 0) {
					CustomToast.showToast("请选择所在地区");
				} else if (TextUtils.isEmpty(et_detail_address.getText().toString().trim())) {
					CustomToast.showToast("请输入仓源地址");
				} else if (TextUtils.isEmpty(et_contact.getText().toString().trim())) {
					CustomToast.showToast("请输入联系人");
				} else if (TextUtils.isEmpty(et_contact_phone.getText().toString().trim())) {
					CustomToast.showToast("请输入联系电话");
				} else {
					SaveWarehouseSource();
				}
			}
		});
	}

	/**
	 * A number field's text, or "0" when it is left empty.
	 */
	private String Number(EditText editText) {
		// For example " 12.5 " gives "12.5" and "  " gives "0", so the request never carries an
		// empty number.
		String text = editText.getText().toString().trim();
		return TextUtils.isEmpty(text) ? "0" : text;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or a result with no data changes nothing, so any region already set
		// stays.
		if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
			Condition sheng = (Condition) data.getSerializableExtra("sheng");
			Condition shi = (Condition) data.getSerializableExtra("shi");
			Condition qu = (Condition) data.getSerializableExtra("qu");
			i_p_identifier = sheng.getId();
			i_c_identifier = shi.getId();
			i_co_identifier = qu.getId();
			nvc_province = sheng.getName();
			nvc_city_name = shi.getName();
			nvc_county_name = qu.getName();
			// Shown as the three names joined with no separator.
			tv_address.setText(nvc_province + nvc_city_name + nvc_county_name);
		}
	}

	/**
	 * 编辑时读取原仓源信息
	 */
	private void GetLeaseWarehouseSourceView() {
		Map<String, String> map = new HashMap<>();
		map.put("nodeType", BaseApplication.nodeType);
		map.put("resourcePlatform", BaseApplication.resourcePlatform);
		map.put("resourceid", resourceid + "");
		// The form is filled only when the call succeeds and data parses to an object; otherwise
		// it stays as initView and onCreate left it.
		Xutils.getInstance().postNoToken(BaseConstants.GetLeaseWarehouseSourceView, map, new Xutils.XCallBack() {
			@Override
			public void onResponse(int IsSucess, String message, String data, int total) {
				if (IsSucess == 1) {
					RentCangyuan rentCangyuan = JSON.parseObject(data, RentCangyuan.class);
					if (rentCangyuan != null) {
						et_title.setText(rentCangyuan.getNvc_title());
						i_p_identifier = rentCangyuan.getI_p_identifier();
						i_c_identifier = rentCangyuan.getI_c_identifier();
						i_co_identifier = rentCangyuan.getI_co_identifier();
						nvc_province = rentCangyuan.getNvc_province();
						nvc_city_name = rentCangyuan.getNvc_city_name();
						nvc_county_name = rentCangyuan.getNvc_county_name();
						tv_address.setText(nvc_province + nvc_city_name + nvc_county_name);
						et_detail_address.setText(rentCangyuan.getNvc_warehouse_source_address());
						// Marks the option whose id matches the stored one in each single-choice
						// list; the adapters are refreshed together below.
						MyAdapter.select(StorageType, rentCangyuan.getI_st_identifier());
						MyAdapter.select(BuildingStandard, rentCangyuan.getI_bs_identifier());
						MyAdapter.select(StorageResourcesMainStructure, rentCangyuan.getI_ms_identifier());
						MyAdapter.select(StorageResourceGarageGround, rentCangyuan.getI_gg_identifier());
						// Stored services are a comma list of ids such as "2,5". Each Condition is
						// selected exactly when its id string is in that list, so id 5 becomes
						// selected and id 3 is cleared. An empty value leaves the flags as
						// LocalData gave them.
						if (!TextUtils.isEmpty(rentCangyuan.getNvc_sc())) {
							List<String> ids = Arrays.asList(rentCangyuan.getNvc_sc().split(","));
							for (Condition condition : ServiceContent) {
								condition.setSelect(ids.contains(condition.getId() + ""));
							}
						}
						adapter1.notifyDataSetChanged();
						adapter2.notifyDataSetChanged();
						adapter3.notifyDataSetChanged();
						adapter4.notifyDataSetChanged();
						adapter5.notifyDataSetChanged();
						et_warehouse_area.setText(rentCangyuan.getD_warehouse_area() + "");
						et_idle_area.setText(rentCangyuan.getD_idle_area() + "");
						et_minimum_area.setText(rentCangyuan.getD_minimum_area() + "");
						// A zero rent is left blank, so saving again sends "0" through Number, the
						// same value.
						if (rentCangyuan.getD_rent() != 0) {
							et_rent.setText(rentCangyuan.getD_rent() + "");
						}
						et_contact.setText(rentCangyuan.getNvc_contact());
						et_contact_phone.setText(rentCangyuan.getNvc_contact_phone());
						et_particulars.setText(rentCangyuan.getNvc_rental_storage_detail());
					}
				}
			}
		});
	}

	/**
	 * 保存出租仓源（新发布时 i_wr_identifier 为 0）
	 */
	private void SaveWarehouseSource() {
		Map<String, String> map = new HashMap<>();
		map.put("nodeType", BaseApplication.nodeType);
		map.put("resourcePlatform", BaseApplication.resourcePlatform);
		map.put("i_wr_identifier", (isEdit ? resourceid : 0) + "");
		map.put("i_ui_identifier", BaseApplication.UserId + "");
		map.put("nvc_title", et_title.getText().toString().trim());
		map.put("i_p_identifier", i_p_identifier + "");
		map.put("i_c_identifier", i_c_identifier + "");
		map.put("i_co_identifier", i_co_identifier + "");
		map.put("nvc_province", nvc_province);
		map.put("nvc_city_name", nvc_city_name);
		map.put("nvc_county_name", nvc_county_name);
		map.put("nvc_warehouse_source_address", et_detail_address.getText().toString().trim());
		// an option left unselected is sent as id 0 with an empty name
		Condition storageType = MyAdapter.selected(StorageType);
		Condition buildingStandard = MyAdapter.selected(BuildingStandard);
		Condition mainStructure = MyAdapter.selected(StorageResourcesMainStructure);
		Condition garageGround = MyAdapter.selected(StorageResourceGarageGround);
		map.put("i_st_identifier", storageType == null ? "0" : storageType.getId() + "");
		map.put("nvc_storage_type", storageType == null ? "" : storageType.getName());
		map.put("i_bs_identifier", buildingStandard == null ? "0" : buildingStandard.getId() + "");
		map.put("nvc_building_standard", buildingStandard == null ? "" : buildingStandard.getName());
		map.put("i_ms_identifier", mainStructure == null ? "0" : mainStructure.getId() + "");
		map.put("nvc_storagw_resources_main_structure", mainStructure == null ? "" : mainStructure.getName());
		map.put("i_gg_identifier", garageGround == null ? "0" : garageGround.getId() + "");
		map.put("nvc_storage_resource_garage_ground", garageGround == null ? "" : garageGround.getName());
		// services: ids (nvc_sc, what the list filter sends) and names (nvc_service_contents), comma separated
		StringBuilder ids = new StringBuilder();
		StringBuilder names = new StringBuilder();
		// Builds both lists in grid order, adding a comma before every item but the first. With
		// ids 3 and 7 selected this gives "3,7", the same form the edit load splits.
		for (Condition condition : ServiceContent) {
			if (condition.isSelect()) {
				ids.append(ids.length() == 0 ? "" : ",").append(condition.getId());
				names.append(names.length() == 0 ? "" : ",").append(condition.getName());
			}
		}
		map.put("nvc_sc", ids.toString());
		map.put("nvc_service_contents", names.toString());
		map.put("d_warehouse_area", Number(et_warehouse_area));
		map.put("d_idle_area", Number(et_idle_area));
		map.put("d_minimum_area", Number(et_minimum_area));
		// a rent of 0 is shown as 电议
		map.put("d_rent", Number(et_rent));
		map.put("nvc_contact", et_contact.getText().toString().trim());
		map.put("nvc_contact_phone", et_contact_phone.getText().toString().trim());
		map.put("nvc_rental_storage_detail", et_particulars.getText().toString().trim());
		Xutils.getInstance().post(BaseConstants.SaveWarehouseSource, map, new Xutils.XCallBack() {
			@Override
			public void onResponse(int IsSucess, String message, String data, int total) {
				// The server's message is shown either way; the screen closes only on success, so
				// a failed save keeps the user's input.
				CustomToast.showToast(message);
				if (IsSucess == 1) {
					finish();
				}
			}
		});
	}
}
