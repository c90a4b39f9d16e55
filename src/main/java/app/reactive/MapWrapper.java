package app.reactive;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/**
 * A Single of the callable's result, computed for each subscriber when it subscribes (as
 * Single.fromCallable). family.device.TaskCallable reads the firmware file through it.
 */
public final class MapWrapper<T> extends Single<T> {
    public final Callable<? extends T> callable;

    public MapWrapper(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.<T>fromCallable(callable).subscribe(observer);
    }
}
