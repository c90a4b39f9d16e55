package com.talvario.sdk.cms.types;

/**
 * A location or activity service call that answered too late.
 */
public class CmtWaitException extends Exception {

    public final String name;
    public final long delayMs;

    public CmtWaitException(String name, long delayMs) {
        super(name + " answered after " + delayMs + " ms");
        this.name = name;
        this.delayMs = delayMs;
    }
}
