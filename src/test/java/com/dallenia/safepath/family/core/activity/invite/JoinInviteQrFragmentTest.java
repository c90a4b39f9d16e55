/*
 * Drives the join screen's QR tab step by step: it selects the tab, taps Scan, captures the
 * scanner intent, feeds a result back, and then looks at the job scheduler rather than at any
 * screen. The main looper is idled after each step because the tab switch, the click and the
 * delivered result all run as posted main-thread work.
 */
package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dallenia.safepath.family.core.activity.provision.SharedSecretProvisionScannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The join screen's QR tab (the phone is not signed in yet): with the camera allowed, Scan opens the scanner, and
 * the code it reads is sent for sign-in by invite code like a typed one.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinInviteQrFragmentTest {

    @Test
    public void scannedCodeIsSentForSignIn() {
        // visible() attaches the window so the tab's button can be found and clicked.
        JoinInviteActivity activity = Robolectric.buildActivity(JoinInviteActivity.class).setup().visible().get();
        // The camera permission is granted before the tap, so the scanner is expected to start
        // with no permission request in between.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Tab index 1 is the QR tab.
        activity.createTabLayout().getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(resources.R.id.join_invite_qr_scan_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the scanner opens", scan);
        assertEquals(SharedSecretProvisionScannerActivity.class.getName(), scan.getComponent().getClassName());
        // This acts as if the scanner returned RESULT_OK with the read code under
        // "EXTRA_SHARED_SECRET".
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("EXTRA_SHARED_SECRET", "abcd1a"));
        shadowOf(Looper.getMainLooper()).idle();
        // The result is checked as a pending job with id 10022, which exists only once the looper
        // has drained.
        JobScheduler jobs = (JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull("the sign-in by invite code is enqueued", jobs.getPendingJob(10022));
    }
}
