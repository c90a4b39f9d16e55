/*
 * Turns log entries into single-line JSON text with Gson, at most 6826 characters including the
 * trailing newline. formatEntry finds the calling package from the stack and folds any throwable's
 * trace into the message. It then serializes, and while the line is too long it drops extras,
 * shortens the message and finally asks the event to shorten itself, retrying up to four times
 * before hard-cutting the text. formatRotationMarker reuses formatEntry with a synthetic INFO
 * entry whose message is open or close.
 */
package com.talvario.sdk.clog;

import com.talvario.sdk.Clock;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.PrintWriter;
import java.io.StringWriter;

class JsonLogFormatter implements LogFormatter {
    private final Gson gson;

    public JsonLogFormatter() {
        // Java field names such as stackTrace are written as stack_trace in the output.
        gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }

    @Override
    public String formatEntry(LogEntry entry, DeviceInfo deviceInfo, long index) {
        String caller = findCallerPackage(entry.stackElements);

        String msg = entry.msg;
        if (entry.throwable != null) {
            StringWriter w = new StringWriter();
            entry.throwable.printStackTrace(new PrintWriter(w));
            String st = w.toString();
            msg += " stack=" + st;
        }

        String extras = entry.extras;

        JsonEntryEvent event = null;
        if (entry.eventSource != null) {
            event = entry.eventSource.toJsonEntryEvent();
        }

        int maxLen = 6826;
        String json = null;
        // stays null until a line had to be shortened
        Boolean wasTruncated = null;
        for (int retries = 0, itercount = 4; retries < itercount; ++retries) {
            JsonCLogLine obj =
                    new JsonCLogLine(entry, caller, msg, event, extras, deviceInfo, index,
                            wasTruncated);
            json = gson.toJson(obj);

            // A line exactly maxLen long still counts as too long, because the newline appended
            // later would push it past the cap.
            int excess = json.length() - maxLen;
            if (excess < 0) {
                break;
            }

            int msgLen = msg != null ? msg.length() : 0;
            wasTruncated = Boolean.TRUE;
            if (extras != null) {
                extras = null;
            } else if (msgLen > 0) {
                // Example: json is 7000 chars, the message is 500 chars and there are no extras,
                // so excess is 174 and the message keeps its first 326 chars. JSON escaping can
                // still leave the line too long, which the next pass catches.
                if (excess < msgLen) {
                    msg = msg.substring(0, msgLen - excess);
                } else {
                    msg = null;
                }
            } else if (event != null && !event.truncated) {
                // Runs only while the event's truncated flag is unset; the event is given the
                // whole excess to remove.
                event.truncate(excess);
            }
        }

        String result;
        // Reached when four passes were not enough. Keeping maxLen minus the 23-character marker
        // makes the result exactly maxLen long.
        if (json.length() >= maxLen) {
            final String truncQualifier = "... LOG LINE TRUNCATED\n";
            result = json.substring(0, maxLen - truncQualifier.length()) + truncQualifier;
        } else {
            result = json + "\n";
        }
        return result;
    }

    @Override
    public String formatRotationMarker(String tag, LogEntry entry, boolean isOpening, DeviceInfo deviceInfo, long index) {
        LogEntry pseudoEntry = new LogEntry(Clock.now(), entry.userId, Thread.currentThread().getId(), CLogLevel.INFO, tag, isOpening? "open" : "close", null, null, entry.stackElements, null);
        return formatEntry(pseudoEntry, deviceInfo, index);
    }

    /**
     * Finds the first run of frames whose class name ends in CLog and returns the package of the
     * frame just after that run. Example: frames Thread, a.CLog, a.CLog, b.c.Main give b.c.
     * Returns an empty string for a class without a package, and UNKNOWN when there is no such run
     * or the run ends the stack.
     */
    public String findCallerPackage(StackTraceElement[] elements) {
        int maxLen = elements.length;

        int start = -1;
        for (int i = 0; i < maxLen; ++i) {
            StackTraceElement e = elements[i];
            String clazz = e.getClassName();
            if (clazz.endsWith("CLog")) {
                start = i;
            } else if (start >= 0) {
                break;
            }
        }

        String result;
        int caller = start + 1;
        if (caller < maxLen && start != -1) {
            String callerFullClazz = elements[caller].getClassName();
            int index = callerFullClazz.lastIndexOf(".");

            if (index > 0) {
                result = callerFullClazz.substring(0, index);
            } else {
                result = "";
            }
        } else {
            result = "UNKNOWN";
        }

        return result;
    }
}
