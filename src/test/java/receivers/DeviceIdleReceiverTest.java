/*
 * Checks that a device-idle broadcast reaches the receiver the application registers at start, and
 * that the receiver logs the idle flag. The shadow PowerManager reports idle before the broadcast
 * is sent, so the receiver reads true when it queries the state.
 */
package receivers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The phone enters Doze (the receiver BaseApplication registers at start): the receiver logs the idle state. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdleReceiverTest {

    @Test
    public void enteringDozeLogsTheIdleState() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before sending, because the test expects the logged value to be true.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsDeviceIdleMode(true);

        app.sendBroadcast(new Intent(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
        // Delivers the broadcast, which Robolectric queues on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("isDeviceIdle: true")));
    }
}
