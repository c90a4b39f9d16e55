/*
 * Hands out one shared ThreadedBus, created at class load, typed as a plain Otto Bus.
 */
package com.talvario.sdk.bus;

import com.squareup.otto.Bus;

public class BusProvider {
    private static final ThreadedBus INSTANCE = new ThreadedBus();
    private BusProvider() {}
    public static Bus getInstance() {
        return INSTANCE;
    }
}
