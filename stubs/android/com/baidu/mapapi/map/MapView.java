// Stand-in for the Baidu map SDK's map view (outside SDK, a renderer: not available here).
// A plain view: it shows no tiles, only a flat background with the markers and polylines the app
// added (plain equirectangular projection around the map status' target). A tap is reported to
// the map's click listener as the point under the finger; a drag pans the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.parseColor("#E6EEDD"));
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Degrees of longitude or latitude per pixel at the current zoom (256 dp show the world at zoom 0). */
    private double degreesPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, map.getMapStatus().zoom) * getResources().getDisplayMetrics().density);
    }

    /** The point shown at the given view pixel. */
    LatLng fromScreenLocation(float x, float y) {
        LatLng c = map.getMapStatus().target;
        double d = degreesPerPixel();
        double lat = Math.max(-90, Math.min(90, c.latitude - (y - getHeight() / 2f) * d));
        return new LatLng(lat, c.longitude + (x - getWidth() / 2f) * d);
    }

    private float screenX(LatLng p) {
        return (float) (getWidth() / 2f + (p.longitude - map.getMapStatus().target.longitude) / degreesPerPixel());
    }

    private float screenY(LatLng p) {
        return (float) (getHeight() / 2f - (p.latitude - map.getMapStatus().target.latitude) / degreesPerPixel());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(x - downX, y - downY) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    panBy(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    panBy(x - lastX, y - lastY);
                } else {
                    performClick();
                    map.click(fromScreenLocation(x, y));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void panBy(float dx, float dy) {
        LatLng c = map.getMapStatus().target;
        double d = degreesPerPixel();
        double lat = Math.max(-90, Math.min(90, c.latitude + dy * d));
        map.pan(new LatLng(lat, c.longitude - dx * d));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        for (OverlayOptions o : map.getOverlays()) {
            if (o instanceof PolylineOptions) {
                PolylineOptions line = (PolylineOptions) o;
                List<LatLng> points = line.getPoints();
                paint.setColor(line.getColor());
                paint.setStrokeWidth(4 * density);
                for (int i = 1; i < points.size(); i++) {
                    canvas.drawLine(screenX(points.get(i - 1)), screenY(points.get(i - 1)),
                            screenX(points.get(i)), screenY(points.get(i)), paint);
                }
            } else if (o instanceof MarkerOptions && ((MarkerOptions) o).getPosition() != null) {
                LatLng p = ((MarkerOptions) o).getPosition();
                paint.setColor(Color.parseColor("#E65100"));
                canvas.drawCircle(screenX(p), screenY(p), 8 * density, paint);
            }
        }
    }
}
