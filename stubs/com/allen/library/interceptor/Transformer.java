package com.allen.library.interceptor;

import android.os.*;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for the HTTP library's schedulers: the request on an io thread, the result on the
 * main looper.
 */
public class Transformer {

    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        Handler main = new Handler(Looper.getMainLooper());
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.from(main::post));
    }
}
