/*
 * Signs in against a local back end and creates a child profile in the Teen age group. It opens
 * the category list as if from the main screen, picks the young-child filter level and saves. It
 * then reads the profile back from the back end until its age group is Kid. Categories.load() runs
 * first so the screen has category data to list, and the waits cover work that completes off the
 * main thread before the main thread shows it.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol;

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

import parentalcontrol.Categories;
import parentalcontrol.V5Session;
import testsupport.ChildDevices;
import testsupport.Wait;

/** Age-group filter and categories: picking the young-child level selects it and offers Save; Save stores the Kid age group on the back end. */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlCategoryListActivityTest {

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
        Categories.load();
        // Teen differs from the level picked later, so a stored Kid can only come from the save.
        long profileId = V5Session.childProfile("{\"ageGroup\":\"Teen\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentalControlCategoryListActivity.class).putExtra("EXTRA_PROFILE_ID", profileId)
                .putExtra("EXTRA_FROM_MAIN", true);
        ParentalControlCategoryListActivity screen = Robolectric.buildActivity(ParentalControlCategoryListActivity.class, intent).setup().get();
        // The profile's own level's categories are listed first.
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.category_list_recycler_view);
        // The boolean from until is not asserted here, so a timeout shows up only through the
        // checks that follow.
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        testsupport.Texts.shown(screen, R.id.filter_level_young_child, R.string.filters_age_level_young_child_text, R.id.filter_level_none, R.string.filters_age_level_none_text);

        View kid = screen.findViewById(R.id.filter_level_young_child);
        kid.performClick();
        // Idling the main looper runs the click's posted work before isSelected is read.
        idle();
        assertTrue(kid.isSelected());
        View save = screen.findViewById(R.id.filter_continue_button);
        // Save is offered once the level's categories are loaded (io scheduler, then the main thread).
        Wait.until(save::isEnabled);
        assertTrue(save.isEnabled());
        save.performClick();
        idle();

        // The predicate checks for a null data block before reading the age group, so a profile
        // without data counts as not yet saved instead of throwing.
        Profile stored = ChildDevices.onBackend(profileId, p -> p.getData() != null && p.getData().getAgeGroup() == ProfileAgeGroup.Kid);
        assertEquals(ProfileAgeGroup.Kid, stored.getData().getAgeGroup());
    }
}
