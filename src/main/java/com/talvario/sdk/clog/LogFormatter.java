package com.talvario.sdk.clog;

/**
 * Turns device log entries into the text lines RotatingLogWriter writes: one line per entry, and a
 * marker line when a log file is opened or closed. RawLogFormatter and JsonLogFormatter implement it.
 */
interface LogFormatter {

    String formatEntry(LogEntry entry, DeviceInfo deviceInfo, long index);

    String formatRotationMarker(String tag, LogEntry entry, boolean isOpening, DeviceInfo deviceInfo, long index);
}
