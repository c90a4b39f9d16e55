/*
 * Runs drive recording as a foreground service whose notification and channel come from the app's
 * listener. onCreate builds the listener, registers its channel on API 26 and later, marks the
 * service running, picks the first state from whether the user is signed in, and goes to the
 * foreground. The state lives in static volatile fields, so other code reads it through the static
 * getters without binding. setState notifies the listener, whose default onStateChanged calls back
 * into updateNotification to refresh the notification.
 */
package com.talvario.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.talvario.sdk.types.ServiceState;

/**
 * Foreground service that runs drive recording. The app subclasses it and supplies a
 * CmtServiceListener, which gives the notification for each ServiceState and hears the changes.
 */
public abstract class CmtService extends Service {

    private static final String TAG = "CmtService";

    /**
     * Set in onCreate and cleared in onDestroy, so it follows the life of whichever instance the
     * system runs.
     */
    private static volatile boolean running;
    /**
     * Until the first onCreate, readers see ON_DESTROY.
     */
    private static volatile ServiceState currentState = ServiceState.ON_DESTROY;
    /**
     * Set in onCreate and never cleared here, so the id stays readable after onDestroy.
     */
    private static volatile String listenerNotificationChannelId;

    private CmtServiceListener listener;

    /**
     * Creates the app's listener for this service.
     */
    public abstract CmtServiceListener createListener(CmtService cmtService);

    public static boolean isRunning() {
        return running;
    }

    public static boolean isInDrive() {
        // The running check makes this false whenever the service is not running, whatever state
        // was stored.
        return running && currentState.isInDrive();
    }

    public static ServiceState getCurrentState() {
        return currentState;
    }

    /**
     * Id of the channel the listener's notifications use, null before the service first ran.
     */
    public static String getListenerNotificationChannelId() {
        return listenerNotificationChannelId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        listener = createListener(this);
        // The channel id is read first because the NotificationChannel below is built with it.
        listenerNotificationChannelId = listener.getNotificationChannelId(this);
        // Notification channels exist only from API 26 (O); on older versions the notification is
        // posted without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(listenerNotificationChannelId,
                    listener.getNotificationChannelName(this), NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(listener.getNotificationChannelDescription(this));
            nm.createNotificationChannel(channel);
        }
        running = true;
        // A signed-out user starts in NO_AUTH and a signed-in one in ACTIVE_IDLE; setState is not
        // used here, so the listener's onStateChanged is not called for this first state.
        ServiceState initial = UserManager.get(getApplicationContext()).isAuthenticated()
                ? ServiceState.ACTIVE_IDLE : ServiceState.NO_AUTH;
        currentState = initial;
        startForeground(listener.getNotificationId(), listener.getNotification(initial));
        CLog.i(TAG, "onCreate state=" + initial);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it; the intent is not
        // read.
        return START_STICKY;
    }

    /**
     * Moves the service to a new state and tells the listener.
     */
    public void setState(ServiceState state) {
        // A repeat of the current state is dropped, so the listener hears only real changes.
        if (state == currentState) return;
        currentState = state;
        CLog.i(TAG, "state " + state);
        // The listener is null before onCreate has run.
        if (listener != null) listener.onStateChanged(state);
    }

    void updateNotification(ServiceState state) {
        if (listener == null) return;
        Notification n = listener.getNotification(state);
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again under the same id replaces the foreground notification.
        nm.notify(listener.getNotificationId(), n);
    }

    @Override
    public void onDestroy() {
        // The state is reset before the listener's onDestroy runs, and running is cleared only
        // after it.
        currentState = ServiceState.ON_DESTROY;
        if (listener != null) listener.onDestroy();
        running = false;
        CLog.i(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; they use the static getters.
        return null;
    }
}
