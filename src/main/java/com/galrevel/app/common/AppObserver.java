package com.galrevel.app.common;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 接口回调：结果交给 success，HTTP 错误码交给 fail，其它错误交给 onError
 */
public abstract class AppObserver<T> implements Observer<T> {

    protected abstract void success(T t);

    protected void fail(int code) {
    }

    protected abstract void onError(String errorMsg);

    @Override
    public void onSubscribe(Disposable d) {
    }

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
