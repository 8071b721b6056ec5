package com.galrevel.app.main.order.provider;

/**
 * 我的订单中的日期行
 */
public class OrderDateModel {
    public String date;
}
