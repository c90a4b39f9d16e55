package com.gallevo.sdk.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.gallevo.sdk.services.TripService;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.SignedIn;
import testsupport.Wait;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The collision SDK's geofence receiver in the signed-in app, sent the event Play services sends on a geofence breach. */
@RunWith(RobolectricTestRunner.class)
public class CollisionSdkReceiversTest {

    private Application app;

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void aGeofenceExitStartsTheTripServiceAsAMaybeDrive() {
        // Play services' geofencing event: the phone left a geofence.
        app.sendBroadcast(new Intent().setClass(app, GeofenceReceiver.class)
                .putExtra("com.google.android.location.intent.extra.transition", 2));

        Intent started = startedService();
        assertEquals(TripService.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("calledFrom", -1));
    }

    private Intent startedService() {
        AtomicReference<Intent> started = new AtomicReference<>();
        assertTrue(Wait.until(() -> started.get() != null || started.compareAndSet(null, shadowOf(app).getNextStartedService()) && started.get() != null));
        return started.get();
    }
}
