/*
 * Hosts the cart fragment in flContent and is started for a result with SHOP_REQUEST_CODE. Leaving
 * by the toolbar arrow or by back returns RESULT_OK with the cart count under KEY_NUM. When a
 * child order screen comes back with RESULT_OK, this page also returns RESULT_OK, but with no
 * data, and closes.
 */
package com.galrevel.app.main.order;

import android.app.Activity;
import android.content.Intent;

import com.galrevel.R;
import com.leo.baseui.ui.BaseActivity;

/**
 * 购物车
 */
public class ShopCartActivity extends BaseActivity {
    public static final String KEY_NUM = "num";
    public static final int SHOP_REQUEST_CODE = 1003;
    private FragmentCart mFragmentCart;

    @Override
    protected void init() {
        initToolbar();
        // handleBack reads mFragmentCart, so init must have run before any back navigation.
        mFragmentCart = FragmentCart.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, mFragmentCart).commit();
    }

    public static void start(Activity context) {
        Intent starter = new Intent(context, ShopCartActivity.class);
        context.startActivityForResult(starter, SHOP_REQUEST_CODE);
    }

    private void initToolbar() {
        getToolbar().setTitle("购物车");
        getToolbar().setNavigationOnClickListener(view -> handleBack());
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void handleBack() {
        Intent intent = new Intent();
        // The count is read from the fragment at the moment of exit, so it reflects edits made on
        // this screen.
        intent.putExtra(KEY_NUM, mFragmentCart.getCarNum());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoping_cart;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //子页面(请求码1001)成功返回时，本页面也返回成功并关闭
        if (resultCode == Activity.RESULT_OK && requestCode == OrderActivity.RESULT_ORDER) {
            // Null data means KEY_NUM is absent here, and the caller gets whatever default it
            // reads with.
            setResult(Activity.RESULT_OK, null);
            finish();
        }
    }
}
