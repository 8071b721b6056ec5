/*
 * Renders an order as its id on one line, then the amount and status on the next; a tap opens the
 * order screen for that id.
 */
package com.galrevel.app.main.order.provider;

import android.app.Activity;
import android.view.View;

import com.galrevel.app.main.model.order.MyOrderModel;
import com.galrevel.app.main.order.OrderActivity;

/**
 * 我的订单：点击打开订单详情
 */
public class OrderListBeanProvider extends TextProvider<MyOrderModel.OrderListBean> {

    @Override
    protected CharSequence getText(MyOrderModel.OrderListBean item) {
        return "订单号：" + item.OrderId + "\n" + "¥" + item.amoutTotal + "  " + item.Status;
    }

    @Override
    public void onBindView(View view, MyOrderModel.OrderListBean item) {
        super.onBindView(view, item);
        // Casts the view's context to Activity, so the list has to be shown with an Activity
        // context.
        view.setOnClickListener(v -> OrderActivity.start((Activity) v.getContext(), item.OrderId));
    }
}
