package app.device;

/**
 * Every scheduler callers use comes through here. Implementations decide which threads stand
 * behind each one.
 */
public interface SchedulerProvider {

    dr.t_2 newSingleThreadScheduler();

    dr.t_2 mainThreadScheduler();

    dr.t_2 ioScheduler();

    dr.t_2 computationScheduler();
}
