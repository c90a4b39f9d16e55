/*
 * Renders log entries and rotation markers as plain space-separated text lines. Both start with
 * timestamp, level, file index, tag and thread id. Entries then add message, event and stack
 * trace, while markers add device details and open or close. Entry lines of 6826 characters or
 * more are cut to exactly 6826.
 */
package com.talvario.sdk.clog;

import android.os.Build;

import com.talvario.sdk.Clock;

import java.io.PrintWriter;
import java.io.StringWriter;

class RawLogFormatter implements LogFormatter {
    @Override
    public String formatRotationMarker(String tag, LogEntry entry, boolean isOpening, DeviceInfo deviceInfo, long index) {
        // Markers use the current time and thread rather than anything from entry, which this
        // format does not read.
        long ts = Clock.now();
        StringBuilder b = new StringBuilder();

        String common = "app_version=\"" + deviceInfo.appVersion + "\" pid=" + deviceInfo.processId
                + " android=" + Build.VERSION.SDK_INT + " library_version=\"";
        common += (deviceInfo.libraryVersion + "\"");

        b.append(ts);
        b.append(" ");
        b.append("INFO");
        b.append(" ");
        b.append(index);
        b.append(" ");
        b.append(tag);
        b.append(" ");
        b.append(Thread.currentThread().getId());
        b.append(" ");
        b.append(common);
        b.append(" ");
        b.append(isOpening ? "open" : "close");
        b.append("\n");

        return b.toString();
    }

    @Override
    public String formatEntry(LogEntry entry, DeviceInfo deviceInfo, long index) {

        StringBuilder b = new StringBuilder();

        String stack = "";
        if (entry.throwable != null) {
            StringWriter w = new StringWriter();
            entry.throwable.printStackTrace(new PrintWriter(w));
            stack += ("stack=" + w.toString());
        }
        String extras = "";
        if (entry.eventSource != null) {
            extras = "event: " + entry.eventSource.toJsonEntryEvent().toString();
        }
        b.append(entry.ts);
        b.append(" ");
        b.append(entry.level);
        b.append(" ");
        b.append(index);
        b.append(" ");
        b.append(entry.tag);
        b.append(" ");
        b.append(entry.threadId);
        // Each optional part gets its leading space only when it is non-empty, so missing parts
        // leave no doubled spaces.
        if (entry.msg.length() > 0) b.append(" ");
        b.append(entry.msg);
        if (extras.length() > 0) b.append(" ");
        b.append(extras);
        if (stack.length() > 0) b.append(" ");
        b.append(stack);
        b.append("\n");

        String result = b.toString();
        // Only entry lines are capped; rotation markers are returned as built.
        if (result.length() >= 6826) {
            result = truncateLine(result);
        }
        return result;
    }

    /**
     * Keeps the first 6803 characters and appends the 23-character marker, giving exactly 6826.
     * Needs input of at least 6803 characters, which the length check in formatEntry guarantees.
     */
    public String truncateLine(String logentry) {
        int maxLen = 6826;

        String truncQualifier = "... LOG LINE TRUNCATED\n";
        return logentry.substring(0, maxLen - truncQualifier.length()) + truncQualifier;
    }
}
