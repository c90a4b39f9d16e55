/*
 * Runs when a prompt dialog appears and reports a display event through the owner's tracker.
 */
package dialogs;

import android.content.DialogInterface;

import jonathanfinerty.once.Once;

public final class BatteryPromptShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final BatteryOptimizationPrompt owner;

    public BatteryPromptShowListener(BatteryOptimizationPrompt prompt, int kind) {
        this.kind = kind;
        this.owner = prompt;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            // Kind 0 reports the prompt event and marks the last-seen key in Once, so the display
            // time is recorded when the dialog is shown, before any dismissal.
            case 0:
                BatteryOptimizationPrompt prompt = this.owner;
                prompt.tracker.notifyFailure("IgnoreBatteryOptimizationsPrompt");
                Once.markDone("ONCE_REMEMBER_LAST_SEEN_IGNORE_BATTERY_OPTIMIZATIONS_DIALOG");
                return;
            // Other kinds only report the never-ignore prompt event.
            default:
                this.owner.tracker.notifyFailure("NeverIgnoreBatteryOptimizationsPrompt");
                return;
        }
    }
}
