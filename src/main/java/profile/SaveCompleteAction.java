package profile;

import app.family.wearable.BaseDeviceFragment;

import io.reactivex.rxjava3.functions.Action;

/**
 * Completion of a device edit started from a BaseDeviceFragment. Kind 17 (the avatar update) ends
 * the loading state that EditProfileHandler kind 0 turned on at subscribe.
 */
public final class SaveCompleteAction implements Action {
    public final BaseDeviceFragment fragment;
    public final int kind;

    public SaveCompleteAction(BaseDeviceFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 17) {
            fragment.setLoading(false);
        }
    }
}
