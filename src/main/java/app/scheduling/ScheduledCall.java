package app.scheduling;

/** A call run by TaskScheduler; its Listener hears the call's result or its failure. */
public final class ScheduledCall {
    private ScheduledCall() {
    }

    /** Hears the outcome of a scheduled call: onSuccess(result) or onFailure(exception). */
    public interface Listener extends app.dispatch2.CallableTask.Callback {
    }
}
