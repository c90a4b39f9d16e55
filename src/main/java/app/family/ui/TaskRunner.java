/*
 * Runs one deferred action against target, chosen by taskId. Cases 0 through 12 each cast target
 * to the type they need. Depending on the case, they redraw or scroll a list, move accessibility
 * focus, push a loading flag, ping the parental control backend, update VPN state, stop a sound,
 * inflate a map card, schedule a delayed VPN task, step a location priority, or send device data.
 * Any other id calls perform on a PendingWork. A target of the wrong type fails with a
 * ClassCastException only when run executes.
 */
package app.family.ui;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.compose.ui.platform.RxHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.safepath.family.core.adapter.SafeZonesAdapter;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.vpn.VpnStatus;
import com.dallenia.safepath.family.core.data.service.FamilyService;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.ParentalControlPingAlarmReceiver;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnStatusStore;
import com.dallenia.safepath.family.core.services.LocalVpnService;
import com.dallenia.safepath.family.core.services.foreground.ForegroundLocationService;
import com.dallenia.safepath.family.core.services.foreground.LocalVpnReestablishForegroundService;
import com.dallenia.safepath.family.core.services.foreground.StatusLocationForegroundService;

import app.delta.UtilHelpers;
import app.dashboard2.ChildDashboardFragment;
import app.dispatch.DispatchingCallback;
import app.service.callbacks.DeferredActionRunnable;
import app.homebase.DispatchingListener;
import app.nornezo.NorneZoAdapter;
import app.ui.binding2.TimeLimitsBinding2;
import app.map.DeviceMarker;
import app.bootstrap.AlertSoundPlayer;
import app.work.PendingWork;
import familyhistory.FamilyHistoryFragment;
import timber.log.Timber;
import session.JwtDecoder;
import session.TokenStore;

import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TaskRunner implements Runnable {
    public final int taskId;
    /**
     * Each case in run casts it to the type it needs; the pairing with taskId is fixed when the
     * runner is built.
     */
    public final Object target;

    public TaskRunner(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        // The task id selects which action is run against the target.
        switch (taskId) {
            case 0:
                // The holder's own adapter position is redrawn by its parent adapter, now that the
                // single profile row has a height.
                SafeZonesAdapter.SafeZoneProfilesViewHolder safeZoneViewHolder = (SafeZonesAdapter.SafeZoneProfilesViewHolder) target;
                UtilHelpers.checkParameterNotNull(safeZoneViewHolder, "this$0");
                safeZoneViewHolder.parentAdapter.notifyItemChanged(safeZoneViewHolder.getBindingAdapterPosition());
                return;
            case 1:
                NorneZoAdapter norneZoAdapter = (NorneZoAdapter) target;
                UtilHelpers.checkParameterNotNull(norneZoAdapter, "this$0");
                // An empty list leaves the adapter untouched. Otherwise the adapter scrolls to the
                // first item and, if an observer is set, tells it the data changed.
                Collection currentList = norneZoAdapter.getCurrentList();
                if (!currentList.isEmpty()) {
                    norneZoAdapter.scrollToItem(0);
                    RecyclerView.AdapterDataObserver observer = norneZoAdapter.observer;
                    if (observer == null) {
                        return;
                    }
                    observer.onChanged();
                    return;
                }
                return;
            case 2:
                android.view.View textView = ((TimeLimitsBinding2) target).timelimitsList;
                UtilHelpers.throwNpeWithFormattedMessage(textView, "binding.textViewTakePhoto");
                // The view first takes accessibility focus and then sends a selected event for
                // itself.
                textView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                textView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
                return;
            // Emits true on the fragment's loading subject.
            case 3:
                ((ChildDashboardFragment) target).loadingSubject.onNext(Boolean.TRUE);
                return;
            // Returns the history list to its first position.
            case 4:
                ((RecyclerView) ((FamilyHistoryFragment) target).binding.viewG).scrollToPosition(0);
                return;
            case 5:
                ParentalControlPingAlarmReceiver parentalControlPingAlarmReceiver = (ParentalControlPingAlarmReceiver) target;
                Timber.i("doPing");
                TokenStore tokenStore = parentalControlPingAlarmReceiver.tokenStore;
                // The dependencies are checked in this order: token store, service, VPN manager.
                // An unset one is reported through the helper with its name before anything is
                // sent.
                if (tokenStore == null) {
                    UtilHelpers.throwUninitializedProperty("sessionStorage");
                    throw null;
                }
                // The circle id and device id sent with the ping are read from the stored token.
                JwtDecoder jwtDecoder = new JwtDecoder(tokenStore.getToken());
                FamilyService familyService = parentalControlPingAlarmReceiver.profileService;
                if (familyService == null) {
                    UtilHelpers.throwUninitializedProperty("parentalControlsService");
                    throw null;
                }
                String circleId = jwtDecoder.getCircleId();
                String deviceId = jwtDecoder.getDeviceId();
                VpnManager vpnManager = parentalControlPingAlarmReceiver.vpnManager;
                if (vpnManager == null) {
                    UtilHelpers.throwUninitializedProperty("vpnManager");
                    throw null;
                }
                // retry(2) resubscribes after a failure up to two more times, so the ping is tried
                // at most three times. Only an error returned by RxHelpers.g is logged; success is
                // silent.
                Throwable error = RxHelpers.g(familyService.ping(circleId, deviceId, vpnManager.vpnStatusStore.status).retry(2L));
                if (error != null) {
                    Timber.e(error);
                    return;
                }
                return;
            // Records the VPN as off in the status store.
            case 6:
                ((VpnStatusStore) target).updateVpnStatus(VpnStatus.OFF);
                return;
            // Stops any sound the player is playing.
            case 7:
                ((AlertSoundPlayer) target).stopPlayback();
                return;
            case 8:
                DeviceMarker deviceMarker = (DeviceMarker) target;
                com.bumptech.glide.RequestManager requestManager = deviceMarker.requestManager;
                boolean paused;
                // isPaused is read while holding the RequestManager's monitor. The card is
                // inflated only while its Glide requests are not paused.
                synchronized (requestManager) {
                    paused = requestManager.isPaused();
                }
                if (!paused) {
                    deviceMarker.inflateCard();
                }
                return;
            case 9:
                LocalVpnService localVpnService = (LocalVpnService) target;
                long startTime = localVpnService.clock.currentUtcMillis();
                long lastUploadTime = localVpnService.categoryRepository.getLastUploadTime();
                // waitTime starts as the fixed stop delay and is replaced by the computed wait
                // only while lastRetryTimestamp is below 5.
                long waitTime = LocalVpnService.stopDelayMillis;
                long computeWaitTime = localVpnService.computeWaitTime(lastUploadTime, waitTime, new DispatchingListener(localVpnService, 29));
                if (localVpnService.lastRetryTimestamp < 5L) {
                    waitTime = computeWaitTime;
                }
                // Posting needs a live handler thread; if that thread has ended, nothing is
                // scheduled or logged.
                if (localVpnService.handlerThread.isAlive()) {
                    long now = localVpnService.clock.currentUtcMillis();
                    // Time spent since startTime is subtracted from the wait. Example: a waitTime
                    // of 60000 ms with 20 ms elapsed gives a delay of 59980 ms, which is logged as
                    // 59 seconds because toSeconds truncates.
                    long delay = (waitTime - now) + startTime;
                    localVpnService.handler.postDelayed(localVpnService.reestablishTask, delay);
                    Object[] objArr = {Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(delay))};
                    Timber.i("Scheduling logs upload in %s", objArr);
                    return;
                }
                return;
            // Hands control to the foreground service's reestablishVpn.
            case 10:
                ((LocalVpnReestablishForegroundService) target).reestablishVpn();
                return;
            case 11:
                ForegroundLocationService foregroundLocationService = (ForegroundLocationService) target;
                Timber.Forest logger = Timber.Forest;
                logger.tag(foregroundLocationService.getTag());
                logger.d("Change Priority", new Object[0]);
                int previousPriority = foregroundLocationService.priority;
                // Steps the priority toward 105; once at 105 the priority is reset instead.
                if (!(previousPriority != 105)) {
                    foregroundLocationService.resetPriority();
                    return;
                } else if (previousPriority != 100) {
                    if (previousPriority != 102) {
                        foregroundLocationService.priority = 105;
                    } else {
                        foregroundLocationService.priority = 104;
                    }
                } else {
                    foregroundLocationService.priority = 102;
                }
                // Starting from 100, this logs "Priority Changed from 100 to 102" before updates
                // are requested again with the new priority.
                if (previousPriority != foregroundLocationService.priority) {
                    Timber.Forest changeLogger = Timber.Forest;
                    changeLogger.tag(foregroundLocationService.getTag());
                    changeLogger.d("Priority Changed from " + previousPriority + " to " + foregroundLocationService.priority, new Object[0]);
                }
                foregroundLocationService.requestLocationUpdates();
                return;
            case 12:
                StatusLocationForegroundService statusLocationForegroundService = (StatusLocationForegroundService) target;
                Objects.requireNonNull(statusLocationForegroundService);
                Timber.d("Send smartphone data and stop service", new Object[0]);
                io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = statusLocationForegroundService.disposables;
                // The request runs on the io scheduler, and its result is delivered on the main
                // scheduler.
                io.reactivex.rxjava3.core.Completable request = statusLocationForegroundService.deviceService.sendSmartphoneData().subscribeOn(statusLocationForegroundService.schedulers.io()).observeOn(statusLocationForegroundService.schedulers.main());
                DeferredActionRunnable deferredActionRunnable = new DeferredActionRunnable(statusLocationForegroundService, 1);
                DispatchingCallback dispatchingCallback = new DispatchingCallback(statusLocationForegroundService, 16);
                // CallbackCompletableObserver takes the error callback first and the completion
                // action second. So DispatchingCallback handles failure and DeferredActionRunnable
                // runs on completion.
                io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver callbackObserver = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(dispatchingCallback, deferredActionRunnable);
                request.subscribe(callbackObserver);
                // Kept in the service's disposables, so the service can dispose it together with
                // its other subscriptions.
                compositeDisposable.add(callbackObserver);
                return;
            // Reached for every taskId not matched above, including negative ones.
            default:
                ((PendingWork) target).perform();
                return;
        }
    }
}
