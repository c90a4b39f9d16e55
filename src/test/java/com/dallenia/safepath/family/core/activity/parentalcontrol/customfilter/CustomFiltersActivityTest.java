/*
 * Robolectric tests cover the custom site filters screen against a back end server started for
 * each test, with a signed-in session. The first test reaches the screen as a user would, from the
 * filters screen's toolbar item after a level is picked, then saves a typed site and reads the
 * profile back. The second opens the screen straight on a profile with two sites and changes the
 * second site's state twice through its state sheet. After each change it checks that the back end
 * holds the new state and that the first site is still On. choose and stateOnBackend both work on
 * "b.example", which is index 1 in the seeded list.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.customfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileBlockable;
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState;

import java.util.List;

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
import testsupport.Wait;

/**
 * A child's custom site filters: a site typed and saved is added to the profile's sites and sent to
 * the back end with the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomFiltersActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Opened as a user does: the filters screen's menu item (shown once a filter level is picked) opens the custom sites. */
    @Test
    public void savedSiteIsAddedToTheProfile() throws Exception {
        // The sites list starts empty, so the saved site is the only entry, as checked below.
        long profileId = V5Session.childProfile("{\"sites\":[]}");
        Intent filters = new Intent(RuntimeEnvironment.getApplication(), FiltersActivity.class).putExtra("EXTRA_PROFILE_ID", profileId)
                .putExtra("EXTRA_FROM_MAIN", true);
        FiltersActivity filtersScreen = Robolectric.buildActivity(FiltersActivity.class, filters).setup().get();
        // The custom filters item shows only after a level is picked, so the click comes first and
        // the wait below polls for the item.
        filtersScreen.findViewById(R.id.filter_level_young_child).performClick();
        android.view.Menu menu = ((Toolbar) filtersScreen.findViewById(R.id.toolbar)).getMenu();
        assertTrue(Wait.until(() -> menu.findItem(R.id.menu_add_custom_filters_item) != null));
        // performIdentifierAction runs the item's action as a tap would, and Screens.next then
        // takes the intent it started.
        menu.performIdentifierAction(R.id.menu_add_custom_filters_item, 0);
        Intent intent = Screens.assertOpens("CustomFiltersActivity", Screens.next(filtersScreen));
        // The profile id must be passed on to the custom filters screen.
        assertEquals(profileId, intent.getLongExtra("EXTRA_PROFILE_ID", 0));
        CustomFiltersActivity screen = Robolectric.buildActivity(CustomFiltersActivity.class, intent).setup().get();
        // Idling lets the screen finish its setup before the site is typed.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) screen.findViewById(R.id.custom_filter_site_edit_text)).setText("example.com");
        screen.findViewById(R.id.custom_filter_save_button).performClick();

        // The save goes to the back end on the io scheduler; the refreshed profile is read back from it.
        Profile stored = ChildDevices.onBackend(profileId, p -> p.getData().getSites() != null && !p.getData().getSites().isEmpty());
        List<ProfileBlockable> sites = stored.getData().getSites();
        // Exactly one site is expected because the seeded list was empty.
        assertEquals(1, sites.size());
        assertEquals("example.com", sites.get(0).getId());
    }

    /** Two sites: a site's state opens the state sheet under its name; Not allowed, then Allowed, reach the back end. */
    @Test
    public void siteStateIsChangedTwice() throws Exception {
        // Two sites, both On; only b.example is changed, and a.example serves as the control.
        long profileId = V5Session.childProfile("{\"sites\":[{\"id\":\"a.example\",\"state\":\"On\"},{\"id\":\"b.example\",\"state\":\"On\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomFiltersActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        CustomFiltersActivity screen = Robolectric.buildActivity(CustomFiltersActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.custom_filter_recycler_view);
        // Waits until b.example's row is bound, since choose finds the row by that text.
        assertTrue(Wait.until(() -> Screens.findText(list, "b.example") != null));

        // Not allowed is expected to store Off, and Allowed to store On again, each read back
        // before the next change.
        choose(list, R.id.text_view_not_allowed);
        assertEquals(ProfileBlockableState.Off, stateOnBackend(profileId, ProfileBlockableState.Off));
        choose(list, R.id.text_view_allowed);
        assertEquals(ProfileBlockableState.On, stateOnBackend(profileId, ProfileBlockableState.On));
    }

    /**
     * Finds b.example's text, goes to its row through getParent, taps the state area and idles so
     * the sheet shows, then checks that the sheet's title names the site before tapping the
     * choice.
     */
    private static void choose(RecyclerView list, int choice) {
        ((android.view.View) Screens.findText(list, "b.example").getParent()).findViewById(R.id.state_constraint_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog gives the most recently shown dialog, here the sheet just opened.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((TextView) sheet.findViewById(R.id.text_view_title)).getText().toString().contains("b.example"));
        sheet.findViewById(choice).performClick();
    }

    private static ProfileBlockableState stateOnBackend(long profileId, ProfileBlockableState wanted) {
        // Waits for index 1 (b.example) to reach the wanted state, then checks that index 0
        // (a.example) stayed On.
        Profile stored = ChildDevices.onBackend(profileId, p -> p.getData().getSites().get(1).getState() == wanted);
        assertEquals(ProfileBlockableState.On, stored.getData().getSites().get(0).getState());
        // Returns the state, so the caller's assert restates what the wait found.
        return stored.getData().getSites().get(1).getState();
    }
}
