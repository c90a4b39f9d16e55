/*
 * Provides one shared callback that logs every feedback result at debug level through Timber,
 * using the result's toString text.
 */
package app.bootstrap;

import feedback.FeedbackResult;
import feedback.ResultCallback;

import timber.log.Timber;

public final class ResultLogger implements ResultCallback {

    public static final ResultLogger INSTANCE = new ResultLogger();

    @Override
    public final void onResult(FeedbackResult result) {
        Timber.d("Apptentive Result: %s", result.toString());
    }
}
