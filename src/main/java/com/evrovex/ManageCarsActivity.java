/*
 * Lists the current user's capacity trade entries in a pull-to-refresh list and lets the user
 * open, publish, edit, delete or resend them. GetList requests one page for UserId and either
 * replaces or appends to the shared yunlijiaoyis list, which MyAdapter renders by reference. A
 * long press opens a dialog with three icons. One calls DelCapacityAll, which drops the row
 * locally on success. One opens the publish screen in edit mode. One calls
 * ResendCapacityTransaction, which reloads from page 1 on success. The page field is shared by
 * every loading path.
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
import com.evrovex.Entity.Yunlijiaoyi;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageCarsActivity extends BaseActivity {

	private PullToRefreshListView listview;
	private MyAdapter adapter;
	/**
	 * The only backing list, shared with MyAdapter by reference; it is cleared, refilled, appended
	 * to or shortened in place and must not be reassigned.
	 */
	private List<Yunlijiaoyi> yunlijiaoyis=new ArrayList<>();
	private LinearLayout ll_count;
	private TextView tv_count;
	/**
	 * 1-based page index sent as currentPage; reset to 1 for any full reload.
	 */
	private int page=1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_goods);
		initView();
		GetList();
	}
	
	@Override
	protected void initView() {
		super.initView();
		// The title-bar submit button opens PublishedCarSourcesActivity with isAdd set. The edit
		// action opens the same screen with isEdit and cid instead.
		tv_submit.setVisibility(View.VISIBLE);
		tv_submit.setText("发布");
		tv_title.setText("运力交易管理");
		ll_count=(LinearLayout) findViewById(R.id.ll_count);
		tv_count=(TextView) findViewById(R.id.tv_count);
		listview=(PullToRefreshListView) findViewById(R.id.listview);
		adapter = new MyAdapter(yunlijiaoyis);
		listview.setAdapter(adapter);
		listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
		listview.setVisibility(View.GONE);
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page=1;
				GetList();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				page++;
				GetList();
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle=new Bundle();
				// the pull-to-refresh header occupies position 0
				bundle.putInt("id", yunlijiaoyis.get(position-1).getI_ct_identifier());
				bundle.putString("title", "运力详情");
				// isMy marks the opened detail as belonging to the current user.
				bundle.putBoolean("isMy", true);
				openActivity(DetailsActivity.class, bundle);
			}
		});
		// The long-click listener is set on the inner ListView from getRefreshableView, whose
		// positions still count the refresh header, so position-1 is the list index. Returning
		// true consumes the event, so the normal item click does not also fire.
		listview.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				ShowDialog(position-1);
				return true;
			}
		});
		tv_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle=new Bundle();
				bundle.putBoolean("isAdd", true);
				openActivity(PublishedCarSourcesActivity.class,bundle);
			}
		});
	}
	
	private void ShowDialog(final int position) {
		// The dialog can be closed with back but not by touching outside. Its custom content is
		// set on the window after show(), and a ColorDrawable(0) background makes the window frame
		// fully transparent.
		final AlertDialog cancleDialog = new AlertDialog.Builder(this).create();
		cancleDialog.setCancelable(true);
		cancleDialog.setCanceledOnTouchOutside(false);
		cancleDialog.show();
		Window window = cancleDialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(0));
		View view = LayoutInflater.from(this).inflate(R.layout.view_mine_manage_dialog, null);
		ImageView img_delete=(ImageView) view.findViewById(R.id.img_delete);
		ImageView img_edit=(ImageView) view.findViewById(R.id.img_edit);
		ImageView img_putaway=(ImageView) view.findViewById(R.id.img_putaway);
		
		img_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each action closes the dialog first and then works on the index captured when
				// the dialog opened.
				if (cancleDialog != null&&cancleDialog.isShowing()) {
					cancleDialog.dismiss();
				}
				// Passes both the identifier and the index, so the success handler can remove that
				// row without reloading.
				DelCapacityAll(yunlijiaoyis.get(position).getI_ct_identifier(),position);
			}
		});
		img_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cancleDialog != null&&cancleDialog.isShowing()) {
					cancleDialog.dismiss();
				}
				Bundle bundle=new Bundle();
				bundle.putInt("cid", yunlijiaoyis.get(position).getI_ct_identifier());
				bundle.putBoolean("isEdit", true);
				openActivity(PublishedCarSourcesActivity.class, bundle);
			}
		});
		img_putaway.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cancleDialog != null&&cancleDialog.isShowing()) {
					cancleDialog.dismiss();
				}
				ResendCapacityTransaction(yunlijiaoyis.get(position).getI_ct_identifier());
			}
		});
		
		window.setContentView(view);
	}
	
	
	/**
	 * Uses post rather than postNoToken and sends the user id. On success it reloads from page 1;
	 * on failure nothing changes and no message is shown.
	 */
	private void ResendCapacityTransaction(int cid) {
		Map<String,String> map=new HashMap<>();
		map.put("nodeType", BaseApplication.nodeType);
		map.put("resourcePlatform", BaseApplication.resourcePlatform);
		map.put("userid", BaseApplication.UserId+"");
		map.put("cid", cid+"");
		Xutils.getInstance().post("http://app.freight.example/Trade/ResendCapacityTransaction", map, new Xutils.XCallBack() {
			@Override
			public void onResponse(int IsSucess, String message, String data,int total) {
				if(IsSucess==1) {
					page=1;
					GetList();
				}
			}
		});
	}
	
	
	/**
	 * ids carries a single identifier as a string. The server message is toasted on every
	 * response, and on success the row at position is removed locally. This relies on the list not
	 * having been reloaded between the long press and the response.
	 */
	private void DelCapacityAll(int ids,final int position) {
		Map<String,String> map=new HashMap<>();
		map.put("nodeType", BaseApplication.nodeType);
		map.put("resourcePlatform", BaseApplication.resourcePlatform);
		map.put("ids", ids+"");
		Xutils.getInstance().postNoToken("http://app.freight.example/Trade/DelCapacityAll", map, new Xutils.XCallBack() {
			@Override
			public void onResponse(int IsSucess, String message, String data,int total) {
				CustomToast.showToast(message);
				if(IsSucess==1) {
					yunlijiaoyis.remove(position);
					adapter.notifyDataSetChanged();
				}
			}
		});
	}
	
	private void GetList() {
		// Enables both pull directions again each time a page is requested.
		listview.setMode(PullToRefreshBase.Mode.BOTH);
		Map<String,String> map=new HashMap<>();
		map.put("nodeType", BaseApplication.nodeType);
		map.put("resourcePlatform", BaseApplication.resourcePlatform);
		map.put("currentPage", ""+page);
		map.put("pageSize", BaseApplication.pageSize);
		// Restricts the list to the logged-in user's entries; is_main is sent as the literal
		// string "true".
		map.put("i_ui_identifier", BaseApplication.UserId+"");
		map.put("is_main", "true");
		Xutils.getInstance().postNoToken(listview, "http://app.freight.example/Trade/GetCapacityTradeList", map, new Xutils.XCallBack() {
			@SuppressWarnings("unused")
			@Override
			public void onResponse(int IsSucess, String message, String data,int total) {
				if(IsSucess==1) {
					if(total == 0) {
						ll_count.setVisibility(View.GONE);
					}else {
						ll_count.setVisibility(View.VISIBLE);
						tv_count.setText(""+total);
					}
					// Null or empty data parses as "[]", giving an empty list rather than null.
					List<Yunlijiaoyi> lists = JSON.parseArray(TextUtils.isEmpty(data)?"[]":data, Yunlijiaoyi.class);
					if(lists.size()<10) {
						
					}
					// a shown footer means a load-more request, so append instead of replacing
					if(!listview.isFooterShown()) {
						yunlijiaoyis.clear();
						yunlijiaoyis.addAll(lists);
						adapter.notifyDataSetChanged();
						listview.postDelayed(new Runnable() {
							@Override
							public void run() {
								listview.onRefreshComplete();
							}
						}, 1000);
					}else{
						// Appends the next page to the shared list, so yunlijiaoyis grows by one
						// page per pull-up.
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
	 * Renders the list it was given by reference, reusing row views through convertView.
	 */
	class MyAdapter extends BaseAdapter{
		List<Yunlijiaoyi> yunlijiaoyis;
		
		public MyAdapter(List<Yunlijiaoyi> yunlijiaoyis) {
			this.yunlijiaoyis = yunlijiaoyis;
		}
		public void addLast(List<Yunlijiaoyi> lists) {
			yunlijiaoyis.addAll(lists);
		}
		@Override
		public int getCount() {
			return yunlijiaoyis==null?0:yunlijiaoyis.size();
		}
		@Override
		public Object getItem(int position) {
			return yunlijiaoyis.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView == null){
				convertView = LayoutInflater.from(ManageCarsActivity.this).inflate(R.layout.item_yunlijiaoyi, null);
			}
			TextView tv_start_address=(TextView) convertView.findViewById(R.id.tv_start_address);
			TextView tv_end_address=(TextView) convertView.findViewById(R.id.tv_end_address);
			TextView tv_car_type=(TextView) convertView.findViewById(R.id.tv_car_type);
			TextView tv_car_length=(TextView) convertView.findViewById(R.id.tv_car_length);
			TextView tv_transport_capacity=(TextView) convertView.findViewById(R.id.tv_transport_capacity);
			TextView tv_time=(TextView) convertView.findViewById(R.id.tv_time);
			// Each address is the region followed directly by the detail address, with no
			// separator.
			tv_start_address.setText(yunlijiaoyis.get(position).getNvc_originating()+yunlijiaoyis.get(position).getNvc_orginating_detail_address());
			tv_end_address.setText(yunlijiaoyis.get(position).getNvc_destination()+yunlijiaoyis.get(position).getNvc_destination_detail_address());
			tv_car_type.setText(yunlijiaoyis.get(position).getNvc_CarModel());
			tv_car_length.setText(yunlijiaoyis.get(position).getNvc_CarLong());
			// Remaining capacity is shown immediately followed by its unit.
			tv_transport_capacity.setText(yunlijiaoyis.get(position).getD_residual_capacity()+yunlijiaoyis.get(position).getNvc_capacity_unit());
			// Shows only the text before the first space, so a value "D T" displays "D". An empty
			// value or one without a space shows blank, which also clears text left in a reused
			// row.
			if(!TextUtils.isEmpty(yunlijiaoyis.get(position).getNvc_depart_time())&&yunlijiaoyis.get(position).getNvc_depart_time().indexOf(" ")!=-1) {
				tv_time.setText(yunlijiaoyis.get(position).getNvc_depart_time().split(" ")[0]);
			}else {
				tv_time.setText("");
			}
			return convertView;
		}
	}
}
