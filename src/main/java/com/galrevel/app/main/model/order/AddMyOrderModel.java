package com.galrevel.app.main.model.order;

import com.galrevel.app.main.model.StatusModel;

/**
 * 下单结果
 */
public class AddMyOrderModel extends StatusModel {
    public String orderId;
}
