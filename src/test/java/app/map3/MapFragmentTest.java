/*
 * Checks the map tab of the main screen for a signed-in parent with no other family phone. The
 * test starts the splash activity, builds MainActivity from the intent it started and selects the
 * map item of the bottom navigation. It idles the main looper after each step so that queued work
 * has run. The map counts as ready once the recenter image view has a content description. The
 * test then expects that view to be visible and the outer right action button to be gone.
 */
package app.map3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/**
 * The map tab of the main screen, as the splash screen opens it for a signed-in parent: the map
 * loads (its style switch appears) and, with no other family phone, the SOS button stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {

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
    public void mapTabLoadsTheMapWithoutSosForALoneParent() {
        com.dallenia.safepath.family.product.SplashActivity splash =
                Robolectric.buildActivity(com.dallenia.safepath.family.product.SplashActivity.class).setup().get();
        Intent opened = Screens.next(splash);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        // Idling runs the work MainActivity posted during setup before the tab is switched.
        shadowOf(Looper.getMainLooper()).idle();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.getBottomNavigation())
                .setSelectedItemId(core.R.id.bottom_navigation_map);
        shadowOf(Looper.getMainLooper()).idle();

        View style = main.findViewById(ViewIds.map_recenter_image_view);
        assertNotNull("the map tab shows no map", style);
        // A null content description means the map is not ready yet, so the test polls until one
        // is set.
        assertTrue("the map never became ready", Wait.until(() -> style.getContentDescription() != null));
        assertEquals(View.VISIBLE, style.getVisibility());
        // fabOuterRight is the button checked to be hidden in this setup.
        assertEquals(View.GONE, main.binding.fabOuterRight.getVisibility());
    }
}
