package com.leo.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.*;

/**
 * Stand-in for the indicator library's icons under an endless pager: one per real page, the
 * current one selected.
 */
public class InfiniteIconPageIndicator extends LinearLayout {
    private ViewPager mViewPager;

    public InfiniteIconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyDataSetChanged();
            }
        });
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        InfinitePagerAdapter adapter = (InfinitePagerAdapter) mViewPager.getAdapter();
        for (int i = 0; i < adapter.getIndicatorCount(); i++) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(adapter.getIconResId(i));
            icon.setPadding(8, 0, 8, 0);
            icon.setSelected(i == mViewPager.getCurrentItem() % adapter.getIndicatorCount());
            addView(icon);
        }
    }
}
