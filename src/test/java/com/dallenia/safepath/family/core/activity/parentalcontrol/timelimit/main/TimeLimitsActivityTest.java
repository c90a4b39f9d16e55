package com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.SwitchCompat;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;

import androidx.recyclerview.widget.RecyclerView;
import com.dallenia.safepath.family.core.data.model.ProfileTimeLimit;
import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.Taps;
import testsupport.Wait;
import static org.junit.Assert.assertNotNull;
import org.robolectric.annotation.Config;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;

/**
 * A child's time limits: with none set yet the limits start switched on with the per-category list
 * shown and nothing to save; switching them off shows the off page and offers the save.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeLimitsActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void limitsStartOnAndSwitchingOffOffersSave() {
        long profileId = V5Session.childProfile(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeLimitsActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        TimeLimitsActivity screen = Robolectric.buildActivity(TimeLimitsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SwitchCompat limits = screen.findViewById(R.id.timelimits_switch);
        ViewFlipper pages = screen.findViewById(R.id.timelimits_enabled_flipper);
        assertTrue(limits.isChecked());
        assertEquals(1, pages.getDisplayedChild());
        assertFalse(screen.findViewById(R.id.timelimits_save).isEnabled());

        limits.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(limits.isChecked());
        assertEquals(0, pages.getDisplayedChild());
        assertTrue(screen.findViewById(R.id.timelimits_save).isEnabled());
    }

    /** Two categories switched on for the child: on a phone-sized screen the list draws both under the user row. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void listsBothCategories() throws Exception {
        BackendServer.seed(null, "blockable", "13", "{\"viewType\":0,\"id\":13,\"name\":\"Games\",\"mainCategory\":\"13\"}");
        parentalcontrol.Categories.load();
        long profileId = V5Session.childProfile("{\"timeLimitsEnabled\":true,\"categories\":[{\"id\":\"12\",\"state\":\"On\"},{\"id\":\"13\",\"state\":\"On\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeLimitsActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        TimeLimitsActivity screen = Robolectric.buildActivity(TimeLimitsActivity.class, intent).setup().get();

        RecyclerView list = screen.findViewById(R.id.timelimits_list);
        assertTrue("both categories drawn", Wait.until(() -> Screens.findText(list, "Games") != null));
        assertNotNull(Screens.findText(list, "Social networks"));
    }

    /**
     * The child's daily limit and a category's limit, each set by a finger: a tap on the row opens its wheel, a drag on
     * the wheel picks 15 min; Save stores both limits on the back end. Each row's chevron points down while the row is closed
     * and up while it is open (the category's row, opened, closes the daily one).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void dailyAndCategoryLimitsAreSetOnTheirRowsAndStored() throws Exception {
        parentalcontrol.Categories.load();
        long profileId = V5Session.childProfile("{\"timeLimitsEnabled\":true,\"categories\":[{\"id\":\"12\",\"state\":\"On\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeLimitsActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        TimeLimitsActivity screen = Robolectric.buildActivity(TimeLimitsActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.timelimits_list);
        assertTrue(Wait.until(() -> Screens.findText(list, "Social networks") != null));
        assertTrue(Wait.settled());
        assertChevron(list, () -> list.findViewById(R.id.timelimits_daily_limit_desc), 0f);
        assertChevron(list, () -> Screens.findText(list, "Social networks"), 0f);

        Taps.drawn(list.findViewById(R.id.timelimits_daily_limit_desc));
        Taps.turnShownWheel(list, R.id.timelimits_timepicker);
        assertChevron(list, () -> list.findViewById(R.id.timelimits_daily_limit_desc), 180f);
        assertChevron(list, () -> Screens.findText(list, "Social networks"), 0f);
        Taps.drawn(Screens.findText(list, "Social networks"));
        Taps.turnShownWheel(list, R.id.timelimits_timepicker);
        assertChevron(list, () -> list.findViewById(R.id.timelimits_daily_limit_desc), 0f);
        assertChevron(list, () -> Screens.findText(list, "Social networks"), 180f);
        Taps.drawn(screen.findViewById(R.id.timelimits_save));

        java.util.Map<String, Long> minutes = new java.util.HashMap<>();
        for (ProfileTimeLimit limit : ChildDevices.onBackend(profileId, p -> p.getData().getTimeLimits() != null
                && p.getData().getTimeLimits().size() >= 2).getData().getTimeLimits()) {
            minutes.put(limit.getBlockable(), limit.getDuration().toMinutes());
        }
        assertEquals(minutes.toString(), Long.valueOf(15), minutes.get("12"));
        assertTrue(minutes.toString(), minutes.entrySet().stream().anyMatch(e -> !e.getKey().equals("12") && e.getValue() == 15));
    }

    /** Once any turn has run, the chevron of the list's row holding the view is shown, draws an image and stands at the angle (0: down, closed; 180: up, open). */
    private static void assertChevron(RecyclerView list, java.util.function.Supplier<android.view.View> inRow, float angle) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        android.view.View row = inRow.get();
        while (row.getParent() != list) row = (android.view.View) row.getParent();
        android.widget.ImageView chevron = row.findViewById(R.id.timelimits_chevron);
        testsupport.Screens.assertChevron(chevron, angle);
    }
}
