/*
 * Covers two steps of one flow. Enabling the device admin through
 * AdminPermissionsManager.onReceive must leave a pending job with id 10004. Running
 * DeviceJobIntentService's ACTION_UPDATE_CACHED work for this phone's udid must then add a pending
 * job with id 10017. Both checks go through the pending helper, which reads the JobScheduler's
 * pending jobs.
 */
package com.dallenia.safepath.family.core.jobintentservice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.admin.DeviceAdminReceiver;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import backend.BackendServer;

import com.dallenia.safepath.family.core.managers.AdminPermissionsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;

/**
 * The device admin turned on: the admin receiver queues DeviceJobIntentService's ACTION_UPDATE_CACHED for this phone,
 * whose work stores the phone's device and queues the upload of its data (PatchDataJobIntentService).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobIntentServiceTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void updatesThisPhonesCachedDevice() {
        Context app = RuntimeEnvironment.getApplication();
        // The udid the app uses for this phone, so the work below targets the phone's own device.
        String ownUdid = ChildDevices.component().ownUdidProvider.get();
        // The admin receiver gets only the ACTION_DEVICE_ADMIN_ENABLED action, with no component
        // or extras.
        new AdminPermissionsManager().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
        assertTrue("no device work queued", pending(10004));

        // Checked before the work runs, so the later check shows that the work itself queued job
        // 10017.
        assertFalse(pending(10017));
        Intent work = new Intent(app, DeviceJobIntentService.class).setAction("ACTION_UPDATE_CACHED").putExtra("EXTRA_DEVICE_UDID", ownUdid);
        DeviceJobIntentService service = Robolectric.setupService(DeviceJobIntentService.class);
        // onHandleWork runs through SignedIn.offMainThread and not on the test's thread.
        SignedIn.offMainThread(() -> service.onHandleWork(work));
        assertTrue("no data upload queued", pending(10017));
    }

    /**
     * Scans every pending JobScheduler job and returns true at the first id match, or false when
     * none matches, including when nothing is pending.
     */
    private static boolean pending(int jobId) {
        for (JobInfo job : ((JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs()) {
            if (job.getId() == jobId) {
                return true;
            }
        }
        return false;
    }
}
