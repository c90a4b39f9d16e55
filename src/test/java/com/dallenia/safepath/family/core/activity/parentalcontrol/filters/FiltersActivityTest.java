/*
 * Robolectric tests cover the filter level screen against a back end server started for each test,
 * with a signed-in session. Both tests seed a Teen profile, open the screen with EXTRA_FROM_MAIN
 * set, and pick the young-child level. The first saves and checks that the stored age group
 * becomes Kid. The second fetches categories first, changes two category states through their
 * sheets and checks that all three listed categories reach the back end. idle drains the main
 * looper between clicks, and choose opens and answers one state sheet.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.filters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileBlockable;
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState;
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
import testsupport.Screens;
import testsupport.Scrolls;
import testsupport.Taps;
import testsupport.Wait;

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

    /**
     * Runs pending main-thread work, so a click takes effect before the asserts that follow.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void youngChildLevelIsSaved() throws Exception {
        // The profile starts as Teen, so a stored Kid can only come from this save.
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
        // Picking a level both selects it and enables Save.
        assertTrue(save.isEnabled());
        save.performClick();
        idle();

        // The predicate waits for Kid specifically, since the profile already existed with Teen.
        Profile stored = ChildDevices.onBackend(profileId, p -> p.getData() != null && p.getData().getAgeGroup() == ProfileAgeGroup.Kid);
        assertEquals(ProfileAgeGroup.Kid, stored.getData().getAgeGroup());
    }

    /**
     * The categories the back end serves as its operators keep them (no seeding) are listed for the young-child level
     * with their states; two state sheets, each opened by a tap on its row's state, set two of them and Save sends every listed one, the third at its default.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void levelCategoriesAreListedAndTheirStatesSaved() throws Exception {
        // Called before the profile and the screen are made; the list below is then waited on for
        // three names.
        parentalcontrol.Categories.fetch();
        long profileId = V5Session.childProfile("{\"ageGroup\":\"Teen\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FiltersActivity.class).putExtra("EXTRA_PROFILE_ID", profileId)
                .putExtra("EXTRA_FROM_MAIN", true);
        FiltersActivity screen = Robolectric.buildActivity(FiltersActivity.class, intent).setup().get();
        idle();
        screen.findViewById(R.id.filter_level_young_child).performClick();
        RecyclerView list = screen.findViewById(R.id.category_list_recycler_view);
        // Waits for all three rows, since choose finds its row by name and the check below expects
        // three categories.
        assertTrue(Wait.until(() -> Screens.findText(list, "Games") != null && Screens.findText(list, "News") != null
                && Screens.findText(list, "Shopping") != null));

        // Games is set to Allowed and News to Not allowed; Shopping is left untouched.
        choose(list, "Games", R.id.text_view_allowed);
        choose(list, "News", R.id.text_view_not_allowed);
        Scrolls.tap(screen.findViewById(R.id.filter_continue_button));

        // Three categories means the two changed ones plus the untouched one, which is sent as
        // well.
        Profile stored = ChildDevices.onBackend(profileId, p -> p.getData().getCategories() != null && p.getData().getCategories().size() == 3);
        java.util.Map<String, ProfileBlockableState> states = new java.util.HashMap<>();
        // Keyed by id, because the stored categories carry ids rather than the names the list
        // shows.
        for (ProfileBlockable category : stored.getData().getCategories()) states.put(category.getId(), category.getState());
        assertEquals(ProfileBlockableState.On, states.get("13"));
        assertEquals(ProfileBlockableState.Off, states.get("14"));
        assertEquals(ProfileBlockableState.Off, states.get("20"));
    }

    /**
     * Taps the state text of the named category's row, checks that the sheet's title names that
     * category and that its unmanaged option shows the app's unmanaged string, then taps the
     * choice where it is drawn.
     */
    private static void choose(RecyclerView list, String category, int choice) {
        Scrolls.tap(((View) Screens.findText(list, category).getParent()).findViewById(R.id.state_text_view));
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((TextView) sheet.findViewById(R.id.text_view_title)).getText().toString().contains(category));
        // Compared with the string resource, so the check follows the app's own text.
        assertEquals(sheet.getContext().getString(R.string.filters_category_state_unmanaged), ((TextView) sheet.findViewById(R.id.text_view_unmanaged)).getText().toString());
        Taps.drawn(sheet.findViewById(choice));
    }
}
