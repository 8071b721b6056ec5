/*
 * Main-page list that mixes four row types: sessions, a header, stores and banners, each drawn by
 * its own provider. The goods callback reaches StoreProvider and the session callback reaches
 * SessionProvider. The header and banner providers take no callback.
 */
package com.galrevel.app.main.order.adapter;

import com.galrevel.app.main.model.HeadModel;
import com.galrevel.app.main.model.MainBannerModel;
import com.galrevel.app.main.model.order.SessionModel;
import com.galrevel.app.main.model.order.StoreModel;
import com.galrevel.app.main.order.provider.GoodsProvider;
import com.galrevel.app.main.order.provider.HeadProvider;
import com.galrevel.app.main.order.provider.MainBannerProvider;
import com.galrevel.app.main.order.provider.SessionProvider;
import com.galrevel.app.main.order.provider.StoreProvider;
import com.leo.baseui.mutiType.listFragment.ListAdapter2;

/**
 * Description: 列表适配器  主页面
 */
public class MainAdapter extends ListAdapter2 {

    public MainAdapter(GoodsProvider.GoodsCallback goodCallback, SessionProvider.Callback callback) {
        register(SessionModel.class,
                new SessionProvider(callback));
        register(HeadModel.class,
                new HeadProvider());
        register(StoreModel.class,
                new StoreProvider(goodCallback));
        register(MainBannerModel.class, new MainBannerProvider());
    }
}
