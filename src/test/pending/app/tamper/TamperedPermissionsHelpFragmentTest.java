package app.tamper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsActivity;
import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import testsupport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TamperedPermissionsHelpFragmentTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Opened from the tampered-permissions list for a child, the help names the child in its steps. */
    @Test
    public void helpNamesTheProfile() {
        Intent start = new Intent().putExtra("EXTRA_PROFILE_ID", 5L).putExtra("EXTRA_DEVICE_UDID", "child-phone");
        TamperedPermissionsActivity host = Robolectric.buildActivity(TamperedPermissionsActivity.class, start).setup().get();
        TamperedPermissionsListFragment list = (TamperedPermissionsListFragment) host.getSupportFragmentManager()
                .findFragmentByTag("TamperedPermissionsListFragment");
        assertNotNull(list);
        Profile emma = new Profile();
        emma.setName("Emma");
        emma.setType(ProfileType.Child);

        new TamperHelpOpener(list).accept(emma);
        shadowOf(Looper.getMainLooper()).idle();

        TextView services = host.findViewById(R.id.location_services_description_text_view);
        assertNotNull(services);
        assertTrue(services.getText().toString().contains("Emma"));
    }
}
