/*
 * Tests how a Message push is handled. Each test pushes a Text message through Pushes.push, reads
 * the unread text messages back from the messages service, and checks which notifications
 * Pushes.posted() holds. Before every test, setUp signs in and registers one child with a Wearable
 * device, and stopBackEnd calls Pushes.stop after it. The third test marks the watch's
 * conversation as open before pushing, and then expects the message to be stored but no
 * notification to be posted.
 */
package com.dallenia.safepath.family.core.notificationhandler.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;

import app.di.AppComponent;
import app.resources4.BaseApplication;

import com.dallenia.safepath.family.core.data.model.Message;
import com.dallenia.safepath.family.core.data.model.PayloadType;
import com.dallenia.safepath.family.core.fcm.Pushes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import testsupport.ChildDevices;

/** A chat message from a child's watch is stored and shown, unless its conversation is open. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = testsupport.ShadowSecureOfAPhone.class)
public class MessageNotificationHandlerTest {

    /**
     * Sender id used by the one-argument pushText and unread, and the second half of the open
     * conversation id in the third test.
     */
    private static final String CHILD = "child-watch-1";

    @Before
    public void setUp() {
        Pushes.signIn();
        ChildDevices.child(7, "Ann");
        // The last argument is the device's JSON settings. The watch is registered as a Wearable
        // here, and the second test adds a SmartPhone device for the same child id 7.
        ChildDevices.device(7, CHILD, "Ann's watch", "Wearable",
                "{\"device\":{\"type\":\"Wearable\",\"maxNumberOfMessages\":20}}");
    }

    @After
    public void stopBackEnd() {
        Pushes.stop();
    }

    private static AppComponent component() {
        return BaseApplication.instance.component;
    }

    private static void pushText(String text) {
        pushText(CHILD, text);
    }

    private static void pushText(String from, String text) {
        // This phone's own udid goes into the payload's "to" field, so the push is addressed to
        // this phone.
        String own = component().ownUdidProvider.get();
        // The payload JSON is built by concatenation, with a fixed id of 5 and type Text, and the
        // sender repeated in "from".
        Pushes.push(from, "Message", "{\"id\":5,\"type\":\"Text\",\"payload\":\"" + text + "\",\"from\":\"" + from
                + "\",\"to\":\"" + own + "\",\"createdAt\":\"2026-12-15T10:00:00Z\"}");
    }

    private static List<Message> unread() {
        return unread(CHILD);
    }

    private static List<Message> unread(String from) {
        // A one-element array carries the result out of the lambda, because a lambda may only
        // capture effectively final locals. The blockingGet call inside Pushes.onWorkerThread
        // writes into slot 0.
        Object[] messages = new Object[1];
        Pushes.onWorkerThread(() -> messages[0] = component().messagesServiceProvider.get()
                .getUnreadMessages(from, PayloadType.Text).blockingGet());
        @SuppressWarnings("unchecked")
        List<Message> list = new java.util.ArrayList<>((java.util.Collection<Message>) messages[0]);
        return list;
    }

    @Test
    public void aTextIsStoredAndShown() {
        pushText("On my way home");

        assertEquals("On my way home", unread().get(0).getPayload());
        assertEquals(1, Pushes.posted().size());
        Notification shown = Pushes.posted().get(0);
        // A posted notification carries its text either as EXTRA_TEXT_LINES, joined here with
        // Arrays.toString, or as plain EXTRA_TEXT. The check uses whichever is present and looks
        // for the pushed text in it, so both styles pass.
        assertTrue(String.valueOf(shown.extras.get(Notification.EXTRA_TEXT_LINES) != null
                ? java.util.Arrays.toString(shown.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES))
                : shown.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("On my way home"));
    }

    @Test
    public void aTextFromAPhoneIsStoredAndShownToo() {
        ChildDevices.device(7, "child-phone-1", "Ann's phone", "SmartPhone", "{\"shareLocationEnabled\":true}");
        pushText("child-phone-1", "Call me");

        assertEquals("Call me", unread("child-phone-1").get(0).getPayload());
        assertEquals(1, Pushes.posted().size());
    }

    @Test
    public void aTextInTheOpenConversationIsStoredButNotShown() {
        String own = component().ownUdidProvider.get();
        // Setting value to Message.buildConversationId(own, CHILD) marks the conversation with the
        // watch as the one currently open.
        component().getMessageNotificationManagerProvider().get().value = Message.buildConversationId(own, CHILD);

        pushText("See you");

        assertEquals("See you", unread().get(0).getPayload());
        // Stored as unread, yet nothing is posted.
        assertTrue(Pushes.posted().isEmpty());
    }
}
