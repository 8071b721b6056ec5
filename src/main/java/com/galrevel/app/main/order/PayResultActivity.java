/*
 * Shows the result of a payment as either success or failure, chosen by an int extra that start
 * writes and readParams reads. The caller gets the result through startActivityForResult with
 * request code RESULT_RESULT. assignViews also starts a banner request, and the reply fills an
 * auto-scrolling pager under the status. The confirm button always returns RESULT_OK, but back
 * returns it only on success, so after a failure the caller sees the default RESULT_CANCELED.
 */
package com.galrevel.app.main.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galrevel.R;
import com.galrevel.app.common.AppObserver;
import com.galrevel.app.main.api.ApiService;
import com.galrevel.app.main.model.MainBannerModel;
import com.galrevel.app.main.order.adapter.MyViewPagerAdapter;
import com.galrevel.app.utils.pref.UserPrefManager;
import com.leo.baseui.ui.BaseActivity;
import com.leo.baseui.viewpager.AutoViewPager;
import com.leo.utils.AndroidUtils;
import com.leo.viewpagerindicator.InfiniteIconPageIndicator;

/**
 * 支付结果
 */
public class PayResultActivity extends BaseActivity {
    /**
     * Extra key shared by start and readParams.
     */
    private static final String KEY_TYPE = "type";
    public static final int sTYPE_SUCCESS = 1;
    public static final int sTYPE_FAIL = 2;

    /**
     * Any value other than sTYPE_SUCCESS, not only sTYPE_FAIL, gets the failure screen and back
     * behaviour.
     */
    private int mType;//成功 失败
    private RelativeLayout rlInfo;
    private ImageView ivStatus;
    private TextView tvTitle;
    private TextView tvStatus;
    public AutoViewPager viewPager;
    public InfiniteIconPageIndicator indicator;
    private Button btConfirm;

    /**
     * Request code passed by start; the calling activity matches it in its onActivityResult.
     */
    public static final int RESULT_RESULT = 1005;

    @Override
    protected void init() {
        // The order matters: initViews branches on mType and writes to views, so both readParams
        // and assignViews must run first.
        readParams();
        assignViews();
        initViews();
    }

    private void initViews() {
        if (mType == sTYPE_SUCCESS) {
            getToolbar().setTitle("支付成功");
            tvTitle.setText("支付成功");
            ivStatus.setImageResource(R.drawable.ic_pay_result_success);
            tvStatus.setText("您的订单会尽快送出，请耐心等待");
        } else {
            getToolbar().setTitle("支付失败");
            tvTitle.setText("支付失败");
            ivStatus.setImageResource(R.drawable.ic_pay_result_fail);
            tvStatus.setText("请您稍后再试");
        }
    }

    private void readParams() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to success, but a null intent leaves mType at 0, which
            // falls into the failure branch.
            mType = intent.getIntExtra(KEY_TYPE, sTYPE_SUCCESS);
        }
    }

    /**
     * Takes an Activity rather than a Context because the screen is started for a result.
     */
    public static void start(Activity context, int type) {
        Intent starter = new Intent(context, PayResultActivity.class);
        starter.putExtra(KEY_TYPE, type);
        context.startActivityForResult(starter, RESULT_RESULT);
    }

    private void assignViews() {
        rlInfo = findViewById(R.id.rlInfo);
        ivStatus = findViewById(R.id.ivStatus);
        tvTitle = findViewById(R.id.tvTitle);
        tvStatus = findViewById(R.id.tvStatus);
        viewPager = findViewById(R.id.viewpager);
        indicator = findViewById(R.id.icon_indicator);
        btConfirm = findViewById(R.id.btConfirm);
        // Confirm reports RESULT_OK whatever the payment type was.
        btConfirm.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK, null);
            finish();
        });

        // Runs after viewPager and indicator are assigned, because the response callback uses
        // both.
        requestBanner();
    }

    private void requestBanner() {
        RxHttpUtils
                .createApi(ApiService.class)
                .getBanner(UserPrefManager.getToken(this))
                .compose(Transformer.switchSchedulers())
                .subscribe(new AppObserver<MainBannerModel>() {

                    @Override
                    protected void success(MainBannerModel mainBannerModel) {
                        // Only a non-null reply with status 0 fills the banner; anything else, and
                        // any error through the empty onError, leaves the pager without an
                        // adapter.
                        if (mainBannerModel != null && mainBannerModel.status == 0) {

                            MyViewPagerAdapter adapter = (MyViewPagerAdapter) viewPager.getAdapter();
                            // Layout is set only when the adapter is first created, so a repeated
                            // reply just swaps the data.
                            if (adapter == null) {

                                int width = AndroidUtils.getDisplayWidth(PayResultActivity.this);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                                // Height is half the screen width, for example 1080 px wide gives
                                // 540 px, matching the item height in MyViewPagerAdapter.
                                params.height = (int) (width * 1.0f / 2);
                                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                viewPager.setLayoutParams(params);

                                adapter = new MyViewPagerAdapter(PayResultActivity.this);
                                viewPager.setAdapter(adapter);
                            }
                            // addList replaces the old banner list rather than appending to it.
                            adapter.addList(mainBannerModel.list);
                            viewPager.setScrollDurationFactor(2);
                            indicator.setViewPager(viewPager);
                            // Auto-scroll is stopped while the indicator refreshes its page count
                            // and restarted afterwards.
                            viewPager.stopAutoScroll();
                            indicator.notifyDataSetChanged();
                            viewPager.startAutoScroll();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (mType == sTYPE_SUCCESS) {
            // On failure no result is set, so finish returns RESULT_CANCELED.
            setResult(Activity.RESULT_OK, null);
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }
}
