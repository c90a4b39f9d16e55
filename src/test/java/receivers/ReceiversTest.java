/*
 * Sends system broadcasts to the application under Robolectric and checks the preferences that the
 * registered receivers write. Both tests read through the application's DI component and fetch the
 * preferences holder again after each broadcast. The broadcast helper idles the main looper, so
 * the receiver has run before anything is read.
 */
package receivers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import app.di.AppComponent;
import app.resources4.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The receivers BaseApplication registers at start, reached by the system's broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppComponent component = BaseApplication.getInstance().component;

    @Test
    public void userSwitchKeepsWhetherThisUserIsInTheForeground() {
        broadcast(new Intent(Intent.ACTION_USER_BACKGROUND));
        // The default passed is the opposite of the expected value: true here, false on the next
        // check. An absent key therefore fails the assertion instead of passing by default.
        assertFalse(component.preferencesHolderProvider.get().getPreferences().getBoolean("SP_USER_IN_FOREGROUND_KEY", true));
        broadcast(new Intent(Intent.ACTION_USER_FOREGROUND));
        assertTrue(component.preferencesHolderProvider.get().getPreferences().getBoolean("SP_USER_IN_FOREGROUND_KEY", false));
    }

    @Test
    public void usbWithAdbAndDeveloperSettingsIsDeveloperModeUntilUnplugged() {
        // Developer options are switched on first. The broadcast then carries connected,
        // configured and adb all true.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        broadcast(new Intent("android.hardware.usb.action.USB_STATE")
                .putExtra("connected", true).putExtra("configured", true).putExtra("adb", true));
        assertTrue(component.sharedPreferencesHolderProvider.get().getPreferences().getBoolean("SP_DEVELOPER_MODE_KEY", false));
        // An unplug event carries only connected=false, and the flag is then expected to be
        // cleared.
        broadcast(new Intent("android.hardware.usb.action.USB_STATE").putExtra("connected", false));
        assertFalse(component.sharedPreferencesHolderProvider.get().getPreferences().getBoolean("SP_DEVELOPER_MODE_KEY", true));
    }

    /**
     * Every broadcast goes through here, so the looper is idled before any assertion reads
     * preferences.
     */
    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
