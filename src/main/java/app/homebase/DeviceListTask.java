/*
 * Runs one of three follow-up steps on a home-base device-list screen when an RxJava stream
 * completes, chosen by kind: redraw the list, stop the pull-to-refresh spinner, or hide the
 * loading indicator. Kind numbers are not shared with DeviceListAction2: here 0 redraws the list,
 * there 0 hides loading.
 */
package app.homebase;

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseDeviceListActivity;

import app.delta.UtilHelpers;
import io.reactivex.rxjava3.functions.Action;
import presentation.BaseActivity;

public final class DeviceListTask implements Action {
    public final int kind;
    public final HomeBaseDeviceListActivity activity;

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        // Kinds other than 0 and 1 all take the default branch and hide the loading indicator.
        switch (this.kind) {
            case 0:
                HomeBaseDeviceListActivity this$0 = this.activity;
                HomeBaseDeviceListActivity.Companion companion = HomeBaseDeviceListActivity.Companion;
                UtilHelpers.checkParameterNotNull(this$0, "this$0");
                // An Action gets no result, so the list is redrawn from the devices field that
                // earlier steps filled on the screen.
                this$0.showDevices(this$0.devices);
                return;
            case 1:
                HomeBaseDeviceListActivity this$02 = this.activity;
                HomeBaseDeviceListActivity.Companion companion2 = HomeBaseDeviceListActivity.Companion;
                UtilHelpers.checkParameterNotNull(this$02, "this$0");
                // Turns off the swipe-to-refresh spinner through the screen's view binding; this
                // only touches the view, not the data.
                this$02.getBinding().swipeRefreshLayout.setRefreshing(false);
                return;
            default:
                BaseActivity this$03 = this.activity;
                HomeBaseDeviceListActivity.Companion companion3 = HomeBaseDeviceListActivity.Companion;
                UtilHelpers.checkParameterNotNull(this$03, "this$0");
                // Hiding loading needs only BaseActivity, so the screen is used through that base
                // type.
                this$03.setLoadingVisible(false, null);
                return;
        }
    }

    /**
     * kind is not range-checked; see the default branch of run.
     */
    public DeviceListTask(HomeBaseDeviceListActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
}
