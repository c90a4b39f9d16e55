package com.dallenia.safepath.family.core.activity.permission.tamper;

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
public class TamperedPermissionsActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Opened for this phone, the screen lists its tracked permissions as on/off rows. */
    @Test
    public void listsThePhonesPermissions() {
        com.dallenia.safepath.family.core.data.model.Device own =
                app.resources4.BaseApplication.getInstance().component.deviceServiceProvider.get().get();
        Intent start = new Intent().putExtra("EXTRA_PROFILE_ID", (long) own.getProfile()).putExtra("EXTRA_DEVICE_UDID", own.getUdid());
        TamperedPermissionsActivity activity = Robolectric.buildActivity(TamperedPermissionsActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TamperedPermissionsListFragment"));
        android.view.View row = activity.findViewById(R.id.push_notification_view);
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (row.getVisibility() != android.view.View.VISIBLE && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(android.view.View.VISIBLE, row.getVisibility());
    }
}
