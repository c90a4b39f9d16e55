/*
 * Robolectric tests of the security settings screen, each building a fresh activity with no shared
 * fields. The first taps the PIN-lock switch and checks that the PIN screen is started. It then
 * stores a PIN directly and turns the switch off to see the PIN removed. The second sets a PIN
 * through PinCodeActivity and then checks that the lock screen closes only for that PIN. The third
 * loads settings from a local back end and checks that the toolbar's help opens that server's
 * help/security page.
 */
package com.dallenia.safepath.family.core.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import app.navigation4.PinCodeRoute;
import app.resources4.ViewIds;
import presentation.LockScreenLauncher;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Turning the PIN lock on opens the PIN screen; turning it off forgets the stored PIN; the toolbar's help opens the configured security page. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingsActivityTest {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void pinLockSwitchOpensThePinScreenAndTurningItOffForgetsThePin() {
        SecuritySettingsActivity security = Robolectric.buildActivity(SecuritySettingsActivity.class).setup().get();
        SwitchCompat lock = security.findViewById(ViewIds.lock_pin_switch);
        assertFalse(lock.isChecked());

        testsupport.Taps.drawn(lock);
        // Robolectric records started activities instead of running them; this returns the intent
        // the settings screen asked to start.
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(PinCodeActivity.class.getName(), next.getComponent().getClassName());

        // Writes a PIN under the key straight into the view model's preferences, so turning the
        // switch off has something to remove without going through the PIN screen.
        security.viewModel.getPreferences().edit().putString("PREFS_PIN_CODE", "1234").commit();
        // No looper idle runs before the check below, so the PIN must be removed synchronously
        // while the switch change is handled.
        lock.setChecked(false);
        assertNull(security.viewModel.getPreferences().getString("PREFS_PIN_CODE", null));
    }

    @Test
    public void switchingTheLockOnSetsAPinThatTheLockScreenThenChecks() {
        SecuritySettingsActivity security = Robolectric.buildActivity(SecuritySettingsActivity.class).setup().get();
        ((SwitchCompat) security.findViewById(ViewIds.lock_pin_switch)).setChecked(true);
        // Drains the main looper so any work posted by the switch change runs before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The PIN screen is built from the exact intent the settings screen started, so it gets
        // the same extras it would get in the app.
        PinCodeActivity set = Robolectric.buildActivity(PinCodeActivity.class, shadowOf(security).getNextStartedActivity()).setup().get();
        EditText field = set.findViewById(ViewIds.pin_entry_edit_text);
        // Two identical entries are needed to set the PIN; after the second one the PIN is stored
        // and the screen finishes.
        enter(field, "2580");
        enter(field, "2580");
        assertEquals("2580", security.viewModel.getPreferences().getString("PREFS_PIN_CODE", null));
        assertTrue(set.isFinishing());

        // the lock screen, as BaseResumeActivity opens it after five minutes away
        LockScreenLauncher.launch(security, new PinCodeRoute());
        // This time the intent comes from LockScreenLauncher with a PinCodeRoute rather than from
        // the switch.
        PinCodeActivity lock = Robolectric.buildActivity(PinCodeActivity.class, shadowOf(security).getNextStartedActivity()).setup().get();
        EditText lockField = lock.findViewById(ViewIds.pin_entry_edit_text);
        enter(lockField, "1111");
        assertFalse("a wrong PIN opens the lock", lock.isFinishing());
        enter(lockField, "2580");
        assertTrue(lock.isFinishing());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void toolbarHelpOpensTheConfiguredSecurityPage() throws Exception {
        // the operators' plain client configuration, as the app loads it at start
        api.client.ApiUrls.setBaseUrl(backend.BackendServer.start());
        try {
            // blockingAwait waits until the settings refresh completes, so the help address is
            // loaded before the activity builds its toolbar.
            testsupport.SignedIn.offMainThread(() -> app.resources4.BaseApplication.instance.component.appSettingsProvider.get().refresh().blockingAwait());
            // as SettingsNavigator opens it from settings
            SecuritySettingsActivity security = Robolectric.buildActivity(SecuritySettingsActivity.class,
                    new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SecuritySettingsActivity.class)).setup().get();
            // The help item is looked up inside the toolbar view, so a help entry placed anywhere
            // else would not satisfy the check.
            android.view.View help = security.findViewById(ViewIds.toolbar).findViewById(ViewIds.menu_help);
            assertNotNull("the toolbar shows no help item", help);

            testsupport.Taps.drawn(help);
            Intent page = shadowOf(security).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // The expected address is the running server's URL plus "help/security", so only a
            // link taken from that server's settings passes.
            assertEquals(backend.BackendServer.url() + "help/security", page.getDataString());
        } finally {
            // The server is stopped in finally so it stops even when an assertion fails, because
            // this class has no @After.
            backend.BackendServer.stop();
        }
    }

    /**
     * Sets all the digits at once, then advances the main looper's clock by 250 ms so tasks the
     * PIN screen posts with up to that delay run before the next step.
     */
    private static void enter(EditText field, String digits) {
        field.setText(digits);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }
}
