package com.dallenia.safepath.family.core.activity.permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LocationPermissionActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Opened from the tampered-permissions list, set later returns there with result 10 instead of going on. */
    @Test
    public void setLaterFromTheTamperedListReturnsThere() {
        Intent start = new Intent().putExtra("EXTRA_FROM_TAMPERED_PERMISSIONS", true);
        LocationPermissionActivity activity = Robolectric.buildActivity(LocationPermissionActivity.class, start).setup().get();
        activity.findViewById(R.id.location_permission_set_later_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(10, shadowOf(activity).getResultCode());
    }
}
