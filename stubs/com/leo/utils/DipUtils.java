package com.leo.utils;

import android.content.res.Resources;

/**
 * Stand-in for the base library's unit conversion.
 */
public class DipUtils {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
