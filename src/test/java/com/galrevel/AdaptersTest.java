package com.galrevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.galrevel.app.main.model.HeadModel;
import com.galrevel.app.main.model.order.MyOrderModel;
import com.galrevel.app.main.model.order.SessionModel;
import com.galrevel.app.main.model.order.StoreModel;
import com.galrevel.app.main.order.adapter.MainAdapter;
import com.galrevel.app.main.order.adapter.MyOrderAdapter;
import com.galrevel.app.main.order.provider.OrderDateModel;
import com.leo.baseui.mutiType.base.Items;
import com.leo.baseui.viewpager.AutoViewPager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AdaptersTest extends ShopTestCase {

    @Test
    public void mainAdapterDrawsEachTypeAndHandsOnTaps() throws Exception {
        List<Object> tapped = new ArrayList<>();
        MainAdapter adapter = new MainAdapter((store, goods) -> tapped.add(goods), tapped::add);
        StoreModel store = api().getGoods("", "s2", "1", "11").blockingFirst();
        HeadModel head = new HeadModel();
        head.title = "附近商家";
        Items items = new Items();
        items.add(new SessionModel());
        items.add(head);
        items.add(store);
        items.add(api().getBanner("").blockingFirst());
        adapter.setItems(items);
        ListView list = new ListView(host);
        adapter.getView(0, null, list).performClick();
        assertEquals("附近商家", ((TextView) adapter.getView(1, null, list).findViewById(android.R.id.text1)).getText());
        adapter.getView(2, null, list).findViewById(R.id.btAdd).performClick();
        assertEquals(List.of(items.get(0), store.ShopProductList.get(0)), tapped);
        assertEquals(Integer.MAX_VALUE, ((AutoViewPager) adapter.getView(3, null, list)).getAdapter().getCount());
    }

    @Test
    public void myOrderAdapterOpensTheTappedOrder() throws Exception {
        MyOrderAdapter adapter = new MyOrderAdapter();
        MyOrderModel.OrderListBean order = new MyOrderModel.OrderListBean();
        order.OrderId = "o7";
        Items items = new Items();
        items.add(new OrderDateModel());
        items.add(order);
        adapter.setItems(items);
        adapter.getView(0, null, new ListView(host));
        adapter.getView(1, null, new ListView(host)).performClick();
        assertEquals("o7", shadowOf(host).getNextStartedActivity().getStringExtra("order_id"));
    }
}
