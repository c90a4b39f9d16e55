/*
 * Forwards the device the user selects to MapFragment2, which requests that device's location; the
 * device name is logged first, so the device must not be null.
 */
package app.map3;

import app.common2.DeviceCallback;
import com.dallenia.safepath.family.core.data.model.Device;
import timber.log.Timber;

public final class DeviceListener implements DeviceCallback {
    public final MapFragment2 fragment;

    @Override // app.common2.DeviceCallback
    public final void onDeviceSelected(Device device) {
        Timber.d("onNext|device:%s", new Object[]{device.getName()});
        this.fragment.requestDeviceLocation(device);
    }

    public DeviceListener(MapFragment2 mapFragment2) {
        this.fragment = mapFragment2;
    }
}
