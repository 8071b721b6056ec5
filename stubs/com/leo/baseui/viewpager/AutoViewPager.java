package com.leo.baseui.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Stand-in for the base library's pager that turns to its next page by itself.
 */
public class AutoViewPager extends ViewPager {
    public static final long INTERVAL_MS = 3000;
    private final Runnable mNext = () -> {
        setCurrentItem(getCurrentItem() + 1, true);
        startAutoScroll();
    };

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // a page turn keeps the pager's own duration here
    public void setScrollDurationFactor(double factor) {
    }

    public void startAutoScroll() {
        removeCallbacks(mNext);
        postDelayed(mNext, INTERVAL_MS);
    }

    public void stopAutoScroll() {
        removeCallbacks(mNext);
    }
}
