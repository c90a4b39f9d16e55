package com.talvario.sdk.clog;

import java.io.IOException;

/**
 * Where DeviceLogHandler writes device log entries. The writer decides when its current file is
 * full (needsRotation); rotate closes it for upload and starts the next one; finalizeRotation
 * closes the current file without starting another (as when the log format changes).
 */
public interface LogWriter {

    void write(LogEntry entry);

    void rotate() throws IOException;

    boolean needsRotation();

    void flush() throws IOException;

    void finalizeRotation();

    LogFormat getFormat();
}
