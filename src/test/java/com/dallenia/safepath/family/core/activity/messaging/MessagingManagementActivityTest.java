/*
 * Drives the watch chat screen under Robolectric against a local back-end server. Each test starts
 * the server, signs in as a parent and seeds child profile 7 with a watch. It then opens
 * MessagingManagementActivity with the watch's udid extra and finds the MessagingFragment by its
 * tag. Texts are sent by typing and clicking, and voice messages by touch events sent to the
 * window. Results are checked on screen, in the server's stored commands and in WorkManager's
 * queued work. The record helper expects a chat opened by openChatWithContact, which grants
 * recording and makes the parent a messaging contact of the watch.
 */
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
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class MessagingManagementActivityTest {

    @Before
    public void signIn() throws Exception {
        // The host is cleared, then a fresh server is started and set as the base, before sign-in
        // talks to it.
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        // Child profile 7 is seeded; every watch in these tests is added to it.
        ChildDevices.child(7L, "Ann");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheChatOfTheWatch() {
        // The leading comma shows that the argument is added after other fields of the watch's
        // JSON; here it carries message limits.
        ChildDevices.watch(7L, "watch-1", ",\"maxLengthOfMessage\":100,\"maxVoiceMessageLength\":30");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagingManagementActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "watch-1");
        MessagingManagementActivity activity = Robolectric.buildActivity(MessagingManagementActivity.class, intent).setup().get();
        // The fragment is added asynchronously, so it is polled for by the tag of its class's
        // simple name.
        assertTrue(Wait.until(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(MessagingFragment.class.getSimpleName()) != null));
        assertFalse(activity.isFinishing());
        // The udid extra reaches the fragment's arguments unchanged.
        assertEquals("watch-1", activity.getSupportFragmentManager().findFragmentByTag(MessagingFragment.class.getSimpleName())
                .getArguments().getString("EXTRA_DEVICE_UDID"));
    }

    @Test
    public void twoTextsAreSentToTheWatch() {
        MessagingFragment chat = openChatWithContact();
        android.app.Activity activity = chat.requireActivity();
        for (String text : new String[] {"Home at six", "Bring bread"}) {
            ((android.widget.EditText) chat.binding.button).setText(text);
            ((android.view.View) chat.binding.toolbarHolder).performClick();
            // A sent text clears the field (an error would leave it and show a dialog).
            assertTrue(text, Wait.until(() -> { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                // Each pass idles the main looper inside the poll until the field is empty, so the
                // next text is only typed after the previous send.
                return ((android.widget.EditText) chat.binding.button).length() == 0; }));
        }
        // No dialog at all means that neither send ran into an error.
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        // Two commands stored for the watch, one per text.
        assertEquals(2, BackendServer.stored(SignedIn.EMAIL, "command/watch-1").size());
        // The conversation draws both sent texts on screen (showing it marks them read; it does not clear them).
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) chat.binding.frame;
        assertTrue(Wait.until(() -> { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return list.getChildCount() == 2; }));
        // One buffer reused for the window x and y of each row.
        int[] at = new int[2];
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).getLocationInWindow(at);
            // Each row must have height and lie vertically inside the window's decor view, so it
            // is really drawn on screen.
            assertTrue(list.getChildAt(i).getHeight() > 0 && at[1] >= 0
                    && at[1] + list.getChildAt(i).getHeight() <= activity.getWindow().getDecorView().getHeight());
        }
    }

    @Test
    public void twoVoiceMessagesAreRecordedAndSentByPressAndRelease() throws Exception {
        MessagingFragment chat = openChatWithContact();
        androidx.recyclerview.widget.RecyclerView list = chat.binding.frame;
        java.util.List<String> files = new java.util.ArrayList<>();
        for (int sent = 1; sent <= 2; sent++) {
            files.add(record(chat, 0));
            // A copy of sent that the lambda can capture.
            int count = sent;
            assertTrue(Wait.until(() -> { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                // One more row per recording sent.
                return list.getChildCount() == count; }));
            // After each send, the recording indicator is hidden and the input field is enabled
            // again.
            assertFalse(chat.binding.recordingIcon.isShown());
            assertTrue(chat.binding.messageInput.isEnabled());
        }
        // Each recording is stored under its own name and its upload is enqueued under that name, as the app uploads one.
        androidx.work.impl.model.WorkSpecDao specs = androidx.work.impl.WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
                .getWorkDatabase().workSpecDao();
        // The work database is queried on a separate thread, because Room rejects main-thread
        // queries by default; get blocks for the answer.
        java.util.concurrent.ExecutorService reader = java.util.concurrent.Executors.newSingleThreadExecutor();
        for (String file : files) {
            // Exactly one work spec per recording's file name; the file name is also the failure
            // message.
            assertEquals(file, 1, (int) reader.submit(() -> specs.getWorkSpecIdAndStatesForName(file).size()).get());
        }
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        // The input row is back: a typed text still sends.
        ((android.widget.EditText) chat.binding.messageInput).setText("Call me");
        testsupport.Taps.drawn((android.view.View) chat.binding.toolbarHolder);
        assertTrue(Wait.until(() -> ((android.widget.EditText) chat.binding.messageInput).length() == 0));
        // Only one stored command, the text: the two recordings added none under the watch's
        // commands.
        assertEquals(1, BackendServer.stored(SignedIn.EMAIL, "command/watch-1").size());
    }

    @Test
    public void aRecordingSlidAwayIsDeletedAndNotSent() throws Exception {
        MessagingFragment chat = openChatWithContact();
        // A release 300 px left of the press cancels; the returned name is resolved under the
        // files directory's voicemessages folder and must no longer exist.
        java.io.File recording = new java.io.File(chat.getContext().getFilesDir(), "voicemessages/" + record(chat, -300));
        assertFalse(recording.exists());
        // Lets pending work settle and the looper clock run two more seconds, so a late row or
        // send would have shown up.
        Wait.settled();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // No row means the cancelled recording was never sent.
        assertEquals(0, chat.binding.frame.getChildCount());
        assertFalse(chat.binding.recordingIcon.isShown() || chat.binding.image.isShown());
        assertTrue(chat.binding.messageInput.isEnabled());
    }

    /** The chat with a watch that has the parent as a contact (texts and voice can be sent), on a phone that lets the app record. */
    private static MessagingFragment openChatWithContact() {
        // The contact's externalId is this phone's own udid, which makes the parent a contact of
        // the watch with messaging.
        String ownUdid = ChildDevices.component().ownUdidProvider.get();
        ChildDevices.watch(7L, "watch-1", ",\"maxLengthOfMessage\":100,\"maxNumberOfMessages\":10,\"maxVoiceMessageLength\":30,\"contacts\":{\"c1\":{\"id\":\"c1\","
                + "\"name\":\"Mum\",\"phoneNumber\":\"+4915111111111\",\"externalId\":\"" + ownUdid + "\",\"primary\":true,\"hasMessaging\":true}}");
        // Recording needs the audio permission, granted before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        MessagingManagementActivity activity = Robolectric.buildActivity(MessagingManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessagingManagementActivity.class).putExtra("EXTRA_DEVICE_UDID", "watch-1")).setup().get();
        assertTrue(Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag(MessagingFragment.class.getSimpleName()) != null));
        return (MessagingFragment) activity.getSupportFragmentManager().findFragmentByTag(MessagingFragment.class.getSimpleName());
    }

    /**
     * A finger's long press on the voice button where the window draws it, held past a second while the recorder writes
     * its file, then lifted dx px to the right of where it went down. Returns the recording's file name.
     */
    private static String record(MessagingFragment chat, int dx) throws Exception {
        android.view.View button = (android.view.View) chat.binding.toolbarHolder;
        android.view.View root = button.getRootView();
        int[] at = new int[2];
        // The window position is used because the events are sent to the root view; x and y are
        // the button's centre.
        button.getLocationInWindow(at);
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        // One down time is shared by all three events, so they form a single gesture.
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for one second of looper time turns the press into a long press and starts
        // recording.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(chat.binding.recordingIcon.isShown());
        // The file name is taken while recording, before the release can clear or move it.
        String file = chat.voiceMessageManager.recordingFile;
        // A few bytes are written at the recording path, so the file exists with content.
        java.nio.file.Files.write(java.nio.file.Paths.get(chat.voiceMessageManager.lastRecordingPath), new byte[] {1, 2, 3});
        // The timer counts the recording's time as the clock runs; past its first second the recording is long enough to send.
        assertTrue(Wait.until(() -> { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return "0:01".equals(((android.widget.TextView) chat.binding.recordingTime).getText().toString()); }));
        // A short real sleep and 100 ms more of looper time move both clocks on before the
        // release.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        long now = android.os.SystemClock.uptimeMillis();
        // MOVE then UP at x + dx: with dx 0 the release sends the recording, and with dx -300 the
        // slide discards it, as the deletion test checks.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, now, android.view.MotionEvent.ACTION_MOVE, x + dx, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, now, android.view.MotionEvent.ACTION_UP, x + dx, y, 0));
        // Idling runs the send or delete posted by the release before the file name is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return file;
    }
}
