/*
 * Renders an OrderDateModel as a text row showing its date string.
 */
package com.galrevel.app.main.order.provider;

/**
 * 日期行
 */
public class OrderDateProvider extends TextProvider<OrderDateModel> {

    @Override
    protected CharSequence getText(OrderDateModel item) {
        return item.date;
    }
}
