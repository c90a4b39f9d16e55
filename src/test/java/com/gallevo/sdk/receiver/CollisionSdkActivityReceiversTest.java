package com.gallevo.sdk.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;

import b.v.a.k;
import com.dallenia.safepath.family.core.drive.DriveBroadcastReceiver;
import com.dallenia.safepath.family.core.drive.DriveNotificationProvider;
import com.gallevo.sdk.i.o1;
import com.gallevo.sdk.internal.DetectionSource;
import com.gallevo.sdk.internal.SchemaVersion;
import com.gallevo.sdk.internal.SdkManager;
import com.gallevo.sdk.services.GallevoService;
import com.gallevo.sdk.services.TripService;
import com.gallevo.sdk.utilities.TimeUtils;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.LocationResult;

import api.client.ApiUrls;
import backend.BackendServer;
import shared.sdk.core.service.SdkSettings;
import testsupport.SignedIn;
import testsupport.Wait;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The collision SDK's location and activity receivers and its service in the signed-in app, with the SDK set up: sent
 * what Play services sends through the engine's PendingIntents, and the start the SDK makes after an app update.
 */
@RunWith(RobolectricTestRunner.class)
public class CollisionSdkActivityReceiversTest {

    private Application app;

    @Before
    public void signInAndSetUpSdk() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        app = RuntimeEnvironment.getApplication();
        // The engine call DriveManager.setup makes (that setup needs a driver id nothing in the app stores).
        o1.a(app, new k("token", "driver-1"), DriveBroadcastReceiver.class, DriveNotificationProvider.class, result -> { });
    }

    @After
    public void stop() {
        SdkManager sdk = SdkManager.getInstance();
        if (sdk != null) {
            sdk.tearDown(app);
        }
        BackendServer.stop();
    }

    @Test
    public void passiveFixesOfAFastMoveReportAMaybeDrive() {
        // The engine's feature flag that turns on this fallback (its server sends it; the engine keeps it in its settings).
        SdkSettings.instance.put(SdkSettings.Key.FEATURE_FLAGS, SchemaVersion.FallbackNoPowerLocation);
        for (int i = 0; i < 3; i++) {
            app.sendBroadcast(new Intent().setClass(app, NoPowerLocationUpdateReceiver.class).putExtra(
                    "com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(Collections.singletonList(fix(52.5 + i * 0.003)))));
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(4, Wait.startedService(TripService.class).getIntExtra("calledFrom", -1));
        assertEquals(DetectionSource.NoPowerLocationDisplacement, SdkManager.getInstance().getTripComponent().detection.source);
    }

    @Test
    public void anInVehicleActivityReportsAMaybeDriveAndIsStored() {
        ActivityRecognitionResult result = new ActivityRecognitionResult(
                new DetectedActivity(DetectedActivity.IN_VEHICLE, 80), System.currentTimeMillis(), SystemClock.elapsedRealtime());
        app.sendBroadcast(new Intent().setClass(app, UserActivityReceiver.class)
                .putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", result));

        assertEquals(4, Wait.startedService(TripService.class).getIntExtra("calledFrom", -1));
        SdkManager sdk = SdkManager.getInstance();
        assertEquals(DetectionSource.GoogleActivity, sdk.getTripComponent().detection.source);
        assertEquals(80, sdk.getDataStore().getActivity().getInVehicleConfidence());
    }

    @Test
    public void afterAnAppUpdateTheSdkServiceWakesWhoWaitsForIt() throws Exception {
        CountDownLatch waiting = new CountDownLatch(1);
        Thread waiter = new Thread(() -> {
            synchronized (SdkManager.serviceLock) {
                waiting.countDown();
                try {
                    SdkManager.serviceLock.wait();
                } catch (InterruptedException ignored) {
                    // ends the thread
                }
            }
        });
        waiter.setDaemon(true);
        waiter.start();
        waiting.await();

        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setClass(app, GallevoPackageReplacedReceiver.class));
        Robolectric.buildService(GallevoService.class, Wait.startedService(GallevoService.class)).create().startCommand(0, 1);

        waiter.join(20_000);
        assertFalse(waiter.isAlive());
    }

    @Test
    public void afterAnAppUpdateTheReceiverFinishesTheBroadcastItHolds() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setClass(app, GallevoPackageReplacedReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        BroadcastReceiver receiver = shadowOf(app).getRegisteredReceivers().stream().map(w -> w.broadcastReceiver)
                .filter(r -> r instanceof GallevoPackageReplacedReceiver).findFirst().get();
        assertTrue(shadowOf(receiver).wentAsync());

        // goAsync holds the broadcast open until the receiver finishes it once its check on the SDK thread is done.
        shadowOf(shadowOf(receiver).getOriginalPendingResult()).getFuture().get(20, TimeUnit.SECONDS);
    }

    /** A fix taken now at the given latitude, moving at 15 m/s; its elapsed-realtime stamp is the one the SDK maps to now. */
    private static Location fix(double latitude) {
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(13.4);
        fix.setSpeed(15f);
        fix.setAccuracy(10f);
        long now = TimeUtils.now();
        fix.setTime(now);
        fix.setElapsedRealtimeNanos((now - TimeUtils.elapsedToWallClock(0)) * 1_000_000L);
        return fix;
    }
}
