/*
 * Opens the main screen as the splash screen would, with two visible children on the back end. For
 * each child it finds the name on screen and climbs from that text view to the enclosing profile
 * card. It taps the card where it is drawn and checks that the profile details screen starts with
 * that child's profile id. The back end is stopped after each test.
 */
package app.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Taps;
import testsupport.Wait;

/** The family hub's profile cards: tapping a member's card opens that profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileListFragmentTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void tappingACardOpensThatChildsProfile() {
        // Emma and Noah, each with a phone (an admin whose children have none sees the invite prompt over the hub).
        ChildDevices.visibleChild(101, "Emma", "emma-phone");
        // Ids 101 and 102 follow the order of the names array below, which is why the loop can
        // expect id 101 + i.
        ChildDevices.visibleChild(102, "Noah", "noah-phone");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("EXTRA_FROM_SPLASH", true)).setup().visible().get();
        String[] names = {"Emma", "Noah"};
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            // The card is waited for until its name's view is both found and shown, since the list
            // fills in after the screen is built.
            assertTrue(name + "'s card is not shown", Wait.until(() -> Screens.findText(main, name) != null && Screens.findText(main, name).isShown()));
            View card = Screens.findText(main, name);
            // Walks up the parents until a ProfileCardView is reached; a parent that is not a View
            // ends the walk with null, which the assert below reports.
            while (card != null && !(card instanceof app.profile.card.ProfileCardView)) {
                card = card.getParent() instanceof View ? (View) card.getParent() : null;
            }
            assertNotNull(card);
            // A finger on the middle of the drawn card.
            Taps.drawn(card);
            // Peeking leaves the started intent in the queue; the wait only proves that the tap
            // started something.
            assertTrue(name + "'s card opened nothing", Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null));
            Intent next = Screens.assertOpens("ProfileDetailsActivity", Screens.next(main));
            // For i = 0 the expected id is 101, for i = 1 it is 102; 0 is what getLongExtra
            // returns when the extra is missing.
            assertEquals(101L + i, next.getLongExtra("EXTRA_PROFILE_ID", 0));
        }
    }
}
