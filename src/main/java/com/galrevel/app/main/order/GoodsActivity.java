/*
 * Hosts the goods fragment for one shop, built from the intent extras that start() sets. When the
 * shop id or attribute id is missing, it shows a toast and adds no fragment. When the cart screen
 * returns, its item count is passed to the fragment, and a return with no data closes this screen.
 */
package com.galrevel.app.main.order;

import android.content.Context;
import android.content.Intent;

import com.galrevel.R;
import com.galrevel.app.utils.ToastUtils;
import com.leo.baseui.ui.BaseActivity;
import com.leo.utils.CheckUtils;

public class GoodsActivity extends BaseActivity {
    public static final String KEY_ATTRIBUTE_ID = "attribute_id";
    public static final String KEY_SHOP_ID = "shop_id";
    public static final String KEY_DISTRICT = "district";
    public static final String KEY_TITLE = "title";
    private String mShopId;
    private String mAttributeId;
    private String mDistrictId;
    private String mTitle;
    private FragmentGoods mFragmentGoods;

    @Override
    protected void init() {
        readParams();
        initViews();
        initToolbar();
    }

    private void initViews() {
        // Only the shop and attribute ids are required; the district id and title may be null.
        if (CheckUtils.isEmpty(mShopId) || CheckUtils.isEmpty(mAttributeId)) {
            ToastUtils.showToast(this, "获取内容失败");

            return;
        }
        mFragmentGoods = FragmentGoods.newInstance(mShopId, mAttributeId, mDistrictId);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContent, mFragmentGoods)
                .commitAllowingStateLoss();
    }

    private void readParams() {
        if (getIntent() != null) {
            mShopId = getIntent().getStringExtra(KEY_SHOP_ID);
            mAttributeId = getIntent().getStringExtra(KEY_ATTRIBUTE_ID);
            mDistrictId = getIntent().getStringExtra(KEY_DISTRICT);
            mTitle = getIntent().getStringExtra(KEY_TITLE);
        }
    }

    /**
     * The parameter order (attribute, shop) differs from the field order; each value goes to its
     * own key.
     */
    public static void start(Context context, String attributeId, String shopId, String districtId, String shopName) {
        Intent starter = new Intent(context, GoodsActivity.class);
        starter.putExtra(KEY_ATTRIBUTE_ID, attributeId);
        starter.putExtra(KEY_SHOP_ID, shopId);
        starter.putExtra(KEY_DISTRICT, districtId);
        starter.putExtra(KEY_TITLE, shopName);
        context.startActivity(starter);
    }

    private void initToolbar() {
        // Falls back to "商家" when no shop name was passed.
        getToolbar().setTitle(CheckUtils.isEmpty(mTitle) ? "商家" : mTitle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result carrying data updates the cart count from the "num" extra, which defaults to 0.
        // A result with no data closes this screen as well.
        if (requestCode == ShopCartActivity.SHOP_REQUEST_CODE) {
            if (data != null) {
                mFragmentGoods.setCarNum(data.getIntExtra("num", 0));
            } else {
                finish();
            }
        }
    }
}
