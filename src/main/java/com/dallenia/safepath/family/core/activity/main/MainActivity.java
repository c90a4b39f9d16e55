/*
 * Runs the app's main screen: a drawer holding a tab pager, a bottom navigation bar with a center
 * FAB, a hub bottom menu and a parental pause-internet control. onCreate takes its dependencies
 * from the activity component and builds the view binding by hand. It then either starts a reroute
 * or, when the intent carries EXTRA_FROM_SPLASH, sets up the main content at once. Lifecycle
 * callbacks coordinate through reroutingInFlight and reroutingPaused: onPause clears the RxJava
 * subscriptions and records whether a reroute was running, and onResume either restarts the
 * reroute or resubscribes the observers. Every stream this class subscribes to goes into the
 * shared disposables, which are cleared on pause and disposed on destroy. Most of those streams
 * work on the io scheduler and deliver on the main thread.
 */
package com.dallenia.safepath.family.core.activity.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationBarItemView;
import com.dallenia.safepath.family.core.component.FabBottomNavigationView;
import com.dallenia.safepath.family.core.component.MapViewPager;
import com.dallenia.safepath.family.core.component.bottommenu.BottomMenuView;
import com.dallenia.safepath.family.core.component.bottommenu.HideAnimatorListener;
import com.dallenia.safepath.family.core.component.bottommenu.ShowAnimatorListener;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.HomeView;
import com.dallenia.safepath.family.core.data.model.LocationPermission;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;
import com.dallenia.safepath.family.core.workers.ReportVirtualDeviceWorker;

import app.analytics.user.UploadListenerHub;

import app.refresh.RefreshEvent;

import app.callbacks.ActivityResultConsumer;

import core.ErrorHandlers;
import core.R;

import databinding.ActivityMainBinding;
import app.ui.binding2.HomeBinding;

import dialogs.BatteryOptimizationPrompt;
import dialogs.DialogCoordinator;
import dialogs.BaseDialogPresenter;
import dialogs.RateAppDialogPresenter;

import io.reactivex.rxjava3.core.SingleSource;

import app.apptentive.ApptentiveEventLogger;

import app.ui.screens.FamilyHubFragment;

import kotlin.Unit;

import activity.main.BottomPaddingLayoutListener;
import activity.main.DeviceFallbackMapper;
import activity.main.WindowInsetsPadder;
import activity.main.LifecycleRefreshRunnable;
import activity.main.MainActivityRunnable;
import activity.main.MainActivityConsumer;
import activity.main.MultiActionConsumer;
import activity.main.MainActivityClickListener;
import activity.main.MainActivityMenuClickListener;
import activity.main.MainActivityCallbacks;
import activity.main.MainActivityConsumer2;
import handlers.OwnProfileCheck;

import activity.main.InternetModeUpdater;
import activity.main.VpnDeviceCheck;
import activity.main.MainActivityDialogAction;

import app.family.ui.TabsPagerAdapter;

import app.di.ActivityComponentImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;


import app.homebase.DispatchingListener;

import app.locationdialog.LocationPermissionDialogFragment;

import app.callback.ErrorLogConsumer;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext;

import app.bootstrap.BatteryOptimizationHelper;
import prompts.LocationPermissionPrompt;

import reroute.RerouteService;
import reroute.RerouteServiceImpl;

import io.reactivex.rxjava3.internal.functions.Functions;

import session.SessionManager;
import timber.log.Timber;

import app.navigator.BaseFilterFragment;


import app.binding.StatusToolbarBinding;

import presentation.BaseActivity;
import presentation.BaseComponentActivity;

import app.device.SchedulerProvider;
import app.device.SnackbarUtils;

/**
 * Acts as its own item-selected and item-reselected listener for the bottom navigation bar.
 * setUpMainContent registers both listeners, so selecting an item only switches pages after that
 * method has run.
 */
public class MainActivity extends BaseComponentActivity implements BottomNavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemReselectedListener {
    public static final int ZERO_VALUE = 0;
    public ViewModelProvider.Factory viewModelFactory;
    public TabsPagerAdapter pagerAdapter;
    public AppSettings appSettings;
    /**
     * Dialog coordinator for the permission and settings prompts. setUpMainContent sets its
     * completion listener and may call showSettingsPrompt. onPause dismisses each of its four
     * presenters that is not null.
     */
    public DialogCoordinator subscriptions;
    public RateAppDialogPresenter menuHelper;
    /**
     * Battery optimization prompt. setUpMainContent treats it as visible when either its dialog or
     * its secondaryDialog is showing, and gives it a completion callback.
     */
    public BatteryOptimizationPrompt dialogManager;
    public UploadListenerHub analytics;
    /**
     * setUpMainContent does not read this field. startReroute casts it to RerouteServiceImpl, so
     * any other implementation would fail with a ClassCastException there.
     */
    public RerouteService cloudService;
    public ApptentiveEventLogger settingsStore;
    public BatteryOptimizationHelper connectionChecker;
    public VpnManager vpnManager;
    public LocationPermissionPrompt locationPermissionChecker;
    /**
     * Built in onCreate from a second set of component lookups. It gets the drawer, is registered
     * as a lifecycle observer, and its root view is added to the drawer.
     */
    public NavigationViewContainer navigationContainer;
    public SessionManager mapHelper;
    public MainViewModel mainViewModel;
    public ActivityMainBinding binding;
    /**
     * Holds every subscription this activity makes. onPause uses clear(), which keeps the
     * container usable for onResume. onDestroy uses dispose(), after which later adds are disposed
     * at once.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * Within this class it is only read, in onStart and onResume, and reset to false in onPause. A
     * true value makes onResume skip both restarting the reroute and resubscribing the observers.
     */
    public final AtomicBoolean reroutingInFlight = new AtomicBoolean(false);
    /**
     * Emits a Unit each time a device or profile refresh event arrives. resumeRerouteObservers
     * subscribes to it, so events that arrive while paused (subscriptions cleared) have no effect.
     */
    public final io.reactivex.rxjava3.subjects.PublishSubject<Unit> refreshSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();
    /**
     * When this dialog is showing, setUpMainContent shows none of its startup prompts.
     */
    public com.afollestad.materialdialogs.MaterialDialog pendingDialog = null;
    /**
     * Records whether a reroute was in flight at the last pause. It survives recreation through
     * the saved-instance state under the key "reroutingPaused".
     */
    public boolean reroutingPaused = false;
    /**
     * Lazily filled by findNavItemView for every menu id other than the family item. After the
     * first hit, calls return it without looking at menuId or childId again.
     */
    public View cachedView = null;
    public View cachedInternetPausedView = null;

    /**
     * Builds an ordered list of intents and launches them as a fresh task. First comes the
     * optional parent intent, then a VIEW intent for the support URL when the launching intent
     * asked for it. Example: parentIntent null, extras containing "supporturl" and a non-empty URL
     * in settings gives one VIEW intent started as a new task. With no parent and no key, nothing
     * starts, and the activity only finishes if finishCurrentActivity is true.
     */
    public final void startIntentsWithBackStack(Intent parentIntent, boolean finishCurrentActivity) {
        ArrayList<Intent> intents = new ArrayList<>();
        if (parentIntent != null) {
            intents.add(parentIntent);
        }
        // Only the presence of the "supporturl" key counts; its value is ignored, and the URL
        // itself comes from AppSettings.
        BaseBundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("supporturl")) {
            String url = appSettings.getSupportUrl();
            if (!TextUtils.isEmpty(url)) {
                intents.add(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }
        if (intents.size() > 0) {
            if (intents.isEmpty()) {
                throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
            }
            // The first intent is copied before the flags are added, so the caller's parentIntent
            // object is left unchanged. NEW_TASK with CLEAR_TASK makes the launched stack replace
            // the current task.
            Intent[] intentArray = intents.toArray(new Intent[0]);
            intentArray[0] = new Intent(intentArray[0]).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            androidx.core.content.ContextCompat.startActivities(this, intentArray, null);
        }
        // Finishing is independent of whether anything was launched.
        if (finishCurrentActivity) {
            finish();
        }
    }

    /**
     * Returns a child view inside a bottom-navigation item and caches it. The family item has its
     * own cache slot, and all other menu ids share the other slot.
     */
    public final View findNavItemView(int menuId, int childId) {
        int familyId = R.id.bottom_navigation_family;
        View itemView;
        if (menuId == familyId) {
            itemView = cachedInternetPausedView;
        } else {
            itemView = cachedView;
        }
        // Looks up only on a cache miss. If the menu item is not found, nothing is cached and null
        // is returned, so the next call tries again.
        if (itemView == null) {
            View menuRoot = ((FabBottomNavigationView) binding.bottomNavigationView).findViewById(menuId);
            if (menuRoot != null) {
                itemView = menuRoot.findViewById(childId);
                if (menuId == familyId) {
                    cachedInternetPausedView = itemView;
                } else {
                    cachedView = itemView;
                }
            }
        }
        return itemView;
    }

    /**
     * Wires the pager and bottom navigation and picks the start page from the saved home view. It
     * starts a background data patch, then shows at most one startup prompt. The prompts are tried
     * in priority order: VPN setup, location permission, the battery ignore dialog, then the
     * settings prompt. Prompts are shown only while no pending dialog, location fragment or
     * battery prompt is visible. Several plan checks block on blockingGet on the calling thread.
     */
    public final void setUpMainContent() {
        timber.log.Timber.Forest timber = Timber.Forest;
        timber.tag(logTag);
        boolean showLocationPermission = false;
        timber.d("onCreatePostRerouting");
        timber.i("Scheduled ReportVirtualDeviceWorker from main activity");
        // The worker is scheduled each time this method runs: from onCreate when launched from the
        // splash screen, and otherwise from whatever ends the reroute.
        ReportVirtualDeviceWorker.Companion.schedule(this);
        // Completion callbacks are set before any prompt below can be shown, so a prompt shown
        // here already reports back to this activity.
        subscriptions.completion = new DispatchingListener(this, 7);
        dialogManager.completion = new MainActivityCallbacks(this);
        ((MapViewPager) binding.mainViewPager).setAdapter(pagerAdapter);
        ((MapViewPager) binding.mainViewPager).setOffscreenPageLimit(2);
        ((FabBottomNavigationView) binding.bottomNavigationView).setItemIconTintList(null);
        ((FabBottomNavigationView) binding.bottomNavigationView).setItemRippleColor(null);
        ((FabBottomNavigationView) binding.bottomNavigationView).setItemBackground(null);
        ((FabBottomNavigationView) binding.bottomNavigationView).setItemTextColor(null);
        ((FabBottomNavigationView) binding.bottomNavigationView).setOnNavigationItemSelectedListener(this);
        ((FabBottomNavigationView) binding.bottomNavigationView).setOnNavigationItemReselectedListener(this);
        DisplayMetrics metrics = new DisplayMetrics();
        // The padding is 13.6% of the screen width. Example: on a 1080 px wide screen, 1080 *
        // 0.136 = 146.88, which the int cast truncates to 146 px.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Leaves room around the center FAB for the two outer navigation items
        View navigationView = (FabBottomNavigationView) binding.bottomNavigationView;
        ((NavigationBarItemView) navigationView.findViewById(R.id.bottom_navigation_family))
                .setPaddingRelative(0, 0, (int) (metrics.widthPixels * 0.136), 0);
        ((NavigationBarItemView) navigationView.findViewById(R.id.bottom_navigation_map))
                .setPaddingRelative((int) (metrics.widthPixels * 0.136), 0, 0, 0);
        // A missing setting falls back to Family, which has no case of its own and so lands in the
        // default branch, selecting the family item.
        HomeView homeView = appSettings.getHomeView() != null ? appSettings.getHomeView() : HomeView.Family;
        // FamilyActivity jumps straight to page 3 and ParentalControls to page 2 if the plan
        // allows it. Map and the default select a navigation item, so the selection listener turns
        // the choice into page 1 or page 0.
        switch (homeView) {
            case FamilyActivity:
                ((MapViewPager) binding.mainViewPager).setCurrentItem(3, false);
                break;
            case Map:
                ((FabBottomNavigationView) binding.bottomNavigationView).setSelectedItemId(R.id.bottom_navigation_map);
                break;
            case ParentalControls: {
                // Blocks until the price plan answers. A false answer opens the upselling flow
                // instead of the parental controls page.
                Object allowsParentalControls = mainViewModel.pricePlanService.allowsParentalControls().blockingGet();
                if ((Boolean) allowsParentalControls) {
                    ((MapViewPager) binding.mainViewPager).setCurrentItem(2, false);
                    break;
                }
                String upsellText = getString(R.string.upselling_title_no_parental_controls);
                Bundle extras = new Bundle();
                extras.putString("EXTRA_TITLE", upsellText);
                extras.putString("EXTRA_DESCRIPTION", getString(R.string.upselling_description));
                startFlow(R.string.UpsellingFlow, extras, -1);
                break;
            }
            default:
                ((FabBottomNavigationView) binding.bottomNavigationView).setSelectedItemId(R.id.bottom_navigation_family);
                break;
        }
        ((FloatingActionButton) binding.fabParentalOnlyPause).setOnClickListener(new MainActivityMenuClickListener(this, 0));
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new BottomPaddingLayoutListener(this));
        ((FloatingActionButton) binding.fabCenter).setOnClickListener(new MainActivityMenuClickListener(this, 1));
        // Checked after the home view choice, so this extra overrides it and opens the map.
        if (getIntent().getBooleanExtra("EXTRA_NAVIGATE_TO_MAP_FRAGMENT", false)) {
            analytics.logEvent("NavBarMap");
            ((FabBottomNavigationView) binding.bottomNavigationView).setSelectedItemId(R.id.bottom_navigation_map);
        }
        // Patch errors go to ErrorLogConsumer and completion does nothing. The observer is added
        // to disposables, so a pause before completion cancels it.
        io.reactivex.rxjava3.core.Completable patch = mainViewModel.homeBaseDevicesService.patchData()
                .subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler());
        io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver patchObserver = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(ErrorLogConsumer.INSTANCE, Functions.EMPTY_ACTION);
        patch.subscribe(patchObserver);
        disposables.add(patchObserver);
        Dialog dialog = this.pendingDialog;
        // Each check below must find nothing visible before any new prompt is shown. Each prompt
        // branch returns, so only one prompt appears per call.
        if (dialog == null || !dialog.isShowing()) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            String tag = LocationPermissionDialogFragment.TAG;
            Fragment locationPermissionFragment =
                    (LocationPermissionDialogFragment) supportFragmentManager.findFragmentByTag(tag);
            if (locationPermissionFragment == null || !locationPermissionFragment.isAdded()) {
                BatteryOptimizationPrompt batteryPrompt = dialogManager;
                Dialog promptDialog = batteryPrompt.dialog;
                boolean batteryPromptShowing;
                // The battery prompt counts as showing if either of its two dialogs is showing.
                if (promptDialog == null || !promptDialog.isShowing()) {
                    Dialog settingsDialog = batteryPrompt.secondaryDialog;
                    batteryPromptShowing = settingsDialog != null && settingsDialog.isShowing();
                } else {
                    batteryPromptShowing = true;
                }
                if (!batteryPromptShowing) {
                    TimeUnit unit = TimeUnit.SECONDS;
                    // The VPN prompt needs four things: the reminder tag not done within the
                    // configured interval in seconds, VPN not enabled, a Child or Home profile
                    // present, and a VPN that can be prepared. When shown, it stops all other
                    // prompts.
                    if (!jonathanfinerty.once.Once.beenDone(unit, appSettings.getVpnSetupReminderInterval(),
                            "ONCE_REMEMBER_LAST_SEEN_VPN_SETUP_DIALOG") && !vpnManager.isVpnEnabled()
                            && (mainViewModel.hasProfileType(ProfileType.Child)
                                    || mainViewModel.hasProfileType(ProfileType.Home))
                            && vpnManager.canPrepareVpn()) {
                        showDialog(new MainActivityDialogAction(this, 0));
                        return;
                    }
                    LocationPermissionPrompt locationPrompt = locationPermissionChecker;
                    if (!jonathanfinerty.once.Once.beenDone(unit, locationPrompt.appSettings.getLocationPermissionReminderInterval(),
                            "ONCE_REMEMBER_LAST_SEEN_LOCATION_PERMISSION_VIEW")) {
                        // Blocks on the plan check. The prompt is wanted when smartphone location
                        // is allowed and the permission is not Always. Before Android R, the
                        // permission check must also fail.
                        Object allowsLocation = locationPrompt.pricePlanService.allowsLocation(DeviceType.SmartPhone).blockingGet();
                        if ((Boolean) allowsLocation && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                                ? locationPrompt.permissionHelper.getLocationPermission() != LocationPermission.Always
                                : locationPrompt.permissionHelper.getLocationPermission() != LocationPermission.Always
                                        && !locationPrompt.permissionHelper.isPermissionGranted(
                                                locationPrompt.context, locationPrompt.permission))) {
                            showLocationPermission = true;
                        }
                    }
                    if (showLocationPermission) {
                        // The own profile is passed through OwnProfileCheck. A failing lookup
                        // counts as false, so the location prompt is skipped and the later prompts
                        // are tried.
                        Object ownProfileEligible = new SingleFlatMap<>(mainViewModel.getOwnProfileAsync(), OwnProfileCheck.INSTANCE)
                                .onErrorReturnItem(Boolean.FALSE).blockingGet();
                        if ((Boolean) ownProfileEligible) {
                            // When the activity is finishing, no fragment is shown, but the method
                            // still returns and skips the remaining prompts.
                            if (!isFinishing()) {
                                LocationPermissionDialogFragment fragment = new LocationPermissionDialogFragment();
                                fragment.dismissListener = new MainActivityCallbacks(this);
                                fragment.show(getSupportFragmentManager(), tag);
                            }
                            return;
                        }
                    }
                    // Only when no earlier prompt applied: the battery ignore dialog if the helper
                    // asks for it, otherwise the settings prompt.
                    if (connectionChecker.shouldShowIgnoreDialog()) {
                        dialogManager.showDialog();
                        return;
                    }
                    subscriptions.showSettingsPrompt();
                    return;
                }
            }
        }
        // Reached only when a pending dialog, the location fragment or the battery prompt was
        // already visible.
        timber.i("Dialogs are already visible");
    }

    /**
     * Hides progress, explains that there are no managed devices to pause, and makes the view
     * clickable again.
     */
    public final void showTurnOffInternetNoDevices(View view) {
        setProgressVisible(false, null);
        showInfoDialog(getString(R.string.view_family_hub_turn_off_internet_no_managed_devices_title),
                getString(R.string.view_family_hub_turn_off_internet_no_managed_devices_description));
        view.setClickable(true);
    }

    /**
     * Resubscribes the observers that run once no reroute is pending: the home state, the refresh
     * stream and a device-and-profile sync.
     */
    public final void resumeRerouteObservers() {
        timber.log.Timber.Forest timber = Timber.Forest;
        timber.tag(logTag);
        timber.d("onResumePostRerouting");
        observeHomeState();
        io.reactivex.rxjava3.core.Observable refreshes = refreshSubject;
        // hide() keeps the subject from being cast back by downstream code. Refreshes are observed
        // on the main thread.
        io.reactivex.rxjava3.core.Observable scheduledRefreshes = refreshes.hide().subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler());
        // Errors in a refresh go to REFRESH_ERROR and end the refresh subscription until the next
        // resume.
        io.reactivex.rxjava3.internal.observers.LambdaObserver refreshObserver = new io.reactivex.rxjava3.internal.observers.LambdaObserver<>(new MainActivityConsumer(this, 2), ErrorHandlers.REFRESH_ERROR, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        scheduledRefreshes.subscribe(refreshObserver);
        disposables.add(refreshObserver);
        MainViewModel viewModel = mainViewModel;
        // Sync work runs on io and results arrive on main. Failures go to SYNC_ERROR; completion
        // runs MainActivityRunnable(this, 1).
        io.reactivex.rxjava3.core.Completable sync = viewModel.homeBaseDevicesService.syncDevices().andThen(viewModel.profileStore.refresh())
                .subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler());
        io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver syncObserver = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(ErrorHandlers.SYNC_ERROR, new MainActivityRunnable(this, 1));
        sync.subscribe(syncObserver);
        disposables.add(syncObserver);
    }

    /**
     * Only logs; onStart calls it when no reroute is in flight.
     */
    public final void logPostReroutingStart() {
        timber.log.Timber.Forest timber = Timber.Forest;
        timber.tag(logTag);
        timber.d("onStartPostRerouting");
    }

    /**
     * Starts the reroute call and keeps its subscription in disposables. Results, errors and
     * completion are all delivered on the main thread, and the doFinally action runs after any of
     * them or after disposal.
     */
    public final void startReroute() {
        timber.log.Timber.i("reroute");
        disposables.add(((RerouteServiceImpl) cloudService).reroute()
                .observeOn(schedulerProvider.mainThreadScheduler())
                .doOnSubscribe(new MainActivityConsumer2(this, 0))
                .doFinally(new MainActivityRunnable(this, 0))
                .subscribe(new MainActivityConsumer2(this, 1),
                        new MainActivityConsumer(this, 0),
                        new LifecycleRefreshRunnable(this, 0)));
    }

    /**
     * Acts only when the requested state differs from the FAB's current visibility, so repeated
     * calls do not reapply the background.
     */
    public final void setFabVisible(boolean show) {
        if (show != (((FloatingActionButton) binding.fabCenter).getVisibility() == View.VISIBLE)) {
            if (show) {
                ((FloatingActionButton) binding.fabCenter).setVisibility(View.VISIBLE);
                ((FabBottomNavigationView) binding.bottomNavigationView).applyFabCutout();
            } else {
                ((FloatingActionButton) binding.fabCenter).setVisibility(View.GONE);
                // Hiding swaps in a plain brand-colored shape drawable with elevation 24. Showing
                // restores the cutout through applyFabCutout.
                View navigationView = (FabBottomNavigationView) binding.bottomNavigationView;
                // Plain background without the FAB cradle
                com.google.android.material.shape.MaterialShapeDrawable background = new com.google.android.material.shape.MaterialShapeDrawable();
                Context context = navigationView.getContext();
                background.setFillColor(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.brand_primary)));
                background.initializeElevationOverlay(context);
                background.setElevation(24.0F);
                navigationView.setBackground(background);
            }
        }
    }

    /**
     * Acts only when the requested state differs from the menu's visibility. The menu fades to
     * alpha 1 or 0, and the center FAB rotates to 45 degrees while the menu is open and back to 0
     * when it closes.
     */
    public final void setBottomMenuVisible(boolean show) {
        int visibility = ((BottomMenuView) binding.hubBottomMenu).getVisibility();
        if ((visibility == View.VISIBLE) != show) {
            if (show) {
                BottomMenuView menu = (BottomMenuView) binding.hubBottomMenu;
                if (menu.getVisibility() != View.VISIBLE) {
                    menu.animator.alpha(1.0F).setListener(new ShowAnimatorListener(menu)).start();
                }
            } else {
                BottomMenuView menu = (BottomMenuView) binding.hubBottomMenu;
                if (menu.getVisibility() == View.VISIBLE) {
                    menu.animator.alpha(0.0F).setListener(new HideAnimatorListener(menu)).start();
                }
            }
            ((FloatingActionButton) binding.fabCenter).animate().rotation(show ? 45.0F : 0.0F).start();
        }
    }

    /**
     * The navigation bar is hidden for Unmanaged, Child and Home profiles, or when the status asks
     * to hide it, and a hidden bar also hides the FAB. A visible bar triggers the plan checks that
     * decide the menu contents.
     */
    public final void updateNavForProfile(MainViewModel.ProfileStatus status) {
        boolean show = !Arrays.asList(ProfileType.Unmanaged, ProfileType.Child, ProfileType.Home)
                .contains(status.profile.getType()) && !status.hideNavigation;
        ((FabBottomNavigationView) binding.bottomNavigationView).setVisibility(show ? View.VISIBLE : View.GONE);
        // Reads back the visibility just set, so this branch runs exactly when show is true.
        if (((FabBottomNavigationView) binding.bottomNavigationView).getVisibility() == View.VISIBLE) {
            MainViewModel viewModel = mainViewModel;
            io.reactivex.rxjava3.core.Single internetControl = viewModel.pricePlanService.allowsPauseInternet();
            io.reactivex.rxjava3.core.Single checkIn;
            // For a profile that is not visible, check-in is treated as not allowed without asking
            // the plan.
            if (!status.profile.isVisible()) {
                checkIn = io.reactivex.rxjava3.core.Single.just(Boolean.FALSE);
            } else {
                checkIn = viewModel.pricePlanService.allowsCheckIn(DeviceType.SmartPhone);
            }
            // Pause-internet and check-in allowances are combined by ProfileMenuCombiner for this
            // status. subscribeOn applies upstream wherever it sits, so the zip runs on io and the
            // result arrives on the main thread.
            io.reactivex.rxjava3.core.Single navigationState = io.reactivex.rxjava3.core.Single.zip(internetControl, checkIn, new ProfileMenuCombiner(status))
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .subscribeOn(schedulerProvider.ioScheduler());
            io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver navigationObserver = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(new MultiActionConsumer(this, status, 1),
                    new MainActivityConsumer(this, 4));
            navigationState.subscribe(navigationObserver);
            disposables.add(navigationObserver);
        } else {
            setFabVisible(false);
        }
    }

    /**
     * internetOn true shows the pause background, the pause icon, brand_primary tint and the
     * "internet on" text. False shows the resume icon, brand_alert tint and the "internet off"
     * text, with INVISIBLE keeping the background's layout space.
     */
    public final void setInternetPausedState(boolean internetOn) {
        View pauseBackground = binding.pauseInternetBackground;
        pauseBackground.setVisibility(internetOn ? View.VISIBLE : View.INVISIBLE);
        ((FloatingActionButton) binding.fabParentalOnlyPause).setImageResource(
                internetOn ? R.drawable.ic_plus_menu_pause_internet_pc : R.drawable.ic_plus_menu_resume_internet_pc);
        FloatingActionButton pauseButton = (FloatingActionButton) binding.fabParentalOnlyPause;
        int tint = internetOn ? R.color.brand_primary : R.color.brand_alert;
        pauseButton.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, tint)));
        binding.textParentalOnlyPause.setText(
                getString(internetOn ? R.string.view_family_hub_internet_on : R.string.view_family_hub_internet_off));
        boolean paused = !internetOn;
        Animation currentAnimation = binding.pulseOut.getAnimation();
        // Pulses start only while paused and only when pulseOut has no animation, so repeated
        // paused calls do not restart them. Turning the internet on clears both.
        if (paused && currentAnimation == null) {
            Animation pulseInAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse_efect_in);
            Animation pulseOutAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse_efect_out);
            binding.pulseOut.startAnimation(pulseOutAnimation);
            binding.pulseIn.startAnimation(pulseInAnimation);
        } else if (!paused) {
            binding.pulseIn.clearAnimation();
            binding.pulseOut.clearAnimation();
        }
        // The hub fragment is updated only when it is the current pager page.
        BaseFilterFragment currentFragment = pagerAdapter.getCurrentFragment();
        if (currentFragment instanceof FamilyHubFragment) {
            FamilyHubFragment familyHubFragment = (FamilyHubFragment) currentFragment;
            // The paused notice inside the hub is shown only while paused, for an Admin profile,
            // when the blocking check finds no managed devices.
            boolean showPausedDialog = !internetOn
                    && mainViewModel.hasProfileType(ProfileType.Admin)
                    && !(Boolean) mainViewModel.hasManagedDevicesAsync().blockingGet();
            familyHubFragment.updateHubState();
            HomeBinding hubBinding = familyHubFragment.binding;
            View internetPausedDialog = hubBinding.internetPausedDialog;
            internetPausedDialog.setVisibility(showPausedDialog ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stores !paused through InternetModeUpdater, then rebuilds the result from own profile, own
     * device, hub state, managed devices and the pause allowance. PauseStateCombiner builds the
     * result and an error becomes a RepositoryException.
     */
    public final void toggleInternetPause(boolean paused) {
        MainViewModel viewModel = mainViewModel;
        // Writes the new internet mode (!paused) to the stored profile. The andThen below runs the
        // state read only after this write completes.
        io.reactivex.rxjava3.core.Completable update = viewModel.profileStore.get().flatMapCompletable(new InternetModeUpdater(!paused, viewModel));
        MainViewModel stateModel = mainViewModel;
        io.reactivex.rxjava3.core.Single<Profile> ownProfile = stateModel.getOwnProfileAsync();
        io.reactivex.rxjava3.core.Single<Device> ownDevice = stateModel.getOwnDeviceAsync();
        // Wrapped in fromCallable so hasInternetEnabled is read at subscription time, after the
        // update, not when the chain is built.
        io.reactivex.rxjava3.internal.operators.single.SingleFromCallable hubState = new io.reactivex.rxjava3.internal.operators.single.SingleFromCallable<>(stateModel::hasInternetEnabled);
        io.reactivex.rxjava3.core.Single<Boolean> managedDevices = stateModel.hasManagedDevicesAsync();
        io.reactivex.rxjava3.core.Single<Boolean> pauseAllowed = stateModel.pricePlanService.allowsPauseInternet();
        Objects.requireNonNull(pauseAllowed, "source5 is null");
        io.reactivex.rxjava3.core.Single zipped = io.reactivex.rxjava3.core.Single.zip(ownProfile, ownDevice, hubState, managedDevices, pauseAllowed, PauseStateCombiner.INSTANCE);
        // Only failures of the zipped read go through RepositoryErrorMapper. A failure of the
        // update itself reaches the error handler unchanged.
        io.reactivex.rxjava3.core.Single result = update.andThen(new SingleResumeNext<>(zipped, RepositoryErrorMapper.INSTANCE))
                .subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler());
        // The subscribe and finally handlers bracket the whole update-and-read. The finally action
        // runs after success, error or disposal.
        MainActivityConsumer2 onSubscribe = new MainActivityConsumer2(this, 4);
        MainActivityRunnable onFinally = new MainActivityRunnable(this, 2);
        MainActivityConsumer2 onSuccess = new MainActivityConsumer2(this, 5);
        MainActivityConsumer onError = new MainActivityConsumer(this, 3);
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
        Objects.requireNonNull(observer, "observer is null");
        // Subscribes through the finally and subscribe wrappers around the observer
        try {
            io.reactivex.rxjava3.core.Single finallySource = result.doOnSubscribe(onSubscribe).doFinally(onFinally);
            Objects.requireNonNull(finallySource, "observer is null");
            try {
                finallySource.subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
                NullPointerException failure = new NullPointerException("subscribeActual failed");
                failure.initCause(e);
                throw failure;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Anything thrown outside the inner subscribe that is not a NullPointerException is
            // passed to LogHelper.toNullPointerException, and its result is thrown.
            throw c2.LogHelper.toNullPointerException(e, "subscribeActual failed", e);
        }
        // Added after subscribing, so a later pause clears and cancels it.
        disposables.add(observer);
    }

    /**
     * Combines seven sources into the home state: profile state with device fallback, own device,
     * managed devices, hub state, and the pause, hub menu and locate allowances. The result is
     * delivered on the main thread to MainActivityConsumer2(this, 3).
     */
    public final void observeHomeState() {
        MainViewModel viewModel = mainViewModel;
        io.reactivex.rxjava3.core.Single ownProfile = viewModel.getOwnProfileAsync();
        // If the own-profile lookup fails, SingleResumeNext subscribes to the single that
        // DeviceFallbackMapper returns for that error, so a failed profile does not end the zip.
        DeviceFallbackMapper profileMapper = new DeviceFallbackMapper(viewModel);
        SingleResumeNext profileState = new SingleResumeNext<>(ownProfile, profileMapper);
        io.reactivex.rxjava3.core.Single<Device> ownDevice = viewModel.getOwnDeviceAsync();
        io.reactivex.rxjava3.core.Single<Boolean> managedDevices = viewModel.hasManagedDevicesAsync();
        // Evaluated lazily on each subscription, so each resume reads the current value.
        io.reactivex.rxjava3.internal.operators.single.SingleFromCallable hubState = new io.reactivex.rxjava3.internal.operators.single.SingleFromCallable<>(viewModel::hasInternetEnabled);
        io.reactivex.rxjava3.core.Single<Boolean> pauseAllowed = viewModel.pricePlanService.allowsPauseInternet();
        // The home base (hub) menu needs a plan that takes a router; the safety screen needs a
        // location feature on smartphones.
        io.reactivex.rxjava3.core.Single<Boolean> hubMenuAllowed = viewModel.pricePlanService.allows(DeviceType.Router);
        io.reactivex.rxjava3.core.Single<Boolean> locateAllowed = viewModel.pricePlanService.isAnyLocationEnabled(DeviceType.SmartPhone);
        // The zip completes only after all seven sources succeed. The first failure ends it and is
        // mapped by RepositoryErrorMapper.
        HomeStateZipper zipper = new HomeStateZipper<>(viewModel);
        Objects.requireNonNull(pauseAllowed, "source5 is null");
        Objects.requireNonNull(hubMenuAllowed, "source6 is null");
        Objects.requireNonNull(locateAllowed, "source7 is null");
        io.reactivex.rxjava3.core.Single zipped = io.reactivex.rxjava3.core.Single.zip(profileState, ownDevice, managedDevices, hubState,
                pauseAllowed, hubMenuAllowed, locateAllowed, zipper);
        io.reactivex.rxjava3.core.Single homeState = new SingleResumeNext<>(zipped, RepositoryErrorMapper.INSTANCE)
                .subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler());
        // Home state errors are only logged; nothing is shown to the user.
        io.reactivex.rxjava3.functions.Consumer<Throwable> errorHandler = throwable -> Timber.e(throwable);
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver homeStateObserver = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(new MainActivityConsumer2(this, 3), errorHandler);
        homeState.subscribe(homeStateObserver);
        disposables.add(homeStateObserver);
    }

    /**
     * Any touch outside the hub menu's on-screen bounds closes the menu, and the event always
     * continues to the normal dispatch. While the menu is hidden, setBottomMenuVisible(false) does
     * nothing, so the check is cheap on every touch.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        Rect rect = new Rect();
        ((BottomMenuView) binding.hubBottomMenu).getGlobalVisibleRect(rect);
        if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
            setBottomMenuVisible(false);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * While the internet is on, devices are fetched and passed through the VPN check before the view
     * handlers run, and the analytics event is logged on every call. While it is paused,
     * toggleInternetPause(false) is called directly.
     */
    public void handleInternetChange(View view) {
        if (mainViewModel.hasInternetEnabled()) {
            analytics.logEvent("MainActivityInternetChangeLoopIssue");
            MainViewModel viewModel = mainViewModel;
            // The device list is mapped through VpnDeviceCheck on io. The result reaches
            // ActivityResultConsumer with the tapped view, and errors reach MultiActionConsumer
            // with the same view.
            disposables.add(viewModel.homeBaseDevicesService.getDevices()
                    .map(new VpnDeviceCheck(viewModel))
                    .hide()
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .doOnSubscribe(new MainActivityConsumer2(this, 2))
                    .subscribe(new ActivityResultConsumer(this, view, 1), new MultiActionConsumer(this, view, 0)));
        } else {
            toggleInternetPause(false);
        }
    }

    /**
     * Only result code 8 shows the check-in success snackbar; every other result is only logged.
     */
    @Override
    public final void onActivityResultReceived(androidx.activity.result.ActivityResult result) {
        timber.log.Timber.d("Result callback");
        if (result.getResultCode() == 8) {
            SnackbarUtils.createSnackbar((DrawerLayout) binding.root, getString(R.string.check_in_successfully_sent));
        }
    }

    /**
     * Takes all injected fields from the activity component before super.onCreate runs. It then
     * creates the view model and inflates and binds the layout, failing with the id of the first
     * required view that is missing. Finally it either starts a reroute or sets up the main
     * content.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityComponentImpl component = (ActivityComponentImpl) getActivityComponent();
        activityHelper = component.appComponent.activityHelper();
        baseAnalytics = component.appComponent.analyticsTracker();
        activityRepository = component.appComponent.activityRepositoryProvider.get();
        profileService = component.appComponent.profileServiceProvider.get();
        schedulerProvider = component.appComponent.schedulerProviderProvider.get();
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get();
        FragmentManager supportFragmentManager = component.activity.getSupportFragmentManager();
        // The same fragment manager backs the pager adapter, so the tab fragments belong to this
        // activity.
        Objects.requireNonNull(supportFragmentManager, "Cannot return null from a non-@Nullable @Provides method");
        pagerAdapter = new TabsPagerAdapter(supportFragmentManager);
        appSettings = (AppSettings) component.appComponent.appSettingsProvider.get();
        subscriptions = component.dialogCoordinatorProvider.get();
        menuHelper = component.rateAppDialogPresenter();
        dialogManager = component.batteryOptimizationPromptProvider.get();
        analytics = component.appComponent.analyticsTracker();
        cloudService = component.rerouteService();
        settingsStore = component.appComponent.eventLoggerProvider.get();
        connectionChecker = component.batteryOptimizationHelperProvider.get();
        vpnManager = (VpnManager) component.appComponent.vpnManagerProvider.get();
        locationPermissionChecker = component.locationPermissionPromptProvider.get();
        androidx.appcompat.app.AppCompatActivity activity = component.activity;
        com.bumptech.glide.RequestManager requestManager = component.requestManager();
        // A second set of lookups from the same providers feeds NavigationViewContainer's
        // constructor.
        ProfileService containerProfileService = component.appComponent.profileServiceProvider.get();
        UploadListenerHub containerAnalytics = component.appComponent.analyticsTracker();
        ApptentiveEventLogger containerEventLogger = component.appComponent.eventLoggerProvider.get();
        BatteryOptimizationHelper containerBatteryChecker = component.batteryOptimizationHelperProvider.get();
        ViewModelProvider.Factory containerFactory = component.appComponent.viewModelFactoryProvider.get();
        SchedulerProvider containerSchedulers = component.appComponent.schedulerProviderProvider.get();
        VpnManager containerVpnManager = (VpnManager) component.appComponent.vpnManagerProvider.get();
        BaseActivity baseActivity = (BaseActivity) activity;
        navigationContainer = new NavigationViewContainer(baseActivity, requestManager, containerProfileService,
                containerAnalytics, containerEventLogger, containerBatteryChecker, containerFactory,
                containerSchedulers, containerVpnManager);
        mapHelper = (SessionManager) component.appComponent.sessionManagerProvider.get();
        super.onCreate(savedInstanceState);
        ViewModelProvider.Factory factory = viewModelFactory;
        // The view model is scoped to this activity and survives configuration changes, using the
        // injected factory.
        mainViewModel = new ViewModelProvider(this, factory).get(MainViewModel.class);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId always holds the id currently being looked up. When any lookup returns null,
        // the nesting falls through to the throw at the end, which names that id.
        int missingId = R.id.bottom_navigation_view;
        FabBottomNavigationView bottomNavigationView = (FabBottomNavigationView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
        if (bottomNavigationView != null) {
            DrawerLayout drawerLayout = (DrawerLayout) root;
            missingId = R.id.fab_center;
            FloatingActionButton fabCenter = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (fabCenter != null) {
                missingId = R.id.fab_hubMenu_parental_only_pause;
                FloatingActionButton fabParentalOnlyPause = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                if (fabParentalOnlyPause != null) {
                    missingId = R.id.fab_outer_right;
                    ImageView fabOuterRight = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                    if (fabOuterRight != null) {
                        missingId = R.id.fab_outer_right_border;
                        ImageView fabOuterRightBorder = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                        if (fabOuterRightBorder != null) {
                            missingId = R.id.fab_parental_only_pauseInternet_background;
                            View pauseBackground = androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                            if (pauseBackground != null) {
                                missingId = R.id.fab_parental_only_pauseInternet_background_pulse_in;
                                View pulseIn = androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                if (pulseIn != null) {
                                    missingId = R.id.fab_parental_only_pauseInternet_background_pulse_out;
                                    View pulseOut = androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                    if (pulseOut != null) {
                                        missingId = R.id.hub_bottom_menu;
                                        BottomMenuView hubBottomMenu = (BottomMenuView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                        if (hubBottomMenu != null) {
                                            missingId = R.id.main_constraint_layout;
                                            ConstraintLayout mainConstraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root,
                                                    missingId);
                                            if (mainConstraintLayout != null) {
                                                missingId = R.id.main_parent;
                                                ConstraintLayout mainParent = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root,
                                                        missingId);
                                                if (mainParent != null) {
                                                    missingId = R.id.main_view_pager;
                                                    MapViewPager mainViewPager = (MapViewPager) androidx.viewbinding.ViewBindings.findChildViewById(root,
                                                            missingId);
                                                    if (mainViewPager != null) {
                                                        missingId = R.id.parental_only_pause_internet;
                                                        ConstraintLayout parentalOnlyPause = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root,
                                                                missingId);
                                                        if (parentalOnlyPause != null) {
                                                            missingId = R.id.text_parental_only_pause;
                                                            TextView pauseText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root,
                                                                    missingId);
                                                            if (pauseText != null) {
                                                                missingId = R.id.toolbar;
                                                                View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                                                if (toolbarView != null) {
                                                                    Toolbar toolbar = (Toolbar) toolbarView;
                                                                    StatusToolbarBinding toolbarBinding = new StatusToolbarBinding(toolbar, toolbar, 10);
                                                                    // The root DrawerLayout is passed twice, as the root
                                                                    // and as the drawer.
                                                                    binding = new ActivityMainBinding(drawerLayout, bottomNavigationView, drawerLayout, fabCenter,
                                                                            fabParentalOnlyPause, fabOuterRight, fabOuterRightBorder, pauseBackground, pulseIn, pulseOut,
                                                                            hubBottomMenu, mainConstraintLayout, mainParent, mainViewPager, parentalOnlyPause,
                                                                            pauseText, toolbarBinding);
                                                                    // The constraint layout pads itself from window
                                                                    // insets, and the content layout consumes them.
                                                                    mainConstraintLayout.setOnApplyWindowInsetsListener(WindowInsetsPadder.padding);
                                                                    binding.contentLayout.setOnApplyWindowInsetsListener(WindowInsetsPadder.insetsConsumer);
                                                                    NavigationViewContainer container = navigationContainer;
                                                                    DrawerLayout drawer = (DrawerLayout) binding.drawerLayout;
                                                                    container.drawerLayout = drawer;
                                                                    getLifecycle().addObserver(navigationContainer);
                                                                    // The navigation container's root is added to the
                                                                    // drawer after setContentView, once the drawer is
                                                                    // attached.
                                                                    setContentView((DrawerLayout) binding.root);
                                                                    ((DrawerLayout) binding.drawerLayout).addView(navigationContainer.getBinding().rootView);
                                                                    vpnManager.attach(this);
                                                                    // Without EXTRA_FROM_SPLASH, a reroute starts. With
                                                                    // it, the content is set up at once and
                                                                    // startIntentsWithBackStack(null, false) opens the
                                                                    // support URL if requested, without finishing this
                                                                    // activity.
                                                                    if (!getIntent().hasExtra("EXTRA_FROM_SPLASH")) {
                                                                        startReroute();
                                                                    } else {
                                                                        setUpMainContent();
                                                                        startIntentsWithBackStack(null, false);
                                                                    }
                                                                    // Restored after the choice above, so it affects the
                                                                    // coming onResume but not this onCreate.
                                                                    if (savedInstanceState != null) {
                                                                        reroutingPaused = savedInstanceState.getBoolean("reroutingPaused", false);
                                                                    }
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String message = "Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposed after the superclass call; any subscription still pending is cancelled here.
        disposables.dispose();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        String name = event.name;
        if (name.equals("DEVICES_REFRESHED") || name.equals("PROFILES_REFRESHED")) {
            refreshSubject.onNext(Unit.INSTANCE);
        }
    }

    @Override
    public final void onPause() {
        // Dismisses each coordinator prompt that exists and closes the hub menu, so nothing stays
        // on screen across the pause.
        super.onPause();
        DialogCoordinator coordinator = subscriptions;
        BaseDialogPresenter primaryDialog = coordinator.settingsPrompt;
        if (primaryDialog != null) {
            primaryDialog.dismissDialog();
        }
        BaseDialogPresenter secondaryDialog = coordinator.mobileDataPrompt;
        if (secondaryDialog != null) {
            secondaryDialog.dismissDialog();
        }
        BaseDialogPresenter reminderDialog = coordinator.huaweiPrompt;
        if (reminderDialog != null) {
            reminderDialog.dismissDialog();
        }
        BaseDialogPresenter notificationDialog = coordinator.permissionPrompt;
        if (notificationDialog != null) {
            notificationDialog.dismissDialog();
        }
        setBottomMenuVisible(false);
        // clear() cancels all running streams, including a reroute, while leaving disposables
        // usable for onResume.
        disposables.clear();
        // Snapshots the in-flight flag and then resets it. Example: a reroute running at pause
        // gives reroutingPaused true and reroutingInFlight false, so onResume restarts the reroute
        // when no tab fragment exists yet.
        reroutingPaused = reroutingInFlight.get();
        reroutingInFlight.set(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The own profile is fetched on each resume; failures go to PROFILE_ERROR.
        disposables.add(mainViewModel.getOwnProfileAsync().subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler())
                .subscribe(new MainActivityConsumer(this, 1), ErrorHandlers.PROFILE_ERROR));
        if (!reroutingInFlight.get()) {
            // A reroute interrupted by a pause is restarted only when no tab fragment exists yet.
            // Otherwise the post-reroute observers are resubscribed.
            if (pagerAdapter.getCurrentFragment() == null && reroutingPaused) {
                startReroute();
            } else {
                resumeRerouteObservers();
            }
        }
        if (getIntent().getBooleanExtra("EXTRA_PARENTAL_CONSENT_NOTIFICATION", false)) {
            // The extra is removed after its first read, so the analytics event is logged once per
            // intent, not on every resume.
            getIntent().removeExtra("EXTRA_PARENTAL_CONSENT_NOTIFICATION");
            analytics.logEvent("ParentalControlNotificationOpened");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the flag so onCreate can restore it after recreation.
        outState.putBoolean("reroutingPaused", reroutingPaused);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // The persistable overload stores the same key in the regular bundle, so both save paths
        // give onCreate the same value.
        outState.putBoolean("reroutingPaused", reroutingPaused);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Logs the post-rerouting start only when no reroute is in flight.
        if (!reroutingInFlight.get()) {
            logPostReroutingStart();
        }
    }

    /**
     * The family item shows the hub (page 0) and the map item the map (page 1). The switch is
     * immediate, as the pager takes no swipes.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.bottom_navigation_family) {
            ((MapViewPager) binding.mainViewPager).setCurrentItem(0, false);
            return true;
        }
        if (itemId == R.id.bottom_navigation_map) {
            ((MapViewPager) binding.mainViewPager).setCurrentItem(1, false);
            return true;
        }
        // Returning false for any other item leaves it unselected.
        return false;
    }

    /** Selecting the tab already shown changes nothing. */
    @Override
    public void onNavigationItemReselected(MenuItem item) {}

    /**
     * Exposes the bottom navigation bar through the binding, typed as a plain View.
     */
    public final View getBottomNavigation() {
        return (FabBottomNavigationView) binding.bottomNavigationView;
    }

    public final ImageView getOuterRightImage() {
        return (ImageView) binding.fabOuterRight;
    }

    /**
     * All setup happens in onCreate, so this hook has nothing to do.
     */
    @Override
    public final void onBaseSetup() {}
}
