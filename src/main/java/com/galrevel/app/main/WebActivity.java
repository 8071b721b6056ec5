/*
 * Shows a web page whose URL comes in as an intent extra written by start. init reads the same
 * key, puts the URL in the toolbar title and loads it in the layout's WebView.
 */
package com.galrevel.app.main;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galrevel.R;
import com.leo.baseui.ui.BaseActivity;

/**
 * 网页
 */
public class WebActivity extends BaseActivity {
    private static final String KEY_URL = "url";

    public static void start(Context context, String url) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra(KEY_URL, url);
        context.startActivity(starter);
    }

    @Override
    protected void init() {
        String url = getIntent().getStringExtra(KEY_URL);
        getToolbar().setTitle(url);
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }
}
