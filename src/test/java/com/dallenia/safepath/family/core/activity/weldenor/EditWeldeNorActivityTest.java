/*
 * Checks that the school-hours editor shows the stored days as selected and saves a changed day
 * set to the back end. It seeds a child profile whose only period is a SchoolTime period from
 * Monday to Friday, then opens EditWeldeNorActivity for that profile and type. It checks the
 * labels and the vertical order of the end clock, the days heading and the day buttons. It then
 * taps Monday off, taps save, and reads the profile back from the server. setUp must run first,
 * because it points ApiUrls at a freshly started server and signs in; tearDown stops that server
 * again.
 */
package com.dallenia.safepath.family.core.activity.weldenor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.data.model.MonitoringType;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.WeldeNor;
import java.time.DayOfWeek;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;
import testsupport.ChildDevices;

/** School hours: the stored days show selected; Monday taken off and saved leaves the school period without Monday on the back end. */
@RunWith(RobolectricTestRunner.class)
public class EditWeldeNorActivityTest {

    @Before
    public void setUp() throws Exception {
        // BackendServer.start returns the server's base URL, and it is set before V5Session.signIn
        // so that the sign-in requests reach this server.
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static void idle() {
        // Robolectric's main looper runs posted tasks only when idled, so loading the profile and
        // laying out the views finish here, before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mondayTakenOffIsSaved() throws Exception {
        // There are five days, so once Monday is removed exactly four must remain.
        long profileId = V5Session.childProfile("{\"monitoringConfiguration\":{\"periods\":[{\"name\":\"School\",\"type\":\"SchoolTime\",\"enabled\":true,"
                + "\"start\":\"08:00:00\",\"end\":\"15:00:00\",\"days\":[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\"]}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditWeldeNorActivity.class).putExtra("EXTRA_PROFILE_ID", profileId)
                .putExtra("EXTRA_MONITORING_TYPE", MonitoringType.SchoolTime);
        EditWeldeNorActivity screen = Robolectric.buildActivity(EditWeldeNorActivity.class, intent).setup().get();
        idle();
        testsupport.Texts.shown(screen, R.id.save_time_period_button, R.string.save, R.id.edit_time_period_title_text_view, R.string.edit_monitoring_hours_days);
        // The days heading stands with its day buttons, below both clocks.
        int[] order = {R.id.end_time_picker_view, R.id.edit_time_period_title_text_view, R.id.week_days_view};
        // Each step compares one adjacent pair: for i=1 the end picker must sit above the title,
        // and for i=2 the title above the week days. The comparison is strict, so two views with
        // the same top fail.
        for (int i = 1; i < order.length; i++) {
            assertTrue(screen.findViewById(order[i - 1]).getTop() < screen.findViewById(order[i]).getTop());
        }

        View monday = screen.findViewById(R.id.timelimits_day_monday);
        // Monday is among the seeded days, so its button must start selected; the tap below then
        // takes it off.
        assertTrue(monday.isSelected());
        testsupport.Scrolls.tap(monday);
        testsupport.Taps.drawn(screen.findViewById(R.id.save_time_period_button));

        // The predicate holds only once the back end's school period no longer contains MONDAY,
        // and the profile returned is then inspected below.
        Profile stored = ChildDevices.onBackend(profileId, p -> !p.getData().getMonitoringConfiguration().getSchoolHoursWeldeNor().getDays().contains(DayOfWeek.MONDAY));
        WeldeNor school = stored.getData().getMonitoringConfiguration().getSchoolHoursWeldeNor();
        // Five days minus Monday leaves four, so this count also fails if the save dropped or
        // added any other day.
        assertEquals(4, school.getDays().size());
        assertFalse(school.getDays().contains(DayOfWeek.MONDAY));
    }
}
