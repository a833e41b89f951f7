package com.evrovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrovex.Entity.Condition;
import com.evrovex.R;

import java.util.List;

public class MyAdapter extends BaseAdapter {
    List<Condition> conditions;
    Context context;

    public MyAdapter(List<Condition> conditions, Context context) {
        this.conditions = conditions;
        this.context = context;
    }

    @Override
    public int getCount() {
        return conditions != null ? conditions.size() : 0;

    }

    @Override
    public Object getItem(int i) {
        return conditions.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shaixuan, null);
        }
        TextView rd_condition = view.findViewById(R.id.rd_condition);
        rd_condition.setText(conditions.get(i).getName());
        if (conditions.get(i).isSelect()) {
            rd_condition.setTextColor(context.getResources().getColor(R.color.colorOrangeText));
            rd_condition.setBackgroundResource(R.drawable.orange_bg);
        } else {
            rd_condition.setTextColor(context.getResources().getColor(R.color.colorLightText));
            rd_condition.setBackgroundResource(R.drawable.login_bg);
        }
        return view;
    }
}
