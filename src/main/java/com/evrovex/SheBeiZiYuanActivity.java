/*
 * Shows a paged list of equipment resources fetched from the server, with keyword search and a
 * separate filter screen. onCreate builds the views and loads page 1. Pull-down, the search icon
 * and an accepted filter result each reset page to 1 and refetch. Pull-up raises page by one and
 * fetches that page. Every request sends the current keyword plus the filter fields held on the
 * activity. The response replaces the list, or appends to it while a pull-up is in progress, in
 * one list object shared by the activity and its adapter.
 */
package com.evrovex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evrovex.Entity.Shebeiziyuan;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseListActivity;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SheBeiZiYuanActivity extends BaseListActivity {

	/**
	 * 1-based page number sent as currentPage. It goes back to 1 for every fresh query and rises
	 * by one for each pull-up.
	 */
	private int page = 1;
	private MyAdapter adapter;
	/**
	 * The activity and the adapter hold this same list object, so the response callback can clear,
	 * refill or extend it in place and then just notify the adapter.
	 */
	private List<Shebeiziyuan> shebeiziyuen = new ArrayList<>();
	// 筛选数据
	private int i_p_identifier;
	private int i_c_identifier;
	private int i_co_identifier;
	private int EquipmentTypeFirst;
	private int EquipmentTypeSecond;
	/**
	 * Set only from the filter screen's result. Until then the int filters stay 0 and these two
	 * strings stay null.
	 */
	private String HopeRentBegin;
	private String HopeRentEnd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rent_cangyuan);
		// initView must run before the first fetch, because the request reads et_search_content
		// and the callback uses listview, adapter and the count views.
		initView();
		GetEquipmentResourceList();
	}

	@Override
	protected void initView() {
		super.initView();
		tv_shaixuan.setVisibility(View.GONE);
		et_search_content.setHint("请输入标题关键字");
		// The adapter receives the activity's own list rather than a copy, which is what lets
		// later clear/addAll calls show up after notifyDataSetChanged.
		adapter = new MyAdapter(shebeiziyuen);
		listview.setAdapter(adapter);
		listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
		listview.setVisibility(View.GONE);
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				GetEquipmentResourceList();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Requests the next page. The callback sees the footer shown and appends rather
				// than replaces, so page 1 followed by one pull-up gives rows from pages 1 and 2.
				page += 1;
				GetEquipmentResourceList();
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// Positions here count one leading row ahead of the data, so position 1 maps to
				// index 0 of the list.
				bundle.putInt("id", shebeiziyuen.get(position - 1).getI_er_identifier());
				bundle.putString("title", "设备资源详情");
				openActivity(DetailsActivity.class, bundle);
			}
		});
		img_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				page = 1;
				GetEquipmentResourceList();
			}
		});
		tv_shaixuan.setVisibility(View.VISIBLE);
		tv_shaixuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 1 is the only code onActivityResult acts on.
				startActivityForResult(new Intent(SheBeiZiYuanActivity.this, FiltrateSheBeiZiYuanActivity.class), 1);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled filter screen, or a result with no Intent, leaves the current filters and
		// list untouched.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				i_p_identifier = data.getIntExtra("i_p_identifier", 0);
				i_c_identifier = data.getIntExtra("i_c_identifier", 0);
				i_co_identifier = data.getIntExtra("i_co_identifier", 0);
				EquipmentTypeFirst = data.getIntExtra("EquipmentTypeFirst", 0);
				EquipmentTypeSecond = data.getIntExtra("EquipmentTypeSecond", 0);
				HopeRentBegin = data.getStringExtra("HopeRentBegin");
				HopeRentEnd = data.getStringExtra("HopeRentEnd");
				// An empty or missing date string is stored as "", so the request sends an empty
				// value instead of the earlier state.
				if (TextUtils.isEmpty(HopeRentBegin)) {
					HopeRentBegin = "";
				}
				if (TextUtils.isEmpty(HopeRentEnd)) {
					HopeRentEnd = "";
				}
				// A new filter always starts again from page 1, so its results replace the list
				// instead of being appended to it.
				page = 1;
				GetEquipmentResourceList();
			}
		}
	}

	/**
	 * Builds the form parameters from page, the trimmed keyword and the stored filters. It posts
	 * them and handles the reply asynchronously in the callback, where rows are either swapped in
	 * or added on.
	 */
	private void GetEquipmentResourceList() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("nodeType", BaseApplication.nodeType);
		map.put("resourcePlatform", BaseApplication.resourcePlatform);
		map.put("pageSize", BaseApplication.pageSize);
		// The page is sent as a decimal string, for example page 3 becomes "3".
		map.put("currentPage", page + "");
		map.put("Title", et_search_content.getText().toString().trim());
		// The int filters are sent as decimal strings, with "0" when no filter has been chosen.
		map.put("i_p_identifier", i_p_identifier + "");
		map.put("i_c_identifier", i_c_identifier + "");
		map.put("i_co_identifier", i_co_identifier + "");
		map.put("EquipmentTypeFirst", EquipmentTypeFirst + "");
		map.put("EquipmentTypeSecond", EquipmentTypeSecond + "");
		map.put("HopeRentBegin", HopeRentBegin);
		map.put("HopeRentEnd", HopeRentEnd);
		Xutils.getInstance().postNoToken(listview,
				"http://app.wuliu.example/Resources/GetEquipmentResourceList", map, new Xutils.XCallBack() {
			@Override
			public void onResponse(int IsSucess, String message, String data, int total) {
				if (IsSucess == 1) {
					if (total == 0) {
						// The total-count row is shown only when the server reports at least one
						// matching record.
						ll_count.setVisibility(View.GONE);
					} else {
						ll_count.setVisibility(View.VISIBLE);
						tv_count.setText(total + "");
					}
					// A null or empty data payload is parsed as "[]", giving an empty list instead
					// of a parse failure.
					List<Shebeiziyuan> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data,
							Shebeiziyuan.class);
					if (lists.size() < 10) {
					}
					// A hidden footer means a fresh load (initial load, pull-down, search or
					// filter), so the list is replaced. A shown footer means a pull-up, so the new
					// page is appended.
					if (!listview.isFooterShown()) {
						shebeiziyuen.clear();
						shebeiziyuen.addAll(lists);
						adapter.notifyDataSetChanged();
						// The refresh indicator is closed one second after the list has been
						// updated.
						listview.postDelayed(new Runnable() {
							@Override
							public void run() {
								listview.onRefreshComplete();
							}
						}, 1000);
					} else {
						// Goes through the adapter, but this still extends the same list the
						// activity holds.
						adapter.addLast(lists);
						adapter.notifyDataSetChanged();
						listview.postDelayed(new Runnable() {
							@Override
							public void run() {
								listview.onRefreshComplete();
							}
						}, 1000);
					}
				} else if (listview.isFooterShown()) {
					// 上拉加载失败，退回页码，下次上拉仍取这一页
					page -= 1;
				}
			}
		});
	}

	/**
	 * Adapter over the list passed in at construction. It reads that list live on every call, so
	 * it never keeps a snapshot of its own.
	 */
	class MyAdapter extends BaseAdapter {

		List<Shebeiziyuan> shebeiziyuen;

		public MyAdapter(List<Shebeiziyuan> shebeiziyuen) {
			super();
			this.shebeiziyuen = shebeiziyuen;
		}

		public void addLast(List<Shebeiziyuan> lists) {
			shebeiziyuen.addAll(lists);
		}

		@Override
		public int getCount() {
			// Reports zero rows if it was given a null list.
			return shebeiziyuen == null ? 0 : shebeiziyuen.size();
		}

		@Override
		public Object getItem(int position) {
			return shebeiziyuen.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are simply positions, so they change whenever the list is replaced.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A new row is inflated only when there is no recycled view. The child lookups
				// below still run on every call.
				convertView = LayoutInflater.from(SheBeiZiYuanActivity.this).inflate(R.layout.item_shebeiziyuan, null);
			}
			TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			TextView tv_shebei_type = (TextView) convertView.findViewById(R.id.tv_shebei_type);
			TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			TextView tv_suozaidiqu = (TextView) convertView.findViewById(R.id.tv_suozaidiqu);
			TextView tv_contact_phone = (TextView) convertView.findViewById(R.id.tv_contact_phone);
			TextView tv_dijiaoxuqiu = (TextView) convertView.findViewById(R.id.tv_dijiaoxuqiu);
			tv_title.setText(shebeiziyuen.get(position).getNvc_title());
			// The two type names are joined with "-" only when both are non-empty, for example "A"
			// and "B" give "A-B", while "A" and "" give "A".
			if (!TextUtils.isEmpty(shebeiziyuen.get(position).getEquipmentTypeFirstName()) &&
					!TextUtils.isEmpty(shebeiziyuen.get(position).getEquipmentTypeSecondName())) {
				tv_shebei_type.setText(shebeiziyuen.get(position).getEquipmentTypeFirstName() + "-"
						+ shebeiziyuen.get(position).getEquipmentTypeSecondName());
			} else {
				tv_shebei_type.setText(shebeiziyuen.get(position).getEquipmentTypeFirstName() + shebeiziyuen.get(position).getEquipmentTypeSecondName());
			}
			// A price of exactly 0 shows fixed text in place of a number. Any other price is shown
			// followed by its unit string.
			if (shebeiziyuen.get(position).getD_equipment_price() == 0) {
				tv_price.setText("电议");
			} else {
				tv_price.setText((shebeiziyuen.get(position).getD_equipment_price() +
						shebeiziyuen.get(position).getNvc_equipment_price_unit()));
			}
			tv_suozaidiqu.setText(shebeiziyuen.get(position).getProName()
					+ shebeiziyuen.get(position).getCityName() + shebeiziyuen.get(position).getDistrictName());
			// Login state is read when the row is bound, so a row bound before login keeps the
			// placeholder until it is rebound.
			if (BaseApplication.islogin) {
				tv_contact_phone.setText(shebeiziyuen.get(position).getNvc_contact_phone());
			} else {
				tv_contact_phone.setText("查看");
			}
			tv_contact_phone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Login is checked again at click time. A logged-in user's click does nothing.
					if (!BaseApplication.islogin) {
						openActivity(SelectLoginActivity.class);
					}
				}
			});
			tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					// Opens the request screen with source type 10 and this row's identifier.
					bundle.putInt("i_source_type", 10);
					bundle.putInt("i_iogistics_identifier", shebeiziyuen.get(position).getI_er_identifier());
					openActivity(DiJiaoXuQiuActivity.class, bundle);
				}
			});
			return convertView;
		}
	}

}
