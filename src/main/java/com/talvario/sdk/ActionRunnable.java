/*
 * Holds a target and a kind so that run() can later make one static call on that target. Kinds 0
 * and 1 pick fixed callees, and every other value falls through to SvrHandler.
 */
package com.talvario.sdk;

/**
 * Runs one of several deferred actions, selected by kind.
 */
public final class ActionRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The casts are unchecked until this point, so a target of the wrong class fails with
        // ClassCastException only when run executes.
        switch (kind) {
            case 0:
                PassiveManager.PassiveTask.runAction((PassiveManager.PassiveTask) target);
                break;
            case 1:
                VehicleTagLinker.LinkerTask.runAction((VehicleTagLinker.LinkerTask) target);
                break;
            default:
                SvrHandler.runAction((SvrHandler) target);
                break;
        }
    }
}
