/*
 * Drives the child's dashboard in MainActivity against a local BackendServer, with the child's
 * rules, devices, usage and location seeded first. The first test waits for the cards, checks that
 * the dashboard does not keep reloading, checks what several cards draw, and then taps cards to
 * check which activity each opens. Check-in runs through CheckInActivity until a command reaches
 * the back end. The second test scrolls the card list, adds a what's-new card, and checks that the
 * scroll position is kept. The helpers types, card and tap find cards by their ViewType position
 * in the adapter's current list.
 */
package app.dashboard2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.safepath.family.core.activity.main.MainActivity;
import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;
import com.dallenia.safepath.family.core.activity.child.ChildFamilyMapActivity;
import com.dallenia.safepath.family.core.data.model.dashboard.ChildDashboardItem;
import com.dallenia.safepath.family.core.data.model.dashboard.ViewType;
import com.dallenia.safepath.family.product.SplashActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/** The child's phone main screen: the cards of what the parent set, which stay put, and the map, rewards and app usage they open. */
@RunWith(RobolectricTestRunner.class)
public class ChildDashboardFragmentTest {

    /**
     * Each test gets a fresh server and a signed-in parent; the children and devices are seeded
     * inside each test.
     */
    @Before
    public void signIn() throws Exception {
        // Host set to null and base URL set to the started server, so API calls reach it.
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /**
     * The screen is set 411dp wide and 891dp tall, giving the card list a fixed size to lay out
     * and scroll in.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void showsTheParentsSettingsAndOpensTheFamilyMapAllRewardsAndAppUsage() throws Exception {
        // Listing all seven days makes each rule apply whatever day the test runs on.
        String days = "\"days\":[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\",\"SATURDAY\",\"SUNDAY\"]";
        // A reward dated today with a duration of 600.
        String reward = "{\"blockable\":\"all\",\"date\":\"" + LocalDate.now() + "\",\"duration\":600}";
        // Nanoseconds are dropped so the off-time start and end are written as whole seconds.
        LocalTime now = LocalTime.now().withNano(0);
        // A daily limit with four rewards today, an off time under way, the family map and location sharing on.
        ChildDevices.child(1, "Kid", "{\"familyMapEnabled\":true,\"shareLocationEnabled\":true,\"timeLimitsEnabled\":true,"
                + "\"timeLimits\":[{\"id\":\"t1\",\"blockable\":\"all\",\"duration\":3600," + days + "}],"
                + "\"reward\":{\"timeLimits\":[" + String.join(",", reward, reward, reward, reward) + "]},\"offTimesEnabled\":true,"
                + "\"offTimes\":[{\"id\":\"o1\",\"name\":\"Homework\",\"type\":\"OffTime\",\"enabled\":true," + days
                + ",\"start\":\"" + now.minusMinutes(30) + "\",\"end\":\"" + now.plusMinutes(30) + "\"}]}");
        // The operators' configuration as the app fetches it at start (the stand-in's, which shows the family map).
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        // A second child whose phone supplies a device with a location for the map cards.
        ChildDevices.child(2, "Sis", "{\"shareLocationEnabled\":true}");
        // The sister's phone reports a location taken 60 seconds before the test.
        ChildDevices.device(2, "sis-phone", "SmartPhone", "{\"locationPermission\":\"Always\",\"shareLocationEnabled\":true,\"location\":"
                + "{\"latitude\":52.52,\"longitude\":13.40,\"accuracy\":10,\"timestamp\":\"" + java.time.Instant.now().minusSeconds(60) + "\"}}");
        // Child 1's device uses this phone's own id, so the dashboard shown is this child's.
        ChildDevices.device(1, ChildDevices.component().ownUdidProvider.get(), "Kid phone", "SmartPhone", "{\"locationPermission\":\"Always\"}");
        // The sync after an app update marks news for the what's-new card.
        Wait.await(ChildDevices.component().provideRingSyncApi().refreshDevices().toSingleDefault(Boolean.TRUE));
        // Fine location is granted to the app so that check-in can use this phone's location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The day's internet usage: two records of one category (the total and its row).
        parentalcontrol.Categories.load();
        // Two usage records of 1800 seconds each, so the day's total is 3600 seconds.
        BackendServer.seed(SignedIn.EMAIL, "usage/1", "r1", "{\"id\":\"12\",\"duration\":1800,\"usages\":[]}");
        BackendServer.seed(SignedIn.EMAIL, "usage/1", "r2", "{\"id\":\"12\",\"duration\":1800,\"usages\":[]}");
        // Geocoding requests also go to the test back end, which supplies the address used for
        // check-in.
        com.dallenia.geocoding.mapbox.MapboxGeocoding.setBaseUrl(BackendServer.url());
        // A saved last location for this phone, read later by check-in.
        android.location.Location fix = new android.location.Location("fused");
        fix.setLatitude(52.5219);
        fix.setLongitude(13.4132);
        ChildDevices.component().locationRepositoryProvider.get().saveLastLocation(fix);

        // MainActivity is built from what Screens.next takes from the set-up splash screen, so it
        // starts the way the splash screen hands over.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.next(Robolectric.buildActivity(SplashActivity.class).setup().get())).setup().get();
        // The dashboard fragment is picked out of MainActivity's fragments; get() throws if it is
        // not there.
        ChildDashboardFragment dashboard = (ChildDashboardFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChildDashboardFragment).findFirst().get();
        RecyclerView cards = dashboard.binding.recyclerView;
        // The cards load asynchronously, so this waits until the four cards set by the parent are
        // all listed.
        assertTrue(Wait.until(() -> types(dashboard).containsAll(List.of(ViewType.TIMELIMITS, ViewType.OFFTIME, ViewType.REWARDS, ViewType.FAMILY_MAP))));
        // The view with id fab_outer_right must not be VISIBLE on the child's dashboard.
        assertTrue("the family-alert button shows on the child's dashboard", main.findViewById(ViewIds.fab_outer_right).getVisibility() != android.view.View.VISIBLE);
        // None of the three pause-internet background views may be shown on the child's dashboard.
        for (int id : new int[] {ViewIds.fab_parental_only_pauseInternet_background, ViewIds.fab_parental_only_pauseInternet_background_pulse_in,
                ViewIds.fab_parental_only_pauseInternet_background_pulse_out}) {
            assertTrue("the pause control's background shows on the child's dashboard", !main.findViewById(id).isShown());
        }

        // Counts each emission of the dashboard's loadingSubject from here on.
        AtomicInteger reloads = new AtomicInteger();
        dashboard.loadingSubject.subscribe(reload -> reloads.incrementAndGet());
        // 100 rounds of 20 ms of looper time plus 10 ms of real sleep, about two seconds of looper
        // time in which at most one reload may occur.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("the dashboard reloads itself: " + reloads, reloads.get() <= 1);

        // The rewards card lists the day's rewards (its first three).
        RecyclerView rewards = card(cards, types(dashboard).indexOf(ViewType.REWARDS)).findViewById(ViewIds.rewards_recycler_view);
        // Four rewards are seeded but the card lists three; the failure message gives the drawn
        // rows against the adapter's count.
        assertTrue("rewards listed: " + rewards.getChildCount() + " of " + dashboard.adapter.rewardsAdapter.getItemCount(), Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return rewards.getChildCount() == 3;
        }));

        // The usage card shows the day's total and its category row.
        android.view.View usageCard = card(cards, types(dashboard).indexOf(ViewType.INTERNET_USAGE));
        // The 3600-second total formatted the way the app formats compact durations, used to find
        // both the total and the category row.
        String hour = app.device.DurationFormatter.INSTANCE.formatCompactDuration(main, 3600);
        assertTrue("no usage total", Screens.findText(usageCard.findViewById(ViewIds.total_time), hour) != null);
        RecyclerView usageRows = usageCard.findViewById(ViewIds.internet_usage_recycler_view);
        // The category row shows its name and the same one-hour value once the looper has bound
        // it.
        assertTrue("no usage row", Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return Screens.findText(usageRows, "Social networks") != null && Screens.findText(usageRows, hour) != null;
        }));

        // The what's-new card shows its text and both actions; the first starts the tour.
        assertTrue("no what's-new card: " + types(dashboard), types(dashboard).contains(ViewType.WHATS_NEW));
        // The banner inside the what's-new card is read by its container id.
        com.avast.android.ui.view.Banner banner = card(cards, types(dashboard).indexOf(ViewType.WHATS_NEW)).findViewById(ViewIds.whats_new_banner_container);
        assertEquals(main.getString(app.resources4.StringIds.whats_new_banner_text), banner.messageView.getText().toString());
        assertEquals(main.getString(app.resources4.StringIds.whats_new_banner_dismiss_button), banner.defaultSecondaryButton.getText().toString());
        assertTrue(banner.defaultSecondaryButton.isShown());
        assertEquals(main.getString(app.resources4.StringIds.whats_new_banner_start_tour_button), banner.defaultPrimaryButton.getText().toString());
        // The primary action starts the tour activity.
        banner.defaultPrimaryButton.performClick();
        Screens.assertOpens("WhatIsNewActivity", Screens.next(main));
        // Dismiss, tapped where it is drawn, hides the card at once.
        testsupport.Taps.drawn(banner.defaultSecondaryButton);
        // No wait before this check, so the card must hide at once after Dismiss.
        assertTrue("the what's-new card stays after Dismiss", !banner.isShown());

        // No trips yet: the drive card shows only its empty text, not a score ring.
        assertTrue("no drive card: " + types(dashboard), types(dashboard).contains(ViewType.DRIVE));
        // The drive card exists although no trips were seeded.
        android.view.View driveCard = card(cards, types(dashboard).indexOf(ViewType.DRIVE));
        assertTrue(driveCard.findViewById(ViewIds.empty_text_view).isShown());
        assertTrue("a score ring beside the empty text", !driveCard.findViewById(ViewIds.score_progress_bar).isShown());

        // The map card's map fills the card's map area and holds the sister's phone.
        android.view.View mapCard = card(cards, types(dashboard).indexOf(ViewType.FAMILY_MAP));
        // The sister's device is on the card's map once an annotation keyed "sis-phone" exists.
        assertTrue("the sister's phone is not on the card's map", Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return dashboard.mapLayers.getMapDeviceAnnotationManager().annotations.containsKey("sis-phone");
        }));
        // The card's map view must sit inside the map card, have a height, and end above the top
        // of map_image_view.
        android.view.View cardMap = dashboard.mapView.getView();
        assertTrue("map " + cardMap.getHeight(), cardMap.getParent() == mapCard && cardMap.getHeight() > 0
                && cardMap.getBottom() <= mapCard.findViewById(ViewIds.map_image_view).getTop());

        // The info card's check-in (drawn in its action row), with location granted, sends this phone's location and address.
        testsupport.Scrolls.tap(card(cards, types(dashboard).indexOf(ViewType.INFO_CARD)).findViewById(ViewIds.dashboard_checkin_button));
        // The tap either starts an activity at once or first shows a dialog; this waits for
        // whichever comes.
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null || org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // If a dialog came instead, its positive button is pressed and the wait repeats for the
        // started activity.
        if (shadowOf(main).peekNextStartedActivity() == null) {
            com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton((com.afollestad.materialdialogs.MaterialDialog)
                    org.robolectric.shadows.ShadowDialog.getLatestDialog(), com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick();
            Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        }
        // CheckInActivity is built from the intent main started.
        com.dallenia.safepath.family.core.activity.checkin.CheckInActivity checkIn = Robolectric.buildActivity(
                com.dallenia.safepath.family.core.activity.checkin.CheckInActivity.class, Screens.assertOpens("CheckInActivity", Screens.next(main))).setup().get();
        android.widget.TextView address = checkIn.findViewById(ViewIds.check_in_address_text_view);
        // The address comes from geocoding the saved location, so its text is polled until it
        // appears.
        assertTrue("the address shown: " + address.getText(), Wait.until(() -> address.getText().toString().startsWith("Alexanderplatz 1")));
        checkIn.findViewById(ViewIds.check_in_button).performClick();
        // Checking in finishes the activity.
        assertTrue(Wait.until(checkIn::isFinishing));
        // Commands are stored under this phone's own id; one must be a check-in that carries the
        // address.
        List<String> commands = BackendServer.stored(SignedIn.EMAIL, "command/" + ChildDevices.component().ownUdidProvider.get());
        assertTrue(commands.toString(), commands.stream().anyMatch(c -> c.contains("\"CheckIn\"") && c.contains("Alexanderplatz 1")));

        // An id of 0 taps the whole card, which opens the family map.
        tap(cards, types(dashboard).indexOf(ViewType.FAMILY_MAP), 0);
        ChildFamilyMapActivity map = Robolectric.buildActivity(ChildFamilyMapActivity.class,
                Screens.assertOpens("ChildFamilyMapActivity", Screens.next(main))).setup().get();
        app.map3.MapFragment2 family = (app.map3.MapFragment2) Screens.shown(map);
        // The full map also shows the sister's device.
        assertTrue("the sister's phone is not on the map", Wait.until(() -> family.mapController.devicesLayer.annotations.containsKey("sis-phone")));

        // The rewards card's "more" text opens the list of all rewards.
        tap(cards, types(dashboard).indexOf(ViewType.REWARDS), ViewIds.dashboard_more_text_view);
        Screens.assertOpens("AllRewardsActivity", Screens.next(main));

        tap(cards, types(dashboard).indexOf(ViewType.INTERNET_USAGE), 0);
        Intent usage = Screens.assertOpens("RenleTraActivity", Screens.next(main));
        // The usage screen is opened for the dashboard's profile; 0 is read if the extra is
        // missing, which fails the check.
        assertEquals("the kid's usage", dashboard.viewModel.getProfile().getId().longValue(), usage.getLongExtra("EXTRA_PROFILE_ID", 0));

        // The history card's header row (its button) and its see-all, each tapped where drawn, open the family history.
        android.view.View history = card(cards, types(dashboard).indexOf(ViewType.HISTORY));
        // The history card's title must read the history slider string before it is tapped.
        assertEquals(main.getString(app.resources4.StringIds.slider_card_history),
                ((android.widget.TextView) history.findViewById(ViewIds.title_text_view)).getText().toString());
        // Both the title and the see-all text open the family history.
        testsupport.Scrolls.tap(history.findViewById(ViewIds.title_text_view));
        Screens.assertOpens("FamilyHistoryActivity", Screens.next(main));
        testsupport.Scrolls.tap(history.findViewById(ViewIds.dashboard_more_text_view));
        Screens.assertOpens("FamilyHistoryActivity", Screens.next(main));
    }

    /**
     * A child who scrolled down her dashboard finds it where she left it when she comes back and the cards come again with
     * another first card (news of an app update, synced meanwhile).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aNewFirstCardLeavesAScrolledDashboardWhereItWas() {
        // Same all-week rules as the first test, with an off time running from 30 minutes before
        // now to 30 minutes after.
        String days = "\"days\":[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\",\"SATURDAY\",\"SUNDAY\"]";
        LocalTime now = LocalTime.now().withNano(0);
        ChildDevices.child(1, "Kid", "{\"timeLimitsEnabled\":true,\"timeLimits\":[{\"id\":\"t1\",\"blockable\":\"all\",\"duration\":3600," + days + "}],"
                + "\"offTimesEnabled\":true,\"offTimes\":[{\"id\":\"o1\",\"name\":\"Homework\",\"type\":\"OffTime\",\"enabled\":true," + days
                + ",\"start\":\"" + now.minusMinutes(30) + "\",\"end\":\"" + now.plusMinutes(30) + "\"}]}");
        // The app settings are refreshed before the screen starts, as in the first test.
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        String own = ChildDevices.component().ownUdidProvider.get();
        ChildDevices.device(1, own, "Kid phone", "SmartPhone", "{\"locationPermission\":\"Always\"}");

        // The controller is kept so the activity can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                Screens.next(Robolectric.buildActivity(SplashActivity.class).setup().get())).setup();
        ChildDashboardFragment dashboard = (ChildDashboardFragment) screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChildDashboardFragment).findFirst().get();
        RecyclerView cards = dashboard.binding.recyclerView;
        assertTrue(Wait.until(() -> types(dashboard).containsAll(List.of(ViewType.TIMELIMITS, ViewType.OFFTIME))));
        // Lets pending layout and loading finish before the card list is measured.
        Wait.settled();
        // The drag is aimed in window coordinates, horizontally centred on the list.
        int[] at = new int[2];
        cards.getLocationInWindow(at);
        float x = at[0] + cards.getWidth() / 2f;
        // Dragging from 80% to 20% of the list's height moves the content up by about 60% of the
        // list's height.
        testsupport.Taps.drag(cards.getRootView(), x, at[1] + cards.getHeight() * 0.8f, x, at[1] + cards.getHeight() * 0.2f);
        Wait.settled();
        // The drag must have scrolled the list away from its top.
        assertTrue("the dashboard does not scroll", cards.computeVerticalScrollOffset() > 0);

        // Meanwhile the sync after an app update marks news for the what's-new card.
        Wait.await(ChildDevices.component().provideRingSyncApi().refreshDevices().toSingleDefault(Boolean.TRUE));
        // Pausing and resuming makes the dashboard load its cards again.
        screen.pause().resume();
        // After the reload the what's-new card is first in the list.
        assertTrue("no what's-new card first: " + types(dashboard), Wait.until(() -> types(dashboard).get(0) == ViewType.WHATS_NEW));
        Wait.settled();
        // The scroll offset must still be above zero, so the new first card has not moved the list
        // back to its top.
        assertTrue("the dashboard jumps to its top", cards.computeVerticalScrollOffset() > 0);
    }

    /**
     * View types in adapter order, so indexOf gives a card's adapter position, or -1 if the card
     * is absent.
     */
    private static List<ViewType> types(ChildDashboardFragment dashboard) {
        return dashboard.adapter.getCurrentList().stream().map(ChildDashboardItem::getViewType).collect(Collectors.toList());
    }

    /** Scrolls the card into view and taps it (or its view of that id). */
    private static void tap(RecyclerView cards, int position, int id) {
        // An id of 0 means the card's own view is clicked, otherwise the child view with that id.
        android.view.View card = card(cards, position);
        (id == 0 ? card : card.findViewById(id)).performClick();
    }

    /** Scrolls the card into view and returns it. */
    private static android.view.View card(RecyclerView cards, int position) {
        // Rejects the -1 that indexOf returns for a missing card, with a clear message.
        assertTrue("no card " + position, position >= 0);
        // Scrolls first, since a RecyclerView only has view holders for positions near the screen.
        cards.scrollToPosition(position);
        // Runs the looper in 50 ms steps until the holder at that position is bound.
        assertTrue(Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cards.findViewHolderForAdapterPosition(position) != null;
        }));
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }
}
