package com.dallenia.safepath.family.core.geofence;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import timber.log.Timber;

/**
 * The geofence refresh (ACTION_REFRESH, as GeofenceJobIntentService.enqueueRefresh sends it) on a
 * signed-in phone whose background location is not granted: the refresh removes the platform
 * geofences rather than registering the zones.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceJobIntentServiceTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void refreshWithoutBackgroundLocationRemovesTheGeofences() {
        assertNotNull("the signed-in phone's own device is stored",
                BaseApplication.instance.appComponent.deviceServiceProvider.get().get());

        List<String> logged = new ArrayList<>();
        Timber.Tree log = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        };
        Timber.plant(log);
        try {
            GeofenceJobIntentService service = Robolectric.setupService(GeofenceJobIntentService.class);
            SignedIn.offMainThread(() -> service.onHandleWork(new Intent(BaseApplication.instance, GeofenceJobIntentService.class)
                    .setAction("ACTION_REFRESH").putExtra("EXTRA_FORCE_REFRESH", true)));
        } finally {
            Timber.uproot(log);
        }

        // This phone does not share its location in the background, so the refresh removes every
        // platform geofence instead of registering the zones.
        assertTrue(logged.toString(), logged.contains("Location permission denied or track position disabled or location services disabled. Removing geofences"));
        assertFalse(logged.toString(), logged.stream().anyMatch(m -> m.startsWith("Location permission granted")));
    }
}
