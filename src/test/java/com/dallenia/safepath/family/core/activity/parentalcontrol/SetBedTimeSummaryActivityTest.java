/*
 * Robolectric tests drive the bedtime summary screen against a back end server started before each
 * test and stopped after it, with a signed-in session. One test opens the summary straight on a
 * new child profile, checks the first switch states, turns weeknights off and reads the saved
 * profile back from the back end. The other test runs twice, each time from the bedtime intro
 * through the summary to the details screen. There it sets a time and drops one day, saves,
 * returns to the summary and saves again, then checks the stored bedtime and days. The private
 * helpers pick an enabled off time of one type out of a stored profile.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileOffTime;
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import parentalcontrol.V5Session;
import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.Taps;
import testsupport.Wait;

/**
 * The bedtime summary: new drafts have weeknights on and weekends off; switching weeknights off
 * enables Save, and Save sends both bedtimes, both off, with the profile to the back end. The
 * weekend (by its switch) and the weeknight (by its row) set on their details screen are saved.
 */
@RunWith(RobolectricTestRunner.class)
public class SetBedTimeSummaryActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server's start supplies the base URL, and it is set before signing in so the session
        // and the screens' calls go to that server.
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        // Paired with the start in setUp, so each test runs against its own server start.
        BackendServer.stop();
    }

    @Test
    public void weeknightsSwitchedOffAreSaved() throws Exception {
        // Null passes no initial data JSON, unlike the other tests that seed one.
        long profileId = V5Session.childProfile(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetBedTimeSummaryActivity.class)
                .putExtra("EXTRA_PROFILE_ID", profileId).putExtra("EXTRA_BED_TIME_INIT_DATA", true);
        SetBedTimeSummaryActivity screen = Robolectric.buildActivity(SetBedTimeSummaryActivity.class, intent).setup().get();
        // Idling runs the posted main-thread work, so the switches show the loaded draft before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        CompoundButton weeknight = screen.findViewById(R.id.weeknight_switch);
        assertTrue(weeknight.isChecked());
        assertFalse(((CompoundButton) screen.findViewById(R.id.weekend_switch)).isChecked());
        Button save = screen.findViewById(R.id.continue_button);
        // Save starts disabled because nothing differs from the draft yet.
        assertFalse(save.isEnabled());

        // This tap turns the weeknight switch off, and that change alone enables Save.
        testsupport.Scrolls.tap(weeknight);
        assertTrue(save.isEnabled());
        testsupport.Taps.drawn(save);

        // The predicate picks the stored state to read: one that carries both bedtimes, so the
        // loop below sees two entries.
        Profile stored = ChildDevices.onBackend(profileId, p -> p.getData() != null && p.getData().getOffTimes() != null
                && p.getData().getOffTimes().size() == 2);
        List<ProfileOffTime> offTimes = stored.getData().getOffTimes();
        assertEquals(2, offTimes.size());
        for (ProfileOffTime offTime : offTimes) {
            // The message names the type, so a failure shows which bedtime stayed enabled.
            assertFalse(offTime.getType() + " off", offTime.isEnabled());
        }
        // The weekend bedtime is the second of the two stored entries.
        assertEquals(ProfileOffTimeType.BedTimeWeekend, offTimes.get(1).getType());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aWeekendThenAWeeknightBedtimeSetByTapsAreStored() {
        long profileId = V5Session.childProfile(null);
        // The arrays run in parallel: pass 0 sets the weekend bedtime at 22:30, and pass 1 sets
        // the weekday bedtime at 20:15.
        LocalTime[] bedtimes = {LocalTime.of(22, 30), LocalTime.of(20, 15)};
        ProfileOffTimeType[] types = {ProfileOffTimeType.BedTimeWeekend, ProfileOffTimeType.BedTimeWeekday};
        // Both passes use the same profile, so pass 1 saves on top of what pass 0 stored, which
        // the last assert checks.
        for (int i = 0; i < 2; i++) {
            // the summary as the bedtime intro's Set now opens it
            SetBedTimeActivity intro = Robolectric.buildActivity(SetBedTimeActivity.class, SetBedTimeActivity.Companion.createIntent(
                    RuntimeEnvironment.getApplication(), profileId, false, true, null)).setup().get();
            // Robolectric records the started intent without opening it, so the summary is built
            // here from the intent taken from the intro.
            Taps.drawn(intro.findViewById(R.id.set_now_button));
            ActivityController<SetBedTimeSummaryActivity> summary = Robolectric.buildActivity(SetBedTimeSummaryActivity.class,
                    Screens.assertOpens("SetBedTimeSummaryActivity", Screens.next(intro))).setup();
            SetBedTimeSummaryActivity screen = summary.get();
            // Waits for the summary's profile to load, so the tap below acts on a loaded screen.
            assertTrue(Wait.until(() -> screen.profile != null));

            // the weekend by its switch (it has no bedtime yet), then the weeknight by its row
            testsupport.Scrolls.tap(screen.findViewById(i == 0 ? R.id.weekend_switch : R.id.weeknight_container));
            Intent opened = Screens.assertOpens("SetBedTimeDetailsActivity", Screens.next(screen));
            // The default i != 0 is the opposite of the expected value, so a missing extra fails
            // on both passes.
            assertEquals(i == 0, opened.getBooleanExtra("EXTRA_BED_TIME_IS_WEEKEND", i != 0));
            // The summary is paused and stopped while the details run, as when it sits beneath
            // them, and the restart().resume() below brings the same instance back.
            summary.pause().stop();
            SetBedTimeDetailsActivity details = Robolectric.buildActivity(SetBedTimeDetailsActivity.class, opened).setup().get();
            // The picker is nested inside the start time view.
            TimePicker bedtime = details.findViewById(R.id.start_time_picker_view).findViewById(R.id.time_picker);
            bedtime.setHour(bedtimes[i].getHour());
            bedtime.setMinute(bedtimes[i].getMinute());
            // one of its days tapped off
            java.util.List<DayOfWeek> days = new java.util.ArrayList<>(details.getViewModel().loadTempOffTime(types[i]).getDays());
            DayOfWeek off = days.remove(0);
            // DayOfWeek.getValue runs from 1 for Monday to 7 for Sunday, so value - 1 indexes
            // DAYS; SATURDAY (6) gives index 5, the Saturday button.
            testsupport.Scrolls.tap(details.findViewById(DAYS[off.getValue() - 1]));
            // The picker must show the remaining days apart from the one tapped off.
            testsupport.WeekDays.assertPickerToldApart(details.getWindow().getDecorView(), days);
            testsupport.Scrolls.tap(details.findViewById(R.id.save_button));
            assertTrue(details.isFinishing());
            // Save returns to the summary beneath the details
            Intent back = Screens.assertOpens("SetBedTimeSummaryActivity", Screens.next(details));
            // CLEAR_TOP returns to the existing summary below the details, which is why the same
            // controller is resumed next.
            assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

            summary.restart().resume();
            Button save = screen.findViewById(R.id.continue_button);
            assertTrue("the details' edit enables Save", save.isEnabled());
            // The row of the type just edited must show the kept days apart from the dropped one.
            testsupport.WeekDays.assertToldApart(screen.findViewById(i == 0 ? R.id.weekend_days : R.id.weeknight_days), days);
            Taps.drawn(save);
            ProfileOffTimeType type = types[i];
            LocalTime start = bedtimes[i];
            // i changes on each pass and can't be used in a lambda, so the type and time are
            // captured in locals first.
            Profile stored = ChildDevices.onBackend(profileId, p -> start.equals(bedtime(p, type)));
            assertEquals(start, bedtime(stored, type));
            // Compared as sets, so the order in which the back end returns the days doesn't
            // matter.
            assertEquals(new java.util.HashSet<>(days), new java.util.HashSet<>(offTime(stored, type).getDays()));
        }
        // After both passes the weekend bedtime from pass 0 must still be 22:30, so the weeknight
        // save kept it; p -> true takes whatever the back end holds.
        assertEquals(bedtimes[0], bedtime(ChildDevices.onBackend(profileId, p -> true), types[0]));
    }

    /** The details' day buttons, Monday to Sunday. */
    private static final int[] DAYS = {R.id.timelimits_day_monday, R.id.timelimits_day_tuesday, R.id.timelimits_day_wednesday,
            R.id.timelimits_day_thursday, R.id.timelimits_day_friday, R.id.timelimits_day_saturday, R.id.timelimits_day_sunday};

    /** The start of the profile's enabled bedtime of that type, or null. */
    private static LocalTime bedtime(Profile profile, ProfileOffTimeType type) {
        ProfileOffTime offTime = offTime(profile, type);
        return offTime == null ? null : offTime.getStart();
    }

    /** The profile's enabled bedtime of that type, or null. */
    private static ProfileOffTime offTime(Profile profile, ProfileOffTimeType type) {
        // Returns null instead of failing when the data or the list is absent, so the predicates
        // can run on profiles not yet saved.
        if (profile.getData() == null || profile.getData().getOffTimes() == null) return null;
        for (ProfileOffTime offTime : profile.getData().getOffTimes()) {
            // Disabled entries of the type are skipped, and the first enabled one is returned.
            if (offTime.getType() == type && offTime.isEnabled()) return offTime;
        }
        return null;
    }
}
