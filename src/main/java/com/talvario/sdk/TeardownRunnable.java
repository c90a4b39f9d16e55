/*
 * Defers one teardown call on a stored target. run() casts the target to the class that kind
 * selects and calls its runTeardown, so the target must match the kind given at construction.
 */
package com.talvario.sdk;

/**
 * Runs one of several deferred teardown steps, selected by kind.
 */
public final class TeardownRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public TeardownRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PassiveManager.PassiveTask.runTeardown((PassiveManager.PassiveTask) target);
                break;
            case 1:
                VehicleTagLinker.TagHandler.runTeardown((VehicleTagLinker.TagHandler) target);
                break;
            case 2:
                VehicleTagLinker.LinkerTask.runTeardown((VehicleTagLinker.LinkerTask) target);
                break;
            // Any kind other than 0, 1 or 2 expects a WorkScheduler.WorkItem.
            default:
                WorkScheduler.WorkItem.runTeardown((WorkScheduler.WorkItem) target);
                break;
        }
    }
}
