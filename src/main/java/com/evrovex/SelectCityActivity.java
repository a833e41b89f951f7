/*
 * Shows cities from a bundled JSON string in a grid. Tapping a city stores its resource platform
 * in a static field of BaseApplication. It then returns the city's name under the key "City" with
 * RESULT_OK and closes the screen.
 */
package com.evrovex;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.Entity.Citys;
import com.evrovex.Entity.LocalData;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.fragment.HomeFragment;

import java.util.List;

public class SelectCityActivity extends BaseActivity {
	private GridView gridView;
	private List<Citys> citys;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_city);
		BaseApplication.instance.addActivity(this);
		initView();
	}
	
	@Override
	protected void initView() {
		super.initView();
		tv_title.setText("地区切换");
		// The list is parsed from LocalData.CITYS. The same list backs both the adapter and the
		// click handler, so a grid position maps to the same Citys entry in each.
		citys = JSON.parseArray(LocalData.CITYS, Citys.class);
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setAdapter(new MyAdapter(citys));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// This static field is set before the result is sent and outlives this activity.
				BaseApplication.resourcePlatform = citys.get(position).getResourcePlatform();
				Intent intent = new Intent();
				// setResult delivers the intent, with its extras, to whichever activity started
				// this one for a result. The class set here is carried along with it.
				intent.setClass(SelectCityActivity.this, HomeFragment.class);
				Bundle bundle = new Bundle();
				bundle.putString("City", citys.get(position).getName());
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	class MyAdapter extends BaseAdapter {
         List<Citys> citys;
        public MyAdapter(List<Citys> citys) {this.citys = citys;}
        @Override
        public int getCount() {return citys==null?0:citys.size();}

        @Override
        public Object getItem(int position) {return citys.get(position);}

        @Override
        public long getItemId(int position) {return position;}

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	// A recycled view is reused and inflation happens only when none is passed in. The
        	// name is set on every call because a reused view still shows the city it displayed
        	// before.
        	if(convertView ==null){
        		convertView = LayoutInflater.from(SelectCityActivity.this).inflate(R.layout.item_select_city, null);
        	}
        	TextView tv_city_name = (TextView) convertView.findViewById(R.id.tv_city_name);
        	tv_city_name.setText(citys.get(position).getName());
        	return convertView;
        }
    }
}
