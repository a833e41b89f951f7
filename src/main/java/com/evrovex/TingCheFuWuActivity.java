/*
 * Shows a paged list of parking services fetched from the server, filtered by keyword and by
 * region, service and date fields picked on a separate filter screen. Page 1 loads on create.
 * Pull-down, the search icon and an accepted filter reset page to 1, and pull-up fetches the next
 * page. Each reply either replaces or extends a list that the activity and its adapter share as
 * one object. The adapter renders each entry and sends row taps to a details screen, phone taps to
 * login when logged out, and the request link to another screen.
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
import com.evrovex.Entity.Tingchefuwu;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseListActivity;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TingCheFuWuActivity extends BaseListActivity {

	/**
	 * 1-based page sent as currentPage. It is reset to 1 on every fresh query and incremented per
	 * pull-up.
	 */
	private int page = 1;
	private MyAdapter adapter;
	/**
	 * Shared by reference with the adapter, so updates made here appear once the adapter is
	 * notified.
	 */
	private List<Tingchefuwu> tingchefuwus = new ArrayList<>();
	// 筛选数据
	private int i_p_identifier;
	private int i_c_identifier;
	private int i_co_identifier;
	private int SupportService;
	/**
	 * Filled only from the filter screen's result. Until then the int filters are 0 and these
	 * strings are null.
	 */
	private String HopeRentBegin;
	private String HopeRentEnd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rent_cangyuan);
		// The views must exist before the first fetch, which reads the search box and, in its
		// callback, the list and count views.
		initView();
		GetPackingServiceList();
	}

	@Override
	protected void initView() {
		super.initView();
		tv_shaixuan.setVisibility(View.GONE);
		et_search_content.setHint("请输入标题关键字");
		adapter = new MyAdapter(tingchefuwus);
		listview.setAdapter(adapter);
		listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
		listview.setVisibility(View.GONE);
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				GetPackingServiceList();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Asks for the following page. The callback detects the shown footer and appends
				// the rows.
				page += 1;
				GetPackingServiceList();
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// Positions here include one leading row, so position 1 reads index 0.
				bundle.putInt("id", tingchefuwus.get(position - 1).getI_ps_identifier());
				bundle.putString("title", "停车服务详情");
				openActivity(DetailsActivity.class, bundle);
			}
		});
		img_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				page = 1;
				GetPackingServiceList();
			}
		});
		tv_shaixuan.setVisibility(View.VISIBLE);
		tv_shaixuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 1 matches the check in onActivityResult.
				startActivityForResult(new Intent(TingCheFuWuActivity.this, FiltrateTingCheFuWuActivity.class), 1);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled filter screen, or a null Intent, keeps the existing filters and list.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				i_p_identifier = data.getIntExtra("i_p_identifier", 0);
				i_c_identifier = data.getIntExtra("i_c_identifier", 0);
				i_co_identifier = data.getIntExtra("i_co_identifier", 0);
				SupportService = data.getIntExtra("SupportService", 0);
				HopeRentBegin = data.getStringExtra("HopeRentBegin");
				HopeRentEnd = data.getStringExtra("HopeRentEnd");
				// Missing or empty dates are stored as "", so an empty value is sent.
				if (TextUtils.isEmpty(HopeRentBegin)) {
					HopeRentBegin = "";
				}
				if (TextUtils.isEmpty(HopeRentEnd)) {
					HopeRentEnd = "";
				}
				// Restarting at page 1 makes the filtered rows replace the list.
				page = 1;
				GetPackingServiceList();
			}
		}
	}

	/**
	 * Collects the page, the trimmed keyword and the filters into form parameters, then posts
	 * them. The callback fills or extends the shared list depending on whether a pull-up is in
	 * progress.
	 */
	private void GetPackingServiceList() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("nodeType", BaseApplication.nodeType);
		map.put("resourcePlatform", BaseApplication.resourcePlatform);
		map.put("pageSize", BaseApplication.pageSize);
		map.put("currentPage", page + "");
		map.put("Title", et_search_content.getText().toString().trim());
		map.put("i_p_identifier", i_p_identifier + "");
		map.put("i_c_identifier", i_c_identifier + "");
		map.put("i_co_identifier", i_co_identifier + "");
		// Unlike the region ids, which are sent as "0" when unset, a SupportService of 0 is sent
		// as an empty string. Any other value is sent as its decimal text, for example 2 becomes
		// "2".
		if (SupportService == 0) {
			map.put("SupportService", "");
		} else {
			map.put("SupportService", SupportService + "");
		}
		map.put("HopeRentBegin", HopeRentBegin);
		map.put("HopeRentEnd", HopeRentEnd);
		Xutils.getInstance().postNoToken(listview,
				"http://app.wuliu.example/Resources/GetPackingServiceList", map, new Xutils.XCallBack() {
			@Override
			public void onResponse(int IsSucess, String message, String data, int total) {
				// Only a success code updates the count and the list.
				if (IsSucess == 1) {
					if (total == 0) {
						ll_count.setVisibility(View.GONE);
					} else {
						ll_count.setVisibility(View.VISIBLE);
						tv_count.setText(total + "");
					}
					// Null or empty data becomes "[]", so an empty list is parsed.
					List<Tingchefuwu> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data,
							Tingchefuwu.class);
					if (lists.size() < 10) {
					}
					// No footer means a fresh load, which replaces the rows. A visible footer
					// means a pull-up, which appends them.
					if (!listview.isFooterShown()) {
						tingchefuwus.clear();
						tingchefuwus.addAll(lists);
						adapter.notifyDataSetChanged();
						// The refresh indicator closes one second after the data changes.
						listview.postDelayed(new Runnable() {
							@Override
							public void run() {
								listview.onRefreshComplete();
							}
						}, 1000);
					} else {
						adapter.addLast(lists);
						adapter.notifyDataSetChanged();
						listview.postDelayed(new Runnable() {
							@Override
							public void run() {
								listview.onRefreshComplete();
							}
						}, 1000);
					}
				}
			}
		});
	}

	/**
	 * Adapter reading the list handed to its constructor directly on each call.
	 */
	class MyAdapter extends BaseAdapter {

		List<Tingchefuwu> tingchefuwus;

		public MyAdapter(List<Tingchefuwu> tingchefuwus) {
			super();
			this.tingchefuwus = tingchefuwus;
		}

		public void addLast(List<Tingchefuwu> lists) {
			tingchefuwus.addAll(lists);
		}

		@Override
		public int getCount() {
			// A null list is reported as zero rows.
			return tingchefuwus == null ? 0 : tingchefuwus.size();
		}

		@Override
		public Object getItem(int position) {
			return tingchefuwus.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A row is inflated only when there is no recycled view to reuse.
				convertView = LayoutInflater.from(TingCheFuWuActivity.this).inflate(R.layout.item_tingchefuwu, null);
			}
			TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			TextView tv_peitaofuwu = (TextView) convertView.findViewById(R.id.tv_peitaofuwu);
			TextView tv_suozaidiqu = (TextView) convertView.findViewById(R.id.tv_suozaidiqu);
			TextView tv_contact_phone = (TextView) convertView.findViewById(R.id.tv_contact_phone);
			TextView tv_dijiaoxuqiu = (TextView) convertView.findViewById(R.id.tv_dijiaoxuqiu);
			tv_title.setText(tingchefuwus.get(position).getNvc_title());
			// The supporting-services text is shown exactly as it arrives from the server.
			tv_peitaofuwu.setText(tingchefuwus.get(position).getNvc_pss());
			tv_suozaidiqu.setText(tingchefuwus.get(position).getProName()
					+ tingchefuwus.get(position).getCityName() + tingchefuwus.get(position).getDistrictName());
			// The phone number appears only when logged in at bind time. Otherwise placeholder
			// text is shown.
			if (BaseApplication.islogin) {
				tv_contact_phone.setText(tingchefuwus.get(position).getNvc_contact_phone());
			} else {
				tv_contact_phone.setText("查看");
			}
			tv_contact_phone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only a logged-out click opens login. When logged in, the tap has no effect.
					if (!BaseApplication.islogin) {
						openActivity(SelectLoginActivity.class);
					}
				}
			});
			tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					// Opens the request screen with source type 12 and this row's parking-service
					// identifier.
					bundle.putInt("i_source_type", 12);
					bundle.putInt("i_iogistics_identifier", tingchefuwus.get(position).getI_ps_identifier());
					openActivity(DiJiaoXuQiuActivity.class, bundle);
				}
			});
			return convertView;
		}
	}

}
