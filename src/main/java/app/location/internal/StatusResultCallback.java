/*
 * Turns an integer code from a geofencer callback into a Status and delivers it to the held
 * ResultHolder.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends GeofencerCallbackStub {
    public final ResultHolder callback;

    public StatusResultCallback(final ResultHolder callback) {
        this.callback = callback;
    }

    public final void onStatusCode(final int n) {
        // Codes outside 0 and 1000..1005 are reported as status 13
        this.callback.setResult(new Status(n != 0 && (n < 1000 || n >= 1006) ? 13 : n, null));
    }
}
