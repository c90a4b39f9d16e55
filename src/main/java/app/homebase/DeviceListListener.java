package app.homebase;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources4.ViewIds;

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseAssignDevicesHelpActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseDeviceListActivity;

public final class DeviceListListener implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final HomeBaseDeviceListActivity activity;

    public DeviceListListener(HomeBaseDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Adding the subscription to the activity's disposables lets the activity cancel the
        // reload when it disposes them. doFinally runs after success, error or disposal, so the
        // refresh end step always runs. The load runs on the io scheduler, and the results,
        // errors and refresh end step arrive on the ui scheduler.
        this.activity.disposables.add(this.activity.createDeviceObservable()
                .subscribeOn(this.activity.getSchedulerProvider().io())
                .observeOn(this.activity.getSchedulerProvider().ui())
                .doFinally(new DeviceListTask(this.activity, 1))
                .subscribe(new DeviceListAction2(this.activity, 1), new DeviceListErrorHandler<>(this.activity)));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Returning false for other items leaves them to any other menu handling instead of
        // marking them consumed.
        if (item.getItemId() == ViewIds.menu_help) {
            this.activity.startActivity(new Intent(this.activity, HomeBaseAssignDevicesHelpActivity.class));
            return true;
        }
        return false;
    }
}
