/*
 * Lets the user pick filters for the dedicated-line resource list and hands them back as result
 * extras. Each of the three address fields opens SelectAddressActivity with its own request code.
 * onActivityResult stores the returned province, city and district Conditions in that slot's
 * fields. Two grids each keep exactly one selected Condition. The reset button restores the
 * defaults. The confirm button packs whatever is set into a Bundle, returns it with RESULT_OK and
 * closes the screen.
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
import com.evrovex.widget.MyGridView;

import java.util.List;

/**
 * 专线资源  /  专线资源 专线资源筛选页
 */
public class FiltrateZhuanXianZiYuanZiYuanActivity extends BaseActivity
{

    /**
     * Grid of transport types, backed by TransportType through adapter1.
     */
    private MyGridView myGridView1;
    /**
     * Grid of goods categories, backed by GoodsCategory through adapter2.
     */
    private MyGridView myGridView2;
    private TextView tv_reset;
    private TextView tv_affirm;

    //------------------------------货源搜索变量--------------//
    private TextView tv_start_address;
    private TextView tv_end_address;
    private TextView tv_tujingdi;
    /**
     * Origin slot: filled by request code 1. A null sheng means no origin was chosen, and confirm
     * then leaves out all three origin keys.
     */
    private Condition sheng;
    private Condition shi;
    private Condition qu;
    /**
     * Destination slot, filled by request code 2 and read by confirm only while sheng2 is
     * non-null.
     */
    private Condition sheng2;
    private Condition shi2;
    private Condition qu2;
    /**
     * Via-point slot, filled by request code 3. Confirm sends only the district id from it.
     */
    private Condition sheng3;
    private Condition shi3;
    private Condition qu3;
    /**
     * Minimum and maximum rent, sent as trimmed strings without any numeric check.
     */
    private EditText et_minimum;
    private EditText et_maximum;
    //------------------------------货源搜索变量--------------//

    private List<Condition> TransportType;
    /**
     * The lists hold the Condition objects that the adapters draw, so a setSelect change shows
     * after notifyDataSetChanged.
     */
    private List<Condition> GoodsCategory;
    private MyAdapter adapter1;
    private MyAdapter adapter2;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtrate_zhuan_xian_zi_yuan_zi_yuan);
        BaseApplication.instance.addActivity(this);
        initView();
    }

    @Override
    protected void initView()
    {
        super.initView();
        tv_title.setText("专线资源筛选");

        //------------------货源------------------//
        tv_start_address = (TextView) findViewById(R.id.tv_start_address);
        tv_end_address = (TextView) findViewById(R.id.tv_end_address);
        tv_tujingdi = (TextView) findViewById(R.id.tv_tujingdi);
        //------------------货源------------------//

        tv_reset = (TextView) findViewById(R.id.tv_reset);
        tv_affirm = (TextView) findViewById(R.id.tv_affirm);

        //--------------------------------货源-----------------------------//
        et_minimum = (EditText) findViewById(R.id.et_minimum);
        et_maximum = (EditText) findViewById(R.id.et_maximum);
        myGridView1 = (MyGridView) findViewById(R.id.myGridView1);
        myGridView2 = (MyGridView) findViewById(R.id.myGridView2);

        //基本页面数据加载
        Condition condition = new Condition();
        condition.setSelect(true);
        condition.setId(0);
        condition.setName("全部");
        // 每个列表需要各自的“全部”项，否则选中状态会互相影响
        Condition goodsCondition = new Condition();
        goodsCondition.setSelect(true);
        goodsCondition.setId(0);
        goodsCondition.setName("全部");
        // The "全部" entry with id 0 is put at index 0 of each list, and reset relies on that index.
        TransportType = LocalData.GetConditions(LocalData.TransportType);
        GoodsCategory = LocalData.GetConditions(LocalData.GoodsCategory);
        TransportType.add(0, condition);
        GoodsCategory.add(0, goodsCondition);


        adapter1 = new MyAdapter(TransportType, this);
        adapter2 = new MyAdapter(GoodsCategory, this);
        myGridView1.setAdapter(adapter1);
        myGridView2.setAdapter(adapter2);
        // Single choice: every flag is cleared and then only the tapped one is set, so confirm
        // finds one selected item.
        myGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                for (Condition condition : TransportType)
                {
                    condition.setSelect(false);
                }
                TransportType.get(position).setSelect(true);
                adapter1.notifyDataSetChanged();
            }
        });
        myGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                for (Condition condition : GoodsCategory)
                {
                    condition.setSelect(false);
                }
                GoodsCategory.get(position).setSelect(true);
                adapter2.notifyDataSetChanged();
            }
        });

        //------------------------------货源--------------------------------//
        tv_start_address.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each request code marks which address slot the picked address fills in
                // onActivityResult.
                startActivityForResult(new Intent(FiltrateZhuanXianZiYuanZiYuanActivity.this, SelectAddressActivity.class), 1);
            }
        });

        tv_end_address.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivityForResult(new Intent(FiltrateZhuanXianZiYuanZiYuanActivity.this, SelectAddressActivity.class), 2);
            }
        });
        tv_tujingdi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivityForResult(new Intent(FiltrateZhuanXianZiYuanZiYuanActivity.this, SelectAddressActivity.class), 3);
            }
        });
        //------------------------------货源--------------------------------//

        tv_reset.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //重置
                //------------------------------货源--------------------------------//
                tv_start_address.setText("请选择始发地");
                tv_end_address.setText("请选择目的地");
                tv_tujingdi.setText("请选择途径地");
                // Clearing only the province fields is enough, because confirm checks sheng,
                // sheng2 and sheng3 before reading the city and district fields.
                sheng = null;
                sheng2 = null;
                sheng3 = null;
                et_minimum.setText("");
                et_maximum.setText("");
                for (Condition condition : TransportType)
                {
                    condition.setSelect(false);
                }
                // Index 0 is the "全部" entry added in initView, so reset brings both grids back to
                // id 0.
                TransportType.get(0).setSelect(true);
                adapter1.notifyDataSetChanged();
                for (Condition condition : GoodsCategory)
                {
                    condition.setSelect(false);
                }
                GoodsCategory.get(0).setSelect(true);
                adapter2.notifyDataSetChanged();
                //------------------------------货源--------------------------------//
            }
        });
        tv_affirm.setOnClickListener(new View.OnClickListener()
        {//确认
            @Override
            public void onClick(View v)
            {
                // The intent carries the filter values back to the caller through setResult. This
                // screen does not start ZhuanXianZiYuanActivity.
                Intent intent = new Intent();
                intent.setClass(FiltrateZhuanXianZiYuanZiYuanActivity.this, ZhuanXianZiYuanActivity.class);
                Bundle bundle = new Bundle();
                //始发地
                if (sheng != null)
                {
                    // The origin keys take the province, city and district ids only when an origin
                    // was picked.
                    bundle.putInt("i_p_identifier_o", sheng.getId());
                    bundle.putInt("i_c_identifier_o", shi.getId());
                    bundle.putInt("i_co_identifier_o", qu.getId());
                }

                //目的地
                if (sheng2 != null)
                {
                    bundle.putInt("i_p_identifier_d", sheng2.getId());
                    bundle.putInt("i_c_identifier_d", shi2.getId());
                    bundle.putInt("i_co_identifier_d", qu2.getId());
                }

                if (sheng3 != null)
                {
                    // For the via point only the district id goes out, under a key without a
                    // suffix.
                    bundle.putInt("i_co_identifier", qu3.getId());
                }
                // Empty fields still go out as empty strings, so both rent keys are always in the
                // bundle.
                bundle.putString("d_rent_begin", et_minimum.getText().toString().trim());
                bundle.putString("d_rent_end", et_maximum.getText().toString().trim());
                // With the single-choice rule only one put runs. With no grid taps,
                // i_st_identifier is 0 from "全部".
                for (Condition condition : TransportType)
                {
                    if (condition.isSelect())
                    {
                        bundle.putInt("i_st_identifier", condition.getId());
                    }
                }
                for (Condition condition : GoodsCategory)
                {
                    if (condition.isSelect())
                    {
                        bundle.putInt("i_bs_identifier", condition.getId());
                    }
                }
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * A cancelled pick (result code other than RESULT_OK) leaves the slot and its label unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            if (requestCode == 1)
            {
                sheng = (Condition) data.getSerializableExtra("sheng");
                shi = (Condition) data.getSerializableExtra("shi");
                qu = (Condition) data.getSerializableExtra("qu");
                // The label shows the province, city and district names joined with no separator.
                tv_start_address.setText(sheng.getName() + shi.getName() + qu.getName());
            } else if (requestCode == 2)
            {
                sheng2 = (Condition) data.getSerializableExtra("sheng");
                shi2 = (Condition) data.getSerializableExtra("shi");
                qu2 = (Condition) data.getSerializableExtra("qu");
                tv_end_address.setText(sheng2.getName() + shi2.getName() + qu2.getName());
            } else if (requestCode == 3)
            {
                sheng3 = (Condition) data.getSerializableExtra("sheng");
                shi3 = (Condition) data.getSerializableExtra("shi");
                qu3 = (Condition) data.getSerializableExtra("qu");
                tv_tujingdi.setText(sheng3.getName() + shi3.getName() + qu3.getName());
            }
        }
    }
}
