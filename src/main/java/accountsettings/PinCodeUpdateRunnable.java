/*
 * Brings up the soft keyboard on a PIN code screen when run, through the activity's showKeyboard.
 */
package accountsettings;

import com.dallenia.safepath.family.core.activity.settings.PinCodeActivity;

public final class PinCodeUpdateRunnable implements Runnable {
    public final int kind;
    public final PinCodeActivity activity;

    public PinCodeUpdateRunnable(PinCodeActivity pinCodeActivity, int i) {
        this.kind = i;
        this.activity = pinCodeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // All three branches call showKeyboard, so every kind value, listed or not, has the same
        // effect.
        switch (this.kind) {
            case 0:
                this.activity.showKeyboard();
                return;
            case 1:
                this.activity.showKeyboard();
                return;
            default:
                this.activity.showKeyboard();
                return;
        }
    }
}
