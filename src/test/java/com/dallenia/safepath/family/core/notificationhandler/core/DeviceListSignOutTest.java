/*
 * Sends DeviceListAction pushes and checks what they do. Deleting this phone's own udid ends the
 * session and starts PresentationActivity. Deleting another device drops it locally, adding one
 * fetches it from the back end, and the session stays intact. Pushes.signIn runs before each test
 * and Pushes.stop after it.
 */
package com.dallenia.safepath.family.core.notificationhandler.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.resources4.BaseApplication;

import com.dallenia.safepath.family.core.activity.PresentationActivity;
import com.dallenia.safepath.family.core.fcm.Pushes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.SessionManager;
import testsupport.ChildDevices;

/** Device list actions (DeviceListActionNotificationHandler): deleting this phone signs out. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListSignOutTest {

    @org.junit.After
    public void stopBackEnd() {
        Pushes.stop();
    }

    @Before
    public void setUp() {
        Pushes.signIn();
    }

    private static SessionManager session() {
        return (SessionManager) BaseApplication.instance.component.sessionManagerProvider.get();
    }

    @Test
    public void deletingThisPhoneFromTheDeviceListSignsOut() {
        // The delete targets the udid from ownUdidProvider, which makes it a deletion of this
        // phone itself.
        String ownUdid = BaseApplication.instance.component.ownUdidProvider.get();

        Pushes.push(ownUdid, "DeviceListAction", "{\"action\":\"delete\",\"udid\":\"" + ownUdid + "\"}");

        assertFalse(session().isLoggedIn());
        // getNextStartedActivity takes the earliest activity start recorded on the application's
        // shadow, and it must be PresentationActivity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PresentationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anotherDeviceDeletedIsDroppedAndOneAddedIsFetched() {
        String ownUdid = BaseApplication.instance.component.ownUdidProvider.get();
        // child-phone-1 is stored locally, while child-phone-2 exists only on the back end under
        // the same profile 7.
        ChildDevices.child(7, "Ann");
        ChildDevices.device(7, "child-phone-1", "Ann's phone", "SmartPhone", "{}");
        backend.BackendServer.seed(testsupport.SignedIn.EMAIL, "device", "child-phone-2",
                "{\"udid\":\"child-phone-2\",\"name\":\"Ben's phone\",\"type\":\"SmartPhone\",\"profile\":7,\"data\":{}}");

        // The delete comes before the add and both are sent from this phone; neither names this
        // phone's udid, so the session must survive.
        Pushes.push(ownUdid, "DeviceListAction", "{\"action\":\"delete\",\"udid\":\"child-phone-1\"}");
        Pushes.push(ownUdid, "DeviceListAction", "{\"action\":\"add\",\"udid\":\"child-phone-2\"}");

        assertTrue(session().isLoggedIn());
        // A null lookup shows child-phone-1 was dropped, and the name of child-phone-2 shows it
        // was fetched.
        assertEquals(null, BaseApplication.instance.component.deviceServiceProvider.get().get("child-phone-1"));
        assertEquals("Ben's phone", BaseApplication.instance.component.deviceServiceProvider.get().get("child-phone-2").getName());
    }
}
