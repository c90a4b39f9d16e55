/*
 * Defers a static call that hands a request or event to a handler. run() casts target and argument
 * to the pair that kind selects, so a mismatched pair fails with ClassCastException only when the
 * runnable executes.
 */
package com.talvario.sdk;

import com.talvario.sdk.internal.types.SetVehicleTagRequest;
import com.talvario.sdk.tuple.DeviceEventTuple;

/**
 * Passes a request or event to one of several deferred handlers, selected by kind.
 */
public final class RequestRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public RequestRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                VehicleTagLinker.TagRequestHandler.runRequest((VehicleTagLinker.TagRequestHandler) target, (SetVehicleTagRequest) argument);
                break;
            case 1:
                com.talvario.sdk.DeviceEventsManager.handleDeviceEvent((com.talvario.sdk.DeviceEventsManager) target, (DeviceEventTuple) argument);
                break;
            // Any kind other than 0 and 1 reaches here and needs a TagScanner with a String.
            default:
                TagScanner.dispatchTagOf((TagScanner) target, (String) argument);
                break;
        }
    }
}
