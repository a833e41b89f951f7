/*
 * Lets the user pick one of three search categories, type a keyword and open the matching result
 * screen, while keeping a per-category history of recent keywords in ACache. The spinner sets
 * condition, which picks both the cache key and the result activity; each category's label serves
 * directly as its cache key. setSearch records a keyword and navigates. getSearch rebuilds the
 * history chips for the current condition and runs on resume, on a category change and after the
 * history is cleared.
 */
package com.evrovex;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.ACache;
import com.evrovex.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

	private ACache aCache;
	private ImageView img_back, img_search;
	private EditText et_search_content;
	private FlowLayout flowLayout;
	private TextView tv_delete_search;
	private List<String> mList;
	
	private Spinner spinner;
	/**
	 * Order matches spinner positions 0 to 2; each label is also the ACache key for that
	 * category's history.
	 */
	private String[] conditions = {"货源", "运力", "企业"};
	private int type;
	
	private String condition = "货源";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		BaseApplication.instance.addActivity(SearchActivity.this);

		aCache = ACache.get(this);
		type = getIntent().getIntExtra("type", 0);
		spinner = (Spinner) findViewById(R.id.spinner);
		img_back = (ImageView) findViewById(R.id.img_back);
		img_search = (ImageView) findViewById(R.id.img_search);
		et_search_content = (EditText) findViewById(R.id.et_search_content);
		tv_delete_search = (TextView) findViewById(R.id.tv_delete_search);
		flowLayout = (FlowLayout) findViewById(R.id.flowLayout);
		flowLayout.setHorizontalSpacing(15);
		flowLayout.setVerticalSpacing(15);

		img_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				condition = conditions[position];
				getSearch();
				if (position == 0)
					et_search_content.setHint("请输入货物名称关键字");
				else if (position == 1)
					et_search_content.setHint("请输入始发地或目的地关键字");
				else
					et_search_content.setHint("请输入企业名称关键字");
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		// The starting category is type - 1, e.g. type 2 selects position 1, the second category;
		// type 4 leaves the spinner at its default.
		if (type != 4) {
			spinner.setSelection(type - 1);
		}

		img_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setSearch(et_search_content.getText().toString().trim());
			}

		});
		// Initial hint for the first category, which condition also defaults to.
		et_search_content.setHint("请输入货物名称关键字");

		tv_delete_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears only the current category's history; getSearch then finds no list and
				// hides the chip area.
				if (condition.equals("货源")) {
					aCache.remove("货源");
				} else if (condition.equals("运力")) {
					aCache.remove("运力");
				} else {
					aCache.remove("企业");
				}
				getSearch();
			}
		});
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads chips on return, so a keyword added by setSearch before leaving this screen is
		// shown.
		getSearch();
	}

	private void setSearch(String sw) {
		// An empty keyword skips the history but still opens the result screen with an empty key.
		if (!TextUtils.isEmpty(sw)) {
			List<String> mList;
			if (condition.equals("货源")) {
				mList = aCache.getAsList("货源");
			}else if(condition.equals("运力")) {
				mList = aCache.getAsList("运力");
			}else {
				mList = aCache.getAsList("企业");
			}
			if (mList == null) {
				mList = new ArrayList<>();
			}
			// Most recent first, capped at 9: with 9 stored keywords, a new one goes to index 0,
			// the size becomes 10, and the oldest at index 9 is dropped.
			if (mList.size() > 0) {
				if (mList.indexOf(sw) < 0) {
					mList.add(0, sw);
					if (mList.size() > 9) {
						mList.remove(9);
					}
				} else {
					// A repeated keyword is moved to the front instead of being stored twice, so
					// the size does not change.
					mList.remove(mList.indexOf(sw));
					mList.add(0, sw);
				}
			} else {
				mList.add(sw);
			}
			if (condition.equals("货源")) {
				aCache.putList("货源", mList);
			} else if(condition.equals("运力")) {
				aCache.putList("运力", mList);
			}else {
				aCache.putList("企业", mList);
			}
		}
		// key carries the keyword and source tells the result screen the search came from here.
		Bundle b = new Bundle();
		b.putString("key", sw);
		b.putString("source", "Search");
		if (condition.equals("货源")) {
			openActivity(GoodsSourceActivity.class, b);
		} else if(condition.equals("运力")) {
			openActivity(CarsSourceActivity.class, b);
		}else {
			openActivity(WuLiuMingLuActivity.class, b);
		}
	}

	private void getSearch() {
		if (condition.equals("货源")) {
			mList = aCache.getAsList("货源");
		} else if (condition.equals("运力")) {
			mList = aCache.getAsList("运力");
		}else {
			mList = aCache.getAsList("企业");
		}
		flowLayout.removeAllViews();
		// A missing cache entry gives null and hides the chip area; an empty list keeps it visible
		// with no chips.
		if (mList != null) {
			flowLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < mList.size(); i++) {
				final TextView tv = new TextView(SearchActivity.this);
				tv.setText(mList.get(i));
				tv.setBackgroundResource(R.drawable.shape_corners);
				tv.setTextSize(16);
				tv.setTextColor(Color.parseColor("#a5aab1"));
				flowLayout.addView(tv);
				// Tapping a chip runs setSearch again with its text, which moves that keyword to
				// the front of the history.
				tv.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						setSearch(tv.getText().toString());
					}
				});
			}
		} else {
			flowLayout.setVisibility(View.GONE);
		}
	}
}
