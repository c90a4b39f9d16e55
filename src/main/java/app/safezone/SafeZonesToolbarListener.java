/*
 * Handles two user actions on the safe zones list screen: the toolbar menu and swipe-to-refresh.
 * The help item records an event and launches the help destination, while a refresh asks the
 * activity's repository to reload and keeps the resulting subscription in the activity's
 * disposables.
 */
package app.safezone;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.RxHelpers;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallenia.safepath.family.core.activity.safezone.SafeZonesActivity;

import app.callback.ErrorLogConsumer;
import app.profile.devices.DispatchRunnable;
import app.resources4.ViewIds;
import app.safezone.destinations.SafeZoneHelpDestination;

public final class SafeZonesToolbarListener implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final SafeZonesActivity activity;

    public SafeZonesToolbarListener(SafeZonesActivity safeZonesActivity) {
        this.activity = safeZonesActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SafeZonesActivity safeZonesActivity = this.activity;
        boolean handled;
        // Returns true only for the help item; any other item returns false and is left unhandled
        // here.
        if (menuItem.getItemId() == ViewIds.safezone_menu_help) {
            safeZonesActivity.screenTracker.trackEvent("SafezoneHelpBtn");
            safeZonesActivity.launchCommand(new SafeZoneHelpDestination());
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void onRefresh() {
        SafeZonesActivity safeZonesActivity = this.activity;
        // The repository and its schedulers are read from the activity on each refresh, and the
        // schedulers are passed to RxHelpers.b with the refresh stream.
        SafeZonesFamilyMembersViewModel viewModel = safeZonesActivity.repository;
        // The subscription is added to the activity's disposables. DispatchRunnable id 3
        // and logErrorOnRefresh are passed to it.
        safeZonesActivity.disposables.add(RxHelpers.b(viewModel.refresh(), viewModel.schedulers).subscribe(new DispatchRunnable(safeZonesActivity, 3), ErrorLogConsumer.logErrorOnRefresh));
    }
}
