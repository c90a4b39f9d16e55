/*
 * Contract for the four RxJava schedulers the app uses: a fresh single-thread scheduler, the main
 * thread, io and computation. The default methods only forward to ioScheduler or
 * mainThreadScheduler. An implementation therefore overrides the four abstract methods, and every
 * alias follows.
 */
package app.device;

public interface SchedulerProvider {

    /**
     * In DefaultSchedulerProvider, each call returns a new scheduler backed by its own thread.
     */
    io.reactivex.rxjava3.core.Scheduler newSingleThreadScheduler();

    io.reactivex.rxjava3.core.Scheduler mainThreadScheduler();

    io.reactivex.rxjava3.core.Scheduler ioScheduler();

    /**
     * No default method forwards to computationScheduler or newSingleThreadScheduler, so callers
     * reach those two only by their own names.
     */
    io.reactivex.rxjava3.core.Scheduler computationScheduler();

    // The same schedulers under the other names callers use: background work runs on the io
    // scheduler, results are delivered on the main thread.

    default io.reactivex.rxjava3.core.Scheduler io() {
        return ioScheduler();
    }

    default io.reactivex.rxjava3.core.Scheduler background() {
        return ioScheduler();
    }

    default io.reactivex.rxjava3.core.Scheduler workScheduler() {
        return ioScheduler();
    }

    default io.reactivex.rxjava3.core.Scheduler main() {
        return mainThreadScheduler();
    }

    default io.reactivex.rxjava3.core.Scheduler ui() {
        return mainThreadScheduler();
    }

    default io.reactivex.rxjava3.core.Scheduler mainThread() {
        return mainThreadScheduler();
    }

    default io.reactivex.rxjava3.core.Scheduler mainScheduler() {
        return mainThreadScheduler();
    }

    default io.reactivex.rxjava3.core.Scheduler getMainScheduler() {
        return mainThreadScheduler();
    }

    default io.reactivex.rxjava3.core.Scheduler resultScheduler() {
        return mainThreadScheduler();
    }

    default io.reactivex.rxjava3.core.Scheduler foreground() {
        return mainThreadScheduler();
    }

    default io.reactivex.rxjava3.core.Scheduler getIo() {
        return ioScheduler();
    }

    default io.reactivex.rxjava3.core.Scheduler getMain() {
        return mainThreadScheduler();
    }

    default io.reactivex.rxjava3.core.Scheduler uiScheduler() {
        return mainThreadScheduler();
    }
}
