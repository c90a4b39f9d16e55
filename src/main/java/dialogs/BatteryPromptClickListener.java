/*
 * Handles the battery-optimization dialog's button clicks; kind selects which button's behaviour
 * runs.
 */
package dialogs;

import android.view.View;

public final class BatteryPromptClickListener implements View.OnClickListener {
    public final int kind;
    public final BatteryOptimizationPrompt owner;

    public BatteryPromptClickListener(BatteryOptimizationPrompt prompt, int kind) {
        this.kind = kind;
        this.owner = prompt;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 dismisses the dialog, reports the change-button event, then asks
            // settingsHelper to request the exemption for the owner's activity.
            case 0:
                BatteryOptimizationPrompt prompt = this.owner;
                prompt.dialog.dismiss();
                prompt.tracker.notifyFailure("IgnoreBatteryOptimizationsChangeBtn");
                prompt.settingsHelper.requestIgnoreBatteryOptimization(prompt.activity);
                return;
            // Any other kind only dismisses the dialog and reports the another-time event.
            default:
                BatteryOptimizationPrompt prompt2 = this.owner;
                prompt2.dialog.dismiss();
                prompt2.tracker.notifyFailure("IgnoreBatteryOptimizationsAnotherTimeBtn");
                return;
        }
    }
}
