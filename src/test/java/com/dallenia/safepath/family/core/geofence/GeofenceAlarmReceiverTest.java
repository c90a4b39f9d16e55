/*
 * Calls the geofence alarm receiver directly with its own intent and checks that WorkManager then
 * holds exactly one job under the unique work name "geofence_send_events_worker_tag", in the
 * ENQUEUED state.
 */
package com.dallenia.safepath.family.core.geofence;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The exact wake-up alarm queues the unique worker that sends the stored geofence events. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceAlarmReceiverTest {

    @Test
    public void alarmQueuesTheSendEventsWorker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        new GeofenceAlarmReceiver().onReceive(app, new Intent(app, GeofenceAlarmReceiver.class));

        List<WorkInfo> work = WorkManager.getInstance(app)
                .getWorkInfosForUniqueWork("geofence_send_events_worker_tag").get();
        // Exactly one entry is expected, so a receiver that queued the same unique work twice
        // would fail this check.
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }
}
