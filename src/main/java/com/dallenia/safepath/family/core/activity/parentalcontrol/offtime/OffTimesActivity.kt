/*
 * Screen that lists one profile's off times and lets the user toggle, edit or add them. onCreate
 * assigns injected dependencies before super.onCreate, inflates the layout and wires the adapter
 * listener. Turning off an enabled off time asks for confirmation first, other toggles apply at
 * once, and edit or save actions open the off time editor. Each resume logs a page view, reloads
 * the list and refreshes the profile. All subscriptions share one CompositeDisposable, which is
 * cleared on pause and disposed on destroy. The loaded profile enables the toolbar FAQ, which the
 * nested factory builds.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime

import com.dallenia.safepath.family.core.activity.parentalcontrol.showDialog
import app.analytics.user.UploadListenerHub
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.StatusToolbarBinding
import app.ui.clicks.ClickDispatcher
import com.dallenia.safepath.family.core.activity.faq.FaqActivity
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.DeviceService
import databinding.ActivityOfftimesBinding
import app.di.ActivityComponentImpl
import app.navigation3.OffTimeDetailsDestination
import app.navigation3.ProfileDetailsDestination
import app.offtime.OffTimeCompletionConsumer
import app.offtime.OffTimeEnableUpdater
import app.offtime.OffTimeErrorHandler
import app.offtime.OffTimeListUpdater
import offtime.OffTimesActivityAction
import app.offtime.OffTimesViewModel
import app.resources4.ArrayResources
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.common2.ToolbarHelper
import presentation.BaseProfileActivity
import androidx.viewbinding.ViewBindings
import java.time.DayOfWeek
import java.time.LocalTime

class OffTimesActivity : BaseProfileActivity() {

    /**
     * Set in onCreate, and read directly by OffTimeRemoveLambda through currentList, so it stays
     * public.
     */
    lateinit var offTimesAdapter: OffTimeAdapter

    /**
     * Must be assigned before viewModel is first read, because the lazy delegate builds the
     * ViewModelProvider from it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var analytics: UploadListenerHub

    /**
     * Holds the subscriptions for the list load, the profile refresh and each toggle. clear() in
     * onPause keeps it reusable for the next resume, while dispose() in onDestroy ends it for
     * good.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Created on first access and then cached by the lazy delegate.
     */
    private val viewModel: OffTimesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[OffTimesViewModel::class.java]
    }

    // Inflates the layout and binds its required child views.
    val binding: ActivityOfftimesBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_offtimes, null, false)
        // id always holds the last view looked up, so the thrown message names the first required
        // view that was missing.
        var id = ViewIds.add_new_button
        val button = ViewBindings.findChildViewById(view, id) as Button?
        if (button != null) {
            id = ViewIds.recycler_view
            val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
            if (recyclerView != null) {
                id = ViewIds.toolbar
                val toolbar = ViewBindings.findChildViewById(view, id) as View?
                if (toolbar != null) {
                    // The toolbar is checked and bound here but not passed to
                    // ActivityOfftimesBinding.
                    StatusToolbarBinding.bindToolbarView(toolbar)
                    return@lazy ActivityOfftimesBinding(view as ConstraintLayout, button, recyclerView)
                }
            }
        }
        // Reached only when the button, recycler view or toolbar lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the activity component.
        val component = activityComponent() as ActivityComponentImpl
        notificationHelper = component.appComponent.notificationHelper()
        analyticsEventLogger = component.appComponent.analytics()
        eventBus = component.appComponent.eventBusProvider.get()
        profileService = component.appComponent.profileServiceProvider.get()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
        offTimesAdapter = OffTimeAdapter(
            com.bumptech.glide.Glide.with(this),
            component.appComponent.deviceServiceProvider.get() as DeviceService,
        )
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        analytics = component.appComponent.analytics()
        // super.onCreate runs only after every injected field above has been assigned.
        super.onCreate(savedInstanceState)

        // Reading binding here runs the lazy inflation for the first time, so a missing view
        // throws at this point.
        setContentView(binding.root)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@OffTimesActivity)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = offTimesAdapter

            this@OffTimesActivity.offTimesAdapter.listener = object : OffTimeAdapter.OffTimeListener {
                override fun onToggle(offTimeId: String, enabled: Boolean, wasEnabled: Boolean) {
                    // Only switching off an off time that was enabled shows a dialog. Any toggle
                    // of a disabled item is sent straight to toggleOffTime.
                    if (wasEnabled) {
                        showDialog { dialog ->
                            dialog.title(StringIds.timelimits_are_you_sure)
                            dialog.message(StringIds.dialog_title)
                            // The negative button carries the "yes" label and applies the change.
                            // The positive button carries "no" and only redraws the row through
                            // OffTimeRemoveLambda.
                            dialog.negativeButton(
                                StringIds.yes,
                                click = OffTimeToggleLambda(
                                    activity = this@OffTimesActivity,
                                    offTimeId = offTimeId,
                                    enabled = enabled,
                                ),
                            )
                            dialog.positiveButton(
                                StringIds.no,
                                click = OffTimeRemoveLambda(
                                    activity = this@OffTimesActivity,
                                    offTimeId = offTimeId,
                                ),
                            )
                            // The dialog cannot be dismissed without one of its two buttons.
                            dialog.cancelable(false)
                            dialog
                        }
                    } else {
                        this@OffTimesActivity.toggleOffTime(offTimeId, enabled)
                    }
                }

                // Editing passes only the ID, and the name, days and times stay null.
                override fun onEdit(offTimeId: String) {
                    this@OffTimesActivity.startOffTimeEditor(offTimeId = offTimeId)
                }

                // Saving passes the fields but no ID, so the editor receives offTimeId as null.
                override fun onSave(
                    offTimeName: String,
                    daysOfWeek: List<DayOfWeek>,
                    startLocalTime: LocalTime,
                    endLocalTime: LocalTime,
                ) {
                    this@OffTimesActivity.startOffTimeEditor(
                        name = offTimeName,
                        days = daysOfWeek,
                        start = startLocalTime,
                        end = endLocalTime,
                    )
                }
            }
        }

        binding.addNewButton.setOnClickListener(ClickDispatcher(this, 28))
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose() is final, and nothing can be added to the container after it.
        disposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the current subscriptions but leaves the container usable, so onResume
        // can add new ones.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        // Analytics
        analytics.logEvent(
            if (viewModel.featureService.isEnabled(profileId)) {
                // Example: if the feature is enabled for profileId and hasProfile returns false,
                // the event is OfftimeAccountListPgView. Every other case logs
                // OffTimeProfilePgView.
                if (!viewModel.profileService.hasProfile(profileId)) {
                    "OfftimeAccountListPgView"
                } else {
                    "OffTimeProfilePgView"
                }
            } else {
                "OffTimeProfilePgView"
            },
            null,
        )

        // Load all the off times
        loadOffTimes()
        // The profile refresh is delayed until the root view has been laid out. loadOffTimes
        // starts right away.
        binding.root.doOnLayout { loadProfile(this) }
    }

    override fun onProfileLoaded(profile: Profile) {
        // Stores the profile first, because afterContentViewSet adds the FAQ only when profile is
        // non-null.
        this.profile = profile
        afterContentViewSet()
    }

    override fun openFaq(faq: FaqActivity.Builder) {
        // FAQ requests are ignored until a profile has been loaded.
        if (profile != null) {
            super.openFaq(faq)
        }
    }

    /**
     * Builds a new ToolbarHelper on each call. The title and up button are always set, and the FAQ
     * is added only when a profile exists, using its name.
     */
    override fun afterContentViewSet() {
        val toolbarHelper: ToolbarHelper = ToolbarHelper(this)
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.setTitleRes(StringIds.offtimes_toolbar_title)

        profile?.let {
            val faq = faqFactory.createFaq(it.name)
            toolbarHelper.faqEnabled = true
            toolbarHelper.faq = faq
        }
        toolbarHelper.applyToolbar()
    }

    override fun onBackPressed() {
        // When the launching intent sets EXTRA_FROM_OFF_TIME, back navigates to this profile's
        // details instead of the default back behaviour.
        if (intent.getBooleanExtra("EXTRA_FROM_OFF_TIME", false)) {
            launchCommand(ProfileDetailsDestination(profileId))
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Each successful emission replaces the adapter contents through submitList. A failure is
     * logged and closes the screen.
     */
    fun loadOffTimes() {
        disposables.add(
            RxHelpers.e(viewModel.loadOffTimes(profileId), schedulerProvider)
                .subscribe(
                    { list -> offTimesAdapter.submitList(list) },
                    { throwable ->
                        timber.log.Timber.w(throwable)
                        finish()
                    },
                ),
        )
    }

    /**
     * Builds the help screen content. Only sections 1 and 2 substitute the profile's first name,
     * while the later intros and lists get no arguments.
     */
    class OffTimeFaqFactory {
        fun createFaq(firstName: String): FaqActivity.Builder {
            val args = arrayOf(firstName)
            return FaqActivity.Builder().apply {
                addText(StringIds.off_time_faq_title)

                addParagraph(StringIds.off_time_faq_title_1, null)
                addBulletList(StringIds.off_time_faq_text_1a, args)
                addBulletList(StringIds.off_time_faq_text_1b, args)

                addParagraph(StringIds.off_time_faq_title_2, null)
                addLink(
                    StringIds.off_time_faq_num_list_2_intro,
                    ArrayResources.off_time_faq_num_list_2_items,
                    *args,
                )

                addParagraph(StringIds.off_time_faq_title_3, null)
                addLink(
                    StringIds.off_time_faq_num_list_3_intro,
                    ArrayResources.off_time_faq_num_list_3_items
                )
                addLink(
                    StringIds.off_time_faq_num_list_4_intro,
                    ArrayResources.off_time_faq_num_list_4_items
                )
                addLink(
                    StringIds.off_time_faq_num_list_5_intro,
                    ArrayResources.off_time_faq_num_list_5_items
                )
                addParagraph(StringIds.off_time_faq_title_6, null)
                addBulletList(StringIds.off_time_faq_text_6, null)

                // Analytics names for the help button and the help page view.
                title = "OfftimeHelpBtn"
                analyticsScreenName = "OfftimeHelpPgView"
            }
        }
    }

    companion object {
        /**
         * Shared single factory, used by afterContentViewSet and by createFaq.
         */
        val faqFactory = OffTimeFaqFactory()

        /** The off time FAQ for [firstName], from the shared factory. */
        fun createFaq(firstName: String): FaqActivity.Builder = faqFactory.createFaq(firstName)
    }

    /**
     * Runs a profile service refresh on the scheduler provider and hands the result to
     * OffTimesActivityAction with code 0. Errors are only logged, so the screen stays open.
     */
    private fun loadProfile(activity: OffTimesActivity) {
        activity.disposables.add(
            RxHelpers.b(
                activity.viewModel.profileService.refresh(),
                activity.schedulerProvider,
            )
                .subscribe(OffTimesActivityAction(activity, 0)) { throwable ->
                    timber.log.Timber.w(throwable)
                },
        )
    }

    /**
     * Internal so that OffTimeToggleLambda can call it. The flow loads the profile by profileId,
     * then flatMaps into OffTimeEnableUpdater with the target state. OffTimeCompletionConsumer
     * runs on subscribe, and OffTimesActivityAction with code 1 runs on success and failure alike.
     */
    internal fun toggleOffTime(offTimeId: String, enabled: Boolean) {
        disposables.add(
            RxHelpers.e(
                viewModel.profileService.getProfileById(profileId)
                    .flatMap(OffTimeEnableUpdater(offTimeId, enabled, viewModel, profileId)),
                schedulerProvider,
            )
                .doOnSubscribe(OffTimeCompletionConsumer(this))
                .doFinally(OffTimesActivityAction(this, 1))
                .subscribe(
                    OffTimeListUpdater(this, enabled),
                    OffTimeErrorHandler(this, offTimeId),
                ),
        )
    }

    /**
     * Every argument is optional, and each is forwarded as it stands, nulls included, to
     * OffTimeDetailsDestination for this profile.
     */
    private fun startOffTimeEditor(
        offTimeId: String? = null,
        name: String? = null,
        days: List<DayOfWeek>? = null,
        start: LocalTime? = null,
        end: LocalTime? = null,
    ) {
        launchCommand(
            OffTimeDetailsDestination(
                profileId,
                offTimeId,
                name,
                days,
                start,
                end,
            ),
        )
    }
}
