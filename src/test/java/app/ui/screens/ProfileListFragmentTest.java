package app.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
    public void tappingACardOpensTheProfile() {
        // Emma as the back end keeps a family member shown in the app (visible).
        BackendServer.seed(SignedIn.EMAIL, "profile", "101", "{\"id\":101,\"name\":\"Emma\",\"type\":\"Child\",\"visible\":true,\"data\":{}}");
        Wait.await(ChildDevices.component().profileServiceProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("EXTRA_FROM_SPLASH", true)).setup().visible().get();
        assertTrue(Wait.until(() -> Screens.findText(main, "Emma") != null));

        View card = Screens.findText(main, "Emma");
        while (card != null && !(card instanceof app.profile.card.ProfileCardView)) {
            card = card.getParent() instanceof View ? (View) card.getParent() : null;
        }
        assertNotNull(card);
        View cardRef = card;
        assertTrue("Emma's card takes no tap", Wait.until(() -> tappable(cardRef) != null));
        tappable(card).performClick();
        Intent next = Screens.assertOpens("ProfileDetailsActivity", Screens.next(main));
        assertEquals(101L, next.getLongExtra("EXTRA_PROFILE_ID", 0));
    }

    /** The part of the card that takes a tap. */
    private static View tappable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
