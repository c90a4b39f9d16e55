/*
 * Checks that a parental-controls home view on a plan without parental controls leads from the
 * main screen to the upsell screen. Before each test the signed-in account is fetched and each
 * price-plan type is marked as disallowing parental controls. The account is stored back on the
 * back end and the app's account cache is refreshed. The client configuration then sets the home
 * view and the FAQ page. The test waits for the main screen to start the upsell screen and builds
 * it from that intent. It checks the texts and the toolbar title's contrast, then checks that the
 * footer opens the configured page.
 */
package com.dallenia.safepath.family.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

/**
 * A family whose home view is parental controls, on a plan without them: the main screen opens the upsell
 * screen with its title and description; "learn more" opens the price plan FAQ page.
 */
@RunWith(RobolectricTestRunner.class)
public class UpsellingActivityTest {

    @Before
    public void signIn() throws Exception {
        Screens.signedInParent();
        // The account's plan, as the operators set it, allows no parental controls.
        JsonObject account = SignedIn.backEnd("api/account");
        // Changes every type in the current plan, so no type of the plan leaves parental controls
        // allowed.
        for (JsonElement type : account.getAsJsonObject("pricePlanCurrent").getAsJsonArray("types")) {
            type.getAsJsonObject().addProperty("parentalControlsAllowed", false);
        }
        // Writes the edited account back under its uaid, replacing what the back end had.
        BackendServer.seed(null, "account", account.get("uaid").getAsString(), account.toString());
        // Waits until the app's cached account holds the edited plan; toSingleDefault turns the
        // refresh's completion into a value that Wait.await can wait on.
        Wait.await(app.resources4.BaseApplication.getInstance().component.accountServiceProvider.get().refresh()
                .toSingleDefault(Boolean.TRUE));
        ChildDevices.clientConfiguration("{\"general\":{\"homeView\":\"ParentalControls\","
                + "\"pagePricePlanFaqUrl\":\"https://www.example.com/priceplans\"}}");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void mainScreenOpensTheUpsellAndLearnMoreOpensThePlanPage() {
        // As the splash screen opens it once the account is synced (presentation.OwnerTask).
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("EXTRA_FROM_SPLASH", true);
        // Built without visible(): only the started intents and the upsell screen's own views are
        // checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, fromSplash).setup().get();
        // A one-slot array because the lambda below can only set a value through an effectively
        // final holder.
        Intent[] next = new Intent[1];
        assertTrue(Wait.until(() -> {
            // Each poll takes the next queued intent, so activities started before the upsell are
            // read and discarded.
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().endsWith(".UpsellingActivity")) {
                next[0] = started;
            }
            return next[0] != null;
        }));

        // The upsell screen is built from the very intent the main screen started, extras
        // included.
        UpsellingActivity upsell = Robolectric.buildActivity(UpsellingActivity.class, next[0]).setup().get();
        assertEquals(upsell.getString(R.string.upselling_title_no_parental_controls),
                ((TextView) upsell.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals(upsell.getString(R.string.upselling_description),
                ((TextView) upsell.findViewById(R.id.description_text_view)).getText().toString());

        // The toolbar's white title is drawn over the page: the colour behind it is not the title's.
        android.widget.TextView toolbarTitle = Screens.findText(upsell.findViewById(R.id.toolbar), upsell.getString(R.string.upselling_toolbar_title));
        // 0 means no opaque background found; an opaque colour always has alpha 0xFF, so it can
        // never be 0.
        int behind = 0;
        // Walks up from the title through its parents, stopping at the first opaque ColorDrawable
        // or at the root.
        for (android.view.View v = toolbarTitle; behind == 0 && v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null) {
            if (v.getBackground() instanceof android.graphics.drawable.ColorDrawable) {
                // Only fully opaque backgrounds count: 0x80FFFFFF >>> 24 gives 0x80, so behind
                // stays 0 and the walk goes on to the parent.
                behind = ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor() >>> 24 == 0xFF
                        ? ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor() : 0;
            }
        }
        // 3 is the least ratio allowed; a title with no opaque colour behind it also fails.
        assertTrue("the title " + Integer.toHexString(toolbarTitle.getCurrentTextColor()) + " over " + Integer.toHexString(behind),
                behind != 0 && contrast(toolbarTitle.getCurrentTextColor(), behind) >= 3);

        testsupport.Taps.drawn(upsell.findViewById(R.id.footer_button));
        Intent page = Screens.next(upsell);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The same address the client configuration set as the price plan FAQ page in the setup.
        assertEquals("https://www.example.com/priceplans", page.getDataString());
    }

    /** The contrast ratio of two opaque colours (1 alike .. 21 black on white). */
    private static double contrast(int a, int b) {
        // Color.luminance gives 0 for black and 1 for white, so the sums are 0.05 and 1.05 and the
        // ratio is 21.
        double la = android.graphics.Color.luminance(a) + 0.05;
        double lb = android.graphics.Color.luminance(b) + 0.05;
        // Brighter over darker, so the argument order does not matter and the result is never
        // below 1.
        return Math.max(la, lb) / Math.min(la, lb);
    }
}
