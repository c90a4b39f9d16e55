/*
 * Sends account-level pushes from this phone's own udid and checks what they change in locally
 * held data. An account update refetches safe zones, and profile Add and Delete pushes fetch or
 * drop a profile. A Delete for profile id 1, which the test treats as the own profile, ends the
 * session. A share-location change refetches both the account and this phone's device record. Each
 * test seeds the back end before pushing, so a value that appears locally must come from a
 * refetch.
 */
package com.dallenia.safepath.family.core.notificationhandler.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.di.AppComponent;
import app.resources4.BaseApplication;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.fcm.Pushes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.SessionManager;

/**
 * Account-level pushes (AccountChangedNotificationHandler, ProfileChangedNotificationHandler,
 * ShareLocationEnabledChangedNotificationHandler), sent through FcmListenerService.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPushesTest {

    @Before
    public void setUp() {
        Pushes.signIn();
    }

    @After
    public void stopBackEnd() {
        Pushes.stop();
    }

    private static AppComponent component() {
        return BaseApplication.instance.component;
    }

    private static String ownUdid() {
        return component().ownUdidProvider.get();
    }

    /**
     * A one-element array carries the result out of the lambda. blockingFirst waits for the first
     * Account the data source emits, on the worker thread Pushes provides.
     */
    private static Account storedAccount() {
        Account[] account = new Account[1];
        Pushes.onWorkerThread(() -> account[0] = component().getDataSourceFactory().get().blockingFirst());
        return account[0];
    }

    @Test
    public void anAccountUpdateFetchesTheAccountAgain() {
        // Another parent added a safe zone on the back end.
        backend.BackendServer.seed(testsupport.SignedIn.EMAIL, "safezone", "z1",
                "{\"id\":\"z1\",\"name\":\"School\",\"latitude\":48.1,\"longitude\":11.5,\"radius\":100}");

        // Sent from this phone's own udid with action Update; the seeded zone z1 is only on the
        // back end at this point.
        Pushes.push(ownUdid(), "AccountChanged", "{\"action\":\"Update\",\"id\":\"a1\"}");

        assertEquals("School", storedAccount().getGeofences().get("z1").getName());
    }

    @Test
    public void anAddedProfileIsFetchedAndADeletedOneDropped() {
        backend.BackendServer.seed(testsupport.SignedIn.EMAIL, "profile", "9",
                "{\"id\":9,\"name\":\"Ben\",\"type\":\"Child\",\"data\":{}}");

        Pushes.push(ownUdid(), "ProfileChanged", "{\"action\":\"Add\",\"id\":\"9\"}");
        // Right after the Add push, a synchronous lookup must return profile 9 with the name
        // seeded on the back end.
        assertEquals("Ben", component().profileServiceProvider.get().getProfileByIdSync(9L).getName());

        Pushes.push(ownUdid(), "ProfileChanged", "{\"action\":\"Delete\",\"id\":\"9\"}");
        // After the Delete push the same lookup yields null. The session stays signed in because
        // profile 9 is not the signed-in one.
        assertNull(component().profileServiceProvider.get().getProfileByIdSync(9L));
        assertTrue(((SessionManager) component().sessionManagerProvider.get()).isLoggedIn());
    }

    @Test
    public void deletingTheOwnProfileSignsOut() {
        // Same Delete action as above, but with id 1 instead of 9, and here the session must end.
        Pushes.push(ownUdid(), "ProfileChanged", "{\"action\":\"Delete\",\"id\":\"1\"}");

        assertFalse(((SessionManager) component().sessionManagerProvider.get()).isLoggedIn());
    }

    @Test
    public void sharingLocationTurnedOnRefreshesTheAccountAndThisPhone() {
        backend.BackendServer.seed(testsupport.SignedIn.EMAIL, "safezone", "z1",
                "{\"id\":\"z1\",\"name\":\"School\",\"latitude\":48.1,\"longitude\":11.5,\"radius\":100}");
        // The device record uses this phone's own udid and profile 1, so the refetch updates the
        // phone's own entry.
        backend.BackendServer.seed(testsupport.SignedIn.EMAIL, "device", ownUdid(), "{\"udid\":\"" + ownUdid()
                + "\",\"name\":\"Pat's phone\",\"type\":\"SmartPhone\",\"status\":\"CONFIRMED\",\"profile\":1,\"data\":{}}");

        Pushes.push(ownUdid(), "ShareLocationEnabledChanged", "{\"shareLocationEnabledChanged\":true}");

        assertNotNull(storedAccount().getGeofences().get("z1"));
        // "Pat's phone" exists only in the seeded back-end record, so finding it locally shows
        // this phone's device was fetched again.
        assertEquals("Pat's phone", component().deviceServiceProvider.get().get(ownUdid()).getName());
    }
}
