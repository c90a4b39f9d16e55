package com.dallenia.safepath.family.core.fragment.groupedmarker;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;

import com.dallenia.geocoding.mapbox.MapboxGeocoding;
import com.dallenia.safepath.family.core.activity.child.ChildProfileMapActivity;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.mapbox.maps.ScreenCoordinate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Screens;
import testsupport.ChildDevices;
import testsupport.SignedIn;
import testsupport.Wait;

/**
 * A child's profile map: once the user has dismissed a phone's info window, two more of the child's phones at one
 * place arrive with the next device refresh, and a tap on their markers opens the grouped-devices dialog
 * (ChildProfileMapActivity.onMarkersSelected). A marker drawn with its info window keeps that window's layer, so
 * taps on it only toggle the window (MapboxMap.addOnMapClickListener).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceMarkerDialogFragmentTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ChildDevices.clientConfiguration("{\"general\":{\"mapProviderKey\":\"pk.test\",\"driveConfiguration\":{\"collisionAlertTimeout\":60},"
                + "\"tenantResourcesBaseUrl\":\"" + BackendServer.url()
                + "\"},\"deviceConfigurations\":[{\"type\":\"SmartPhone\",\"notRespondingTimeout\":86400,\"locationValidity\":86400}]}");
        // each marker is added once its info window has the address (reverse geocoding, answered by the stand-in's places)
        MapboxGeocoding.setBaseUrl(BackendServer.url());
        BackendServer.seed(null, "place", "1", "{\"name\":\"Alexanderplatz 1, 10178 Berlin\",\"latitude\":52.5219,\"longitude\":13.4132}");
        // On the JVM Retrofit answers an enqueued call on OkHttp's thread (on a phone, on the main thread), so the
        // address is looked up first: the marker then takes it from MapboxGeocoding's cache on the main thread.
        ChildDevices.component().geocoderProvider.get().getAddress(52.52, 13.40);
        ChildDevices.child(7, "Emma", "{\"shareLocationEnabled\":true}");
        phone("phone-c", 52.52, 13.40);
    }

    private static void phone(String udid, double latitude, double longitude) {
        ChildDevices.device(7, udid, "SmartPhone", "{\"locationPermission\":\"Always\",\"shareLocationEnabled\":true,"
                + "\"location\":{\"latitude\":" + latitude + ",\"longitude\":" + longitude + ",\"accuracy\":10,\"timestamp\":\""
                + java.time.Instant.now().minusSeconds(60) + "\"}}");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void tapOnTwoPhonesAtOnePlaceOpensTheGroupedDevices() {
        ChildProfileMapActivity activity = Robolectric.buildActivity(ChildProfileMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChildProfileMapActivity.class).putExtra("EXTRA_PROFILE_ID", 7L))
                .setup().get();
        View style = activity.findViewById(ViewIds.map_style_image_view);
        assertTrue("the map never became ready", Wait.until(() -> style.getContentDescription() != null));
        MapView map = Screens.find(activity.getWindow().getDecorView(), MapView.class);
        assertNotNull(map);
        // The first phone's marker is drawn once its info window has the address; taps on it toggle that window
        // until the user has dismissed it (MapboxMap.handleMarkerWithInfoWindow). Two device loads that overlap
        // (map ready, style, polling support) can leave the marker out until the next refresh the app's syncs post.
        assertTrue("the info window was never dismissed", Wait.until(() -> {
            org.greenrobot.eventbus.EventBus.getDefault().post(new app.refresh.RefreshEvent("DEVICES_REFRESHED"));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            tap(map, 52.52, 13.40);
            return activity.profileDetailsMapManager.map.isInfoboxDismissed();
        }));
        // Markers drawn while the window is dismissed get no info window (DeviceInfoBoxPresenter.bind takes the
        // updateSonar path), so a tap on two of them goes to the marker listeners: the grouped-devices dialog.
        phone("phone-a", -33.86, 151.21);
        phone("phone-b", -33.86, 151.21);
        assertTrue("no grouped-devices dialog", Wait.until(() -> {
            org.greenrobot.eventbus.EventBus.getDefault().post(new app.refresh.RefreshEvent("DEVICES_REFRESHED"));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            tap(map, -33.86, 151.21);
            return shown(activity);
        }));
    }

    private static void tap(MapView map, double latitude, double longitude) {
        ScreenCoordinate point = map.getMapboxMap().pixelForCoordinate(Point.fromLngLat(longitude, latitude));
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, (float) point.getX(), (float) point.getY(), 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, (float) point.getX(), (float) point.getY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    private static boolean shown(ChildProfileMapActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DeviceMarkerDialogFragment);
    }
}
