/*
 * Sends one push per handled type about a stored child's phone and checks that each yields exactly
 * one posted notification. All tests but tripEnd go through assertPostedFor, which stores child 7
 * and its phone before pushing. tripEnd does the same steps inline. Pushes.signIn runs before each
 * test and Pushes.stop after it.
 */
package com.dallenia.safepath.family.core.notificationhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.fcm.Pushes;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import testsupport.ChildDevices;

/**
 * Handlers: BatteryLevelLowNotificationHandler, BatteryStateChangedNotificationHandler, CheckInEventHandler,
 * DeviceCallEventHandler, DeviceStatusEventHandler, EmergencyCallHandler,
 * GeofenceEventHandler, LightSensorStateChangedNotificationHandler, PowerSaveModeNotificationHandler,
 * QuestCompletedNotificationHandler, SosHandler, SosClearHandler, TripNotificationHandler,
 * UninstallAttemptNotificationHandler.
 * The device is a child's phone (its profile shown in the notification), pulled in from the back end.
 *
 * Each push type, sent as the back end sends it (a "data" entry holding the notification JSON),
 * reaches its handler through FcmListenerService and NotificationHandlerFactory.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationHandlersOfADeviceTest {

    @org.junit.After
    public void stopBackEnd() {
        Pushes.stop();
    }

    /**
     * Every push here is sent from this udid, the same one storeChildPhone registers as Ann's
     * phone.
     */
    private static final String UDID = "child-phone-1";

    @Before
    public void setUp() {
        Pushes.signIn();
    }

    /**
     * Creates child profile 7 named Ann and a SmartPhone owned by it with empty data. It is
     * package-private and static so it can be called without an instance.
     */
    static void storeChildPhone() {
        ChildDevices.child(7, "Ann");
        ChildDevices.device(7, UDID, "Ann's phone", "SmartPhone", "{}");
    }

    private static void push(String type, String data) {
        Pushes.push(UDID, type, data);
    }

    private static List<android.app.Notification> posted() {
        return Pushes.posted();
    }

    /**
     * The device must be stored before the push, and the count is checked right after. A handler
     * that posts nothing or posts twice fails, with the push type named in the message.
     */
    private void assertPostedFor(String type, String data) {
        storeChildPhone();
        push(type, data);
        assertEquals(type + " posts one notification", 1, posted().size());
    }

    @Test
    public void batteryLevelLow() {
        // The battery-low push carries only level 10.
        assertPostedFor("BatteryLevelLow", "{\"level\":10}");
    }

    @Test
    public void batteryStateChanged() {
        assertPostedFor("BatteryStateChanged", "{}");
    }

    @Test
    public void checkInEvent() {
        assertPostedFor("CheckInEvent", "{\"location\":{\"latitude\":48.2,\"longitude\":11.6}}");
    }

    @Test
    public void deviceCall() {
        assertPostedFor("Call", "{}");
    }

    @Test
    public void deviceStatus() {
        assertPostedFor("DeviceStatus", "{}");
    }

    @Test
    public void emergencyCall() {
        // The emergency-call data repeats the sender's udid and uses action Add with id e1.
        assertPostedFor("EmergencyCall", "{\"id\":\"e1\",\"action\":\"Add\",\"udid\":\"" + UDID + "\"}");
    }

    @Test
    public void geofenceEvent() {
        // The geofence event carries an id, the zone id z1 and name School, direction IN, a
        // location, a creation time and notify set to true.
        assertPostedFor("GeofenceEvent", "{\"id\":\"g1\",\"geofenceId\":\"z1\",\"geofenceName\":\"School\",\"type\":\"IN\","
                + "\"location\":{\"latitude\":48.2,\"longitude\":11.6},\"createdAt\":\"2026-12-15T10:00:00Z\",\"notify\":true}");
    }

    @Test
    public void lightSensorStateChanged() {
        assertPostedFor("LightSensorStateChanged", "{}");
    }

    @Test
    public void powerSaveMode() {
        assertPostedFor("PowerSaveMode", "{}");
    }

    @Test
    public void questCompleted() {
        assertPostedFor("QuestCompleted", "{}");
    }

    @Test
    public void sos() {
        // Sos sends a location and an address, while SosClear below sends an empty object.
        assertPostedFor("Sos", "{\"location\":{\"latitude\":48.2,\"longitude\":11.6},\"address\":\"Main St 1\"}");
    }

    @Test
    public void sosClear() {
        assertPostedFor("SosClear", "{}");
    }

    @Test
    public void tripEnd() {
        // Same steps as assertPostedFor, but the failure message does not name the type.
        storeChildPhone();
        push("Trip", "{}");
        assertEquals(1, posted().size());
    }

    @Test
    public void uninstallAttempt() {
        assertPostedFor("UninstallAttempt", "{}");
    }
}
