package com.lanrorex.basebiz.listener;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer with empty callbacks, so callers override only the ones they need. Errors are logged.
 */
public class SimpleRxObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T t) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        LogUtils.e(e);
    }

    @Override
    public void onComplete() {
    }
}
