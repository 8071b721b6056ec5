/*
 * Short toasts for messages, plus one fixed network-error text that the cart and goods screens
 * show on failed requests.
 */
package com.galrevel.app.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showNetError(Context context) {
        showToast(context, "网络异常，请稍后再试");
    }
}
