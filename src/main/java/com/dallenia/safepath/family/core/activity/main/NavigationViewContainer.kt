/*
 * Builds and drives the start-edge navigation drawer. The NavigationView and its RecyclerView are
 * inflated lazily. When the observed lifecycle reaches ON_CREATE, the recycler is configured and
 * given a NavigationAdapter whose clicks come back to onItemClick. That method maps each item's
 * numeric viewType to an action such as launching a screen, starting VPN setup or running a plan
 * check. The get...Item methods build the data objects for several of those codes, and
 * asynchronous checks run on io and main-thread schedulers with their observers collected so
 * ON_DESTROY can dispose them.
 */
package com.dallenia.safepath.family.core.activity.main

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.URLUtil
import androidx.compose.ui.platform.RxHelpers
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import c2.LogHelper
import com.bumptech.glide.RequestManager
import com.google.android.material.navigation.NavigationView
import com.dallenia.safepath.family.core.activity.history.FamilyHistoryActivity
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.WhiteListUrl
import com.dallenia.safepath.family.core.data.model.navigationview.AlertNavigationViewData
import com.dallenia.safepath.family.core.data.model.navigationview.DefaultNavigationViewData
import com.dallenia.safepath.family.core.data.model.navigationview.HeaderNavigationViewData
import com.dallenia.safepath.family.core.data.model.navigationview.NavigationViewData
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager
import app.bootstrap.BatteryOptimizationHelper
import app.device.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.analytics.user.UploadListenerHub
import io.reactivex.rxjava3.functions.Consumer
import app.apptentive.ApptentiveEventLogger
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.safezone.destinations.MinoVikDestination
import activity.main.NavigationInsetsListener
import activity.main.ProfileErrorHandler
import activity.main.ProfileSettingsOpener
import activity.main.UnknownErrorHandler
import activity.main.UpsellingRouter
import app.navigation4.AccountSettingsRoute
import presentation.BaseActivity
import app.ui.binding2.NavigationBinding
import app.navigation5.NavigationAdapter
import java.util.Objects

class NavigationViewContainer(
        @JvmField val activity: BaseActivity,
        private val glideRequestManager: RequestManager,
        private val profileService: ProfileService,
        private val analytics: UploadListenerHub,
        private val apptentiveRatingEngine: ApptentiveEventLogger,
        batteryPermissionManager: BatteryOptimizationHelper,
        private val viewModelFactory: ViewModelProvider.Factory,
        private val schedulerProvider: SchedulerProvider,
        private val vpnManager: VpnManager
) : LifecycleObserver, NavigationAdapter.OnNavigationClickListener {
    /**
     * Resolved on first use from the activity's ViewModel store through the given factory, so it
     * is the same MainViewModel instance the activity obtains from that store.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(activity, viewModelFactory).get(MainViewModel::class.java)
    }
    /**
     * Inflated on first access with no parent, so the layout params are set by hand: wrap-content
     * width, full height and START gravity make it a start-edge drawer child. The layout root must
     * be a NavigationView or the cast throws, and a missing recycler id throws a
     * NullPointerException naming the resource.
     */
    val binding: NavigationBinding by lazy {
        val view = activity.layoutInflater.inflate(LayoutIds.view_navigation, null, false)
        val navigationView = view as NavigationView
        val recyclerViewId = ViewIds.navigation_view_container
        val recyclerView: RecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, recyclerViewId)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(recyclerViewId))
        NavigationBinding(navigationView, navigationView, recyclerView).also {
            navigationView.layoutParams = DrawerLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT, Gravity.START)
        }
    }
    private val disposables = CompositeDisposable()
    /**
     * The owner must set drawerLayout before ON_CREATE, which installs its insets listener, and
     * before any click, since most branches close it; the adapter is assigned in onCreate.
     */
    lateinit var navigationViewAdapter: NavigationAdapter
    lateinit var drawerLayout: DrawerLayout

    /**
     * Dispatches on the item's numeric viewType; any code outside 1 to 13 is ignored. Most
     * branches report an event name through analytics.notifyFailure, start a screen and close the
     * drawer at once, while codes 3, 4 and the visible-profile case of 10 wait for an async
     * request first.
     */
    override fun onItemClick(data: NavigationViewData) {
        when (data.viewType) {
            1 -> {
                analytics.notifyFailure("NavHomebaseSetup")
                activity.startActivityByType(StringIds.HomeBaseIntroductionActivity)
                drawerLayout.closeDrawers()
            }
            2 -> {
                analytics.notifyFailure("NavActivity")
                activity.startActivity(Intent(activity, FamilyHistoryActivity::class.java))
                drawerLayout.closeDrawers()
            }
            3 -> showAddProfile()
            4 -> {
                analytics.notifyFailure("NavDriveRanking")
                // Success is handed to UpsellingRouter and failure to UnknownErrorHandler, and
                // doFinally closes the drawer after either outcome rather than at tap time.
                val source = RxHelpers.e(mainViewModel.pricePlanService.allowsDriveRanking(), schedulerProvider)
                val observer = ConsumerSingleObserver<Boolean>(UpsellingRouter(this), UnknownErrorHandler(this))
                Objects.requireNonNull(observer, "observer is null")
                // A NullPointerException raised while subscribing passes through untouched; any
                // other throwable is rethrown wrapped in a NullPointerException by LogHelper.
                try {
                    // the drawer is closed once the request has finished
                    source.doFinally { drawerLayout.closeDrawers() }.subscribe(observer)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw LogHelper.toNullPointerException(e, "subscribeActual failed", e)
                }
                // Tracked so onDestroy disposes the request if it is still pending.
                disposables.add(observer)
            }
            5 -> {
                analytics.notifyFailure("NavMinoVik")
                activity.launchCommand(MinoVikDestination())
                drawerLayout.closeDrawers()
            }
            6 -> {
                analytics.notifyFailure("NavAllDevices")
                activity.startActivityByType(StringIds.ProfileDevicesActivity)
                drawerLayout.closeDrawers()
            }
            7 -> {
                analytics.notifyFailure("NavComingSoon")
                // The web screen gets a title string, the COMING_SOON whitelist entry as its URL
                // extra and a spinner flag; the -1 is passed through unchanged as the flags
                // argument.
                val bundle = Bundle().apply {
                    putString("TITLE", activity.getString(StringIds.coming_soon_popup_title))
                    putSerializable("EXTRA_URL", WhiteListUrl.COMING_SOON)
                    putBoolean("EXTRA_SHOW_SPINNER", true)
                }
                activity.startActivityByTypeWithFlags(StringIds.WebViewActivity, bundle, -1)
                drawerLayout.closeDrawers()
            }
            8 -> {
                analytics.notifyFailure("NavSettings")
                activity.launchCommand(AccountSettingsRoute())
                drawerLayout.closeDrawers()
            }
            9 -> {
                analytics.notifyFailure("NavAbout")
                activity.startActivityByType(StringIds.AboutActivity)
                drawerLayout.closeDrawers()
            }
            // The cast throws if a non-header item carries code 10, and a header without a profile
            // does nothing. A visible Admin or Viewer profile triggers a fresh current-profile
            // load on io, delivered on the main thread to ProfileSettingsOpener without closing
            // the drawer here. A visible profile of any other type does nothing, and a hidden one
            // opens OwnProfileActivity marked as coming from main.
            10 -> {
                (data as HeaderNavigationViewData).profile?.let { profile ->
                    if (profile.isVisible) {
                        if (profile.type == ProfileType.Admin || profile.type == ProfileType.Viewer) {
                            val single = profileService.getCurrentProfile()
                                    .subscribeOn(schedulerProvider.ioScheduler())
                                    .observeOn(schedulerProvider.mainThreadScheduler())
                            val observer = ConsumerSingleObserver<Profile>(ProfileSettingsOpener(this), ProfileErrorHandler(this))
                            single.subscribe(observer)
                            disposables.add(observer)
                        }
                    } else {
                        activity.startActivityByTypeWithFlags(StringIds.OwnProfileActivity, Bundle().apply {
                            putBoolean("EXTRA_FROM_MAIN", true)
                        }, -1)
                        drawerLayout.closeDrawers()
                    }
                }
            }
            11 -> {
                analytics.notifyFailure("NavInstallVPN")
                vpnManager.startVpnSetup(activity)
                drawerLayout.closeDrawers()
            }
            12 -> {
                analytics.notifyFailure("NavHelpCenter")
                activity.startActivityByType(StringIds.HelpCenterActivity)
                drawerLayout.closeDrawers()
            }
            13 -> {
                analytics.notifyFailure("NavWhatsNew")
                activity.startActivityByType(StringIds.WhatIsNewActivity)
                drawerLayout.closeDrawers()
            }
        }
    }

    /**
     * The code 10 item carries the profile that the header branch of onItemClick reads back.
     */
    fun getProfileItem(profile: Profile): NavigationViewData = HeaderNavigationViewData(10, profile)

    fun getAboutItem(): NavigationViewData = DefaultNavigationViewData(9,
            activity.getString(StringIds.navigation_view_about))

    fun getSettingsItem(): NavigationViewData = DefaultNavigationViewData(8,
            activity.getString(StringIds.navigation_view_settings))

    /**
     * The unread count is read when the item is built, so the badge changes only when the item is
     * rebuilt.
     */
    fun getHelpCenterItem(): NavigationViewData =
            AlertNavigationViewData(12, activity.getString(StringIds.navigation_help_center),
                    apptentiveRatingEngine.getUnreadCount())

    fun getWhatsNewItem(): NavigationViewData =
            DefaultNavigationViewData(13, activity.getString(StringIds.navigation_view_whats_new))

    /**
     * True only when the coming_soon_url resource is non-blank and URLUtil accepts it, which
     * requires a recognised scheme prefix; a bare host name without one yields false.
     */
    fun showComingSoonItem(): Boolean {
        return activity.getString(StringIds.coming_soon_url).let {
            !it.isBlank() && URLUtil.isValidUrl(it)
        }
    }

    /**
     * Asks the plan service on io whether any profile can be added and handles the answer on the
     * main thread. True opens FamilyProfileActivity in onboarding mode from main without the
     * explanation view, false opens the member-profile upselling flow, and both close the drawer.
     * An error is only logged, so the drawer stays open.
     */
    fun showAddProfile() {
        val single = mainViewModel.pricePlanService.canAddAnyProfile()
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
        val logger = timber.log.Timber
        val observer = ConsumerSingleObserver<Boolean>(Consumer { canAddProfile ->
            if (canAddProfile) {
                activity.startActivityByTypeWithFlags(StringIds.FamilyProfileActivity, Bundle().apply {
                    putBoolean("EXTRA_SHOW_EXPLANATION_VIEW", false)
                    putBoolean("EXTRA_ONBOARDING_FLOW", true)
                    putBoolean("EXTRA_FROM_MAIN", true)
                }, -1)
            } else {
                activity.startActivityByType(StringIds.AddMemberProfileUpsellingFlow)
            }
            drawerLayout.closeDrawers()
        }, Consumer<Throwable> { logger.e(it) })
        single.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * Runs when the owner lifecycle reaches ON_CREATE; drawerLayout must already be assigned, or
     * the first line throws UninitializedPropertyAccessException.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        drawerLayout.setOnApplyWindowInsetsListener(NavigationInsetsListener(this))
        // The recycler gets a fixed size, a vertical list and no item animator, so list updates
        // change rows without animations.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.itemAnimator = null
        // Setting this container as the listener routes every row click to onItemClick.
        navigationViewAdapter = NavigationAdapter(glideRequestManager).apply {
            listener = this@NavigationViewContainer
        }
        binding.recyclerView.adapter = navigationViewAdapter
        // Registers with the activity at create time, before any click can reach the install-VPN
        // branch.
        vpnManager.registerVpnPermissionLauncher(activity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // clear disposes every pending request but leaves the composite usable, so later
        // subscriptions are still tracked.
        disposables.clear()
    }
}
