/*
 * Renders an ordered item as its name, then unit price and quantity on a second line; for example,
 * 3.5 and 2 give "¥3.50 × 2".
 */
package com.galrevel.app.main.order.provider;

import com.galrevel.app.main.model.order.OrderModel;

import java.util.Locale;

/**
 * 订单中的商品
 */
public class OrderShopProvider extends TextProvider<OrderModel.PreOrderBean.ShoppingCartListBean> {

    @Override
    protected CharSequence getText(OrderModel.PreOrderBean.ShoppingCartListBean item) {
        return String.format(Locale.US, "%s\n¥%.2f × %d", item.ProductName, item.Price, item.Num);
    }
}
