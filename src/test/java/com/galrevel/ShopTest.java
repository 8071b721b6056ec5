/*
 * Robolectric tests of the goods, cart, order and payment screens against the local ShopServer.
 * ShopTestCase reloads the server's data before each test, so cart and order changes do not carry
 * over to the next test. Tests act through the screens, check server state through api() or
 * ShopServer.orderStatus, and answer launched screens with receiveResult. pay is the shared path
 * that places and pays the cart and returns the new order's id.
 */
package com.galrevel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.allen.library.RxHttpUtils;
import com.galrevel.app.main.order.*;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import shopserver.ShopServer;

public class ShopTest extends ShopTestCase {

    @Test
    public void goodsAddToTheCartWhoseCountComesBack() throws Exception {
        GoodsActivity.start(host, "1", "s1", "11", "鲜果时光水果店");
        GoodsActivity goods = open(host);
        waitFor(() -> texts(goods).contains("海南香蕉 500g\n¥6.80"));
        click(goods, "海南香蕉 500g", R.id.btAdd);
        // The banana is not in the cart yet, so the server appends a new entry with Num 1 at index
        // 2, taking the count from 3 to 4.
        waitFor(() -> texts(goods).contains("已选 4 件"));
        assertEquals("海南香蕉 500g", api().getCartList("").blockingFirst().shoppingcartList.get(2).ProductName);
        click(goods, "购物车");
        IntentForResult started = shadowOf(goods).getNextStartedActivityForResult();
        assertEquals(ShopCartActivity.SHOP_REQUEST_CODE, started.requestCode);
        // The count shown after returning comes from the KEY_NUM extra (7 here), not from the
        // server, which still holds 4.
        shadowOf(goods).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(ShopCartActivity.KEY_NUM, 7));
        assertTrue(texts(goods).contains("已选 7 件"));
    }

    @Test
    public void goodsWithoutAShopToast() throws Exception {
        GoodsActivity.start(host, "1", null, "11", null);
        open(host);
        // Checked right after setup, with no wait on the server.
        assertEquals("获取内容失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cartQuantitiesChangeOnTheServerAndZeroRemoves() throws Exception {
        ShopCartActivity.start(host);
        ShopCartActivity cart = open(host);
        waitFor(() -> texts(cart).contains("共 3 件\n合计 ¥16.50"));
        // The cart starts as 2 × ¥2.00 + 1 × ¥12.50 = ¥16.50 for 3 items. Each minus tap on the
        // water row sends a lower Num: first 2 items at ¥14.50, then Num 0, which makes the server
        // drop the entry, leaving ¥12.50.
        click(cart, "农夫山泉 550ml", R.id.btMinus);
        waitFor(() -> texts(cart).contains("共 2 件\n合计 ¥14.50"));
        click(cart, "农夫山泉 550ml", R.id.btMinus);
        waitFor(() -> texts(cart).contains("共 1 件\n合计 ¥12.50"));
        assertFalse(texts(cart).contains("农夫山泉"));
        assertEquals(1, api().getCartList("").blockingFirst().shoppingcartList.size());
        click(cart, "去结算");
        assertEquals(OrderActivity.RESULT_ORDER, shadowOf(cart).getNextStartedActivityForResult().requestCode);
        // Child 0 is the toolbar's navigation button, which BaseActivity wires to onBackPressed;
        // leaving hands back the count under KEY_NUM.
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
        // Both cart entries are set to 0 on the working server, so the retry tap loads an empty
        // list and shows the empty message.
        api().updateCart("", "c1", 0).blockingFirst();
        api().updateCart("", "c2", 0).blockingFirst();
        click(cart, "网络异常，点击重试");
        waitFor(() -> texts(cart).contains("暂无数据"));
    }

    // pays the cart: it empties and the result opens; returns the order's id
    private String pay(String toast, int type) throws Exception {
        OrderActivity order = open(host);
        waitFor(() -> texts(order).contains("农夫山泉 550ml\n¥2.00 × 2\n¥16.50"));
        click(order, "去支付");
        // Placing and paying go through background requests, so this waits until the result screen
        // is started for a result.
        waitFor(() -> shadowOf(order).peekNextStartedActivityForResult() != null);
        IntentForResult result = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(PayResultActivity.RESULT_RESULT, result.requestCode);
        assertEquals(type, result.intent.getIntExtra("type", 0));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Placing the order moves the cart entries into it, so the server's pre-order now lists
        // none.
        assertTrue(api().getOrderDetail("").blockingFirst().preOrder.shoppingCartList.isEmpty());
        shadowOf(order).receiveResult(result.intent, Activity.RESULT_OK, null);
        assertTrue(order.isFinishing());
        return ReflectionHelpers.getField(order.getSupportFragmentManager().findFragmentById(R.id.flContent), "mOrderId");
    }

    @Test
    public void unpaidOrderWithoutAnAddressShowsTheFailure() throws Exception {
        // Edits the loaded data in place; ShopServer.run reloads it before the next test. The
        // order is still placed with status 1 (unpaid).
        ReflectionHelpers.<JsonObject>getStaticField(ShopServer.class, "sData").remove("address");
        OrderActivity.start(host);
        assertEquals("1", ShopServer.orderStatus(pay("支付失败", PayResultActivity.sTYPE_FAIL)));
    }

    @Test
    public void paidOrderIsMarkedAndShownById() throws Exception {
        // The status is static, so the finally block restores 6001 even when pay fails.
        PayTask.setResultStatus("9000");
        OrderActivity.start(host);
        String orderId;
        try {
            orderId = pay("支付成功", PayResultActivity.sTYPE_SUCCESS);
        } finally {
            PayTask.setResultStatus("6001");
        }
        waitFor(() -> "2".equals(ShopServer.orderStatus(orderId)));
        OrderActivity.start(host, orderId);
        OrderActivity placed = open(host);
        waitFor(() -> texts(placed).contains("紫金港校区蓝田学园3舍201\n\n烟台红富士苹果 1kg\n¥12.50 × 1"));
        // Server order ids start at o100, so o1 is unknown and the server answers status 1.
        OrderActivity.start(host, "o1");
        OrderActivity unknown = open(host);
        waitFor(() -> texts(unknown).contains("获取订单内容失败"));
    }
}
