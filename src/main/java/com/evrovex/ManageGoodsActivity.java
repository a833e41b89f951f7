/*
 * Lists the goods the current user has published in a pull-to-refresh list, one page at a time,
 * and lets a long press either delete an entry or publish it again. GetList fetches the page held
 * in the shared page counter: pulling down resets it to 1 and replaces the list, while pulling up
 * increments it and appends. The activity's huoyuanjiaoyis list is the same object the adapter
 * draws from, so each change to it is followed by notifyDataSetChanged. Tapping an entry opens
 * DetailsActivity with the entry's id and isMy set to true.
 */
package com.evrovex;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovex.Entity.Huoyuanjiaoyi;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseConstants;
import com.evrovex.utils.Casting;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 货源交易管理：我发布的货源，长按删除或重新发布
 */
public class ManageGoodsActivity extends BaseActivity {

	/**
	 * Price units by i_tu_identifier (1 to 9), as the goods list and details show them.
	 */
	private static final String[] PRICE_UNITS = {"", "元/吨", "元/方", "元/千克", "元/千米", "元/GP", "元/20GP", "元/40GP", "元/件", "元/箱"};

	private PullToRefreshListView listview;
	private MyAdapter adapter;
	private List<Huoyuanjiaoyi> huoyuanjiaoyis = new ArrayList<>();
	private LinearLayout ll_count;
	private TextView tv_count;
	/**
	 * Page number for the next request. It starts at 1, is moved by the refresh handlers and is
	 * reset to 1 after a republish.
	 */
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_goods);
		initView();
		// Runs after initView because GetList uses listview and the adapter, both created there.
		GetList();
	}

	@Override
	protected void initView() {
		super.initView();
		tv_title.setText("货源交易管理");
		ll_count = (LinearLayout) findViewById(R.id.ll_count);
		tv_count = (TextView) findViewById(R.id.tv_count);
		listview = (PullToRefreshListView) findViewById(R.id.listview);
		adapter = new MyAdapter(huoyuanjiaoyis);
		listview.setAdapter(adapter);
		// Shown by the list when the adapter has no rows.
		listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
		listview.setVisibility(View.GONE);
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				GetList();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Moves to the following page before the request is sent.
				page++;
				GetList();
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// the pull-to-refresh header occupies position 0
				bundle.putInt("id", huoyuanjiaoyis.get(position - 1).getI_st_identifier());
				bundle.putString("title", "货源详情");
				bundle.putBoolean("isMy", true);
				openActivity(DetailsActivity.class, bundle);
			}
		});
		listview.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Shifted by one for the same header row, so ShowDialog receives an index into
				// huoyuanjiaoyis.
				ShowDialog(position - 1);
				return true;
			}
		});
	}

	/**
	 * Builds a dialog with delete and republish buttons for the entry at position; the index is
	 * captured now and used later, when a button is pressed.
	 */
	private void ShowDialog(final int position) {
		final AlertDialog cancleDialog = new AlertDialog.Builder(this).create();
		cancleDialog.setCancelable(true);
		// The back key can close the dialog, but a touch outside it cannot.
		cancleDialog.setCanceledOnTouchOutside(false);
		cancleDialog.show();
		Window window = cancleDialog.getWindow();
		// A fully transparent background, so only the inflated layout's own shape is drawn.
		window.setBackgroundDrawable(new ColorDrawable(0));
		View view = LayoutInflater.from(this).inflate(R.layout.view_mine_manage_dialog, null);
		ImageView img_delete = (ImageView) view.findViewById(R.id.img_delete);
		ImageView img_putaway = (ImageView) view.findViewById(R.id.img_putaway);
		// goods have no edit screen: the edit entry (the frame holding the image and its label) is hidden
		((View) view.findViewById(R.id.img_edit).getParent()).setVisibility(View.GONE);

		img_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is closed before the request is sent, so it is gone whatever the
				// server answers.
				if (cancleDialog != null && cancleDialog.isShowing()) {
					cancleDialog.dismiss();
				}
				DelSupplyAll(huoyuanjiaoyis.get(position).getI_st_identifier(), position);
			}
		});
		img_putaway.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cancleDialog != null && cancleDialog.isShowing()) {
					cancleDialog.dismiss();
				}
				ResendGoodsTransaction(huoyuanjiaoyis.get(position).getI_st_identifier());
			}
		});

		// Replaces the window's content after show(), so the dialog displays this layout instead
		// of the builder's default one.
		window.setContentView(view);
	}

	//重新发布货源
	private void ResendGoodsTransaction(int sid) {
		Map<String, String> map = new HashMap<>();
		map.put("nodeType", BaseApplication.nodeType);
		map.put("resourcePlatform", BaseApplication.resourcePlatform);
		map.put("userid", BaseApplication.UserId + "");
		map.put("sid", sid + "");
		Xutils.getInstance().post(BaseConstants.ResendGoodsTransaction, map, new Xutils.XCallBack() {
			@Override
			public void onResponse(int IsSucess, String message, String data, int total) {
				CustomToast.showToast(message);
				// The server message is shown either way; only a success reloads the list from
				// page 1.
				if (IsSucess == 1) {
					page = 1;
					GetList();
				}
			}
		});
	}

	//删除发布的货源
	private void DelSupplyAll(int ids, final int position) {
		Map<String, String> map = new HashMap<>();
		map.put("nodeType", BaseApplication.nodeType);
		map.put("resourcePlatform", BaseApplication.resourcePlatform);
		map.put("ids", ids + "");
		Xutils.getInstance().postNoToken(BaseConstants.DelSupplyAll, map, new Xutils.XCallBack() {
			@Override
			public void onResponse(int IsSucess, String message, String data, int total) {
				CustomToast.showToast(message);
				// On success the row is removed locally, at the position captured by the dialog,
				// instead of reloading, so no further request is made.
				if (IsSucess == 1) {
					huoyuanjiaoyis.remove(position);
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	private void GetList() {
		// Both pull directions are enabled again on each request.
		listview.setMode(PullToRefreshBase.Mode.BOTH);
		Map<String, String> map = new HashMap<>();
		map.put("nodeType", BaseApplication.nodeType);
		map.put("resourcePlatform", BaseApplication.resourcePlatform);
		map.put("currentPage", "" + page);
		map.put("pageSize", BaseApplication.pageSize);
		map.put("i_ui_identifier", BaseApplication.UserId + "");
		map.put("is_main", "true");
		Xutils.getInstance().postNoToken(listview, BaseConstants.GetSupplyTradeList, map, new Xutils.XCallBack() {
			@Override
			public void onResponse(int IsSucess, String message, String data, int total) {
				if (IsSucess == 1) {
					// A total of 0 hides the count bar; any other total is shown in it.
					if (total == 0) {
						ll_count.setVisibility(View.GONE);
					} else {
						ll_count.setVisibility(View.VISIBLE);
						tv_count.setText("" + total);
					}
					// An empty data string is parsed as an empty array, so lists is a list rather
					// than null for an empty page.
					List<Huoyuanjiaoyi> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, Huoyuanjiaoyi.class);
					// a shown footer means a load-more request, so append instead of replacing
					if (!listview.isFooterShown()) {
						huoyuanjiaoyis.clear();
						huoyuanjiaoyis.addAll(lists);
					} else {
						adapter.addLast(lists);
					}
					adapter.notifyDataSetChanged();
					// The refresh indicator is closed one second later rather than at once, and
					// this happens only on a successful response.
					listview.postDelayed(new Runnable() {
						@Override
						public void run() {
							listview.onRefreshComplete();
						}
					}, 1000);
				}
			}
		});
	}

	class MyAdapter extends BaseAdapter {
		/**
		 * The same list object the activity owns, passed in through the constructor, so the
		 * activity's clear and addAll calls change what this adapter shows.
		 */
		List<Huoyuanjiaoyi> huoyuanjiaoyis;

		public MyAdapter(List<Huoyuanjiaoyi> huoyuanjiaoyis) {
			this.huoyuanjiaoyis = huoyuanjiaoyis;
		}

		/**
		 * Appends to the shared list; the caller still has to call notifyDataSetChanged.
		 */
		public void addLast(List<Huoyuanjiaoyi> lists) {
			huoyuanjiaoyis.addAll(lists);
		}

		@Override
		public int getCount() {
			return huoyuanjiaoyis == null ? 0 : huoyuanjiaoyis.size();
		}

		@Override
		public Object getItem(int position) {
			return huoyuanjiaoyis.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are just positions, so an id does not follow its entry when rows are
			// removed.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, but their views are looked up again on every call.
			if (convertView == null) {
				convertView = LayoutInflater.from(ManageGoodsActivity.this).inflate(R.layout.item_huoyuanjiaoyi, null);
			}
			TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			TextView tv_start_address = (TextView) convertView.findViewById(R.id.tv_start_address);
			TextView tv_end_address = (TextView) convertView.findViewById(R.id.tv_end_address);
			TextView tv_weight_volume = (TextView) convertView.findViewById(R.id.tv_weight_volume);
			TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			Huoyuanjiaoyi huoyuanjiaoyi = huoyuanjiaoyis.get(position);
			tv_name.setText(huoyuanjiaoyi.getNvc_commodity_name());
			tv_start_address.setText(huoyuanjiaoyi.getNvc_originating() + huoyuanjiaoyi.getNvc_originating_address());
			tv_end_address.setText(huoyuanjiaoyi.getNvc_destination() + huoyuanjiaoyi.getNvc_destination_address());
			tv_weight_volume.setText(huoyuanjiaoyi.getNvc_weight_volume() + Casting.getUnit(huoyuanjiaoyi.getI_wvu_identifier()));
			// A price of 0 shows 电议. Otherwise i_tu_identifier indexes PRICE_UNITS, whose index 0
			// is an empty placeholder so that ids 1 to 9 map straight to their entries; for
			// example, an amount with id 2 gets 元/方 appended. An id of 0, or of 10 and above,
			// shows the bare amount.
			if (huoyuanjiaoyi.getD_except_account() == 0) {
				tv_price.setText("电议");
			} else if (huoyuanjiaoyi.getI_tu_identifier() >= 1 && huoyuanjiaoyi.getI_tu_identifier() < PRICE_UNITS.length) {
				tv_price.setText(huoyuanjiaoyi.getD_except_account() + PRICE_UNITS[huoyuanjiaoyi.getI_tu_identifier()]);
			} else {
				tv_price.setText(huoyuanjiaoyi.getD_except_account() + "");
			}
			// When the send time contains a space, only the part before the first space is shown,
			// which for a date followed by a time leaves just the date. Otherwise the whole value
			// is shown.
			if (!TextUtils.isEmpty(huoyuanjiaoyi.getNvc_send_time()) && huoyuanjiaoyi.getNvc_send_time().indexOf(" ") != -1) {
				tv_time.setText(huoyuanjiaoyi.getNvc_send_time().split(" ")[0]);
			} else {
				tv_time.setText(huoyuanjiaoyi.getNvc_send_time());
			}
			return convertView;
		}
	}
}
