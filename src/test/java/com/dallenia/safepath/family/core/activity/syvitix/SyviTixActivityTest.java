package com.dallenia.safepath.family.core.activity.syvitix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.ChildDevices;
import testsupport.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** A profile's calls and texts, opened as the profile card opens it (EXTRA_PROFILE_ID). */
@RunWith(RobolectricTestRunner.class)
public class SyviTixActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        ChildDevices.child(7L, "Ann");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheDaysOfTheProfile() {
        ChildDevices.device(7L, "phone-1", "SmartPhone", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SyviTixActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 7L).putExtra("EXTRA_IS_CONTACT_FEATURE_AVAILABLE", true);
        SyviTixActivity activity = Robolectric.buildActivity(SyviTixActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // Today and the six days before it, one page each.
        assertEquals(7, activity.viewPager.getAdapter().getCount());
    }

    @Test
    public void todaysCallOfThePhoneIsListed() {
        ChildDevices.device(7L, "phone-1", "SmartPhone", "{\"phoneNumber\":\"+4915112345678\"}");
        // The carrier's records of the phone: today's call and text, and a call three days ago.
        String now = java.time.Instant.now().toString(), earlier = java.time.Instant.now().minus(java.time.Duration.ofDays(3)).toString();
        for (String[] record : new String[][] {{"CallEvent", now}, {"SmsEvent", now}, {"CallEvent", earlier}}) {
            BackendServer.seed(SignedIn.EMAIL, "carrieractivity/phone-1", record[0] + record[1], "{\"timestamp\":\"" + record[1] + "\",\"direction\":{\"incoming\":true,\"outgoing\":false},"
                    + "\"carrierActivityFlags\":{\"schoolHours\":false,\"nightHours\":false},\"contactedMdn\":\"+4930123456\",\"contacts\":[],"
                    + "\"contactFlags\":{\"emergencyNumber\":false,\"systemNumber\":false,\"watchlistContact\":false,\"firstTime\":false},"
                    + "\"size\":1,\"duration\":60,\"type\":\"" + record[0] + "\"}");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SyviTixActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 7L).putExtra("EXTRA_IS_CONTACT_FEATURE_AVAILABLE", true);
        SyviTixActivity activity = Robolectric.buildActivity(SyviTixActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView today = activity.findViewById(app.resources4.R.id.call_and_text_recycler_view);
        // The calls tab lists the call of the day, not the text nor the earlier call.
        assertTrue(testsupport.Wait.until(() -> { shadowOf(Looper.getMainLooper()).idle(); return today.getAdapter().getItemCount() == 1; }));
        // The pager is mirrored so that earlier days lie to the left; the day's page is mirrored back, so its rows read as written.
        float turned = 0;
        for (android.view.View v = today; v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null) turned += v.getRotationY();
        assertEquals(0, turned % 360, 0.1);
    }

    /** The arrows beside the date show their images and, tapped where drawn, turn to the day before and back. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theArrowsBesideTheDateTurnTheDay() {
        ChildDevices.device(7L, "phone-1", "SmartPhone", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SyviTixActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 7L).putExtra("EXTRA_IS_CONTACT_FEATURE_AVAILABLE", true);
        SyviTixActivity activity = Robolectric.buildActivity(SyviTixActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView date = activity.getBinding().headerDate;
        android.widget.ImageView previous = activity.getBinding().previousArrow, next = activity.getBinding().nextArrow;
        assertNotNull(previous.getDrawable());
        assertNotNull(next.getDrawable());
        String today = date.getText().toString();

        testsupport.Taps.drawn(previous);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertNotEquals(today, date.getText().toString());
        assertTrue(next.isEnabled());

        testsupport.Taps.drawn(next);
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(today, date.getText().toString());
        assertFalse(next.isEnabled());
    }
}
