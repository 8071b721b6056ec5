/*
 * Robolectric tests of the school picker, the payment result screen and the list adapters, run
 * against the local ShopServer that ShopTestCase starts before each test. Each test starts a
 * screen from host, builds it with open, waits with waitFor until server data reaches the views,
 * then taps by visible text and checks what was started, posted or returned. The picker tests read
 * the picker's choice back through mChosen.
 */
package com.galrevel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.allen.library.RxHttpUtils;
import com.galrevel.app.main.WebActivity;
import com.galrevel.app.main.model.*;
import com.galrevel.app.main.model.order.*;
import com.galrevel.app.main.order.*;
import com.galrevel.app.main.order.adapter.*;
import com.galrevel.app.main.order.provider.OrderDateModel;
import com.leo.baseui.mutiType.base.Items;
import com.leo.baseui.viewpager.AutoViewPager;

import org.greenrobot.eventbus.*;
import org.junit.Test;

import java.time.Duration;
import java.util.*;

public class ScreensTest extends ShopTestCase {
    /**
     * Last SchoolModel posted on the default EventBus, set only while choose has this test
     * registered.
     */
    private SchoolModel mChosen;

    @Subscribe
    public void onChosen(SchoolModel model) {
        mChosen = model;
    }

    /**
     * Registers before the screen starts so no post is missed. The checks right after the tap need
     * the event to be delivered during performClick and the picker to close once a row is chosen.
     */
    private void choose(int type, String schoolId, String data, String name) throws Exception {
        EventBus.getDefault().register(this);
        SchoolActivity.start(host, type, schoolId, data);
        SchoolActivity activity = open(host);
        waitFor(() -> texts(activity).contains(name));
        click(activity, name);
        assertEquals(name, mChosen.name);
        assertEquals(type, mChosen.mType);
        assertTrue(activity.isFinishing());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void schoolsComeFromTheServer() throws Exception {
        choose(1, null, null, "浙江大学");
    }

    @Test
    public void districtsAreKeptWhileSchoolsNeedTheServer() throws Exception {
        choose(2, "1", null, "玉泉校区");
        choose(2, "2", null, "朝晖校区");
        // Requests fail from here on. School 1's districts still show with no wait, so they are
        // kept from the earlier load, while the school list (type 1) ends on the list's retry
        // error.
        RxHttpUtils.init(DEAD_URL);
        SchoolActivity.start(host, 2, "1", null);
        assertTrue(texts(open(host)).contains("紫金港校区"));
        SchoolActivity.start(host, 1, null, null);
        SchoolActivity schools = open(host);
        waitFor(() -> texts(schools).contains("网络异常，点击重试"));
    }

    @Test
    public void aListHandedInKeepsItsType() throws Exception {
        // Type 3 is handed its rows as a JSON array, and the row chosen from it still carries type
        // 3.
        choose(3, null, "[{\"name\":\"东区商圈\"}]", "东区商圈");
    }

    @Test
    public void successShowsTurningBannersThatOpenTheirLinks() throws Exception {
        PayResultActivity.start(host, PayResultActivity.sTYPE_SUCCESS);
        PayResultActivity result = open(host);
        assertTrue(texts(result).contains("支付成功\n您的订单会尽快送出，请耐心等待"));
        // Two indicator icons mean both banners have loaded. The pager is sized to half the
        // display width, giving a 2:1 banner.
        waitFor(() -> result.indicator.getChildCount() == 2);
        assertEquals(result.getResources().getDisplayMetrics().widthPixels / 2, result.viewPager.getLayoutParams().height);
        // One auto-scroll interval turns the pager one page. The indicator rebuilds on the page
        // change and selects position modulo 2, so icon 1 becomes selected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AutoViewPager.INTERVAL_MS));
        assertTrue(result.indicator.getChildAt(1).isSelected());
        // of two banners, page 3 is the second (an in-app link) and page 4 the first (a web page)
        MyViewPagerAdapter adapter = (MyViewPagerAdapter) result.viewPager.getAdapter();
        ((View) adapter.instantiateItem(result.viewPager, 3)).performClick();
        assertEquals("s1", shadowOf(result).getNextStartedActivity().getStringExtra(GoodsActivity.KEY_SHOP_ID));
        ((View) adapter.instantiateItem(result.viewPager, 4)).performClick();
        WebActivity web = open(result);
        // The web banner opens WebActivity, whose WebView is given the banner's address.
        assertEquals("https://www.example.com/", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        result.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
    }

    @Test
    public void failureReturnsOkOnlyOnConfirm() throws Exception {
        PayResultActivity.start(host, PayResultActivity.sTYPE_FAIL);
        PayResultActivity result = open(host);
        assertTrue(texts(result).contains("支付失败\n请您稍后再试"));
        // Back leaves the default RESULT_CANCELED; only the confirm button sets RESULT_OK.
        result.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(result).getResultCode());
        click(result, "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
    }

    @Test
    public void adaptersDrawEachTypeAndHandOnTaps() throws Exception {
        List<Object> tapped = new ArrayList<>();
        // Both callbacks record into tapped: the first gets the goods whose add button was tapped,
        // the second gets the tapped row's item. The list's order is therefore the order of the
        // taps.
        MainAdapter adapter = new MainAdapter((store, goods) -> tapped.add(goods), tapped::add);
        StoreModel store = api().getGoods("", "s2", "1", "11").blockingFirst();
        Items items = new Items();
        items.add(new SessionModel());
        items.add(new HeadModel());
        items.add(store);
        items.add(api().getBanner("").blockingFirst());
        adapter.setItems(items);
        ListView list = new ListView(host);
        // Rows are drawn by their index in items. Only the session row and the store's add button
        // are tapped; the head row is just drawn.
        adapter.getView(0, null, list).performClick();
        adapter.getView(1, null, list);
        adapter.getView(2, null, list).findViewById(R.id.btAdd).performClick();
        assertEquals(List.of(items.get(0), store.ShopProductList.get(0)), tapped);
        // The banner row is an endless AutoViewPager whose adapter reports Integer.MAX_VALUE
        // pages.
        assertEquals(Integer.MAX_VALUE, ((AutoViewPager) adapter.getView(3, null, list)).getAdapter().getCount());

        MyOrderAdapter orders = new MyOrderAdapter();
        MyOrderModel.OrderListBean order = new MyOrderModel.OrderListBean();
        order.OrderId = "o7";
        orders.setItems(new Items());
        orders.getItems().add(new OrderDateModel());
        orders.getItems().add(order);
        // The date header row is only drawn. The order row's start is recorded on host because
        // rows are inflated from the ListView's context, which is host.
        orders.getView(0, null, list);
        orders.getView(1, null, list).performClick();
        assertEquals("o7", shadowOf(host).getNextStartedActivity().getStringExtra("order_id"));
    }
}
