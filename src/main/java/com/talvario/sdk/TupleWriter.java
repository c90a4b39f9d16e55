package com.talvario.sdk;

import com.talvario.sdk.util.GsonHelper;

/**
 * Writes a tuple into the filter engine's current tick file, as a one-entry JSON list named after
 * the tuple's class.
 */
public final class TupleWriter {

    private static final String TAG = "TupleWriter";

    private TupleWriter() {
    }

    public static void write(Object tuple) {
        if (ContextInitializer.getContext() == null) {
            CLog.w(TAG, "SDK not initialized, dropping " + tuple);
            return;
        }
        try {
            String json = GsonHelper.getGson().toJson(tuple);
            Fe.get(ContextInitializer.getContext()).pushJSONListEntry(tuple.getClass().getSimpleName(), "[" + json + "]");
        } catch (Exception e) {
            CLog.e(TAG, "write " + tuple.getClass().getSimpleName(), e);
        }
    }
}
