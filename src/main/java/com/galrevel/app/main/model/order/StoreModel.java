/*
 * Goods reply: FragmentGoods shows ShopProductList as rows and cartNum in the bottom bar, and
 * StoreProvider lists the same products under ShopName.
 */
package com.galrevel.app.main.model.order;

import com.galrevel.app.main.model.StatusModel;

import java.util.List;

/**
 * 店铺及其商品；cartNum 为购物车中的商品件数
 */
public class StoreModel extends StatusModel {
    public String ShopName;
    public int cartNum;
    public List<ShopProductListBean> ShopProductList;

    public static class ShopProductListBean {
        public String ProductId;
        public String ProductName;
        public double Price;
    }
}
