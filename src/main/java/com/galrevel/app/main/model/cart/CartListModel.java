/*
 * Cart reply whose entries reuse the order cart-entry class, so cart rows and order rows share
 * CartId, ProductName, Price and Num.
 */
package com.galrevel.app.main.model.cart;

import com.galrevel.app.main.model.StatusModel;
import com.galrevel.app.main.model.order.OrderModel;

import java.util.List;

public class CartListModel extends StatusModel {
    public List<ShoppingcartListBean> shoppingcartList;

    public static class ShoppingcartListBean extends OrderModel.PreOrderBean.ShoppingCartListBean {
    }
}
