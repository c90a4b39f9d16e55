package com.dallenia.safepath.family.core.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import app.resources4.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Turning the PIN lock on opens the PIN screen; turning it off forgets the stored PIN. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingsActivityTest {

    @Test
    public void pinLockSwitchOpensThePinScreenAndTurningItOffForgetsThePin() {
        SecuritySettingsActivity security = Robolectric.buildActivity(SecuritySettingsActivity.class).setup().get();
        SwitchCompat lock = security.findViewById(ViewIds.lock_pin_switch);
        assertFalse(lock.isChecked());

        lock.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(PinCodeActivity.class.getName(), next.getComponent().getClassName());

        security.viewModel.getPreferences().edit().putString("PREFS_PIN_CODE", "1234").commit();
        lock.setChecked(false);
        assertNull(security.viewModel.getPreferences().getString("PREFS_PIN_CODE", null));
    }
}
