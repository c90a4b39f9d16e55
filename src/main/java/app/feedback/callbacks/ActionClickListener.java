package app.feedback.callbacks;

import android.content.Intent;
import android.view.View;

import com.dallenia.safepath.family.core.activity.AppUpgradeRequiredActivity;
import com.dallenia.safepath.family.core.activity.LegalDocumentActivity;
import com.dallenia.safepath.family.core.activity.ParentalConsentInfoActivity;
import com.dallenia.safepath.family.core.activity.auth.LoginActivity;
import com.dallenia.safepath.family.core.activity.auth.ResetPasswordActivity;
import com.dallenia.safepath.family.core.activity.editlocationupdate.EditLocationUpdatesActivity;

import app.device.ActivityIntents;

/**
 * Click listener of the sign-in, sign-up and upgrade screens; {@code caseId} picks the action run
 * on {@code target}. The sign-up and change-password cases (19, 23, 24) share their action with
 * {@link ViewClickDispatcher} under the same number.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public ActionClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            // Opens the app's store page, where the required upgrade is installed.
            case 10: {
                AppUpgradeRequiredActivity activity = (AppUpgradeRequiredActivity) this.target;
                activity.startActivity(ActivityIntents.createUpdateIntent(activity.getPackageName()));
                return;
            }
            // Accepts the legal documents: the same request as ViewClickDispatcher's accept case.
            case 11: {
                LegalDocumentActivity activity = (LegalDocumentActivity) this.target;
                new ViewClickDispatcher(activity, 14).onClick(view);
                return;
            }
            // Tries again from the app's start, which checks the consent anew.
            case 12: {
                ParentalConsentInfoActivity activity = (ParentalConsentInfoActivity) this.target;
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                if (launch != null) {
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(launch);
                }
                activity.finish();
                return;
            }
            // Forgot password on the sign-in screen opens the password reset screen.
            case 15: {
                LoginActivity activity = (LoginActivity) this.target;
                activity.analytics.notifyEvent("ForgotPasswordBtn", null);
                activity.startActivity(new Intent(activity, ResetPasswordActivity.class));
                return;
            }
            case 19:
            case 23:
            case 24:
                new ViewClickDispatcher(this.target, this.caseId).onClick(view);
                return;
            // Hands the chosen update periods (in seconds), switches and change flags back to the caller.
            case 26: {
                EditLocationUpdatesActivity activity = (EditLocationUpdatesActivity) this.target;
                long inside = activity.getSelectedTimeUnit(activity.binding.insideSafezoneTimePicker)
                        .toSeconds(activity.binding.insideSafezoneNumberPicker.getValue());
                long outside = activity.getSelectedTimeUnit(activity.binding.outsideSafezoneTimePicker)
                        .toSeconds(activity.binding.outsideSafezoneNumberPicker.getValue());
                Intent result = new Intent();
                result.putExtra("EXTRA_ENTER_GEOFENCE_UPDATE_PERIOD", inside);
                result.putExtra("EXTRA_EXIT_GEOFENCE_UPDATE_PERIOD", outside);
                result.putExtra("EXTRA_RECEIVE_LOCATION_UPDATES_INSIDE_SAFEZONE_TRANSITION",
                        activity.binding.updatesInsideSafezoneSwitch.isChecked());
                result.putExtra("EXTRA_RECEIVE_LOCATION_UPDATES_OUTSIDE_SAFEZONE_TRANSITION",
                        activity.binding.updatesOutsideSafezoneSwitch.isChecked());
                // What changed against the values the screen opened with (its onCreate snapshot).
                result.putExtra("EXTRA_IS_ENTER_GEOFANCE_UPDATE_CHANGED",
                        activity.binding.updatesInsideSafezoneSwitch.isChecked() != activity.insideChecked);
                result.putExtra("EXTRA_IS_EXIT_GEOFANCE_UPDATE_CHANGED",
                        activity.binding.updatesOutsideSafezoneSwitch.isChecked() != activity.outsideChecked);
                result.putExtra("EXTRA_IS_ENTER_NUMBER_PICKER_VALUE_CHANGED",
                        activity.binding.insideSafezoneNumberPicker.getValue() != activity.insideValue);
                result.putExtra("EXTRA_IS_ENTER_TIME_PICKER_VALUE_CHANGED",
                        activity.binding.insideSafezoneTimePicker.getValue() != activity.insideUnitIndex);
                result.putExtra("EXTRA_IS_EXIT_NUMBER_PICKER_VALUE_CHANGED",
                        activity.binding.outsideSafezoneNumberPicker.getValue() != activity.outsideValue);
                result.putExtra("EXTRA_IS_EXIT_TIME_PICKER_VALUE_CHANGED",
                        activity.binding.outsideSafezoneTimePicker.getValue() != activity.outsideUnitIndex);
                // The watch editor reads the location settings under result code 5 (RESULT_OK is its avatar's).
                activity.setResult(5, result);
                activity.finish();
                return;
            }
            default:
                throw new IllegalArgumentException("No click action " + this.caseId);
        }
    }
}
