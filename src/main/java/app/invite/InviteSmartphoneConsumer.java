/*
 * Routes stream values into InviteSmartphoneActivity, with kind deciding how each value is typed
 * and used. Kind 0 takes a Boolean and reports an added device only when it is true. Kind 1 shows
 * loading. Kind 2 takes a new OTP string, stores it on the activity and hands it to the OTP
 * fragments currently on screen. Any other kind takes a Profile and shows the invite-sent message
 * built from its name and type.
 */
package app.invite;

import androidx.fragment.app.Fragment;

import com.dallenia.safepath.family.core.activity.invite.InviteSmartphoneActivity;
import com.dallenia.safepath.family.core.data.model.Profile;

import invite.OtpFragmentBase;

public final class InviteSmartphoneConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final InviteSmartphoneActivity activity;

    public InviteSmartphoneConsumer(InviteSmartphoneActivity inviteSmartphoneActivity, int i) {
        this.kind = i;
        this.activity = inviteSmartphoneActivity;
    }

    @Override
    public final void accept(Object t) {
        switch (this.kind) {
            case 0: {
                Boolean success = (Boolean) t;
                // Auto-unboxing means a null value throws NullPointerException, and false is
                // ignored without logging.
                if (success) {
                    timber.log.Timber.d("Successfully got all devices. Device added with otp", new Object[0]);
                    this.activity.onDeviceAdded();
                }
                return;
            }
            case 1:
                this.activity.setLoadingVisible(true, null);
                return;
            case 2: {
                String otp = (String) t;
                this.activity.setLoadingVisible(false, null);
                // The code is stored before the loop. Only fragments attached right now get
                // setOtpCode, and fragments added later are not notified here.
                this.activity.otpCode = otp;
                // Pushes the new code to every OTP fragment currently shown
                for (Fragment fragment : this.activity.getSupportFragmentManager().getFragments()) {
                    // Fragments of other types are skipped. Nested child fragments are not
                    // searched, because only the activity's own fragment manager is listed.
                    if (fragment instanceof OtpFragmentBase) {
                        ((OtpFragmentBase) fragment).setOtpCode(otp);
                    }
                }
                return;
            }
            default: {
                Profile profile = (Profile) t;
                this.activity.showInviteSentMessage(profile.getName(), profile.getType());
                return;
            }
        }
    }
}
