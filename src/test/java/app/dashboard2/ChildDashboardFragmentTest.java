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
    public void showsTheParentsSettingsAndOpensTheFamilyMapAllRewardsAndAppUsage() throws Exception {
        String days = "\"days\":[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\",\"SATURDAY\",\"SUNDAY\"]";
        String reward = "{\"blockable\":\"all\",\"date\":\"" + LocalDate.now() + "\",\"duration\":600}";
        LocalTime now = LocalTime.now().withNano(0);
        // A daily limit with four rewards today, an off time under way, the family map and location sharing on.
        ChildDevices.child(1, "Kid", "{\"familyMapEnabled\":true,\"shareLocationEnabled\":true,\"timeLimitsEnabled\":true,"
                + "\"timeLimits\":[{\"id\":\"t1\",\"blockable\":\"all\",\"duration\":3600," + days + "}],"
                + "\"reward\":{\"timeLimits\":[" + String.join(",", reward, reward, reward, reward) + "]},\"offTimesEnabled\":true,"
                + "\"offTimes\":[{\"id\":\"o1\",\"name\":\"Homework\",\"type\":\"OffTime\",\"enabled\":true," + days
                + ",\"start\":\"" + now.minusMinutes(30) + "\",\"end\":\"" + now.plusMinutes(30) + "\"}]}");
        // The operators' configuration as the app fetches it at start (the stand-in's, which shows the family map).
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        ChildDevices.child(2, "Sis", "{\"shareLocationEnabled\":true}");
        ChildDevices.device(2, "sis-phone", "SmartPhone", "{\"locationPermission\":\"Always\",\"shareLocationEnabled\":true,\"location\":"
                + "{\"latitude\":52.52,\"longitude\":13.40,\"accuracy\":10,\"timestamp\":\"" + java.time.Instant.now().minusSeconds(60) + "\"}}");
        ChildDevices.ownPhone(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.next(Robolectric.buildActivity(SplashActivity.class).setup().get())).setup().get();
        ChildDashboardFragment dashboard = (ChildDashboardFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChildDashboardFragment).findFirst().get();
        RecyclerView cards = dashboard.binding.recyclerView;
        assertTrue(Wait.until(() -> types(dashboard).containsAll(List.of(ViewType.TIMELIMITS, ViewType.OFFTIME, ViewType.REWARDS, ViewType.FAMILY_MAP))));

        AtomicInteger reloads = new AtomicInteger();
        dashboard.loadingSubject.subscribe(reload -> reloads.incrementAndGet());
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("the dashboard reloads itself: " + reloads, reloads.get() <= 1);

        tap(cards, types(dashboard).indexOf(ViewType.FAMILY_MAP), 0);
        ChildFamilyMapActivity map = Robolectric.buildActivity(ChildFamilyMapActivity.class,
                Screens.assertOpens("ChildFamilyMapActivity", Screens.next(main))).setup().get();
        app.map3.MapFragment2 family = (app.map3.MapFragment2) Screens.shown(map);
        assertTrue("the sister's phone is not on the map", Wait.until(() -> family.mapController.devicesLayer.annotations.containsKey("sis-phone")));

        tap(cards, types(dashboard).indexOf(ViewType.REWARDS), ViewIds.dashboard_more_text_view);
        Screens.assertOpens("AllRewardsActivity", Screens.next(main));

        tap(cards, types(dashboard).indexOf(ViewType.INTERNET_USAGE), 0);
        Intent usage = Screens.assertOpens("RenleTraActivity", Screens.next(main));
        assertEquals("the kid's usage", dashboard.viewModel.getProfile().getId().longValue(), usage.getLongExtra("EXTRA_PROFILE_ID", 0));
    }

    private static List<ViewType> types(ChildDashboardFragment dashboard) {
        return dashboard.adapter.getCurrentList().stream().map(ChildDashboardItem::getViewType).collect(Collectors.toList());
    }

    /** Scrolls the card into view and taps it (or its view of that id). */
    private static void tap(RecyclerView cards, int position, int id) {
        cards.scrollToPosition(position);
        assertTrue(Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cards.findViewHolderForAdapterPosition(position) != null;
        }));
        android.view.View card = cards.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? card : card.findViewById(id)).performClick();
    }
}
