package com.dallenia.safepath.family.core.activity.profile.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.drawnAngle;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity;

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

/** A profile's devices: the list shows the child's phone, and a tap opens its details. */
@RunWith(RobolectricTestRunner.class)
public class ProfileDevicesActivityTest {

    @Before
    public void signIn() throws Exception {
        // A host left by an earlier test's session would point at its stopped stand-in.
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void listsTheDevicesAndOpensTheTappedOne() throws Exception {
        ChildDevices.child(101, "Emma");
        ChildDevices.device(101, "udid-emma-1", "Emma's phone", "SmartPhone", "{}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileDevicesActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 101L);
        ProfileDevicesActivity devices = Robolectric.buildActivity(ProfileDevicesActivity.class, intent).setup().visible().get();
        Wait.until(() -> findText(devices.getWindow().getDecorView(), "Emma's phone") != null);
        // Each isPremium answer builds the list anew: the row is found once the last has come, as the window draws it.
        assertTrue("the screen's work does not settle", Wait.settled());
        View row = findText(devices.getWindow().getDecorView(), "Emma's phone");
        assertNotNull("the device list does not show the child's phone", row);

        // The name beside the device's icon, not over it; a finger on the name opens the row.
        assertTrue(row.getLeft() >= ((View) row.getParent()).findViewById(app.resources4.ViewIds.border_image_view).getRight());
        testsupport.Taps.drawn(row);
        Intent next = testsupport.Screens.next(devices);
        assertEquals(DeviceDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("udid-emma-1", next.getStringExtra("EXTRA_DEVICE_UDID"));
    }

    /**
     * Each child's pending phone invitation (Emma's, Liam's), cancelled from its row's sheet (the cancel action tapped
     * where drawn): the phone is gone from the back end and, back on the screen, from the list.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void cancellingAPendingInvitationRemovesThePhone() {
        // This phone's own (Admin) profile: only an admin gets the pending phone's sheet.
        ChildDevices.parent(100, "Alex");
        for (String name : new String[] {"Emma", "Liam"}) {
            long profileId = name.equals("Emma") ? 101 : 102;
            String udid = "invite-" + profileId;
            ChildDevices.child(profileId, name);
            // The phone an invitation made (POST api/device), not yet registered.
            BackendServer.seed(SignedIn.EMAIL, "device", udid, "{\"udid\":\"" + udid + "\",\"name\":\"" + name + "'s invite\",\"type\":\"SmartPhone\","
                    + "\"profile\":" + profileId + ",\"status\":\"PENDING_REGISTRATION\",\"data\":{}}");
            Wait.await(ChildDevices.component().deviceServiceProvider.get().refreshDevice(udid).toSingleDefault(Boolean.TRUE));
            org.robolectric.android.controller.ActivityController<ProfileDevicesActivity> screen = Robolectric.buildActivity(ProfileDevicesActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ProfileDevicesActivity.class).putExtra("EXTRA_PROFILE_ID", profileId)).setup().visible();
            ProfileDevicesActivity devices = screen.get();
            assertTrue("the list shows no pending phone", Wait.until(() -> findText(devices.getWindow().getDecorView(), name + "'s invite") != null));
            assertTrue("the screen's work does not settle", Wait.settled());
            testsupport.Taps.drawn(findText(devices.getWindow().getDecorView(), name + "'s invite"));
            assertTrue("no sheet", Wait.until(() -> devices.getBottomSheet() != null && devices.getBottomSheet().isShowing()));
            testsupport.Taps.drawn(devices.getBottomSheet().findViewById(app.resources4.ViewIds.cancel_invite_action));
            assertTrue("the back end still holds " + udid, Wait.until(() -> BackendServer.stored(SignedIn.EMAIL, "device").stream().noneMatch(d -> d.contains(udid))));
            screen.pause().resume();
            assertTrue("the list still shows the phone", Wait.until(() -> findText(devices.getWindow().getDecorView(), name + "'s invite") == null));
        }
    }

    /**
     * Emma's devices with two of the family's other devices (Liam's, Mia's phones): the see-all row draws its label and
     * arrow (the down chevron); a tap where it is drawn lists both other devices and turns the arrow 180 degrees (up), a
     * second tap collapses the list and turns the arrow back (down), a third lists them and turns it again.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theSeeAllRowExpandsAndCollapsesTheFamilysOtherDevices() {
        ChildDevices.child(101, "Emma");
        ChildDevices.device(101, "udid-emma-1", "Emma's phone", "SmartPhone", "{}");
        ChildDevices.child(102, "Liam");
        ChildDevices.device(102, "udid-liam-1", "Liam's phone", "SmartPhone", "{}");
        ChildDevices.child(103, "Mia");
        ChildDevices.device(103, "udid-mia-1", "Mia's phone", "SmartPhone", "{}");

        ProfileDevicesActivity devices = Robolectric.buildActivity(ProfileDevicesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileDevicesActivity.class).putExtra("EXTRA_PROFILE_ID", 101L)).setup().visible().get();
        View screen = devices.getWindow().getDecorView();
        assertTrue("the list shows no phone", Wait.until(() -> findText(screen, "Emma's phone") != null));
        View seeAll = screen.findViewById(app.resources4.ViewIds.see_all_constraint_layout);
        View label = findText(seeAll, devices.getString(com.dallenia.safepath.family.core.R.string.profile_device_see_all_family_devices));
        assertTrue("the see-all row draws no label", label != null && label.isShown() && label.getWidth() > 0);
        android.graphics.drawable.Drawable art = ((android.widget.ImageView) screen.findViewById(app.resources4.ViewIds.arrow_image_view)).getDrawable();
        assertNotNull("the arrow shows no image", art);
        assertEquals("the arrow is not the chevron whose turn is seen (down closed)", com.dallenia.safepath.family.R.drawable.ic_chevron_down_a, shadowOf(art).getCreatedFromResId());
        View all = screen.findViewById(app.resources4.ViewIds.all_devices_recycler_view);
        assertTrue("the family's devices show before the tap", !all.isShown());

        testsupport.Taps.drawn(seeAll);
        assertTrue("the tap lists not both of the family's devices", Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return all.isShown() && findText(all, "Liam's phone") != null && findText(all, "Mia's phone") != null;
        }));
        View arrow = screen.findViewById(app.resources4.ViewIds.arrow_image_view);
        assertEquals("the expanded row's arrow is not turned", 180, Math.abs(drawnAngle(screen, arrow)), 1);

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        testsupport.Taps.drawn(seeAll);
        assertTrue("the second tap leaves the list open", Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return !all.isShown();
        }));
        assertEquals("the collapsed row's arrow is not turned back", 0, drawnAngle(screen, arrow), 1);

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        testsupport.Taps.drawn(seeAll);
        assertTrue("the third tap lists not the family's devices", Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return all.isShown();
        }));
        assertEquals("the expanded again row's arrow is not turned", 180, Math.abs(drawnAngle(screen, arrow)), 1);
    }

    /**
     * The family's devices, the screen opened for no profile (Emma's and Liam's phones listed): a search typed for
     * "emma" lists Emma's phone, not Liam's.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aSearchOfAllTheFamilysDevicesListsTheMatchingOne() {
        ChildDevices.child(101, "Emma");
        ChildDevices.device(101, "udid-emma-1", "Emma's phone", "SmartPhone", "{}");
        ChildDevices.child(102, "Liam");
        ChildDevices.device(102, "udid-liam-1", "Liam's phone", "SmartPhone", "{}");

        ProfileDevicesActivity devices = Robolectric.buildActivity(ProfileDevicesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileDevicesActivity.class)).setup().visible().get();
        View screen = devices.getWindow().getDecorView();
        assertTrue("the list shows not both phones", Wait.until(() -> findText(screen, "Emma's phone") != null && findText(screen, "Liam's phone") != null));
        assertTrue("the screen's work does not settle", Wait.settled());

        ((TextView) screen.findViewById(app.resources4.ViewIds.search_text_input_edit_text)).setText("emma");
        assertTrue("the search lists not Emma's phone alone", Wait.until(() -> {
            View row = findText(screen, "Emma's phone");
            View other = findText(screen, "Liam's phone");
            return row != null && row.isShown() && (other == null || !other.isShown());
        }));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
