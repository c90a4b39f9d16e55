/*
 * Runs the collision SDK's WorkManager upload job and its foreground upload service inside
 * Robolectric and checks what they leave behind. The worker test does four things in order: it
 * sets up settings with two pending records, listens on the local broadcast bus for the job-run
 * metric, queues a tagged one-time request, and runs it through DriveUser.runQueued. The service
 * test builds the service from a start intent that carries a notification and its id. It then
 * sends a second start whose calledFrom value makes the service stop itself.
 */
package com.gallevo.sdk.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.gallevo.sdk.data.GeofenceBreach;
import com.gallevo.sdk.impl.JobMetrics;

import shared.sdk.core.service.CentralDataStore;
import shared.sdk.core.service.SdkSettings;
import testsupport.DriveUser;
import testsupport.Wait;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The collision SDK's worker and upload service, queued and started as its engine does (nothing in the app does):
 * a WorkManager job tagged "gallevo_" + job type, and a start with the notification and calledFrom extras.
 */
@RunWith(RobolectricTestRunner.class)
public class CollisionSdkWorkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anUploadJobTakesThePendingRecordsAndReportsItsRun() throws Exception {
        // Initialises the settings so that SdkSettings.instance exists for the timestamp check
        // below; the two saved breaches are the pending records the upload should take.
        SdkSettings.init(app);
        CentralDataStore.instance.saveRecord(new GeofenceBreach());
        CentralDataStore.instance.saveRecord(new GeofenceBreach());
        // The receiver fills this reference on its own callback while the test polls it through
        // Wait.until, so the value is shared between the two.
        AtomicReference<Intent> metrics = new AtomicReference<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                metrics.set(intent);
            }
        }, new IntentFilter(JobMetrics.ACTION_JOB_RUN));

        // The tag must match the one passed to runQueued below; scheduledTimestamp goes in the
        // input data as the job's scheduled time.
        WorkManager.getInstance(app).enqueue(new OneTimeWorkRequest.Builder(GallevoWorker.class).addTag("gallevo_UPLOAD")
                .setInputData(new Data.Builder().putLong("scheduledTimestamp", System.currentTimeMillis()).build()).build());

        assertEquals(WorkInfo.State.SUCCEEDED, DriveUser.runQueued("gallevo_UPLOAD"));
        // A commit that returns 0 is taken as no records left, meaning the run took both breaches.
        assertEquals(0, CentralDataStore.instance.commit(false));
        assertNotNull(SdkSettings.instance.get(SdkSettings.Key.LAST_UPLOAD_TIMESTAMP));
        // The metric broadcast can arrive after the work has finished, so the test polls for it
        // before reading its tag.
        assertTrue(Wait.until(() -> metrics.get() != null));
        assertEquals("gallevo_UPLOAD", metrics.get().getStringExtra(JobMetrics.EXTRA_JOB_TAG));
    }

    @Test
    public void theUploadServiceRunsInTheForegroundWithItsNotificationUntilCalledFrom2() {
        Notification notification = new NotificationCompat.Builder(app, "uploads").setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle("Uploading").build();
        ServiceController<FileUploaderService> service = Robolectric.buildService(FileUploaderService.class, start(1, notification))
                .create().startCommand(0, 1);

        // assertSame shows the service posts the very notification object it was handed, not a
        // rebuilt one.
        assertSame(notification, shadowOf(service.get()).getLastForegroundNotification());
        // 7 is the id that start puts in gallevoNotificationId.
        assertEquals(7, shadowOf(service.get()).getLastForegroundNotificationId());
        // The builder above never sets FLAG_ONLY_ALERT_ONCE, so a non-zero result shows the
        // service added it.
        assertNotEquals(0, notification.flags & Notification.FLAG_ONLY_ALERT_ONCE);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());

        // Uses the same controller with start id 2: calledFrom 1 left the service running, and
        // calledFrom 2 makes it stop itself.
        service.withIntent(start(2, notification)).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    /**
     * Builds a start intent carrying calledFrom, the notification id 7 and the notification.
     */
    private Intent start(int calledFrom, Notification notification) {
        return new Intent(app, FileUploaderService.class).putExtra("calledFrom", calledFrom)
                .putExtra("gallevoNotificationId", 7).putExtra("gallevoNotification", notification);
    }
}
