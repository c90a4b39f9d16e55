package com.dallenia.safepath.family.core.activity.parentalcontrol.customfilter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileBlockable;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;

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

    @Test
    public void savedSiteIsAddedToTheProfile() throws Exception {
        long profileId = V5Session.childProfile("{\"sites\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomFiltersActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        CustomFiltersActivity screen = Robolectric.buildActivity(CustomFiltersActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) screen.findViewById(R.id.custom_filter_site_edit_text)).setText("example.com");
        screen.findViewById(R.id.custom_filter_save_button).performClick();

        // The save goes to the back end on the io scheduler; the refreshed profile is read back from it.
        List<ProfileBlockable> sites = null;
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Profile stored = V5Session.await(BaseApplication.getInstance().component.profileServiceProvider.get().refresh(profileId)
                    .andThen(BaseApplication.getInstance().component.profileServiceProvider.get().getProfileById(profileId)));
            sites = stored.getData().getSites();
            if (sites != null && !sites.isEmpty()) break;
            Thread.sleep(50);
        }
        assertEquals(1, sites.size());
        assertEquals("example.com", sites.get(0).getId());
    }
}
