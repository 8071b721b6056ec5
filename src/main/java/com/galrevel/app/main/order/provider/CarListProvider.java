/*
 * Renders the cart summary row from the entry list it is bound to, and keeps that model so
 * updateCartList can change it later.
 */
package com.galrevel.app.main.order.provider;

import android.view.View;

import com.galrevel.app.main.model.cart.CartListModel;

import java.util.Locale;

/**
 * 购物车汇总：件数与合计
 */
public class CarListProvider extends TextProvider<CartListModel> {
    /**
     * Set on each bind. Until the first summary row is bound it is null, and updateCartList then
     * only sets the quantity.
     */
    private CartListModel mCartListModel;

    @Override
    protected CharSequence getText(CartListModel item) {
        int num = 0;
        double total = 0;
        // Example: entries 2 × 3.50 and 1 × 4.00 give 3 items and a total of 11.00.
        for (CartListModel.ShoppingcartListBean bean : item.shoppingcartList) {
            num += bean.Num;
            total += bean.Price * bean.Num;
        }
        return String.format(Locale.US, "共 %d 件\n合计 ¥%.2f", num, total);
    }

    @Override
    public void onBindView(View view, CartListModel item) {
        mCartListModel = item;
        super.onBindView(view, item);
    }

    // 修改汇总中商品的数量，为 0 时移出
    public void updateCartList(CartListModel.ShoppingcartListBean shoppingcartListBean, int productNum) {
        shoppingcartListBean.Num = productNum;
        if (productNum <= 0 && mCartListModel != null) {
            mCartListModel.shoppingcartList.remove(shoppingcartListBean);
        }
    }
}
