/*
 * Runs one of three follow-up steps on a home-base device-list screen when an RxJava stream
 * completes, chosen by kind: hide the loading indicator, redraw the list from the screen's devices
 * field, or open the auto-assign-devices screen. Each instance keeps the screen given at
 * construction and always runs the same branch, because kind is final.
 */
package app.homebase;

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseDeviceListActivity;

import app.delta.UtilHelpers;
import io.reactivex.rxjava3.functions.Action;
import app.resources4.StringIds;
import presentation.BaseActivity;

public final class DeviceListAction2 implements Action {
    public final int kind;
    public final HomeBaseDeviceListActivity activity;

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        // Kind 0 hides loading and kind 1 redraws the list; every other kind falls to default and
        // opens the auto-assign screen.
        switch (this.kind) {
            case 0:
                // Kind 0 needs only BaseActivity methods, so the screen is held through that base
                // type here.
                BaseActivity this$0 = this.activity;
                HomeBaseDeviceListActivity.Companion companion = HomeBaseDeviceListActivity.Companion;
                UtilHelpers.checkParameterNotNull(this$0, "this$0");
                this$0.setLoadingVisible(false, null);
                return;
            case 1:
                HomeBaseDeviceListActivity this$02 = this.activity;
                HomeBaseDeviceListActivity.Companion companion2 = HomeBaseDeviceListActivity.Companion;
                UtilHelpers.checkParameterNotNull(this$02, "this$0");
                // An Action receives no value, so the list is redrawn from the devices already
                // stored on the screen rather than from the stream's result.
                this$02.showDevices(this$02.devices);
                return;
            default:
                BaseActivity this$03 = this.activity;
                HomeBaseDeviceListActivity.Companion companion3 = HomeBaseDeviceListActivity.Companion;
                UtilHelpers.checkParameterNotNull(this$03, "this$0");
                // Opens the auto-assign screen by its id through the base-activity helper, with no
                // extras.
                this$03.startActivityByType(StringIds.HomeBaseAutoAssignDevicesActivity);
                return;
        }
    }

    public DeviceListAction2(HomeBaseDeviceListActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
}
