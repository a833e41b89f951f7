/*
 * Fetches pages of resource records from a remote list endpoint and shows them in a
 * pull-to-refresh list, with a title keyword search and two filter values returned by a filter
 * screen. Each trigger (creation, pull down, pull up, search tap, filter result) sets the shared
 * page counter and then calls GetGiggitResourceList. That method builds the request from the
 * search box, page and filters. Its callback either replaces or appends to the one list that
 * MyAdapter also renders. Tapping a row opens a detail screen, and a logged-out user tapping the
 * phone field is sent to login.
 */
package com.evrovex;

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
import com.evrovex.Entity.Kuaiyunziyuan;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseListActivity;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KuaiYunZiYuanActivity extends BaseListActivity {
	
	private MyAdapter adapter;
	private int page=1;
	/**
	 * The only backing list, shared with MyAdapter by reference; the response handler clears,
	 * refills or appends to it in place, so reassigning it would leave the adapter drawing a stale
	 * list.
	 */
	private List<Kuaiyunziyuan> kuaiyunziyuen=new ArrayList<>();
	/**
	 * Filter values from the filter screen, both 0 until a confirmed result arrives.
	 */
	private int GiggitBrand;
	private int BusinessScope;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rent_cangyuan);
		// initView must run before the first request, because the request reads et_search_content
		// and the callback uses listview and adapter.
		initView();
		GetGiggitResourceList();
	}
	@Override
	protected void initView() {
		super.initView();
		tv_shaixuan.setVisibility(View.GONE);
		et_search_content.setHint("请输入标题关键字");
		adapter = new MyAdapter(kuaiyunziyuen);
		listview.setAdapter(adapter);
		listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
		listview.setVisibility(View.GONE);
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull down restarts at page 1; the footer is not shown, so the callback replaces
				// the list instead of appending.
				page=1;
				GetGiggitResourceList();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull up asks for the next page; the footer is shown during this refresh, so the
				// callback appends the new rows.
				page++;
				GetGiggitResourceList();
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle=new Bundle();
				// the pull-to-refresh header occupies position 0
				bundle.putInt("id", kuaiyunziyuen.get(position-1).getI_gr_identifier());
				bundle.putString("title","快运资源详情");
				openActivity(DetailsActivity.class, bundle);
			}
		});
		img_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Search restarts at page 1 with the current box text sent as Title, so results
				// replace the list.
				page=1;
				GetGiggitResourceList();
			}
		});
		tv_shaixuan.setVisibility(View.VISIBLE);
		tv_shaixuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 1 is the only one onActivityResult acts on.
				startActivityForResult(new Intent(KuaiYunZiYuanActivity.this,FiltrateKuaiYunZiYuanActivity.class),1);
			}
		});
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a confirmed result from request 1 with data updates the filters; a cancelled filter
		// screen keeps the old filters and list. Missing extras default to 0.
		if(resultCode==RESULT_OK&&requestCode==1&&data!=null) {
			GiggitBrand = data.getIntExtra("GiggitBrand", 0);
			BusinessScope = data.getIntExtra("BusinessScope",0);
			page=1;
			GetGiggitResourceList();
		}
	}
	private void GetGiggitResourceList() {
		Map<String,String> map=new HashMap<>();
		map.put("nodeType", BaseApplication.nodeType);
		map.put("resourcePlatform", BaseApplication.resourcePlatform);
		map.put("pageSize", BaseApplication.pageSize);
		// page is sent as a 1-based currentPage string; after two pull-ups from a fresh load it is
		// "3".
		map.put("currentPage", page+"");
		map.put("Title", et_search_content.getText().toString().trim());
		map.put("GiggitBrand", GiggitBrand+"");
		// BusinessScope 0 means no filter and is sent as an empty string; 4 would be sent as "4".
		// GiggitBrand is always sent as a number, including "0".
		if(BusinessScope==0){
			map.put("BusinessScope", "");
		}else{
			map.put("BusinessScope", BusinessScope+"");
		}
		Xutils.getInstance().postNoToken(listview, "http://app.freight.example/Resources/GetGiggitResourceList", map, new Xutils.XCallBack() {
			@SuppressWarnings("unused")
			@Override
			public void onResponse(int IsSucess, String message, String data,int total) {
				if(IsSucess==1) {
					// total is the server's overall match count: 0 hides the count bar, while 37
					// shows it with the text "37".
					if(total == 0) {
						ll_count.setVisibility(View.GONE);
					}else {
						ll_count.setVisibility(View.VISIBLE);
						tv_count.setText(""+total);
					}
					// Null or empty data parses as "[]", so lists is empty rather than null and
					// the replace or append below still runs.
					List<Kuaiyunziyuan> lists = JSON.parseArray(TextUtils.isEmpty(data)?"[]":data, Kuaiyunziyuan.class);
					if(lists.size()<10) {
						
					}
					// a shown footer means a load-more request, so append instead of replacing
					if(!listview.isFooterShown()) {
						kuaiyunziyuen.clear();
						kuaiyunziyuen.addAll(lists);
						adapter.notifyDataSetChanged();
						// Ends the refresh indicator one second later through the list's message
						// queue, after the new rows are drawn.
						listview.postDelayed(new Runnable() {
							@Override
							public void run() {
								listview.onRefreshComplete();
							}
						}, 1000);
					}else{
						// addLast appends to the same list object the activity holds, so
						// kuaiyunziyuen grows by one page per pull-up.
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
	 * Renders the list it was given by reference; views are reused through convertView, and click
	 * listeners are reattached on every getView so they capture the row's current position.
	 */
	class MyAdapter extends BaseAdapter{
		List<Kuaiyunziyuan> kuaiyunziyuen;
		
		public MyAdapter(List<Kuaiyunziyuan> kuaiyunziyuen) {
			this.kuaiyunziyuen = kuaiyunziyuen;
		}
		public void addLast(List<Kuaiyunziyuan> lists) {
			kuaiyunziyuen.addAll(lists);
		}
		@Override
		public int getCount() {
			return kuaiyunziyuen==null?0:kuaiyunziyuen.size();
		}
		@Override
		public Object getItem(int position) {
			return kuaiyunziyuen.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if(convertView == null){
				convertView = LayoutInflater.from(KuaiYunZiYuanActivity.this).inflate(R.layout.item_kuaiyunziyuan, null);
			}
			TextView tv_title=(TextView) convertView.findViewById(R.id.tv_title);
			TextView tv_kuaiyunpinpai=(TextView) convertView.findViewById(R.id.tv_kuaiyunpinpai);
			TextView tv_yewufanwei=(TextView) convertView.findViewById(R.id.tv_yewufanwei);
			TextView tv_suozaidiqu=(TextView) convertView.findViewById(R.id.tv_suozaidiqu);
			TextView tv_contact_phone=(TextView) convertView.findViewById(R.id.tv_contact_phone);
			TextView tv_dijiaoxuqiu=(TextView) convertView.findViewById(R.id.tv_dijiaoxuqiu);
			tv_title.setText(kuaiyunziyuen.get(position).getNvc_title());
			tv_kuaiyunpinpai.setText(kuaiyunziyuen.get(position).getGiggitBrand());
			tv_yewufanwei.setText(kuaiyunziyuen.get(position).getScopeBusiness());
			// Location is province, city and district names joined with no separator.
			tv_suozaidiqu.setText(kuaiyunziyuen.get(position).getProName()+kuaiyunziyuen.get(position).getCityName()+kuaiyunziyuen.get(position).getDistrictName());
			// The phone number is shown only when logged in; otherwise a placeholder is shown and
			// a tap opens login. A tap while logged in does nothing.
			if(BaseApplication.islogin){
				tv_contact_phone.setText(kuaiyunziyuen.get(position).getNvc_contact_phone());
			}else{
				tv_contact_phone.setText("查看");
			}
			tv_contact_phone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!BaseApplication.islogin){
						openActivity(SelectLoginActivity.class);
					}
				}
			});
			tv_dijiaoxuqiu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle=new Bundle();
					// Passes source type 5 together with this row's identifier to
					// DiJiaoXuQiuActivity.
					bundle.putInt("i_source_type", 5);
					bundle.putInt("i_iogistics_identifier", kuaiyunziyuen.get(position).getI_gr_identifier());
					openActivity(DiJiaoXuQiuActivity.class,bundle);
				}
			});
			return convertView;
		}
	}
}
