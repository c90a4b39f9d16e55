package com.dallenia.safepath.family.core.activity.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources4.ViewIds;

import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.drive.DriveScoreActivity;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.mapbox.maps.ScreenCoordinate;

import java.time.Duration;
import java.time.Instant;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/**
 * One profile, as a family hub card opens it (ProfileDetailsActivity.newIntent): the child's card shows her phone; the
 * map of a child whose two phones share a spot attaches, and a tap on that spot lists both phones.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileDetailsActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheProfileAndItsDevice() {
        // The client configuration the screen reads (the collision alert's timeout), as the app fetches it.
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        ChildDevices.child(101, "Emma");
        ChildDevices.device(101, "udid-emma-1", "SmartPhone", "{}");
        ProfileDetailsActivity details = Robolectric.buildActivity(ProfileDetailsActivity.class,
                ProfileDetailsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), 101L, false, false)).setup().visible().get();

        assertTrue("the screen does not show Emma", Wait.until(() -> Screens.findText(details, "Emma") != null));
        assertFalse(details.isFinishing());
    }

    @Test
    public void mapAttachesForAChildWhosePhonesShareASpot() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ChildDevices.clientConfiguration("{\"general\":{\"mapProviderKey\":\"pk.test\",\"driveConfiguration\":{\"collisionAlertTimeout\":60},"
                + "\"tenantResourcesBaseUrl\":\"" + BackendServer.url() + "\"},"
                + "\"deviceConfigurations\":[{\"type\":\"SmartPhone\",\"notRespondingTimeout\":86400,\"locationValidity\":86400}]}");
        // a marker is drawn once its info window has the address (reverse geocoding, answered by the stand-in's places)
        com.dallenia.geocoding.mapbox.MapboxGeocoding.setBaseUrl(BackendServer.url());
        BackendServer.seed(null, "place", "1", "{\"name\":\"Alexanderplatz 1, 10178 Berlin\",\"latitude\":52.5219,\"longitude\":13.4132}");
        ChildDevices.child(7, "Emma", "{\"shareLocationEnabled\":true}");
        phone("phone-c", 52.52, 13.40);
        ActivityController<ProfileDetailsActivity> screen = Robolectric.buildActivity(ProfileDetailsActivity.class,
                ProfileDetailsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), 7L, false, false)).setup().visible();
        ProfileDetailsActivity details = screen.get();

        assertTrue("the map did not attach", Wait.until(details::isMapAttached));
        MapView map = Screens.find(details.getWindow().getDecorView(), MapView.class);
        // A marker with an info window only toggles it (MapboxMap.handleMarkerWithInfoWindow): the user closes it;
        // two phones that report one spot meanwhile are drawn without one when the screen resumes.
        assertTrue("the info window was never dismissed", Wait.until(() -> tap(map, 52.52, 13.40)
                && details.profileDetailsMapManager.map.isInfoboxDismissed()));
        phone("phone-a", -33.86, 151.21);
        phone("phone-b", -33.86, 151.21);
        screen.pause().resume();
        assertTrue("no grouped-devices dialog with both phones", Wait.until(() -> tap(map, -33.86, 151.21)
                && details.groupedMarkerDialog != null && details.groupedMarkerDialog.getView() != null
                && Screens.findText(details.groupedMarkerDialog.getView(), "phone-a") != null
                && Screens.findText(details.groupedMarkerDialog.getView(), "phone-b") != null));
    }

    /** Each child's drive score card opens her own drive report: Emma's lists her trip (74), Liam's his (58). */
    @Test
    public void driveScoreCardOpensThatChildsReport() {
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        driver(7, "Emma", 3, 74);
        driver(8, "Liam", 4, 58);
        assertTrue("Emma's report does not list her own trip", tripShown(reportFromScoreCard(7), "74", "58"));
        assertTrue("Liam's report does not list his own trip", tripShown(reportFromScoreCard(8), "58", "74"));
    }

    private static void driver(long profileId, String name, int eventId, int score) {
        ChildDevices.child(profileId, name, "{\"driveEnabled\":true,\"driveStatus\":{\"score\":{\"value\":" + score + "},\"dailyDriveStatistics\":["
                + "{\"startedAt\":\"" + java.time.LocalDate.now() + "\",\"trips\":1,\"driverTrips\":1,\"distance\":12.5,\"topSpeed\":90.0,\"events\":{}}]}}");
        String start = Instant.now().minusSeconds(1800).toString(), end = Instant.now().minusSeconds(300).toString();
        BackendServer.seed(SignedIn.EMAIL, "familyevent", String.valueOf(eventId), "{\"id\":" + eventId + ",\"type\":\"Trip\",\"udid\":\"" + name + "-phone\",\"profile\":" + profileId
                + ",\"date\":\"" + end + "\",\"data\":{\"startLocation\":{\"latitude\":52.52,\"longitude\":13.40,\"timestamp\":\"" + start + "\"},"
                + "\"endLocation\":{\"latitude\":52.5219,\"longitude\":13.4132,\"timestamp\":\"" + end + "\"},"
                + "\"startedAt\":\"" + start + "\",\"endedAt\":\"" + end + "\",\"score\":" + score + ",\"occupantType\":\"Driver\",\"distance\":12.5,\"events\":[]}}");
    }

    /** Opens the child's profile as a family hub card does and taps its drive score card; starts the report it opens. */
    private static DriveScoreActivity reportFromScoreCard(long profileId) {
        ProfileDetailsActivity details = Robolectric.buildActivity(ProfileDetailsActivity.class,
                ProfileDetailsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), profileId, false, false)).setup().visible().get();
        View card = details.findViewById(ViewIds.score_card);
        assertTrue("the drive score card takes no tap", Wait.until(card::hasOnClickListeners));
        card.performClick();
        Intent report = Screens.assertOpens("DriveScoreActivity", Screens.next(details));
        return Robolectric.buildActivity(DriveScoreActivity.class, report).setup().visible().get();
    }

    private static boolean tripShown(DriveScoreActivity report, String own, String other) {
        RecyclerView trips = report.findViewById(ViewIds.all_trips_recycled_view);
        return Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return Screens.findText(trips, own) != null;
        }) && Screens.findText(trips, other) == null;
    }

    private static void phone(String udid, double latitude, double longitude) {
        ChildDevices.device(7, udid, "SmartPhone", "{\"locationPermission\":\"Always\",\"shareLocationEnabled\":true,\"location\":"
                + "{\"latitude\":" + latitude + ",\"longitude\":" + longitude + ",\"accuracy\":10,\"timestamp\":\""
                + java.time.Instant.now().minusSeconds(60) + "\"}}");
    }

    private static boolean tap(MapView map, double latitude, double longitude) {
        ScreenCoordinate spot = map.getMapboxMap().pixelForCoordinate(Point.fromLngLat(longitude, latitude));
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, (float) spot.getX(), (float) spot.getY(), 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, (float) spot.getX(), (float) spot.getY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return true;
    }
}
