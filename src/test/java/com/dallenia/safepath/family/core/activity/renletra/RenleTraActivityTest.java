/*
 * Tests the usage screen for one child profile against a local BackendServer. setUp starts the
 * server, hands its address to ApiUrls and then signs in through V5Session. Each test creates a
 * child profile, optionally seeds usage records under "usage/" plus the profile id, and builds the
 * activity with the profile id extra. It then polls the recycler view with Wait.until and
 * Screens.findText. The find helper searches the view tree for the tab layout, and assertChevron
 * checks a category row's chevron angle after the main looper has run for a while. tearDown stops
 * the server after each test.
 */
package com.dallenia.safepath.family.core.activity.renletra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import android.view.ViewGroup;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;
import testsupport.Screens;
import testsupport.Taps;
import testsupport.Wait;

/** App and website usage: day, week and month tabs, opening on the day. */
@RunWith(RobolectricTestRunner.class)
public class RenleTraActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server is started first so the address it returns can become the API client's base
        // URL before sign-in.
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
    public void opensOnTheDayTab() {
        long profileId = V5Session.childProfile(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenleTraActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        RenleTraActivity screen = Robolectric.buildActivity(RenleTraActivity.class, intent).setup().get();
        idle();

        TabLayout tabs = find(screen.getWindow().getDecorView());
        assertEquals(3, tabs.getTabCount());
        // The selected tab's label must equal the day string from resources, whatever locale is
        // active.
        assertEquals(screen.getString(R.string.usage_tab_day), String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));
        assertFalse(screen.isFinishing());
    }

    /** Today's usage records on the back end (an app in two records, a site): the screen lists both with the day's total. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void listsTheAppsOfTheDay() throws Exception {
        // Categories are loaded before the screen is built, because the test expects the record
        // with id 12 to show under "Social networks".
        parentalcontrol.Categories.load();
        long profileId = V5Session.childProfile(null);
        String usage = "usage/" + profileId;
        // Two records of id 12 at 1800 seconds each, plus one site record of 1800 seconds. The app
        // row is expected at 1 hour (3600 s) and the summary at 1 hour 30 minutes (5400 s in all).
        BackendServer.seed(V5Session.EMAIL, usage, "r1", "{\"id\":\"12\",\"duration\":1800,\"usages\":[]}");
        BackendServer.seed(V5Session.EMAIL, usage, "r2", "{\"id\":\"12\",\"duration\":1800,\"usages\":[]}");
        BackendServer.seed(V5Session.EMAIL, usage, "r3", "{\"id\":\"news.example\",\"duration\":1800,\"usages\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenleTraActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        RenleTraActivity screen = Robolectric.buildActivity(RenleTraActivity.class, intent).setup().get();

        RecyclerView list = screen.findViewById(R.id.usage_data_recycler_view);
        assertTrue("both listed", Wait.until(() -> Screens.findText(list, "Social networks") != null && Screens.findText(list, "news.example") != null));
        // The second child must be at least partly on screen, not only bound outside the visible
        // area.
        assertTrue(list.getChildAt(1).getGlobalVisibleRect(new android.graphics.Rect()));
        assertNotNull(Screens.findText(list, screen.getString(R.string.usage_time_hours, 1L)));
        String summary = ((TextView) screen.findViewById(R.id.usage_summary_text_view)).getText().toString();
        assertTrue(summary, summary.contains(screen.getString(R.string.usage_time_hours_mins_bold, 1L, 30L)));
    }

    /**
     * A category's row, tapped where drawn, opens to its sites, its chevron turning from down (closed) to up (open); a tap on a
     * site opens that site's action sheet.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void categoryRowOpensItsSitesAndASitesSheet() throws Exception {
        parentalcontrol.Categories.load();
        long profileId = V5Session.childProfile(null);
        BackendServer.seed(V5Session.EMAIL, "usage/" + profileId, "r1",
                "{\"id\":\"12\",\"duration\":1800,\"usages\":[{\"id\":\"chat.example\",\"duration\":1800}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenleTraActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        RenleTraActivity screen = Robolectric.buildActivity(RenleTraActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.usage_data_recycler_view);
        assertTrue(Wait.until(() -> Screens.findText(list, "Social networks") != null));
        // Before any tap, the site's text must not be bound anywhere in the list.
        assertNull(Screens.findText(list, "chat.example"));
        // The list must have settled before the first chevron check so no change is still under
        // way.
        assertTrue(Wait.settled());
        assertChevron(list, "Social networks", 0f);

        Taps.drawn(Screens.findText(list, "Social networks"));
        // The site must be both found and shown, since a bound view could still be hidden.
        assertTrue("the category opens", Wait.until(() -> Screens.findText(list, "chat.example") != null
                && Screens.findText(list, "chat.example").isShown()));
        assertChevron(list, "Social networks", 180f);
        Taps.drawn(Screens.findText(list, "chat.example"));

        assertTrue("the site's sheet", Wait.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The sheet's title names the tapped site, showing the sheet belongs to that row.
        assertEquals("chat.example", ((TextView) sheet.findViewById(R.id.text_view_app_name)).getText().toString());
    }

    /** Once any turn has run, the named row's chevron is shown, draws an image and stands at the angle (0: down, closed; 180: up, open). */
    private static void assertChevron(RecyclerView list, String row, float angle) {
        // Gives the main looper 600 ms of time so any running rotation finishes before the angle
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        ImageView chevron = ((View) Screens.findText(list, row).getParent()).findViewById(R.id.internet_usage_item_chevron);
        testsupport.Screens.assertChevron(chevron, angle);
    }

    /**
     * Depth-first search that returns the first TabLayout in child order, or null when the tree
     * holds none.
     */
    private static TabLayout find(View view) {
        if (view instanceof TabLayout) return (TabLayout) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TabLayout found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
