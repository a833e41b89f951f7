/*
 * Supplies WheelView's item count and texts from a list of Condition, using each item's getName; a
 * null list counts as zero items.
 */
package com.evrovex.widget.wheelview;

import android.content.Context;

import com.evrovex.Entity.Condition;

import java.util.List;

/**
 * 滚轮数据：每项显示 Condition 的名称；列表为 null 时没有项
 */
public class ArrayWheelAdapter {
    private final List<Condition> items;

    public ArrayWheelAdapter(Context context, List<Condition> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public String getItemText(int index) {
        // index must be in 0..count-1; WheelView maps cyclic indexes into this range before
        // calling.
        return items.get(index).getName();
    }
}
