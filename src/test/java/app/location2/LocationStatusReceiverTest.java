/*
 * Checks what LocationStatusReceiver does when location is off on a signed-in phone that holds
 * fine and coarse location permission. The test grants both permissions and turns location off
 * through the LocationManager shadow. It then clears the scheduled jobs and calls onReceive
 * directly, off the main thread, with a PROVIDERS_CHANGED intent. Afterwards it expects at least
 * one posted notification and a pending job whose service class name ends in
 * PatchDataJobIntentService.
 */
package app.location2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import api.client.ApiUrls;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;

/**
 * Location services switched off on a signed-in phone with location permission (PROVIDERS_CHANGED
 * broadcast): the location-services warning is posted and the phone's status patch is queued.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationStatusReceiverTest {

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
    public void locationServicesOffPostsTheWarningAndQueuesTheStatusPatch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(false);
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // With every job cleared first, a matching job found later can only come from this
        // onReceive call.
        jobs.cancelAll();

        // The receiver reads the stored device with blockingGet; its Rx work runs off the test's thread.
        SignedIn.offMainThread(() -> new LocationStatusReceiver().onReceive(app, new Intent(LocationManager.PROVIDERS_CHANGED_ACTION)));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Any posted notification passes; the test does not check which one it is.
        assertFalse("no location-services warning", shadowOf(notifications).getAllNotifications().isEmpty());
        boolean patchQueued = false;
        for (JobInfo job : jobs.getAllPendingJobs()) {
            // The job is matched by the end of its service class name, and |= keeps the flag true
            // once any job matches.
            patchQueued |= job.getService().getClassName().endsWith("PatchDataJobIntentService");
        }
        assertTrue("no status patch queued", patchQueued);
    }
}
