/*
 * Each test builds one onboarding screen under Robolectric, acts on it and reads the next started
 * intent to see where it leads. The app-upgrade and parental-consent tests need no back end. The
 * expired-account and child-education tests stop the back end in a finally block, so it is stopped
 * even when an assertion fails. The expired-account test chains the splash screen into the expired
 * screen by replaying the intent the splash started. The child-education test builds the
 * accessibility step twice to check that the education is shown only the first time.
 */
package com.dallenia.safepath.family.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.dallenia.safepath.family.core.activity.permission.AccessibilitySetupActivity;

import app.resources4.StringIds;
import app.resources4.ViewIds;

import com.avast.android.ui.view.AnchoredButton;
import com.dallenia.safepath.family.product.SplashActivity;
import com.google.gson.JsonObject;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The blocking and explanation screens of onboarding, each started with the extras the app gives it. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingScreensTest {

    @Test
    public void appUpgradeRequiredOpensTheStorePageOfThisApp() {
        AppUpgradeRequiredActivity screen = Robolectric.buildActivity(AppUpgradeRequiredActivity.class).setup().get();
        screen.findViewById(ViewIds.app_upgrade_required_button).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store address must contain this app's package name, so it points at this app's own
        // page.
        assertTrue(store.getDataString(), store.getDataString().contains(screen.getPackageName()));
    }

    @Test
    public void anExpiredAccountsSyncOpensTheExpiredScreenWhoseDetailsOpenThePricePlansPage() throws Exception {
        // The back end is started inside this test only, since the other tests in the class run
        // without one.
        ApiUrls.setBaseUrl(BackendServer.start());
        try {
            SignedIn.asParent();
            // the operators let the account expire; the next sign-in stores it so
            JsonObject account = SignedIn.backEnd("api/account");
            // The account as the back end returns it is edited and seeded back as the stored
            // account: geofences and linked accounts are dropped and the status becomes Expired.
            account.remove("geofences");
            account.remove("linkedAccounts");
            account.addProperty("status", "Expired");
            BackendServer.seed(null, "account", account.get("uaid").getAsString(), account.toString());
            SignedIn.signIn(SignedIn.EMAIL, SignedIn.PASSWORD);

            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The splash's sync finishes later, so the test waits for a start without consuming
            // it; the next line takes the intent.
            assertTrue("the sync opened nothing", Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null));
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(ExpiredAccountActivity.class.getName(), next.getComponent().getClassName());
            // The splash closes itself once it has moved on to the expired screen.
            assertTrue(splash.isFinishing());

            // Replaying the intent the splash started gives the expired screen exactly the extras
            // the splash passed.
            ExpiredAccountActivity screen = Robolectric.buildActivity(ExpiredAccountActivity.class, next).setup().get();
            assertEquals(screen.getString(StringIds.expired_account_activity_subtitle_generic),
                    ((TextView) screen.findViewById(ViewIds.expired_account_subtitle_text_view)).getText().toString());
            screen.findViewById(ViewIds.more_details_text_view).performClick();
            Intent page = shadowOf(screen).getNextStartedActivity();
            assertNotNull(page);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // The details link must end with priceplans.
            assertTrue(page.getDataString(), page.getDataString().endsWith("priceplans"));
        } finally {
            BackendServer.stop();
        }
    }

    @Test
    public void parentalConsentExplainsTheChildCaseAndTryAgainRestartsTheApp() {
        // The Child profile type selects the child-specific subtitle checked below.
        Intent intent = new Intent().putExtra("EXTRA_PROFILE_TYPE", "Child");
        ParentalConsentInfoActivity screen = Robolectric.buildActivity(ParentalConsentInfoActivity.class, intent).setup().get();
        assertEquals(screen.getString(StringIds.parental_consent_needed_subtitle_child),
                ((TextView) screen.findViewById(ViewIds.subtitle)).getText().toString());

        ((AnchoredButton) screen.findViewById(ViewIds.try_again_anchored_buttons)).primaryButton.performClick();
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertNotNull(restart);
        // A launcher-category intent restarts the app at its entry screen, and the consent screen
        // closes itself.
        assertTrue(restart.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aChildsPhoneSeesTheChildEducationOnceAfterTheAccessibilityStep() {
        Screens.signedInParent();
        try {
            // Profile 1 is a child named Kid, and the phone running the test is then registered as
            // that child's own phone.
            ChildDevices.child(1, "Kid");
            ChildDevices.ownPhone(1);
            // this phone's profile, as the child's registration keeps it (InviteViewModel)
            ChildDevices.component().profileServiceProvider.get()
                    .saveLocalProfile(ChildDevices.onBackend(1, profile -> true));
            // the main screen's reroute sends a child's phone to the accessibility step, which moves on to the education
            AccessibilitySetupActivity accessibility = Robolectric.buildActivity(AccessibilitySetupActivity.class).setup().get();
            // On the first pass the accessibility step leads to the child education.
            Intent next = Screens.assertOpens("ChildEducationActivity", Screens.next(accessibility));
            ChildEducationActivity screen = Robolectric.buildActivity(ChildEducationActivity.class, next).setup().get();
            // The expected title is the welcome format filled with the child's name, so a wrong
            // profile makes the wait fail.
            String title = String.format(screen.getString(StringIds.child_device_welcome_screen_title), "Kid");
            assertTrue("the title names the child", Wait.until(() -> Screens.findText(screen, title) != null));
            screen.findViewById(ViewIds.child_device_location_continue).performClick();
            // Continuing opens the main screen and finishes the education screen.
            Screens.assertOpens("MainActivity", Screens.next(screen));
            assertTrue(screen.isFinishing());

            // both steps are passed: the accessibility step now leads to the main screen
            AccessibilitySetupActivity again = Robolectric.buildActivity(AccessibilitySetupActivity.class).setup().get();
            // On the second pass the education is skipped, which shows it is offered only once.
            Screens.assertOpens("MainActivity", Screens.next(again));
        } finally {
            BackendServer.stop();
        }
    }
}
