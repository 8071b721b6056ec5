/*
 * Order list entry with id, total amount and status text, shown by OrderListBeanProvider.
 */
package com.galrevel.app.main.model.order;

public class MyOrderModel {

    public static class OrderListBean {
        public String OrderId;
        public String amoutTotal;
        public String Status;
    }
}
