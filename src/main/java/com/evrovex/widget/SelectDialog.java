/*
 * Dialog with an optional centred title above a ListView of strings, built and shown in the
 * constructor. Clicking an item passes that item's string to the callback set by onSelect. The
 * item click does not dismiss the dialog, and touching outside cancels it.
 */
package com.evrovex.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * 列表选择对话框：创建即显示，点中一项时把该项文字交给 onSelect 设置的回调
 * （列表的 id 为 android.R.id.list）
 */
public class SelectDialog extends Dialog {
    private ICallback callback;

    public interface ICallback {
        void showchoosee(String choose);
    }

    public SelectDialog(Context context, List<String> items) {
        // Passes a null title, so no title row is added.
        this(context, items, null);
    }

    public SelectDialog(Context context, final List<String> items, String title) {
        super(context);
        // Has to come before setContentView, because window features can only be requested before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 14dp in pixels, used as padding on every side of the title.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        if (title != null) {
            TextView tv_title = new TextView(context);
            tv_title.setText(title);
            tv_title.setTextSize(17);
            tv_title.setTextColor(Color.parseColor("#1E88E5"));
            tv_title.setGravity(Gravity.CENTER);
            tv_title.setPadding(pad, pad, pad, pad);
            root.addView(tv_title);
        }
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        // Takes the text from items by position; when no callback is set, the click is ignored.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (callback != null) {
                callback.showchoosee(items.get(position));
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setCanceledOnTouchOutside(true);
        // Because show() runs here, onSelect is always called after the dialog is visible; a click
        // before it is made is dropped.
        show();
    }

    public void onSelect(ICallback callback) {
        this.callback = callback;
    }
}
