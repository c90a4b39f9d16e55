/*
 * Robolectric tests of the personal-data download screen against a local back end signed in as a
 * parent. The success path checks the title, description and button texts, presses download and
 * waits until PrivacySettingActivity is started. The failure path stops the server first and
 * expects an error dialog, with nothing started.
 */
package com.dallenia.safepath.family.core.activity.settings.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;
import com.dallenia.safepath.family.core.activity.settings.PrivacySettingActivity;
import testsupport.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import testsupport.Wait;
import testsupport.Texts;
import com.dallenia.safepath.family.R;

/** Download: the account's data is fetched and saved, then the user is back on the privacy settings. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationDownloadActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void downloadsAndReturnsToPrivacySettings() {
        PersonalInformationDownloadActivity download =
                Robolectric.buildActivity(PersonalInformationDownloadActivity.class).setup().get();
        // Uses the app's R ids and strings directly to check all three texts in one call.
        Texts.shown(download, R.id.title_text_view, R.string.account_settings_download_information_title,
                R.id.description_text_view, R.string.account_settings_download_information_description,
                R.id.download_button, R.string.account_settings_download_information_download);
        download.findViewById(ViewIds.download_button).performClick();

        Intent[] next = new Intent[1];
        // The intent is stored in the array because each call to getNextStartedActivity removes
        // what it returns.
        Wait.until(() -> (next[0] = shadowOf(download).getNextStartedActivity()) != null);
        assertNotNull("the download did not finish", next[0]);
        assertEquals(PrivacySettingActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void aFailedDownloadShowsTheErrorAndStays() {
        PersonalInformationDownloadActivity download =
                Robolectric.buildActivity(PersonalInformationDownloadActivity.class).setup().get();
        // Stopping the server after the screen is built makes the download request fail while
        // setup itself still had a back end; the @After stop then runs on a stopped server.
        BackendServer.stop();
        download.findViewById(ViewIds.download_button).performClick();

        // A showing dialog alone is not enough: it must contain the message view, which is how the
        // error dialog is recognised here.
        assertTrue("no error shown", Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(ViewIds.md_text_message) != null));
        // After the failure no activity may have been started, so the privacy settings are not
        // reached without the file.
        assertNull("the privacy settings opened without the file", shadowOf(download).getNextStartedActivity());
    }
}
