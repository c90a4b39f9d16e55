/*
 * Checks that a signed-in parent whose own profile shares location is asked for location by the
 * main screen, and that the dialog's Allow now button starts the app details settings screen. The
 * test starts the splash activity, builds MainActivity from the intent it started and polls for a
 * fragment tagged LocationPermissionDialogFragment.TAG. It then clicks the button and reads the
 * next started activity from the application.
 */
package app.locationdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.product.SplashActivity;
import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationPermissionDialogFragmentTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
        // The parent's own profile, which this phone belongs to and which shares its location.
        ChildDevices.parent(1, "Pat", "{\"shareLocationEnabled\":true}");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** The main screen asks a parent without background location for it; Allow now opens the app's settings. */
    @Test
    public void mainScreenAsksAndAllowNowOpensTheAppSettings() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // assertOpens checks that the splash activity went to MainActivity and returns the intent
        // used to build it.
        Intent opened = Screens.assertOpens("MainActivity", Screens.next(splash));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        // The dialog is polled for because it can appear after setup; if it never appears, the
        // assertNotNull below fails with a message.
        Wait.until(() -> main.getSupportFragmentManager().findFragmentByTag(LocationPermissionDialogFragment.TAG) != null);
        LocationPermissionDialogFragment dialog = (LocationPermissionDialogFragment)
                main.getSupportFragmentManager().findFragmentByTag(LocationPermissionDialogFragment.TAG);
        assertNotNull("the main screen did not ask for location", dialog);

        dialog.getView().findViewById(R.id.location_permission_dialog_allow_now_button).performClick();
        // The settings intent is looked up on the application, not on the main activity.
        Intent settings = shadowOf(main.getApplication()).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }
}
