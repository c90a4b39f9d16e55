/*
 * Holds one log call: time, user, thread, level, tag, message, event source, extras and an
 * optional stack trace or throwable, with a compact toString for debug output.
 */
package com.talvario.sdk.clog;

import com.talvario.sdk.internal.types.EventSource;
import com.talvario.sdk.util.StringUtils;

/**
 * Data class to record a single log entry.
 *
 * @hide
 */
public class LogEntry {

    public final long ts;
    public final Long userId;
    public final long threadId;
    public final CLogLevel level;
    public final String tag;
    public final String msg;
    public final EventSource eventSource;
    public final String extras;
    /**
     * The array is stored as passed, so later changes to it by the caller show through.
     */
    public final StackTraceElement[] stackElements;
    public final Throwable throwable;

    public LogEntry(long ts, Long userId, long threadId, CLogLevel level, String tag,
                    String msg, EventSource eventSource,
                    String extras, StackTraceElement[] stackElements,
                    Throwable throwable) {
        this.ts = ts;
        this.userId = userId;
        this.threadId = threadId;
        this.level = level;
        this.tag = tag;
        this.msg = msg;
        this.eventSource = eventSource;
        this.extras = extras;
        this.stackElements = stackElements;
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        // Produces "[tag level ts uid=userId tid=threadId msg]" with the message shortened; a null
        // userId prints as "null".
        final String shortMsg = StringUtils.getShortenedString(msg);
        final StringBuilder sb = new StringBuilder()
                .append("[")
                .append(tag)
                .append(" ")
                .append(level)
                .append(" ")
                .append(ts)
                .append(" uid=")
                .append(userId)
                .append(" tid=")
                .append(threadId)
                .append(" ")
                .append(shortMsg)
                .append(']');
        return sb.toString();
    }

}
