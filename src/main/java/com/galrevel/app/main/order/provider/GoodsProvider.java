/*
 * Renders a product row from the shared goods layout with the quantity controls hidden; the add
 * button shows only when isShow was true at construction. An add tap calls the callback with the
 * product and the store model that was set before that row was bound. bindGoods is shared with the
 * cart row renderer for name and price.
 */
package com.galrevel.app.main.order.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrevel.R;
import com.galrevel.app.main.model.order.StoreModel;
import com.leo.baseui.mutiType.base.ItemViewProvider;

import java.util.Locale;

/**
 * 商品：isShow 时显示加入购物车按钮
 */
public class GoodsProvider extends ItemViewProvider<StoreModel.ShopProductListBean> {
    private boolean mIsShow;
    private GoodsCallback mCallback;
    /**
     * Read into a local at bind time, so a row bound before setStoreModel passes null even if the
     * model is set later.
     */
    private StoreModel mStoreModel;

    public interface GoodsCallback {
        void onAddGoods(StoreModel storeModel, StoreModel.ShopProductListBean goods);
    }

    public GoodsProvider(boolean isShow, GoodsCallback callback) {
        mIsShow = isShow;
        mCallback = callback;
    }

    public void setStoreModel(StoreModel storeModel) {
        mStoreModel = storeModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_goods, parent, false);
        view.findViewById(R.id.btMinus).setVisibility(View.GONE);
        view.findViewById(R.id.tvNum).setVisibility(View.GONE);
        view.findViewById(R.id.btAdd).setVisibility(mIsShow ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * Formats the price with two decimals and a yen sign, so 12.5 shows as ¥12.50; Locale.US keeps
     * the decimal separator a dot.
     */
    static void bindGoods(View view, String name, double price) {
        ((TextView) view.findViewById(R.id.tvName)).setText(name);
        ((TextView) view.findViewById(R.id.tvPrice)).setText(String.format(Locale.US, "¥%.2f", price));
    }

    @Override
    public void onBindView(View view, StoreModel.ShopProductListBean item) {
        bindGoods(view, item.ProductName, item.Price);
        StoreModel storeModel = mStoreModel;
        view.findViewById(R.id.btAdd).setOnClickListener(v -> mCallback.onAddGoods(storeModel, item));
    }
}
