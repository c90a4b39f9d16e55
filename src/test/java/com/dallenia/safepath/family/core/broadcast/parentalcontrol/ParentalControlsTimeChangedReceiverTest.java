/*
 * Changes the JVM's default time zone, calls the receiver directly with ACTION_TIMEZONE_CHANGED,
 * and reads the offset the UTC clock stored in its preferences. setUp saves the default zone
 * before anything else, and tearDown puts it back, so later tests in the same JVM don't see the
 * changed zone.
 */
package com.dallenia.safepath.family.core.broadcast.parentalcontrol;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;

/**
 * A time-zone change while signed in stores the zone's offset from UTC, which the parental-control
 * clock adds to the trusted time.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlsTimeChangedReceiverTest {

    /**
     * This holds the JVM default zone as it was before the test, restored in tearDown.
     */
    private TimeZone saved;

    @Before
    public void setUp() throws Exception {
        saved = TimeZone.getDefault();
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
        BackendServer.stop();
    }

    @Test
    public void timeZoneChangeStoresTheNewOffset() {
        Context app = RuntimeEnvironment.getApplication();
        // Asia/Kolkata is UTC+5:30 all year, so the expected offset doesn't depend on the date the
        // test runs.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));

        new ParentalControlsTimeChangedReceiver().onReceive(app, new Intent(Intent.ACTION_TIMEZONE_CHANGED));

        // A missing key reads as Long.MIN_VALUE, which no real offset can equal, so a receiver
        // that stored nothing fails the assertion.
        long delta = BaseApplication.getInstance().component.utcClockProvider.get().preferences
                .getLong("X-phonenear-timezone-delta", Long.MIN_VALUE);
        // (5 × 60 + 30) minutes is 330 minutes, and 330 × 60,000 ms is 19,800,000 ms.
        assertEquals((5 * 60 + 30) * 60_000L, delta);
    }
}
