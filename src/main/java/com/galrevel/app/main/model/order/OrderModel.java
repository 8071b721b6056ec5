/*
 * Order reply shared by the preview and the lookup by id. preOrder holds the default delivery
 * address, the cart entries and the total as a string. ShoppingCartListBean is also the base of
 * the cart screen's entries, so its four fields serve both screens.
 */
package com.galrevel.app.main.model.order;

import com.galrevel.app.main.model.StatusModel;

import java.util.List;

public class OrderModel extends StatusModel {
    public PreOrderBean preOrder;

    public static class PreOrderBean {
        public DefaultAddressBean defaultAddress;
        public List<ShoppingCartListBean> shoppingCartList;
        public String amoutTotal;

        public static class DefaultAddressBean {
            public String id;
            public String name;
            public String phone;
            public String address;
        }

        public static class ShoppingCartListBean {
            public String CartId;
            public String ProductName;
            public double Price;
            public int Num;
        }
    }
}
