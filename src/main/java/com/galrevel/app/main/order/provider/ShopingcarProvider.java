/*
 * Renders a cart entry in the shared goods layout with name, price and quantity. Minus and plus
 * taps become requests for the new quantity through the callback.
 */
package com.galrevel.app.main.order.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrevel.R;
import com.galrevel.app.main.model.cart.CartListModel;
import com.leo.baseui.mutiType.base.ItemViewProvider;

/**
 * 购物车中的商品
 */
public class ShopingcarProvider extends ItemViewProvider<CartListModel.ShoppingcartListBean> {
    private Callback mCallback;

    public interface Callback {
        void onNumChange(CartListModel.ShoppingcartListBean bean, int num);
    }

    public ShopingcarProvider(Callback callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.item_goods, parent, false);
    }

    @Override
    public void onBindView(View view, CartListModel.ShoppingcartListBean item) {
        GoodsProvider.bindGoods(view, item.ProductName, item.Price);
        ((TextView) view.findViewById(R.id.tvNum)).setText(String.valueOf(item.Num));
        // Num - 1 is computed when the tap happens. From Num 1 this gives 0, which the cart screen
        // treats as removal once the server accepts it.
        view.findViewById(R.id.btMinus).setOnClickListener(v -> mCallback.onNumChange(item, item.Num - 1));
        // Num + 1 is computed from the bound entry when the tap happens; the shown number changes
        // only after the cart screen confirms and rebinds.
        view.findViewById(R.id.btAdd).setOnClickListener(v -> mCallback.onNumChange(item, item.Num + 1));
    }
}
