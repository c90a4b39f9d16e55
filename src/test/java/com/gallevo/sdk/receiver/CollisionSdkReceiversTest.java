package com.gallevo.sdk.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Intent;

import com.dallenia.safepath.family.core.drive.DriveBroadcastReceiver;
import com.dallenia.safepath.family.core.drive.DriveNotificationProvider;
import com.gallevo.sdk.data.GallevoBluetoothDevice;
import com.gallevo.sdk.i.o1;
import com.gallevo.sdk.internal.SdkManager;
import com.gallevo.sdk.services.GallevoService;
import com.gallevo.sdk.services.TripService;

import api.client.ApiUrls;
import b.v.a.k;
import backend.BackendServer;
import base.sdk.core.service.TripServiceManager;
import shared.platform.common.core.util.helpers.OrdinalCounter;
import shared.sdk.core.service.CentralDataStore;
import shared.sdk.core.service.SdkSettings;
import shared.sdk.core.service.TaskRunner;
import testsupport.SignedIn;
import testsupport.Wait;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The collision SDK's receivers in the signed-in app, each sent the broadcast the system, Play services or the SDK
 * engine's PendingIntents send. The SDK keeps its state in statics (settings, instance, trip service manager, thread),
 * so each test starts from fresh settings and a stopped trip service manager and leaves the SDK thread idle.
 */
@RunWith(RobolectricTestRunner.class)
public class CollisionSdkReceiversTest {

    private Application app;

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        app = RuntimeEnvironment.getApplication();
        SdkSettings.instance = null;
        TripServiceManager.getInstance().stop(null);
    }

    @After
    public void stopBackEnd() throws InterruptedException {
        drainSdkThread();
        if (SdkManager.getInstance() != null) {
            SdkManager.getInstance().tearDown(app);
        }
        BackendServer.stop();
    }

    @Test
    public void aGeofenceExitStartsTheTripServiceAsAMaybeDrive() {
        // Play services' geofencing event: the phone left a geofence.
        app.sendBroadcast(new Intent().setClass(app, GeofenceReceiver.class)
                .putExtra("com.google.android.location.intent.extra.transition", 2));

        assertEquals(4, Wait.startedService(TripService.class).getIntExtra("calledFrom", -1));
    }

    // BluetoothConnectionStatusReceiver: the system's ACL broadcasts for a vehicle's bluetooth device.

    @Test
    public void aDisconnectSavesTheConnectionItsConnectOpened() {
        // BLUETOOTH is granted at install (manifest); the engine's server config turns bluetooth tracking on.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH);
        SdkSettings.initialize(app);
        SdkSettings settings = SdkSettings.instance;
        settings.put(SdkSettings.Key.FEATURE_FLAGS, OrdinalCounter.FEATURE_BLUETOOTH_TRACKING);
        BluetoothDevice car = app.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice("00:11:22:AA:BB:CC");

        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, car));
        assertTrue(Wait.until(() -> settings.getBluetoothDevicesJson().has(settings.getBluetoothAddressMap().optString(car.getAddress()))));
        String id = settings.getBluetoothAddressMap().optString(car.getAddress());

        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, car));
        assertTrue(Wait.until(() -> !settings.getBluetoothDevicesJson().has(id)));
        assertTrue(CentralDataStore.instance.getRecords().stream().anyMatch(
                r -> r instanceof GallevoBluetoothDevice && id.equals(((GallevoBluetoothDevice) r).deviceId)));
    }

    // GallevoPackageReplacedReceiver (see also CollisionSdkActivityReceiversTest), SetupReceiver, WakeupReceiver act
    // only once the SDK is set up.

    /**
     * Sets the SDK up through the engine stand-in's call that DriveManager.setup makes (the app never reaches it: no
     * driver id is stored).
     */
    private void setUpSdk() {
        o1.a(app, new k("token", "driver-1"), DriveBroadcastReceiver.class, DriveNotificationProvider.class, result -> { });
    }

    @Test
    public void theSetupBroadcastStartsTheSdk() {
        setUpSdk();
        app.sendBroadcast(new Intent().setClass(app, SetupReceiver.class));
        assertNotNull(Wait.startedService(GallevoService.class));
        assertTrue(TripServiceManager.getInstance().isStarted());
    }

    @Test
    public void afterAnUpdateFromAnOlderSchemaTheSdkServiceWaitsForTheWakeup() throws InterruptedException {
        setUpSdk();
        SdkSettings.instance.put(SdkSettings.Key.SCHEMA_VERSION, "0"); // settings an older SDK version kept
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setClass(app, GallevoPackageReplacedReceiver.class));
        assertEquals(4, Wait.startedService(TripService.class).getIntExtra("calledFrom", -1));
        drainSdkThread();
        assertFalse(shadowOf(app).getAllStartedServices().stream().anyMatch(
                i -> new ComponentName(app, GallevoService.class).equals(i.getComponent())));

        app.sendBroadcast(new Intent().setClass(app, WakeupReceiver.class));
        assertNotNull(Wait.startedService(GallevoService.class));
    }

    private static void drainSdkThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskRunner.execute(null, done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }
}
