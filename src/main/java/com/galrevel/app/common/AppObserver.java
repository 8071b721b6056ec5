/*
 * Adapts an RxJava observer so subclasses get results through success and failures as one message
 * string. An HTTP error goes through fail, which by default turns a 404 into "HTTP 404". Any other
 * error passes its exception message, which may be null.
 */
package com.galrevel.app.common;

import io.reactivex.observers.DefaultObserver;
import retrofit2.HttpException;

/**
 * 接口回调：结果给 success，HTTP 错误码给 fail，其它错误给 onError
 */
public abstract class AppObserver<T> extends DefaultObserver<T> {

    protected abstract void success(T t);

    protected void fail(int code) {
        onError("HTTP " + code);
    }

    protected abstract void onError(String errorMsg);

    @Override
    public void onNext(T t) {
        success(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            fail(((HttpException) e).code());
        } else {
            onError(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
