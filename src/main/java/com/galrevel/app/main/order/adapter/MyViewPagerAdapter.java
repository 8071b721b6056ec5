/*
 * Banner pager that looks endless. With more than one banner it reports Integer.MAX_VALUE pages
 * and maps each position back with a modulo, while the indicator methods report the real count.
 * Each page is a new ImageView that is added to the container on create and removed on destroy.
 * Tapping a banner first tries WebHelper.handleSchema and falls back to WebActivity. addList
 * replaces the data, and because getItemPosition returns POSITION_NONE, every page is rebuilt on
 * notify.
 */
package com.galrevel.app.main.order.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galrevel.R;
import com.galrevel.app.main.WebActivity;
import com.galrevel.app.main.model.MainBannerModel;
import com.galrevel.app.utils.WebHelper;
import com.leo.imageloader.ImageConfig;
import com.leo.imageloader.ImageLoader;
import com.leo.utils.AndroidUtils;
import com.leo.viewpagerindicator.InfinitePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter implements InfinitePagerAdapter {

    private List<MainBannerModel.ListBean> data = new ArrayList<>();
    private Context context;

    public MyViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // 0 banners give 0 pages, 1 gives 1 page with no looping, and 2 or more give
        // Integer.MAX_VALUE.
        int realCount = data.size();
        if (realCount > 1) {
            return Integer.MAX_VALUE;
        } else if (realCount == 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // With 3 banners, position 7 maps to index 1; this runs only when getCount is above 0, so
        // the modulo never divides by zero.
        final MainBannerModel.ListBean bannerModel = data.get(position % data.size());
        ImageView imageView = new ImageView(context);
        int width = AndroidUtils.getDisplayWidth(container.getContext());
        // Half the display width, the same ratio PayResultActivity gives the pager itself.
        int height = (int) (width * 1.0f / 2);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ImageLoader.displayImage(container.getContext(), new ImageConfig.Builder()
                .url(bannerModel.ImagePath)
                .into(imageView)
                .placeholder(new ColorDrawable(0xffE9E9E9))
                .roundRadiusDp(4)
                .centerCrop().build());
        // The view itself is returned as the page key, which isViewFromObject checks by identity.
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When handleSchema returns false, the link opens in WebActivity.
                if (!WebHelper.handleSchema(v.getContext(), bannerModel.Url)) {
                    WebActivity.start(v.getContext(),
                            bannerModel.Url);
                }
            }
        });
        return imageView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager drop and recreate every page after addList calls notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    public void onEvent(Context context, String eventName, String label) {

    }

    @Override
    public int getIconResId(int index) {
        // Every indicator icon uses the same selector.
        return R.drawable.selector_information_indicator;
    }

    @Override
    public int getIndicatorCount() {
        //如果只有一个广告无指示器
        return data.size() > 1 ? data.size() : 0;
    }

    public void addList(List<MainBannerModel.ListBean> data) {
        // A null list is ignored and the current banners stay; an empty list clears them.
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            this.notifyDataSetChanged();
        }
    }

}
