/*
 * Lists the cart as one summary row followed by each cart entry, and lets the user change
 * quantities. onRefresh loads the cart with the stored token. A quantity change from a row goes to
 * the server first; the adapter is updated only after a zero status, and an entry is dropped when
 * its quantity reaches zero. The bottom bar's checkout button opens the order screen only while
 * the counted quantity is above zero.
 */
package com.galrevel.app.main.order;

import android.os.Bundle;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galrevel.R;
import com.galrevel.app.common.AppObserver;
import com.galrevel.app.main.api.ApiService;
import com.galrevel.app.main.model.StatusModel;
import com.galrevel.app.main.model.cart.CartListModel;
import com.galrevel.app.main.order.adapter.CartAdapter;
import com.galrevel.app.main.order.provider.ShopingcarProvider;
import com.galrevel.app.utils.ToastUtils;
import com.galrevel.app.utils.pref.UserPrefManager;
import com.leo.baseui.mutiType.base.Items;
import com.leo.baseui.mutiType.listFragment.ListFragment2;
import com.leo.utils.CheckUtils;

/**
 * 购物车：汇总行与各商品
 */
public class FragmentCart extends ListFragment2<CartAdapter> implements ShopingcarProvider.Callback {
    /**
     * Built with this fragment, the ShopingcarProvider callback, so minus and plus taps on rows
     * come back to onNumChange.
     */
    private CartAdapter mCartAdapter = new CartAdapter(this);

    public static FragmentCart newInstance() {
        return new FragmentCart();
    }

    @Override
    public CartAdapter getAdapter() {
        return mCartAdapter;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Reuses the goods screen's bottom bar; the call also pads the list so its last row is not
        // hidden under the bar.
        TextView tvPay = FragmentGoods.addBottomBar(mRootView, mRecyclerView).findViewById(R.id.tvPay);
        tvPay.setText("去结算");
        tvPay.setOnClickListener(v -> {
            // getCarNum sums the quantities of the loaded rows, so a tap does nothing on an empty
            // or not yet loaded cart.
            if (getCarNum() > 0) {
                OrderActivity.start(getActivity());
            }
        });
        onRefresh();
    }

    @Override
    public void onRefresh() {
        RxHttpUtils.createApi(ApiService.class)
                .getCartList(UserPrefManager.getToken(getActivity()))
                .compose(Transformer.switchSchedulers())
                .subscribe(new AppObserver<CartListModel>() {
                    @Override
                    protected void success(CartListModel cartListModel) {
                        Items items = new Items();
                        // An empty entry list yields no items at all, so an empty cart shows no
                        // summary row; otherwise the model itself goes first as the summary row.
                        if (CheckUtils.isNotEmpty(cartListModel.shoppingcartList)) {
                            items.add(cartListModel);
                            items.addAll(cartListModel.shoppingcartList);
                        }
                        setItems(items);
                    }

                    @Override
                    protected void onError(String s) {
                        // Any network or HTTP failure goes to the list's error handler without a
                        // message text.
                        handlerErrorMsg(true, null, null);
                    }
                });
    }

    @Override
    public void onNumChange(CartListModel.ShoppingcartListBean bean, int num) {
        RxHttpUtils.createApi(ApiService.class)
                .updateCart(UserPrefManager.getToken(getActivity()), bean.CartId, num)
                .compose(Transformer.switchSchedulers())
                .subscribe(new AppObserver<StatusModel>() {
                    @Override
                    protected void success(StatusModel statusModel) {
                        // A non-zero status leaves local quantities untouched, so the row keeps
                        // showing the old count.
                        if (statusModel.status != 0) {
                            ToastUtils.showToast(getActivity(), "修改数量失败");
                            return;
                        }
                        // Example: minus on a row with Num 1 sends num 0. Once the server
                        // confirms, the entry is removed below. If it was the only entry, just the
                        // summary row is left and the list is cleared.
                        mCartAdapter.updateShopList(bean, num);
                        Items items = mCartAdapter.getItems();
                        if (num <= 0) {
                            items.remove(bean);
                        }
                        // 只剩汇总行时购物车为空
                        if (items.size() == 1) {
                            items.clear();
                        }
                        setItems(items);
                    }

                    @Override
                    protected void onError(String s) {
                        ToastUtils.showNetError(getActivity());
                    }
                });
    }

    /**
     * Total quantity over cart-entry rows only; the type check skips the summary row. Example:
     * entries with Num 2 and 3 give 5.
     */
    public int getCarNum() {
        int num = 0;
        for (Object item : mCartAdapter.getItems()) {
            if (item instanceof CartListModel.ShoppingcartListBean) {
                num += ((CartListModel.ShoppingcartListBean) item).Num;
            }
        }
        return num;
    }
}
