/*
 * Image carousel fed from TingchefuwuDetails.Imglist entries. setImageResources takes each entry's
 * getNvc_image value in order and passes the addresses to the inherited setImageUrls, which resets
 * the pages, dots and timer.
 */
package com.evrovex.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.evrovex.Entity.TingchefuwuDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * 停车服务详情的图片轮播（轮播行为见 ImageCycleView）
 */
public class ImageCycleView2 extends ImageCycleView {

    /**
     * Adds nothing to the parent listener; it lets callers name the listener type through this
     * class.
     */
    public interface ImageCycleViewListener extends ImageCycleView.ImageCycleViewListener {
    }

    public ImageCycleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResources(List<TingchefuwuDetails.Imglist> imglist, ImageCycleViewListener listener) {
        List<String> list = new ArrayList<>();
        for (TingchefuwuDetails.Imglist img : imglist) {
            list.add(img.getNvc_image());
        }
        setImageUrls(list, listener);
    }
}
