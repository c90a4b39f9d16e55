/*
 * Builds log text in a shared StringBuilder: appendField adds a RecordUtils-formatted string and a
 * separator, and logBuilder adds final text and logs the whole buffer at info level.
 */
package com.talvario.sdk;

import com.mapbox.bindgen.RecordUtils;

public final class RecordStrings {
    public static void appendField(
            String str,
            StringBuilder sb,
            String last
    ) {
        sb.append(RecordUtils.fieldToString(str));
        sb.append(last);
    }

    public static void logBuilder(StringBuilder sb, String text, String tag) {
        sb.append(text);
        String s3 = sb.toString();
        CLog.i(tag, s3);
    }
}
