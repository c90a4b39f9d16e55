package device;

import app.device.DeviceLogger;

/**
 * The device service's helper as DeviceClientProvider names it: the logger the device service is
 * built with (AppComponent.deviceServiceProvider, UploadModule kind 1).
 */
public class DeviceClient extends DeviceLogger {
}
