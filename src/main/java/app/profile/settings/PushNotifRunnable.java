package app.profile.settings;

import app.overlay.DispatchHolder;
import app.notifications.ServiceStatusNotification;
import session.SessionManager;
import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 logs the receive-push change. Any other kind applies the effect of the own-notification
 * setting.
 */
public final class PushNotifRunnable implements Action {
    public final int kind;
    public final boolean enabled;
    public final ProfileSettingsFragment owner;

    @Override
    public final void run() {
        switch (this.kind){
            default:
                PushNotifRunnable.pushNotifEffect(this.owner, this.enabled);
                break;
            case 0:
                PushNotifRunnable.logReceivePushChange(this.owner, this.enabled);
        }
    }
    public PushNotifRunnable(ProfileSettingsFragment profileSettingsFragment, boolean bl, int n) {
        this.kind = n;
        this.owner = profileSettingsFragment;
        this.enabled = bl;
    }


    /**
     * Both analytics events are always logged. The service status notification is sent when
     * enabled is true and cancelled when it is false, but only while a session exists and
     * darkTheme is true.
     */
    private static void pushNotifEffect(final ProfileSettingsFragment owner, boolean enabled) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.getAnalytics().logEvent("PrivilegeTypeUpdatedSuccess");
        owner.getAnalytics().logEvent("EditProfileSuccess");

        if (owner.getViewModel().session != null && owner.darkTheme) {
            if (enabled) {
                SessionManager sessionManager1 = owner.getSessionManager();
                DispatchHolder.forPayload(new ServiceStatusNotification(sessionManager1.getContext())).sendNotification();
            } else {
                owner.getSessionManager().cancelNotification();
            }
        }

    }
    /**
     * Logs exactly two events: the enabled or disabled event first, then "EditProfileSuccess".
     */
    private static void logReceivePushChange(final ProfileSettingsFragment owner, final boolean enabled) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        String eventName = enabled
                ? "ReceivePushNotifFromOthersEnabled"
                : "ReceivePushNotifFromOthersDisabled";
        owner.getAnalytics().logEvent(eventName);
        owner.getAnalytics().logEvent("EditProfileSuccess");
    }
}
