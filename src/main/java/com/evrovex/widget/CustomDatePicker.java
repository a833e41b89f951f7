/*
 * Builds five wheels in one row inside an AlertDialog and converts between wheel positions and a
 * Calendar. Year position 0 is the start year, month positions match Calendar's zero-based months,
 * the day position is the day minus 1, and hour and minute positions equal their values. show
 * turns a time into positions, refreshDays keeps the day wheel sized to the chosen month, and
 * selected turns positions back into a Calendar that clamp keeps within start and end.
 */
package com.evrovex.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.evrovex.Entity.Condition;
import com.evrovex.widget.wheelview.ArrayWheelAdapter;
import com.evrovex.widget.wheelview.OnWheelChangedListener;
import com.evrovex.widget.wheelview.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期时间选择对话框：年、月、日、时、分五个滚轮，可选范围为构造时给出的起止时间；
 * 点“确定”把所选时间（超出范围时取最近的边界）以 "yyyy-MM-dd HH:mm" 交给 ResultHandler。
 * 起止时间与 show 的时间接受 "yyyy-MM-dd HH:mm[:ss]" 或 "yyyy-MM-dd"。
 */
public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private final Context context;
    private final Calendar start, end;
    private final WheelView year, month, day, hour, minute;
    private final AlertDialog dialog;

    public interface ResultHandler {
        void handle(String time);
    }

    public CustomDatePicker(Context context, final ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        start = parse(startDate);
        end = parse(endDate);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        year = addWheel(row, 1.4f, start.get(Calendar.YEAR), end.get(Calendar.YEAR), "年");
        month = addWheel(row, 1f, 1, 12, "月");
        day = addWheel(row, 1f, 1, 31, "日");
        hour = addWheel(row, 1f, 0, 23, "时");
        minute = addWheel(row, 1f, 0, 59, "分");
        // Changing the year or month can change the month length, e.g. from January to February,
        // so both rebuild the day wheel.
        OnWheelChangedListener refreshDays = (wheel, oldValue, newValue) -> refreshDays();
        year.addChangingListener(refreshDays);
        month.addChangingListener(refreshDays);
        dialog = new AlertDialog.Builder(context)
                .setTitle("选择时间")
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> handler.handle(format(selected())))
                .create();
    }

    /**
     * 打开对话框，滚轮停在给定时间（超出范围时取最近的边界）
     */
    public void show(String time) {
        Calendar c = clamp(parse(time));
        year.setCurrentItem(c.get(Calendar.YEAR) - start.get(Calendar.YEAR));
        month.setCurrentItem(c.get(Calendar.MONTH));
        // Runs after year and month are set and before the day, so the day position lands on a
        // wheel already sized for that month.
        refreshDays();
        day.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        hour.setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        minute.setCurrentItem(c.get(Calendar.MINUTE));
        dialog.show();
    }

    /**
     * 是否显示时、分滚轮（不显示时保持 show 给出的时分）
     */
    public void showSpecificTime(boolean show) {
        hour.setVisibility(show ? View.VISIBLE : View.GONE);
        minute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 滚轮是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        year.setCyclic(isLoop);
        month.setCyclic(isLoop);
        day.setCyclic(isLoop);
        hour.setCyclic(isLoop);
        minute.setCyclic(isLoop);
    }

    private WheelView addWheel(LinearLayout row, float weight, int from, int to, String unit) {
        WheelView wheel = new WheelView(context);
        wheel.setViewAdapter(new ArrayWheelAdapter(context, range(from, to, unit)));
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        return wheel;
    }

    /**
     * Labels are zero-padded to two digits, e.g. 5 with unit 月 gives 05月; each entry's id is the
     * numeric value.
     */
    private static List<Condition> range(int from, int to, String unit) {
        List<Condition> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            Condition c = new Condition();
            c.setId(i);
            c.setName((i < 10 ? "0" + i : "" + i) + unit);
            list.add(c);
        }
        return list;
    }

    /** 日滚轮按所选年月的天数重建，尽量保持原来的日 */
    private void refreshDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Day 1 exists in every month, so the date stays in the chosen month and getActualMaximum
        // reports its length, e.g. 28 for February 2023.
        c.set(start.get(Calendar.YEAR) + year.getCurrentItem(), month.getCurrentItem(), 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int d = day.getCurrentItem();
        day.setViewAdapter(new ArrayWheelAdapter(context, range(1, max, "日")));
        // Keeps the old day when it fits and otherwise takes the last day, e.g. position 30 (day
        // 31) becomes 27 (day 28) in February 2023.
        day.setCurrentItem(Math.min(d, max - 1));
    }

    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        // clear leaves seconds and milliseconds at 0, matching the bounds, so clamp compares whole
        // minutes.
        c.clear();
        c.set(start.get(Calendar.YEAR) + year.getCurrentItem(), month.getCurrentItem(), day.getCurrentItem() + 1,
                hour.getCurrentItem(), minute.getCurrentItem());
        return clamp(c);
    }

    private Calendar clamp(Calendar c) {
        // Returns a clone of the bound, so callers cannot change start or end through the result.
        if (c.before(start)) return (Calendar) start.clone();
        if (c.after(end)) return (Calendar) end.clone();
        return c;
    }

    private static String format(Calendar c) {
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(c.getTime());
    }

    private static Calendar parse(String time) {
        Calendar c = Calendar.getInstance();
        // Zeroed for the fallback on null or unparseable input, which yields the current minute.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (time == null) return c;
        // The full format is tried first. SimpleDateFormat.parse accepts trailing text, so an
        // added :ss is ignored, while a date-only string fails here and falls to yyyy-MM-dd at
        // midnight.
        for (String f : new String[]{FORMAT, "yyyy-MM-dd"}) {
            try {
                c.setTime(new SimpleDateFormat(f, Locale.CHINA).parse(time));
                return c;
            } catch (ParseException e) {
                // 试下一种格式；都不符时取当前时间
            }
        }
        return c;
    }
}
