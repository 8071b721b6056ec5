/*
 * Initializes RxHttpUtils with the base_url string resource when the process starts, so API calls
 * built later go to that server.
 */
package com.galrevel;

import android.app.Application;

import com.allen.library.RxHttpUtils;

/**
 * 应用入口：接口指向配置的服务器地址
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RxHttpUtils.init(getString(R.string.base_url));
    }
}
