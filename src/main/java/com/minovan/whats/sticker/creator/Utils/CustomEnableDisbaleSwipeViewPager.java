/*
 * A ViewPager whose finger swiping can be turned off. While swipeEnabled is false, both touch
 * methods return false without calling ViewPager, so drags are neither intercepted nor turn pages.
 * Page changes made in code still work. Swiping stays on until setSwipeEnabled(false) is called.
 */
package com.minovan.whats.sticker.creator.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomEnableDisbaleSwipeViewPager extends ViewPager {
    private boolean swipeEnabled = true;

    public CustomEnableDisbaleSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }
}
