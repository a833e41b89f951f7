/*
 * One selectable option with an id, a display name and a checked flag; because it is Serializable,
 * it can travel in Intent and Bundle extras.
 */
package com.evrovex.Entity;

import java.io.Serializable;

// 筛选条件、滚轮选项（省市区、类型等）
public class Condition implements Serializable {
    private int id;//主键
    private String name;//名称
    /**
     * false until set, so new options start unchecked.
     */
    private boolean select;//是否选中

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    // 滚轮、下拉等按名称显示
    @Override
    public String toString() {
        // Returns null when name was never set.
        return name;
    }
}
