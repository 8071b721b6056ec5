/*
 * Order list that mixes order entries with date rows, each type drawn by its own provider; neither
 * provider takes a callback.
 */
package com.galrevel.app.main.order.adapter;

import com.galrevel.app.main.model.order.MyOrderModel;
import com.galrevel.app.main.order.provider.OrderDateModel;
import com.galrevel.app.main.order.provider.OrderDateProvider;
import com.galrevel.app.main.order.provider.OrderListBeanProvider;
import com.leo.baseui.mutiType.listFragment.ListAdapter2;

/**
 * Description:我的订单适配器
 */
public class MyOrderAdapter extends ListAdapter2 {


    public MyOrderAdapter() {
        register(MyOrderModel.OrderListBean.class,
                new OrderListBeanProvider());
        register(OrderDateModel.class,
                new OrderDateProvider());
    }
}
