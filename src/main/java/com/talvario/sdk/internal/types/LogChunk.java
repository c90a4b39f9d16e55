package com.talvario.sdk.internal.types;

import android.util.Base64;

/**
 * A piece of a tag's own log sent to the server as Base64, with where it starts in the tag's log.
 */
public class LogChunk {

    public final LogChunkDesc desc;
    public final String data;

    public LogChunk(LogChunkDesc desc, byte[] bytes) {
        this.desc = desc;
        this.data = bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    @Override
    public String toString() {
        return "LogChunk{" + desc + ", " + (data == null ? 0 : data.length()) + " chars}";
    }
}
