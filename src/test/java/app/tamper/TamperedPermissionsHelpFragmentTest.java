/*
 * Drives the tampered-permissions screen under Robolectric against the local back end. Setup signs
 * a parent in, then registers child profile 7 with one device. The test starts the screen for that
 * device and profile through intent extras and triggers the toolbar's help action. It then waits
 * for the help's location-services text to appear and checks that it mentions the child. The back
 * end is stopped after each test.
 */
package app.tamper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsActivity;
import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TamperedPermissionsHelpFragmentTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
        ChildDevices.child(7, "Emma");
        // The device id and profile 7 registered here are the ones the test's intent extras name.
        ChildDevices.device(7, "emma-phone", "Emma's phone", "SmartPhone", "{\"pushNotificationsEnabled\":true}");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** The list's help item opens the help, which names the child in its steps. */
    @Test
    public void helpItemOpensTheHelpNamingTheChild() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TamperedPermissionsActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "emma-phone").putExtra("EXTRA_PROFILE_ID", 7L);
        // setup() runs the activity through create, start and resume, and visible() attaches its
        // window so the toolbar menu and views can be found and acted on.
        TamperedPermissionsActivity host = Robolectric.buildActivity(TamperedPermissionsActivity.class, start).setup().visible().get();
        Toolbar toolbar = host.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when an item with that id is in the menu and
        // its action was performed, so this also proves the help item exists.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_help, 0));

        // The help opens after the tap rather than at once, so the test polls for its view; the
        // result is not asserted here, and the null check below reports the failure.
        Wait.until(() -> host.findViewById(R.id.location_services_description_text_view) != null);
        TextView services = host.findViewById(R.id.location_services_description_text_view);
        assertNotNull("the help did not open", services);
        // The child's name from setup must be filled into the help's steps.
        assertTrue(services.getText().toString().contains("Emma"));
    }
}
