/*
 * Drives the reminders screen under Robolectric for one wearable, identified by the udid extra.
 * Each test signs in through Pushes and puts the device JSON into the phone's store with
 * Pushes.storeDevice, and most also seed it at the back end with BackendServer.seed. The test then
 * builds the activity with setup and acts on rows, switches or the scroll through the Taps and
 * Scrolls helpers. Wait.until polls until the screen or the back-end record reaches the expected
 * state. offAtBackEnd reads the device back from the server and counts disabled reminders, which
 * is how the switch tests check that writes landed.
 */
package com.dallenia.safepath.family.core.activity.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.resources4.ViewIds;
import app.reminders.RemindersFragment;

import com.dallenia.safepath.family.core.fcm.Pushes;

import backend.BackendServer;
import testsupport.SignedIn;
import testsupport.Taps;
import testsupport.Wait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A watch's reminders, opened with the device's udid as the wearable screens open it. */
@RunWith(RobolectricTestRunner.class)
public class RemindersManagementActivityTest {

    /** Ann's watch with two reminders, as the back end and the phone's store hold it. */
    static final String WATCH = "{\"udid\":\"watch-1\",\"name\":\"Ann's watch\",\"type\":\"Wearable\","
            + "\"data\":{\"device\":{\"type\":\"Wearable\",\"maxNumberOfReminders\":5},\"alarms\":{},\"presetMessages\":{},\"quietModes\":{},\"reminders\":{"
            + "\"r1\":{\"id\":\"r1\",\"title\":\"Swimming kit\",\"description\":\"Bag by the door\",\"date\":\"2030-01-07T08:00:00Z\",\"enabled\":true,\"recurrence\":{\"type\":\"None\",\"days\":[]}},"
            + "\"r2\":{\"id\":\"r2\",\"title\":\"Library books\",\"description\":\"Due today\",\"date\":\"2030-01-08T08:00:00Z\",\"enabled\":true,\"recurrence\":{\"type\":\"None\",\"days\":[]}}}}}";

    /**
     * Runs after every test, failed ones included, so each test begins after Pushes.stop rather
     * than after the previous test's sign-in.
     */
    @After
    public void tearDown() {
        Pushes.stop();
    }

    @Test
    public void showsTheListOfTheWatch() {
        Pushes.signIn();
        // Only the udid, name and type go into the store here, because this test checks which
        // fragment is shown and what it was given, not the reminders themselves.
        Pushes.storeDevice("{\"udid\":\"watch-1\",\"name\":\"Ann's watch\",\"type\":\"Wearable\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemindersManagementActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "watch-1");

        // setup drives create, start and resume; idling the main looper afterwards lets any
        // fragment commit posted to it run before the fragment manager is queried.
        RemindersManagementActivity activity = Robolectric.buildActivity(RemindersManagementActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(shown instanceof RemindersFragment);
        // The fragment must receive the same udid under the same key the activity was started
        // with.
        assertEquals("watch-1", shown.getArguments().getString("EXTRA_DEVICE_UDID"));
    }

    @Test
    public void aTapOnARowsMiddleOrBottomOpensItsEditorAndTheSwitchAtItsEndTurnsItOff() throws Exception {
        Pushes.signIn();
        // The same JSON goes to the back end and to the local store, so the list shows both
        // reminders and offAtBackEnd starts from zero disabled.
        BackendServer.seed(SignedIn.EMAIL, "device", "watch-1", WATCH);
        Pushes.storeDevice(WATCH);
        RemindersManagementActivity activity = Robolectric.buildActivity(RemindersManagementActivity.class, new Intent(RuntimeEnvironment.getApplication(), RemindersManagementActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "watch-1")).setup().get();
        // A tap at the first row's middle and one near the second row's bottom edge each open that item's editor.
        java.util.Set<String> opened = new java.util.HashSet<>();
        for (int row = 0; row < 2; row++) {
            // The last argument is true only for row 1, which selects the tap near the bottom edge
            // instead of the middle.
            Taps.row(activity.getWindow().getDecorView(), ViewIds.reminders_recycler_view, row, row == 1);
            assertTrue(Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof app.reminders.ReminderEditFragment));
            // The editor's title field tells which reminder opened, and a set makes the order of
            // the two rows irrelevant.
            opened.add(((android.widget.EditText) activity.findViewById(ViewIds.reminder_title_edit_text)).getText().toString());
            // Going back returns to the list; without it the second pass would look for the
            // recycler view while the editor covers it.
            activity.onBackPressed();
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Swimming kit", "Library books")), opened);
        // Opening and leaving the editors must not have written anything, so both reminders are
        // still enabled at the back end.
        assertEquals(0, offAtBackEnd());
        // The switch at the row's end turns that item off at the back end.
        android.view.View toggle = Taps.shown(activity.getWindow().getDecorView(), ViewIds.reminders_recycler_view, 0).findViewById(ViewIds.cell_reminders_reminder_toggle_switch);
        // The coordinates are relative to the switch, putting the tap at its own centre.
        Taps.at(toggle, toggle.getWidth() / 2f, toggle.getHeight() / 2f);
        assertTrue(Wait.until(() -> offAtBackEnd() == 1));
        // A tap in the switch's area beside the switch of the row still on turns that item off too.
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(ViewIds.reminders_recycler_view);
        // A one-element array lets the lambda below record the row it found, since a lambda may
        // capture only effectively final locals.
        android.view.View[] on = {null};
        assertTrue(Wait.until(() -> {
            // Each poll idles the main looper, so that rows rebound after the first switch went
            // off are seen before they are inspected.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                android.view.View row = list.getChildAt(i);
                // The last attached child whose switch is still checked and that is shown is kept;
                // after the first toggle that should be the other reminder.
                if (((android.widget.Checkable) row.findViewById(ViewIds.cell_reminders_reminder_toggle_switch)).isChecked() && row.isShown()) on[0] = row;
            }
            // Requiring both rows to be attached keeps the check from passing on a list caught
            // halfway through rebinding.
            return on[0] != null && list.getChildCount() == 2;
        }));
        android.view.View area = on[0].findViewById(ViewIds.cell_reminders_reminder_toggle_switch_area);
        // The tap lands 4 pixels in from the area's left edge and halfway down its height.
        Taps.at(on[0], area.getLeft() + 4f, area.getTop() + area.getHeight() / 2f);
        // Both reminders are now disabled at the back end: the first from the switch itself, the
        // second from its area.
        assertTrue(Wait.until(() -> offAtBackEnd() == 2));
    }

    /** With the back end out of reach, turning a reminder off shows the connection error instead of passing for saved. */
    @Test
    public void aSwitchTurnedWhileTheBackEndIsOutOfReachShowsTheError() {
        Pushes.signIn();
        BackendServer.seed(SignedIn.EMAIL, "device", "watch-1", WATCH);
        Pushes.storeDevice(WATCH);
        RemindersManagementActivity activity = Robolectric.buildActivity(RemindersManagementActivity.class, new Intent(RuntimeEnvironment.getApplication(), RemindersManagementActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "watch-1")).setup().get();
        // The row and its switch are found while the server is still up, so the list has loaded.
        // Only then is the back end stopped, and the switch's write cannot reach it.
        android.view.View toggle = Taps.shown(activity.getWindow().getDecorView(), ViewIds.reminders_recycler_view, 0).findViewById(ViewIds.cell_reminders_reminder_toggle_switch);
        BackendServer.stop();

        Taps.at(toggle, toggle.getWidth() / 2f, toggle.getHeight() / 2f);
        // The expected text comes from resources, so the check follows whatever locale the test
        // runs in.
        String message = activity.getString(app.resources4.StringIds.error_no_connection);
        // Polls until the latest dialog Robolectric recorded is showing and holds the
        // no-connection text somewhere in its view tree.
        assertTrue(Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && testsupport.Screens.findText(shown.getWindow().getDecorView(), message) != null;
        }));
    }

    /** A watch with reminders enough to overflow the window: the list fills it down to the add button, and a finger's drag brings the last into view. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aLongListFillsTheWindowDownToTheAddButtonAndADragReachesItsLastReminder() {
        Pushes.signIn();
        StringBuilder reminders = new StringBuilder();
        // Builds sixteen reminders, r10 to r25, each dated on day i of January 2030. The comma is
        // left out before the first one so the object stays valid JSON.
        for (int i = 10; i < 26; i++) {
            reminders.append(i == 10 ? "" : ",").append("\"r").append(i).append("\":{\"id\":\"r").append(i).append("\",\"title\":\"Reminder ").append(i)
                    .append("\",\"description\":\"Bag by the door\",\"date\":\"2030-01-").append(i).append("T08:00:00Z\",\"enabled\":true,\"recurrence\":{\"type\":\"None\",\"days\":[]}}");
        }
        // The limit is raised from 5 to 20 so sixteen fit. The greedy regex takes everything from
        // the reminders key to the four braces at the end of WATCH, and the replacement closes
        // reminders, data and the root again with its three braces.
        String watch = WATCH.replace("\"maxNumberOfReminders\":5", "\"maxNumberOfReminders\":20").replaceFirst("\"reminders\":\\{.*\\}\\}\\}\\}$", "\"reminders\":{" + reminders + "}}}");
        BackendServer.seed(SignedIn.EMAIL, "device", "watch-1", watch);
        Pushes.storeDevice(watch);
        RemindersManagementActivity activity = Robolectric.buildActivity(RemindersManagementActivity.class, new Intent(RuntimeEnvironment.getApplication(), RemindersManagementActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "watch-1")).setup().get();
        // The row this returns is not used; the call is made before the list is read.
        Taps.shown(activity.getWindow().getDecorView(), ViewIds.reminders_recycler_view, 0);
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(ViewIds.reminders_recycler_view);
        // Sixteen items, one for each of r10 through r25.
        assertEquals(16, list.getAdapter().getItemCount());
        testsupport.Scrolls.toLastRow(list, activity.findViewById(ViewIds.reminders_add_reminder_button));
    }

    /** A monthly reminder set on the 31st shows its next date: the 31st again, or the month's last day, never a day drifted to the 28th. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aMonthlyReminderOnThe31stShowsItsNextDate() {
        Pushes.signIn();
        // A single reminder dated 31 January 2020 at noon UTC, recurring monthly, so its next date
        // always lies ahead of the test's clock.
        String watch = WATCH.replaceFirst("\"reminders\":\\{.*\\}\\}\\}\\}$", "\"reminders\":{\"r1\":{\"id\":\"r1\",\"title\":\"Pocket money\","
                + "\"description\":\"\",\"date\":\"2020-01-31T12:00:00Z\",\"enabled\":true,\"recurrence\":{\"type\":\"Monthly\",\"days\":[]}}}}}");
        BackendServer.seed(SignedIn.EMAIL, "device", "watch-1", watch);
        Pushes.storeDevice(watch);
        RemindersManagementActivity activity = Robolectric.buildActivity(RemindersManagementActivity.class, new Intent(RuntimeEnvironment.getApplication(), RemindersManagementActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "watch-1")).setup().get();
        android.view.View row = Taps.shown(activity.getWindow().getDecorView(), ViewIds.reminders_recycler_view, 0);
        java.time.ZonedDateTime start = java.time.Instant.parse("2020-01-31T12:00:00Z").atZone(java.time.ZoneId.systemDefault()), next = start;
        // Each candidate adds whole months to the start, never to the previous result, until it is
        // no longer in the past. plusMonths clamps to the month's last day: 31 January plus one
        // month is 29 February 2020, yet plus two months is 31 March, so the 31st is never lost.
        for (int months = 1; next.toInstant().toEpochMilli() < System.currentTimeMillis(); months++) next = start.plusMonths(months);
        String shown = ((android.widget.TextView) row.findViewById(ViewIds.cell_reminders_reminder_time_text_view)).getText().toString();
        // Only the start of the shown text is compared against the date in the default locale and
        // time zone; the assertion message carries the actual text.
        assertTrue(shown, shown.startsWith(new java.text.SimpleDateFormat("EEEE. d MMM yyyy.", java.util.Locale.getDefault()).format(java.util.Date.from(next.toInstant()))));
    }

    /**
     * Fetches the device through SignedIn.backEnd and counts reminders whose enabled flag is
     * false. An IOException is rethrown unchecked so the method can be called inside Wait.until
     * lambdas.
     */
    private static long offAtBackEnd() {
        try {
            return SignedIn.backEnd("api/device/watch-1").getAsJsonObject("data").getAsJsonObject("reminders").entrySet().stream()
                    .filter(item -> !item.getValue().getAsJsonObject().get("enabled").getAsBoolean()).count();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
