package app.reactive;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Completes when the work the mapper returns for the source's value completes (as
 * Single.flatMapCompletable); the mapper's result must be a CompletableSource. An error of the
 * source or of the mapper ends it with that error.
 */
public final class FlatMapWrapper<T> extends Completable {
    public final SingleSource<T> source;
    public final Function<? super T, ?> mapper;

    public FlatMapWrapper(SingleSource<T> source, Function<? super T, ?> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Single.wrap(source)
            .flatMapCompletable(value -> (CompletableSource) mapper.apply(value))
            .subscribe(observer);
    }

    /** This completable with onSubscribe called when it is subscribed to (as doOnSubscribe). */
    public Completable chain(Consumer<? super Disposable> onSubscribe) {
        return doOnSubscribe(onSubscribe);
    }
}
