/*
 * Collects a parking-service filter and returns it to the caller as a result bundle: a region from
 * the address picker, a rent range, and one supporting service chosen from a grid. The grid's list
 * is taken from LocalData with a "全部" entry inserted at index 0. Each Condition in that list
 * carries its own selected flag, which the adapter displays. Item taps and reset both clear every
 * flag, set one and ask the adapter to redraw, and confirm reads the flags back to pick the
 * service id.
 */
package com.evrovex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.evrovex.Entity.Condition;
import com.evrovex.Entity.LocalData;
import com.evrovex.adapter.MyAdapter;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.Timber;
import com.evrovex.widget.MyGridView;

import java.util.List;

public class FiltrateTingCheFuWuActivity extends BaseActivity {

    private TextView tv_address,tv_reset,tv_affirm;
    private EditText et_minimum,et_maximum;
    private MyGridView myGridView1;
    private Condition sheng,shi,qu;
    private MyAdapter adapter1;
    private List<Condition> ParkingSupportService ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtrate_pei_tao_fu_wu);
        BaseApplication.instance.addActivity(this);
        initView();
    }
    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("停车服务筛选");
        tv_address=(TextView) findViewById(R.id.tv_address);
		tv_reset=(TextView) findViewById(R.id.tv_reset);
		tv_affirm=(TextView) findViewById(R.id.tv_affirm);
        et_minimum=(EditText) findViewById(R.id.et_minimum);
        et_maximum=(EditText) findViewById(R.id.et_maximum);
        myGridView1=(MyGridView) findViewById(R.id.myGridView1);

        // Positions in the grid are shifted by one from the LocalData list because of the inserted
        // entry; for example, tapping position 3 selects the third LocalData item.
        ParkingSupportService = LocalData.GetConditions(LocalData.ParkingSupportService);
        ParkingSupportService.add(0, LocalData.newAllCondition());


        adapter1 = new MyAdapter(ParkingSupportService, this);
        myGridView1.setAdapter(adapter1);
        myGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag before setting the tapped one leaves exactly one service
                // marked after any tap.
                for (Condition c:ParkingSupportService) {
                    c.setSelect(false);
                }
                ParkingSupportService.get(position).setSelect(true);
                adapter1.notifyDataSetChanged();
            }
        });
		tv_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FiltrateTingCheFuWuActivity.this,SelectAddressActivity.class);
				startActivityForResult(intent, 1);
			}
		});
		tv_reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only sheng is cleared, since confirm tests just that field; the city and
				// district values left behind are not sent.
				sheng=null;
				et_minimum.setText("");
				et_maximum.setText("");
				tv_address.setText("请选择地区");
                for (Condition c:ParkingSupportService) {
                    c.setSelect(false);
                }
                // Reset marks the "全部" entry at index 0 as selected, so confirm then sends its id
                // as the service.
                ParkingSupportService.get(0).setSelect(true);
                adapter1.notifyDataSetChanged();
			}
		});
		tv_affirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(FiltrateTingCheFuWuActivity.this, TingCheFuWuActivity.class);
				Bundle data = new Bundle();
				if (sheng!=null) {
					data.putInt("i_p_identifier", sheng.getId());
					data.putInt("i_c_identifier", shi.getId());
					data.putInt("i_co_identifier", qu.getId());
				}
				data.putString("HopeRentBegin", et_minimum.getText().toString().trim());
				data.putString("HopeRentEnd", et_maximum.getText().toString().trim());
                // Bundle.putInt overwrites, so if several flags were set only the last one in list
                // order would be kept; with none set, SupportService is left out.
                for (Condition c:ParkingSupportService) {
                    if (c.isSelect()){
                        data.putInt("SupportService", c.getId());
                        Timber.d("打印："+c.getId());
                    }
                }
				intent.putExtras(data);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three address levels come from one picker result and are stored together, which is
        // what lets confirm check sheng alone.
        if (resultCode==RESULT_OK && requestCode == 1) {
            sheng = (Condition)data.getSerializableExtra("sheng");
            shi = (Condition)data.getSerializableExtra("shi");
            qu = (Condition)data.getSerializableExtra("qu");
            tv_address.setText(sheng.getName()+shi.getName()+qu.getName());
        }
    }
}
