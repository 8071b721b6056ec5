package com.galrevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.galrevel.app.main.order.OrderActivity;
import com.galrevel.app.main.order.PayResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import shopserver.ShopServer;

public class OrderTest extends ShopTestCase {

    // pays the cart's pre-order and answers the pay result screen that opens
    private IntentForResult pay(OrderActivity order, String toast, int type) throws Exception {
        waitFor(() -> texts(order).contains("张三  13800000000"));
        assertTrue(texts(order).contains("农夫山泉 550ml\n¥2.00 × 2\n¥16.50"));
        click(order, "去支付");
        waitFor(() -> shadowOf(order).peekNextStartedActivityForResult() != null);
        IntentForResult result = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(PayResultActivity.RESULT_RESULT, result.requestCode);
        assertEquals(type, result.intent.getIntExtra("type", 0));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(api().getOrderDetail("").blockingFirst().preOrder.shoppingCartList.isEmpty());
        return result;
    }

    @Test
    public void unpaidOrderShowsTheFailure() throws Exception {
        OrderActivity.start(host);
        pay(open(host), "支付失败", PayResultActivity.sTYPE_FAIL);
    }

    @Test
    public void paidOrderIsMarkedAndShownById() throws Exception {
        PayTask.setResultStatus("9000");
        OrderActivity.start(host);
        OrderActivity order = open(host);
        IntentForResult result;
        try {
            result = pay(order, "支付成功", PayResultActivity.sTYPE_SUCCESS);
        } finally {
            PayTask.setResultStatus("6001");
        }
        String orderId = ReflectionHelpers.getField(order.getSupportFragmentManager().findFragmentById(R.id.flContent), "mOrderId");
        waitFor(() -> "2".equals(ShopServer.orderStatus(orderId)));
        shadowOf(order).receiveResult(result.intent, Activity.RESULT_OK, null);
        assertTrue(order.isFinishing());

        OrderActivity.start(host, orderId);
        OrderActivity placed = open(host);
        waitFor(() -> texts(placed).contains("烟台红富士苹果 1kg\n¥12.50 × 1"));
        OrderActivity.start(host, "o1");
        OrderActivity unknown = open(host);
        waitFor(() -> texts(unknown).contains("获取订单内容失败"));
    }
}
