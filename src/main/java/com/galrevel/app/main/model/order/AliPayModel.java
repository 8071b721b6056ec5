package com.galrevel.app.main.model.order;

import com.galrevel.app.main.model.StatusModel;

/**
 * 订单的支付串
 */
public class AliPayModel extends StatusModel {
    public String payStr;
}
