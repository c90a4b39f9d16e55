/*
 * Keeps a ResultHolder inside a SettingsCallbackStub subtype so the result target travels with the
 * callback object.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder;

public final class ResultCallbackHolder extends SettingsCallbackStub {
    public final ResultHolder callback;

    public ResultCallbackHolder(ResultHolder callback) {
        this.callback = callback;
    }
}
