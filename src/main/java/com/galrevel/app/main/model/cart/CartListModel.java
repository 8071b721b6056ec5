package com.galrevel.app.main.model.cart;

import com.galrevel.app.main.model.StatusModel;

import java.util.List;

/**
 * 购物车
 */
public class CartListModel extends StatusModel {
    public List<ShoppingcartListBean> shoppingcartList;

    public static class ShoppingcartListBean {
        public String CartId;
        public String ProductName;
        public double Price;
        public int Num;
    }
}
