/*
 * Checks that tapping two child markers drawn at the same spot on the main screen's map opens the
 * grouped-profiles dialog. The setup starts a local back end, signs in as a parent and stores a
 * client configuration. It then seeds two child profiles, each with a phone at one shared
 * coordinate, and waits for the profile refresh. The test launches the splash screen, then the
 * main activity with the intent taken from it, and switches to the map tab. It waits until the map
 * is ready and taps the projected point of the shared coordinate until the map fragment's child
 * fragment manager holds a fragment under the dialog's tag.
 */
package com.dallenia.safepath.family.core.fragment.groupedmarker;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import api.client.ApiUrls;
import app.map3.MapFragment;
import app.resources4.ViewIds;
import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.mapbox.maps.ScreenCoordinate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/**
 * The main screen's map with two children whose phones stand at the same place: a tap on their
 * markers opens the grouped-profiles dialog (MapFragment2.refreshDevices -> ProfileListConsumer 1).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileMarkerDialogFragmentTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        // The base URL is the address of the server just started, so the server must be running
        // before SignedIn.asParent and the seeding reach it.
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        // Device states need the device configurations; a stored configuration needs its resources URL (AppConfigService.refresh).
        ChildDevices.clientConfiguration("{\"general\":{\"mapProviderKey\":\"pk.test\",\"driveConfiguration\":{\"collisionAlertTimeout\":60},\"tenantResourcesBaseUrl\":\"" + BackendServer.url()
                + "\"},\"deviceConfigurations\":[{\"type\":\"SmartPhone\",\"notRespondingTimeout\":86400,\"locationValidity\":86400}]}");
        // One minute in the past, well inside the 86400 given as notRespondingTimeout and
        // locationValidity in the configuration above.
        String at = java.time.Instant.now().minusSeconds(60).toString();
        // Ids 7 and 8: each pass seeds one visible child profile and one phone for it, both phones
        // at latitude 52.52 and longitude 13.40, the point the test later taps.
        for (int id = 7; id <= 8; id++) {
            BackendServer.seed(SignedIn.EMAIL, "profile", String.valueOf(id), "{\"id\":" + id + ",\"name\":\"Kid" + id
                    + "\",\"type\":\"Child\",\"visible\":true,\"data\":{\"shareLocationEnabled\":true}}");
            ChildDevices.device(id, "phone-" + id, "SmartPhone", "{\"locationPermission\":\"Always\",\"shareLocationEnabled\":true,"
                    + "\"location\":{\"latitude\":52.52,\"longitude\":13.40,\"accuracy\":10,\"timestamp\":\"" + at + "\"}}");
        }
        // toSingleDefault turns the refresh Completable into a Single that emits TRUE, so
        // Wait.await blocks until the refresh has finished.
        Wait.await(ChildDevices.component().profileServiceProvider.get().refresh().toSingleDefault(Boolean.TRUE));
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void tapOnTwoChildrenAtOnePlaceOpensTheGroupedProfiles() {
        com.dallenia.safepath.family.product.SplashActivity splash =
                Robolectric.buildActivity(com.dallenia.safepath.family.product.SplashActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.next(splash)).setup().get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.getBottomNavigation())
                .setSelectedItemId(core.R.id.bottom_navigation_map);
        View recenter = main.findViewById(ViewIds.map_recenter_image_view);
        // The recenter view's content description serves as the readiness signal; the map is not
        // touched until it is set.
        assertTrue("the map never became ready", Wait.until(() -> recenter.getContentDescription() != null));
        MapView map = Screens.find(main.getWindow().getDecorView(), MapView.class);
        assertNotNull(map);
        // If several MapFragment instances are attached, the loop keeps the last one.
        MapFragment tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MapFragment) {
                tab = (MapFragment) fragment;
            }
        }
        // A final copy, because the lambda below can only capture an effectively final variable
        // and tab is assigned in the loop.
        MapFragment mapTab = tab;
        // The markers are drawn once their cards are laid out, after the map is ready: the tap is repeated until they answer.
        // Two device loads that overlap (map ready, start-up sync) can leave a marker out until the next refresh, so a
        // missed tap is followed by the refresh notice the app's syncs post.
        assertTrue("no grouped-profiles dialog", Wait.until(() -> {
            // The refresh notice and its 300 ms idle run only while the dialog is still missing,
            // including before the first tap.
            if (mapTab.getChildFragmentManager().findFragmentByTag(ProfileMarkerDialogFragment.TAG) == null) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new app.refresh.RefreshEvent("DEVICES_REFRESHED"));
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            }
            // The pixel is recomputed on every try, so it follows the camera as it is when the tap
            // is sent.
            ScreenCoordinate at = map.getMapboxMap().pixelForCoordinate(Point.fromLngLat(13.40, 52.52));
            long t = SystemClock.uptimeMillis();
            // DOWN and UP share the down time t and the same point, 50 ms apart, so the map sees a
            // single short tap.
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, (float) at.getX(), (float) at.getY(), 0));
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, (float) at.getX(), (float) at.getY(), 0));
            // The main looper is advanced by 600 ms so the tap's handlers and any dialog
            // transaction run before the check.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            return mapTab.getChildFragmentManager().findFragmentByTag(ProfileMarkerDialogFragment.TAG) != null;
        }));
    }
}
