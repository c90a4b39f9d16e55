/*
 * Drives the family hub screen: a paged, tabbed list of profiles plus an SOS alert button, three
 * mutually exclusive banners and a one-time invite tooltip. Dependencies are injected in onAttach,
 * views are bound and click, refresh and paging listeners are wired in onCreateView, and
 * onActivityCreated hooks the drawer and bottom menu and sets bottom padding from the activity's
 * views. Each onResume registers with the EventBus and starts profile, banner and home-base loads.
 * Matching refresh events push into actionSubject, whose observer runs on the main thread. The
 * binding, the CompositeDisposable and the current tooltip balloon are shared by these paths, and
 * onDestroyView releases them.
 */
package app.ui.screens

import a0.Analytics
import android.view.Gravity
import parentalcontrol.timelimit.ViewUtils
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.di.FragmentComponentImpl
import com.avast.android.ui.view.Banner
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.skydoves.balloon.Balloon
import com.dallenia.safepath.family.core.component.DrawableAlignedButton
import com.dallenia.safepath.family.core.component.bottommenu.BottomMenuView
import com.dallenia.safepath.family.core.data.model.DeviceType
import app.device.SchedulerProvider
import app.binding.StatusToolbarBinding
import app.apptentive.ApptentiveEventLogger
import app.events.KeyedValue
import app.refresh.RefreshEvent as DataRefreshEvent
import app.navigator.BaseFilterFragment
import app.resources4.ColorIds
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import accountsettings.DispatchListener
import org.greenrobot.eventbus.ThreadMode
import app.family.ui.QuestPagerAdapter
import app.ui.screens.HomeBaseStatusMapper
import app.common2.ToolbarHelper
import presentation.BaseActivity
import wp.ZipFunctions
import app.ui.binding2.CellBinding
import app.ui.binding2.DashboardItemBinding
import app.ui.binding2.HomeBinding

class FamilyHubFragment : BaseFilterFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; banner, event and profile callbacks
     * dereference it with !!, so they must not run outside that window.
     */
    @JvmField var binding: HomeBinding? = null
    var drawerLayout: DrawerLayout? = null
    var bottomMenuView: BottomMenuView? = null

    /**
     * Set in onAttach; it must be assigned before viewModel is first read, because the lazy
     * initializer uses it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var eventBus: org.greenrobot.eventbus.EventBus
    lateinit var apptentiveRatingEngine: ApptentiveEventLogger
    /**
     * Holds pageCount and pendingCount, which applyProfiles compares and rewrites before it
     * decides whether to call notifyDataSetChanged.
     */
    internal lateinit var profileViewPagerAdapter: QuestPagerAdapter
    lateinit var schedulerProvider: SchedulerProvider
    /**
     * The most recently built tooltip; showInviteTooltip checks isShowing on it so that a second
     * balloon is not stacked over the first.
     */
    var tooltipBalloon: Balloon? = null
    /**
     * The exact listener instances are kept so onDestroyView can remove the same objects it added,
     * and then clear these references.
     */
    private var hubDrawerListener: DrawerLayout.DrawerListener? = null
    private var hubBottomMenuListener: BottomMenuListener? = null

    /**
     * Built on first access and cached for the fragment's lifetime, scoped to this fragment
     * through ViewModelProvider(this, ...).
     */
    val viewModel: HomeBaseViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(HomeBaseViewModel::class.java)
    }

    /**
     * Collects every subscription made here; it is cleared in onDestroyView and disposed for good
     * in onDestroy.
     */
    @JvmField val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Each emitted Unit asks the screen to refresh; onEvent pushes into it and the observer built
     * in onCreateView consumes it.
     */
    val actionSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Unit>()

    /**
     * Rebuilds the toolbar each time it runs, using the centred-logo style and always a drawer.
     */
    override fun applyFilter() {
        val toolbarHelper = ToolbarHelper(activity as BaseActivity?)
        toolbarHelper.colorRes = StyleResources.SafePath_Toolbar_CenteredLogo_ColorC
        // The navigation icon is used only while the rating engine reports at least one unread
        // item, e.g. unreadCount 0 leaves it off and 3 turns it on.
        val hasNotificationChecker = apptentiveRatingEngine.unreadCount > 0
        toolbarHelper.hasDrawer = true
        toolbarHelper.useNavigationIcon = hasNotificationChecker
        toolbarHelper.applyToolbar()
    }

    /**
     * Does nothing unless the fragment is attached to an activity and resumed, because the buttons
     * live in the activity's layout.
     */
    fun updateFab() {
        val activity = activity
        if (activity != null && isResumed) {
            val fabAlert: ImageView = activity.findViewById(ViewIds.fab_outer_right)
            val fabAlertBorder: ImageView = activity.findViewById(ViewIds.fab_outer_right_border)
            fabAlert.setOnClickListener(FamilyAlertClickListener(this, 0))
            fabAlert.visibility = if (viewModel.isSosEnabled(viewModel.getCurrentDevice())) View.VISIBLE else View.GONE
            // The border always mirrors the button: visible only when SOS is enabled for the
            // current device, otherwise both are GONE.
            fabAlertBorder.visibility = if ((fabAlert.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
        }
    }

    /**
     * Redraws what follows the family's state, the alert button and the banners, e.g. after
     * MainActivity saw internet paused or resumed while the hub is the current tab.
     */
    fun updateHubState() {
        updateFab()
        // updateBanners dereferences binding with !! when its result arrives, so it is skipped
        // once the view is gone.
        if (binding != null) {
            updateBanners()
        }
    }

    /**
     * Works out which single banner to show and then toggles the three banner views to match.
     */
    fun updateBanners() {
        val model = viewModel
        val bannerSource: io.reactivex.rxjava3.core.Single<HomeBaseViewModel.BannerType>
        // Admin profiles get a banner computed from router devices, router confirmation and the
        // profile list, combined by ZipFunctions.ROUTER_BANNER and then mapped by
        // BannerTypeMapper.
        if (model.isAdminProfile()) {
            val routerStatus = io.reactivex.rxjava3.core.Single.zip(
                model.deviceService.getDevicesByType(DeviceType.Router),
                model.homeBaseHelper.hasConfirmedRouter(null),
                model.profileService.getProfileList(),
                ZipFunctions.ROUTER_BANNER
            )
            // Any error in that chain becomes NoBanner, so a failed lookup hides every banner
            // instead of reaching the subscriber.
            bannerSource = RxHelpers.e(
                io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn(io.reactivex.rxjava3.internal.operators.single.SingleMap(routerStatus, BannerTypeMapper(model)), io.reactivex.rxjava3.functions.Function<Throwable, HomeBaseViewModel.BannerType> { HomeBaseViewModel.BannerType.NoBanner }, null),
                model.schedulerProvider
            )
        } else {
            // Other profiles can only see the What's New banner, and only while upgradeService
            // reports it as shown; otherwise NoBanner.
            val localBanner = if (model.upgradeService.isWhatsNewBannerShown()) {
                io.reactivex.rxjava3.core.Single.just(HomeBaseViewModel.BannerType.WhatsNew)
            } else {
                io.reactivex.rxjava3.core.Single.just(HomeBaseViewModel.BannerType.NoBanner)
            }
            bannerSource = RxHelpers.e(
                io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn(localBanner, io.reactivex.rxjava3.functions.Function<Throwable, HomeBaseViewModel.BannerType> { HomeBaseViewModel.BannerType.NoBanner }, null),
                model.schedulerProvider
            )
        }
        // Each banner is visible only for its own type, so at most one is shown; NoBanner hides
        // all three.
        val showBanner = io.reactivex.rxjava3.functions.Consumer<HomeBaseViewModel.BannerType> { bannerType ->
            ((binding!!.onboardBanner as DashboardItemBinding).viewD as ConstraintLayout).visibility =
                if (bannerType == HomeBaseViewModel.BannerType.HomeBase) View.VISIBLE else View.GONE
            (binding!!.offlineBanner as CellBinding).contentLayout.visibility =
                if (bannerType == HomeBaseViewModel.BannerType.OfflineHomeBase) View.VISIBLE else View.GONE
            ((binding!!.whatsNewBanner as StatusToolbarBinding).statusSwitch as Banner).visibility =
                if (bannerType == HomeBaseViewModel.BannerType.WhatsNew) View.VISIBLE else View.GONE
        }
        // Kept in disposables so that clearing them in onDestroyView cancels a pending result
        // before binding is set to null.
        disposables.add(io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(bannerSource, showBanner).subscribe())
    }

    /**
     * Looks up the home-base router status and then refreshes the banners.
     */
    fun observeHomeBaseOnline() {
        val model = viewModel
        // first() throws on an empty router list; that error, like any other, is turned into false
        // by the onErrorReturn below.
        val statusSource = model.deviceService.getDevicesByType(DeviceType.Router).map { routers -> routers.first() }
        val onlineSource = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(statusSource, HomeBaseStatusMapper(model))
        val single = RxHelpers.e(
            io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn(onlineSource, io.reactivex.rxjava3.functions.Function<Throwable, Boolean> { false }, null),
            model.schedulerProvider
        )
        val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(
            io.reactivex.rxjava3.functions.Consumer<Boolean> {
                // The event is posted and the banners redrawn whatever the Boolean is, true or
                // false.
                Analytics.post("HOME_BASE_ONLINE", eventBus)
                updateBanners()
            },
            io.reactivex.rxjava3.functions.Consumer<Throwable> { timber.log.Timber.w(it) }
        )
        single.subscribe(observer)
        // The observer is itself the disposable, so clearing disposables cancels the subscription.
        disposables.add(observer)
    }

    /**
     * Shows the invite tooltip above the centre button when it applies, and otherwise dismisses
     * any tooltip that is showing.
     */
    fun showInviteTooltip() {
        // With the end drawer open the whole block is skipped and the tooltip is dismissed at the
        // bottom.
        if (drawerLayout?.isDrawerOpen(Gravity.END) != true) {
            val model = viewModel
            val shouldShow: Boolean
            if (model.isAdminProfile()) {
                val fallback: Any = java.lang.Boolean.FALSE
                // NO_FAMILY_MEMBERS maps the profile list to a Boolean; a failed lookup yields
                // FALSE via onErrorReturnItem, so the tooltip stays hidden.
                val familySource = io.reactivex.rxjava3.internal.operators.single.SingleMap(model.profileService.getProfileList(), ZipFunctions.NO_FAMILY_MEMBERS)
                val maybe = familySource.onErrorReturnItem(fallback).toMaybe()
                // Waits synchronously for the result
                val blockingObserver = jr.BlockingSubscriber<Any>()
                maybe.subscribe(blockingObserver)
                if (blockingObserver.count != 0L) {
                    // An interrupt during the wait disposes the observer and rethrows the
                    // exception wrapped.
                    try {
                        blockingObserver.await()
                    } catch (e: InterruptedException) {
                        blockingObserver.dispose()
                        throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(e)
                    }
                }
                // An error that still reaches the observer is rethrown on the calling thread.
                val error = blockingObserver.error
                if (error != null) {
                    throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(error)
                }
                val result = blockingObserver.value
                // Example: a mapped result of true while the once-key has not been marked done
                // gives true; the same result after the key is marked done gives false.
                shouldShow = (result ?: fallback) as Boolean &&
                        !jonathanfinerty.once.Once.beenDone("ONCE_INVITE_FAMILY_TOOLTIP_SHOW")
            } else {
                shouldShow = false
            }
            // When the bottom menu is visible, control drops through to dismissTooltip even if
            // shouldShow is true.
            if (shouldShow && bottomMenuView?.visibility != View.VISIBLE) {
                val activity = activity ?: return
                val fab = activity.findViewById<View>(ViewIds.fab_center) as FloatingActionButton
                // No new balloon is built while one is already showing, or unless the fragment is
                // added and resumed.
                if (tooltipBalloon?.isShowing != true && isAdded && isResumed) {
                    val builder = Balloon.Builder(activity)
                    builder.setLayout(LayoutIds.tooltip_invite_family)
                    builder.setIsVisibleArrow(true)
                    builder.setArrowOrientation(com.skydoves.balloon.ArrowOrientation.BOTTOM)
                    builder.setMarginLeft(16)
                    builder.setMarginRight(16)
                    // Converts 4 dp to pixels using the system display metrics, e.g. 8 px at a
                    // density of 2.0.
                    builder.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, Resources.getSystem().displayMetrics))
                    builder.setFocusable(false)
                    builder.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, ColorIds.invite_tooltip_background))
                    builder.setDismissWhenTouchOutside(false)
                    builder.setFocusable(false)
                    builder.setDismissWhenClicked(false)
                    builder.setLifecycleOwner(this)
                    // Tied to this fragment's lifecycle, so the balloon closes on pause; the next
                    // onResume calls showInviteTooltip again and builds a fresh one.
                    builder.setDismissWhenLifecycleOnPause(true)
                    val balloon = builder.build()
                    tooltipBalloon = balloon
                    val dismissTextView: TextView? = balloon.getContentView().findViewById(ViewIds.dismiss_text_view)
                    dismissTextView?.setOnClickListener(FamilyAlertClickListener(this, 1))
                    tooltipBalloon?.let { it.showAlignTop(fab) }
                }
                // Returning here skips the dismissal below, so an already-showing tooltip stays
                // up.
                return
            }
        }
        // Reached when the drawer is open, when the tooltip should not show, or when the bottom
        // menu is visible.
        dismissTooltip()
    }

    /**
     * Needs the activity's own views, so it bails out if the fragment has no activity yet.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = activity ?: return

        drawerLayout = activity.findViewById(ViewIds.drawer_layout)
        val drawerListener = object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerOpened(drawerView: View) {
                // Opening the drawer is tracked and hides the tooltip; closing it gives the
                // tooltip another chance to appear.
                filterHelper.trackEvent("NavHamburgerMenuBtn")
                dismissTooltip()
            }

            override fun onDrawerClosed(drawerView: View) {
                showInviteTooltip()
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }
        }
        hubDrawerListener = drawerListener
        drawerLayout?.addDrawerListener(drawerListener)

        bottomMenuView = activity.findViewById(ViewIds.hub_bottom_menu)
        bottomMenuView?.let { menuView ->
            val fab = activity.findViewById<View>(ViewIds.fab_center) as FloatingActionButton
            // The listener swaps the centre button's content description and shows or hides the
            // tooltip as the menu hides or shows.
            val menuListener = BottomMenuListener(fab, this)
            hubBottomMenuListener = menuListener
            menuView.listeners.add(menuListener)
        }

        val contentView = view
        val bottomNavigationView = activity.findViewById<View>(ViewIds.bottom_navigation_view)
        val centerFab = activity.findViewById<View>(ViewIds.fab_outer_right_border)
        // Padding is applied only when all three views exist. Example: a 56 px bottom bar, 0 px
        // existing padding, and SOS on with a 48 px button and 8 px margin give 56 + 56 = 112 px
        // of bottom padding.
        if (contentView != null && bottomNavigationView != null && centerFab != null) {
            val layout = centerFab.layoutParams as ConstraintLayout.LayoutParams
            val bottomNavigationHeight = bottomNavigationView.measuredHeight + contentView.paddingBottom
            val fabMargin = if (viewModel.isSosEnabled(viewModel.getCurrentDevice())) {
                layout.height + layout.bottomMargin
            } else {
                (bottomNavigationView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            }
            ViewUtils.setPaddingBottom(contentView, bottomNavigationHeight + fabMargin)
            // The listener receives the top padding as it was before any window inset is applied.
            val initialPadding = contentView.paddingTop
            val insetsListener = InsetsListener(contentView, initialPadding, activity)
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(contentView, insetsListener)
        }
    }

    /**
     * Pulls dependencies from the fragment component and assigns them before super.onAttach runs.
     */
    override fun onAttach(context: Context) {
        val fragmentHolder = presenter as FragmentComponentImpl
        filterHelper = fragmentHolder.appComponent.provideAnalytics()
        viewModelFactory = fragmentHolder.appComponent.viewModelFactoryProvider.get()
        eventBus = fragmentHolder.appComponent.eventBusProvider.get()
        apptentiveRatingEngine = fragmentHolder.appComponent.apptentiveRatingEngineProvider.get()

        profileViewPagerAdapter = QuestPagerAdapter(fragmentHolder.fragment)

        schedulerProvider = fragmentHolder.appComponent.schedulerProviderProvider.get()

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to container; the fragment framework adds the returned root
        // itself.
        val rootView = inflater.inflate(LayoutIds.fragment_family, container, false)

        // Fails fast with the resource name of any required child view that is absent from the
        // inflated layout.
        fun missingView(parent: View, id: Int): Nothing {
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
        }

        val addFirstMemberButton = androidx.viewbinding.ViewBindings.findChildViewById<DrawableAlignedButton>(rootView, ViewIds.add_first_member_button)
            ?: missingView(rootView, ViewIds.add_first_member_button)
        // The barrier alone is looked up without a check, so it may be null in the binding.
        val barrier = androidx.viewbinding.ViewBindings.findChildViewById<Barrier>(rootView, ViewIds.barrier)
        val degradedDescriptionTextView = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(rootView, ViewIds.degraded_description_text_view)
            ?: missingView(rootView, ViewIds.degraded_description_text_view)
        val degradedGroup = androidx.viewbinding.ViewBindings.findChildViewById<Group>(rootView, ViewIds.degraded_group)
            ?: missingView(rootView, ViewIds.degraded_group)
        val degradedTitleTextView = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(rootView, ViewIds.degraded_title_text_view)
            ?: missingView(rootView, ViewIds.degraded_title_text_view)
        val coordinatorLayout = rootView as CoordinatorLayout

        val offlineBannerView = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, ViewIds.hb_offline_banner_container)
            ?: missingView(rootView, ViewIds.hb_offline_banner_container)
        val offlineBannerLayout = offlineBannerView as ConstraintLayout
        val offlineBannerImage = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(offlineBannerView, ViewIds.banner_main_image_view)
            ?: missingView(offlineBannerView, ViewIds.banner_main_image_view)
        val offlineBannerText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(offlineBannerView, ViewIds.banner_text_view)
            ?: missingView(offlineBannerView, ViewIds.banner_text_view)
        val offlineBanner = CellBinding(offlineBannerLayout, offlineBannerLayout, offlineBannerImage, offlineBannerText, 2)

        val onboardBannerView = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, ViewIds.hb_onboard_banner_container)
            ?: missingView(rootView, ViewIds.hb_onboard_banner_container)
        val onboardBannerClose = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(onboardBannerView, ViewIds.banner_close_image_view)
            ?: missingView(onboardBannerView, ViewIds.banner_close_image_view)
        val onboardBannerLayout = onboardBannerView as ConstraintLayout
        val onboardBannerImage = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(onboardBannerView, ViewIds.banner_main_image_view)
            ?: missingView(onboardBannerView, ViewIds.banner_main_image_view)
        val onboardBannerText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(onboardBannerView, ViewIds.banner_text_view)
            ?: missingView(onboardBannerView, ViewIds.banner_text_view)
        val onboardBanner = DashboardItemBinding(
            onboardBannerView as View, onboardBannerClose, onboardBannerLayout, onboardBannerImage, onboardBannerText, 17
        )

        val internetPausedDialog = androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(rootView, ViewIds.internet_paused_dialog)
            ?: missingView(rootView, ViewIds.internet_paused_dialog)
        // This image is only checked for presence and is not kept in the binding.
        if (androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(rootView, ViewIds.internet_paused_image) == null) {
            missingView(rootView, ViewIds.internet_paused_image)
        }
        val internetPausedText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(rootView, ViewIds.internet_paused_text)
            ?: missingView(rootView, ViewIds.internet_paused_text)
        val internetResumedText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(rootView, ViewIds.internet_resumed_text)
            ?: missingView(rootView, ViewIds.internet_resumed_text)
        val intoTabLayout = androidx.viewbinding.ViewBindings.findChildViewById<TabLayout>(rootView, ViewIds.into_tab_layout)
            ?: missingView(rootView, ViewIds.into_tab_layout)
        val notification = androidx.viewbinding.ViewBindings.findChildViewById<FrameLayout>(rootView, ViewIds.notification)
            ?: missingView(rootView, ViewIds.notification)
        val swipeRefreshLayout = androidx.viewbinding.ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, ViewIds.swipe_refresh_layout)
            ?: missingView(rootView, ViewIds.swipe_refresh_layout)
        val viewPager = androidx.viewbinding.ViewBindings.findChildViewById<ViewPager2>(rootView, ViewIds.view_pager)
            ?: missingView(rootView, ViewIds.view_pager)
        val whatsNewBannerView = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, ViewIds.whats_new_banner_container)
            ?: missingView(rootView, ViewIds.whats_new_banner_container)
        val banner = whatsNewBannerView as Banner
        val whatsNewBanner = StatusToolbarBinding(banner, banner, 11)

        // All looked-up views go into one binding object that the rest of the class reads through
        // binding!!.
        binding = HomeBinding(
            coordinatorLayout, addFirstMemberButton, barrier, degradedDescriptionTextView,
            degradedGroup, degradedTitleTextView, offlineBanner, onboardBanner, internetPausedDialog,
            internetPausedText, internetResumedText, intoTabLayout, notification, swipeRefreshLayout,
            viewPager, whatsNewBanner
        )

        addFirstMemberButton.setOnClickListener(OnboardingClickListener(this, 0))

        binding!!.addFirstMemberButton.setOnClickListener(FamilyAlertClickListener(this, 2))
        (binding!!.offlineBanner as CellBinding).contentLayout.setOnClickListener(OnboardingClickListener(this, 1))
        ((binding!!.onboardBanner as DashboardItemBinding).viewD as ConstraintLayout)
            .setOnClickListener(FamilyAlertClickListener(this, 3))
        ((binding!!.onboardBanner as DashboardItemBinding).viewC as ImageView)
            .setOnClickListener(OnboardingClickListener(this, 2))
        ((binding!!.whatsNewBanner as StatusToolbarBinding).statusSwitch as Banner)
            .setPrimaryButtonAction(FamilyAlertClickListener(this, 4))
        ((binding!!.whatsNewBanner as StatusToolbarBinding).statusSwitch as Banner)
            .setSecondaryButtonAction(OnboardingClickListener(this, 3))
        // Pulling to refresh is handled by DispatchListener; the refreshing spinner is turned off
        // in the onEvent handlers.
        styling.SwipeRefreshStyler(binding!!.swipeRefreshLayout as SwipeRefreshLayout).apply(StyleResources.SafePath_SwipeRefreshLayout)
        (binding!!.swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener(DispatchListener(this, 12))
        (binding!!.viewPager as ViewPager2).adapter = profileViewPagerAdapter
        (binding!!.viewPager as ViewPager2).offscreenPageLimit = 2
        (binding!!.viewPager as ViewPager2).registerOnPageChangeCallback(SwipeRefreshPageListener(this))

        // Links the tabs to the pager so that tabs follow the adapter's page count.
        com.google.android.material.tabs.TabLayoutMediator(
            binding!!.intoTabLayout as TabLayout,
            binding!!.viewPager as ViewPager2,
            TabSelectionListener.FAMILY_TAB_LISTENER
        ).attach()

        // Subscribes on the IO scheduler and delivers on the main thread, so ScreenRefreshConsumer
        // can touch views.
        val refreshObservable = actionSubject.hide()
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
        val refreshObserver = io.reactivex.rxjava3.internal.observers.LambdaObserver(ScreenRefreshConsumer(this), ErrorLogConsumerC, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        refreshObservable.subscribe(refreshObserver)
        // Added to disposables so that onDestroyView cancels it along with the view.
        disposables.add(refreshObserver)

        return binding!!.root as CoordinatorLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, the CompositeDisposable disposes anything added to it later, so no
        // subscription outlives the fragment.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guarded because onPause may already have unregistered the fragment.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
        // Clearing happens before binding is nulled, so pending callbacks that dereference binding
        // cannot fire after it.
        disposables.clear()
        hubDrawerListener?.let { drawerLayout?.removeDrawerListener(it) }
        hubDrawerListener = null
        hubBottomMenuListener?.let { bottomMenuView?.listeners?.remove(it) }
        hubBottomMenuListener = null
        binding = null
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(event: DataRefreshEvent) {
        val type = event.type
        // A null type is ignored; among non-null types only the four listed pass, and any other
        // type returns without effect.
        if (type != null) {
            when (type) {
                "DEVICES_REFRESHED",
                "SAFEZONES_REFRESHED",
                "PROFILE_DELETED",
                "PROFILES_REFRESHED" -> {
                }
                else -> return
            }
            // Triggers the screen refresh pipeline and stops the pull-to-refresh spinner.
            actionSubject.onNext(Unit)
            (binding!!.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the register call in onResume, so the fragment receives events only while
        // resumed.
        eventBus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Logs the view, refreshes the button and tooltip, then registers for events before
        // starting data loads.
        apptentiveRatingEngine.logEvent("HubPgView")
        updateFab()
        showInviteTooltip()
        eventBus.register(this)

        // ProfileListSetter receives the refreshed profiles; errors go to ErrorLogConsumerB.
        disposables.add(
            viewModel.refreshProfiles()
                .subscribe(ProfileListSetter(this), ErrorLogConsumerB)
        )
        updateBanners()
        observeHomeBaseOnline()

        // The toolbar is rebuilt last, after the loads above have been started.
        applyFilter()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(keyedValue: KeyedValue) {
        val key = keyedValue.key
        if (key == "DEVICES_REFRESHED" || key == "SAFEZONES_REFRESHED") {
            (binding!!.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
        }
    }

    /**
     * Returns the same key that onResume logs as the page view.
     */
    override fun getFilterText(): String {
        return "HubPgView"
    }

    /**
     * Safe to call with no balloon built; the safe call makes it a no-op.
     */
    fun dismissTooltip() {
        tooltipBalloon?.dismiss()
    }

    /**
     * Keeps the centre button's accessibility label in step with the bottom menu, and lets the
     * tooltip show only while the menu is hidden.
     */
    class BottomMenuListener(
        private val button: FloatingActionButton,
        private val fragment: FamilyHubFragment
    ) : BottomMenuView.BottomMenuListener {

        override fun onHidden() {
            button.contentDescription =
                fragment.getString(StringIds.view_family_hub_open_bottom_menu_content_description)
            fragment.showInviteTooltip()
        }

        override fun onShown() {
            button.contentDescription =
                fragment.getString(StringIds.view_family_hub_close_bottom_menu_content_description)
            fragment.dismissTooltip()
        }
    }

    companion object {
        @JvmStatic
        fun applyProfiles(fragment: FamilyHubFragment, profiles: List<*>) {
            // An empty list shows the degraded group, filled with the app name, in place of the
            // pager.
            if (profiles.isEmpty()) {
                (fragment.binding!!.degradedGroup as Group).visibility = View.VISIBLE
                (fragment.binding!!.viewPager as ViewPager2).visibility = View.GONE
                fragment.binding!!.degradedDescriptionTextView.text = fragment.getString(
                    StringIds.family_degraded_description,
                    fragment.getString(StringIds.app_name)
                )
            } else {
                (fragment.binding!!.degradedGroup as Group).visibility = View.GONE
                (fragment.binding!!.viewPager as ViewPager2).visibility = View.VISIBLE
            }

            val adapter = fragment.profileViewPagerAdapter
            // Eight or more profiles are split into pages differently
            val manyProfiles = profiles.size >= 8
            // With 8 or more profiles the list is split into chunks of six, e.g. 8 gives pages of
            // 6 and 2, and 13 gives 6, 6 and 1. Fewer than 8, including none, give a single page.
            val pages: List<*> = if (manyProfiles) {
                profiles.chunked(6)
            } else {
                listOf(profiles)
            }
            // The adapter is notified when the page count changes, or, with fewer than 8 profiles,
            // when the profile count changes; e.g. going from 9 to 10 profiles keeps two pages and
            // triggers no notification.
            if (adapter.pageCount != pages.size || !manyProfiles && profiles.size != adapter.pendingCount) {
                adapter.pageCount = pages.size
                adapter.pendingCount = profiles.size
                adapter.notifyDataSetChanged()
            }

            (fragment.binding!!.intoTabLayout as TabLayout).visibility =
                if (fragment.profileViewPagerAdapter.pageCount > 1) View.VISIBLE else View.GONE
        }
    }
}
