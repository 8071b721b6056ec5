package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the payment SDK: no payment service is reached, so a payment answers unpaid
 * (6001, cancelled) unless a test's own call sets the answer.
 */
public class PayTask {
    private static String sResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    // for tests only
    public static void setResultStatus(String resultStatus) {
        sResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sResultStatus);
        return result;
    }
}
