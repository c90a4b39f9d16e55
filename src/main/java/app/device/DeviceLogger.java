package app.device;

import timber.log.Timber;

/**
 * Logs what the device service does with a device (fetch, patch, delete), tagged "Device",
 * through the app's logger.
 */
public class DeviceLogger {

    private static final String TAG = "Device";

    public DeviceLogger() {
    }

    public void log(String message, Object... args) {
        Timber.tag(TAG);
        Timber.i(message, args);
    }

    public void error(Throwable throwable) {
        Timber.tag(TAG);
        Timber.e(throwable);
    }
}
