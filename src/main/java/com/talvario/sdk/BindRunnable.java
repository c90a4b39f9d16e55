/*
 * Defers a two-argument static call: run() casts target and argument to the types that kind
 * selects and hands the argument to that callee, so the pair must match the kind chosen at
 * construction.
 */
package com.talvario.sdk;

import com.talvario.sdk.bluetooth.CmtBluetoothGatt;

/**
 * Passes an argument to one of several deferred handlers, selected by kind.
 */
public final class BindRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public BindRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                TagScanner.BeaconScanCallback.dispatchTagOf((TagScanner.BeaconScanCallback) target, (String) argument);
                break;
            case 1:
                VehicleTagLinker.GattHandler.runBind((VehicleTagLinker.GattHandler) target, (CmtBluetoothGatt) argument);
                break;
            // Every kind other than 0 and 1 lands here and expects a TagHandler with a String
            // argument.
            default:
                VehicleTagLinker.TagHandler.runBind((VehicleTagLinker.TagHandler) target, (String) argument);
                break;
        }
    }
}
