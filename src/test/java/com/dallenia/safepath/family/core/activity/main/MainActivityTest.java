/*
 * Drives the main screen end to end under Robolectric against a local back-end server. Each test
 * starts the server and signs in as a parent through the app's own work, then builds MainActivity
 * from the intent the splash screen really starts, so the screen gets the same extras and synced
 * account as on a real launch. Tests seed child profiles and devices on the server, then act
 * through views, taps and dialogs. They pump the main looper, poll with Wait.until, and read back
 * the server's stored account and commands. The brand flags the helpers set are process-wide
 * static state, so every test that sets one clears it again in finally.
 */
package com.dallenia.safepath.family.core.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.core.jobintentservice.authentication.AuthJobIntentService;
import com.dallenia.safepath.family.core.component.MapViewPager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Wait;

/**
 * The main screen as the splash screen opens it for a signed-in parent: the pager holds the family
 * hub and the map, and the bottom navigation switches between them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs before each test in a fixed order: the host is cleared, then a fresh server is started
     * and set as the base, and only then does signIn run, because sign-in talks to that base URL.
     */
    @Before
    public void startBackEnd() throws Exception {
        // A host left by an earlier test's session would point at its stopped stand-in.
        ApiUrls.setHost(null);
        // start returns the base URL of the newly started server, which every API call in the test
        // and the sign-in below then use.
        String baseUrl = BackendServer.start();
        ApiUrls.setBaseUrl(baseUrl);
        signIn(baseUrl);
    }

    /**
     * Stops the server after every test, pass or fail, so the next test's start gets a fresh one
     * with no data left over.
     */
    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheFamilyHubAndSwitchesToTheMap() {
        // setup() creates, starts and resumes the activity built from the splash screen's intent;
        // idling the main looper runs the work posted during setup before the pager is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openedBySplash()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(main.isFinishing());
        MapViewPager pager = (MapViewPager) main.binding.mainViewPager;
        assertNotNull(pager.getAdapter());
        // Two pages: index 0 is the hub, which shows first, and index 1 is the map.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.getBottomNavigation())
                .setSelectedItemId(core.R.id.bottom_navigation_map);
        // Selecting the map item does not move the pager synchronously; the looper must be idled
        // before the pager reports item 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * A fixed screen size gives the layout real dimensions, which the tap where the button is
     * drawn depends on.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aTapOnTheCentreButtonOpensItsMenuNotTheMap() {
        // The child and its device are seeded before the activity is built, so the screen's first
        // load already sees them.
        testsupport.ChildDevices.child(7, "Emma");
        testsupport.ChildDevices.device(7, "emma-phone", "SmartPhone", "{}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openedBySplash()).setup().visible().get();
        android.view.View fab = main.binding.fabCenter;
        // Polls until the button is laid out and shown, because a tap before that would hit
        // nothing.
        assertTrue("no centre button", Wait.until(fab::isShown));
        // A finger on the middle of the drawn button, where it sits in the bottom navigation's cradle.
        testsupport.Taps.drawn(fab);
        assertTrue("the centre button's menu did not open", Wait.until(() -> main.binding.bottomMenu.getVisibility() == android.view.View.VISIBLE));
        // The pager still on item 0 shows the tap was taken by the centre button and not passed on
        // to the map item beneath it.
        assertEquals(0, ((MapViewPager) main.binding.mainViewPager).getCurrentItem());
    }

    @Test
    public void pauseFabPausesTheAccountAndTheHubItemResumesIt() throws Exception {
        // The seeded phone and router give the state the comment below relies on: internet on,
        // with a home base.
        testsupport.ChildDevices.child(7, "Emma");
        testsupport.ChildDevices.device(7, "emma-phone", "SmartPhone", "{\"vpnEnabled\":true}");
        testsupport.ChildDevices.device(7, "home-router", "Router", "{}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openedBySplash()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Internet on, with a home base: the pause FAB asks first; "Turn off" pauses the account's internet.
        main.binding.fabParentalOnlyPause.performClick();
        // With null as previous, any showing MaterialDialog matches; the returned dialog is kept
        // so the second confirmation can be told apart from it.
        android.app.Dialog turnOff = confirmTurnOff(null);
        // The pause is checked on the server, not the screen: accountMode is polled until the
        // account's mode reads Pause.
        assertTrue("the account is not paused", Wait.until(() -> "Pause".equals(accountMode())));

        // Paused: the hub's item reads "internet off" and resumes (Filter) without asking.
        android.view.View item = main.binding.bottomMenu.findViewById("PAUSE_INTERNET".hashCode());
        String off = main.getString(app.resources4.StringIds.view_family_hub_internet_off);
        assertTrue("the hub item does not read internet off", Wait.until(() -> testsupport.Screens.findText(item, off) != null));
        // This click confirms no dialog; the resume is seen only when the server's mode polls to
        // Filter.
        item.performClick();
        assertTrue("the account is not resumed", Wait.until(() -> "Filter".equals(accountMode())));

        // Without a confirmed home base the hub's item (internet on again) pauses through the same confirmation.
        backend.BackendServer.seed(testsupport.SignedIn.EMAIL, "device", "home-router", "{\"udid\":\"home-router\",\"type\":\"Router\","
                + "\"profile\":7,\"status\":\"PENDING\",\"data\":{}}");
        // The router was re-seeded as PENDING, and refreshDevice pulls that state into the app;
        // Wait.await blocks on the completable turned into a Single of TRUE, so the app's device
        // data is updated before the hub is checked.
        testsupport.Wait.await(testsupport.ChildDevices.component().deviceServiceProvider.get().refreshDevice("home-router").toSingleDefault(Boolean.TRUE));
        String on = main.getString(app.resources4.StringIds.view_family_hub_internet_on);
        // The item must read internet on and also be clickable again before the click, otherwise
        // the click could act on the old state.
        assertTrue("the hub item does not read internet on", Wait.until(() -> testsupport.Screens.findText(item, on) != null && item.isClickable()));
        item.performClick();
        // Passing the first dialog makes the helper wait for a new confirmation instead of taking
        // the earlier one, which can still be the latest dialog.
        confirmTurnOff(turnOff);
        assertTrue("the account is not paused again", Wait.until(() -> "Pause".equals(accountMode())));
    }

    @Test
    public void twoCheckInsReachTheBackEndWithTheLocationAndAddress() {
        // The geocoding client's base URL is pointed at the test server, so address lookups are
        // answered by the local server.
        com.dallenia.geocoding.mapbox.MapboxGeocoding.setBaseUrl(BackendServer.url());
        // Location granted: the last location is read (and geocoded) off the main thread.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openedBySplash()).setup().visible().get();
        String success = main.getString(app.resources4.StringIds.check_in_successfully_sent);
        // Two places, one check-in each: the loop runs the whole check-in flow once per place.
        double[][] places = {{52.5219, 13.4132}, {52.5163, 13.3777}};
        for (double[] place : places) {
            android.location.Location fix = new android.location.Location("fused");
            fix.setLatitude(place[0]);
            fix.setLongitude(place[1]);
            // The fix is saved as the last location before the click, so this check-in reads this
            // place and not the one from the previous pass.
            testsupport.ChildDevices.component().locationRepositoryProvider.get().saveLastLocation(fix);
            // The hub's check-in item; the first time the own profile's location sharing is agreed to.
            assertTrue(Wait.until(() -> main.binding.bottomMenu.findViewById("CHECK_IN".hashCode()) != null));
            main.binding.bottomMenu.findViewById("CHECK_IN".hashCode()).performClick();
            // Waits for either outcome: the check-in screen being started, or a showing dialog
            // asking to agree to location sharing. The result is not asserted because the next
            // line tells the two cases apart.
            Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null || org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                    && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
            // No started activity means the agreement dialog is up; its positive button agrees,
            // and after that the check-in screen is started.
            if (shadowOf(main).peekNextStartedActivity() == null) {
                com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton((com.afollestad.materialdialogs.MaterialDialog)
                        org.robolectric.shadows.ShadowDialog.getLatestDialog(), com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick();
            }
            // The started intent must name CheckInActivity, and the same intent builds that
            // activity, so it gets the extras main gave it.
            Intent open = testsupport.Screens.assertOpens("CheckInActivity", testsupport.Screens.next(main));
            com.dallenia.safepath.family.core.activity.checkin.CheckInActivity checkIn =
                    Robolectric.buildActivity(com.dallenia.safepath.family.core.activity.checkin.CheckInActivity.class, open).setup().get();
            android.widget.TextView address = checkIn.findViewById(app.resources4.ViewIds.check_in_address_text_view);
            // The expected address is picked by latitude: the first place's 52.5219 is above 52.52
            // and the second's 52.5163 is not, so each fix is matched to its own geocoded address.
            assertTrue("the address shown: " + address.getText(), Wait.until(() -> address.getText().toString().startsWith(place[0] > 52.52 ? "Alexanderplatz 1" : "Pariser Platz 1")));
            checkIn.findViewById(app.resources4.ViewIds.check_in_button).performClick();
            assertTrue(Wait.until(checkIn::isFinishing));
            // Once the check-in screen has finished, its result code is handed back to main as the
            // result for the same intent; the success text is looked for after this.
            shadowOf(main).receiveResult(open, shadowOf(checkIn).getResultCode(), null);
            assertTrue("no success text", Wait.until(() -> testsupport.Screens.findText(main, success) != null));
        }
        // The commands the server stored under this phone's own udid; get(1) below is taken as the
        // second check-in.
        java.util.List<String> commands = BackendServer.stored(testsupport.SignedIn.EMAIL, "command/" + testsupport.ChildDevices.component().ownUdidProvider.get());
        // Exactly two CheckIn commands, one per loop pass, so a lost or doubled check-in fails
        // here.
        assertEquals(2, commands.stream().filter(c -> c.contains("\"CheckIn\"")).count());
        // The second command must carry the second place's longitude, 13.3777, and its geocoded
        // address.
        assertTrue(commands.toString(), commands.get(1).contains("13.3777") && commands.get(1).contains("Pariser Platz 1"));
    }

    @Test
    public void theRateDialogsRatingOpensTheFeedbackDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openedBySplash()).setup().visible().get();
        // Installed before: once the main screen's prompts are done (its dialog coordinator completes), the rate dialog is offered.
        jonathanfinerty.once.Once.markDone("ONCE_IS_APP_INSTALL");
        // Calling onComplete directly ends the chain of prompts without running them.
        main.subscriptions.completion.onComplete();
        // Checked without waiting: the rate dialog must already be showing when onComplete
        // returns.
        assertTrue("no rate dialog", main.menuHelper.ratingDialog.isShowing());
        android.view.View rate = main.menuHelper.ratingDialog.getWindow().getDecorView();
        assertNotNull(testsupport.Screens.findText(rate, main.getString(app.resources4.StringIds.dialog_rate_app_description)));
        ((android.widget.RatingBar) rate.findViewById(app.resources4.ViewIds.dialog_rate_app_rating_container)).setRating(2f);
        // A low rating asks for written feedback.
        assertTrue("no feedback dialog", main.menuHelper.feedbackDialog.isShowing());
        android.view.View feedback = main.menuHelper.feedbackDialog.getWindow().getDecorView();
        // The feedback dialog's rating bar carries over the 2 stars given in the rate dialog,
        // compared with zero tolerance.
        assertEquals(2f, ((android.widget.RatingBar) feedback.findViewById(app.resources4.ViewIds.dialog_rate_app_feedback_rating_bar)).getRating(), 0f);
        assertTrue(feedback.findViewById(app.resources4.ViewIds.dialog_rate_app_feedback_form_edit_text).isShown());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theHuaweiPromptsDismissStoresItsDontShowAgainBox() throws Exception {
        // A Huawei phone with the protected-apps screen: the main screen's prompts reach the running-apps prompt.
        brand("isHuawei", true);
        // The flag is a static field that outlives the test, so finally clears it even when an
        // assertion fails.
        try {
            // Meets the location and battery conditions first, so the chain gets as far as the
            // device prompts.
            promptsDue();
            // The protected-apps screen is registered with the shadow package manager so it
            // resolves, which this prompt needs.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new android.content.ComponentName(
                    "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
            // The preferences that receive the don't-show-again choice; they persist across the
            // activities built in the loop.
            android.content.SharedPreferences prefs = app.resources4.BaseApplication.instance.component.getPreferences();
            // Dismissed first with the box left empty (it comes back when the app is opened again), then with it ticked.
            for (boolean tick : new boolean[] {false, true}) {
                MainActivity main = Robolectric.buildActivity(MainActivity.class, openedBySplash()).setup().visible().get();
                // The prompt is built asynchronously, so the test polls for the field, its dialog
                // and the dialog showing.
                assertTrue("no Huawei prompt", Wait.until(() -> main.subscriptions.huaweiPrompt != null && main.subscriptions.huaweiPrompt.dialog != null
                        && main.subscriptions.huaweiPrompt.dialog.isShowing()));
                com.afollestad.materialdialogs.MaterialDialog dialog = main.subscriptions.huaweiPrompt.dialog;
                android.view.View shown = dialog.getWindow().getDecorView();
                assertNotNull(testsupport.Screens.findText(shown, main.getString(app.resources4.StringIds.service_dialog_huawei_running_apps_permission)));
                android.widget.CheckBox box = shown.findViewById(app.resources4.ViewIds.dont_show_warning_check_box);
                assertEquals(main.getString(app.resources4.StringIds.service_dialog_dont_show_again), box.getText().toString());
                // The box is tapped only in the second pass; the first pass leaves it unticked.
                if (tick) {
                    testsupport.Taps.drawn(box);
                    assertTrue(box.isChecked());
                }
                testsupport.Taps.drawn(com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton(dialog, com.afollestad.materialdialogs.WhichButton.NEGATIVE));
                assertFalse("the prompt stays after Dismiss", dialog.isShowing());
                // The stored value must equal tick: false after the first pass and true after the
                // second. The default is !tick, so a missing key fails the assertion in either
                // pass.
                assertEquals(tick, prefs.getBoolean("PREFS_HUAWEI_RUNNING_APPS_PERMISSION_UNCHECKED", !tick));
                // The chain goes on to its end (which drops its prompts).
                assertTrue(Wait.until(() -> main.subscriptions.settingsPrompt == null));
            }
            // Ticked: the app opened again runs its prompts to their end without this one.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, openedBySplash()).setup().visible().get();
            // Waits until either the chain has ended (settingsPrompt cleared) or the device prompt
            // has been built; the next line then requires that it was not built.
            assertTrue("the prompts did not run", Wait.until(() -> main.subscriptions.settingsPrompt == null
                    || main.subscriptions.huaweiPrompt != null && main.subscriptions.huaweiPrompt.dialog != null));
            assertTrue("the ticked prompt came back", main.subscriptions.huaweiPrompt == null);
        } finally {
            brand("isHuawei", false);
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theMobileDataAndXiaomiPromptsShowTheirTexts() throws Exception {
        // A Xiaomi phone with its auto-start screen and the data usage screen, mobile data off: both prompts show in turn.
        brand("isXiaomi", true);
        // As above, finally clears the static brand flag whatever the outcome.
        try {
            promptsDue();
            android.content.pm.PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
            // Both settings screens are registered so they resolve, since the scene being set up
            // needs them: the data usage screen and the auto-start screen.
            shadowOf(packages).addActivityIfNotPresent(new android.content.ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
            shadowOf(packages).addActivityIfNotPresent(new android.content.ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            // Mobile data is switched off in the global settings, which makes the mobile-data
            // prompt due.
            android.provider.Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "mobile_data", 0);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, openedBySplash()).setup().visible().get();
            // Each row pairs a prompt's description string id with the id of its don't-show-again
            // box, in the order the prompts show.
            int[][] prompts = {{app.resources4.StringIds.service_dialog_options_3g_off_description, app.resources4.ViewIds.dont_show_warning_check_box_mobile_data},
                    {app.resources4.StringIds.service_dialog_xiaomi_running_apps_permission, app.resources4.ViewIds.dont_show_warning_check_box}};
            for (int[] prompt : prompts) {
                String description = main.getString(prompt[0]);
                // A one-element array, so the lambda can hand the found dialog out of Wait.until.
                com.afollestad.materialdialogs.MaterialDialog[] dialog = {null};
                assertTrue("no prompt reading " + description, Wait.until(() -> {
                    android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                    // Only a showing MaterialDialog counts; anything else resets the slot to null,
                    // so a stale dialog is not kept between polls.
                    dialog[0] = latest instanceof com.afollestad.materialdialogs.MaterialDialog && latest.isShowing() ? (com.afollestad.materialdialogs.MaterialDialog) latest : null;
                    // Matching the description tells this prompt apart from the previous one,
                    // which can still be the latest dialog until the next one shows.
                    return dialog[0] != null && testsupport.Screens.findText(dialog[0].getWindow().getDecorView(), description) != null;
                }));
                android.widget.CheckBox box = dialog[0].findViewById(prompt[1]);
                assertEquals(main.getString(app.resources4.StringIds.service_dialog_dont_show_again), box.getText().toString());
                // Dismissing with the box unticked lets the chain move on to the next prompt.
                testsupport.Taps.drawn(com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton(dialog[0], com.afollestad.materialdialogs.WhichButton.NEGATIVE));
                assertFalse(dialog[0].isShowing());
            }
        } finally {
            brand("isXiaomi", false);
        }
    }

    /** This phone as its parent set it up: location always granted, battery optimisation off; the main screen's chain of device prompts comes next. */
    private static void promptsDue() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Grants fine and background location, the always-granted location the helper's doc
        // describes.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Marks this package as ignoring battery optimisations in the shadow PowerManager.
        shadowOf((android.os.PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }

    /** A brand PowerSaveHelper read from Build when the application started (a final field, so written through Unsafe). */
    private static void brand(String name, boolean on) throws Exception {
        // Reads the JDK's Unsafe instance from its private static field theUnsafe.
        java.lang.reflect.Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        // getField finds only public fields, so name must be a public static boolean of
        // PowerSaveHelper.
        java.lang.reflect.Field field = app.device.PowerSaveHelper.class.getField(name);
        // Writes the boolean straight into the static field's storage by base and offset; an
        // ordinary reflective set cannot change a static final field.
        unsafe.putBoolean(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), on);
    }

    /** Taps "Turn off" on the turn-off-internet confirmation shown after the given one. */
    private static android.app.Dialog confirmTurnOff(android.app.Dialog previous) {
        // Waits for a showing MaterialDialog that is not the given one; with null, any showing one
        // matches.
        assertTrue("no turn-off dialog", Wait.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != previous
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The positive button is the Turn off action; the dialog is returned so a later call can
        // wait past it.
        com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton(dialog, com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick();
        return dialog;
    }

    /** The hub's toolbar draws its drawer button in a colour of its own, and a tap where it is drawn opens the drawer. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theDrawerButtonShowsOnTheBarAndATapOnItOpensTheDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openedBySplash()).setup().visible().get();
        androidx.appcompat.widget.Toolbar toolbar = main.findViewById(core.R.id.toolbar);
        // Waits until the toolbar has its ImageButton and its navigation icon is the drawer arrow.
        assertTrue("no drawer button", Wait.until(() -> testsupport.Screens.find(toolbar, android.widget.ImageButton.class) != null
                && toolbar.getNavigationIcon() instanceof androidx.appcompat.graphics.drawable.DrawerArrowDrawable));
        int bar = ((android.graphics.drawable.ColorDrawable) toolbar.getBackground()).getColor();
        int button = ((androidx.appcompat.graphics.drawable.DrawerArrowDrawable) toolbar.getNavigationIcon()).getColor();
        // The bar's solid colour and the arrow's colour must differ, since equal colours would
        // hide the button; the message prints both as 8-digit hex ARGB.
        assertTrue(String.format("drawer button #%08X on a #%08X bar", button, bar), button != bar);

        testsupport.Taps.drawn(testsupport.Screens.find(toolbar, android.widget.ImageButton.class));
        androidx.drawerlayout.widget.DrawerLayout drawer = (androidx.drawerlayout.widget.DrawerLayout) main.binding.drawerLayout;
        assertTrue("the drawer did not open", Wait.until(() -> {
            // Each poll moves the main looper 50 ms and calls computeScroll, so the drawer's
            // opening motion can progress between polls.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            drawer.computeScroll();
            return drawer.isDrawerOpen(android.view.Gravity.START);
        }));
    }

    @Test
    public void drawerRowsWrapAndTheHelpCenterRowOpensHelp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openedBySplash()).setup().visible().get();
        // The drawer's rows are the RecyclerView inside the navigation container's binding.
        androidx.recyclerview.widget.RecyclerView rows = main.navigationContainer.getBinding().recyclerView;
        app.navigation5.NavigationAdapter adapter = (app.navigation5.NavigationAdapter) rows.getAdapter();
        ((androidx.drawerlayout.widget.DrawerLayout) main.binding.drawerLayout).openDrawer(android.view.Gravity.START);
        // Rows wrap their content, so the open drawer lays out several rows at once; the help center's alert row binds.
        boolean all = Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // More than six rows both in the adapter and laid out at once shows that the rows wrap
            // their content instead of each filling the drawer.
            return adapter.getItemCount() > 6 && rows.getChildCount() > 6;
        });
        assertTrue("rows " + adapter.getItemCount() + ", laid out " + rows.getChildCount() + " in " + rows.getHeight() + " px", all);
        int help = 0;
        // Linear scan for the first row whose view type is 12; if there is none, get throws
        // IndexOutOfBoundsException and the test fails.
        while (adapter.getCurrentList().get(help).getViewType() != 12) {
            help++;
        }
        // Copied into an effectively final local so the lambda below can use it.
        int position = help;
        // The row may be off screen, so the list scrolls to it and the test polls until its holder
        // is bound.
        rows.scrollToPosition(position);
        assertTrue("no help center row", Wait.until(() -> rows.findViewHolderForAdapterPosition(position) != null));
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        testsupport.Screens.assertOpens("HelpCenterActivity", testsupport.Screens.next(main));
    }

    private static String accountMode() {
        try {
            // Reads the account from the server's api/account response.
            com.google.gson.JsonObject data = testsupport.SignedIn.backEnd("api/account").getAsJsonObject("data");
            // Returns null when there is no data or no mode, so polling callers keep waiting.
            return data == null || !data.has("mode") ? null : data.get("mode").getAsString();
        } catch (java.io.IOException e) {
            // A failed request also gives null, so Wait.until polls on instead of throwing.
            return null;
        }
    }

    /** The launcher's splash screen syncs the signed-in account and opens the main screen. */
    static Intent openedBySplash() {
        com.dallenia.safepath.family.product.SplashActivity splash =
                Robolectric.buildActivity(com.dallenia.safepath.family.product.SplashActivity.class).setup().get();
        // Polls until the splash screen has synced and started its next activity.
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue, so it is read only once here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash screen started no activity", next);
        // The splash screen must have started MainActivity and nothing else.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Signed in (sign-up, sign-in and this phone's registration) through the app's own work. */
    static void signIn(String baseUrl) {
        // asParent does the sign-up, sign-in and registration through the app's own work; idling
        // the main looper then runs what it posted.
        testsupport.SignedIn.asParent();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
