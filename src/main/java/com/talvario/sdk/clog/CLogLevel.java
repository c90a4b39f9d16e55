package com.talvario.sdk.clog;

/**
 * Level of a device log entry, from most to least verbose.
 */
public enum CLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
