/*
 * Acts as an RxJava Action that clears a HomeBaseFindActivity's navigating and firmware-updating
 * flags, so it can go where RxJava takes an Action, such as doFinally.
 */
package app.homebase;

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseFindActivity;

import io.reactivex.rxjava3.functions.Action;

public final class FindActivityRunnable implements Action {
    public final int switchId;

    public final HomeBaseFindActivity activity;

    public FindActivityRunnable(HomeBaseFindActivity activity, int switchId) {
        this.switchId = switchId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Both branches clear the same two flags, so the outcome does not depend on the switchId
        // value.
        switch (switchId) {
            case 0:
                this.activity.setNavigating(false);
                this.activity.setFirmwareUpdating(false);
                return;
            default:
                this.activity.setNavigating(false);
                this.activity.setFirmwareUpdating(false);
        }
    }
}
