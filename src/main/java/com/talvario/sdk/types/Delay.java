package com.talvario.sdk.types;

/**
 * How long a queued network task may wait before it runs: NONE runs it at once and forces the
 * download, the others let it wait for a batch.
 */
public enum Delay {
    NONE(0L),
    SHORT(30 * 1000L),
    LONG(15 * 60 * 1000L);

    public final long millis;

    Delay(long millis) {
        this.millis = millis;
    }
}
