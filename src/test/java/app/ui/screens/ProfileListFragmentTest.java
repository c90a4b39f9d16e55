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
        while (card != null && !card.hasOnClickListeners()) {
            card = card.getParent() instanceof View ? (View) card.getParent() : null;
        }
        assertNotNull("Emma's card takes no tap", card);
        card.performClick();
        Intent next = Screens.assertOpens("ProfileDetailsActivity", Screens.next(main));
        assertEquals(101L, next.getLongExtra("EXTRA_PROFILE_ID", 0));
    }
}
