/*
 * Shows the family's safe zones in a pull-to-refresh list and keeps it current from EventBus
 * refresh events. onCreate takes its dependencies from the activity component, binds the layout by
 * hand and wires the adapter. It then loads the time-limited profile ids into the adapter once and
 * registers for events, while onStart loads the list unless a refresh is showing. Both event
 * handlers react only to DEVICES_REFRESHED and SAFEZONES_REFRESHED: a RefreshEvent reloads at once
 * or, while the spinner shows, 250 ms later, and a KeyedValue stops the spinner and reloads. Every
 * subscription goes into disposables, which onDestroy disposes after unregistering.
 */
package com.dallenia.safepath.family.core.activity.safezone;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.RxHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.user.UploadListenerHub;
import app.ui.binding2.ContactItemBinding;
import app.callback.ErrorLogConsumer;
import app.callback.UiResultConsumer;
import parentalcontrol.timelimit.ClickRouter;
import androidx.core.content.ContextCompat;
import app.device.SchedulerProvider;
import app.di.ActivityComponentImpl;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.refresh.RefreshEvent;
import app.binding.StatusToolbarBinding;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import app.map2.MapProvider2;
import app.events.KeyedValue;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import io.reactivex.rxjava3.core.Single;
import resources.AttrIds;
import app.resources4.LayoutIds;
import app.resources4.MenuResources;
import app.resources4.StringIds;
import app.resources4.StyleResources;
import app.resources4.ViewIds;
import app.safezone.SafeZonesDelayedTask;
import app.safezone.SafeZonesFamilyMembersViewModel;
import app.safezone.SafeZonesToolbarListener;
import app.safezone.SafeZoneProfileMapper;
import styling.SwipeRefreshStyler;
import app.common2.ToolbarHelper;
import presentation.BaseActivity;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.adapter.SafeZonesAdapter;

import org.greenrobot.eventbus.ThreadMode;

public class SafeZonesActivity extends BaseActivity implements SafeZonesAdapter.SafeZoneClickListener {

    public static final int NONE = 0;

    public ContactItemBinding binding;
    public SafeZonesAdapter adapter;
    /**
     * Holds each subscription started here; onDestroy disposes it, and RxJava's
     * CompositeDisposable disposes anything added after that straight away.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * A single shared instance, so removeCallbacks can cancel a pending delayed reload before
     * another one is posted.
     */
    public final SafeZonesDelayedTask refreshRunnable = new SafeZonesDelayedTask(this, 0);

    public SafeZonesFamilyMembersViewModel repository;
    public EventBus eventBus;
    public SchedulerProvider scheduler;
    public MapProvider2 preferences;
    public UploadListenerHub screenTracker;
    public session.SessionManager appSession;
    public RequestManager imageLoader;

    @Override
    public final void afterContentViewSet() {
        // The helper's fields are all set before applyToolbar, and menu clicks go to a
        // SafeZonesToolbarListener bound to this activity.
        ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(this);
        toolbarHelper.backButtonEnabled = true;
        toolbarHelper.title(StringIds.safezones_toolbar_title);
        toolbarHelper.menuItemId = MenuResources.menu_activity_safe_zones;
        toolbarHelper.menuItemClickListener = new SafeZonesToolbarListener(this);
        toolbarHelper.applyToolbar();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Every dependency is fetched before super.onCreate runs; the component must be an
        // ActivityComponentImpl, or this cast throws ClassCastException.
        ActivityComponentImpl activityComponent = (ActivityComponentImpl) getFaqNavigator();
        appSession = activityComponent.appComponent.appSession();
        baseAnalytics = activityComponent.appComponent.provideAnalytics();
        repository = activityComponent.createSyncWorker();
        scheduler = activityComponent.appComponent.schedulerProvider.get();
        imageLoader = activityComponent.requestManager();
        eventBus = activityComponent.appComponent.eventBusProvider.get();
        preferences = activityComponent.appComponent.mapProvider.get();
        screenTracker = activityComponent.appComponent.provideAnalytics();
        super.onCreate(savedInstanceState);

        // Manual view binding: each required child is looked up, a missing one ends in the exception below
        View rootView = getLayoutInflater().inflate(LayoutIds.activity_safezones, null, false);
        // missingId always holds the id currently being looked up, so the exception at the end
        // names the first view that was not found.
        int missingId = ViewIds.safezone_create_area_button;
        Button createAreaButton = (Button) ViewBindings.findChildViewById(rootView, missingId);
        if (createAreaButton != null) {
            missingId = ViewIds.safezone_degraded_content;
            Group degradedContent = (Group) ViewBindings.findChildViewById(rootView, missingId);
            if (degradedContent != null) {
                missingId = ViewIds.safezone_description;
                TextView description = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                if (description != null) {
                    missingId = ViewIds.safezone_marker_image;
                    ImageView markerImage = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
                    if (markerImage != null) {
                        missingId = ViewIds.safezones_recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, missingId);
                        if (recyclerView != null) {
                            missingId = ViewIds.swipe_refresh_layout;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, missingId);
                            if (swipeRefreshLayout != null) {
                                missingId = ViewIds.toolbar;
                                View toolbarView = ViewBindings.findChildViewById(rootView, missingId);
                                if (toolbarView != null) {
                                    Toolbar toolbar = (Toolbar) toolbarView;
                                    StatusToolbarBinding toolbarBinding = new StatusToolbarBinding(toolbar, toolbar, 10);
                                    missingId = ViewIds.topImageGuideline;
                                    Guideline topImageGuideline = (Guideline) ViewBindings.findChildViewById(rootView, missingId);
                                    if (topImageGuideline != null) {
                                        // The layout's root must be a ConstraintLayout for this
                                        // cast to succeed.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                        // Later code reads these views through differently named
                                        // fields: the swipe layout as primaryText, the list as
                                        // editLayout and the create button as contactImage.
                                        binding = new ContactItemBinding(constraintLayout, createAreaButton, degradedContent,
                                                description, markerImage, recyclerView, swipeRefreshLayout, toolbarBinding,
                                                topImageGuideline, 0);
                                        // The inflated root becomes the content view, so the views
                                        // bound above are the ones on screen.
                                        setContentView(binding.getRootLayout());
                                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) binding.primaryText;
                                        // After styling, pull-to-refresh is handled by a
                                        // SafeZonesToolbarListener, the same type that serves the
                                        // toolbar menu.
                                        new SwipeRefreshStyler(refreshLayout).apply(StyleResources.SafePath_SwipeRefreshLayout);
                                        ((SwipeRefreshLayout) binding.primaryText).setOnRefreshListener(new SafeZonesToolbarListener(this));

                                        ViewPreloadSizeProvider builder = new ViewPreloadSizeProvider<>();
                                        RequestManager glide = imageLoader;
                                        TypedValue fillValue = new TypedValue();
                                        // The theme must define this attribute and
                                        // safeZoneStrokeColor as color references. Otherwise
                                        // resourceId stays 0 and ContextCompat.getColor throws
                                        // Resources.NotFoundException.
                                        getTheme().resolveAttribute(AttrIds.safeZoneFillColor, fillValue, true);
                                        int fillColor = ContextCompat.getColor(this, fillValue.resourceId);
                                        TypedValue strokeValue = new TypedValue();
                                        getTheme().resolveAttribute(AttrIds.safeZoneStrokeColor, strokeValue, true);
                                        int strokeColor = ContextCompat.getColor(this, strokeValue.resourceId);
                                        adapter = new SafeZonesAdapter(glide, fillColor, strokeColor, this);
                                        // Glide preloads images for up to 7 items beyond those
                                        // visible while scrolling, with the adapter supplying the
                                        // models and the size provider the target sizes.
                                        RecyclerViewPreloader preloader = new RecyclerViewPreloader<>(this, adapter, builder, 7);
                                        ((RecyclerView) binding.editLayout).addOnScrollListener(preloader);

                                        ((RecyclerView) binding.editLayout).setAdapter(adapter);
                                        ((RecyclerView) binding.editLayout).setLayoutManager(new LinearLayoutManager(this));
                                        ((RecyclerView) binding.editLayout).setHasFixedSize(true);
                                        ((Button) binding.contactImage).setOnClickListener(new ClickRouter(this, 19));

                                        // Runs once per creation: the profile ids go to the
                                        // adapter through UiResultConsumer and errors are only
                                        // logged. The observer is itself a Disposable, so it is
                                        // tracked for onDestroy.
                                        Single profiles = repository.getProfileIdsWithTimeLimit();
                                        ConsumerSingleObserver profilesObserver = new ConsumerSingleObserver<>(
                                                new UiResultConsumer(adapter, 5), ErrorLogConsumer.logErrorOnSave);
                                        profiles.subscribe(profilesObserver);
                                        disposables.add(profilesObserver);

                                        // Registration happens only after every view was found. If
                                        // onCreate throws first, the activity is never registered,
                                        // which is why onDestroy checks isRegistered before
                                        // unregistering.
                                        eventBus.register(this);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (eventBus.isRegistered(this))
            eventBus.unregister(this);
        disposables.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        switch (event.kind) {
            case "DEVICES_REFRESHED":
            case "SAFEZONES_REFRESHED":
                // Any pending delayed reload is cancelled first, so a burst of events leaves at
                // most one waiting.
                binding.getRootLayout().removeCallbacks(refreshRunnable);
                // While the spinner shows, the reload is pushed 250 ms out; for example, two
                // events 100 ms apart during a refresh give one reload 250 ms after the second.
                // Otherwise the list reloads at once.
                if (((SwipeRefreshLayout) binding.primaryText).isRefreshing())
                    binding.getRootLayout().postDelayed(refreshRunnable, 250L);
                else
                    loadSafeZones();
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs a screen view on every resume, including returns from other screens.
        screenTracker.notifyEvent("SafezoneListPgView", null);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Skips loading while a refresh is showing and leaves the load to the event handlers.
        if (!((SwipeRefreshLayout) binding.primaryText).isRefreshing())
            loadSafeZones();
    }

    /**
     * Safe zones and profiles with devices are zipped, so the screen updates only when both succeed. If either
     * fails, the error is logged and the list stays as it was. The subscription is kept in
     * disposables.
     */
    public final void loadSafeZones() {
        SafeZonesFamilyMembersViewModel viewModel = repository;
        // Each call adds a new subscription without cancelling earlier ones, so overlapping loads
        // can each deliver a result.
        disposables.add(RxHelpers.e(Single.zip(viewModel.getSafeZones(), viewModel.getProfilesWithDevices(),
                new SafeZoneProfileMapper<>(viewModel)), viewModel.schedulers)
                .subscribe(new UiResultConsumer(this, 6), ErrorLogConsumer.logErrorOnSync));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KeyedValue event) {
        // Unlike the RefreshEvent handler, this one stops the spinner, drops any pending delayed
        // reload and reloads immediately.
        switch (event.key) {
            case "DEVICES_REFRESHED":
            case "SAFEZONES_REFRESHED":
                ((SwipeRefreshLayout) binding.primaryText).setRefreshing(false);
                binding.getRootLayout().removeCallbacks(refreshRunnable);
                loadSafeZones();
                break;
        }
    }
}
