/*
 * Checks how the tampered-permissions screen reacts to its start extras for a signed-in parent
 * with one child, Ann, whose profile 7 has a phone ann-phone. With both the udid and the profile
 * id, the screen stays open and hosts the list fragment under its tag. With the profile id alone,
 * it finishes at once. The back end is stopped after each test.
 */
package com.dallenia.safepath.family.core.activity.permission.tamper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.BackendServer;
import testsupport.ChildDevices;
import testsupport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TamperedPermissionsActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
        ChildDevices.child(7, "Ann");
        // The last argument is the device's reported state as JSON, here only push notifications
        // on.
        ChildDevices.device(7, "ann-phone", "Ann's phone", "SmartPhone", "{\"pushNotificationsEnabled\":true}");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Opened for a child's phone as the dashboard opens it (udid and profile id), the screen hosts the phone's list. */
    @Test
    public void hostsTheListOfTheChildsPhone() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TamperedPermissionsActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "ann-phone").putExtra("EXTRA_PROFILE_ID", 7L);
        TamperedPermissionsActivity activity = Robolectric.buildActivity(TamperedPermissionsActivity.class, start).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TamperedPermissionsListFragment"));
    }

    /** Without the device's udid there is nothing to list: the screen closes. */
    @Test
    public void closesWithoutADevice() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TamperedPermissionsActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 7L);
        TamperedPermissionsActivity activity = Robolectric.buildActivity(TamperedPermissionsActivity.class, start).setup().get();
        // isFinishing is read right after setup, so the screen must finish during its own
        // start-up.
        assertTrue(activity.isFinishing());
    }
}
