/*
 * Tests ChildFamilyMapActivity against a local back end with a signed-in parent. showsTheFamilyMap
 * opens the screen directly and waits for the map to report ready through the content description
 * on one of its buttons. The two dashboard tests run opensTheFamilyMapFromTheDashboard with each
 * profile as this phone's. That helper seeds two children and their located phones, goes from
 * SplashActivity into MainActivity, scrolls the child dashboard to the family-map card and taps
 * it, then builds the map screen from the intent the tap started. It checks the other phone's
 * marker, the map's size, where the fade band sits, and the style and recentre buttons tapped
 * where drawn.
 */
package com.dallenia.safepath.family.core.activity.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import api.client.ApiUrls;
import app.map3.MapFragment2;
import app.resources4.ViewIds;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.Scrolls;
import testsupport.SignedIn;
import testsupport.Taps;
import testsupport.Wait;

/**
 * The family map on a child's phone: the screen holds the map, which loads (its style switch appears); opened from the
 * dashboard's map card, the map, the family's phones and its buttons show below the status bar's band.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildFamilyMapActivityTest {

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
    public void showsTheFamilyMap() throws Exception {
        ChildFamilyMapActivity activity = Robolectric.buildActivity(ChildFamilyMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChildFamilyMapActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The map fragment fills the activity's fragment container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof MapFragment2);
        // The view with id map_recenter_image_view is the one this test treats as the style
        // switch; its content description being set marks the map as ready.
        View style = activity.findViewById(ViewIds.map_recenter_image_view);
        Wait.until(() -> style.getContentDescription() != null);
        assertNotNull("the map never became ready", style.getContentDescription());
        assertEquals(View.VISIBLE, style.getVisibility());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theFirstChildsPhoneShowsTheFamilyMapAndItsButtons() throws Exception {
        // Profile 1 owns this phone and profile 2 the other phone; the next test swaps them.
        opensTheFamilyMapFromTheDashboard(1, 2);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theSecondChildsPhoneShowsTheFamilyMapAndItsButtons() throws Exception {
        opensTheFamilyMapFromTheDashboard(2, 1);
    }

    /**
     * Kid (1) and Sis (2) each have a located phone; this phone is the first profile's. Its dashboard's map card opens the
     * family map: the map fills the window with the other child's phone on it, fade is the band behind the status bar and
     * toolbar above the style switch, and the style switch and (after a drag of the map) the recentre button work where drawn.
     */
    private static void opensTheFamilyMapFromTheDashboard(long own, long other) throws Exception {
        // One location JSON serves both phones, with location sharing on and a timestamp sixty
        // seconds in the past.
        String located = "{\"locationPermission\":\"Always\",\"shareLocationEnabled\":true,\"location\":{\"latitude\":52.52,"
                + "\"longitude\":13.40,\"accuracy\":10,\"timestamp\":\"" + java.time.Instant.now().minusSeconds(60) + "\"}}";
        ChildDevices.child(1, "Kid", "{\"familyMapEnabled\":true,\"shareLocationEnabled\":true}");
        ChildDevices.child(2, "Sis", "{\"familyMapEnabled\":true,\"shareLocationEnabled\":true}");
        // Wait.await blocks until the app settings refresh completes; toSingleDefault turns that
        // completion into a single TRUE it can wait on.
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        ChildDevices.device(other, "other-phone", "SmartPhone", located);
        // This phone's udid comes from ownUdidProvider, which ties the device seeded here to the
        // profile passed as own.
        ChildDevices.device(own, ChildDevices.component().ownUdidProvider.get(), "My phone", "SmartPhone", located);
        // Fine location is granted to the application before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);

        // The splash screen is set up, and the intent it starts, taken by Screens.next, builds
        // MainActivity.
        com.dallenia.safepath.family.core.activity.main.MainActivity main = Robolectric.buildActivity(
                com.dallenia.safepath.family.core.activity.main.MainActivity.class,
                Screens.next(Robolectric.buildActivity(com.dallenia.safepath.family.product.SplashActivity.class).setup().get())).setup().get();
        // The child dashboard is picked out of the fragments by type; get() throws if none is
        // present.
        app.dashboard2.ChildDashboardFragment dashboard = (app.dashboard2.ChildDashboardFragment) main.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof app.dashboard2.ChildDashboardFragment).findFirst().get();
        androidx.recyclerview.widget.RecyclerView cards = dashboard.binding.recyclerView;
        int[] position = {-1};
        // Each poll advances the looper 50 ms and looks up the FAMILY_MAP card's index, which is
        // -1 while the card is absent. Once found, it scrolls there and succeeds when that
        // position has a bound view holder.
        assertTrue("no map card", Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            position[0] = dashboard.adapter.getCurrentList().stream().map(item -> item.getViewType()).collect(java.util.stream.Collectors.toList())
                    .indexOf(com.dallenia.safepath.family.core.data.model.dashboard.ViewType.FAMILY_MAP);
            if (position[0] >= 0) cards.scrollToPosition(position[0]);
            return position[0] >= 0 && cards.findViewHolderForAdapterPosition(position[0]) != null;
        }));
        // Scrolls.tap taps the card's item view.
        Scrolls.tap(cards.findViewHolderForAdapterPosition(position[0]).itemView);

        // Screens.assertOpens checks that the intent the card started targets
        // ChildFamilyMapActivity and returns it to build the screen.
        ChildFamilyMapActivity map = Robolectric.buildActivity(ChildFamilyMapActivity.class,
                Screens.assertOpens("ChildFamilyMapActivity", Screens.next(main))).setup().get();
        MapFragment2 family = (MapFragment2) Screens.shown(map);
        assertTrue("the other child's phone is not on the map",
                Wait.until(() -> family.mapController.devicesLayer.annotations.containsKey("other-phone")));
        View window = map.getWindow().getDecorView();
        View mapView = family.mapView.getView();
        // Integer maths sets the limit: in a 1600 px window the map must be at least 1600 * 3 / 4
        // = 1200 px tall.
        assertTrue("map " + mapView.getHeight() + " of " + window.getHeight(), mapView.isShown() && mapView.getHeight() >= window.getHeight() * 3 / 4);

        android.widget.ImageView style = map.findViewById(ViewIds.map_recenter_image_view);
        Wait.until(() -> style.getContentDescription() != null);
        View fade = map.findViewById(ViewIds.fade);
        // The fade band must be visible, non-empty, shorter than a quarter of the window and end
        // at or above the style switch's top.
        assertTrue("fade " + fade.getTop() + ".." + fade.getBottom() + ", style switch from " + style.getTop(),
                fade.isShown() && fade.getHeight() > 0 && fade.getHeight() < window.getHeight() / 4 && fade.getBottom() <= style.getTop());
        assertNotNull("the style switch shows no image", style.getDrawable());
        // The description is kept from before the tap, so a different one afterwards shows the
        // style switched.
        CharSequence streets = style.getContentDescription();
        Taps.drawn(style);
        assertTrue("the style did not switch", Wait.until(() -> !streets.equals(style.getContentDescription())));
        assertTrue("the style switch stays disabled", style.isEnabled());

        // A finger drags the map: the recentre button appears; tapped where drawn, it fits the family's phones and hides.
        android.widget.ImageView recentre = map.findViewById(ViewIds.map_style_image_view);
        float x = window.getWidth() / 2f;
        float y = window.getHeight() / 2f;
        // Down at the window centre, five moves of 40 px upward at 50 ms steps, then up 200 px
        // above the start: one upward drag over 300 ms.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i * 50, android.view.MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 300, android.view.MotionEvent.ACTION_UP, x, y - 200, 0));
        // Idles the main looper so the drag's effects are applied before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The drag makes the recentre button visible.
        assertEquals(View.VISIBLE, recentre.getVisibility());
        assertNotNull("the recentre button shows no image", recentre.getDrawable());
        assertTrue("recentre under fade", fade.getBottom() <= recentre.getTop());
        Taps.drawn(recentre);
        // Once tapped, the recentre button is hidden again.
        assertEquals(View.GONE, recentre.getVisibility());
    }
}
