package com.dallenia.safepath.family.core.geofence;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import api.client.ApiUrls;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.SignedIn;

/**
 * A geofence transition broadcast with Play services' GEOFENCE_NOT_AVAILABLE error (1000) on a
 * signed-in phone sharing its location: the geofences are queued for a forced re-registration.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTransitionsBroadcastReceiverTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        // This phone's record as the back end keeps it once its location is shared (SmartPhoneData.shareLocationEnabled).
        com.dallenia.safepath.family.core.data.model.Device phone = ChildDevices.component().deviceServiceProvider.get().get();
        ChildDevices.device(phone.getProfile(), phone.getUdid(), "SmartPhone", "{\"shareLocationEnabled\":true}");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void geofenceNotAvailableQueuesAForcedRefresh() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobs.cancelAll();

        Intent event = new Intent(app, GeofenceTransitionsBroadcastReceiver.class).putExtra("gms_error_code", 1000);
        // The receiver checks the plan with blockingGet; its Rx work runs off the test's thread.
        SignedIn.offMainThread(() -> new GeofenceTransitionsBroadcastReceiver().onReceive(app, event));

        boolean refreshQueued = false;
        for (JobInfo job : jobs.getAllPendingJobs()) {
            refreshQueued |= job.getId() == 10021 && job.getService().getClassName().equals(GeofenceJobIntentService.class.getName());
        }
        assertTrue("no geofence refresh queued", refreshQueued);
    }
}
