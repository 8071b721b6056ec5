/*
 * Lists one shop's products and keeps a selected-count label in a bottom bar whose button opens
 * the cart. The three ids given to newInstance are stored as one array argument and sent in the
 * same order to the goods query on each refresh. A successful reply sets the count from cartNum
 * and the rows from the product list. Each confirmed add-to-cart tap raises the count by one
 * locally, without a reload.
 */
package com.galrevel.app.main.order;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galrevel.R;
import com.galrevel.app.common.AppObserver;
import com.galrevel.app.main.api.ApiService;
import com.galrevel.app.main.model.StatusModel;
import com.galrevel.app.main.model.order.StoreModel;
import com.galrevel.app.main.order.adapter.GoodsAdapter;
import com.galrevel.app.main.order.provider.GoodsProvider;
import com.galrevel.app.utils.ToastUtils;
import com.galrevel.app.utils.pref.UserPrefManager;
import com.leo.baseui.mutiType.base.Items;
import com.leo.baseui.mutiType.listFragment.ListFragment2;
import com.leo.utils.DipUtils;

/**
 * 店铺商品，底部为购物车件数
 */
public class FragmentGoods extends ListFragment2<GoodsAdapter> implements GoodsProvider.GoodsCallback {
    /**
     * Argument key for the array {shopId, attributeId, districtId}; onRefresh reads positions 0, 1
     * and 2 in that order.
     */
    private static final String KEY_IDS = "ids";
    /**
     * true shows each row's add button; taps on it reach this fragment through onAddGoods.
     */
    private GoodsAdapter mGoodsAdapter = new GoodsAdapter(true, this);
    private TextView mTvNum;
    /**
     * Last known cart quantity, the base for the local increment after each successful add.
     */
    private int mCarNum;

    public static FragmentGoods newInstance(String shopId, String attributeId, String districtId) {
        Bundle args = new Bundle();
        args.putStringArray(KEY_IDS, new String[]{shopId, attributeId, districtId});
        FragmentGoods fragment = new FragmentGoods();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared with the cart screen. Inflates the bar layout, pins it to the bottom of the
     * RelativeLayout root and gives the list 48dp of bottom padding so its last rows stay
     * reachable above the bar. Returns the bar so callers can find tvPrice and tvPay in it.
     */
    static View addBottomBar(RelativeLayout root, View list) {
        View view = View.inflate(root.getContext(), R.layout.item_order, null);
        list.setPadding(0, 0, 0, DipUtils.dip2px(48));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(view, layoutParams);
        return view;
    }

    @Override
    public GoodsAdapter getAdapter() {
        return mGoodsAdapter;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        View bar = addBottomBar(mRootView, mRecyclerView);
        // On this screen tvPrice holds the selected-count text that setCarNum writes.
        mTvNum = bar.findViewById(R.id.tvPrice);
        TextView tvCart = bar.findViewById(R.id.tvPay);
        tvCart.setText("购物车");
        tvCart.setOnClickListener(v -> ShopCartActivity.start(getActivity()));
        onRefresh();
    }

    @Override
    public void onRefresh() {
        String[] ids = getArguments().getStringArray(KEY_IDS);
        RxHttpUtils.createApi(ApiService.class)
                .getGoods(UserPrefManager.getToken(getActivity()), ids[0], ids[1], ids[2])
                .compose(Transformer.switchSchedulers())
                .subscribe(new AppObserver<StoreModel>() {
                    @Override
                    protected void success(StoreModel storeModel) {
                        // A non-zero status shows the failure text instead of rows and keeps the
                        // previous count.
                        if (storeModel.status != 0) {
                            handlerErrorMsg(true, "获取内容失败", null);
                            return;
                        }
                        // The adapter gets the whole store so each add tap can pass it back with
                        // the product.
                        mGoodsAdapter.setStoreModel(storeModel);
                        setCarNum(storeModel.cartNum);
                        Items items = new Items();
                        items.addAll(storeModel.ShopProductList);
                        setItems(items);
                    }

                    @Override
                    protected void onError(String s) {
                        handlerErrorMsg(true, null, null);
                    }
                });
    }

    @Override
    public void onAddGoods(StoreModel storeModel, StoreModel.ShopProductListBean goods) {
        RxHttpUtils.createApi(ApiService.class)
                .addCart(UserPrefManager.getToken(getActivity()), goods.ProductId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new AppObserver<StatusModel>() {
                    @Override
                    protected void success(StatusModel statusModel) {
                        if (statusModel.status == 0) {
                            // Counts up from the local value instead of reloading; for example, 3
                            // becomes 4 and shows as "已选 4 件".
                            setCarNum(mCarNum + 1);
                        } else {
                            ToastUtils.showToast(getActivity(), "加入购物车失败");
                        }
                    }

                    @Override
                    protected void onError(String s) {
                        ToastUtils.showNetError(getActivity());
                    }
                });
    }

    /**
     * Needs mTvNum, which onInit sets; both refresh and add call this only from network callbacks
     * that start after onInit.
     */
    public void setCarNum(int num) {
        mCarNum = num;
        mTvNum.setText("已选 " + num + " 件");
    }
}
