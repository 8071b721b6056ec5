/*
 * Hosts FragmentOrder under a fixed title and passes it an optional order id. Both start methods
 * open it for a result. It relays what comes back: a successful pay result sets RESULT_OK and
 * finishes, and a successful cart result makes the fragment reload.
 */
package com.galrevel.app.main.order;

import android.app.Activity;
import android.content.Intent;

import com.galrevel.R;
import com.leo.baseui.ui.BaseActivity;

public class OrderActivity extends BaseActivity {
    /**
     * Request code used by both start methods when opening this screen.
     */
    public static final int RESULT_ORDER = 1001;
    private static final String KEY_ORDER_ID = "order_id";
    private String mOrderId;
    private FragmentOrder mFragmentOrder;

    @Override
    protected void init() {
        readParams();
        initToolbar();
    }

    private void readParams() {
        if (getIntent() != null) {
            mOrderId = getIntent().getStringExtra(KEY_ORDER_ID);
        }
    }

    /**
     * With no order id, the fragment loads the pre-order built from the current cart.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, OrderActivity.class);
        context.startActivityForResult(starter, RESULT_ORDER);
    }

    public static void start(Activity context, String orderId) {
        Intent starter = new Intent(context, OrderActivity.class);
        starter.putExtra(KEY_ORDER_ID, orderId);
        context.startActivityForResult(starter, RESULT_ORDER);
    }

    private void initToolbar() {
        getToolbar().setTitle("提交订单");
        // The fragment is created with mOrderId, so readParams must run before this.
        mFragmentOrder = FragmentOrder.newInstance(mOrderId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContent, mFragmentOrder)
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on; other results leave the screen and the list as they are.
        if (resultCode == RESULT_OK) {
            if (requestCode == PayResultActivity.RESULT_RESULT) {
                setResult(RESULT_OK, null);
                finish();
            } else if (requestCode == ShopCartActivity.SHOP_REQUEST_CODE) {
                mFragmentOrder.onRefresh();
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }
}
