package com.dallenia.safepath.family.core.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources4.StringIds;
import app.resources4.ViewIds;

import backend.BackendServer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.dallenia.safepath.family.core.activity.drive.DriveScoreActivity;
import com.dallenia.safepath.family.core.fragment.groupedmarker.DeviceMarkerDialogFragment;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.mapbox.maps.ScreenCoordinate;
import com.mapbox.maps.extension.style.layers.LayerUtilsKt;
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility;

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
import org.robolectric.shadows.ShadowDialog;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Taps;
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
        groupedDevicesShown();
    }

    /** The grouped-devices dialog that the system rebuilds after a rotation still opens the phone the user taps. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void rebuiltGroupedDevicesDialogOpensTheTappedPhone() {
        ActivityController<ProfileDetailsActivity> screen = groupedDevicesShown().recreate();
        androidx.fragment.app.Fragment[] dialog = {null};
        assertTrue("the rebuilt screen shows no grouped-devices dialog", Wait.until(() -> (dialog[0] = screen.get().getSupportFragmentManager()
                .findFragmentByTag(DeviceMarkerDialogFragment.Companion.getTAG())) != null && dialog[0].getView() != null
                && Screens.findText(dialog[0].getView(), "phone-a") != null));
        Taps.drawn(((View) Screens.findText(dialog[0].getView(), "phone-a").getParent()).findViewById(ViewIds.type_image_view));
        Screens.assertOpens("DeviceDetailsActivity", Screens.next(screen.get()));
    }

    /** The map of a child whose two phones share a spot; a tap on that spot lists both phones in the grouped-devices dialog. */
    private static ActivityController<ProfileDetailsActivity> groupedDevicesShown() {
        ActivityController<ProfileDetailsActivity> screen = emmasMap();
        ProfileDetailsActivity details = screen.get();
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
        return screen;
    }

    /** An info window the user closed opens again on the next tap on its marker. */
    @Test
    public void aClosedInfoWindowReopensOnTheNextTap() {
        ProfileDetailsActivity details = emmasMap().get();
        MapView map = Screens.find(details.getWindow().getDecorView(), MapView.class);
        assertTrue("the info window was never dismissed", Wait.until(() -> tap(map, 52.52, 13.40)
                && details.profileDetailsMapManager.map.isInfoboxDismissed()));
        tap(map, 52.52, 13.40);
        assertEquals(Visibility.VISIBLE, LayerUtilsKt.getLayer(map.getMapboxMap().getStyle(), "phone-c_INFO_WINDOW").getVisibility());
    }

    /** Emma's profile with her phone phone-c at Alexanderplatz, once its map has attached. */
    private static ActivityController<ProfileDetailsActivity> emmasMap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ChildDevices.clientConfiguration("{\"general\":{\"mapProviderKey\":\"pk.test\",\"driveConfiguration\":{\"collisionAlertTimeout\":60},"
                + "\"tenantResourcesBaseUrl\":\"" + BackendServer.url() + "\"},"
                + "\"deviceConfigurations\":[{\"type\":\"SmartPhone\",\"notRespondingTimeout\":86400,\"locationValidity\":86400}]}");
        // a marker is drawn once its info window has the address (reverse geocoding, answered by the stand-in's places)
        com.dallenia.geocoding.mapbox.MapboxGeocoding.setBaseUrl(BackendServer.url());
        BackendServer.seed(null, "place", "1", "{\"name\":\"Alexanderplatz 1, 10178 Berlin\",\"latitude\":52.5219,\"longitude\":13.4132}");
        ChildDevices.child(7, "Emma", "{\"shareLocationEnabled\":true}");
        phone("phone-c", 52.52, 13.40);
        // On the JVM Retrofit answers an enqueued call on OkHttp's thread (on a phone, on the main thread), so the
        // address is looked up first: the marker then takes it from MapboxGeocoding's cache on the main thread.
        ChildDevices.component().geocoderProvider.get().getAddress(52.52, 13.40);
        ActivityController<ProfileDetailsActivity> screen = Robolectric.buildActivity(ProfileDetailsActivity.class,
                ProfileDetailsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), 7L, false, false)).setup().visible();
        assertTrue("the map did not attach", Wait.until(screen.get()::isMapAttached));
        return screen;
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

    /**
     * Each card opens its screen for that child, or what her devices give: Emma's confirmed phone opens her contacts,
     * its locator and her network limits, and her card counts today's calls and texts; Liam, without a phone, gets the
     * contacts and network limits dialogs and the location upsell, and the score card's degraded text. Both open their
     * own calls and texts.
     */
    @Test
    public void cardsOpenTheirScreenForEachChild() {
        ChildDevices.child(7, "Emma");
        ChildDevices.device(7, "emma-phone", "SmartPhone", "{\"phoneNumber\":\"+4915112345678\"}");
        ChildDevices.child(8, "Liam");
        // The carrier's records of Emma's phone today: two calls and a text.
        String now = Instant.now().toString();
        String[] types = {"CallEvent", "SmsEvent", "CallEvent"};
        for (int i = 0; i < types.length; i++) {
            BackendServer.seed(SignedIn.EMAIL, "carrieractivity/emma-phone", "r" + i, "{\"timestamp\":\"" + now + "\",\"type\":\"" + types[i] + "\"}");
        }
        ProfileDetailsActivity emma = open(7);
        assertTrue("the call and text card does not count 3", Wait.until(() -> Screens.findText(emma.findViewById(ViewIds.call_text_card),
                emma.getString(StringIds.device_detail_call_text_number, 3)) != null));
        assertNotNull("the location card shows no title", Screens.findText(shown(emma, ViewIds.location_card), emma.getString(StringIds.slider_card_location)));
        assertEquals(7L, tap(emma, ViewIds.call_text_card, "SyviTixActivity").getLongExtra("EXTRA_PROFILE_ID", 0));
        assertEquals(7L, tap(emma, ViewIds.contacts_card, "ContactActivity").getLongExtra("EXTRA_PROFILE_ID", 0));
        assertEquals("emma-phone", tap(emma, ViewIds.location_card, "DeviceLocationActivity").getStringExtra("EXTRA_DEVICE_UDID"));
        assertEquals(7L, tap(emma, ViewIds.network_limits_card, "RalvaRelIntroActivity").getLongExtra("EXTRA_PROFILE_ID", 0));
        ProfileDetailsActivity liam = open(8);
        assertEquals(8L, tap(liam, ViewIds.call_text_card, "SyviTixActivity").getLongExtra("EXTRA_PROFILE_ID", 0));
        assertTrue("no contacts dialog for Liam", dialogSays(liam, ViewIds.contacts_card, liam.getString(StringIds.contacts_no_data_available_dialog_message, "Liam")));
        assertEquals(liam.getString(StringIds.upselling_title_no_location_services), tap(liam, ViewIds.location_card, "UpsellingActivity").getStringExtra("EXTRA_TITLE"));
        assertTrue("no network limits dialog", dialogSays(liam, ViewIds.network_limits_card, liam.getString(StringIds.network_limits_no_active_devices_text)));
        assertTrue("no degraded score text", Wait.until(() -> Screens.findText(liam.findViewById(ViewIds.score_card), liam.getString(StringIds.slider_score_degraded_text)) != null));
    }

    /** The internet button asks before pausing Emma's internet: Cancel leaves it on, Turn off pauses it on the back end. */
    @Test
    public void internetButtonAsksBeforePausing() {
        ChildDevices.child(7, "Emma");
        ChildDevices.device(7, "emma-phone", "SmartPhone", "{\"vpnEnabled\":true}");
        ProfileDetailsActivity emma = open(7);
        String question = emma.getString(StringIds.profile_details_turn_off_internet_description, "Emma");
        assertTrue("no question before pausing", dialogSays(emma, ViewIds.internet_layout, question));
        answer(WhichButton.NEGATIVE);
        assertFalse("Cancel paused the internet", BackendServer.stored(SignedIn.EMAIL, "profile").toString().contains("Pause"));
        assertTrue("no question before pausing", dialogSays(emma, ViewIds.internet_layout, question));
        answer(WhichButton.POSITIVE);
        assertTrue("the back end holds no paused profile", Wait.until(() -> BackendServer.stored(SignedIn.EMAIL, "profile").stream()
                .anyMatch(p -> p.contains("\"id\":7") && p.contains("\"mode\":\"Pause\""))));
        // Each change of the internet mode tells the parent that the phones follow with a delay.
        String notice = emma.getString(StringIds.vpn_delay_snackbar);
        assertTrue("no notice after pausing", Wait.until(() -> Screens.findText(emma, notice) != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(null, Screens.findText(emma, notice));
        // A paused internet resumes at once, with the notice again.
        Taps.drawn(shown(emma, ViewIds.internet_layout));
        assertTrue("the back end holds no resumed profile", Wait.until(() -> BackendServer.stored(SignedIn.EMAIL, "profile").stream()
                .anyMatch(p -> p.contains("\"id\":7") && p.contains("\"mode\":\"Filter\""))));
        assertTrue("no notice after resuming", Wait.until(() -> Screens.findText(emma, notice) != null));
    }

    /**
     * A location response push starts the device polling of each child's screen (Emma: phone and watch, Liam: phone):
     * each tick stores the devices the back end serves (a name changed there reaches the store) and keeps every device
     * there and here, without blocking the main thread.
     */
    @Test
    public void devicePollingStoresEachChildsDevicesAndKeepsThem() {
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        ChildDevices.child(7, "Emma");
        ChildDevices.watch(7, "emma-watch", "");
        ChildDevices.child(8, "Liam");
        Wait.mainThreadWatched(() -> {
            for (String udid : new String[] {"emma-phone", "liam-phone"}) {
                long profileId = udid.startsWith("emma") ? 7 : 8;
                ChildDevices.device(profileId, udid, "SmartPhone", TRACKED);
                ActivityController<ProfileDetailsActivity> screen = Robolectric.buildActivity(ProfileDetailsActivity.class,
                        ProfileDetailsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), profileId, false, false)).setup().visible();
                com.dallenia.safepath.family.core.fcm.Pushes.push(udid, "LocationResponse", "{\"location\":{\"latitude\":52.5,\"longitude\":13.4}}");
                for (String name : new String[] {udid + " a", udid + " b"}) {
                    BackendServer.seed(SignedIn.EMAIL, "device", udid, "{\"udid\":\"" + udid + "\",\"name\":\"" + name + "\",\"type\":\"SmartPhone\",\"profile\":"
                            + profileId + ",\"status\":\"CONFIRMED\",\"default\":true,\"data\":" + TRACKED + "}");
                    assertTrue("a tick did not store " + name, Wait.until(() -> name.equals(stored(udid) == null ? null : stored(udid).getName())));
                }
                screen.pause();
            }
        });
        for (String udid : new String[] {"emma-phone", "emma-watch", "liam-phone"}) {
            assertTrue(udid + " is gone from the back end", BackendServer.stored(SignedIn.EMAIL, "device").stream().anyMatch(d -> d.contains("\"" + udid + "\"")));
            assertNotNull(udid + " is gone from the store", stored(udid));
        }
    }

    /**
     * Emma has a phone and a watch: her phone's banners are drawn, each with the call button as the code computes it (her
     * phone has a number, the parent's own profile is another): location services off (no call button), then a pending
     * collision on the phone, once the parent comes back to the screen (a call button).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aChildWithAWatchGetsHerPhonesBanners() {
        ChildDevices.parent(1L, "Mum");
        ChildDevices.child(7, "Emma", "{\"shareLocationEnabled\":true}");
        ChildDevices.device(7, "emma-phone", "SmartPhone", "{\"phoneNumber\":\"+4915112345678\",\"vpnEnabled\":true,"
                + "\"pushNotificationsEnabled\":true,\"locationPermission\":\"Always\",\"locationServicesEnabled\":false}");
        ChildDevices.watch(7, "emma-watch", "");
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        ActivityController<ProfileDetailsActivity> screen = Robolectric.buildActivity(ProfileDetailsActivity.class,
                ProfileDetailsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), 7L, false, false)).setup().visible();
        ProfileDetailsActivity emma = screen.get();
        String call = emma.getString(StringIds.profile_devices_alert_call);
        assertTrue("no location banner", bannerDraws(emma, emma.getString(StringIds.profile_devices_location_settings_title)));
        assertTrue("the location banner has no fix button", bannerDraws(emma, emma.getString(StringIds.profile_devices_alert_fix)));
        assertNull("the location banner has a call button", Screens.findText(emma.getBottomSheetBinding().recyclerList, call));
        BackendServer.seed(SignedIn.EMAIL, "familyevent", "21", "{\"id\":21,\"type\":\"CollisionEvent\",\"udid\":\"emma-phone\","
                + "\"profile\":7,\"date\":\"" + Instant.now() + "\",\"data\":{\"status\":\"Pending\"}}");
        screen.pause().resume();
        assertTrue("no collision banner", bannerDraws(emma, emma.getString(StringIds.collision_detection_banner_title_pending)));
        assertTrue("the collision banner has no call button", bannerDraws(emma, call));
        assertTrue("the banner does not name the phone", bannerDraws(emma, "emma-phone"));
    }

    /**
     * Emma's phone has two pending collisions, so each banner shows its page index; once one is dismissed on the back
     * end and the parent comes back to the screen, the banner left shows none.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theBannerLeftAfterAnotherGoesShowsNoPageIndex() {
        ChildDevices.parent(1L, "Mum");
        ChildDevices.child(7, "Emma", "{\"shareLocationEnabled\":true}");
        ChildDevices.device(7, "emma-phone", "SmartPhone", "{\"phoneNumber\":\"+4915112345678\",\"vpnEnabled\":true,"
                + "\"pushNotificationsEnabled\":true,\"locationPermission\":\"Always\"}");
        BackendServer.seed(SignedIn.EMAIL, "familyevent", "21", collision(21, "Pending"));
        BackendServer.seed(SignedIn.EMAIL, "familyevent", "22", collision(22, "Pending"));
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        ActivityController<ProfileDetailsActivity> screen = Robolectric.buildActivity(ProfileDetailsActivity.class,
                ProfileDetailsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), 7L, false, false)).setup().visible();
        ProfileDetailsActivity emma = screen.get();
        assertTrue("no page index", bannerDraws(emma, emma.getString(StringIds.profile_devices_alert_page_index, "1", "2")));
        BackendServer.seed(SignedIn.EMAIL, "familyevent", "21", collision(21, "Dismissed"));
        screen.pause().resume();
        RecyclerView banners = emma.getBottomSheetBinding().recyclerList;
        assertTrue("the dismissed banner stays", Wait.until(() -> banners.getAdapter().getItemCount() == 1));
        assertTrue("no banner left", bannerDraws(emma, emma.getString(StringIds.collision_detection_banner_title_pending)));
        assertFalse("the banner left still shows a page index", banners.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.text_view_banner_number).isShown());
    }

    private static String collision(long id, String status) {
        return "{\"id\":" + id + ",\"type\":\"CollisionEvent\",\"udid\":\"emma-phone\",\"profile\":7,\"date\":\""
                + Instant.now() + "\",\"data\":{\"status\":\"" + status + "\"}}";
    }

    /** The profile's banner list draws a text view with this text inside the window, with the sheet expanded as a finger would. */
    private static boolean bannerDraws(ProfileDetailsActivity screen, String text) {
        return Wait.until(() -> {
            if (screen.bottomSheetBehavior != null) {
                screen.bottomSheetBehavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            android.widget.TextView view = Screens.findText(screen.getBottomSheetBinding().recyclerList, text);
            int[] at = new int[2];
            if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return false;
            view.getLocationInWindow(at);
            View root = view.getRootView();
            return at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight();
        });
    }

    /** A phone whose location is shared and tracked continuously. */
    private static final String TRACKED = "{\"locationPermission\":\"Always\",\"shareLocationEnabled\":true,\"continuousLocationEnabled\":true}";

    private static com.dallenia.safepath.family.core.data.model.Device stored(String udid) {
        return ChildDevices.component().deviceServiceProvider.get().get(udid);
    }

    private static ProfileDetailsActivity open(long profileId) {
        // The client configuration the screen reads (the collision alert's timeout), as the app fetches it.
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        return Robolectric.buildActivity(ProfileDetailsActivity.class,
                ProfileDetailsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), profileId, false, false)).setup().visible().get();
    }

    /** The view once it takes taps, with the sheet expanded and scrolled to it as a finger would. */
    private static View shown(ProfileDetailsActivity screen, int id) {
        View view = screen.findViewById(id);
        assertTrue(view.getResources().getResourceEntryName(id) + " takes no tap", Wait.until(view::hasOnClickListeners));
        if (screen.bottomSheetBehavior != null) {
            screen.bottomSheetBehavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        androidx.core.widget.NestedScrollView sheet = screen.findViewById(ViewIds.bottom_sheet_nested_scroll_view);
        sheet.scrollBy(0, at[1] - view.getRootView().getHeight() / 2);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** Taps the card where it is drawn; the screen it opens. */
    private static Intent tap(ProfileDetailsActivity screen, int card, String opens) {
        Taps.drawn(shown(screen, card));
        return Screens.assertOpens(opens, Screens.next(screen));
    }

    /** Taps the view where it is drawn; whether a dialog then shows the text. */
    private static boolean dialogSays(ProfileDetailsActivity screen, int view, String text) {
        Taps.drawn(shown(screen, view));
        return Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
    }

    private static void answer(WhichButton button) {
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        assertTrue("the score card shows no score", Wait.until(() -> Screens.findText(card, profileId == 7 ? "74" : "58") != null));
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
