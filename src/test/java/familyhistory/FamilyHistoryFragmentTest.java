/*
 * Checks that the family history lists one day at a time and follows the chosen profile. signIn
 * seeds child Emma (profile 7, device "emma-phone") and two PlaceVisited events: id 1 ending 600
 * seconds ago and id 2 ending 86,400 seconds ago. The first test opens the activity on profile 7,
 * sees visit 1, opens the day selector and picks the entry matching yesterday, expecting visit 2.
 * The second adds Liam and Noah, seeds Liam's visit 3, and taps Liam's chip in the profile row,
 * expecting visit 3.
 */
package familyhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import api.client.ApiUrls;
import app.dayselector.VisibilityState;
import app.resources4.ViewIds;
import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.history.FamilyHistoryActivity;
import com.dallenia.safepath.family.core.component.dayselector.DaySelectorRecyclerView;
import com.dallenia.safepath.family.core.data.model.DaySelectorDay;

import java.time.Instant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.SignedIn;
import testsupport.Wait;

/**
 * The family history lists one day at a time: today's visit first, and, once yesterday is picked in
 * the day selector, yesterday's visit instead.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyHistoryFragmentTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        ChildDevices.visibleChild(7, "Emma", "emma-phone");
        // Visit 1 ends 600 seconds before now and visit 2 a full 86,400 seconds earlier, so each
        // falls in a different day of the list.
        visit(1, Instant.now().minusSeconds(600), "Main Street 1");
        visit(2, Instant.now().minusSeconds(86_400), "School Lane 2");
    }

    /**
     * Builds one PlaceVisited event whose stay lasts 1800 seconds: for left 10:00:00Z, arrivalDate
     * and the location timestamp are 09:30:00Z, while date and departureDate are 10:00:00Z.
     */
    private static void visit(int id, Instant left, String address) {
        String arrived = left.minusSeconds(1800).toString();
        // Seeded for the signed-in email under "familyevent", keyed by the event id as text.
        BackendServer.seed(SignedIn.EMAIL, "familyevent", String.valueOf(id), "{\"id\":" + id + ",\"type\":\"PlaceVisited\","
                + "\"udid\":\"emma-phone\",\"profile\":7,\"date\":\"" + left + "\",\"data\":{\"arrivalDate\":\"" + arrived
                + "\",\"departureDate\":\"" + left + "\",\"location\":{\"latitude\":52.52,\"longitude\":13.40,\"timestamp\":\""
                + arrived + "\"},\"address\":\"" + address + "\"}}");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void pickingYesterdayListsYesterdaysVisit() {
        FamilyHistoryActivity activity = Robolectric.buildActivity(FamilyHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyHistoryActivity.class).putExtra("EXTRA_PROFILE_ID", 7L))
                .setup().get();
        // The fragment is looked up in the activity's container so that its eventAdapter can be
        // read directly.
        FamilyHistoryFragment history = (FamilyHistoryFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.container);
        RecyclerView events = activity.findViewById(ViewIds.history_events_recycler_view);
        // A count of exactly 1 shows that only one day's event is listed, not both seeded visits.
        assertTrue("today's visit is not listed", Wait.until(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 1));
        assertEquals(1L, (long) history.eventAdapter.getCurrentList().get(0).getEvent().getId());

        // Tapping the title row is what opens the day selector.
        activity.findViewById(ViewIds.title_linear_layout).performClick();
        DaySelectorRecyclerView days = activity.findViewById(ViewIds.day_selector_recycler_view);
        assertTrue("the day selector did not open", Wait.until(() -> days.getState() == VisibilityState.Showing));
        // Yesterday is taken as the same 86,400 seconds back used for visit 2.
        java.util.Date yesterday = java.util.Date.from(Instant.now().minusSeconds(86_400));
        int position = -1;
        // The loop keeps the last index whose date is the same day as yesterday, and -1 if none
        // is.
        for (int i = 0; i < days.dayAdapter.getItemCount(); i++) {
            DaySelectorDay day = days.dayAdapter.getDayAt(i);
            if (app.datetime.DateTimeUtils.isSameDay(day.getDate(), yesterday)) {
                position = i;
            }
        }
        assertTrue("yesterday is not offered", position >= 0);
        // Scrolling first makes the recycler bind a holder at that position, without which
        // findViewHolderForAdapterPosition returns null.
        days.scrollToPosition(position);
        // Copied into a local that is never reassigned, because the lambda cannot capture
        // position, which the loop reassigns.
        int picked = position;
        assertTrue(Wait.until(() -> days.findViewHolderForAdapterPosition(picked) != null));
        days.findViewHolderForAdapterPosition(picked).itemView.performClick();

        assertTrue("yesterday's visit is not listed", Wait.until(() -> history.eventAdapter.getCurrentList().size() == 1
                && history.eventAdapter.getCurrentList().get(0).getEvent().getId() == 2L));
    }

    /**
     * The 411 by 891 dp screen is what the side-by-side chip check below relies on.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void choosingAProfileListsThatProfilesEvents() {
        ChildDevices.visibleChild(8, "Liam", "liam-phone");
        ChildDevices.visibleChild(9, "Noah", "noah-phone");
        // Liam's visit 3 ended 300 seconds ago after arriving 2100 seconds ago, a 1800-second stay
        // like the others.
        String left = Instant.now().minusSeconds(300).toString();
        String arrived = Instant.now().minusSeconds(2100).toString();
        BackendServer.seed(SignedIn.EMAIL, "familyevent", "3", "{\"id\":3,\"type\":\"PlaceVisited\",\"udid\":\"liam-phone\","
                + "\"profile\":8,\"date\":\"" + left + "\",\"data\":{\"arrivalDate\":\"" + arrived + "\",\"departureDate\":\""
                + left + "\",\"location\":{\"latitude\":52.5,\"longitude\":13.4,\"timestamp\":\"" + arrived + "\"},\"address\":\"Park Road 3\"}}");
        FamilyHistoryActivity activity = Robolectric.buildActivity(FamilyHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyHistoryActivity.class).putExtra("EXTRA_PROFILE_ID", 7L))
                .setup().get();
        FamilyHistoryFragment history = (FamilyHistoryFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.container);
        // The activity opens on profile 7, so only Emma's visit 1 may show before a chip is
        // tapped.
        assertTrue("Emma's visit is not listed", Wait.until(() -> history.eventAdapter.getCurrentList().size() == 1
                && history.eventAdapter.getCurrentList().get(0).getEvent().getId() == 1L));

        // binding.viewC is the recycler holding one chip per profile in profileAdapter.
        RecyclerView chips = (RecyclerView) history.binding.viewC;
        // Single-element arrays let the lambdas below write the index and the running right edge.
        int[] liam = {-1};
        assertTrue("Liam has no chip", Wait.until(() -> {
            // Liam's chip position is searched for by profile name in the adapter's current list.
            for (int i = 0; i < history.profileAdapter.getCurrentList().size(); i++) {
                if ("Liam".equals(history.profileAdapter.getCurrentList().get(i).getProfile().getName())) liam[0] = i;
            }
            return liam[0] >= 0;
        }));
        // The members' chips stand side by side in the window: Liam's is there without a swipe.
        assertTrue("the chips do not stand side by side", Wait.until(() -> chips.getChildCount() >= 3));
        // Each of the first three chips must start at or right of the previous chip's right edge
        // and end inside the root view; for a chip at x 0 and 120 px wide, the next must start at
        // 120 or more.
        int[] right = {0};
        for (int i = 0; i < 3; i++) {
            android.view.View chip = chips.getChildAt(i);
            int[] at = new int[2];
            chip.getLocationInWindow(at);
            assertTrue("chip " + i + " is not beside the one before it", at[0] >= right[0] && at[0] + chip.getWidth() <= chips.getRootView().getWidth());
            right[0] = at[0] + chip.getWidth();
        }
        // Liam's chip must have a bound holder, since tapping it needs its item view on screen.
        assertTrue(chips.findViewHolderForAdapterPosition(liam[0]) != null);
        // The users filter lies on top, above the events: a finger on Liam's chip picks him.
        testsupport.Taps.drawn(chips.findViewHolderForAdapterPosition(liam[0]).itemView);

        // Exactly one item with id 3 means the list switched from Emma's events to Liam's.
        assertTrue("Liam's visit is not listed", Wait.until(() -> history.eventAdapter.getCurrentList().size() == 1
                && history.eventAdapter.getCurrentList().get(0).getEvent().getId() == 3L));
    }
}
