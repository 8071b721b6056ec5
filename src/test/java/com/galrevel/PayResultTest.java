package com.galrevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.galrevel.app.main.WebActivity;
import com.galrevel.app.main.model.MainBannerModel;
import com.galrevel.app.main.order.GoodsActivity;
import com.galrevel.app.main.order.PayResultActivity;
import com.galrevel.app.main.order.adapter.MyViewPagerAdapter;
import com.leo.baseui.viewpager.AutoViewPager;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

public class PayResultTest extends ShopTestCase {

    @Test
    public void successShowsTurningBannersAndBackReturnsOk() throws Exception {
        PayResultActivity.start(host, PayResultActivity.sTYPE_SUCCESS);
        PayResultActivity result = open(host);
        assertTrue(texts(result).contains("支付成功\n您的订单会尽快送出，请耐心等待"));
        waitFor(() -> result.indicator.getChildCount() == 2);
        assertEquals(result.getResources().getDisplayMetrics().widthPixels / 2, result.viewPager.getLayoutParams().height);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AutoViewPager.INTERVAL_MS));
        assertEquals(1, result.viewPager.getCurrentItem());
        assertTrue(result.indicator.getChildAt(1).isSelected());
        result.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
    }

    @Test
    public void failureReturnsOkOnlyOnConfirm() throws Exception {
        PayResultActivity.start(host, PayResultActivity.sTYPE_FAIL);
        PayResultActivity back = open(host);
        assertTrue(texts(back).contains("支付失败\n请您稍后再试"));
        back.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        PayResultActivity.start(host, PayResultActivity.sTYPE_FAIL);
        PayResultActivity confirm = open(host);
        click(confirm, "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
    }

    @Test
    public void bannerPagesLoopAndOpenTheirLinks() throws Exception {
        List<MainBannerModel.ListBean> banners = api().getBanner("").blockingFirst().list;
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(host);
        adapter.addList(banners);
        assertEquals(Integer.MAX_VALUE, adapter.getCount());
        // page 3 of two banners is the second, a link into the app
        ((View) adapter.instantiateItem(new FrameLayout(host), 3)).performClick();
        assertEquals("s1", shadowOf(host).getNextStartedActivity().getStringExtra(GoodsActivity.KEY_SHOP_ID));
        ((View) adapter.instantiateItem(new FrameLayout(host), 4)).performClick();
        WebActivity web = open(host);
        assertEquals(banners.get(0).Url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        adapter.addList(banners.subList(0, 1));
        assertEquals(1, adapter.getCount());
        assertEquals(0, adapter.getIndicatorCount());
    }
}
