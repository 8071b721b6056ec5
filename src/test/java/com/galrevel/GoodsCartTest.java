package com.galrevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.galrevel.app.main.order.GoodsActivity;
import com.galrevel.app.main.order.OrderActivity;
import com.galrevel.app.main.order.ShopCartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class GoodsCartTest extends ShopTestCase {

    @Test
    public void goodsAddToTheCartWhoseCountComesBack() throws Exception {
        GoodsActivity.start(host, "1", "s1", "11", "鲜果时光水果店");
        GoodsActivity goods = open(host);
        waitFor(() -> texts(goods).contains("海南香蕉 500g\n¥6.80"));
        assertFalse(texts(goods).contains("农夫山泉"));
        row(goods, "海南香蕉 500g").findViewById(R.id.btAdd).performClick();
        waitFor(() -> texts(goods).contains("已选 4 件"));
        click(goods, "购物车");
        IntentForResult started = shadowOf(goods).getNextStartedActivityForResult();
        assertEquals(ShopCartActivity.SHOP_REQUEST_CODE, started.requestCode);
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class, started.intent).setup().get();
        waitFor(() -> texts(cart).contains("共 4 件"));
        row(cart, "海南香蕉 500g").findViewById(R.id.btAdd).performClick();
        waitFor(() -> texts(cart).contains("共 5 件"));
        cart.onBackPressed();
        shadowOf(goods).receiveResult(started.intent, shadowOf(cart).getResultCode(), shadowOf(cart).getResultIntent());
        assertTrue(texts(goods).contains("已选 5 件"));
    }

    @Test
    public void goodsWithoutAShopToast() throws Exception {
        GoodsActivity.start(host, "1", null, "11", "鲜果时光水果店");
        open(host);
        assertEquals("获取内容失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cartQuantitiesChangeOnTheServerAndZeroRemoves() throws Exception {
        ShopCartActivity.start(host);
        ShopCartActivity cart = open(host);
        waitFor(() -> texts(cart).contains("共 3 件\n合计 ¥16.50"));
        View water = row(cart, "农夫山泉 550ml");
        water.findViewById(R.id.btMinus).performClick();
        waitFor(() -> texts(cart).contains("共 2 件\n合计 ¥14.50"));
        water.findViewById(R.id.btMinus).performClick();
        waitFor(() -> !texts(cart).contains("农夫山泉"));
        assertTrue(texts(cart).contains("共 1 件\n合计 ¥12.50"));
        assertEquals(1, api().getCartList("").blockingFirst().shoppingcartList.size());
        click(cart, "去结算");
        assertEquals(OrderActivity.RESULT_ORDER, shadowOf(cart).getNextStartedActivityForResult().requestCode);
        cart.getToolbar().getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cart).getResultCode());
        assertEquals(1, shadowOf(cart).getResultIntent().getIntExtra(ShopCartActivity.KEY_NUM, 0));
    }

    @Test
    public void cartShowsTheErrorThenRetriesToAnEmptyCart() throws Exception {
        RxHttpUtils.init(DEAD_URL);
        ShopCartActivity.start(host);
        ShopCartActivity cart = open(host);
        waitFor(() -> texts(cart).contains("网络异常，点击重试"));
        RxHttpUtils.init(baseUrl());
        api().updateCart("", "c1", 0).blockingFirst();
        api().updateCart("", "c2", 0).blockingFirst();
        click(cart, "网络异常，点击重试");
        waitFor(() -> texts(cart).contains("暂无数据"));
    }
}
