package com.dallenia.safepath.family.core.activity.parentalcontrol.filters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;
import testsupport.ChildDevices;

/** Filter levels: picking the young-child level selects it and offers Save; Save stores the Kid age group on the back end. */
@RunWith(RobolectricTestRunner.class)
public class FiltersActivityTest {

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
    public void youngChildLevelIsSaved() throws Exception {
        long profileId = V5Session.childProfile("{\"ageGroup\":\"Teen\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FiltersActivity.class).putExtra("EXTRA_PROFILE_ID", profileId)
                .putExtra("EXTRA_FROM_MAIN", true);
        FiltersActivity screen = Robolectric.buildActivity(FiltersActivity.class, intent).setup().get();
        idle();

        View kid = screen.findViewById(R.id.filter_level_young_child);
        kid.performClick();
        idle();
        assertTrue(kid.isSelected());
        View save = screen.findViewById(R.id.filter_continue_button);
        assertTrue(save.isEnabled());
        save.performClick();
        idle();

        Profile stored = ChildDevices.onBackend(profileId, p -> p.getData() != null && p.getData().getAgeGroup() == ProfileAgeGroup.Kid);
        assertEquals(ProfileAgeGroup.Kid, stored.getData().getAgeGroup());
    }
}
