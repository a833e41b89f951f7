/*
 * Shows a list of Condition options in a GridView as text cells and turns the grid into a
 * single-choice picker. singleChoice builds the adapter, installs it on the grid, and adds a click
 * listener. That listener calls select with the tapped option's id and then notifyDataSetChanged,
 * so getView repaints each cell orange when selected and light otherwise. The selection flags live
 * on the Condition objects in the shared list, and selected reads them back.
 */
package com.evrovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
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
        // A null list counts as empty, so the grid shows nothing; getItem and getView still assume
        // a non-null list.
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

        // Inflates only when the grid supplies no recycled cell. A recycled cell keeps its
        // previous colours, so both branches below must set both the text colour and the
        // background.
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

    /**
     * Makes the grid a single choice over the given options and returns its adapter.
     */
    public static MyAdapter singleChoice(Context context, GridView gridView, final List<Condition> conditions) {
        final MyAdapter adapter = new MyAdapter(conditions, context);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flags change before notifyDataSetChanged so that the redraw sees the new
                // selection.
                select(conditions, conditions.get(position).getId());
                adapter.notifyDataSetChanged();
            }
        });
        return adapter;
    }

    /**
     * Sets each flag from an id match. With ids 1, 2, 3 and id 2, only the second option becomes
     * selected. If two options share the id, both become selected, and an id that matches none
     * clears every flag.
     */
    public static void select(List<Condition> conditions, int id) {
        for (Condition condition : conditions) {
            condition.setSelect(condition.getId() == id);
        }
    }

    /**
     * The selected option, or null when none is selected.
     */
    public static Condition selected(List<Condition> conditions) {
        // Returns the first flagged option in list order, so a list where several share one id
        // yields the earliest.
        for (Condition condition : conditions) {
            if (condition.isSelect()) {
                return condition;
            }
        }
        return null;
    }
}
