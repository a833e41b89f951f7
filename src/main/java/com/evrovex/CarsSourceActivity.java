/*
 * Shows a paged, pull-to-refresh list of capacity trade entries from the server, filtered by a
 * search keyword and by conditions returned from FiltrateCheYuanActivity. onCreate wires the views
 * and listeners and makes the first GetList call; every later reload also goes through GetList,
 * which reads page, the keyword mode and the filter fields and posts them. The response either
 * replaces or extends yunlijiaoyis, the list MyAdapter holds by reference, so the adapter renders
 * whatever the activity has loaded. Tapping a row opens DetailsActivity with that row's
 * identifier.
 */
package com.evrovex;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovex.Entity.Yunlijiaoyi;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarsSourceActivity extends BaseActivity {

	/**
	 * Handed to MyAdapter by reference in onCreate; GetList clears and refills this same instance
	 * or appends to it, so reassigning the field would leave the adapter showing the old list.
	 */
	private List<Yunlijiaoyi> yunlijiaoyis = new ArrayList<Yunlijiaoyi>();
	private ImageView img_back, img_delete, img_search;
	private EditText et_search_content;
	private TextView tv_shaixuan, tv_count;
	private LinearLayout ll_count;
	/**
	 * Keyword from the launching Intent; sent as the search key only while isShowShaixuan is
	 * false.
	 */
	private String key;
	/**
	 * 1-based page number sent as currentPage; reset to 1 by pull-down, the search button and a
	 * filter result, and incremented by pull-up.
	 */
	private int page = 1;
	private PullToRefreshListView listview;
	private MyAdapter adapter;
	/**
	 * When true, GetList reads the keyword from the text box instead of key.
	 */
	private boolean isShowShaixuan;// 是否显示筛选条件
	private String source;
	// 筛选条件
	private int i_originating_province_identifier;// 始发地省份
	private int i_originating_city_identifier;// 始发地城市
	private int i_originating_county_identifier;// 始发地区县
	private int i_destination_province_identifier;// 目的地省份
	private int i_destination_city_identifier;// 目的地城市
	private int i_destination_county_identifier;// 目的地区县
	private int i_gt_identifier;// 货物类型id
	private int i_tt_identifier;// 运输方式id
	private int i_cl_identifier;// 车长id
	private int i_cm_identifier;// 车型id
	/**
	 * These four strings stay null until a filter result arrives and are put into the request map
	 * as they are; after a result, empty or placeholder values become empty strings.
	 */
	private String StartTime;// 始发时间
	private String EndTime;// 结束时间
	private String Minresidual;// 最小运力
	private String Maxresidual;// 最大运力

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rent_cangyuan);
		BaseApplication.instance.addActivity(this);
		key = getIntent().getStringExtra("key");
		source = getIntent().getStringExtra("source");
		img_back = (ImageView) findViewById(R.id.img_back);
		img_delete = (ImageView) findViewById(R.id.img_delete);
		img_search = (ImageView) findViewById(R.id.img_search);
		et_search_content = (EditText) findViewById(R.id.et_search_content);
		et_search_content.setHint("请输入始发地或目的地关键字");
		ll_count = (LinearLayout) findViewById(R.id.ll_count);
		tv_shaixuan = (TextView) findViewById(R.id.tv_shaixuan);
		tv_count = (TextView) findViewById(R.id.tv_count);
		listview = (PullToRefreshListView) findViewById(R.id.listview);
		adapter = new MyAdapter(yunlijiaoyis);
		listview.setAdapter(adapter);
		// The list shows this view, inflated from the application context, when the adapter has no
		// rows.
		listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
		listview.setVisibility(View.GONE);
		// 监听输入框文字变化
		et_search_content.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear button is visible only while the box holds text, including the keyword
				// prefilled below from the Intent.
				if (s.length() > 0) {
					img_delete.setVisibility(View.VISIBLE);
				} else {
					img_delete.setVisibility(View.GONE);
				}
			}
		});
		// Any source other than "Search", including a missing extra, turns on keyword-from-box
		// mode, so key is then not sent.
		if ("Search".equals(source)) {
			isShowShaixuan = false;
		} else {
			isShowShaixuan = true;
		}
		if (!isShowShaixuan) {
			et_search_content.setText(key);
			// Moves the cursor to the end of the prefilled keyword, e.g. a 4-character key gives
			// selection 4.
			et_search_content.setSelection(key.length());
		}

		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			// 下拉刷新
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The footer is not showing on pull-down, so the page-1 response replaces the
				// list.
				page = 1;
				GetList();
			}

			@Override
			// 上拉加载更多
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The footer is showing on pull-up, so the response for the next page is appended.
				page++;
				GetList();
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// The click position is reduced by one before indexing, so the row at position 1
				// maps to the first entry; only its I_ct_identifier is passed on.
				bundle.putInt("id", yunlijiaoyis.get(position - 1).getI_ct_identifier());
				bundle.putString("title", "运力详情");
				openActivity(DetailsActivity.class, bundle);
			}
		});
		img_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// From now on GetList takes the keyword from the text box, even if the screen was
				// opened from a search.
				isShowShaixuan = true;
				page = 1;
				GetList();
			}
		});
		img_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				et_search_content.setText("");
			}
		});
		img_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_shaixuan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CarsSourceActivity.this, FiltrateCheYuanActivity.class);
				// Request code 1 is the one onActivityResult checks before reading the filter
				// extras.
				startActivityForResult(intent, 1);
			}
		});
		GetList();
	}

	// 获取车源信息
	private void GetList() {
		// Both pull directions are re-enabled on every request.
		listview.setMode(PullToRefreshBase.Mode.BOTH);
		Map<String, String> map = new HashMap<String, String>();
		map.put("nodeType", BaseApplication.nodeType);
		map.put("resourcePlatform", BaseApplication.resourcePlatform);
		map.put("currentPage", "" + page);
		map.put("pageSize", BaseApplication.pageSize);
		if (isShowShaixuan) {
			map.put("key", et_search_content.getText().toString().trim());
		} else {
			map.put("key", key);
		}
		map.put("i_originating_province_identifier", "" + i_originating_province_identifier);
		map.put("i_originating_city_identifier", "" + i_originating_city_identifier);
		map.put("i_originating_county_identifier", "" + i_originating_county_identifier);
		map.put("i_destination_province_identifier", "" + i_destination_province_identifier);
		map.put("i_destination_city_identifier", "" + i_destination_city_identifier);
		map.put("i_destination_county_identifier", "" + i_destination_county_identifier);
		map.put("i_gt_identifier", "" + i_gt_identifier);
		map.put("i_tt_identifier", "" + i_tt_identifier);
		map.put("i_cl_identifier", "" + i_cl_identifier);
		map.put("i_cm_identifier", "" + i_cm_identifier);
		map.put("StartTime", StartTime);
		map.put("EndTime", EndTime);
		map.put("Minresidual", Minresidual);
		map.put("Maxresidual", Maxresidual);
		// Only IsSucess == 1 is handled in the callback, so on any other result the list and the
		// count stay as they were.
		Xutils.getInstance().postNoToken(listview, "http://app.freight.example/Trade/GetCapacityTradeList", map,
				new Xutils.XCallBack() {
			@Override
			public void onResponse(int IsSucess, String message, String data, int total) {
				if (IsSucess == 1) {
					// A total of 0 hides the count row; otherwise the server's total, not the page
					// size, is shown.
					if (total == 0) {
						ll_count.setVisibility(View.GONE);
					} else {
						ll_count.setVisibility(View.VISIBLE);
						tv_count.setText(total + "");
					}
					// Null or empty data is parsed as "[]", giving an empty list rather than null.
					List<Yunlijiaoyi> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data,
							Yunlijiaoyi.class);
					if (lists.size() < 10) {
					}
					// No footer showing means a first load, pull-down, search or filter reload, so
					// the page replaces the list; with the footer showing, a pull-up result is
					// appended through addLast into the same shared list.
					if (!listview.isFooterShown()) {
						yunlijiaoyis.clear();
						yunlijiaoyis.addAll(lists);
						adapter.notifyDataSetChanged();
						// onRefreshComplete runs 1000 ms later, so the refresh indicator stays up
						// for about a second after the data changes.
						listview.postDelayed(new Runnable() {
							public void run() {
								listview.onRefreshComplete();
							}
						}, 1000);
					} else {
						adapter.addLast(lists);
						adapter.notifyDataSetChanged();
						listview.postDelayed(new Runnable() {
							public void run() {
								listview.onRefreshComplete();
							}
						}, 1000);
					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK reply to request code 1 that carries an Intent updates the filters;
		// anything else keeps the previous filters and list.
		if (resultCode == RESULT_OK && requestCode == 1) {
			if (data != null) {
				i_originating_province_identifier = data.getIntExtra("i_originating_province_identifier", 0);
				i_originating_city_identifier = data.getIntExtra("i_originating_city_identifier", 0);
				i_originating_county_identifier = data.getIntExtra("i_originating_county_identifier", 0);
				i_destination_province_identifier = data.getIntExtra("i_destination_province_identifier", 0);
				i_destination_city_identifier = data.getIntExtra("i_destination_city_identifier", 0);
				i_destination_county_identifier = data.getIntExtra("i_destination_county_identifier", 0);
				i_gt_identifier = data.getIntExtra("i_gt_identifier", 0);
				i_tt_identifier = data.getIntExtra("i_tt_identifier", 0);
				i_cl_identifier = data.getIntExtra("i_cl_identifier", 0);
				i_cm_identifier = data.getIntExtra("i_cm_identifier", 0);
				StartTime = data.getStringExtra("StartTime");
				EndTime = data.getStringExtra("EndTime");
				Minresidual = data.getStringExtra("Minresidual");
				Maxresidual = data.getStringExtra("Maxresidual");
				// The date prompt text is treated like an empty value and becomes an empty string,
				// so it is not sent as a date.
				if (TextUtils.isEmpty(StartTime) || "请选择日期".equals(StartTime))
					StartTime = "";
				if (TextUtils.isEmpty(EndTime) || "请选择日期".equals(EndTime))
					EndTime = "";
				if (TextUtils.isEmpty(Minresidual))
					Minresidual = "";
				if (TextUtils.isEmpty(Maxresidual))
					Maxresidual = "";
				// New filters restart from page 1, and since no footer is showing the list is
				// replaced.
				page = 1;
				GetList();
			}
		}
	}

	// 列表适配器
	class MyAdapter extends BaseAdapter {

		/**
		 * Same instance as the activity's yunlijiaoyis.
		 */
		List<Yunlijiaoyi> yunlijiaoyis;

		public MyAdapter(List<Yunlijiaoyi> yunlijiaoyis) {
			super();
			this.yunlijiaoyis = yunlijiaoyis;
		}

		/**
		 * Appends in place; the caller has to call notifyDataSetChanged afterwards, as GetList
		 * does.
		 */
		public void addLast(List<Yunlijiaoyi> yunlijiaoyis) {
			this.yunlijiaoyis.addAll(yunlijiaoyis);
		}

		@Override
		public int getCount() {
			return yunlijiaoyis == null ? 0 : yunlijiaoyis.size();
		}

		@Override
		public Object getItem(int position) {
			return yunlijiaoyis.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates only when no recycled view is passed; the text views are looked up again on
			// every call.
			if (convertView == null) {
				convertView = LayoutInflater.from(CarsSourceActivity.this).inflate(R.layout.item_yunlijiaoyi, null);
			}
			TextView tv_start_address = (TextView) convertView.findViewById(R.id.tv_start_address);
			TextView tv_end_address = (TextView) convertView.findViewById(R.id.tv_end_address);
			TextView tv_car_type = (TextView) convertView.findViewById(R.id.tv_car_type);
			TextView tv_car_length = (TextView) convertView.findViewById(R.id.tv_car_length);
			TextView tv_transport_capacity = (TextView) convertView.findViewById(R.id.tv_transport_capacity);
			TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);

			// Each address is the area name followed directly by the detail address, with no
			// separator.
			tv_start_address.setText(
					yunlijiaoyis.get(position).getNvc_originating() + yunlijiaoyis.get(position).getNvc_orginating_detail_address());
			tv_end_address.setText(
					yunlijiaoyis.get(position).getNvc_destination() + yunlijiaoyis.get(position).getNvc_destination_detail_address());
			tv_car_type.setText(yunlijiaoyis.get(position).getNvc_CarModel());
			tv_car_length.setText(yunlijiaoyis.get(position).getNvc_CarLong());
			tv_transport_capacity.setText(
					yunlijiaoyis.get(position).getD_residual_capacity() + yunlijiaoyis.get(position).getNvc_capacity_unit());
			// Only the text before the first space of the depart time is shown, e.g. "a b" gives
			// "a"; an empty value or one without a space shows nothing.
			if (!TextUtils.isEmpty(yunlijiaoyis.get(position).getNvc_depart_time()) && yunlijiaoyis.get(position).getNvc_depart_time().indexOf(" ")!=-1) {
				tv_time.setText(yunlijiaoyis.get(position).getNvc_depart_time().split(" ")[0]);
			} else {
				tv_time.setText("");
			}

			return convertView;
		}

	}

}
