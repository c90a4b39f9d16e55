/*
 * Tests that MessagesListenerService schedules the WearReverseGeocodingJobIntentService job only
 * when the reverse-geocoding path carries a udid after its last slash. Each test first clears the
 * JobScheduler, so no pending job from elsewhere is counted. It then feeds a MessageEventImpl
 * straight to onMessageReceived and inspects the pending jobs.
 */
package com.dallenia.safepath.family.core.wear.service;

import static org.junit.Assert.assertEquals;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import com.dallenia.safepath.family.core.wear.intentservice.WearReverseGeocodingJobIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wearable.MessageEventImpl;

/** A watch asks for a device's address (path /reverse-geo-location-path/<udid>): the reverse-geocoding work is queued. */
@RunWith(RobolectricTestRunner.class)
public class MessagesListenerServiceTest {

    @Test
    public void reverseGeocodingRequestQueuesTheGeocodingWork() {
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Cleared first, so the count below sees only what this call schedules.
        jobs.cancelAll();
        MessagesListenerService service = Robolectric.setupService(MessagesListenerService.class);

        service.onMessageReceived(new MessageEventImpl(1, "/reverse-geo-location-path/watch-1", null, "node-1"));

        int queued = 0;
        for (JobInfo job : jobs.getAllPendingJobs()) {
            // Only jobs whose service is the geocoding job service are counted. Each match must
            // carry the id 10019.
            if (job.getService().getClassName().equals(WearReverseGeocodingJobIntentService.class.getName())) {
                queued++;
                assertEquals(10019, job.getId());
            }
        }
        // Exactly one match: a second scheduled geocoding job would fail the test.
        assertEquals(1, queued);
    }

    /** A watch that names no device yet (path /reverse-geo-location-path/ with nothing after it): nothing is queued. */
    @Test
    public void reverseGeocodingRequestWithoutAUdidQueuesNothing() {
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobs.cancelAll();
        MessagesListenerService service = Robolectric.setupService(MessagesListenerService.class);

        service.onMessageReceived(new MessageEventImpl(1, "/reverse-geo-location-path/", null, "node-1"));

        // Here every pending job counts, not just geocoding ones, so a path with an empty udid
        // must schedule nothing at all.
        assertEquals(0, jobs.getAllPendingJobs().size());
    }
}
