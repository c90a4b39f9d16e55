package com.dallenia.safepath.family.core.activity.messaging;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.ChildDevices;
import testsupport.Wait;
import testsupport.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chat.voice.MessagingFragment;

/** The chat with a watch, opened as the message notification opens it (EXTRA_DEVICE_UDID). */
@RunWith(RobolectricTestRunner.class)
public class MessagingManagementActivityTest {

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
    public void showsTheChatOfTheWatch() {
        ChildDevices.watch(7L, "watch-1", ",\"maxLengthOfMessage\":100,\"maxVoiceMessageLength\":30");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagingManagementActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "watch-1");
        MessagingManagementActivity activity = Robolectric.buildActivity(MessagingManagementActivity.class, intent).setup().get();
        assertTrue(Wait.until(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(MessagingFragment.class.getSimpleName()) != null));
        assertFalse(activity.isFinishing());
        assertEquals("watch-1", activity.getSupportFragmentManager().findFragmentByTag(MessagingFragment.class.getSimpleName())
                .getArguments().getString("EXTRA_DEVICE_UDID"));
    }
}
