package jr;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

/**
 * Observer whose latch opens once its source succeeds, completes or fails, so a thread can wait
 * for it ({@link #await}) and then read {@link #value} or {@link #error}. Disposing it cancels the
 * subscription it received.
 */
public final class BlockingSubscriber<T> extends CountDownLatch
        implements CompletableObserver, SingleObserver<T>, MaybeObserver<T>, Disposable {
    public T value;
    public Throwable error;
    private Disposable upstream;
    private volatile boolean cancelled;

    public BlockingSubscriber() {
        super(1);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.upstream = d;
        if (cancelled) {
            d.dispose();
        }
    }

    @Override
    public void onSuccess(T t) {
        this.value = t;
        countDown();
    }

    @Override
    public void onError(Throwable e) {
        this.error = e;
        countDown();
    }

    @Override
    public void onComplete() {
        countDown();
    }

    @Override
    public void dispose() {
        cancelled = true;
        Disposable d = this.upstream;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }
}
