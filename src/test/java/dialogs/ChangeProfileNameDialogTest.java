/*
 * Drives ProfileSettingsActivity for a seeded child profile 101 named Emma. Tapping the shown name
 * opens the rename sheet, found by the tag "EditNameDialogFragment", and the saved name is checked
 * by reading the profile back from the back end. A second rename in the same activity is checked
 * the same way, so the sheet must open again after the first save. Screens.signedInParent prepares
 * the session, and the back end is stopped after each test.
 */
package dialogs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import backend.BackendServer;

import app.resources4.ViewIds;

import com.dallenia.safepath.family.core.activity.profile.ProfileSettingsActivity;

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

/** The rename sheet a profile's settings open from its name: the name saved there reaches the back end, and a second rename does too. */
@RunWith(RobolectricTestRunner.class)
public class ChangeProfileNameDialogTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void renamesTheProfile() {
        ChildDevices.child(101, "Emma", "{\"notificationConfiguration\":{}}");
        // setup().visible() attaches the activity's window, so the sheet opened later has views
        // that can be found and clicked.
        ProfileSettingsActivity settings = Robolectric.buildActivity(ProfileSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileSettingsActivity.class).putExtra("EXTRA_PROFILE_ID", 101L))
                .setup().visible().get();
        assertTrue(Wait.until(() -> Screens.findText(settings, "Emma") != null));
        Screens.findText(settings, "Emma").performClick();

        // The fragment is added asynchronously after the click, so it is polled for by tag before
        // being cast.
        assertTrue("no rename sheet", Wait.until(() -> settings.getSupportFragmentManager().findFragmentByTag("EditNameDialogFragment") != null));
        ChangeProfileNameDialog sheet = (ChangeProfileNameDialog) settings.getSupportFragmentManager().findFragmentByTag("EditNameDialogFragment");
        // getView stays null until the fragment has created its view, and the fields below are
        // looked up in that view.
        assertTrue(Wait.until(() -> sheet.getView() != null));
        EditText name = sheet.getView().findViewById(ViewIds.name_edit_text);
        assertNotNull(name);
        // contentEquals compares the Editable's characters, which checks that the sheet was filled
        // with the current name.
        assertTrue("Emma".contentEquals(name.getText()));
        name.setText("Emma Rose");
        sheet.getView().findViewById(ViewIds.save_text_view).performClick();

        // Success is judged by the profile on the back end, not by the screen.
        assertTrue(Wait.until(() -> nameOnBackEnd("Emma Rose")));

        // A second rename of the same profile in the same run (the accepted patch keeps the profile in the local store).
        assertTrue(Wait.until(() -> Screens.findText(settings, "Emma Rose") != null));
        // The settings screen must show the new name before it can be tapped again.
        Screens.findText(settings, "Emma Rose").performClick();
        // Requiring a fragment different from the first sheet keeps the test from picking up the
        // first, already dismissed instance.
        assertTrue("no second rename sheet", Wait.until(() -> settings.getSupportFragmentManager().findFragmentByTag("EditNameDialogFragment") != sheet
                && settings.getSupportFragmentManager().findFragmentByTag("EditNameDialogFragment") != null));
        ChangeProfileNameDialog second = (ChangeProfileNameDialog) settings.getSupportFragmentManager().findFragmentByTag("EditNameDialogFragment");
        assertTrue(Wait.until(() -> second.getView() != null));
        EditText secondName = second.getView().findViewById(ViewIds.name_edit_text);
        secondName.setText("Emma Jane");
        second.getView().findViewById(ViewIds.save_text_view).performClick();
        assertTrue(Wait.until(() -> nameOnBackEnd("Emma Jane")));
    }

    /**
     * An IOException while reading the profile counts as "not yet renamed", so Wait.until keeps
     * polling instead of failing at once.
     */
    private static boolean nameOnBackEnd(String name) {
        try {
            return name.equals(SignedIn.backEnd("api/profile/101").get("name").getAsString());
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
