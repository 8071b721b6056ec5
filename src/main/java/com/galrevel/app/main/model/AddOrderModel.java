/*
 * Request body for order creation, posted by addMyOrder: the cart entry ids to order, a remark,
 * the delivery address id and the order type.
 */
package com.galrevel.app.main.model;

import java.util.List;

public class AddOrderModel {
    public List<String> cartIds;
    public String remark;
    public String addressId;
    public String orderType;

    public AddOrderModel(List<String> cartIds, String remark, String addressId, String orderType) {
        this.cartIds = cartIds;
        this.remark = remark;
        this.addressId = addressId;
        this.orderType = orderType;
    }
}
