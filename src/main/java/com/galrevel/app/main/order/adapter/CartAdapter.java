/*
 * Registers two row types: cart entries are drawn by a ShopingcarProvider wired to the caller's
 * callback, and CartListModel rows by a CarListProvider. The adapter keeps that provider so
 * updateShopList can forward an entry and its product count to it.
 */
package com.galrevel.app.main.order.adapter;

import com.galrevel.app.main.model.cart.CartListModel;
import com.galrevel.app.main.order.provider.CarListProvider;
import com.galrevel.app.main.order.provider.ShopingcarProvider;
import com.leo.baseui.mutiType.listFragment.ListAdapter2;

/**
 * 购物车适配器
 */
public class CartAdapter extends ListAdapter2 {

    /**
     * Held as a field so updateShopList reaches the same instance that is registered.
     */
    private CarListProvider mCarListProvider = new CarListProvider();

    public CartAdapter(ShopingcarProvider.Callback callback) {
        register(CartListModel.ShoppingcartListBean.class, new ShopingcarProvider(callback));
        register(CartListModel.class, mCarListProvider);
    }

    public void updateShopList(CartListModel.ShoppingcartListBean shoppingcartListBean, int productNum) {
        mCarListProvider.updateCartList(shoppingcartListBean, productNum);
    }
}
