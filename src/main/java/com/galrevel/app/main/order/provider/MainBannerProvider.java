/*
 * Renders the banner item as an AutoViewPager whose height is fixed at creation time from the
 * current display width.
 */
package com.galrevel.app.main.order.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.galrevel.app.main.model.MainBannerModel;
import com.galrevel.app.main.order.adapter.MyViewPagerAdapter;
import com.leo.baseui.mutiType.base.ItemViewProvider;
import com.leo.baseui.viewpager.AutoViewPager;
import com.leo.utils.AndroidUtils;

/**
 * 广告：高度为屏幕宽度的一半
 */
public class MainBannerProvider extends ItemViewProvider<MainBannerModel> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        AutoViewPager viewPager = new AutoViewPager(parent.getContext());
        // Example: a 1080-pixel-wide display gives a 540-pixel-tall pager; integer division drops
        // the odd pixel of an odd width.
        viewPager.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AndroidUtils.getDisplayWidth(parent.getContext()) / 2));
        viewPager.setAdapter(new MyViewPagerAdapter(parent.getContext()));
        return viewPager;
    }

    /**
     * Passes the banner list to the adapter made in onCreateView; binding the same view again
     * calls addList again.
     */
    @Override
    public void onBindView(View view, MainBannerModel item) {
        ((MyViewPagerAdapter) ((AutoViewPager) view).getAdapter()).addList(item.list);
    }
}
