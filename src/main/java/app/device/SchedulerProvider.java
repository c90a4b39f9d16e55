package app.device;

/**
 * Every scheduler callers use comes through here. Implementations decide which threads stand
 * behind each one.
 */
public interface SchedulerProvider {

    io.reactivex.rxjava3.core.Scheduler newSingleThreadScheduler();

    io.reactivex.rxjava3.core.Scheduler mainThreadScheduler();

    io.reactivex.rxjava3.core.Scheduler ioScheduler();

    io.reactivex.rxjava3.core.Scheduler computationScheduler();
}
