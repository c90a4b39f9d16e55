package app.zensalor.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.minovik.zensalor.CreateEditScheduledAlertActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;

/**
 * Choosing the family members of a new scheduled alert: the editor's "family members" row opens the
 * list of the family's profiles, and ticking "all" assigns the alert to every listed profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilesFragmentTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void familyMembersRowListsTheProfilesAndAllAssignsThem() throws Exception {
        CreateEditScheduledAlertActivity editor = Robolectric.buildActivity(CreateEditScheduledAlertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateEditScheduledAlertActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CreateOrEditScheduledAlertFragment form = (CreateOrEditScheduledAlertFragment)
                editor.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        form.getBinding().familyMembersLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = editor.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof ProfilesFragment);
        RecyclerView list = editor.findViewById(ViewIds.profiles_recycler_View);
        long deadline = System.nanoTime() + 10_000_000_000L;
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() == 0) && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        int profiles = list.getAdapter().getItemCount();
        assertTrue("no profile listed", profiles > 0);

        editor.findViewById(ViewIds.all_profiles_check_box).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(profiles, form.getViewModel().getLocalAlert().getProfiles().size());
    }
}
