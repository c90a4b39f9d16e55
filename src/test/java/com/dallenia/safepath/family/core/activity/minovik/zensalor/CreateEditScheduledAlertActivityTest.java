package com.dallenia.safepath.family.core.activity.minovik.zensalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import app.zensalor.click.CreateOrEditScheduledAlertFragment;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;
import testsupport.Wait;

/**
 * A new scheduled alert, as the list's create button opens the editor (no alert id): the form is
 * filled (title, a day, the family members), "create" sends it to the back end with its requester, the editor
 * closes and the alerts list shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateEditScheduledAlertActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        family();
    }

    /** The parent's own profile on this phone (an alert's requester) and a child an alert can follow. */
    static void family() {
        testsupport.ChildDevices.parent(900, "Parent");
        testsupport.ChildDevices.visibleChild(7, "Emma", "emma-phone");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void createSendsTheAlertToTheBackEndAndCloses() throws Exception {
        // The time picker starts closed at the next full hour; a tap on it opens its dial, 9 then 6 on the dial set 9:30.
        java.time.LocalTime[] time = {null};
        String alertId = createAlert("School run", form -> {
            View picker = form.getBinding().timePickerView;
            java.time.LocalTime next = form.getViewModel().getLocalAlert().getAlarm().getTime();
            testsupport.TimePickers.assertClosed(picker, next);
            testsupport.TimePickers.open(picker);
            testsupport.TimePickers.tapDial(picker, 9);
            testsupport.TimePickers.tapDial(picker, 6);
            time[0] = java.time.LocalTime.of(next.getHour() < 12 ? 9 : 21, 30);
        });

        // The back end holds the new alert under its id, with the title typed in.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(BackendServer.url() + "api/scheduledalert/" + alertId)
                .header("Authorization", "Bearer " + SignedIn.token()).build()).execute()) {
            assertEquals(200, response.code());
            String stored = response.body().string();
            assertTrue(stored, stored.contains("School run"));
            assertEquals(time[0], java.time.LocalTime.parse(com.google.gson.JsonParser.parseString(stored).getAsJsonObject()
                    .getAsJsonObject("alarm").get("time").getAsString()));
            // Sent with its requester, the parent's own profile.
            assertEquals(900L, com.google.gson.JsonParser.parseString(stored).getAsJsonObject()
                    .getAsJsonObject("profile").get("id").getAsLong());
        }

        // The alerts list (as the hub opens it again) shows the new alert.
        ZensaLorActivity alerts = Robolectric.buildActivity(ZensaLorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZensaLorActivity.class)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = alerts.findViewById(ViewIds.recycle_view);
        assertTrue("the new alert is not listed", Wait.until(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    /** A new alert made in the editor as the list's create button opens it (title, Monday, all members); returns its id once the editor closed. */
    static String createAlert(String title) {
        return createAlert(title, form -> { });
    }

    /** The same, with more done on the form before "create". */
    static String createAlert(String title, java.util.function.Consumer<CreateOrEditScheduledAlertFragment> more) {
        CreateEditScheduledAlertActivity editor = Robolectric.buildActivity(CreateEditScheduledAlertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateEditScheduledAlertActivity.class)
                        .putExtra(CreateEditScheduledAlertActivity.EXTRA_SCHEDULE_ID, (String) null)).setup().get();
        ZensaLorActivityTest.idle();
        CreateOrEditScheduledAlertFragment form = (CreateOrEditScheduledAlertFragment)
                editor.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertEquals(View.GONE, form.getBinding().deleteButton.getVisibility());
        testsupport.Texts.shown(form.getBinding().timePickerView, ViewIds.name_view, app.resources4.StringIds.scheduled_alerts_time);
        form.getBinding().titleEditTextView.setText(title);
        // A day and the family members, as the editor's save asks for them.
        testsupport.Scrolls.tap(form.getBinding().weekDaysPickerView.findViewById(ViewIds.timelimits_day_monday));
        testsupport.Scrolls.tap(form.getBinding().familyMembersLayout);
        ZensaLorActivityTest.idle();
        assertTrue("no family members listed", Wait.until(() -> {
            androidx.recyclerview.widget.RecyclerView list = editor.findViewById(ViewIds.profiles_recycler_View);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }));
        editor.findViewById(ViewIds.all_profiles_check_box).performClick();
        editor.getSupportFragmentManager().popBackStackImmediate();
        ZensaLorActivityTest.idle();
        more.accept(form);
        testsupport.Taps.drawn(form.getBinding().createButton);
        Wait.until(editor::isFinishing);
        assertTrue("the editor did not close after saving", editor.isFinishing());
        return form.getViewModel().getLocalAlert().getId();
    }
}
