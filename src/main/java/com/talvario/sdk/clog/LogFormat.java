package com.talvario.sdk.clog;

/**
 * How device log lines are written: plain text lines (RAW) or one JSON object per line.
 */
public enum LogFormat {
    RAW,
    JSON
}
