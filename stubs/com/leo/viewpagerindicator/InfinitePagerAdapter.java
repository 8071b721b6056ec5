package com.leo.viewpagerindicator;

/**
 * Stand-in for the indicator library's endless pager adapter: each real page's icon and count.
 */
public interface InfinitePagerAdapter {
    int getIconResId(int index);

    int getIndicatorCount();
}
