/*
 * Handles a click in HelpCenterActivity according to the action code given at construction. Code 0
 * opens the support screen through SupportLauncher.open with false. Any other code logs a
 * SendFeedbackBtn analytics event, then shows the message center if
 * ApptentiveSdk.canShowMessageCenter() allows it.
 */
package app.feedback;

import android.view.View;

import app.messagecenter.MessageCenterLauncher;

import app.support.SupportLauncher;

import com.dallenia.safepath.family.core.activity.helpcenter.HelpCenterActivity;

import feedback.ApptentiveSdk;

public final class HelpCenterClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Only 0 is matched exactly, so every other value, negative ones
     * included, takes the feedback branch.
     */
    public final int action;
    public final HelpCenterActivity activity;

    public HelpCenterClickListener(HelpCenterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                HelpCenterActivity activity = this.activity;
                SupportLauncher.open(activity, false);
                return;
            }
            default: {
                HelpCenterActivity activity = this.activity;
                activity.getAnalytics().logEvent("SendFeedbackBtn");
                if (ApptentiveSdk.canShowMessageCenter()) {
                    MessageCenterLauncher messageCenter = new MessageCenterLauncher(activity, 18);
                    // Any exception from show() is caught and logged here, so the click handler
                    // itself does not throw.
                    try {
                        messageCenter.show();
                    } catch (Exception exception) {
                        logs.LogTags events = logs.LogTags.INSTANCE;
                        logs.SdkLog.e(logs.LogTags.MESSAGE_CENTER, "Exception while checking canShowMessageCenter", exception);
                    }
                } else {
                    // When the SDK says no, nothing is shown to the user; this debug log is the
                    // only result.
                    timber.log.Timber.d("Apptentive can not show Message Center Because it's not registered");
                }
                return;
            }
        }
    }
}
