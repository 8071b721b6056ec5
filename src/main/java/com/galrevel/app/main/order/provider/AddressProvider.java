/*
 * Renders the default delivery address as one text row: name and phone separated by two spaces,
 * then the address on a second line.
 */
package com.galrevel.app.main.order.provider;

import com.galrevel.app.main.model.order.OrderModel;

/**
 * 收货地址
 */
public class AddressProvider extends TextProvider<OrderModel.PreOrderBean.DefaultAddressBean> {

    @Override
    protected CharSequence getText(OrderModel.PreOrderBean.DefaultAddressBean item) {
        return item.name + "  " + item.phone + "\n" + item.address;
    }
}
