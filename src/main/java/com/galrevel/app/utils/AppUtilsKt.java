package com.galrevel.app.utils;

/**
 * 应用的公共方法（类名沿用 Kotlin 顶层函数 AppUtils.kt 的编译名）
 */
public class AppUtilsKt {

    /**
     * 本应用为商城版
     */
    public static boolean isTypeMarket() {
        return true;
    }
}
