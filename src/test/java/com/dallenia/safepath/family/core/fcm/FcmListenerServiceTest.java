/*
 * Feeds RemoteMessages to a FcmListenerService built by Robolectric, idles the main looper, and
 * inspects the notifications on the shadow NotificationManager. The local signIn writes a token
 * and a login flag straight into the token store, so the service sees a signed-in user without any
 * back end. The support-page test instead uses Pushes.signIn against a live back end and loads a
 * client configuration before the message arrives. The Ring test stays signed out and only leaves
 * a refresh token in the ring_token_store preferences.
 */
package com.dallenia.safepath.family.core.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.resources4.BaseApplication;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The push entry: what FcmListenerService does with a message, signed in or not. */
@RunWith(RobolectricTestRunner.class)
public class FcmListenerServiceTest {

    /**
     * Each call reads the shadow again, so a later call also sees notifications posted after an
     * earlier one.
     */
    private static List<Notification> posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * commit writes synchronously, so the values are in place before the service is created.
     */
    private static void signIn() {
        BaseApplication.instance.component.tokenStoreProvider.get().preferences.edit()
                .putString("X-phonenear-token", "token")
                .putBoolean("X-phonenear-login-completed", true)
                .commit();
    }

    /**
     * The message has no data entry, only these notification keys, so it takes the
     * notification-message path.
     */
    private static RemoteMessage notificationMessage(String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        bundle.putString("gcm.n.e", "1");
        return new RemoteMessage(bundle);
    }

    @Test
    public void signedInANotificationMessageIsPostedWithItsText() {
        signIn();
        // create() runs only onCreate; messages are then delivered by calling onMessageReceived
        // directly.
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();

        service.onMessageReceived(notificationMessage("Update", "A new version is ready"));
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one is required, so a duplicate post fails as surely as a missing one.
        assertEquals(1, posted().size());
        Notification shown = posted().get(0);
        assertEquals("Update", shown.extras.getString(Notification.EXTRA_TITLE));
        // EXTRA_TEXT may be held as a CharSequence, so it is read with getCharSequence and turned
        // into a String.
        assertEquals("A new version is ready", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void signedOutAMessageIsIgnored() {
        // Without signIn the token store holds no token, which is the signed-out case.
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();

        service.onMessageReceived(notificationMessage("Update", "A new version is ready"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(posted().isEmpty());
    }

    @Test
    public void aNewTokenIsStoredAsTheRegistrationId() {
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();

        // The token is looked for in the shared preferences provider, not in the token store that
        // signIn writes.
        service.onNewToken("fcm-token-1");

        assertEquals("fcm-token-1", BaseApplication.instance.component.sharedPreferencesProvider.get()
                .getString("X-phonenear-gcm-registration-id", null));
    }

    @Test
    public void aSupportNotificationOpensTheConfiguredSupportPage() {
        // Pushes.signIn restarts the back end and signs up a parent, and the finally block stops
        // it again even if an assertion fails.
        Pushes.signIn();
        try {
            backend.BackendServer.seed(null, "config", "clientconfiguration",
                    "{\"general\":{\"pageMacRandomizationUrl\":\"https://support.example.com/mac\"}}");
            // blockingAwait runs on another thread while the main looper keeps running, and
            // onWorkerThread rethrows any failure here.
            Pushes.onWorkerThread(() -> BaseApplication.instance.component.appSettingsProvider.get().refresh().blockingAwait());
            Bundle bundle = new Bundle();
            bundle.putString("gcm.n.title", "Wi-Fi");
            bundle.putString("gcm.n.body", "Turn off private addresses");
            bundle.putString("gcm.n.e", "1");
            // The bundle carries no URL; the expected address comes only from the seeded
            // pageMacRandomizationUrl.
            bundle.putString("supporturl", "yes");
            FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();

            service.onMessageReceived(new RemoteMessage(bundle));
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, posted().size());
            // contentIntent is a PendingIntent, and shadowOf gives back the Intent it wraps, so
            // the opened address can be read.
            android.content.Intent opens = shadowOf(posted().get(0).contentIntent).getSavedIntent();
            assertEquals(android.content.Intent.ACTION_VIEW, opens.getAction());
            assertEquals("https://support.example.com/mac", opens.getDataString());
        } finally {
            Pushes.stop();
        }
    }

    @Test
    public void signedOutTheRingUpgradeEventIsShownWhenTheRingAppLeftItsToken() {
        // No signIn is called, so the phone is signed out; only the Ring refresh token is present.
        RuntimeEnvironment.getApplication().getSharedPreferences("ring_token_store", Context.MODE_PRIVATE).edit()
                .putString("refresh_token", "ring-refresh-token").commit();
        Bundle bundle = new Bundle();
        // The bundle holds only a category, with no title or body, so the shown title must come
        // from the app's resources.
        bundle.putString("category", "application/vnd.ll.ring.upgrade_to_safe_path_event.v1+json");
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();

        service.onMessageReceived(new RemoteMessage(bundle));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, posted().size());
        // The expected title is read from the same string resource, so the check follows the
        // test's locale.
        assertEquals(RuntimeEnvironment.getApplication().getString(app.resources4.StringIds.notification_upgraded_to_safe_path_title),
                posted().get(0).extras.getString(Notification.EXTRA_TITLE));
    }
}
