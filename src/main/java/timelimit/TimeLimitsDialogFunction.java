/*
 * Drives the skip-time-limits confirmation. Kind 0 sets up the dialog's title, text and two
 * buttons, and the yes button gets a kind 1 instance that calls TimeLimitsActivity.skipTimeLimits
 * on the same activity.
 */
package timelimit;

import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.main.TimeLimitsActivity;

import java.util.Objects;

import activity.main.DialogDismissAction;
import app.resources4.StringIds;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function1;

public final class TimeLimitsDialogFunction implements Function1 {
    public final int kind;
    public final TimeLimitsActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 skips the time limits and ignores the dialog it is passed.
        if (kind != 0) {
            TimeLimitsActivity timeLimitsActivity = activity;
            MaterialDialog dialogBuilder = (MaterialDialog) obj;
            TimeLimitsActivity.skipTimeLimits(timeLimitsActivity);
            return null;
        }
        TimeLimitsActivity timeLimitsActivity = activity;
        MaterialDialog dialogBuilder = (MaterialDialog) obj;
        Objects.requireNonNull(timeLimitsActivity);
        dialogBuilder.title(StringIds.app_name, null);
        dialogBuilder.message(StringIds.timelimits_skip_dialog_description, null, null);
        // The no button is handled by a DialogDismissAction given this dialog, not by this class.
        dialogBuilder.negativeButton(StringIds.no, null, new DialogDismissAction(dialogBuilder, 1));
        dialogBuilder.positiveButton(StringIds.yes, null, new TimeLimitsDialogFunction(timeLimitsActivity, 1));
        return dialogBuilder;
    }

    public TimeLimitsDialogFunction(TimeLimitsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
