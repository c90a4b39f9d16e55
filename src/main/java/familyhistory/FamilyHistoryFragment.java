/*
 * Shows a family activity timeline with a horizontal profile filter row, a horizontal device
 * filter row, a day selector and a vertical list of history events, refreshed by pull-to-refresh
 * and on resume. onAttach builds a HistoryRepository from the fragment component, and onCreateView
 * binds the views and subscribes to the current profile, whose result (HistoryEventConsumer kind
 * 2) creates the adapters. refresh loads profiles and per-day history, and HistoryLoadConsumer
 * kind 0 stores that history in historyByDay and calls loadHistory. loadHistory's device list
 * reaches HistoryItemsConsumer, which filters by profile, device and day and ends in showEvents.
 * Every subscription goes into the shared disposables set, which is cleared when the view is
 * destroyed and disposed with the fragment.
 */
package familyhistory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.RxHelpers;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProfileBinding;
import app.common2.StateViewBinder;
import app.navigation2.TripDetailsDestination;
import app.navigator.BaseFilterFragment;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.dayselector.DaySelectedListener;
import app.device.AppUtils;
import app.delta.UtilHelpers;
import app.family.ui.HistoryFilterAdapter;
import app.family.ui.HistoryProfileFilterAdapter;
import app.family.ui.ProfileMarker;
import app.family.ui.TaskRunner;
import app.history.HistoryAdapter;
import app.history.HistoryEventCallback;
import app.history.HistoryItemListener;
import app.homebase.DispatchingListener;
import app.profile.devices.DispatchRunnable;
import app.resources4.DrawableRes;
import app.resources4.LayoutIds;
import app.resources4.RxErrorHandler;
import app.resources4.StringIds;
import app.resources4.StyleResources;
import app.resources4.ViewIds;
import app.safezone.SafeZonesDelayedTask;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.ActionRowBinding;
import app.ui.binding2.InviteContactsListBinding;
import parentalcontrol.timelimit.AddressFormatter;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.activity.history.DaySelectorViewContainer;
import com.dallenia.safepath.family.core.activity.history.FamilyHistoryActivity;
import com.dallenia.safepath.family.core.component.SwipeRefreshLayoutTouchOptimized;
import com.dallenia.safepath.family.core.data.model.DaySelectorDay;
import com.dallenia.safepath.family.core.data.model.FamilyEvent;
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.DeviceService;

import c2.LogHelper;

import familyhistory.VisibleProfilesSorter;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Action;

import styling.SwipeRefreshStyler;

public class FamilyHistoryFragment extends BaseFilterFragment implements HistoryProfileFilterAdapter.FilterHost, DaySelectedListener, HistoryFilterAdapter.HistoryFilterListener, HistoryEventCallback, HistoryItemListener, ProfileMarker {
    public static final int defaultFlag = 0;
    public com.bumptech.glide.RequestManager glideManager;
    /**
     * Created in onAttach, registered as a lifecycle observer in onCreate, and given the host
     * activity's binding in onActivityCreated; HistoryItemsConsumer reads that binding for the
     * selected day.
     */
    public DaySelectorViewContainer daySelectorContainer;
    /**
     * Vertical event list adapter; its callbacks, disposables and card style are set by
     * HistoryEventConsumer kind 2.
     */
    public HistoryAdapter eventAdapter;
    /**
     * Built in onAttach; its defaultProfile is relabelled there as the "all" filter entry and
     * compared against in updateFilter.
     */
    public HistoryRepository viewModel;
    public Gson gson;
    /**
     * Holds the inflated views; viewC carries the profile filters, viewD the swipe refresh, viewE
     * the state area, viewF the device filters and viewG the events. It is null between
     * onDestroyView and the next onCreateView.
     */
    public InviteContactsListBinding binding;
    /**
     * Created only once the current profile arrives in HistoryEventConsumer kind 2; its selected
     * profile drives showEvents, onDaySelected and the reload after each refresh.
     */
    public HistoryProfileFilterAdapter profileAdapter;
    /**
     * Device filter adapter, also created in HistoryEventConsumer kind 2; its visible items
     * restrict which devices' events are listed.
     */
    public HistoryFilterAdapter userAdapter;
    /**
     * Stays null until the first successful refresh; that null is how showEvents, refresh and the
     * error handler tell a first load from a reload.
     */
    public Map<String, List<HistoryItemEntry>> historyByDay;
    public StateViewBinder stateView;
    /**
     * Set by onDaySelected and passed to FamilyHistoryLoader on the next refresh, so a reload
     * fetches the day the user last picked.
     */
    public Date selectedDate;
    /**
     * Shared by every subscription here and by eventAdapter; clear() in onDestroyView allows
     * reuse, while dispose() in onDestroy ends it for good.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Defaults to -1 and is replaced by an EXTRA_PROFILE_ID argument in onCreate; it is handed to
     * HistoryProfileFilterAdapter when that adapter is built.
     */
    public Long profileFilterId = -1L;

    /**
     * Does nothing for a null profile. Otherwise it takes the first emission of the profile's
     * devices, runs it through NonRouterDeviceMapper, ConfirmedDeviceFilter and
     * DeviceSummaryMapper, wraps it with RxHelpers.e and the repository's scheduler provider, and
     * hands the resulting list to HistoryItemsConsumer; z2 is passed on as its replace flag.
     */
    public final void loadHistory(Profile profile, boolean z2) {
        if (profile != null) {
            CompositeDisposable compositeDisposable = this.disposables;
            HistoryRepository historyRepository = this.viewModel;
            FragmentActivity activity = getActivity();
            Long profileId = profile.getId().longValue();
            compositeDisposable.add(RxHelpers.e(historyRepository.deviceService.getProfileDevices(profileId).firstOrError().map(NonRouterDeviceMapper.instance).map(new ConfirmedDeviceFilter(historyRepository)).flatMap(new DeviceSummaryMapper(historyRepository, activity)), historyRepository.schedulerProvider)
                    .subscribe(new HistoryItemsConsumer(this, z2, profile), RxErrorHandler.HANDLER_15));
        }
    }

    /**
     * Returns early while the first load is still running (no history yet and the spinner
     * showing), so no empty state flashes before data arrives.
     */
    public final void showEvents(List<HistoryItemEntry> list) {
        if (this.historyByDay == null && ((SwipeRefreshLayoutTouchOptimized) this.binding.viewD).isRefreshing()) {
            return;
        }
        // A non-empty list is shown and the score view is updated for the selected profile; an
        // empty list shows the no-events state and clears the adapter.
        if (list.size() > 0) {
            this.eventAdapter.submitList(list);
            ((RecyclerView) this.binding.viewG).post(new TaskRunner(this, 4));
            // All three sections hidden, unlike (false, true, false) at setup and (false, false,
            // true) on a first-load error.
            this.stateView.setSectionVisibility(false, false, false);
            updateFilter(this.profileAdapter.getSelectedProfile());
            return;
        }
        this.stateView.showEmpty(StringIds.family_history_no_events, DrawableRes.ic_activity_no_events);
        this.eventAdapter.submitList(Collections.emptyList());
        ((RecyclerView) this.binding.viewG).post(new SafeZonesDelayedTask(this, 6));
    }

    /**
     * Shows the spinner, then either hides the day selector title (nothing loaded yet) or
     * collapses the selector (history already shown).
     */
    public final void refresh() {
        ((SwipeRefreshLayoutTouchOptimized) this.binding.viewD).setRefreshing(true);
        if (this.historyByDay == null) {
            this.daySelectorContainer.setTitleVisible(false);
        } else {
            this.daySelectorContainer.collapse();
        }
        CompositeDisposable compositeDisposable = this.disposables;
        HistoryRepository historyRepository = this.viewModel;
        Date date = this.selectedDate;
        // Devices are refreshed first. Then account, profiles (refreshed, refetched and ordered by
        // VisibleProfilesSorter) and the current profile are zipped, and FamilyHistoryLoader loads
        // history for selectedDate. Results passing HistoryLoadFilter go to HistoryLoadConsumer
        // kind 0, and errors go to HistoryEventConsumer kind 0.
        Completable completableRefreshDevices = historyRepository.deviceService.refreshDevices();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(completableRefreshDevices, "deviceService.refreshDevices()");
        compositeDisposable.add(RxHelpers.e(completableRefreshDevices.andThen(Single.zip(historyRepository.accountService.get().firstOrError(), historyRepository.profileService.refresh().andThen(historyRepository.profileService.getProfiles()).map(VisibleProfilesSorter.INSTANCE), historyRepository.profileService.getAsync(), (io.reactivex.rxjava3.functions.Function3) AddressFormatter.zipper)
                .flatMap(new FamilyHistoryLoader(historyRepository, date))), historyRepository.schedulerProvider)
                .filter(HistoryLoadFilter.INSTANCE)
                .subscribe(new HistoryLoadConsumer(this, 0), new HistoryEventConsumer(this, 0)));
    }

    /**
     * Passes the event as JSON from gson, along with the device UDID and profile id, to
     * LocationHistoryActivity; a null profile id would throw when it is unboxed for putLong.
     */
    public final void openEventDetails(HistoryItemEntry historyItemEntry) {
        this.filterHelper.trackEvent("TimelineEvent");
        FamilyEvent familyEvent = historyItemEntry.getEvent();
        String deviceUdid = historyItemEntry.getDeviceUdid();
        Long profileId = historyItemEntry.getProfileId();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_FAMILY_EVENT", this.gson.toJson(familyEvent));
        bundle.putString("EXTRA_DEVICE_UDID", deviceUdid);
        bundle.putLong("EXTRA_PROFILE_ID", profileId.longValue());
        startActivityWithExtras(StringIds.LocationHistoryActivity, bundle);
    }

    /**
     * The score view is shown only when a real profile is selected rather than the "all" default;
     * for example, picking the default sets it to false. The adapter is redrawn only when the flag
     * actually changes, and a null profile leaves it unchanged.
     */
    public final void updateFilter(Profile profile) {
        if (profile != null) {
            HistoryAdapter historyAdapter = this.eventAdapter;
            boolean z2 = !Objects.equals(profile.getId(), this.viewModel.defaultProfile.getId());
            if (historyAdapter.showScoreView != z2) {
                historyAdapter.showScoreView = z2;
                historyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the item's profile id and its event serialised by gson to the trip details
     * destination, after tracking the tap.
     */
    @Override
    public final void onHistoryItemClicked(HistoryItemEntry historyItemEntry) {
        this.filterHelper.trackEvent("TimelineTripDetailsBtn");
        navigate(new TripDetailsDestination(historyItemEntry.getProfileId(), this.gson.toJson(historyItemEntry.getEvent())));
    }

    /**
     * The day selector gets the activity binding only when the host is FamilyHistoryActivity;
     * under any other host it stays unset, and HistoryItemsConsumer then throws when it reads it.
     */
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (getActivity() instanceof FamilyHistoryActivity) {
            DaySelectorViewContainer daySelectorViewContainer = this.daySelectorContainer;
            ProfileBinding activityBinding = ((FamilyHistoryActivity) getActivity()).binding;
            Objects.requireNonNull(daySelectorViewContainer);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityBinding, "binding");
            daySelectorViewContainer.binding = activityBinding;
        }
    }

    /**
     * Dependencies are assigned before super.onAttach, so they are set before any later lifecycle
     * step reads them.
     */
    @Override
    public final void onAttach(Context context) {
        FragmentComponentImpl component = (FragmentComponentImpl) getPresenter();
        this.filterHelper = component.appComponent.provideFilterHelper();
        this.glideManager = component.activityComponent.provideGlideManager();
        this.daySelectorContainer = new DaySelectorViewContainer(component.activityComponent.activity, component.activityComponent.appComponent.provideFilterHelper());
        this.eventAdapter = component.activityComponent.createLocationManager();
        this.viewModel = new HistoryRepository(AppComponent.provideFamilyEventService(component.appComponent), (DeviceService) component.appComponent.deviceServiceProvider.get(), (DevicePlanLimits) component.appComponent.devicePlanLimitsProvider.get(), component.appComponent.schedulerProvider.get(), AppComponent.provideContactService(component.appComponent), component.appComponent.profileServiceProvider.get(), component.appComponent.accountServiceProvider.get(), component.appComponent.provideProfileDeviceCache());
        this.gson = (Gson) component.appComponent.gsonProvider.get();
        super.onAttach(context);
        DaySelectorViewContainer daySelectorViewContainer = this.daySelectorContainer;
        Objects.requireNonNull(daySelectorViewContainer);
        daySelectorViewContainer.setSelectedDayListener(this);
        // The default profile is given the "all" icon URI and label, which turns it into the
        // all-profiles entry that HistoryLoadConsumer puts at the front of the filter list.
        Profile profile = this.viewModel.defaultProfile;
        profile.setImageUrl(AppUtils.getResourceUri(context, DrawableRes.ic_activity_all_inset).toString());
        profile.setName(context.getString(StringIds.family_history_filter_all));
    }

    /**
     * Runs after onAttach, so daySelectorContainer already exists when it is added as a lifecycle
     * observer.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("EXTRA_PROFILE_ID")) {
            this.profileFilterId = Long.valueOf(arguments.getLong("EXTRA_PROFILE_ID"));
        }
        getLifecycle().addObserver(this.daySelectorContainer);
    }

    /**
     * Each required child is looked up in turn, and i2 always holds the id of the lookup in
     * progress, so the final exception can name whichever view was missing.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(LayoutIds.fragment_family_history, viewGroup, false);
        int i2 = ViewIds.history_degraded;
        View degradedView = ViewBindings.findChildViewById(viewInflate, i2);
        if (degradedView != null) {
            ActionRowBinding actionRowBinding = new ActionRowBinding((FrameLayout) degradedView, 1);
            i2 = ViewIds.history_devices_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, i2);
            if (recyclerView != null) {
                i2 = ViewIds.history_events_recycler_view;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(viewInflate, i2);
                if (recyclerView2 != null) {
                    i2 = ViewIds.history_users_recycler_view;
                    RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(viewInflate, i2);
                    if (recyclerView3 != null) {
                        i2 = ViewIds.swipe_refresh_layout;
                        SwipeRefreshLayoutTouchOptimized swipeRefreshLayoutTouchOptimized = (SwipeRefreshLayoutTouchOptimized) ViewBindings.findChildViewById(viewInflate, i2);
                        if (swipeRefreshLayoutTouchOptimized != null) {
                            this.binding = new InviteContactsListBinding((CoordinatorLayout) viewInflate, actionRowBinding, recyclerView, recyclerView2, recyclerView3, swipeRefreshLayoutTouchOptimized, 8);
                            new SwipeRefreshStyler(swipeRefreshLayoutTouchOptimized).apply(StyleResources.SafePath_SwipeRefreshLayout);
                            ((SwipeRefreshLayoutTouchOptimized) this.binding.viewD).setOnRefreshListener(new DispatchingListener(this, 25));
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            ((RecyclerView) this.binding.viewC).setLayoutManager(linearLayoutManager);
                            // Subscribes to the current profile. Subscribing sets the loading
                            // state (HistoryEventConsumer kind 1), DispatchRunnable runs on
                            // termination, success builds the lists (HistoryEventConsumer kind 2),
                            // and failure finishes the activity (HistoryLoadConsumer kind 1).
                            CompositeDisposable disposables = this.disposables;
                            HistoryRepository historyRepository = this.viewModel;
                            SingleSource<Profile> profileSingle = historyRepository.profileService.getAsync();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(profileSingle, "profileService.async");
                            Single<Profile> scheduledProfile = RxHelpers.e(Single.wrap(profileSingle), historyRepository.schedulerProvider);
                            HistoryEventConsumer historyEventConsumer = new HistoryEventConsumer(this, 1);
                            DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 25);
                            HistoryEventConsumer historyEventConsumer2 = new HistoryEventConsumer(this, 2);
                            HistoryLoadConsumer historyLoadConsumer = new HistoryLoadConsumer(this, 1);
                            ConsumerSingleObserver<Profile> callbackObserver = new ConsumerSingleObserver<>(historyEventConsumer2, historyLoadConsumer);
                            Objects.requireNonNull(callbackObserver, "observer is null");
                            // A NullPointerException is rethrown as is; any other throwable is
                            // checked with throwIfFatal and then wrapped as the cause of a
                            // NullPointerException with the message "subscribeActual failed".
                            try {
                                Single<Profile> doFinallyObserver = scheduledProfile.doOnSubscribe(historyEventConsumer);
                                Objects.requireNonNull(doFinallyObserver, "observer is null");
                                try {
                                    doFinallyObserver.doFinally(dispatchRunnable).subscribe((SingleObserver<Profile>) callbackObserver);
                                } catch (NullPointerException e2) {
                                    throw e2;
                                } catch (Throwable th) {
                                    androidx.activity.LibraryHelpers.throwIfFatal(th);
                                    NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                                    nullPointerException.initCause(th);
                                    throw nullPointerException;
                                }
                            } catch (NullPointerException e3) {
                                throw e3;
                            } catch (Throwable th2) {
                                throw LogHelper.toNullPointerException(th2, "subscribeActual failed", th2);
                            }
                            // Adding the observer ties the profile subscription to the view, so
                            // onDestroyView clears it.
                            disposables.add(callbackObserver);
                            return (CoordinatorLayout) this.binding.rootView;
                        }
                    }
                }
            }
        }
        // For example, if swipe_refresh_layout is absent, the message ends with that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }

    /**
     * dispose() is permanent, so any subscription added after this is disposed at once.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.disposables.dispose();
    }

    /**
     * clear() disposes the current subscriptions but keeps the set usable for a recreated view;
     * binding is dropped at the same time.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.disposables.clear();
        this.binding = null;
    }

    /**
     * Every resume reloads the timeline unless a refresh is already in progress, which keeps two
     * loads from overlapping.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.filterHelper.trackPageView("TimelineActivityPgView ", null);
        if (((SwipeRefreshLayoutTouchOptimized) this.binding.viewD).isRefreshing()) {
            return;
        }
        refresh();
    }

    /**
     * Filters the cached history locally with no network call; the stored date only matters for
     * the next refresh.
     */
    @Override
    public final void onDaySelected(DaySelectorDay daySelectorDay) {
        this.selectedDate = daySelectorDay.getDate();
        showEvents(this.viewModel.filterByDay(this.historyByDay, this.profileAdapter.getSelectedProfile(), this.userAdapter.getVisibleItems(), daySelectorDay));
    }

    /**
     * Intentionally empty; the filtering is done by showEvents and HistoryItemsConsumer instead.
     */
    @Override
    public final void applyFilter() {
    }
}
