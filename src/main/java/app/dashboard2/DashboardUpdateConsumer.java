/*
 * Handles the steps of building and refreshing the child dashboard, each instance doing the one
 * step chosen by its type code. Type 0 assembles the load: the day's usage, then the profile's
 * home-base devices, mapped through NonRouterDeviceCounter and flat-mapped through
 * MultiCaseMapper. It runs on the io scheduler and is delivered to a type 4 instance on the main
 * thread, which hands the cards and the fragment's history, usage, reward and battery lists to the
 * adapters. Type 1 places map annotations and type 3 records a notification tamper. Types 2, 5 and
 * the default react to errors or flags by pushing into loadingSubject or stopping the spinner.
 */
package app.dashboard2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.RenleTraListItem;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.dashboard.RewardItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import activity.main.MultiActionConsumer;
import app.analytics.user.UploadListenerHub;
import app.callback.ErrorLogConsumer;
import app.common2.DevicePermissionHelper;
import app.dashboard3.DashboardCardAdapter;
import app.dashboard3.LowBatteryAdapter;
import app.functions.MultiCaseMapper;
import app.location.DeviceLocationRepository;
import app.resources4.RxErrorHandler;

public final class DashboardUpdateConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int type;
    public final ChildDashboardFragment owner;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ChildDashboardFragment fragment = this.owner;
                Boolean it = (Boolean) obj;
                p1.ChildDashboardCompanion companion = ChildDashboardFragment.Companion;
                Object[] args = new Object[0];
                timber.log.Timber.i("fillDashboard", args);
                io.reactivex.rxjava3.disposables.CompositeDisposable disposables = fragment.disposables;
                // With no profile there is nothing to load, so the chain becomes an empty list.
                // Type 4 still runs: it empties the card list and resubmits the other lists.
                Profile profile = fragment.dashboardViewModel.getProfile();
                io.reactivex.rxjava3.core.Single single;
                if (profile != null) {
                    DashboardViewModel dashboardViewModel = fragment.dashboardViewModel;
                    long id = profile.getId();
                    UploadListenerHub uploadListenerHub = fragment.filterHelper;
                    io.reactivex.rxjava3.core.Single homeBaseDevices = dashboardViewModel.homeBaseDevicesService.getAllByProfileAsync(id);
                    // The day's usage is fetched and stored first; the usage card reads it from there.
                    homeBaseDevices = new RenleTraFetcher(dashboardViewModel).apply(profile).andThen(homeBaseDevices);
                    // The mapping and then the flat-mapping run after the device list arrives.
                    // MultiCaseMapper with code 12 returns the Single whose list the card adapter
                    // finally receives.
                    NonRouterDeviceCounter nonRouterDeviceCounter = new NonRouterDeviceCounter(dashboardViewModel, uploadListenerHub);
                    io.reactivex.rxjava3.internal.operators.single.SingleMap filtered = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(homeBaseDevices, nonRouterDeviceCounter);
                    MultiCaseMapper mapper = new MultiCaseMapper(fragment, profile, 12);
                    single = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<>(filtered, mapper);
                } else {
                    single = io.reactivex.rxjava3.core.Single.just(Collections.emptyList());
                }
                // subscribeOn moves the whole chain, usage fetch included, onto the io scheduler.
                // observeOn brings the result back to the main thread, where type 4 may touch the
                // adapters.
                io.reactivex.rxjava3.core.Single scheduled = single.subscribeOn(fragment.rxSchedulers.ioScheduler()).observeOn(fragment.rxSchedulers.mainThreadScheduler());
                // Because it sits after observeOn, the finally action runs once after the
                // observer's success or error callback, so the spinner stops in both cases.
                // Disposing the observer runs it too.
                DashboardRunnable onFinally = new DashboardRunnable(fragment, 1);
                DashboardUpdateConsumer onSuccess = new DashboardUpdateConsumer(fragment, 4);
                RxErrorHandler onError = RxErrorHandler.HANDLER_14;
                // The observer is built by hand so that it can be added to the fragment's
                // disposables below and cancelled with them.
                io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
                Objects.requireNonNull(observer, "observer is null");
                // A NullPointerException from subscribing is rethrown as is. Any other throwable
                // goes to LogHelper.toNullPointerException, and what that returns is thrown.
                try {
                    scheduled.doFinally(onFinally).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw c2.LogHelper.toNullPointerException(e, "subscribeActual failed", e);
                }
                // It is added after subscribing. Disposing the fragment's CompositeDisposable
                // cancels a load still in flight.
                disposables.add(observer);
                return;
            case 1:
                ChildDashboardFragment fragment2 = this.owner;
                kotlin.Pair pair = (kotlin.Pair) obj;
                p1.ChildDashboardCompanion companion2 = ChildDashboardFragment.Companion;
                // The pair carries the annotation list and a flag. With the flag set, the
                // annotations wait for the device's last known location; otherwise they are added
                // at once with no location.
                if ((Boolean) pair.getSecond()) {
                    List list = (List) pair.getFirst();
                    Object[] args2 = new Object[0];
                    timber.log.Timber.d("addLocationAnnotation", args2);
                    io.reactivex.rxjava3.disposables.CompositeDisposable disposables2 = fragment2.disposables;
                    DeviceLocationRepository deviceLocationRepository = fragment2.deviceLocationRepository;
                    java.util.concurrent.Callable<android.location.Location> supplier = deviceLocationRepository::getLastKnownLocation;
                    // The location lookup runs on the computation scheduler, and its result comes
                    // back on the main thread. Maybe.fromCallable completes empty when the
                    // callable returns null; then only the empty complete action runs and
                    // MultiActionConsumer never gets the list.
                    io.reactivex.rxjava3.core.Maybe flowable = io.reactivex.rxjava3.core.Maybe.fromCallable(supplier).subscribeOn(fragment2.rxSchedulers.computationScheduler()).observeOn(fragment2.rxSchedulers.mainThreadScheduler());
                    MultiActionConsumer onNext = new MultiActionConsumer(fragment2, list, 3);
                    ErrorLogConsumer onLocationError = ErrorLogConsumer.logErrorOnLocation;
                    io.reactivex.rxjava3.functions.Action onComplete = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
                    io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver subscriber = new io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver<>(onNext, onLocationError, onComplete);
                    flowable.subscribe(subscriber);
                    // It is kept in the fragment's disposables, so the lookup is cancelled
                    // together with the fragment's other work.
                    disposables2.add(subscriber);
                } else {
                    fragment2.addAnnotations((List) pair.getFirst(), null);
                }
                return;
            case 2:
                ChildDashboardFragment fragment3 = this.owner;
                Throwable it3 = (Throwable) obj;
                p1.ChildDashboardCompanion companion3 = ChildDashboardFragment.Companion;
                // After the error is logged, true is pushed into loadingSubject again.
                timber.log.Timber.d(it3);
                fragment3.loadingSubject.onNext(Boolean.TRUE);
                return;
            case 3:
                ChildDashboardFragment fragment4 = this.owner;
                Device it4 = (Device) obj;
                DashboardViewModel dashboardViewModel3 = fragment4.dashboardViewModel;
                DevicePermissionHelper devicePermissionHelper = dashboardViewModel3.tamperedPermissionsHelper;
                String udid = it4.getUdid();
                // The device's udid is marked as having tampered notifications before the loading
                // signal is sent.
                devicePermissionHelper.markNotificationsTamper(udid);
                // This sends true when the swipe spinner is idle and false while it spins. For
                // example, a pull-to-refresh in progress yields false.
                fragment4.loadingSubject.onNext(Boolean.valueOf(!((SwipeRefreshLayout) fragment4.binding.swipeRefreshLayout).isRefreshing()));
                return;
            case 4:
                ChildDashboardFragment fragment5 = this.owner;
                List list2 = (List) obj;
                // The card list comes from the load in type 0. The lists below come from fragment
                // fields and are resubmitted on every load, even when they have not changed.
                fragment5.adapter.submitList(list2);
                DashboardCardAdapter adapter = fragment5.adapter;
                List historyEntries = fragment5.profileRepository.historyEntries;
                androidx.recyclerview.widget.ListAdapter historyAdapter = adapter.getHistoryPresenter();
                // The history presenter may be null, in which case the history entries are
                // skipped.
                if (historyAdapter != null) {
                    historyAdapter.submitList(historyEntries);
                }
                DashboardCardAdapter adapter2 = fragment5.adapter;
                List<RenleTraListItem> usageItems = fragment5.usageItems;
                adapter2.renleTraAdapter.submitList(usageItems);
                DashboardCardAdapter adapter3 = fragment5.adapter;
                List<RewardItem> rewardItems = fragment5.rewards;
                adapter3.rewardsAdapter.submitList(rewardItems);
                DashboardCardAdapter adapter4 = fragment5.adapter;
                ArrayList batteryWarnings = fragment5.batteryWarnings;
                LowBatteryAdapter lowBatteryAdapter = adapter4.lowBatteryAdapter;
                // This assigns a reference, so later changes to the fragment's batteryWarnings
                // list are visible through devices.
                lowBatteryAdapter.setDevices(batteryWarnings);
                // This runs last, after every adapter has its new lists.
                fragment5.syncAnnotations();
                return;
            case 5:
                ChildDashboardFragment fragment6 = this.owner;
                Boolean it5 = (Boolean) obj;
                p1.ChildDashboardCompanion companion6 = ChildDashboardFragment.Companion;
                // A false value is ignored; only true is forwarded to loadingSubject.
                if (it5.booleanValue()) {
                    fragment6.loadingSubject.onNext(Boolean.TRUE);
                    return;
                }
                return;
            default:
                ChildDashboardFragment fragment7 = this.owner;
                Throwable it6 = (Throwable) obj;
                p1.ChildDashboardCompanion companion7 = ChildDashboardFragment.Companion;
                timber.log.Timber.d(it6);
                ((SwipeRefreshLayout) fragment7.binding.swipeRefreshLayout).setRefreshing(false);
                return;
        }
    }

    public DashboardUpdateConsumer(ChildDashboardFragment childDashboardFragment, int type) {
        this.type = type;
        this.owner = childDashboardFragment;
    }
}
