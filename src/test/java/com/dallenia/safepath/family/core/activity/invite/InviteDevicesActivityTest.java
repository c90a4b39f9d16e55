package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.dallenia.safepath.family.core.activity.ChangePricePlanActivity;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import testsupport.Wait;

/**
 * The device chooser for a new child: it lists the child group's device kinds from the back end, and the phone
 * goes on to the phone-setup choice (the plan serves smartphones and feature phones).
 */
@RunWith(RobolectricTestRunner.class)
public class InviteDevicesActivityTest {

    @Before
    public void signIn() throws Exception {
        signInWithDeviceKinds();
    }

    /** Signed in (AddMemberProfileActivityTest's provision groups), the child group offering a phone, a watch and a tracker. */
    static void signInWithDeviceKinds() throws Exception {
        AddMemberProfileActivityTest.signInWithProvisionGroups();
        BackendServer.seed(null, "deviceprovision", "Child",
                "{\"name\":\"Child\",\"identifier\":\"Child\",\"available\":true,\"type\":\"group\",\"layout\":\"Grid\",\"children\":["
                + "{\"name\":\"Phone\",\"identifier\":\"Phone\",\"available\":true,\"layout\":\"Phone\",\"provisionType\":\"InviteProvision\",\"deviceType\":\"SmartPhone\"},"
                + "{\"name\":\"Watch\",\"identifier\":\"Watch\",\"available\":true,\"type\":\"device\",\"provisionType\":\"SharedSecretProvision\",\"deviceType\":\"Wearable\"},"
                + "{\"name\":\"Tracker\",\"identifier\":\"Tracker\",\"available\":true,\"provisionType\":\"SharedSecretProvision\",\"deviceType\":\"Tracker\","
                + "\"properties\":{\"instructionsUrl\":\"https://tracker.example.com/pairing\"}}]}");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void thePhoneGoesOnToThePhoneSetupChoice() {
        Intent next = AddMemberProfileActivityTest.waitForStart(tap(0));
        assertEquals(SmartPhoneOrFeaturePhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWatchTheCurrentPlanLacksOpensThePlanChangeForTheWatch() throws Exception {
        planAllowsNo("Wearable");
        InviteDevicesActivity chooser = tap(1);
        Intent next = AddMemberProfileActivityTest.waitForStart(chooser);
        assertEquals(ChangePricePlanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Watch", ((DeviceProvisionGroup) next.getParcelableExtra("EXTRA_DEVICE_GROUP")).getName());
    }

    /** The account's plan, as the operators set it, holds no device of the type; the app pulls the account in again. */
    static void planAllowsNo(String deviceType) throws Exception {
        JsonObject account = SignedIn.backEnd("api/account");
        for (JsonElement type : account.getAsJsonObject("pricePlanCurrent").getAsJsonArray("types")) {
            if (deviceType.equals(type.getAsJsonObject().get("type").getAsString())) type.getAsJsonObject().addProperty("maximum", 0);
        }
        BackendServer.seed(null, "account", account.get("uaid").getAsString(), account.toString());
        Wait.await(app.resources4.BaseApplication.getInstance().component.accountServiceProvider.get().refresh()
                .toSingleDefault(Boolean.TRUE));
    }

    /** Opens the device chooser for a new child and taps the device kind at position; returns the chooser. */
    static InviteDevicesActivity tap(int position) {
        // Nothing in the app starts this screen by name; it is opened with the extras the add-member flow hands on.
        Intent opened = AddMemberProfileActivityTest.addChild();
        Intent start = new Intent(opened).setClass(org.robolectric.RuntimeEnvironment.getApplication(), InviteDevicesActivity.class);
        InviteDevicesActivity activity = Robolectric.buildActivity(InviteDevicesActivity.class, start).setup().visible().get();
        RecyclerView list = (RecyclerView) activity.binding.firstView;
        assertTrue("the child's device kinds are listed", Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return activity;
    }
}
