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
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;

/** App and website usage: day, week and month tabs, opening on the day. */
@RunWith(RobolectricTestRunner.class)
public class RenleTraActivityTest {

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
    public void opensOnTheDayTab() {
        long profileId = V5Session.childProfile(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenleTraActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        RenleTraActivity screen = Robolectric.buildActivity(RenleTraActivity.class, intent).setup().get();
        idle();

        TabLayout tabs = find(screen.getWindow().getDecorView());
        assertEquals(3, tabs.getTabCount());
        assertEquals(screen.getString(R.string.usage_tab_day), String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));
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
}
