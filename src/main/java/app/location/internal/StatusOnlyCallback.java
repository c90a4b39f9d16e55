/*
 * Status callback binder whose onResult ignores every status it receives.
 */
package app.location.internal;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.internal.IStatusCallback;

public final class StatusOnlyCallback extends IStatusCallback.Stub {
    public StatusOnlyCallback() {
    }

    @Override
    public final void onResult(Status status) {
    }
}
