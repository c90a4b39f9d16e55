/*
 * Opens the debug subscription screen and checks that its product list stays empty. The first test
 * opens it without signing in. The second signs in, seeds one price plan on the back end, presses
 * subscribe, waits for the activity's pricePlans field to fill, checks the plan's product id and
 * then confirms the adapter still has no items.
 */
package com.dallenia.safepath.family.core.debug.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InAppSubscriptionActivityTest {

    /** The billing stand-in answers unpaid: the debug screen lists no subscription product. */
    @Test
    public void listsNoProductWhileUnpaid() {
        InAppSubscriptionActivity activity = Robolectric.buildActivity(InAppSubscriptionActivity.class).setup().get();
        // Idling runs any callbacks posted to the main looper before the adapter is counted.
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame checks identity: the recycler view must use this exact adapter, not just some
        // adapter.
        assertSame(activity.inAppSubscriptionAdapter, activity.getBinding().inAppSubscriptionRecyclerView.getAdapter());
        assertEquals(0, activity.inAppSubscriptionAdapter.getItemCount());
        // With nothing to list, the screen still stays open.
        assertFalse(activity.isFinishing());
    }

    /** Subscribe: the plans sold in the store are loaded and their products asked of the store, which (unpaid) offers none. */
    @Test
    public void subscribeLoadsThePlansAndTheStoreOffersNoProduct() {
        testsupport.Screens.signedInParent();
        // The seeded JSON carries the productId that is checked once the plans load.
        backend.BackendServer.seed(null, "priceplan", "2",
                "{\"id\":2,\"name\":\"Premium\",\"productId\":\"safepath_premium\",\"isInAppSubscriptionEnabled\":true,\"types\":[]}");
        // The finally block stops the back end whether or not an assertion fails.
        try {
            InAppSubscriptionActivity activity = Robolectric.buildActivity(InAppSubscriptionActivity.class).setup().get();
            activity.getBinding().inAppSubscriptionButton.performClick();
            // pricePlans stays null until the plans arrive, so it is polled rather than read after
            // a single idle.
            assertTrue(testsupport.Wait.until(() -> activity.pricePlans != null));
            assertEquals("safepath_premium", activity.pricePlans.get(0).getProductId());
            // This idle lets the work that follows the plan load run before the item count is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, activity.inAppSubscriptionAdapter.getItemCount());
        } finally {
            backend.BackendServer.stop();
        }
    }
}
