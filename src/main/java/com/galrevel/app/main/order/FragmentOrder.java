/*
 * Builds the order confirmation screen from a pre-order and runs checkout through the Alipay SDK.
 * onInit adds a bottom bar with the price and pay button, then requestData loads either the
 * current pre-order or the one named by mOrderId; handleOrder turns the result into list rows and
 * fills mAddressId and cartIds. Tapping pay chains calls: requestAddOrder sends cartIds and
 * mAddressId and stores the returned order id in mOrderId. Then requestPayInfo fetches a pay
 * string, pay runs PayTask on a worker thread, and mHandler reads the result on the handler's
 * thread. On success, updateOrderStatus reports the change for mOrderId and PayResultActivity
 * opens.
 */
package com.galrevel.app.main.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galrevel.R;
import com.galrevel.app.common.AppObserver;
import com.galrevel.app.main.api.ApiService;
import com.galrevel.app.main.model.AddOrderModel;
import com.galrevel.app.main.model.SpaceModel;
import com.galrevel.app.main.model.StatusModel;
import com.galrevel.app.main.model.order.AddMyOrderModel;
import com.galrevel.app.main.model.order.AliPayModel;
import com.galrevel.app.main.model.order.OrderModel;
import com.galrevel.app.main.model.order.PayResult;
import com.galrevel.app.main.order.adapter.OrderAdapter;
import com.galrevel.app.utils.AppUtilsKt;
import com.galrevel.app.utils.ToastUtils;
import com.galrevel.app.utils.pref.UserPrefManager;
import com.leo.baseui.mutiType.base.Items;
import com.leo.baseui.mutiType.listFragment.ListFragment2;
import com.leo.utils.CheckUtils;
import com.leo.utils.DipUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FragmentOrder extends ListFragment2<OrderAdapter> {
    /**
     * Bundle key under which newInstance stores the order id; only getParams reads it back.
     */
    private static final String KEY_ORDER_ID = "ORDER_Id";
    /**
     * Comes from the arguments, and requestAddOrder overwrites it with the id the server returns.
     * It is non-empty after that, so a later refresh loads by id instead of loading the current
     * cart.
     */
    private String mOrderId;
    private OrderAdapter mOrderAdapter;
    private TextView mTvPay;
    private TextView mTvPrice;
    /**
     * Cart ids of the rows on screen; handleOrder rebuilds this list and requestAddOrder sends it.
     */
    private List<String> cartIds;
    /**
     * Id of the pre-order's default address. It stays null when none was returned, and it is then
     * sent as null in the add-order request.
     */
    private String mAddressId;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * handleMessage runs there and not on the payment worker thread started in pay().
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    try {
                        // msg.obj holds the Map that payV2 returned in pay(); the cast is
                        // unchecked because Message.obj is typed as Object.
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            ToastUtils.showToast(getActivity(), "支付成功");
                            // Sends status "2" for mOrderId, which requestAddOrder set just before
                            // payment started.
                            updateOrderStatus("2");
                            PayResultActivity.start(getActivity(), PayResultActivity.sTYPE_SUCCESS);

                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            ToastUtils.showToast(getActivity(), "支付失败");

                            // Any status other than "9000" lands here, including null, because
                            // TextUtils.equals compares null safely.
                            PayResultActivity.start(getActivity(), PayResultActivity.sTYPE_FAIL);
                        }
                    } catch (Exception e) {
                    }

                    break;
                }

                default:
                    break;
            }
        }
    };


    /**
     * A null orderId leaves the key out, so getParams reads null and requestData takes the
     * current-cart path.
     */
    public static FragmentOrder newInstance(String orderId) {
        Bundle args = new Bundle();
        FragmentOrder fragment = new FragmentOrder();
        if (orderId != null) {

            args.putString(KEY_ORDER_ID, orderId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments and creates the adapter that getAdapter returns and the id list that
     * handleOrder fills.
     */
    @Override
    protected void preInit() {
        super.preInit();
        getParams();
        mOrderAdapter = new OrderAdapter();
        cartIds = new ArrayList();
    }

    private void getParams() {
        if (getArguments() != null) {
            mOrderId = getArguments().getString(KEY_ORDER_ID);
        }
    }

    @Override
    public OrderAdapter getAdapter() {
        return mOrderAdapter;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        initViews();
        // The whole order comes back in one response, so paging is off and onLoadMore is left
        // empty.
        setHasLoadMore(false);
        requestData();
    }


    private void initViews() {
        // The bar is inflated with no parent and then added to mRootView with RelativeLayout
        // params aligned to the bottom, so it sits over the list. The 48dp bottom padding lets the
        // last rows scroll clear of it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_order, null, false);
        mRecyclerView.setPadding(0, 0, 0, DipUtils.dip2px(48));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mRootView.addView(view, layoutParams);
        mTvPay = view.findViewById(R.id.tvPay);
        mTvPrice = view.findViewById(R.id.tvPrice);
        mTvPay.setOnClickListener(view1 -> requestAddOrder());
    }

    //下单
    private void requestAddOrder() {
        // Does nothing until a load has filled cartIds, or when the loaded cart was empty.
        if (!CheckUtils.isEmpty(cartIds)) {
            // Arguments are the cart ids, an empty string, the address id, and "1" or "0"
            // depending on AppUtilsKt.isTypeMarket().
            AddOrderModel model = new AddOrderModel(cartIds, "", mAddressId, AppUtilsKt.isTypeMarket() ? "1" : "0");
            RxHttpUtils
                    .createApi(ApiService.class)
                    .addMyOrder(model, UserPrefManager.getToken(getActivity()))
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new AppObserver<AddMyOrderModel>() {
                        @Override
                        protected void success(AddMyOrderModel orderModel) {
                            // The stored id is used both to fetch the pay string and, after
                            // payment, by updateOrderStatus.
                            mOrderId = orderModel.orderId;
                            requestPayInfo(mOrderId);
                        }

                        @Override
                        protected void fail(int code) {
                            ToastUtils.showToast(getActivity(), "下单失败");
                        }

                        @Override
                        protected void onError(String s) {
                            ToastUtils.showNetError(getActivity());
                        }
                    });

        }
    }

    private void requestPayInfo(String orderIds) {
        RxHttpUtils
                .createApi(ApiService.class)
                .getAliPayInfo(UserPrefManager.getToken(getActivity()), orderIds)
                .compose(Transformer.switchSchedulers())
                .subscribe(new AppObserver<AliPayModel>() {
                    @Override
                    protected void success(AliPayModel aliPayModel) {
                        // A response without a pay string counts as an order failure, and the SDK
                        // is not started.
                        if (CheckUtils.isEmpty(aliPayModel.payStr)) {
                            ToastUtils.showToast(getActivity(), "下单失败");
                        } else {
                            pay(aliPayModel.payStr);
                        }
                    }

                    @Override
                    protected void fail(int code) {
                        ToastUtils.showToast(getActivity(), "下单失败");
                    }

                    @Override
                    protected void onError(String s) {
                        ToastUtils.showNetError(getActivity());
                    }
                });
    }

    /**
     * Reports resultStatus for the order in mOrderId. Only a network error reaches the user, as a
     * toast.
     */
    private void updateOrderStatus(String resultStatus) {
        RxHttpUtils
                .createApi(ApiService.class)
                .updateOrder(UserPrefManager.getToken(getActivity()), mOrderId, resultStatus)
                .compose(Transformer.switchSchedulers())
                .subscribe(new AppObserver<StatusModel>() {
                    @Override
                    protected void success(StatusModel statusModel) {
                        if (statusModel != null && statusModel.status == 0) {
                        }
                    }

                    @Override
                    protected void fail(int code) {

                    }

                    @Override
                    protected void onError(String s) {
                        ToastUtils.showNetError(getActivity());
                    }
                });
    }

    /**
     * payV2 blocks while the payment UI runs, so it is called on a new thread. Its result map is
     * sent back through mHandler tagged SDK_PAY_FLAG.
     */
    private void pay(String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        new Thread(payRunnable).start();
    }

    /**
     * An empty mOrderId asks the server for the pre-order built from the current cart using only
     * the token; otherwise it loads that order by id. Both paths send every error to the same
     * handler call and every success to handleOrder.
     */
    private void requestData() {
        if (TextUtils.isEmpty(mOrderId)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getOrderDetail(UserPrefManager.getToken(getActivity()))
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new AppObserver<OrderModel>() {
                        @Override
                        protected void onError(String s) {
                            handlerErrorMsg(true, null, null);
                        }

                        @Override
                        protected void success(OrderModel orderModel) {
                            handleOrder(orderModel);
                        }

                        @Override
                        protected void fail(int code) {
                            handlerErrorMsg(true, null, null);
                        }
                    });
        } else {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getOrderDetailById(UserPrefManager.getToken(getActivity()), mOrderId)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new AppObserver<OrderModel>() {
                        @Override
                        protected void onError(String s) {
                            handlerErrorMsg(true, null, null);
                        }

                        @Override
                        protected void success(OrderModel orderModel) {
                            handleOrder(orderModel);
                        }

                        @Override
                        protected void fail(int code) {
                            handlerErrorMsg(true, null, null);
                        }
                    });
        }
    }

    private void handleOrder(OrderModel orderModel) {
        // Loading and refresh indicators are cleared before validation, so they stop even when the
        // response is rejected.
        hideNoDataLoading();
        setRefreshComplete();
        // Any one of a null response, a non-zero status or a missing preOrder shows the same error
        // and leaves the list and ids untouched.
        if (orderModel == null || orderModel.status != 0 || orderModel.preOrder == null) {
            handlerErrorMsg(true, "获取订单内容失败", "获取订单内容失败");
            return;
        } else {
            // drop the ids of a previous load so a refresh does not duplicate them
            cartIds.clear();
            // With an empty cart list, setItems is not called: the rows already shown and the
            // price stay, while cartIds stays empty, so pay does nothing.
            if (CheckUtils.isNotEmpty(orderModel.preOrder.shoppingCartList)) {
                // Row order is the default address (if present), a spacer, then the cart rows. For
                // example, two cart items with an address give four rows and two entries in
                // cartIds.
                Items items = new Items();
                if (orderModel.preOrder.defaultAddress != null) {
                    mAddressId = orderModel.preOrder.defaultAddress.id;
                    items.add(orderModel.preOrder.defaultAddress);
                }
                items.add(new SpaceModel());
                items.addAll(orderModel.preOrder.shoppingCartList);
                setItems(items);
                // amoutTotal is shown as received, with only the ¥ prefix added.
                mTvPrice.setText("¥" + orderModel.preOrder.amoutTotal);
                for (int i = 0; i < orderModel.preOrder.shoppingCartList.size(); i++) {
                    cartIds.add(orderModel.preOrder.shoppingCartList.get(i).CartId);
                }
            }
        }
    }

    @Override
    public void onRefresh() {

        // The loading view is shown first because handleOrder always hides it when the response
        // arrives.
        showNoDataLoading();
        requestData();
    }

    @Override
    public void onLoadMore() {

    }

}
