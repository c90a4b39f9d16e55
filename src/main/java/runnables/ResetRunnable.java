/*
 * RxJava Action that turns off the loading state of an AddContactFragment, used through its
 * BaseFragment type.
 */
package runnables;

import app.delta.UtilHelpers;
import io.reactivex.rxjava3.functions.Action;
import app.navigator.BaseFragment;

public final class ResetRunnable implements Action {
    public final AddContactFragment owner;

    public final int mode;

    public ResetRunnable(AddContactFragment def, int mode) {
        this.mode = mode;
        this.owner = def;
    }

    @Override
    public final void run() {
        // Both branches call setLoading(false), so every mode value gives the same result.
        switch (mode) {
            case 0:
                BaseFragment baseFragment = owner;
                UtilHelpers.checkParameterNotNull(baseFragment, "this$0");
                baseFragment.setLoading(false);
                return;
            default:
                BaseFragment baseFragment2 = owner;
                UtilHelpers.checkParameterNotNull(baseFragment2, "this$0");
                baseFragment2.setLoading(false);
        }
    }
}
