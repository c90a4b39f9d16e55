/*
 * Kotlin Function1 given to a MaterialDialog as a button callback. The variant and the dialog are
 * fixed at construction, so each instance always takes the same branch. invoke ignores its
 * argument, and every path returns null.
 */
package activity.main;

/**
 * Variant 0 passes the VPN setup dialog key to Once.markDone before dismissing. Every other variant
 * only dismisses.
 */
public final class DialogDismissAction
implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final com.afollestad.materialdialogs.MaterialDialog dialog;

    public DialogDismissAction(com.afollestad.materialdialogs.MaterialDialog dialogBuilder, int n) {
        this.variant = n;
        this.dialog = dialogBuilder;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.variant) {
            case 0: {
                jonathanfinerty.once.Once.markDone("ONCE_REMEMBER_LAST_SEEN_VPN_SETUP_DIALOG");
                this.dialog.dismiss();
                return null;
            }
            default: {
                this.dialog.dismiss();
                return null;
            }
        }
    }
}
