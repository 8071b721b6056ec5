package com.galrevel.app.utils;

import android.content.Context;
import android.net.Uri;

import com.galrevel.app.main.order.GoodsActivity;

/**
 * 应用内链接，如 galrevel://goods?shopId=..&attributeId=..&districtId=..&title=..
 */
public class WebHelper {

    // 链接由应用处理时为 true
    public static boolean handleSchema(Context context, String url) {
        // String.valueOf turns a null url into "null", which has no scheme, so the method returns
        // false.
        Uri uri = Uri.parse(String.valueOf(url));
        if (!"galrevel".equals(uri.getScheme()) || !"goods".equals(uri.getHost())) {
            return false;
        }
        GoodsActivity.start(context, uri.getQueryParameter("attributeId"), uri.getQueryParameter("shopId"),
                uri.getQueryParameter("districtId"), uri.getQueryParameter("title"));
        return true;
    }
}
