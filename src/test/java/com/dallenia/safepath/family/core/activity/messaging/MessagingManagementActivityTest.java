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

    @Test
    public void twoTextsAreSentToTheWatch() {
        String ownUdid = ChildDevices.component().ownUdidProvider.get();
        ChildDevices.watch(7L, "watch-1", ",\"maxLengthOfMessage\":100,\"maxNumberOfMessages\":10,\"contacts\":{\"c1\":{\"id\":\"c1\","
                + "\"name\":\"Mum\",\"phoneNumber\":\"+4915111111111\",\"externalId\":\"" + ownUdid + "\",\"primary\":true,\"hasMessaging\":true}}");
        MessagingManagementActivity activity = Robolectric.buildActivity(MessagingManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessagingManagementActivity.class).putExtra("EXTRA_DEVICE_UDID", "watch-1")).setup().get();
        assertTrue(Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag(MessagingFragment.class.getSimpleName()) != null));
        MessagingFragment chat = (MessagingFragment) activity.getSupportFragmentManager().findFragmentByTag(MessagingFragment.class.getSimpleName());
        for (String text : new String[] {"Home at six", "Bring bread"}) {
            ((android.widget.EditText) chat.binding.button).setText(text);
            ((android.view.View) chat.binding.toolbarHolder).performClick();
            // A sent text clears the field (an error would leave it and show a dialog).
            assertTrue(text, Wait.until(() -> { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                return ((android.widget.EditText) chat.binding.button).length() == 0; }));
        }
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertEquals(2, BackendServer.stored(SignedIn.EMAIL, "command/watch-1").size());
        // The conversation draws both sent texts on screen (showing it marks them read; it does not clear them).
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) chat.binding.frame;
        assertTrue(Wait.until(() -> { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return list.getChildCount() == 2; }));
        int[] at = new int[2];
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).getLocationInWindow(at);
            assertTrue(list.getChildAt(i).getHeight() > 0 && at[1] >= 0
                    && at[1] + list.getChildAt(i).getHeight() <= activity.getWindow().getDecorView().getHeight());
        }
    }
}
