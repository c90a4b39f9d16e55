/*
 * Tests the screen that edits today's rewards for child profile 7. openWithTodaysLaterBedtime
 * signs a parent in, stores a daily bedtime from 20:00 with an extension dated today, loads
 * categories and builds the activity with the profile id. bedtimeRow waits until the adapter holds
 * an item of view type 7 and returns its position. Each test acts on that row, saves, and polls
 * childAtBackEnd, which returns the profile from the back end as text, until the change appears
 * there.
 */
package com.dallenia.safepath.family.core.activity.reward;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.ViewIds;
import backend.BackendServer;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Taps;
import testsupport.Wait;

/**
 * A child's rewards granted today, opened as the profile's rewards card opens it: the later bedtime granted
 * today is listed; a long press marks it, Delete drops it and Save takes the extension off the child's bedtime.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileRewardTimeLimitActivityTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void removesTodaysLaterBedtime() throws Exception {
        EditProfileRewardTimeLimitActivity screen = openWithTodaysLaterBedtime();
        int row = bedtimeRow(screen);

        RecyclerView list = screen.findViewById(ViewIds.extend_time_limit_recyclerview);
        // The list is measured and laid out by hand at 1080 by 1920 so the view holder for the row
        // exists before it is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The long press goes to the first long-clickable view in the row's tree that handles it.
        longPress(list.findViewHolderForAdapterPosition(row).itemView);
        Toolbar toolbar = screen.findViewById(ViewIds.toolbar);
        Wait.until(() -> true);
        // performIdentifierAction returns true only if the menu holds the delete item and it was
        // handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(ViewIds.menu_reward_edit_delete, 0));
        View save = screen.findViewById(ViewIds.extend_time_limit_send_button);
        assertTrue(Wait.until(save::isEnabled));
        save.performClick();

        // While an extensions array with an object in it is present, the extension is still
        // stored. Once it is gone, its end value 1800 must not appear anywhere in the profile
        // text.
        assertTrue(Wait.until(() -> !childAtBackEnd().contains("\"extensions\":[{")));
        assertFalse(childAtBackEnd(), childAtBackEnd().contains("1800"));
    }

    /** The reward's row, tapped where drawn, opens its wheel at 20:15; two turns pick 20:45 and Save stores
     * today's bedtime 45 minutes later. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void todaysLaterBedtimeIsMovedOnItsRowAndStored() throws Exception {
        EditProfileRewardTimeLimitActivity screen = openWithTodaysLaterBedtime();
        RecyclerView list = screen.findViewById(ViewIds.extend_time_limit_recyclerview);
        View row = Taps.shown(screen.getWindow().getDecorView(), ViewIds.extend_time_limit_recyclerview, bedtimeRow(screen));

        Taps.drawn(row.findViewById(ViewIds.timelimits_item_name));
        // The wheel turned is the one shown in the list after the row was tapped.
        Taps.turnShownWheel(list, ViewIds.timelimits_timepicker);
        View save = screen.findViewById(ViewIds.extend_time_limit_send_button);
        assertTrue(Wait.until(save::isEnabled));
        Taps.drawn(save);

        // The whole extensions array must match: one entry with today's date and start 2700
        // seconds (45 minutes), and no id or end field.
        assertTrue(childAtBackEnd(), Wait.until(() -> childAtBackEnd().contains("\"extensions\":[{\"date\":\"" + LocalDate.now() + "\",\"start\":2700}]")));
    }

    private static EditProfileRewardTimeLimitActivity openWithTodaysLaterBedtime() throws Exception {
        Screens.signedInParent();
        // Every weekday is listed so the bedtime applies today whichever day the test runs.
        ChildDevices.child(7, "Ann", "{\"offTimes\":[{\"id\":\"b1\",\"name\":\"Bedtime\",\"type\":\"BedTimeWeekday\",\"enabled\":true,"
                + "\"days\":[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\",\"SATURDAY\",\"SUNDAY\"],"
                + "\"start\":\"20:00:00\",\"end\":\"07:00:00\",\"extensions\":[{\"id\":\"e1\",\"date\":\"" + LocalDate.now()
                + "\",\"start\":0,\"end\":1800}]}]}");
        parentalcontrol.Categories.load();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileRewardTimeLimitActivity.class).putExtra("EXTRA_PROFILE_ID", 7L);
        return Robolectric.buildActivity(EditProfileRewardTimeLimitActivity.class, intent).setup().get();
    }

    private static int bedtimeRow(EditProfileRewardTimeLimitActivity screen) {
        // Waits until an item of view type 7 exists, then scans from the start for its first
        // position; the earlier wait means the loop finds one.
        assertTrue(Wait.until(() -> screen.adapter.getCurrentList().stream().anyMatch(item -> item.getViewType() == 7)));
        int row = 0;
        while (screen.adapter.getCurrentList().get(row).getViewType() != 7) row++;
        return row;
    }

    private static String childAtBackEnd() {
        try {
            // An IOException is returned as its text, so polling callers get a string that just
            // fails their contains check.
            return SignedIn.backEnd("api/profile/7").toString();
        } catch (java.io.IOException e) {
            return e.toString();
        }
    }

    /**
     * Depth-first: returns true at the first view that is long-clickable and whose
     * performLongClick reports handling, and false if none in the tree does.
     */
    private static boolean longPress(View view) {
        if (view.isLongClickable() && view.performLongClick()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (longPress(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
