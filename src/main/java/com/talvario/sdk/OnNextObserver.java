package com.talvario.sdk;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** An Observer that only needs onNext; errors are logged unless a subclass handles them. */
public abstract class OnNextObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        CLog.w("OnNextObserver", "onError " + e);
    }

    @Override
    public void onComplete() {
    }
}
