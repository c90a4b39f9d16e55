/*
 * Runs when a prompt dialog is dismissed and then calls the owner's completion callback if one is
 * set.
 */
package dialogs;

import android.content.DialogInterface;

import java.util.Objects;

import jonathanfinerty.once.Once;

public final class BatteryPromptDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final BatteryOptimizationPrompt owner;

    public BatteryPromptDismissListener(BatteryOptimizationPrompt prompt, int kind) {
        this.kind = kind;
        this.owner = prompt;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            // Kind 0 marks the battery prompt's last-seen key in Once again at dismissal. The show
            // listener already marked it when the dialog appeared.
            case 0:
                BatteryOptimizationPrompt prompt = this.owner;
                Objects.requireNonNull(prompt);
                Once.markDone("ONCE_REMEMBER_LAST_SEEN_IGNORE_BATTERY_OPTIMIZATIONS_DIALOG");
                Completion completion = prompt.completion;
                if (completion != null) {
                    completion.onComplete();
                    return;
                }
                return;
            // Other kinds skip the Once record and only run completion.
            default:
                Completion completion2 = this.owner.completion;
                if (completion2 != null) {
                    completion2.onComplete();
                    return;
                }
                return;
        }
    }
}
