package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.Taps;
import testsupport.SignedIn;
import testsupport.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeBaseDeviceListActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /**
     * The child's step of the Home Base flow (as the filters screen routes it): the devices the Home Base
     * sees, by name whatever the case; continue assigns the ticked one to the child, then opens the auto-assign step.
     * Back on the list, a second continue assigns both devices, and a third (one unticked by its check box) the other;
     * with the back end out of reach the assignment fails: the error shows and no step opens.
     */
    @Test
    public void listsTheNetworkDevicesAndAssignsTheTickedOnesBeforeTheAutoAssignStep() {
        BackendServer.seed(SignedIn.EMAIL, "profile", "9", "{\"id\":9,\"name\":\"Home\",\"type\":\"Home\",\"data\":{}}");
        ChildDevices.child(7, "Ann");
        BackendServer.seed(SignedIn.EMAIL, "routerdevice/hb-1", "d1", "{\"id\":\"d1\",\"name\":\"Tablet\"}");
        BackendServer.seed(SignedIn.EMAIL, "routerdevice/hb-1", "d2", "{\"id\":\"d2\",\"name\":\"console\"}");
        Intent start = new Intent().putExtra("EXTRA_PROFILE_ID", 7L).putExtra("EXTRA_LOCAL_TOKEN", "token-1")
                .putExtra("EXTRA_DEVICE_UDID", "hb-1");
        org.robolectric.android.controller.ActivityController<HomeBaseDeviceListActivity> screen =
                Robolectric.buildActivity(HomeBaseDeviceListActivity.class, start).setup();
        HomeBaseDeviceListActivity activity = screen.get();
        assertTrue(((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_help, 0));
        Screens.assertOpens("HomeBaseAssignDevicesHelpActivity", Screens.next(activity));

        assertTrue(Wait.until(() -> activity.listAdapter.getCurrentList().size() == 2));
        assertEquals("console", activity.listAdapter.getCurrentList().get(0).getProfileDevice().getName());
        RecyclerView list = activity.getBinding().homeBaseDeviceList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // the button the user reads as the step's continue (ConnectWifi's label for the same step)
        Screens.findText(activity, activity.getString(R.string.home_base_continue_button)).performClick();

        assertEquals(java.util.Collections.singleton("d1"), activity.getViewModel().getSavedProfiles().get(new kotlin.Pair<>("hb-1", 7L)));

        // the ticked device is assigned to the child on the back end, then the auto-assign step opens
        onlyAutoAssign(activity);
        assertEquals(java.util.Collections.singletonList("d1"), assignedDevices(7));

        // Back to the list (it shows the ticked device again): the second edit ticks the other one too
        screen.pause().resume();
        assertTrue(Wait.until(() -> activity.listAdapter.getCurrentList().get(1).getSelected()));
        rows(list).get(0).itemView.performClick();
        activity.getBinding().continueButton.performClick();
        onlyAutoAssign(activity);
        assertEquals(java.util.Arrays.asList("d1", "d2"), assignedDevices(7));

        // and a third unticks the first by its check box: the back end keeps only the other
        screen.pause().resume();
        assertTrue(Wait.until(() -> activity.listAdapter.getCurrentList().get(0).getSelected()));
        android.widget.CheckBox tablet = Screens.find(rows(list).get(1).itemView, android.widget.CheckBox.class);
        tablet.performClick();
        assertFalse(tablet.isChecked());
        activity.getBinding().continueButton.performClick();
        onlyAutoAssign(activity);
        assertEquals(java.util.Collections.singletonList("d2"), assignedDevices(7));

        BackendServer.stop();
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tablet.performClick();
        activity.getBinding().continueButton.performClick();
        assertTrue(Wait.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != shown));
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    /**
     * A finger in a phone's window: a row tapped twice is unticked again, so continue assigns only the other device.
     * Opened anew, the screen shows the child's device ticked; ticking the second, continue keeps both on the back end.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aRowTappedTwiceIsUntickedAndTheChildsDevicesOpenTicked() {
        BackendServer.seed(SignedIn.EMAIL, "profile", "9", "{\"id\":9,\"name\":\"Home\",\"type\":\"Home\",\"data\":{}}");
        ChildDevices.child(7, "Ann");
        BackendServer.seed(SignedIn.EMAIL, "routerdevice/hb-1", "d1", "{\"id\":\"d1\",\"name\":\"Tablet\"}");
        BackendServer.seed(SignedIn.EMAIL, "routerdevice/hb-1", "d2", "{\"id\":\"d2\",\"name\":\"console\"}");
        Intent start = new Intent().putExtra("EXTRA_PROFILE_ID", 7L).putExtra("EXTRA_LOCAL_TOKEN", "token-1")
                .putExtra("EXTRA_DEVICE_UDID", "hb-1");
        org.robolectric.android.controller.ActivityController<HomeBaseDeviceListActivity> first =
                Robolectric.buildActivity(HomeBaseDeviceListActivity.class, start).setup();
        Taps.row(first.get().getWindow().getDecorView(), R.id.home_base_device_list, 0, false); // console ticked
        Taps.row(first.get().getWindow().getDecorView(), R.id.home_base_device_list, 0, false); // and unticked
        Taps.row(first.get().getWindow().getDecorView(), R.id.home_base_device_list, 1, false); // Tablet
        Taps.drawn(first.get().getBinding().continueButton);
        onlyAutoAssign(first.get());
        assertEquals(java.util.Collections.singletonList("d1"), assignedDevices(7));
        first.pause().stop().destroy();

        HomeBaseDeviceListActivity again = Robolectric.buildActivity(HomeBaseDeviceListActivity.class, start).setup().get();
        Taps.shown(again.getWindow().getDecorView(), R.id.home_base_device_list, 1);
        assertTrue("the child's Tablet is not ticked", Screens.find(again.getBinding().homeBaseDeviceList.findViewHolderForAdapterPosition(1).itemView,
                android.widget.CheckBox.class).isChecked());
        Taps.row(again.getWindow().getDecorView(), R.id.home_base_device_list, 0, false);
        Taps.drawn(again.getBinding().continueButton);
        onlyAutoAssign(again);
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("d1", "d2")), new java.util.HashSet<>(assignedDevices(7)));
    }

    /**
     * A pull down on the list reloads it with a device the Home Base saw since, and the spinner stops on the main thread:
     * no error (a crash on a phone) is reported. Robolectric moves the spinner without telling it the move ended, which is
     * when the layout asks for the reload, so the test tells it as a phone's frame does.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aPullReloadsTheListAndStopsTheSpinnerWithoutAnError() throws Exception {
        BackendServer.seed(SignedIn.EMAIL, "profile", "9", "{\"id\":9,\"name\":\"Home\",\"type\":\"Home\",\"data\":{}}");
        ChildDevices.child(7, "Ann");
        BackendServer.seed(SignedIn.EMAIL, "routerdevice/hb-1", "d1", "{\"id\":\"d1\",\"name\":\"Tablet\"}");
        Intent start = new Intent().putExtra("EXTRA_PROFILE_ID", 7L).putExtra("EXTRA_LOCAL_TOKEN", "token-1")
                .putExtra("EXTRA_DEVICE_UDID", "hb-1");
        java.util.List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        try {
            HomeBaseDeviceListActivity activity = Robolectric.buildActivity(HomeBaseDeviceListActivity.class, start).setup().get();
            View screen = activity.getWindow().getDecorView();
            Taps.shown(screen, R.id.home_base_device_list, 0);
            BackendServer.seed(SignedIn.EMAIL, "routerdevice/hb-1", "d2", "{\"id\":\"d2\",\"name\":\"console\"}");

            androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = activity.getBinding().swipeRefreshLayout;
            int[] at = new int[2];
            pull.getLocationInWindow(at);
            Taps.drag(screen, at[0] + pull.getWidth() / 2f, at[1] + 10f, at[0] + pull.getWidth() / 2f, at[1] + pull.getHeight() / 2f);
            assertTrue(pull.isRefreshing());
            View spinner = pull.getChildAt(pull.indexOfChild(activity.getBinding().homeBaseDeviceList) == 0 ? 1 : 0);
            java.lang.reflect.Method moved = spinner.getClass().getDeclaredMethod("onAnimationEnd");
            moved.setAccessible(true);
            moved.invoke(spinner);

            assertTrue("the list is not reloaded", Wait.until(() -> activity.listAdapter.getCurrentList().size() == 2));
            assertTrue("the spinner keeps turning", Wait.until(() -> !pull.isRefreshing()));
            Wait.settled();
            assertEquals("[]", errors.toString());
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
        }
    }

    /** The list's rows, laid out, by position. */
    private static java.util.List<RecyclerView.ViewHolder> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return java.util.Arrays.asList(list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
    }

    /** Continue opens the auto-assign step once the back end has the assignment, and no other screen. */
    private static void onlyAutoAssign(HomeBaseDeviceListActivity activity) {
        Screens.assertOpens("HomeBaseAutoAssignDevicesActivity", Screens.next(activity));
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    /** The ids of the devices the back end holds in the profile's data. */
    private static java.util.List<String> assignedDevices(long profileId) {
        for (String json : BackendServer.stored(SignedIn.EMAIL, "profile")) {
            com.google.gson.JsonObject profile = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
            if (profile.get("id").getAsLong() == profileId) {
                java.util.List<String> ids = new java.util.ArrayList<>();
                com.google.gson.JsonObject data = profile.getAsJsonObject("data");
                if (data != null && data.has("devices")) {
                    for (com.google.gson.JsonElement device : data.getAsJsonArray("devices")) {
                        ids.add(device.getAsJsonObject().get("id").getAsString());
                    }
                }
                return ids;
            }
        }
        return null;
    }
}
