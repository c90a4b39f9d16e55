package com.dallenia.safepath.family.core.activity.nornezo;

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
import com.dallenia.safepath.family.core.data.model.NorneZoType;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import testsupport.Screens;
import testsupport.Taps;
import testsupport.Wait;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import parentalcontrol.V5Session;

/** Internet history (the deep link's screen): one tab per history type, opening on the allowed sites. */
@RunWith(RobolectricTestRunner.class)
public class NorneZoActivityTest {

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
    public void opensOnTheAllowedTab() {
        long profileId = V5Session.childProfile(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NorneZoActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        NorneZoActivity screen = Robolectric.buildActivity(NorneZoActivity.class, intent).setup().get();
        idle();

        TabLayout tabs = find(screen.getWindow().getDecorView());
        assertEquals(NorneZoType.values().length, tabs.getTabCount());
        assertEquals(NorneZoType.Allowed, tabs.getTabAt(tabs.getSelectedTabPosition()).getTag());
        assertFalse(screen.isFinishing());
    }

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

    /**
     * Two sites visited today: the day's header and both sites are drawn in the window; a tap where the header is drawn (on
     * the pinned copy that lies over it) folds them away and back, the chevron drawn there pointing up while open and down
     * while folded.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void drawsBothSitesAndTheHeaderFoldsThem() {
        long profileId = V5Session.childProfile(null);
        BackendServer.seed(V5Session.EMAIL, "history/" + profileId + "/Allowed", "h1", "{\"loggedAt\":\"" + java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS)
                + "\",\"domains\":[{\"domain\":\"news.example\",\"id\":\"12\"},{\"domain\":\"games.example\",\"id\":\"13\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NorneZoActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        NorneZoActivity screen = Robolectric.buildActivity(NorneZoActivity.class, intent).setup().get();

        RecyclerView list = screen.findViewById(R.id.list);
        assertTrue("header and two sites drawn", Wait.until(() -> list.getChildCount() == 3));
        assertTrue("the last site lies in the window", list.getChildAt(2).getGlobalVisibleRect(new android.graphics.Rect()));
        assertNotNull(Screens.findText(list, "news.example"));
        assertNotNull(Screens.findText(list, "games.example"));
        assertChevron(list, 180f);

        Taps.drawn(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue("folded", Wait.until(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1));
        assertChevron(list, 0f);
        Taps.drawn(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue("unfolded", Wait.until(() -> list.getChildCount() == 3));
        assertNotNull(Screens.findText(list, "games.example"));
        assertChevron(list, 180f);
    }

    /**
     * Once any turn has run, every chevron the window draws at the day header's place (the pinned header's and the list's
     * own row's beneath it) is shown, draws an image and stands at the angle (0: down, folded; 180: up, open).
     */
    private static void assertChevron(RecyclerView list, float angle) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        ViewGroup parent = (ViewGroup) list.getParent();
        ImageView chevron = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != list && child.findViewById(R.id.item_chevron) != null) chevron = child.findViewById(R.id.item_chevron);
        }
        assertNotNull("the pinned header is drawn", chevron);
        testsupport.Screens.assertChevron(chevron, angle);
        android.graphics.Rect place = new android.graphics.Rect();
        chevron.getGlobalVisibleRect(place);
        int beneath = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView own = list.getChildAt(i).findViewById(R.id.item_chevron);
            android.graphics.Rect at = new android.graphics.Rect();
            // turned about its centre, a chevron covers the same square at any angle it stands at
            if (own == null || !own.getGlobalVisibleRect(at) || Math.abs(at.left - place.left) > 1 || at.top != place.top) continue;
            testsupport.Screens.assertChevron(own, angle);
            beneath++;
        }
        assertEquals("the list's own header row is drawn beneath the pinned one", 1, beneath);
    }

    /**
     * Two children's history, each opened as the app opens it: the Visited tab lists the child's site and the loading dialog closes;
     * the Filtered tab, tapped where drawn, lists the site the back end holds as blocked; the pinned day header lies exactly over
     * the list's own header (not a second copy beside it).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void eachChildsTabsShowTheirSitesAndTheDialogCloses() {
        V5Session.childProfile(null);
        BackendServer.seed(V5Session.EMAIL, "profile", "2", "{\"id\":2,\"name\":\"Ann\",\"type\":\"Child\",\"visible\":true,\"data\":{}}");
        testsupport.Wait.await(app.resources4.BaseApplication.getInstance().component.profileServiceProvider.get().refresh().toSingleDefault(1L));
        String now = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        for (long profileId = 1; profileId <= 2; profileId++) {
            BackendServer.seed(V5Session.EMAIL, "history/" + profileId + "/Allowed", "v" + profileId,
                    "{\"loggedAt\":\"" + now + "\",\"domains\":[{\"domain\":\"visited" + profileId + ".example\",\"id\":\"1\"}]}");
            BackendServer.seed(V5Session.EMAIL, "history/" + profileId + "/Blocked", "b" + profileId,
                    "{\"loggedAt\":\"" + now + "\",\"domains\":[{\"domain\":\"blocked" + profileId + ".example\",\"id\":\"2\"}]}");
        }
        for (long profileId = 1; profileId <= 2; profileId++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NorneZoActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
            NorneZoActivity screen = Robolectric.buildActivity(NorneZoActivity.class, intent).setup().visible().get();
            RecyclerView list = screen.findViewById(R.id.list);
            String visited = "visited" + profileId + ".example";
            String blocked = "blocked" + profileId + ".example";
            assertTrue("Visited lists " + visited, Wait.until(() -> Screens.findText(list, visited) != null));
            assertTrue("the loading dialog closes", Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing()));
            assertTrue("the refresh spinner stops", Wait.until(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) screen.findViewById(R.id.swipe_refresh_layout)).isRefreshing()));

            View header = list.getChildAt(0);
            ViewGroup listParent = screen.findViewById(R.id.list_parent);
            View pinned = listParent.getChildAt(listParent.getChildCount() - 1);
            assertNotNull("the day header is pinned", Screens.findText(pinned, screen.getString(R.string.usage_today)));
            for (int id : new int[] {R.id.item_date, R.id.item_chevron}) {
                int[] own = new int[2];
                int[] copy = new int[2];
                header.findViewById(id).getLocationInWindow(own);
                pinned.findViewById(id).getLocationInWindow(copy);
                // centred in the list's width as in the row, to the pixel's rounding
                assertTrue("the pinned header lies over the list's own", Math.abs(own[0] - copy[0]) <= 1 && own[1] == copy[1]);
            }

            TabLayout tabs = find(screen.getWindow().getDecorView());
            Taps.drawn(tabs.getTabAt(NorneZoType.Blocked.ordinal()).view);
            assertTrue("Filtered lists " + blocked, Wait.until(() -> Screens.findText(list, blocked) != null));
            assertNull(Screens.findText(list, visited));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
