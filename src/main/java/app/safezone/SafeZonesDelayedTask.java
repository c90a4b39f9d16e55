/*
 * Runs one of several unrelated deferred actions, picked by taskId, on a target object whose type
 * depends on that id. The ids cover reloading safe zones, scrolling a list item into view, closing
 * two kinds of dialog, scrolling chat to its last message, refreshing dashboard countdowns,
 * refreshing a history filter, reloading map devices, reloading a cached file, scheduling a
 * settings download, and updating a sticky header. No state is shared between cases; each reads
 * and changes only its own target.
 */
package app.safezone;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.safepath.family.core.activity.safezone.SafeZonesActivity;
import com.dallenia.safepath.family.core.adapter.SafeZonesAdapter;
import com.dallenia.safepath.family.core.services.LocalVpnService;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import accountsettings.DispatchListener;
import app.chat.voice.MessagingFragment;
import app.dashboard2.ChildDashboardFragment;
import app.dashboard3.DashboardCardAdapter;
import app.device.StickyHeaderScrollListener;
import app.family.ui.MessageListAdapter;
import app.glide.CachedFileTarget;
import app.map3.MapFragment2;
import kotlin.Pair;
import dialogs.RateAppDialogPresenter;
import familyhistory.FamilyHistoryFragment;
import timber.log.Timber;
import com.afollestad.materialdialogs.MaterialDialog;

public final class SafeZonesDelayedTask implements Runnable {
    public final int taskId;
    public final Object target;

    /**
     * target is kept as Object and cast in run(), so a taskId paired with the wrong type fails
     * with ClassCastException when the task runs, not when it is built.
     */
    public SafeZonesDelayedTask(Object v, int taskId) {
        this.taskId = taskId;
        this.target = v;
    }

    // taskId selects which delayed action runs on target
    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.taskId) {
            case 0:
                SafeZonesActivity safeZonesActivity = (SafeZonesActivity) obj;
                safeZonesActivity.loadSafeZones();
                return;
            case 1:
                SafeZonesAdapter.SafeZoneProfilesViewHolder safeZoneViewHolder = (SafeZonesAdapter.SafeZoneProfilesViewHolder) obj;
                RecyclerView recyclerView = safeZoneViewHolder.parentAdapter.recyclerView;
                // Nothing happens when the parent adapter has no RecyclerView.
                if (recyclerView != null) {
                    int bottom = safeZoneViewHolder.binding.getRoot().getBottom();
                    View root = safeZoneViewHolder.binding.getRoot();
                    ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams = null;
                    // Layout params without margins count as a zero bottom margin.
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    }
                    // scroll so the item's bottom edge and margin become visible
                    int overflow = bottom + (marginLayoutParams != null ? marginLayoutParams.bottomMargin : 0) - recyclerView.getHeight();
                    // Example: item bottom 1200, bottom margin 16 and list height 1000 give
                    // overflow 216, so the list scrolls down 216 pixels; an item already fully
                    // visible gives zero or less and no scroll.
                    if (overflow > 0) {
                        recyclerView.smoothScrollBy(0, overflow);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                MaterialDialog rewardConfirmDialog = (MaterialDialog) obj;
                // Dismiss runs only while the dialog is still showing, so a dialog closed earlier
                // is left alone.
                if (rewardConfirmDialog.isShowing()) {
                    rewardConfirmDialog.dismiss();
                    return;
                }
                return;
            case 3:
                RateAppDialogPresenter rateAppDialogPresenter = (RateAppDialogPresenter) obj;
                MaterialDialog ratingDialog = rateAppDialogPresenter.ratingDialog;
                // A presenter whose rating dialog field is null is skipped.
                if (ratingDialog != null) {
                    ratingDialog.dismiss();
                    return;
                }
                return;
            case 4:
                MessagingFragment messagingFragment = (MessagingFragment) obj;
                MessageListAdapter messageListAdapter = messagingFragment.adapter;
                // The getItemCount() > 0 guard keeps the index getItemCount() - 1 from being negative.
                if (messageListAdapter != null && messageListAdapter.getItemCount() > 0) {
                    ((RecyclerView) messagingFragment.binding.messageList).scrollToPosition(messagingFragment.adapter.getItemCount() - 1);
                    return;
                }
                return;
            case 5:
                ChildDashboardFragment childDashboardFragment = (ChildDashboardFragment) obj;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Countdowns are refreshed only when both the adapter and the child's time zone
                // info exist, but the banner runnable below is posted either way.
                if (childDashboardFragment.adapter != null && childDashboardFragment.timeZoneInfo != null) {
                    // Now is taken in the child's time zone, not the device's, and reduced to a
                    // LocalDateTime to compare with the stored end times.
                    LocalDateTime localDateTime = ZonedDateTime.now(ZoneId.of(childDashboardFragment.timeZoneInfo.getTimezone())).toLocalDateTime();
                    for (Pair pair2 : (Collection<Pair>) (Collection) childDashboardFragment.adapter.holderEndTimes.values()) {
                        DashboardCardAdapter.DurationListener durationListener = (DashboardCardAdapter.DurationListener) pair2.getFirst();
                        LocalDateTime endTime = (LocalDateTime) pair2.getSecond();
                        // Holders without an end time are skipped; an end time already passed
                        // gives a negative Duration.
                        if (endTime != null) {
                            Duration between = Duration.between(localDateTime, endTime);
                            durationListener.onDurationChanged(between);
                        }
                    }
                }
                // The delay is 500 ms minus the time spent since elapsedRealtime was first read:
                // if the loop took 20 ms, the runnable is posted 480 ms out.
                childDashboardFragment.handler.postDelayed(childDashboardFragment.hideBannerRunnable, elapsedRealtime + (500L - SystemClock.elapsedRealtime()));
                return;
            case 6:
                FamilyHistoryFragment familyHistoryFragment = (FamilyHistoryFragment) obj;
                familyHistoryFragment.updateFilter(familyHistoryFragment.profileAdapter.getSelectedProfile());
                return;
            case 7:
                MapFragment2 mapFragment2 = (MapFragment2) obj;
                // Polling is stopped before devices are reloaded with a null argument.
                mapFragment2.stopDevicesPolling();
                mapFragment2.loadDevices(null);
                return;
            case 8:
                CachedFileTarget cachedFileTarget = (CachedFileTarget) obj;
                cachedFileTarget.load(true);
                return;
            case 9:
                LocalVpnService localVpnService = (LocalVpnService) obj;
                long startTime = localVpnService.clock.currentUtcMillis();
                long lastUpdateTime = localVpnService.categoryRepository.getLastSettingsDownloadTime();
                // The default delay is restartDelayMillis; the result of computeWaitTime, based on
                // the last settings download time, replaces it only when lastStopTimestamp is
                // below 5.
                long delayInMillis = LocalVpnService.restartDelayMillis;
                long waitTime = localVpnService.computeWaitTime(lastUpdateTime, delayInMillis, new DispatchListener(localVpnService, 19));
                if (localVpnService.lastStopTimestamp < 5L) {
                    delayInMillis = waitTime;
                }
                // Nothing is scheduled once the handler thread has stopped.
                if (localVpnService.handlerThread.isAlive()) {
                    long now = localVpnService.clock.currentUtcMillis();
                    // subtract the time already spent in this run
                    long delay = delayInMillis - now + startTime;
                    localVpnService.handler.postDelayed(localVpnService.startTask, delay);
                    Object[] args = {TimeUnit.MILLISECONDS.toSeconds(delay)};
                    Timber.i("Scheduling settings download in %s", args);
                    return;
                }
                return;
            // Any taskId above 9, or negative, ends here and expects a StickyHeaderScrollListener.
            default:
                ((StickyHeaderScrollListener) obj).updateHeader();
                return;
        }
    }
}
