/*
 * Callers get true with no input or state involved.
 */
package com.galrevel.app.utils;

/**
 * AppUtils.kt 的顶层函数
 */
public class AppUtilsKt {

    // 本应用为商城版
    public static boolean isTypeMarket() {
        return true;
    }
}
