/*
 * Checks that a contact's trust state can be edited from its detail screen and that each choice
 * reaches the back end. Each test starts a local BackendServer, signs in as a parent and registers
 * child 7 with the phone "phone-1". The test seeds one contact, opens ContactActivity on it and
 * taps the trust row to reach TrustStateFragment. The choose helper then picks an option, saves it
 * and waits for both the detail screen and the stored record. Because choose can begin on either
 * screen, it can be called several times in a row.
 */
package app.contactedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.Screens;
import testsupport.ChildDevices;
import testsupport.Wait;
import testsupport.Texts;
import com.dallenia.safepath.family.R;
import testsupport.SignedIn;

import com.dallenia.safepath.family.core.activity.syvitix.contact.ContactActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The contact's trust row opens the trust state editor for the same contact, and the chosen state is stored. */
@RunWith(RobolectricTestRunner.class)
public class TrustStateFragmentTest {

    /**
     * Runs before each test, so every test gets a fresh server, a signed-in parent and child 7
     * with its phone.
     */
    @Before
    public void signIn() throws Exception {
        // The host is set to null and the base URL set to the address BackendServer.start()
        // returns, so the app's API calls in the test reach this server.
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        ChildDevices.child(7L, "Ann");
        // The child's phone with its number: the default device the contact screens work on.
        ChildDevices.device(7L, "phone-1", "SmartPhone", "{\"phoneNumber\":\"+4915112345678\"}");
    }

    /**
     * Stops the server each test started, so the next test starts its own.
     */
    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /**
     * Builds ContactActivity from the given intent and runs it through setup(), so its first
     * fragment is in place when this returns.
     */
    static ContactActivity open(Intent intent) {
        return Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
    }

    /**
     * Every contact screen here is opened for profile 7, the child registered in signIn.
     */
    static Intent contacts() {
        return new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class).putExtra("EXTRA_PROFILE_ID", 7L);
    }


    @Test
    public void trustRowOpensTheEditor() {
        // The contact is stored under the signed-in parent, keyed "c1" in "contact/phone-1", with
        // rank 2 and one number.
        BackendServer.seed(SignedIn.EMAIL, "contact/phone-1", "c1",
                "{\"id\":\"c1\",\"name\":\"Grandma\",\"phoneNumbers\":[\"+4930123456\"],\"rank\":2}");
        // Blocks until the first contacts list for phone-1 arrives (firstOrError fails if none
        // does), so the seeded contact is loaded before the screen asks for it.
        Wait.await(ChildDevices.component().carrierContactsServiceProvider.get()
                .getContacts("phone-1").firstOrError());
        ContactActivity activity = open(contacts().putExtra("EXTRA_CONTACT_ID", "c1"));
        // Given EXTRA_CONTACT_ID, the activity opens straight on the contact's detail fragment.
        app.contact.detail.ContactDetailFragment detail = (app.contact.detail.ContactDetailFragment) Screens.shown(activity);
        // The detail has loaded c1 once its binding exists and editView shows the seeded name.
        assertTrue(Wait.until(() -> detail.getViewBinding() != null
                && "Grandma".contentEquals(((android.widget.TextView) detail.getViewBinding().editView).getText())));
        // Texts.shown is given view ids paired with string ids, here the rank and alerts rows with
        // their labels.
        Texts.shown(detail.getView(), R.id.about_contact_rank_row, R.string.contact_rank, R.id.contact_alerts_row, R.string.contact_alerts);
        // The binding's subtitleView is the trust row that opens the editor.
        detail.getViewBinding().subtitleView.performClick();
        assertTrue(Wait.until(() -> Screens.shown(activity) instanceof TrustStateFragment));
        Texts.shown(Screens.shown(activity).getView(), R.id.trust_state_option_none, R.string.trust_option_none,
                R.id.trust_state_option_watchlist, R.string.trust_option_watchlist, R.id.contact_truststate_anchored_buttons, R.string.save);
        // The editor got the same contact id as the detail it was opened from.
        assertEquals("c1", Screens.shown(activity).getArguments().getString("EXTRA_CONTACT_ID"));

        // The user puts the contact on the watchlist, then back to none: each choice is stored on
        // the back end, and the detail shown again keeps the contact's rank and number.
        choose(activity, app.resources4.ViewIds.trust_state_option_watchlist, "\"isWatchList\":true");
        // This second choice starts on the detail screen, so choose first reopens the editor.
        choose(activity, app.resources4.ViewIds.trust_state_option_none, "\"isWatchList\":false");
        // Only c1 is seeded, so the first record stored under "contact/phone-1" is that contact.
        String stored = BackendServer.stored(SignedIn.EMAIL, "contact/phone-1").get(0);
        // Saving the trust state kept the contact's other fields, rank 2 and its number.
        assertTrue(stored, stored.contains("\"rank\":2") && stored.contains("+4930123456"));
        app.contact.detail.ContactDetailFragment shownAgain = (app.contact.detail.ContactDetailFragment) Screens.shown(activity);
        // The footer row's subtitle shows the rank "2", and the number is compared with spaces
        // removed, since the screen may group its digits.
        assertTrue(Wait.until(() -> shownAgain.getViewBinding() != null
                && "2".contentEquals(((com.avast.android.ui.view.list.ActionRow) shownAgain.getViewBinding().footerView).subtitle.getText())
                && ((android.widget.TextView) shownAgain.getViewBinding().frameView).getText().toString().replace(" ", "").equals("+4930123456")));
    }

    /**
     * Picks the option with the given view id in the trust editor, saves, and waits until the back
     * end holds storedState.
     */
    private static void choose(ContactActivity activity, int option, String storedState) {
        // On the first call the editor is already open; on later calls the detail screen is shown
        // and its trust row is tapped.
        if (!(Screens.shown(activity) instanceof TrustStateFragment)) {
            ((app.contact.detail.ContactDetailFragment) Screens.shown(activity)).getViewBinding().subtitleView.performClick();
            assertTrue(Wait.until(() -> Screens.shown(activity) instanceof TrustStateFragment));
        }
        TrustStateFragment editor = (TrustStateFragment) Screens.shown(activity);
        // The contact's stored state is loaded: one of the two options is checked.
        assertTrue(Wait.until(() -> editor.getBinding() != null
                && (((app.ui.listrow.CompoundRow) editor.getBinding().flagImage).isChecked()
                        || ((app.ui.listrow.CompoundRow) editor.getBinding().phoneNumberEdit).isChecked())));
        // The option is found by its view id anywhere under the editor's root view.
        editor.getBinding().getRoot().findViewById(option).performClick();
        // The anchored primary button is the save button.
        editor.getBinding().getAnchoredButton().primaryButton.performClick();
        // Saving returns to the contact's detail fragment.
        assertTrue(Wait.until(() -> Screens.shown(activity) instanceof app.contact.detail.ContactDetailFragment));
        // Polls the stored record until it holds the chosen flag, because the save may finish
        // after the screen has changed.
        assertTrue(Wait.until(() -> BackendServer.stored(SignedIn.EMAIL, "contact/phone-1").get(0).contains(storedState)));
    }
}
