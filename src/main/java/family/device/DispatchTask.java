/*
 * Runnable that, for kind 0, reports a finished TaskRef to a TaskProcessor and otherwise passes a
 * Context, the flag and a ResultCallback to DeviceProvider.deliver, casting its untyped fields
 * back to those types when it runs.
 */
package family.device;

import android.content.Context;

import app.callback.ResultCallback;
import app.provider.DeviceProvider;
import app.tasks.TaskRef;

public final class DispatchTask implements Runnable {
    // 0 = report to the processor, any other value = hand over to DeviceProvider
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    /**
     * The only constructor here always builds kind 0 with flag false, so onFinished always
     * receives false.
     */
    public DispatchTask(TaskProcessor clientImpl, TaskRef reason) {
        this.kind = 0;
        this.target = clientImpl;
        this.argument = reason;
        this.flag = false;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((TaskProcessor) target).onFinished((TaskRef) argument, flag);
                break;
            default:
                DeviceProvider.deliver((Context) target, flag, (ResultCallback) argument);
                break;
        }
    }
}
