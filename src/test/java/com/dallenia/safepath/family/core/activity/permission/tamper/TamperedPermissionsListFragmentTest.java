package com.dallenia.safepath.family.core.activity.permission.tamper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class TamperedPermissionsListFragmentTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
        ChildDevices.child(7, "Ann");
        // The child's phone reports push on, location only while in use, location services on.
        ChildDevices.device(7, "ann-phone", "Ann's phone", "SmartPhone",
                "{\"pushNotificationsEnabled\":true,\"locationPermission\":\"WhileInUse\",\"locationServicesEnabled\":true}");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** The child's phone's permissions are rows with their state; push is on, so instructions can be sent. */
    @Test
    public void listsThePhonesPermissionsWithTheirState() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TamperedPermissionsActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "ann-phone").putExtra("EXTRA_PROFILE_ID", 7L);
        TamperedPermissionsActivity activity = Robolectric.buildActivity(TamperedPermissionsActivity.class, start).setup().get();
        View push = activity.findViewById(R.id.push_notification_view);
        Wait.until(() -> push.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, push.getVisibility());
        assertEquals(activity.getString(R.string.enabled), ((TextView) push.findViewById(R.id.state_text_view)).getText().toString());
        View access = activity.findViewById(R.id.location_access_view);
        assertEquals(activity.getString(R.string.disabled), ((TextView) access.findViewById(R.id.state_text_view)).getText().toString());
        // Not this phone's own: its rows open no settings.
        assertEquals(View.GONE, access.findViewById(R.id.open_image_view).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.title_text_view)).getText().toString().contains("Ann"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.send_instructions_button).getVisibility());
    }

    /** Send instructions: the child's phone gets the TamperedPermission command (its push shows the instructions there). */
    @Test
    public void sendInstructionsSendsThePhoneTheTamperedPermissionCommand() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TamperedPermissionsActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "ann-phone").putExtra("EXTRA_PROFILE_ID", 7L);
        TamperedPermissionsActivity activity = Robolectric.buildActivity(TamperedPermissionsActivity.class, start).setup().get();
        View send = activity.findViewById(R.id.send_instructions_button);
        Wait.until(() -> send.getVisibility() == View.VISIBLE);

        testsupport.Taps.drawn(send);
        assertTrue(Wait.until(() -> BackendServer.stored(testsupport.SignedIn.EMAIL, "command/ann-phone").stream()
                .anyMatch(command -> command.contains("\"type\":\"TamperedPermission\""))));
    }
    /**
     * On the child's own phone the child turns location off, then battery optimisation on, each time coming back to an
     * open screen (BaseResumeActivity's check): the back end holds both, and the tampered-permissions list shows them.
     */
    @Test
    public void locationOffThenBatteryOptimisationOnReachTheBackEndAndTheList() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String udid = ChildDevices.component().ownUdidProvider.get();
        ChildDevices.device(7, udid, "Ann's own", "SmartPhone", "{\"locationPermission\":\"Always\",\"batteryOptimizationEnabled\":false}");
        shadowOf(app.getSystemService(android.os.PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        android.app.job.JobScheduler jobs = app.getSystemService(android.app.job.JobScheduler.class);

        // Location is off now (no location permission): the screen the child comes back to reports it.
        org.robolectric.android.controller.ActivityController<com.dallenia.safepath.family.core.activity.detail.DeviceRenameActivity> screen =
                Robolectric.buildActivity(com.dallenia.safepath.family.core.activity.detail.DeviceRenameActivity.class,
                        new Intent(app, com.dallenia.safepath.family.core.activity.detail.DeviceRenameActivity.class).putExtra("EXTRA_DEVICE_UDID", udid)).setup();
        runPatchData(jobs);
        assertEquals("Never", testsupport.SignedIn.backEnd("api/device/" + udid).getAsJsonObject("data").get("locationPermission").getAsString());

        // Then battery optimisation on, and back to the screen.
        shadowOf(app.getSystemService(android.os.PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), false);
        screen.pause().resume();
        runPatchData(jobs);
        com.google.gson.JsonObject data = testsupport.SignedIn.backEnd("api/device/" + udid).getAsJsonObject("data");
        assertTrue(data.get("batteryOptimizationEnabled").getAsBoolean());
        assertEquals("Never", data.get("locationPermission").getAsString());

        // The tampered-permissions list of that phone, read from the back end, shows both.
        testsupport.Wait.await(ChildDevices.component().deviceServiceProvider.get().refreshDevice(udid).toSingleDefault(Boolean.TRUE));
        TamperedPermissionsActivity list = Robolectric.buildActivity(TamperedPermissionsActivity.class, new Intent(app, TamperedPermissionsActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", udid).putExtra("EXTRA_PROFILE_ID", 7L)).setup().get();
        View access = list.findViewById(R.id.location_access_view);
        Wait.until(() -> access.getVisibility() == View.VISIBLE);
        assertEquals(list.getString(R.string.disabled), ((TextView) access.findViewById(R.id.state_text_view)).getText().toString());
        View battery = list.findViewById(R.id.battery_optimization_off_view);
        assertEquals(list.getString(R.string.turn_on), ((TextView) battery.findViewById(R.id.state_text_view)).getText().toString());
    }

    /** The work the screen enqueued for this phone's data (PatchDataJobIntentService, job 10017), run as JobScheduler runs it. */
    private static void runPatchData(android.app.job.JobScheduler jobs) {
        assertTrue("the phone's new state is sent", jobs.getAllPendingJobs().stream().anyMatch(job -> job.getId() == 10017));
        jobs.cancelAll();
        com.dallenia.safepath.family.core.jobintentservice.status.PatchDataJobIntentService service =
                Robolectric.setupService(com.dallenia.safepath.family.core.jobintentservice.status.PatchDataJobIntentService.class);
        testsupport.SignedIn.offMainThread(() -> service.onHandleWork(new Intent()));
    }
}
