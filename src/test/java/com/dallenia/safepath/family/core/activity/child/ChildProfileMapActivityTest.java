package com.dallenia.safepath.family.core.activity.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import api.client.ApiUrls;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import backend.BackendServer;

import com.dallenia.geocoding.mapbox.MapboxGeocoding;
import com.mapbox.maps.MapView;
import com.mapbox.maps.Style;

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

/** The child's own profile map: once the map is ready the style button offers the other style. */
@RunWith(RobolectricTestRunner.class)
public class ChildProfileMapActivityTest {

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
    public void mapReadyOffersTheOtherStyle() throws Exception {
        ChildProfileMapActivity activity = Robolectric.buildActivity(ChildProfileMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChildProfileMapActivity.class)).setup().get();
        View style = activity.findViewById(ViewIds.map_style_image_view);
        Wait.until(() -> style.getContentDescription() != null);
        assertNotNull("the map never became ready", style.getContentDescription());
        String offered = style.getContentDescription().toString();
        assertTrue(offered, offered.equals(activity.getString(StringIds.map_satellite)) || offered.equals(activity.getString(StringIds.map_default)));
    }

    /**
     * A child's phones are loaded once the map is ready (loadAnnotations -> MapReadyDispatcher 13 -> DevicesLoadedConsumer)
     * and drawn with their info windows, which carry the address the geocoding server (the stand-in's places) gives.
     */
    @Test
    public void drawsEachPhoneOfTheChildWithTheAddressOfItsPlace() {
        MapboxGeocoding.setBaseUrl(BackendServer.url());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ChildDevices.clientConfiguration("{\"general\":{\"mapProviderKey\":\"pk.test\",\"driveConfiguration\":{\"collisionAlertTimeout\":60},"
                + "\"tenantResourcesBaseUrl\":\"" + BackendServer.url()
                + "\"},\"deviceConfigurations\":[{\"type\":\"SmartPhone\",\"notRespondingTimeout\":86400,\"locationValidity\":86400}]}");
        BackendServer.seed(null, "place", "1", "{\"name\":\"Alexanderplatz 1, 10178 Berlin\",\"latitude\":52.5219,\"longitude\":13.4132}");
        BackendServer.seed(null, "place", "2", "{\"name\":\"Pariser Platz 1, 10117 Berlin\",\"latitude\":52.5163,\"longitude\":13.3777}");
        ChildDevices.child(7, "Emma", "{\"shareLocationEnabled\":true}");
        String at = java.time.Instant.now().minusSeconds(60).toString();
        String[][] phones = {{"phone-a", "52.52", "13.40"}, {"phone-b", "52.516", "13.378"}};
        for (String[] phone : phones) {
            ChildDevices.device(7, phone[0], "SmartPhone", "{\"locationPermission\":\"Always\",\"shareLocationEnabled\":true,"
                    + "\"location\":{\"latitude\":" + phone[1] + ",\"longitude\":" + phone[2] + ",\"accuracy\":10,\"timestamp\":\"" + at + "\"}}");
            // On the JVM Retrofit answers an enqueued call on OkHttp's thread (on a phone, on the main thread), so the
            // addresses are looked up first: the markers then take them from MapboxGeocoding's cache on the main thread.
            ChildDevices.component().geocoderProvider.get().getAddress(Double.parseDouble(phone[1]), Double.parseDouble(phone[2]));
        }
        ChildProfileMapActivity activity = Robolectric.buildActivity(ChildProfileMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChildProfileMapActivity.class).putExtra("EXTRA_PROFILE_ID", 7L))
                .setup().get();
        View style = activity.findViewById(ViewIds.map_style_image_view);
        assertTrue("the map never became ready", Wait.until(() -> style.getContentDescription() != null));
        MapView map = Screens.find(activity.getWindow().getDecorView(), MapView.class);
        assertNotNull(map);

        // Two device loads that overlap (map ready, style, polling support) can leave a marker out until the next
        // refresh, so a check that finds one missing is followed by the refresh notice the app's syncs post.
        assertTrue("the phones' markers were not drawn", Wait.until(() -> {
            Style drawn = map.getMapboxMap().getStyle();
            if (drawn == null || !drawn.styleLayerExists("phone-a_INFO_WINDOW") || !drawn.styleLayerExists("phone-b_INFO_WINDOW")) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new app.refresh.RefreshEvent("DEVICES_REFRESHED"));
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
                drawn = map.getMapboxMap().getStyle();
            }
            return drawn != null && drawn.styleLayerExists("phone-a_INFO_WINDOW") && drawn.styleLayerExists("phone-b_INFO_WINDOW");
        }));
        io.DeviceInfoBoxPresenter marker = (io.DeviceInfoBoxPresenter) activity.profileDetailsMapManager.getDeviceTypeAnnotations().annotations.get("phone-b");
        assertEquals("Pariser Platz 1, 10117 Berlin", marker.getBinding().geofenceName.getText().toString());
    }
}
