package app.device;

import logging.Logger2;

/**
 * Logs what the device service does with a device (fetch, patch, delete), tagged "Device",
 * through the app's logger.
 */
public class DeviceLogger {

    private static final String TAG = "Device";

    public DeviceLogger() {
    }

    public void log(String message, Object... args) {
        Logger2.log.tag(TAG);
        Logger2.log.i(message, args);
    }

    public void error(Throwable throwable) {
        Logger2.log.tag(TAG);
        Logger2.log.e(throwable);
    }
}
