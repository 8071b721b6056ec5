package com.leo.utils;

import android.content.Context;

/**
 * Stand-in for the base library's device helpers.
 */
public class AndroidUtils {

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
