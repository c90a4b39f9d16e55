/*
 * logAndWrap appends one exception's message to the builder, logs the text as an error and wraps a
 * separate cause in FilterEngineException. appendLong appends a RecordUtils-formatted long plus a
 * suffix.
 */
package com.talvario.sdk;

import com.talvario.sdk.internal.types.FilterEngineException;
import com.mapbox.bindgen.RecordUtils;

public final class FilterErrors {
    public static FilterEngineException logAndWrap(Exception logged, StringBuilder sb, String tag, Exception cause) {
        sb.append(logged.getMessage());
        String s4 = sb.toString();
        CLog.e(tag, s4);
        return new FilterEngineException(cause);
    }

    public static void appendLong(long l, StringBuilder sb, String str) {
        sb.append(RecordUtils.fieldToString(Long.valueOf(l)));
        sb.append(str);
    }
}
