/*
 * Registers one row type, store product entries, drawn by a GoodsProvider built from isShow and
 * the caller's callback. The provider is kept so setStoreModel can pass it store data after
 * construction.
 */
package com.galrevel.app.main.order.adapter;

import com.galrevel.app.main.model.order.StoreModel;
import com.galrevel.app.main.order.provider.GoodsProvider;
import com.leo.baseui.mutiType.listFragment.ListAdapter2;

/**
 * 商品适配器
 */
public class GoodsAdapter extends ListAdapter2 {
    private GoodsProvider mGoodsProvider;
    public GoodsAdapter(boolean isShow, GoodsProvider.GoodsCallback callback) {
        mGoodsProvider = new GoodsProvider(isShow, callback);
        register(StoreModel.ShopProductListBean.class,
                mGoodsProvider);
    }

    /**
     * 传入店铺数据
     *
     * @param storeModel
     */
    public void setStoreModel(StoreModel storeModel) {
        mGoodsProvider.setStoreModel(storeModel);
    }
}
