/*
 * Arranges profile cards inside a ConstraintLayout and animates changes between arrangements.
 * loadProfiles subscribes ProfileStateConsumer and HomeBaseVisibilityConsumer to ViewModel
 * streams. It runs on resume once the root is laid out, and again whenever a listed EventBus event
 * pushes through refreshSubject. bindProfileViews reuses or creates one card per profile, and
 * layoutProfileViews sets visibility and count-specific constraints for one to seven cards. The
 * Fade's end callback then removes cards left hidden. Rx subscriptions share one
 * CompositeDisposable, which is cleared with the view and disposed with the fragment, and binding
 * exists only between onCreateView and onDestroyView.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.analytics.user.UploadListenerHub
import app.common2.DeviceStateManager
import app.detail.actions.constrainBottomToParent
import app.detail.actions.constrainChainHorizontal
import app.detail.actions.constrainEndAligned
import app.detail.actions.constrainEndToParent
import app.detail.actions.constrainEndToStart
import app.detail.actions.constrainPairCentered
import app.detail.actions.constrainStartAligned
import app.detail.actions.constrainStartToEnd
import app.detail.actions.constrainStartToParent
import app.detail.actions.constrainThreeViewsRow
import app.detail.actions.constrainTopChain
import app.detail.actions.constrainTopToBottom
import app.detail.actions.constrainTopToParent
import app.detail.actions.constrainTopToParentOffset
import app.device.SchedulerProvider
import app.di.FragmentComponentImpl
import app.refresh.RefreshEvent as AppEvent
import app.navigator.BaseFragment
import app.profile.card.ProfileCardView
import app.profile.card.ProfileInteractionListener
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.ui.screens.ProfileStateConsumer
import app.ui.ScaleTransition
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import com.dallenia.safepath.family.core.data.model.InternetMode
import com.dallenia.safepath.family.core.data.model.ProfileWithDevices
import com.dallenia.safepath.family.core.data.service.AppConfig
import com.dallenia.safepath.family.core.data.service.DeviceService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.binding2.SimpleRootBinding
import java.util.Objects

class ProfileListFragment : BaseFragment(), ProfileInteractionListener, Transition.TransitionListener {

    companion object {
        /**
         * Argument key for the page number that loadProfiles passes to ProfileListLimitMapper.
         */
        const val EXTRA_PAGE = "EXTRA_PAGE"
    }

    lateinit var eventBus: EventBus

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var schedulerProvider: SchedulerProvider

    lateinit var requestManager: RequestManager

    lateinit var deviceViewHelper: DeviceStateManager

    lateinit var analytics: UploadListenerHub

    lateinit var clientConfigurationService: AppConfig

    lateinit var dataService: DeviceService

    /**
     * Set in onCreateView and nulled in onDestroyView; every binding!! below assumes the call
     * happens while the view exists and throws otherwise.
     */
    var binding: SimpleRootBinding? = null
    /**
     * One third of the root's height, and of its width minus start and end padding; both stay 0
     * until the root has been measured.
     */
    var itemHeight = 0
    var itemWidth = 0
    var firstLayout = true
    var layoutPending = false
    var isHomeBaseVisible = false
    var canSelectProfile = false

    /**
     * Lazy so that the factory assigned in onAttach is already set on first access.
     */
    val viewModel: HomeBaseViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(HomeBaseViewModel::class.java)
    }
    var profiles: List<ProfileWithDevices> = emptyList()
    /**
     * Holds every Rx subscription made here; onDestroyView clears it, and after onDestroy disposes
     * it any further add is disposed at once.
     */
    val disposables = CompositeDisposable()
    /**
     * Bounds, scale and fade changes run together for 600 ms; only the Fade reports back to this
     * fragment, so onTransitionEnd fires when the fade finishes.
     */
    val transitionSet = TransitionSet().apply {
        addTransition(androidx.transition.ChangeBounds())
        addTransition(ScaleTransition())
        addTransition(androidx.transition.Fade().apply { addListener(this@ProfileListFragment) })
        setDuration(600)
        setInterpolator(AccelerateDecelerateInterpolator())
    }
    /**
     * As a PublishSubject it drops emissions made while nothing is subscribed, such as between
     * onDestroyView and the next onCreateView.
     */
    val refreshSubject = PublishSubject.create<Unit>()

    override fun initViews() {
    }

    fun loadProfiles() {
        // Reported on every call, so each reload from onResume or from an event produces one
        // analytics event.
        analytics.notifyEvent("FamilyViewUpdateProfilesLoopIssue")
        // Null arguments and a missing key both fall back to page 0.
        val page = arguments?.getInt(EXTRA_PAGE, 0) ?: 0
        RxHelpers.e(
            viewModel.loadProfiles(true).flatMap(ProfileListLimitMapper(page)),
            viewModel.schedulerProvider,
        ).subscribe(
            ProfileStateConsumer(this),
            ErrorLogConsumer2,
        ).run { disposables.add(this) }

        viewModel.profileService.async
            .map(ProfileStateConsumer)
            .subscribe(HomeBaseVisibilityConsumer(this))
            .run { disposables.add(this) }
    }

    /**
     * Edits a clone of the root's current constraints and applies it once at the end, so all
     * changes land together and, when a transition was begun, animate together.
     */
    internal fun layoutProfileViews(
        profileViews: List<ProfileCardView>,
        twoColumns: Boolean
    ) {
        val layout = ConstraintSet()
        layout.clone(binding!!.rootLayout)
        // The delayed transition must start before applyTo so the old positions are captured;
        // while firstLayout or layoutPending is true, cards jump straight to place.
        if (firstLayout.not() && layoutPending.not()) {
            TransitionManager.beginDelayedTransition(binding!!.rootLayout, transitionSet)
        }
        // Every card in the root is touched, not only the listed ones: unlisted cards become GONE
        // for onTransitionEnd to remove, and each bias is reset to 0.5 so an earlier arrangement's
        // bias does not linger.
        getProfileViews().forEach { profile ->
            if (profileViews.contains(profile)) {
                layout.setVisibility(profile.id, View.VISIBLE)
            } else {
                layout.setVisibility(profile.id, View.GONE)
            }
            layout.getConstraint(profile.id).layout.verticalBias = .5f
        }
        when {
            // Branches match top to bottom, so each two-column case must stay above the
            // single-column case of the same size; 7 uses one arrangement in both modes, and
            // counts of 0 or above 7 keep only the visibility and bias set above.
            twoColumns && profileViews.size == 3 -> {
                layout.constrainPairCentered(profileViews[0], profileViews[1])
                // Index 2's start and end are tied to index 0's, so it lines up horizontally with
                // index 0, below it.
                layout.connect(
                    profileViews[2].id,
                    ConstraintSet.END,
                    profileViews[0].id,
                    ConstraintSet.END
                )
                layout.connect(
                    profileViews[2].id,
                    ConstraintSet.START,
                    profileViews[0].id,
                    ConstraintSet.START
                )
                layout.constrainTopToBottom(profileViews[2], profileViews[0])
                layout.constrainTopToParentOffset(profileViews[2])
            }
            profileViews.size == 3 -> {
                val middleView = profileViews[1]
                val topView = profileViews[0]
                val bottomView = profileViews[2]
                layout.constrainEndToParent(middleView, false)
                layout.constrainStartToParent(middleView, false)
                // Ties index 1's bottom to index 0's top, placing index 1 above index 0 whatever
                // the local names suggest.
                layout.connect(middleView.id, ConstraintSet.BOTTOM, topView.id, ConstraintSet.TOP)
                layout.constrainTopToBottom(middleView, bottomView)
                layout.constrainTopChain(profileViews[0], profileViews[1])
                layout.constrainChainHorizontal(profileViews[2], profileViews[1])
            }
            twoColumns && profileViews.size == 2 -> {
                layout.constrainPairCentered(profileViews[0], profileViews[1])
            }
            profileViews.size == 2 -> {
                layout.constrainTopChain(profileViews[0], profileViews[1])
                layout.constrainChainHorizontal(profileViews[1], profileViews[0])
            }
            twoColumns && profileViews.size == 1 -> {
                val profileCardView = profileViews.first()
                layout.constrainEndToParent(profileCardView, true)
                layout.constrainTopToParent(profileCardView)
                layout.constrainTopToParentOffset(profileCardView)
                layout.connect(profileCardView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                layout.setHorizontalChainStyle(profileCardView.id, ConstraintSet.CHAIN_PACKED)
                // Overrides the 0.5 from the loop: the card sits about a sixth of the way down its
                // free vertical space, e.g. 166 px from the top when 1000 px are free.
                layout.getConstraint(profileCardView.id).layout.verticalBias = .166f
            }
            profileViews.size == 1 -> {
                val profileCardView = profileViews.first()
                layout.constrainEndToParent(profileCardView, false)
                layout.constrainStartToParent(profileCardView, false)
                layout.constrainTopToParent(profileCardView)
                layout.constrainBottomToParent(profileCardView)
            }
            twoColumns && profileViews.size == 4 -> {
                layout.constrainPairCentered(profileViews[0], profileViews[1])
                layout.constrainStartAligned(profileViews[2], profileViews[3], profileViews[0])
            }
            profileViews.size == 4 -> {
                val middleEndView = profileViews[1]
                val middleStartView = profileViews[2]
                layout.constrainEndToParent(middleEndView, false)
                layout.constrainEndToStart(middleEndView, middleStartView)
                layout.constrainTopToParent(middleEndView)
                layout.constrainBottomToParent(middleEndView)

                layout.constrainStartToEnd(middleStartView, middleEndView)
                layout.constrainStartToParent(middleStartView, false)
                layout.constrainTopToParent(middleStartView)
                layout.constrainBottomToParent(middleStartView)
                layout.constrainTopChain(profileViews[0], profileViews[1])
                layout.constrainChainHorizontal(profileViews[3], profileViews[2])
            }
            twoColumns && profileViews.size == 5 -> {
                layout.constrainPairCentered(profileViews[0], profileViews[1])
                layout.constrainStartAligned(profileViews[2], profileViews[3], profileViews[0])
                layout.constrainTopToBottom(profileViews[4], profileViews[2])
                // The fifth card takes index 2's start and end, lining up under it, and its bottom
                // is tied to the parent.
                layout.connect(
                    profileViews[4].id,
                    ConstraintSet.START,
                    profileViews[2].id,
                    ConstraintSet.START
                )
                layout.connect(
                    profileViews[4].id,
                    ConstraintSet.END,
                    profileViews[2].id,
                    ConstraintSet.END
                )
                layout.constrainBottomToParent(profileViews[4])
            }
            profileViews.size == 5 -> {
                layout.constrainThreeViewsRow(profileViews[2], profileViews[0], profileViews[3])
                layout.constrainTopChain(profileViews[1], profileViews[0])
                layout.constrainChainHorizontal(profileViews[4], profileViews[0])
            }
            twoColumns && profileViews.size == 6 -> {
                layout.constrainPairCentered(profileViews[0], profileViews[1])
                layout.constrainStartAligned(profileViews[2], profileViews[3], profileViews[0])
                layout.constrainEndAligned(profileViews[4], profileViews[5], profileViews[2])
            }
            profileViews.size == 6 -> {
                layout.constrainThreeViewsRow(profileViews[2], profileViews[0], profileViews[3])
                layout.constrainTopChain(profileViews[1], profileViews[0])
                layout.constrainEndAligned(profileViews[4], profileViews[5], profileViews[0])
            }
            profileViews.size == 7 -> {
                layout.constrainThreeViewsRow(profileViews[3], profileViews[0], profileViews[4])
                layout.constrainPairCentered(profileViews[2], profileViews[1])
                layout.constrainEndAligned(profileViews[5], profileViews[6], profileViews[0])
            }
        }
        // Cards set GONE here stay attached until the fade ends.
        layout.applyTo(binding!!.rootLayout)
    }

    /**
     * Returns cards in the order of the given profiles, reusing the card stored in profilesMap
     * under the profile's id and otherwise creating, adding and constraining a new one. Without a
     * context no card can be made and that profile is skipped, so the result can be shorter than
     * the input.
     */
    internal fun bindProfileViews(
        profiles: List<ProfileWithDevices>,
        profilesMap: Map<Long?, ProfileCardView>
    ): List<ProfileCardView> {
        val profileViews = mutableListOf<ProfileCardView>()
        // Cloned once before the loop, so each applyTo below also reapplies the constraints of
        // cards added earlier in the loop.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding!!.rootLayout)

        profiles.forEach { profile ->

            profilesMap[profile.profile.id]?.let { profileCardView ->
                bindProfileView(profileCardView, profile)
                profileViews.add(profilesMap.getValue(profile.profile.id))
            } ?: kotlin.run {
                // return@run leaves only this block, so the loop continues with the next profile.
                val profileCardView = ProfileCardView(context ?: return@run).also {
                    it.id = View.generateViewId()
                }
                bindProfileView(profileCardView, profile)
                profileCardView.setProfileInteractionListener(this)
                // Index 0 puts the new card first in drawing order, beneath cards already in the
                // root.
                binding!!.rootLayout.addView(profileCardView, 0)
                profileViews.add(profileCardView)

                // Uses the sizes from onCreateView; they are 0 if the root was not measured yet.
                // (constrainWidth enters the new card into the set cloned before it was added.)
                constraintSet.constrainWidth(profileCardView.id, itemWidth)
                constraintSet.getConstraint(profileCardView.id).layout.mWidth = itemWidth
                constraintSet.getConstraint(profileCardView.id).layout.mHeight = itemHeight

                // With itemHeight 600: a lone card is tied to both parent edges with bottom margin
                // 300 and top margin 0; a home card among several gets bottom margin 0 and top
                // margin 300 with no targets; any other card is tied to the parent bottom with
                // margin 300 and gets top margin 300 with no top target.
                val soloProfile = profiles.size == 1
                val isHome = profileCardView.currentDevice?.profile ==
                    (profileCardView.profileWithDevices?.profile?.id ?: false)

                // New cards start hidden and offset by half their height so the transition can bring them in
                constraintSet.setVisibility(profileCardView.id, View.GONE)
                constraintSet.constrainEndToParent(profileCardView, false)
                constraintSet.constrainStartToParent(profileCardView, false)
                constraintSet.connect(
                    profileCardView.id,
                    ConstraintSet.BOTTOM,
                    if (!isHome || soloProfile) ConstraintSet.PARENT_ID else ConstraintSet.UNSET,
                    ConstraintSet.BOTTOM,
                    if (isHome && soloProfile.not()) 0 else itemHeight / 2,
                )

                constraintSet.connect(
                    profileCardView.id,
                    ConstraintSet.TOP,
                    if (soloProfile) ConstraintSet.PARENT_ID else ConstraintSet.UNSET,
                    ConstraintSet.TOP,
                    if (soloProfile) 0 else itemHeight / 2,
                )

                // Applied right after each new card is set up, so the card is GONE and positioned
                // from its first layout pass.
                constraintSet.applyTo(binding!!.rootLayout)
            }
        }
        return profileViews.toList()
    }

    /**
     * Children in drawing order, including GONE cards not yet removed by onTransitionEnd.
     */
    internal fun getProfileViews(): List<ProfileCardView> {
        return binding!!.rootLayout.children.toList().filterIsInstance<ProfileCardView>()
    }

    /**
     * Settings are computed in a Single handed to RxHelpers.e with the ViewModel's scheduler
     * provider, and the card is bound when they arrive, so data appears after this returns.
     * Clearing disposables drops binds that are still pending.
     */
    internal fun bindProfileView(profileCardView: ProfileCardView, profile: ProfileWithDevices) {
        // A profile with no device entry binds with an empty list.
        val devices = viewModel.devicesByProfile[profile.profile.id] ?: emptyList()
        // With only a success handler, an exception from getProfileSettings goes to RxJavaPlugins'
        // global error handler.
        disposables.add(
            RxHelpers.e(
                Single.fromCallable { viewModel.getProfileSettings(profile.profile, devices) },
                viewModel.schedulerProvider,
            )
                .subscribe { profileSettings ->
                    context?.resources?.configuration?.let {
                        // The card follows the configuration's layout direction, such as
                        // right-to-left; this is skipped once the fragment is detached.
                        profileCardView.setLayoutDirection(it.layoutDirection)
                    }
                    profileCardView.bind(
                        profile,
                        viewModel.getCurrentDevice(),
                        deviceViewHelper,
                        requestManager,
                        profileSettings.first,
                        profileSettings.second,
                        profileSettings.third,
                        profileSettings.fourth,
                        profileSettings.fifth,
                        profileSettings.sixth,
                        viewModel.deviceHelper,
                        viewModel.profileLocationDeviceHelper,
                        clientConfigurationService,
                    )
                }
        )
    }

    override fun onTransitionStart(transition: Transition) {}

    /**
     * Iterating the copy from getProfileViews lets cards be removed from the root inside the loop;
     * every card not VISIBLE is dropped.
     */
    override fun onTransitionEnd(transition: Transition) {
        getProfileViews().forEach { profileCardView ->
            if (profileCardView.visibility != View.VISIBLE) {
                binding!!.rootLayout.removeView(profileCardView)
            }
        }
    }

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}

    /**
     * Dependencies are set before super.onAttach so later callbacks find them; the presenter must
     * be a FragmentComponentImpl or the cast throws.
     */
    override fun onAttach(context: Context) {
        val component = presenter as FragmentComponentImpl
        eventBus = component.appComponent.eventBusProvider.get()
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
        requestManager = component.requestManager()
        deviceViewHelper = component.appComponent.deviceStateManager()
        component.appComponent.deviceLocationRulesProvider.get()
        analytics = component.appComponent.provideAnalytics()
        clientConfigurationService = component.appComponent.clientConfigurationServiceProvider.get() as AppConfig
        dataService = component.appComponent.deviceServiceProvider.get() as DeviceService
        component.appComponent.sessionManagerProvider.get()
        component.appComponent.applicationIdProvider.get()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(LayoutIds.fragment_profile_view, container, false)
        Objects.requireNonNull(rootView, "rootView")
        binding = SimpleRootBinding(rootView as ConstraintLayout)

        // Sizes are measured at once only when the root already has a valid layout, otherwise on
        // its next layout. Example: a 1080 x 1800 root with 24 px start and end padding gives
        // itemHeight 600 and itemWidth (1080 - 48) / 3 = 344.
        if (binding!!.rootLayout.isLaidOut && !binding!!.rootLayout.isLayoutRequested) {
            itemHeight = binding!!.rootLayout.height / 3
            itemWidth = (binding!!.rootLayout.width -
                (binding!!.rootLayout.paddingStart + binding!!.rootLayout.paddingEnd)) / 3
        } else {
            binding!!.rootLayout
                .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing itself first makes this a one-shot measurement; later size
                        // changes do not update the item sizes.
                        v.removeOnLayoutChangeListener(this)
                        itemHeight = binding!!.rootLayout.height / 3
                        itemWidth = (binding!!.rootLayout.width -
                            (binding!!.rootLayout.paddingStart + binding!!.rootLayout.paddingEnd)) / 3
                    }
                })
        }
        // observeOn runs every reload on the main thread. An error ends the stream after
        // ErrorLogConsumer logs it, so no reloads follow until a new view subscribes again.
        refreshSubject
            .hide()
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribe(
                LoadProfilesConsumer(this),
                ErrorLogConsumer
            )
            .run { disposables.add(this) }
        return binding!!.rootLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlike clear, dispose leaves the container permanently unusable, so it runs only when
        // the fragment itself ends.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guarded because onPause has normally unregistered the fragment already.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
        disposables.clear()
        binding = null
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(
        event: AppEvent,
    ) {
        // Each listed name pushes one reload, so a burst of events causes one reload each; any
        // other name is ignored.
        when (event.data) {
            "DEVICES_REFRESHED",
            "HOME_BASE_ONLINE",
            "SAFEZONES_REFRESHED",
            "PROFILE_DELETED",
            "PROFILES_REFRESHED",
            "ACCOUNT_REFRESHED",
            -> {
                refreshSubject.onNext(Unit)
            }
            else -> Unit
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the register in onResume, so events arrive only while the fragment is
        // resumed.
        eventBus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        eventBus.register(this)
        // Uses the same layout check as onCreateView, so profiles load only after the root has
        // been laid out.
        if (binding!!.rootLayout.isLaidOut && !binding!!.rootLayout.isLayoutRequested) {
            loadProfiles()
        } else {
            binding!!.rootLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    loadProfiles()
                }
            })
        }
    }

    override fun onProfileSelected(profileWithDevices: ProfileWithDevices) {
        // Taps are ignored unless canSelectProfile is true. blockingGet waits on the calling
        // thread for the profile list, and an error counts as not an account profile, in which
        // case the tap does nothing.
        if (canSelectProfile) {
            val isAccountProfile = viewModel.profileService.getProfileList()
                .map(ContainsProfileMapper(profileWithDevices.profile))
                .onErrorReturnItem(false)
                .blockingGet()
            if (isAccountProfile) {
                // A home profile whose internet mode is None opens account settings instead of
                // profile details.
                if (profileWithDevices.profile.type.isHome && profileWithDevices.profile.data.mode == InternetMode.None) {
                    startActivityWithExtras(StringIds.AccountSettingsActivity, null)
                } else {
                    startActivity(
                        Intent(activity, ProfileDetailsActivity::class.java)
                            .apply {
                                putExtra("EXTRA_PROFILE_ID", profileWithDevices.profile.id)
                                putExtra("EXTRA_COMING_FROM_HUB", true)
                            }
                    )
                }
            }
        }
    }
}
