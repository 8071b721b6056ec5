/*
 * Renders a whole store as one vertical block: a shop name heading, then one product row per item,
 * each built by an inner GoodsProvider with the add button shown. Each bind removes all child
 * views first, so a recycled view never keeps rows from another store.
 */
package com.galrevel.app.main.order.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrevel.app.main.model.order.StoreModel;
import com.leo.baseui.mutiType.base.ItemViewProvider;

/**
 * 店铺：店名及其商品
 */
public class StoreProvider extends ItemViewProvider<StoreModel> {
    private GoodsProvider mGoodsProvider;

    public StoreProvider(GoodsProvider.GoodsCallback callback) {
        // One shared row renderer serves every product of every store bound here, with add taps
        // going to the callback passed in.
        mGoodsProvider = new GoodsProvider(true, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    @Override
    public void onBindView(View view, StoreModel item) {
        LinearLayout layout = (LinearLayout) view;
        layout.removeAllViews();
        TextView name = new TextView(layout.getContext());
        name.setText(item.ShopName);
        name.setTextSize(18);
        layout.addView(name);
        // This must come before the loop, because each product row reads the store model at bind
        // time for its add callback.
        mGoodsProvider.setStoreModel(item);
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        for (StoreModel.ShopProductListBean goods : item.ShopProductList) {
            View row = mGoodsProvider.onCreateView(inflater, layout);
            mGoodsProvider.onBindView(row, goods);
            layout.addView(row);
        }
    }
}
