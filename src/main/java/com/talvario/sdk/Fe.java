package com.talvario.sdk;

import android.content.Context;

import com.talvario.FilterEngine;

/**
 * The filter engine ("FE") the SDK writes its tick files with: the one the app's CoreEnv holds.
 */
public final class Fe {

    private Fe() {
    }

    public static FilterEngine.FilterEngineIF get(Context context) {
        return new DefaultCoreEnv(context).getFilterEngine();
    }
}
