/*
 * Shows a list of image addresses in a ViewPager, with a row of dot indicators over its bottom
 * edge. While attached and holding more than one image, it turns one page every INTERVAL ms.
 * setImageUrls replaces the list and rebuilds the dots, adapter and timer, and the caller's
 * listener loads each page's image and receives its clicks. The advance Runnable reposts itself
 * through startCycle. Touch-down, detach and each startCycle first remove any pending post, so at
 * most one is queued.
 */
package com.evrovex.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrovex.Entity.RentCangyuan;
import com.evrovex.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：ViewPager 每 3 秒自动翻到下一张（手指按住时暂停），底部圆点指示当前页；
 * 图片由调用方在 displayImage 中加载。本类用于仓源图片，ImageCycleView2~5 用于其它详情的图片。
 */
public class ImageCycleView extends FrameLayout {
    /**
     * Milliseconds between automatic page turns.
     */
    private static final long INTERVAL = 3000;
    private final ViewPager pager;
    private final LinearLayout dots;
    /**
     * Image addresses that the adapter, dot count and timer all read; setImageUrls is the only
     * place that replaces its contents.
     */
    private final List<String> urls = new ArrayList<>();
    private ImageCycleViewListener listener;

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(int position, View imageView);
    }

    /**
     * Moves one page forward and wraps from the last page to the first through the modulo (3
     * images: page 2 goes to 0), then schedules the next turn. It is only posted when there is
     * more than one url, so the modulo never divides by zero.
     */
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size(), true);
            startCycle();
        }
    };

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        int pad = DisplayUtils.dp2px(getContext(), 8);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Keeps the highlighted dot in step with manual swipes as well as timed turns.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    /**
     * Takes each entry's getNvc_image value as an address, in list order.
     */
    public void setImageResources(List<RentCangyuan.ImgList> imgList, ImageCycleViewListener listener) {
        List<String> list = new ArrayList<>();
        for (RentCangyuan.ImgList img : imgList) {
            list.add(img.getNvc_image());
        }
        setImageUrls(list, listener);
    }

    /** The shown images' addresses, in order (for the zoomable viewer). */
    public ArrayList<String> getImageUrls() {
        // Returns a new ArrayList, so changes a caller makes don't reach the list the pager reads.
        return new ArrayList<>(urls);
    }

    /**
     * The listener is stored before the adapter is set because instantiateItem calls it as soon as
     * pages are created.
     */
    protected void setImageUrls(List<String> list, ImageCycleViewListener listener) {
        this.listener = listener;
        urls.clear();
        urls.addAll(list);
        // Creates one 7dp dot with 3dp side margins per image; showDot gives them their colours.
        dots.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.dp2px(getContext(), 7), DisplayUtils.dp2px(getContext(), 7));
            lp.setMargins(DisplayUtils.dp2px(getContext(), 3), 0, DisplayUtils.dp2px(getContext(), 3), 0);
            dots.addView(dot, lp);
        }
        // Dots are hidden when there is a single image or none.
        dots.setVisibility(urls.size() > 1 ? VISIBLE : GONE);
        pager.setAdapter(new CycleAdapter());
        showDot(0);
        startCycle();
    }

    /**
     * Gives every dot a fresh oval background: white for the selected position and a translucent
     * grey for the rest.
     */
    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : Color.parseColor("#80888888"));
            dots.getChildAt(i).setBackground(d);
        }
    }

    /**
     * Always cancels any pending advance first and then reposts only with more than one image
     * while attached. Calls from several places therefore never stack timers.
     */
    private void startCycle() {
        removeCallbacks(advance);
        if (urls.size() > 1 && ViewCompat.isAttachedToWindow(this)) {
            postDelayed(advance, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    /**
     * Pauses the timer on finger down and restarts it on up or cancel before passing the event on,
     * so this works whichever child ends up handling the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(advance);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startCycle();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Makes one CENTER_CROP ImageView per page; loading and clicks are handed to the listener
     * stored by setImageUrls.
     */
    private class CycleAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // position is captured per page, so a click reports the index of the page that was
            // tapped.
            imageView.setOnClickListener(v -> listener.onImageClick(position, v));
            container.addView(imageView);
            listener.displayImage(urls.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
