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
import testsupport.Wait;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /** Two sites visited today: the day's header and both sites are drawn in the window; a tap on the header folds them away and back. */
    @Test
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

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue("folded", Wait.until(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue("unfolded", Wait.until(() -> list.getChildCount() == 3));
        assertNotNull(Screens.findText(list, "games.example"));
    }
}
