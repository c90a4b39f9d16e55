package com.talvario.sdk.types;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Passes every signal on to the wrapped observer; subclasses override onNext to act on a
 * response first.
 */
public class AppServerResponseObserver<T> implements Observer<T> {

    private final Observer<T> observer;

    public AppServerResponseObserver(Observer<T> observer) {
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (observer != null) observer.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        if (observer != null) observer.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (observer != null) observer.onError(e);
    }

    @Override
    public void onComplete() {
        if (observer != null) observer.onComplete();
    }
}
