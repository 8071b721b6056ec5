package com.galrevel.app.main.order.adapter;

import com.galrevel.app.main.model.SpaceModel;
import com.galrevel.app.main.model.order.OrderModel;
import com.galrevel.app.main.order.provider.AddressProvider;
import com.galrevel.app.main.order.provider.OrderShopProvider;
import com.galrevel.app.main.order.provider.SpaceProvider;
import com.leo.baseui.mutiType.listFragment.ListAdapter2;

/**
 * Description: 订单适配器
 */
public class OrderAdapter extends ListAdapter2 {


    /**
     * The order list mixes the address row, pre-order cart entries and SpaceModel rows, and each is drawn by its
     * own provider.
     */
    public OrderAdapter() {
        register(OrderModel.PreOrderBean.ShoppingCartListBean.class,
                new OrderShopProvider());
        register(SpaceModel.class,
                new SpaceProvider());
        register(OrderModel.PreOrderBean.DefaultAddressBean.class,
                new AddressProvider());
    }
}
