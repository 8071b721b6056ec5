package com.leo.viewpagerindicator;

/**
 * Stand-in for the indicator library's adapter of an endless pager: the icon of each real page
 * and how many real pages there are.
 */
public interface InfinitePagerAdapter {
    int getIconResId(int index);

    int getIndicatorCount();
}
