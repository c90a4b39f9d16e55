package com.dallenia.safepath.family.core.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dallenia.safepath.family.core.workers.LegalDocumentWorker;
import com.dallenia.safepath.family.core.workers.LocalizationWorker;
import com.dallenia.safepath.family.core.workers.RingSyncWorker;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Wait;

/** The start-up receivers of the manifest, reached by the system's broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastReceiversTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void localeChangeSchedulesLegalDocumentsAndLocalization() throws Exception {
        broadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        assertEquals(WorkInfo.State.ENQUEUED, uniqueWorkState("legal_document_worker_tag"));
        assertEquals(WorkInfo.State.ENQUEUED, uniqueWorkState("localization_worker_tag"));
    }

    @Test
    public void appUpdateChainsConfigurationThenRingSyncThenDocuments() throws Exception {
        // Signed out, with the earlier Ring app's token left: the Ring sync follows the configuration.
        app.getSharedPreferences("ring_token_store", Context.MODE_PRIVATE).edit()
                .putString("refresh_token", "ring-refresh-token").commit();
        broadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        // Stored on WorkManager's own thread: each later step of the chain waits for the one before.
        assertTrue(waitForState(RingSyncWorker.class, WorkInfo.State.BLOCKED));
        assertTrue(waitForState(LegalDocumentWorker.class, WorkInfo.State.BLOCKED));
        assertTrue(waitForState(LocalizationWorker.class, WorkInfo.State.BLOCKED));
    }

    @Test
    public void backgroundLocationNotificationMarksBackgroundLocationRequired() {
        // The notification's cancel action: an explicit intent to the receiver (LocationPermissionNotification).
        broadcast(new Intent(app, BackgroundLocationRequiredReceiver.class));
        assertTrue(app.getSharedPreferences("location_config", Context.MODE_PRIVATE)
                .getBoolean("background_location_required", false));
    }

    /** Whether a request for the worker reaches the state (WorkManager and its store outlive a test). */
    private boolean waitForState(Class<?> worker, WorkInfo.State state) {
        return Wait.until(() -> infos(WorkManager.getInstance(app).getWorkInfosByTag(worker.getName())).stream()
                .anyMatch(info -> info.getState() == state));
    }

    private WorkInfo.State uniqueWorkState(String name) {
        Wait.until(() -> !infos(WorkManager.getInstance(app).getWorkInfosForUniqueWork(name)).isEmpty());
        return infos(WorkManager.getInstance(app).getWorkInfosForUniqueWork(name)).get(0).getState();
    }

    static List<WorkInfo> infos(com.google.common.util.concurrent.ListenableFuture<List<WorkInfo>> query) {
        try {
            return query.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
