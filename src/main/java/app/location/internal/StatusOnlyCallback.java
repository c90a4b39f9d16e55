package app.location.internal;

import com.google.android.gms.common.api.Status;

import api.StatusCallback;

public final class StatusOnlyCallback extends StatusCallback.Stub {
    public StatusOnlyCallback() {
    }

    /**
     * The status is discarded, so this callback only satisfies calls that require one.
     */
    @Override
    public final void onStatus(Status status) {
    }
}
