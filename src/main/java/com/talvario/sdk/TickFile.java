package com.talvario.sdk;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A tick file waiting for upload and the time of its ticks (seconds), read from the number in
 * its name. Orders by that time, oldest first.
 */
public class TickFile implements Comparable<TickFile> {

    static final long MIN_SIZE_BYTES = 2;
    private static final Pattern NUMBER = Pattern.compile("(\\d{9,})");

    public final File file;
    public final long timestamp;

    public TickFile(File file, long timestamp) {
        this.file = file;
        this.timestamp = timestamp;
    }

    /**
     * Null when the name carries no timestamp.
     */
    public static TickFile parse(File f, String tag) {
        Matcher m = NUMBER.matcher(f.getName());
        if (!m.find()) {
            CLog.w(tag, "not a tick file: " + f.getName());
            return null;
        }
        long ts = Long.parseLong(m.group(1));
        if (ts > 100000000000L) ts /= 1000;   // milliseconds in the name
        return new TickFile(f, ts);
    }

    public boolean isTooSmall() {
        return file.length() < MIN_SIZE_BYTES;
    }

    @Override
    public int compareTo(TickFile o) {
        return Long.compare(timestamp, o.timestamp);
    }

    @Override
    public String toString() {
        return "TickFile{" + file.getName() + ", ts=" + timestamp + "}";
    }
}
