/*
 * Runs when its dialog is dismissed: it cancels the pending runnable, closes the owner's activity
 * with result code 6, and shows a tooltip message created with the application.
 */
package dialogs;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Handler;

import app.delta.UtilHelpers;
import app.resources4.StringIds;
import app.ui.ActivityResumeTooltip;

public final class VpnDelayDismissListener implements DialogInterface.OnDismissListener {
    public final Application application;
    public final ProfileServiceContext owner;
    public final Handler handler;
    public final Runnable runnable;


    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        UtilHelpers.checkParameterNotNull(handler, "$handler");
        UtilHelpers.checkParameterNotNull(runnable, "$runnable");
        UtilHelpers.checkParameterNotNull(owner, "this$0");
        UtilHelpers.checkParameterNotNull(application, "$application");
        // Removing the runnable first keeps it from firing after the dialog is gone and the
        // activity is finishing.
        handler.removeCallbacks(runnable);
        owner.activity.setResult(6);
        owner.activity.finish();
        String message = owner.activity.getString(StringIds.vpn_delay_snackbar);
        UtilHelpers.throwNpeWithFormattedMessage(message, "activity.getString(R.string.vpn_delay_snackbar)");
        // The tooltip is given the application rather than the finishing activity, while its text
        // is read from the activity beforehand.
        ActivityResumeTooltip activityResumeTooltip = new ActivityResumeTooltip(application, message, null, null);
        activityResumeTooltip.show();
    }


    public VpnDelayDismissListener(Handler handler, Runnable runnable, ProfileServiceContext owner, Application application) {
        this.handler = handler;
        this.runnable = runnable;
        this.owner = owner;
        this.application = application;
    }
}
