/*
 * Chain-step callback for DialogCoordinator; kind decides which prompt comes next.
 */
package dialogs;

public final class DialogStep implements BaseDialogPresenter.Callback2 {
    public final int kind;
    public final DialogCoordinator owner;

    public DialogStep(DialogCoordinator owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            // Kinds 0 and 1 both come from a location controller and move on to the mobile-data
            // prompt.
            case 0:
                DialogCoordinator.showMobileDataPrompt(this.owner);
                return;
            case 1:
                DialogCoordinator.showMobileDataPrompt(this.owner);
                return;
            // Other kinds follow the running-apps prompt and start the auto-start prompt, whose
            // DialogCallback kind 2 ends the chain.
            default:
                DialogCoordinator coordinator = this.owner;
                if (coordinator.permissionPrompt == null) {
                    coordinator.permissionPrompt = new XiaomiAutoStartPrompt(coordinator.activity, new DialogCallback(coordinator, 2));
                }
                coordinator.permissionPrompt.dispatchResult();
                return;
        }
    }
}
