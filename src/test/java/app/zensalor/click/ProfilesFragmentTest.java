package app.zensalor.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import app.safezone.destinations.EditScheduledAlertDestination;
import backend.BackendServer;

import com.bumptech.glide.SharedStatics;

import com.dallenia.safepath.family.core.activity.minovik.zensalor.CreateEditScheduledAlertActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.ChildDevices;
import testsupport.SignedIn;
import testsupport.Wait;

/**
 * Choosing the family members of a new scheduled alert (a child with a phone in the family): the editor's "family members" row opens the
 * list of the family's profiles, and ticking "all" assigns the alert to every listed profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilesFragmentTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        // A child the alert can follow: visible, sharing its location, with a phone that may locate it always.
        ChildDevices.visibleChild(7, "Emma", "emma-phone");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void familyMembersRowListsTheProfilesAndAllAssignsThem() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SharedStatics.navigator.navigate(host, new EditScheduledAlertDestination(null));
        CreateEditScheduledAlertActivity editor = Robolectric.buildActivity(CreateEditScheduledAlertActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CreateOrEditScheduledAlertFragment form = (CreateOrEditScheduledAlertFragment)
                editor.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        form.getBinding().familyMembersLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = editor.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof ProfilesFragment);
        RecyclerView list = editor.findViewById(ViewIds.profiles_recycler_View);
        assertTrue("no profile listed", Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        int profiles = list.getAdapter().getItemCount();

        editor.findViewById(ViewIds.all_profiles_check_box).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(profiles, form.getViewModel().getLocalAlert().getProfiles().size());
    }
}
