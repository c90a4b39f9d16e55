/*
 * Clears the details fragment's loading state; both type values do the same thing. The save flow
 * in QuietModeClickListener uses type 1 as its doFinally action, so loading ends on completion,
 * error or disposal alike.
 */
package quietmode;

import app.delta.UtilHelpers;
import app.navigator.BaseFragment;

public final class DismissRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int type;
    public final QuietModeDetailsFragment fragment;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                BaseFragment parent = this.fragment;
                UtilHelpers.checkParameterNotNull(parent, "this$0");
                parent.setLoading(false);
                break;
            default:
                BaseFragment parent2 = this.fragment;
                UtilHelpers.checkParameterNotNull(parent2, "this$0");
                parent2.setLoading(false);
        }
    }

    public DismissRunnable(QuietModeDetailsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
