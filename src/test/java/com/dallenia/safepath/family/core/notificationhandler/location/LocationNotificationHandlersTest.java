/*
 * Pushes a LocateCommand from another phone after signing in through Pushes. It checks that the
 * next started service is LocateForegroundService with action START.
 */
package com.dallenia.safepath.family.core.notificationhandler.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;

import app.resources4.BaseApplication;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.LocationData;
import com.dallenia.safepath.family.core.fcm.Pushes;
import com.dallenia.safepath.family.core.services.foreground.LocateForegroundService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Location pushes: a locate command for this phone, and a child's phone answering with its location. */
@RunWith(RobolectricTestRunner.class)
public class LocationNotificationHandlersTest {

    @Before
    public void setUp() {
        Pushes.signIn();
    }

    @Test
    public void aLocateCommandStartsTheLocateService() {
        // numUpdates 1 and interval 5 are sent, but only the started service and its action are
        // checked, not these values.
        Pushes.push("parent-phone", "LocateCommand", "{\"numUpdates\":1,\"interval\":5}");

        // getNextStartedService returns the earliest service start Robolectric recorded, so any
        // service started before this one would be returned instead.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(LocateForegroundService.class.getName(), started.getComponent().getClassName());
        assertEquals("START", started.getAction());
    }
}
