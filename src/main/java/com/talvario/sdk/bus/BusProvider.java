package com.talvario.sdk.bus;

import sp.b_2;

public class BusProvider {
    /**
     * One shared bus for the process; the private constructor stops other instances from being
     * made.
     */
    private static final ThreadedBus INSTANCE = new ThreadedBus();
    private BusProvider() {}
    public static b_2 getInstance() {
        return INSTANCE;
    }
}
