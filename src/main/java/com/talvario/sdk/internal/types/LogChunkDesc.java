package com.talvario.sdk.internal.types;

import java.util.Objects;

/**
 * Describes one chunk of a tag's log that the server still misses: the index of its first record
 * and how many records it holds.
 */
public class LogChunkDesc {

    public final long start;
    public final long count;

    public LogChunkDesc(long start, long count) {
        this.start = start;
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LogChunkDesc that = (LogChunkDesc) o;
        return start == that.start && count == that.count;
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, count);
    }

    @Override
    public String toString() {
        return "LogChunkDesc{start=" + start + ", count=" + count + "}";
    }
}
