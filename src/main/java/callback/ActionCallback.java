/*
 * Dispatches several unrelated callbacks through a single Function1: kind chooses the branch, and
 * target holds the object that branch casts and acts on. The caller must pair kind with a target
 * of the matching type, because each branch casts target without checking and a mismatch throws
 * ClassCastException only when the callback runs. Only kind 4 reads the argument passed to invoke;
 * every other branch ignores it.
 */
package callback;

import android.view.View;

import app.dashboard2.ChildDashboardFragment;

import dialogs.BatteryOptimizationPrompt;

import com.dallenia.safepath.family.core.activity.CreateOrJoinAccountActivity;
import com.dallenia.safepath.family.core.activity.invite.InviteSmartphoneActivity;

import core.R;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;


import app.reminders.ReminderEditFragment;

import kotlin.Unit;

/**
 * Click and dialog callback whose action is selected by {@code kind}.
 */
public final class ActionCallback implements Function1 {
    public final int kind;
    /**
     * Its runtime type depends on kind: an activity for kinds 0 and 1, a View for 2, a prompt for
     * 3, a String message for 4, and a fragment for kind 5 and the default branch.
     */
    public final Object target;

    /**
     * Kinds 0 and 1 return Unit.INSTANCE. Kind 4 returns the dialog it was given, and the
     * other kinds return null. Any kind above 5 runs the location-consent branch.
     */
    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    CreateOrJoinAccountActivity activity = (CreateOrJoinAccountActivity) this.target;
                    activity.analytics.trackClick("SignInFamilyBtn");
                    activity.launchActivity(R.string.LoginActivity);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    InviteSmartphoneActivity activity = (InviteSmartphoneActivity) this.target;
                    activity.onInviteDialogConfirmed();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    View view = (View) this.target;
                    // The view may be null; then nothing is re-enabled and the branch still
                    // returns null.
                    if (view != null) {
                        view.setClickable(true);
                    }
                    return null;
                }
            case 3:
                {
                    BatteryOptimizationPrompt prompt = (BatteryOptimizationPrompt) this.target;
                    prompt.tracker.trackClick("NeverIgnoreBatteryOptimizationsNeverBtn");
                    // Stores true under a fixed key in the prompt's preferences, so the never
                    // choice is remembered after the dialog closes.
                    com.talvario.sdk.PreferenceHelpers.putBoolean(prompt.settingsHelper.preferences,
                            "PREFS_IGNORE_BATTERY_OPTIMIZATION_NEVER", true);
                    return null;
                }
            case 4:
                {
                    String message = (String) this.target;
                    // The argument must be the dialog being built. It gets the captured text as
                    // its message and an OK positive button with no click handler, and that same
                    // instance is returned.
                    MaterialDialog dialog = (MaterialDialog) value;
                    dialog.message(null, message, null);
                    dialog.positiveButton(R.string.ok, null, null);
                    return dialog;
                }
            case 5:
                {
                    ReminderEditFragment fragment = (ReminderEditFragment) this.target;
                    fragment.onDeleteConfirmed();
                    return null;
                }
            default:
                {
                    ChildDashboardFragment fragment = (ChildDashboardFragment) this.target;
                    fragment.analytics.trackClick("ProfileLocationConsentRequiredBtn");
                    return null;
                }
        }
    }

    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
