package androidx.compose.ui.platform;

import app.device.SchedulerProvider;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * The app's own Rx helpers (not Compose): run a source on the io scheduler and deliver on the
 * main thread, or wait for a Completable.
 */
public final class e2_2 {

    private e2_2() {
    }

    public static <T> Single<T> e(Single<T> single, SchedulerProvider schedulerProvider) {
        return single.subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler());
    }

    public static Completable b(Completable completable, SchedulerProvider schedulerProvider) {
        return completable.subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler());
    }

    public static <T> Maybe<T> c(Maybe<T> maybe, SchedulerProvider schedulerProvider) {
        return maybe.subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler());
    }

    public static <T> Observable<T> d(Observable<T> observable, SchedulerProvider schedulerProvider) {
        return observable.subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler());
    }

    /**
     * Subscribes and blocks until the Completable ends. Returns its error, or null when it
     * completed.
     */
    public static Throwable g(Completable completable) {
        return completable.materialize().blockingGet().getError();
    }
}
