/*
 * Filter screen for finance resources. The user picks a region through the address picker and one
 * finance product type from a grid, and confirm returns those choices in a Bundle as this screen's
 * result. The grid's list is shared by its adapter and the click handler, which store the choice
 * as a selected flag on each Condition. Reset and confirm read and write those same flags.
 */
package com.evrovex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evrovex.Entity.Condition;
import com.evrovex.Entity.LocalData;
import com.evrovex.adapter.MyAdapter;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.widget.MyGridView;

import java.util.List;

/**
 * 
 *金融资源筛选 
 */
public class FiltrateJinRongZiYuanActivity extends BaseActivity {
	/**
	 * Region set in onActivityResult; a null province means no region, and confirm then omits all
	 * three region keys.
	 */
	private Condition sheng,shi,qu;
	
	//金融产品类型
	private List<Condition> FinanceProductType;
	
	private MyAdapter adapter2;
	
	//所在地区
	private TextView tv_address;
	//重置
	private TextView tv_reset;
	//确认
	private TextView tv_affirm;
	private MyGridView myGridView2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filtrate_jin_rong_zi_yuan);
		BaseApplication.instance.addActivity(this);
		
		initView();
	}

	@Override
	protected void initView() {
		super.initView();
		tv_title.setText("金融资源筛选");
		tv_address=(TextView)findViewById(R.id.tv_address);
		tv_reset=(TextView)findViewById(R.id.tv_reset);
		tv_affirm=(TextView)findViewById(R.id.tv_affirm);
		
		myGridView2=(MyGridView)findViewById(R.id.myGridView2);
		
		// A local "all" entry with id 0 that starts selected, so before any tap at least this
		// entry is flagged.
		Condition c =new Condition();
		c.setSelect(true);
		c.setId(0);
		c.setName("全部");
		
		FinanceProductType=LocalData.GetConditions(LocalData.FinanceProductType);
		
		// Putting it at index 0 lets reset restore the default by position.
		FinanceProductType.add(0, c);
		
		adapter2=new MyAdapter(FinanceProductType, FiltrateJinRongZiYuanActivity.this);
		
		myGridView2.setAdapter(adapter2);
		// Clears all flags, then sets the tapped one, keeping exactly one product type selected
		// after a tap.
		myGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				 for (Condition c : FinanceProductType) {
		                c.setSelect(false);
		            }
		            FinanceProductType.get(position).setSelect(true);
		            adapter2.notifyDataSetChanged();
			}
		});
	
		tv_address.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(FiltrateJinRongZiYuanActivity.this,SelectAddressActivity.class), 1);
			}
		});
		

		//重置
		tv_reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nulling the province alone is enough, because confirm checks only it before
				// writing region keys.
				sheng=null;
				tv_address.setText("请选择地区");
				
				 for (Condition c : FinanceProductType) {
		                c.setSelect(false);
		            }
				 FinanceProductType.get(0).setSelect(true);
		            adapter2.notifyDataSetChanged();
		            
			}
		});
		tv_affirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(FiltrateJinRongZiYuanActivity.this,JinRongZiYuanActivity.class);
				Bundle b=new Bundle();
				if(sheng!=null){
					b.putInt("i_p_identifier", sheng.getId());
					b.putInt("i_c_identifier", shi.getId());
					b.putInt("i_co_identifier", qu.getId());
				}
				// Writes the flagged item's id; if several were flagged, the last in list order
				// wins, and if none were, the key is absent.
				for (Condition c : FinanceProductType) {
	                if(c.isSelect()){
	                	b.putInt("i_ptt_identifier", c.getId());
	                }
	            }
				intent.putExtras(b);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		
	}
	
	/**
	 * Only request code 1 is used here; a cancelled pick leaves the earlier region and label in
	 * place.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_OK){
			if(requestCode==1){
				sheng=(Condition)data.getSerializableExtra("sheng");
				shi=(Condition)data.getSerializableExtra("shi");
				qu=(Condition)data.getSerializableExtra("qu");
				tv_address.setText(sheng.getName()+shi.getName()+qu.getName());
			}
		}
	}
}
