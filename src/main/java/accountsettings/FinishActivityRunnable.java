/*
 * Closes a PIN code screen when run: the soft keyboard is hidden for the activity first, and the
 * activity is then finished.
 */
package accountsettings;

import com.dallenia.safepath.family.core.activity.settings.PinCodeActivity;

import app.common2.KeyboardUtilsKt;

public final class FinishActivityRunnable implements Runnable {
    public final int kind;
    public final PinCodeActivity activity;

    public FinishActivityRunnable(PinCodeActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches do identical work, so kind never changes the result; any value, including
        // negative ones, hides the keyboard and finishes.
        switch (this.kind) {
            case 0:
                KeyboardUtilsKt.hideKeyboard(this.activity);
                this.activity.finish();
                return;
            default:
                KeyboardUtilsKt.hideKeyboard(this.activity);
                this.activity.finish();
                return;
        }
    }
}
