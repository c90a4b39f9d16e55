package com.dallenia.safepath.family.core.di.module;

import kotlin.text.StringsKt;
import okhttp3.logging.HttpLoggingInterceptor;
import timber.log.Timber;

// HTTP log sink; BINARY_AWARE hides octet-stream content instead of logging it.
public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    /**
     * CLIENT writes under the string OkHttp and BINARY_AWARE under HBOkHttp.
     */
    public static final HttpLogger CLIENT = new HttpLogger(0);
    public static final HttpLogger BINARY_AWARE = new HttpLogger(1);
    public final int type;

    @Override
    public final void log(final String message) {
        switch (this.type) {
            case 0: {
                Timber.tag("OkHttp");
                Timber.d(message);
                return;
            }
            // Every type other than 0 takes this branch, not only 1.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
                if (StringsKt.contains(message, "Content-Type: application/octet-stream", false)) {
                    Timber.tag("HBOkHttp");
                    // When the message holds octet-stream content, only the fixed text is written
                    // and the message itself never reaches the log.
                    Timber.d("<BINARY DATA>");
                } else {
                    Timber.tag("HBOkHttp");
                    Timber.d(message);
                }
                return;
        }
    }

    public HttpLogger(int type) {
        this.type = type;
    }
}
