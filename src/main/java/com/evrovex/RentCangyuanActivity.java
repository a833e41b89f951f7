/*
 * Shows a paged, searchable list of warehouse rental listings fetched from a remote endpoint, with
 * pull-to-refresh. The search button, a pull-down and an OK result from the filter screen all
 * reset page to 1 and call GetList. A pull-up increments page before calling it. GetList sends the
 * title keyword together with the filter fields stored on the activity, and its callback either
 * replaces or appends to the shared chuzucangyuans list that the adapter renders. Tapping a row
 * opens its details, and a button inside each row opens a request screen for that listing.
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
import com.evrovex.Entity.Chuzucangyuan;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentCangyuanActivity extends BaseActivity {

	private LinearLayout ll_count;
	private ImageView img_back, img_delete, img_search;
	private EditText et_search_content;
	private PullToRefreshListView listview;

	/**
	 * Single backing list, shared by reference with the adapter, so clearing or appending here
	 * changes what the list shows after notifyDataSetChanged.
	 */
	private List<Chuzucangyuan> chuzucangyuans = new ArrayList<>();
	private MyAdapter adapter;
	/**
	 * 1-based page number sent as currentPage; a failed pull-up moves it back by one.
	 */
	private int page = 1;

	private TextView tv_shaixuan, tv_count;

	/**
	 * Filter values copied from the filter screen's result; they stay 0 until that screen first
	 * returns OK, and are sent as strings, e.g. 0 becomes "0".
	 */
	private int i_p_identifier, i_c_identifier, i_co_identifier, i_st_identifier, nvc_sc;
	private int i_bs_identifier, i_ms_identifier, i_gg_identifier;
	/**
	 * Range bounds from the filter screen; null until it first returns OK, and after that never
	 * null because missing or empty extras become empty strings.
	 */
	private String d_idle_area_begin, d_idle_area_end, d_minimum_area_begin;
	private String d_minimum_area_end, d_rent_begin, d_rent_end;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rent_cangyuan);
		BaseApplication.instance.addActivity(RentCangyuanActivity.this);
		img_back = (ImageView) findViewById(R.id.img_back);
		img_delete = (ImageView) findViewById(R.id.img_delete);
		img_search = (ImageView) findViewById(R.id.img_search);
		et_search_content = (EditText) findViewById(R.id.et_search_content);
		et_search_content.setHint("请输入标题关键字");

		ll_count = (LinearLayout) findViewById(R.id.ll_count);
		tv_shaixuan = (TextView) findViewById(R.id.tv_shaixuan);
		tv_count = (TextView) findViewById(R.id.tv_count);
		listview = (PullToRefreshListView) findViewById(R.id.listview);
		adapter = new MyAdapter(chuzucangyuans);
		listview.setAdapter(adapter);
		// The list shows this view in place of rows whenever the adapter has no items.
		listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
		// 隐藏
		listview.setVisibility(View.GONE);

		et_search_content.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear button is visible only while the box has text; clearing via img_delete
				// hides it again through this same callback.
				if (s.length() > 0) {
					img_delete.setVisibility(View.VISIBLE);
				} else {
					img_delete.setVisibility(View.GONE);
				}
			}
		});

		img_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new keyword search restarts at page 1, and since no pull-up footer is showing,
				// the callback replaces the list rather than appending.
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
		// 下拉刷新，上拉加载更多
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				GetList();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Advanced before the request so currentPage asks for the next page; the footer is
				// showing during this pull, so the callback appends.
				page++;
				GetList();
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle b = new Bundle();
				// The position counts the pull-to-refresh header row, so one is subtracted:
				// tapping the first listing gives position 1 and index 0.
				b.putInt("id", chuzucangyuans.get(position - 1).getI_wr_identifier());
				b.putString("title", "出租仓源详情");
				openActivity(DetailsActivity.class, b);
			}
		});
		tv_shaixuan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Request code 1 is the value onActivityResult checks before reading the filter
				// extras.
				startActivityForResult(new Intent(RentCangyuanActivity.this, FiltrateChuZuCangKuActivity.class), 1);

			}
		});

		GetList();

	}

	private void GetList() {
		// Both pull directions are enabled again before each request.
		listview.setMode(PullToRefreshBase.Mode.BOTH);
		Map<String, String> args = new HashMap<>();
		args.put("nodeType", BaseApplication.nodeType);
		args.put("resourcePlatform", BaseApplication.resourcePlatform);
		args.put("currentPage", page + "");
		args.put("pageSize", BaseApplication.pageSize);
		args.put("key", "1");
		// The keyword is trimmed, so a box holding only spaces sends an empty value.
		args.put("value", et_search_content.getText().toString().trim());
		args.put("d_idle_area_begin", d_idle_area_begin);
		args.put("d_idle_area_end", d_idle_area_end);
		args.put("d_minimum_area_begin", d_minimum_area_begin);
		args.put("d_minimum_area_end", d_minimum_area_end);
		args.put("d_rent_begin", d_rent_begin);
		args.put("d_rent_end", d_rent_end);

		args.put("i_p_identifier", i_p_identifier + "");// 省份
		args.put("i_c_identifier", i_c_identifier + "");// 城市
		args.put("i_co_identifier", i_co_identifier + "");// 县
		args.put("i_st_identifier", i_st_identifier + "");
		args.put("i_bs_identifier", i_bs_identifier + "");
		args.put("i_ms_identifier", i_ms_identifier + "");
		args.put("i_gg_identifier", i_gg_identifier + "");
		args.put("nvc_sc", nvc_sc + "");
		// The callback receives a success flag, a message, the page's records as a JSON array
		// string and the total record count.
		Xutils.getInstance().postNoToken(listview,
				"http://app.example/Resources/GetLeaseWarehouseSourceList", args,
				new Xutils.XCallBack() {

					@Override
					public void onResponse(int IsSucess, String message, String data, int total) {
						// Only a response with IsSucess == 1 changes the list or count. Any other
						// response only takes a pull-up's page back and does not end the refresh
						// animation here.
						if (IsSucess == 1) {
							// total is the full count across all pages, not this page's size; when
							// it is 0 the count bar is hidden.
							if (total == 0) {
								ll_count.setVisibility(View.GONE);
							} else {
								ll_count.setVisibility(View.VISIBLE);
								tv_count.setText("" + total);
							}
							// Null or empty data is parsed as "[]", so lists is an empty list
							// rather than a parse failure.
							List<Chuzucangyuan> lists = JSON.parseArray(
									TextUtils.isEmpty(data) ? "[]"
											: data, Chuzucangyuan.class);
							if (lists.size() < 10) {

							}
							// The visible footer marks a pull-up load, which appends; a refresh,
							// search or filter result has no footer showing and replaces the whole
							// list.
							if (!listview.isFooterShown()) {
								chuzucangyuans.clear();
								chuzucangyuans.addAll(lists);
								adapter.notifyDataSetChanged();
								// The refresh indicator is closed after a one-second delay rather
								// than at once.
								listview.postDelayed(new Runnable() {

									@Override
									public void run() {
										listview.onRefreshComplete();
									}
								}, 1000);
							} else {// 滑动加载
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
							page--;
						}
					}
				});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request code 1 that carries extras updates the filters; a
		// cancelled filter screen keeps the previous values and does not reload.
		if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
			// 设置搜索
			i_p_identifier = data.getIntExtra("i_p_identifier", 0);// 省份
			i_c_identifier = data.getIntExtra("i_c_identifier", 0);// 城市
			i_co_identifier = data.getIntExtra("i_co_identifier", 0);// 县
			i_st_identifier = data.getIntExtra("i_st_identifier", 0);
			i_bs_identifier = data.getIntExtra("i_bs_identifier", 0);
			i_ms_identifier = data.getIntExtra("i_ms_identifier", 0);
			i_gg_identifier = data.getIntExtra("i_gg_identifier", 0);
			nvc_sc = data.getIntExtra("nvc_sc", 0);
			d_idle_area_begin = data.getStringExtra("d_idle_area_begin");
			d_idle_area_end = data.getStringExtra("d_idle_area_end");
			d_minimum_area_begin = data.getStringExtra("d_minimum_area_begin");
			d_minimum_area_end = data.getStringExtra("d_minimum_area_end");
			d_rent_begin = data.getStringExtra("d_rent_begin");
			d_rent_end = data.getStringExtra("d_rent_end");
			// Normalises missing range strings to empty so later requests never carry null for
			// them.
			if (TextUtils.isEmpty(d_idle_area_begin))
				d_idle_area_begin = "";
			if (TextUtils.isEmpty(d_idle_area_end))
				d_idle_area_end = "";
			if (TextUtils.isEmpty(d_minimum_area_begin))
				d_minimum_area_begin = "";
			if (TextUtils.isEmpty(d_minimum_area_end))
				d_minimum_area_end = "";
			if (TextUtils.isEmpty(d_rent_begin))
				d_rent_begin = "";
			if (TextUtils.isEmpty(d_rent_end))
				d_rent_end = "";
			// Filtering restarts at page 1 and, with no footer showing, replaces the list.
			page = 1;
			GetList();
		}
	}

	/**
	 * Renders the list passed to its constructor, which is the activity's own chuzucangyuans, so
	 * both always see the same rows.
	 */
	class MyAdapter extends BaseAdapter {
		List<Chuzucangyuan> chuzucangyuans;

		public MyAdapter(List<Chuzucangyuan> chuzucangyuans) {
			this.chuzucangyuans = chuzucangyuans;
		}

		/**
		 * Appending here also grows the activity's list, which the item click handler indexes
		 * into.
		 */
		public void addLast(List<Chuzucangyuan> chuzucangyuans) {
			this.chuzucangyuans.addAll(chuzucangyuans);
		}

		@Override
		public int getCount() {
			return chuzucangyuans == null ? 0 : chuzucangyuans.size();
		}

		@Override
		public Object getItem(int position) {
			return chuzucangyuans.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Recycled row views are reused; every text and the click listener are set again on
			// each call, so a reused row never keeps an earlier listing's data.
			if (convertView == null) {
				convertView = LayoutInflater.from(RentCangyuanActivity.this).inflate(R.layout.item_chuzucangyuan, null);
			}
			TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			TextView tv_type = (TextView) convertView.findViewById(R.id.tv_type);
			TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			TextView tv_address = (TextView) convertView.findViewById(R.id.tv_address);
			TextView tv_contact = (TextView) convertView.findViewById(R.id.tv_contact);
			TextView tv_dijiaoxuqiu = (TextView) convertView.findViewById(R.id.tv_dijiaoxuqiu);

			tv_name.setText(chuzucangyuans.get(position).getNvc_title());
			tv_type.setText(chuzucangyuans.get(position).getNvc_storage_type());
			// A rent of 0 shows a fixed text label instead of a per-day, per-square-metre price.
			if (chuzucangyuans.get(position).getD_rent() == 0)
				tv_price.setText("电议");
			else
				tv_price.setText(chuzucangyuans.get(position).getD_rent() + "元/天/平米");
			// Address is the province, city and county names joined with no separator.
			tv_address.setText(chuzucangyuans.get(position).getNvc_province()
					+ chuzucangyuans.get(position).getNvc_city_name() + chuzucangyuans.get(position).getNvc_county_name());
			tv_contact.setText(chuzucangyuans.get(position).getNvc_contact_phone());

			// A new listener is attached on every bind so it captures this row's position; it
			// sends source type 1 and the listing's identifier.
			tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Bundle b = new Bundle();
					b.putInt("i_source_type", 1);
					b.putInt("i_iogistics_identifier", chuzucangyuans.get(position).getI_wr_identifier());
					openActivity(DiJiaoXuQiuActivity.class, b);

				}
			});
			return convertView;
		}
	}
}
