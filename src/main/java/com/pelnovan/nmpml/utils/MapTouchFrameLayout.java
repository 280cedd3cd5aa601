/*
 * FrameLayout that watches touches passing through it and toggles StopActivity's info window. A
 * press hides infoWindowLayout, and a release more than 200 ms after the press shows it again, so
 * quick taps leave it hidden. Every event is still passed to super, so child views such as a map
 * keep receiving touches.
 */
package com.pelnovan.nmpml.utils;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pelnovan.nmpml.activity.search_bus_stops_near_me.StopActivity;

public class MapTouchFrameLayout extends FrameLayout {
    /**
     * Uptime in milliseconds at the latest ACTION_DOWN; the uptime clock is not affected by
     * changes to the wall-clock time.
     */
    public long lastTouchTime = 0;
    public MapInteractionListener listener;

    public MapTouchFrameLayout(Context context) {
        super(context);
        // The host must be a StopActivity
        try {
            listener = (StopActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement UpdateMapAfterUserInterection");
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchTime = SystemClock.uptimeMillis() ;
                StopActivity touchedActivity = (StopActivity) listener;
                System.out.println("=ABC=onTouchMap===");
                touchedActivity.infoWindowLayout.setVisibility(View.GONE);
                break;
            case MotionEvent.ACTION_UP:
                long now = SystemClock.uptimeMillis();
                // A press at 1000 ms and a release at 1150 ms gives 150, which is not above 200,
                // so the window stays hidden.
                if (now - lastTouchTime > 200) {
                    StopActivity releasedActivity = (StopActivity) listener;
                    System.out.println("=ABC=onUpdateMapAfterUserInterection===");
                    releasedActivity.infoWindowLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface MapInteractionListener {

    }
}
