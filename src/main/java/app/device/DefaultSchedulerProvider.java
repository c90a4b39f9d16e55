package app.device;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultSchedulerProvider implements SchedulerProvider {

    @Override
    public dr.t_2 newSingleThreadScheduler() {
        ExecutorService service = Executors.newSingleThreadExecutor();
        rr.n_2 sharedScheduler = zr.a_2.a;
        return new rr.d_2(service, false, false);
    }

    @Override
    public dr.t_2 mainThreadScheduler() {
        dr.t_2 scheduler = cr.a_2.a;
        // Fails fast with a message instead of handing a null scheduler to callers.
        Objects.requireNonNull(scheduler, "scheduler == null");
        return scheduler;
    }

    @Override
    public dr.t_2 computationScheduler() {
        return zr.a_2.d;
    }

    @Override
    public dr.t_2 ioScheduler() {
        return zr.a_2.c;
    }
}
