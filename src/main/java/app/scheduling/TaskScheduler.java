package app.scheduling;

import java.util.concurrent.ExecutorService;

/**
 * Runs scheduled calls off the calling thread on its executor (TaskCallable kind 2 submits each
 * call there, wrapped so that its ScheduledCall.Listener hears the result).
 */
public final class TaskScheduler {
    public final ExecutorService executorService;

    public TaskScheduler(ExecutorService executorService) {
        this.executorService = executorService;
    }
}
