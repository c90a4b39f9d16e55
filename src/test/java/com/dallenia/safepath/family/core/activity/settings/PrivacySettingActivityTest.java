/*
 * Starts a local server for the API client and opens the privacy settings screen. It checks that
 * the three rows show their texts, then taps each row where it is drawn. After each tap the
 * recorded intent is removed and its target class compared, so each assertion sees only the intent
 * from its own tap.
 */
package com.dallenia.safepath.family.core.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import com.dallenia.safepath.family.R;
import testsupport.Texts;
import backend.BackendServer;
import com.dallenia.safepath.family.core.activity.settings.deactivate.DeactivateAccountExplanationActivity;
import com.dallenia.safepath.family.core.activity.settings.delete.DeleteLocationDataActivity;
import com.dallenia.safepath.family.core.activity.settings.download.PersonalInformationAuthenticationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The privacy screen's three rows, tapped where drawn, open the delete-location, deactivate and download flows. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {

    @Before
    public void startBackEnd() throws Exception {
        // The screen's API calls go to the server started here, and the After method stops it.
        ApiUrls.setBaseUrl(BackendServer.start());
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void eachRowOpensItsFlow() {
        PrivacySettingActivity privacy = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Texts.shown takes pairs of a view id and the string id that view must show.
        Texts.shown(privacy, R.id.deactivate_family_account_text_view, R.string.account_settings_privacy_deactivate_family_account,
                R.id.delete_location_data_text_view, R.string.account_settings_privacy_delete_location_data,
                R.id.download_personal_information_text_view, R.string.account_settings_privacy_download_personal_information);

        testsupport.Taps.drawn(privacy.findViewById(ViewIds.delete_location_data_layout));
        // getNextStartedActivity removes the intent it returns, so the next tap's assertion cannot
        // see this one.
        assertEquals(DeleteLocationDataActivity.class.getName(),
                shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        testsupport.Taps.drawn(privacy.findViewById(ViewIds.deactivate_family_account_layout));
        assertEquals(DeactivateAccountExplanationActivity.class.getName(),
                shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        testsupport.Taps.drawn(privacy.findViewById(ViewIds.download_personal_information_layout));
        assertEquals(PersonalInformationAuthenticationActivity.class.getName(),
                shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
    }
}
