/*
 * Runs the location workers directly on a signed-in parent session and checks what each one leaves
 * behind. Three of them stop their foreground service, and the geofence send empties the event
 * queue once the back end has taken the events. One back end serves the whole class: it is started
 * before the Application's services are made and stopped after all tests. Each test signs in
 * again. The last geofence test builds GeofenceServiceImpl by hand over a wrapped event DAO, which
 * adds a second event right after the queue is read, and checks that deleteAllGeofences leaves
 * that later event queued.
 */
package com.dallenia.safepath.family.core.workers.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import com.dallenia.safepath.family.core.data.database.dao.GeofenceEventDao;
import com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent;
import com.dallenia.safepath.family.core.data.service.GeofenceServiceImpl;
import com.dallenia.safepath.family.core.services.foreground.GeofenceRefineLocationForegroundService;
import com.dallenia.safepath.family.core.services.foreground.LocateForegroundService;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;
import testsupport.Wait;

/** The location workers, run as WorkManager runs them (createWork on a signed-in session). */
@RunWith(RobolectricTestRunner.class)
public class LocationWorkersTest {

    private static String baseUrl;
    private Application app;

    /** Started before the Application, whose services take the base URL when they are made. */
    @BeforeClass
    public static void startBackEnd() throws Exception {
        // Keeps the URL so the same server serves every test in the class until @AfterClass stops
        // it.
        baseUrl = BackendServer.start();
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(baseUrl);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackendServer.stop();
    }

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        signIn();
    }

    @Test
    public void locateWorkerStopsTheLocateServiceOnceTheTimeoutIsReached() {
        // The locate started long ago (no start time stored), so a 30 s timeout is over.
        Data input = new Data.Builder().putLong("EXTRA_TIMEOUT_SECONDS", 30L).build();

        // createWork returns a single, and blockingGet runs it to its result on the test thread.
        ListenableWorker.Result result = new LocateWorker(app, params(input)).createWork().blockingGet();

        assertEquals(ListenableWorker.Result.success(), result);
        // The application shadow records stopService calls. The first one after the run must name
        // LocateForegroundService.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(LocateForegroundService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void refineWorkerStopsTheRefineService() {
        // The refine worker is given empty input and is expected to stop its service without any
        // stored state.
        ListenableWorker.Result result =
                new GeofenceRefineLocationWorker(app, params(Data.EMPTY)).createWork().blockingGet();

        assertEquals(ListenableWorker.Result.success(), result);
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(GeofenceRefineLocationForegroundService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void sendEventsWorkerSendsTheQueuedGeofenceEvents() throws Exception {
        android.location.Location where = new android.location.Location("fused");
        where.setLatitude(52.37);
        where.setLongitude(4.89);
        com.dallenia.safepath.family.core.data.database.dao.GeofenceEventDao queue =
                BaseApplication.instance.appComponent.databaseProvider.get().geofenceEventsDao();
        // Queues one IN event for zone-1 through the app's own DAO. The insert runs on the io
        // scheduler, and blockingAwait holds the test until it is stored.
        queue.insertEvent(new com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent("e1", "zone-1", "School",
                com.dallenia.safepath.family.core.data.model.GeofenceEventType.IN,
                com.dallenia.safepath.family.core.data.model.GeofenceEventOrigin.API,
                where, new java.util.Date(), false)).subscribeOn(Schedulers.io()).blockingAwait();

        // subscribeOn(io) runs the worker's whole chain off the test thread. blockingGet then
        // waits for its result.
        ListenableWorker.Result result =
                new GeofenceSendEventsWorker(app, params(Data.EMPTY)).createWork().subscribeOn(Schedulers.io()).blockingGet();

        assertEquals(ListenableWorker.Result.success(), result);
        // The queue is cleared only once the back end has taken the events.
        Wait.until(() -> queue.getAll().subscribeOn(Schedulers.io()).blockingGet(java.util.Collections.emptyList()).isEmpty());
        // Checked once more after the wait, so the test fails if Wait.until timed out before the
        // queue emptied. blockingGet with a default turns an empty Maybe into an empty list.
        assertTrue(queue.getAll().subscribeOn(Schedulers.io()).blockingGet(java.util.Collections.emptyList()).isEmpty());
    }

    @Test
    public void sendEventsKeepsAnEventQueuedWhileTheSendIsUnderWay() {
        android.location.Location where = new android.location.Location("fused");
        where.setLatitude(52.37);
        where.setLongitude(4.89);
        GeofenceEventDao queue = BaseApplication.instance.appComponent.databaseProvider.get().geofenceEventsDao();
        // e1 is an OUT event for zone-1, and e2 is an IN event for zone-2. Only e1 is in the queue
        // before the send.
        GeofenceEvent left = new GeofenceEvent("e1", "zone-1", "School",
                com.dallenia.safepath.family.core.data.model.GeofenceEventType.OUT,
                com.dallenia.safepath.family.core.data.model.GeofenceEventOrigin.API, where, new java.util.Date(), false);
        GeofenceEvent entered = new GeofenceEvent("e2", "zone-2", "Home",
                com.dallenia.safepath.family.core.data.model.GeofenceEventType.IN,
                com.dallenia.safepath.family.core.data.model.GeofenceEventOrigin.API, where, new java.util.Date(), false);
        queue.insertEvent(left).subscribeOn(Schedulers.io()).blockingAwait();
        // The queue as the app keeps it, where a second event arrives once this send has read the queue.
        GeofenceEventDao queuedMeanwhile = new GeofenceEventDao() {
            // Reads the real queue and, once that read has produced its list, inserts e2
            // synchronously. e2 therefore lands after the list being sent was taken.
            @Override public Maybe<List<GeofenceEvent>> getAll() {
                return queue.getAll().doOnSuccess(read -> queue.insertEvent(entered).blockingAwait());
            }
            // This method and the ones below forward unchanged to the real DAO, so only the read
            // behaves differently.
            @Override public Completable insertEvent(GeofenceEvent event) { return queue.insertEvent(event); }
            @Override public Completable deleteAll() { return queue.deleteAll(); }
            @Override public Completable insert(GeofenceEvent... events) { return queue.insert(events); }
            @Override public Completable update(GeofenceEvent... events) { return queue.update(events); }
            @Override public Completable delete(GeofenceEvent... events) { return queue.delete(events); }
        };
        app.di.AppComponent component = BaseApplication.instance.appComponent;
        // The service gets the app component's own dependencies for everything except the event
        // DAO, which is the wrapper above.
        GeofenceServiceImpl service = new GeofenceServiceImpl(app, component.deviceRepositoryProvider.get(),
                component.geofenceRepositoryProvider.get(), component.geofenceApiProvider.get(), component.ownUdidProvider.get(),
                component.eventBusProvider.get(), component.deviceStateManagerProvider.get(), queuedMeanwhile);

        // blockingAwait on the io scheduler waits until deleteAllGeofences, including its send of
        // queued events, has completed.
        service.deleteAllGeofences().subscribeOn(Schedulers.io()).blockingAwait();

        // The back end took the first event; the second was not in that send and waits for the next one.
        List<GeofenceEvent> stillQueued = queue.getAll().subscribeOn(Schedulers.io()).blockingGet(Collections.emptyList());
        // Exactly one event must remain, and it must be e2. e1 went out and was removed, while e2
        // arrived only after the read.
        assertEquals(1, stillQueued.size());
        assertEquals("e2", stillQueued.get(0).getId());
    }

    @Test
    public void statusRefreshWorkerStopsTheStatusLocationService() {
        // Empty input, like the refine worker; success and a stopped
        // StatusLocationForegroundService are the expected results.
        ListenableWorker.Result result =
                new StatusLocationRefreshWorker(app, params(Data.EMPTY)).createWork().blockingGet();

        assertEquals(ListenableWorker.Result.success(), result);
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(com.dallenia.safepath.family.core.services.foreground.StatusLocationForegroundService.class.getName(),
                stopped.getComponent().getClassName());
    }

    private WorkerParameters params(Data input) {
        // Builds fresh parameters with a random id, no tags, a run attempt count of zero and a new
        // single-thread executor. The null arguments leave out the task executor, factory and
        // updaters, because the workers are constructed directly.
        return new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null);
    }

    /** Signed in through the app's own sign-up and sign-in (testsupport.SignedIn), the login marked complete as the post-login sync does. */
    private void signIn() {
        // A full sign-up and sign-in as a parent runs before every test.
        SignedIn.asParent();
        // commit writes the login-completed flag synchronously, so the flag is stored before any
        // worker runs.
        BaseApplication.instance.appComponent.tokenStoreProvider.get().preferences.edit()
                .putBoolean("X-phonenear-login-completed", true).commit();
    }
}
