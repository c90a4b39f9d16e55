/*
 * Signs in a session through V5Session against a local back end and sets this phone up as the
 * phone of child 1. It then calls the ping alarm receiver directly. The test checks that the next
 * scheduled alarm targets the same receiver class and that a successful ping timestamp has been
 * stored in the shared preferences.
 */
package com.dallenia.safepath.family.core.helpers.parentalcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import parentalcontrol.V5Session;
import testsupport.ChildDevices;
import testsupport.Wait;

/** On a child's phone the ping alarm sets itself again three minutes on and pings the back end. */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlPingAlarmReceiverTest {

    @Before
    public void setUp() throws Exception {
        // The back end must be running before V5Session.signIn, which reaches it through this base
        // URL.
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void childPhoneSchedulesTheNextPingAndPings() throws Exception {
        ChildDevices.child(1, "Kid");
        // The child record is created first and this phone is then attached to child 1.
        ChildDevices.ownPhone(1);
        Context app = RuntimeEnvironment.getApplication();
        // The parent allowed the app's exact alarms ("Alarms & reminders", SCHEDULE_EXACT_ALARM).
        ShadowAlarmManager.setCanScheduleExactAlarms(true);

        // The receiver is invoked directly, so no alarm has to fire; the alarm it sets again is
        // read back from the shadow AlarmManager below.
        new ParentalControlPingAlarmReceiver().onReceive(app, new Intent(app, ParentalControlPingAlarmReceiver.class));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        assertNotNull(next);
        // The saved intent of the alarm's PendingIntent must name this receiver, which shows that
        // the alarm re-arms itself.
        assertEquals(ParentalControlPingAlarmReceiver.class.getName(),
                shadowOf(next.operation).getSavedIntent().getComponent().getClassName());
        // Polls until the ping writes a nonzero timestamp. The result of the wait is not checked
        // here; the assertion on the next line fails if the timeout passes first.
        Wait.until(() -> BaseApplication.getInstance().component.sharedPreferencesProvider.get().getLong("PREFS_LAST_SUCCESSFUL_PING_TIMESTAMP", 0L) != 0L);
        assertTrue(BaseApplication.getInstance().component.sharedPreferencesProvider.get().getLong("PREFS_LAST_SUCCESSFUL_PING_TIMESTAMP", 0L) > 0L);
    }
}
