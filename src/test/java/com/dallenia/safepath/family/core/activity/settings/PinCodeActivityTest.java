/*
 * Enters PINs into PinCodeActivity's single entry field, letting the main looper's clock run 250
 * ms after each entry so work the screen posts within that time runs. The stored PIN is then read
 * from the view model's preferences. The first two entries differ and must leave nothing stored
 * with the screen still open. The next two match and must store the PIN and finish the screen.
 */
package com.dallenia.safepath.family.core.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import app.resources4.ViewIds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Setting a PIN: entered twice alike, it is stored and the screen closes; a mismatch starts over. */
@RunWith(RobolectricTestRunner.class)
public class PinCodeActivityTest {

    @Test
    public void storesThePinEnteredTwiceAlike() {
        PinCodeActivity pin = Robolectric.buildActivity(PinCodeActivity.class).setup().get();
        EditText field = pin.findViewById(ViewIds.pin_entry_edit_text);

        enter(field, "1234");
        enter(field, "9999");
        // A null default makes an absent key read as null, so the check passes only if nothing was
        // written.
        assertNull("a mismatch stores nothing", pin.viewModel.getPreferences().getString("PREFS_PIN_CODE", null));
        assertFalse(pin.isFinishing());

        enter(field, "1234");
        enter(field, "1234");
        assertEquals("1234", pin.viewModel.getPreferences().getString("PREFS_PIN_CODE", null));
        assertTrue(pin.isFinishing());
    }

    private static void enter(EditText field, String digits) {
        field.setText(digits);
        // idleFor advances the looper's clock by 250 ms and runs every task due by then, including
        // delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }
}
