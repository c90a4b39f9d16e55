/*
 * Relays the outcome of a location request to a receiver as a status with no location. onResult
 * passes the status on only when its s1() check is false, and onCanceled reports success.
 */
package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import location.LocationStatusReceiver;

public final class CancelledStatusCallback extends WeldeNorViewModel {
    public final DeviceInfoBoxPresenter callback;

    /**
     * The callback must implement LocationStatusReceiver, or the cast below throws
     * ClassCastException. When s1() returns true, nothing is reported.
     */
    @Override
    public final void onResult(SliderPosition sliderPosition) throws RemoteException {
        if (!sliderPosition.status.s1()) {
            DeviceInfoBoxPresenter callback = this.callback;
            Status status = sliderPosition.status;
            ((LocationStatusReceiver) callback).onLocationStatus(status, null);
        }
    }

    public CancelledStatusCallback(DeviceInfoBoxPresenter deviceInfoBoxPresenter) {
        this.callback = deviceInfoBoxPresenter;
    }

    /**
     * Cancellation is reported to the receiver with Status.RESULT_SUCCESS and no location.
     */
    @Override
    public final void onCanceled() throws RemoteException {
        DeviceInfoBoxPresenter callback = this.callback;
        Status status = Status.RESULT_SUCCESS;
        ((LocationStatusReceiver) callback).onLocationStatus(status, null);
    }
}
