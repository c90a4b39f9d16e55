/*
 * Supplies RxJava schedulers: the shared io and computation pools, the Android main thread, and a
 * new single-thread executor on each call.
 */
package app.device;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultSchedulerProvider implements SchedulerProvider {

    @Override
    public io.reactivex.rxjava3.core.Scheduler newSingleThreadScheduler() {
        // Each call creates its own executor and thread, so two callers never share one. The two
        // false flags make the worker neither interruptible nor fair.
        ExecutorService service = Executors.newSingleThreadExecutor();
        io.reactivex.rxjava3.core.Scheduler sharedScheduler = io.reactivex.rxjava3.schedulers.Schedulers.single();
        return new io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler(service, false, false);
    }

    @Override
    public io.reactivex.rxjava3.core.Scheduler mainThreadScheduler() {
        io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        // requireNonNull fails fast, with a message, if no main thread scheduler is available.
        Objects.requireNonNull(scheduler, "scheduler == null");
        return scheduler;
    }

    @Override
    public io.reactivex.rxjava3.core.Scheduler computationScheduler() {
        return io.reactivex.rxjava3.schedulers.Schedulers.computation();
    }

    @Override
    public io.reactivex.rxjava3.core.Scheduler ioScheduler() {
        return io.reactivex.rxjava3.schedulers.Schedulers.io();
    }
}
