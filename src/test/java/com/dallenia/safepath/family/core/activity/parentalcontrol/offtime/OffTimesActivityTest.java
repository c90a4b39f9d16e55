/*
 * Robolectric tests cover the off time list screen against a back end server started for each
 * test, and each test seeds a child profile with off times as JSON. They check that the stored row
 * is listed and that add opens the editor for the same profile. They also check that both rows are
 * drawn on a phone-sized screen, that days tapped off in the editor are stored and shown apart in
 * each row, and that the toolbar's FAQ item opens the FAQ. The editor test keeps the list's
 * controller, stops it while the editor runs and resumes it afterwards, as the back stack would.
 * idle drains the main looper.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import androidx.recyclerview.widget.RecyclerView;
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail.OffTimeDetailsActivity;
import testsupport.Screens;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;
import testsupport.Wait;

/** A profile's off times: the stored off time is listed, and the add button opens the editor for a new one. */
@RunWith(RobolectricTestRunner.class)
public class OffTimesActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheOffTimeAndAddsANewOne() throws Exception {
        // One enabled off time, Monday and Tuesday from 16:00 to 17:00, with off times switched on
        // for the profile.
        long profileId = V5Session.childProfile("{\"offTimesEnabled\":true,\"offTimes\":[{\"id\":\"o1\",\"name\":\"Homework\",\"type\":\"OffTime\",\"enabled\":true,"
                + "\"days\":[\"MONDAY\",\"TUESDAY\"],\"start\":\"16:00:00\",\"end\":\"17:00:00\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffTimesActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        OffTimesActivity screen = Robolectric.buildActivity(OffTimesActivity.class, intent).setup().get();

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The wait's result isn't asserted; the exact count is asserted next.
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());

        screen.findViewById(R.id.add_new_button).performClick();
        idle();
        // getNextStartedActivity returns the intent the click started, which Robolectric records
        // instead of opening.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OffTimeDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 means a missing extra fails against the real id.
        assertEquals(profileId, next.getLongExtra("EXTRA_PROFILE_ID", -1L));
    }

    /** Two off times: on a phone-sized screen both rows are drawn in the list, not only the first. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void drawsBothOffTimes() throws Exception {
        // Two off times with distinct names, so each drawn row can be found by its text.
        long profileId = V5Session.childProfile("{\"offTimesEnabled\":true,\"offTimes\":["
                + "{\"id\":\"o1\",\"name\":\"Homework\",\"type\":\"OffTime\",\"enabled\":true,\"days\":[\"MONDAY\"],\"start\":\"16:00:00\",\"end\":\"17:00:00\"},"
                + "{\"id\":\"o2\",\"name\":\"Reading\",\"type\":\"OffTime\",\"enabled\":true,\"days\":[\"TUESDAY\"],\"start\":\"18:00:00\",\"end\":\"19:00:00\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffTimesActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        OffTimesActivity screen = Robolectric.buildActivity(OffTimesActivity.class, intent).setup().get();

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // getChildCount counts the rows laid out, not the adapter's items, so this checks that
        // both are drawn.
        boolean drawn = Wait.until(() -> list.getChildCount() == 2);
        // The message carries the heights of the list and the first row, to show why a row was not
        // drawn.
        assertTrue("two rows drawn (list " + list.getHeight() + " px, first row " + list.getChildAt(0).getHeight() + " px)", drawn);
        assertNotNull(Screens.findText(list, "Homework"));
        assertNotNull(Screens.findText(list, "Reading"));
    }

    /** A second off time: the days picked off by taps in its editor (each button reads its day, the picked ones stand out) are stored, and each row reads its days on apart from its days off. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void daysPickedInTheEditorAreStoredAndToldApartInTheList() throws Exception {
        // One stored off time on Monday and Tuesday; the editor adds a second.
        long profileId = V5Session.childProfile("{\"offTimesEnabled\":true,\"offTimes\":[{\"id\":\"o1\",\"name\":\"Homework\",\"type\":\"OffTime\",\"enabled\":true,"
                + "\"days\":[\"MONDAY\",\"TUESDAY\"],\"start\":\"16:00:00\",\"end\":\"17:00:00\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffTimesActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        org.robolectric.android.controller.ActivityController<OffTimesActivity> list = Robolectric.buildActivity(OffTimesActivity.class, intent).setup();
        OffTimesActivity screen = list.get();
        testsupport.Scrolls.tap(screen.findViewById(R.id.add_new_button));
        Intent editor = Screens.assertOpens("OffTimeDetailsActivity", Screens.next(screen));
        // The list is stopped while the editor runs and restarted after the save.
        list.pause().stop();

        OffTimeDetailsActivity details = Robolectric.buildActivity(OffTimeDetailsActivity.class, editor).setup().get();
        ((EditText) details.findViewById(R.id.offtime_name_edit_text)).setText("Reading");
        // 18:00 to 19:00 (a new form starts now, which near midnight ends before it starts)
        for (int picker : new int[] {R.id.start_time_picker_view, R.id.end_time_picker_view}) {
            TimePicker time = details.findViewById(picker).findViewById(R.id.time_picker);
            // The start picker is set to 18 and the end picker to 19, both at minute 0.
            time.setHour(picker == R.id.start_time_picker_view ? 18 : 19);
            time.setMinute(0);
        }
        idle();
        // Tapping Monday and Tuesday off the new form leaves the five days listed next.
        testsupport.Scrolls.tap(details.findViewById(R.id.timelimits_day_monday));
        testsupport.Scrolls.tap(details.findViewById(R.id.timelimits_day_tuesday));
        java.util.List<java.time.DayOfWeek> reading = java.util.Arrays.asList(java.time.DayOfWeek.WEDNESDAY, java.time.DayOfWeek.THURSDAY,
                java.time.DayOfWeek.FRIDAY, java.time.DayOfWeek.SATURDAY, java.time.DayOfWeek.SUNDAY);
        testsupport.WeekDays.assertPickerToldApart(details.getWindow().getDecorView(), reading);
        testsupport.Scrolls.tap(details.findViewById(R.id.save_button));
        // Waits until the back end holds two off times; the new one is at index 1.
        com.dallenia.safepath.family.core.data.model.Profile stored = testsupport.ChildDevices.onBackend(profileId, p -> p.getData().getOffTimes().size() == 2);
        // Compared as sets, so the order of the stored days doesn't matter.
        assertEquals(new java.util.HashSet<>(reading), new java.util.HashSet<>(stored.getData().getOffTimes().get(1).getDays()));
        assertTrue(Wait.until(details::isFinishing));

        // Resuming the kept list lets it show the new off time next to the old one.
        list.restart().resume();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // Waits until two rows are drawn and one of them reads "Reading".
        assertTrue("two rows", Wait.until(() -> rows.getChildCount() == 2 && Screens.findText(rows, "Reading") != null));
        // Each row is matched by whether it shows "Reading"; the other row must show Homework's
        // Monday and Tuesday.
        for (int i = 0; i < 2; i++) {
            View row = rows.getChildAt(i);
            testsupport.WeekDays.assertToldApart(Screens.find(row, com.dallenia.safepath.family.core.activity.parentalcontrol.WeekDaysView.class),
                    Screens.findText(row, "Reading") != null ? reading : java.util.Arrays.asList(java.time.DayOfWeek.MONDAY, java.time.DayOfWeek.TUESDAY));
        }
    }

    /** Once the child is loaded the toolbar shows the FAQ item; a tap where it is drawn opens the off times' FAQ. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theToolbarsFaqItemOpensTheOffTimesFaq() throws Exception {
        // No off times are seeded, so the toolbar item is the only thing under test.
        long profileId = V5Session.childProfile("{\"offTimesEnabled\":true,\"offTimes\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffTimesActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        OffTimesActivity screen = Robolectric.buildActivity(OffTimesActivity.class, intent).setup().get();

        View toolbar = screen.findViewById(R.id.toolbar);
        // Polls until the FAQ item exists and is shown, since it appears only after the child
        // loads.
        assertTrue("no FAQ item on the toolbar", Wait.until(() -> toolbar.findViewById(R.id.menu_faq) != null && toolbar.findViewById(R.id.menu_faq).isShown()));
        testsupport.Taps.drawn(toolbar.findViewById(R.id.menu_faq));
        Intent faq = Screens.assertOpens("FaqActivity", Screens.next(screen));
        // The FAQ intent carries a serialized builder, and its analytics screen name identifies
        // the off times FAQ.
        com.dallenia.safepath.family.core.activity.faq.FaqActivity.Builder builder = (com.dallenia.safepath.family.core.activity.faq.FaqActivity.Builder)
                faq.getSerializableExtra(com.dallenia.safepath.family.core.activity.faq.FaqActivity.FAQ_BUILDER);
        assertEquals("OfftimeHelpPgView", builder.analyticsScreenName);
    }
}
