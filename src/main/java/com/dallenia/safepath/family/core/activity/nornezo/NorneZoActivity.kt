/*
 * Displays a profile's internet history in one tab per NorneZoType and lets the user change how
 * each listed site is treated. onCreate builds the tabs, wires the adapter and sticky header, and
 * calls loadHistoryTypes, which fills the shared pendingTypes queue with every type, selected tab
 * first. loadNextType then takes one type at a time from that queue and subscribes to its request.
 * showSites, also called with the view model's listsByType on tab switches, draws only the list
 * for the tab on screen. Site actions from the dialog become a ProfileBlockableState that is
 * written into the stored profile, which is then saved before every type is reloaded.
 */
package com.dallenia.safepath.family.core.activity.nornezo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.dallenia.safepath.family.core.activity.faq.FaqActivity
import com.dallenia.safepath.family.core.activity.renletra.RenleTraViewModel
import com.dallenia.safepath.family.core.data.model.NorneZoType
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileBlockable
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState
import app.callback.DispatchRunnable
import app.callback.DispatchRunnable2
import app.ui.binding2.ActionRowBinding
import databinding.InternetHistoryBinding
import dialogs.WebsiteActionDialog
import api.error.ErrorMapper
import analytics.AnalyticsEvent2
import app.analytics.user.UploadListenerHub
import b8.AppbarTabsBinding
import app.nornezo.NorneZoAdapter
import app.nornezo.NorneZoListener
import nornezo.ui.ErrorConsumer
import nornezo.ui.FailureConsumer
import nornezo.ui.HistoryItemsMapper
import nornezo.ui.HistoryListConsumer
import nornezo.ui.NorneZoViewModel
import nornezo.ui.IsHeaderFunction
import nornezo.ui.ProgressConsumer
import app.homebase.DispatchingListener
import timber.log.Timber
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import app.family.ui.TaskRunner
import presentation.BaseProfileActivity
import app.device.Constants
import app.device.SnackbarUtils
import app.device.StickyHeaderScrollListener
import androidx.viewbinding.ViewBindings
import app.common2.StateViewBinder
import app.common2.ToolbarHelper
import java.util.LinkedList
import javax.inject.Inject

/**
 * Shows a profile's internet history with one tab per NorneZoType, and lets each listed
 * site be opened, blocked, allowed or unmanaged.
 */
class NorneZoActivity : BaseProfileActivity(), NorneZoListener, WebsiteActionDialog.WebsiteActionListener, TabLayout.OnTabSelectedListener {

    /**
     * Injected in onCreate before super.onCreate, so it must not be touched earlier; onCreate then
     * sets its user, placeholder and listener.
     */
    @Inject
    lateinit var listAdapter: NorneZoAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access, after injection has set viewModelFactory; ViewModelProvider returns
     * the same instance for this activity on later lookups.
     */
    private val historyViewModel: NorneZoViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            NorneZoViewModel::class.java
        )
    }
    private val usageViewModel: RenleTraViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            RenleTraViewModel::class.java
        )
    }
    /**
     * Inflates the layout and binds each required child by hand, nesting the lookups so that
     * construction stops at the first missing view.
     */
    private val binding: InternetHistoryBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_internet_history, null, false)
        // id is reassigned before each lookup so the exception below names the view that failed;
        // for example, if the appbar is found but degraded is not, id still holds
        // ViewIds.degraded.
        var id = ViewIds.appbar
        val appbar = ViewBindings.findChildViewById<android.view.View>(view, id)
        if (appbar != null) {
            val header = AppbarTabsBinding.bind(appbar)
            id = ViewIds.degraded
            val degraded = ViewBindings.findChildViewById<android.view.View>(view, id)
            if (degraded != null) {
                val degradedBinding = ActionRowBinding(degraded as FrameLayout, 1)
                id = ViewIds.list
                val list = ViewBindings.findChildViewById(view, id) as RecyclerView?
                if (list != null) {
                    id = ViewIds.list_parent
                    val listParent = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                    if (listParent != null) {
                        id = ViewIds.swipe_refresh_layout
                        val swipeRefresh = ViewBindings.findChildViewById(view, id) as SwipeRefreshLayout?
                        if (swipeRefresh != null) {
                            return@lazy InternetHistoryBinding(
                                view as ConstraintLayout, header, degradedBinding, list, listParent, swipeRefresh
                            )
                        }
                    }
                }
            }
        }
        // a required child view is missing from the inflated layout
        val resourceName = view.resources.getResourceName(id)
        // Thrown while the lazy value is first read, which is setContentView in onCreate.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Assigned only in the valid-profile branch of onCreate, so showSites must not run before
     * that.
     */
    private lateinit var degradedHelper: StateViewBinder
    private val disposables = CompositeDisposable()
    /**
     * FIFO queue of types still to load; its head is the next type loadNextType requests.
     */
    private val pendingTypes = LinkedList<NorneZoType>()

    /**
     * Its listener is set to this activity in onCreate, so the website actions chosen in the
     * dialog come back to the on…Website overrides.
     */
    @Inject
    lateinit var parentalControlWebsiteDialogHelper: WebsiteActionDialog

    @Inject
    lateinit var analytics: UploadListenerHub

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so that injected fields are set before anything the
        // base class does during creation.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)

        // The view is set before the profile check, so the layout is inflated even when the
        // activity finishes straight away.
        setContentView(binding.root)

        if (profileId == Constants.INVALID_ID) {
            finish()
        } else {
            with(binding.header.tabs) {
                // Tabs are added in enum order, so each tab's index equals its type's ordinal, and
                // each tab's tag holds its type for getHistoryTypeAt.
                NorneZoType.values().forEach {
                    val tab = newTab().apply {
                        setText(it.title)
                        tag = it
                    }
                    addTab(tab)
                }
                // Uses the ordinal as a tab index, which holds only because of the enum-order loop
                // above.
                getTabAt(NorneZoType.Allowed.ordinal)?.select()
                // Registered after the initial selection, so the selections made during setup do
                // not reach onTabSelected.
                addOnTabSelectedListener(this@NorneZoActivity)
            }

            with(binding.swipeRefresh) {
                setOnRefreshListener(DispatchingListener(this@NorneZoActivity, 4))
            }

            listAdapter.userId = historyViewModel.clientConfigurationService.userId
            listAdapter.placeholderResId = historyViewModel.clientConfigurationService.placeholderResId
            listAdapter.listener = this
            parentalControlWebsiteDialogHelper.listener = this
            binding.list.adapter = listAdapter
            binding.list.layoutManager = LinearLayoutManager(this)

            binding.list.apply {
                // One listener is attached to scrolling, child attach/detach and adapter data
                // changes, so the sticky header in listParent follows all three.
                val sticky = StickyHeaderScrollListener(this, binding.listParent, IsHeaderFunction(listAdapter))
                addOnScrollListener(sticky)
                addOnChildAttachStateChangeListener(sticky)
                adapter?.registerAdapterDataObserver(sticky.dataObserver)
            }

            degradedHelper = StateViewBinder(binding.degraded)
            // All sections of the state view start hidden until a result arrives.
            degradedHelper.setSectionVisibility(false, false, false)

            loadHistoryTypes()
        }
    }

    /**
     * Reads the type stored in the tab's tag; a position with no tab yields a null tag, and the
     * cast then throws.
     */
    fun getHistoryTypeAt(position: Int) = binding.header.tabs.getTabAt(position)?.tag as NorneZoType

    fun loadHistoryTypes() {
        // Cleared first so that a repeat call, such as the reload after a profile update, starts a
        // fresh queue instead of appending to the old one.
        pendingTypes.clear()

        // Load the current tab first
        pendingTypes.add(getHistoryTypeAt(binding.header.tabs.selectedTabPosition))
        // Adds the remaining types in tab order and skips the selected one already queued; with
        // tabs A, B, C and B selected, the queue becomes B, A, C.
        for (i in 0 until binding.header.tabs.tabCount) {
            val type = getHistoryTypeAt(i)
            if (type !in pendingTypes) {
                pendingTypes.add(type)
            }
        }

        // Starts only the head of the queue; the other types stay queued for later calls to
        // loadNextType.
        loadNextType()
    }

    fun loadNextType() {
        // Checked before poll, so the indicator stays on while the last queued type loads; a call
        // on an empty queue turns it off and requests nothing.
        binding.swipeRefresh.isRefreshing = pendingTypes.isNotEmpty()

        // poll returns null on an empty queue, so no request is made then; each subscription is
        // kept in disposables so that onDestroy can cancel it.
        pendingTypes.poll()?.let { type ->
            disposables.add(
                RxHelpers.e(
                    historyViewModel.renleTraService.getNorneZo(profileId, type)
                        .flatMap(HistoryItemsMapper(historyViewModel, this, type)),
                    historyViewModel.schedulerProvider
                )
                    .doOnSubscribe(ProgressConsumer(this))
                    .doAfterTerminate(DispatchRunnable2(this, 13))
                    .doFinally(DispatchRunnable(this, 14))
                    .subscribe(HistoryListConsumer(this, type), ErrorConsumer(this))
            )
        }
    }

    /**
     * Adds VisitWebsite only when a site is given; for example, logSiteAction("Not Allowed") sends
     * an event carrying only InternetAction.
     */
    fun logSiteAction(action: String, website: String? = null) {
        val event = AnalyticsEvent2(13).apply {
            put("InternetAction", action)
            website?.let {
                put("VisitWebsite", website)
            }
        }
        analytics.notifySuccess("NorneZoSiteActionBtn", event)
    }

    /**
     * Fetches the profile asynchronously and opens the action dialog with the item's id and name
     * and the profile's data; a failure is only logged, and no dialog appears.
     */
    override fun onItemSelected(item: NorneZoAdapter.ListItem) {
        analytics.notifyFailure("NorneZoSiteSelectedBtn")
        disposables.add(
            RxHelpers.e(historyViewModel.profileService.getProfileById(profileId), historyViewModel.schedulerProvider)
                .subscribe(
                    Consumer { profile ->
                        parentalControlWebsiteDialogHelper.showWebsiteActions(
                            item.itemId, item.name, profile.data
                        )
                    },
                    ErrorLogger
                )
        )
    }

    fun showSites(type: NorneZoType, list: List<NorneZoAdapter.ListItem>?) {
        // Every type is loaded, but only the result for the selected tab is drawn; results for
        // other tabs are ignored here.
        if (type != getHistoryTypeAt(binding.header.tabs.selectedTabPosition)) {
            return
        }

        // True only for a non-null empty list; a null list, such as a type not yet loaded, falls
        // to the else branch, which hides the state view while the adapter receives no rows.
        if (list?.isEmpty() == true) {
            degradedHelper.showEmpty(type.emptyString, type.emptyDrawable)
        } else {
            degradedHelper.setSectionVisibility(false, false, false)
        }

        // Replaced rather than appended, so rows from the previously shown tab do not remain.
        listAdapter.expandedItems.clear()
        listAdapter.expandedItems.addAll(list ?: emptyList())
        // keep each item's index in step with its position
        for ((i, item) in listAdapter.expandedItems.withIndex()) {
            item.index = i
        }

        listAdapter.submitItems(
            list ?: emptyList(),
            TaskRunner(listAdapter, 1)
        )
    }

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    /**
     * Only the Blocked and Allowed tabs send analytics; the list shown is whatever listsByType
     * holds for the type, which may be null before its load ends.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            val type = tab.tag as NorneZoType
            when (type) {
                NorneZoType.Blocked -> analytics.notifyFailure("NorneZoFilteredBtn")
                NorneZoType.Allowed -> analytics.notifyFailure("NorneZoVisitedBtn")
                else -> {
                }
            }
            showSites(type, historyViewModel.listsByType[type])
        }
    }

    override fun onAllowWebsite(website: String) {
        logSiteAction("Visit", website)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(
                "http" + "://$website"
            )
        }
        startActivity(intent)
    }

    override fun onBlockWebsite(website: String) {
        logSiteAction("Not Allowed")
        // Blocking stores the Off state.
        updateBlockableState(website, ProfileBlockableState.Off)
    }

    override fun openFaq(builder: FaqActivity.Builder) {
        // Without a loaded profile the request is ignored.
        if (profile != null) {
            super.openFaq(builder)
        }
    }

    override fun setProfile(profile: Profile) {
        // Rebuilding the toolbar after the profile arrives adds the FAQ entry that needs the
        // profile name.
        this.profile = profile
        afterContentViewSet()
    }

    /**
     * The FAQ is enabled only when a profile is set; otherwise only up navigation and the title
     * are applied before build().
     */
    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
            setTitleRes(StringIds.internet_history_title)
            this@NorneZoActivity.profile?.let {
                // The profile name is the format argument for both first-section bullet lists.
                val args = arrayOf(it.name)
                // load general usage help FAQ according to profile data
                val builder = FaqActivity.Builder()
                builder.addText(StringIds.internet_history_faq_title)
                builder.addBulletList(StringIds.internet_history_faq_text_1a, args)
                builder.addBulletList(StringIds.internet_history_faq_text_1b, args)
                builder.addParagraph(StringIds.internet_history_faq_title_2, null)
                builder.addBulletList(StringIds.internet_history_faq_text_2, null)
                builder.title = "UsageHelpBtn"
                builder.analyticsScreenName = "UsageHelpPgView"
                faqEnabled = true
                faq = builder
            }
        }.build()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and stops every load and update from calling back into the
        // destroyed activity; anything added to the composite after this is disposed at once.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Sends the page view on every resume, not only on first creation.
        analytics.notifyComplete("NorneZoPgView")
    }

    override fun onRemoveWebsite(website: String) {
        logSiteAction("Allowed")
        // Removing stores the On state.
        updateBlockableState(website, ProfileBlockableState.On)
    }

    override fun onVisitWebsite(website: String) {
        logSiteAction("Unmanaged")
        // Stores the Unmanaged state.
        updateBlockableState(website, ProfileBlockableState.Unmanaged)
    }

    override fun onUnmanageWebsite(website: String) {
        // Only logs the action; the profile is not changed.
        logSiteAction("Cancel")
    }

    // Applies the state to the matching platform or site of the profile, then saves the profile.
    fun updateBlockableState(website: String, state: ProfileBlockableState) {
        // Synchronous read; if no profile is returned, nothing happens at all.
        usageViewModel.profileService.getProfileByIdSync(profileId)?.let { profile ->
            val blockable: ProfileBlockable? = profile.data?.platforms?.find { website == it.id }
            if (blockable != null) {
                blockable.state = state
            } else {
                // When profile.data or its sites list is null, nothing is changed, but the save
                // below still runs.
                profile.data?.sites?.run {
                    find { it.id == website }?.run {
                        this.state = state
                    } ?: run {
                        // The capacity check applies only when a new entry would be added;
                        // updating an existing site never checks it.
                        if (usageViewModel.hasFilterCapacity(this)) {
                            add(ProfileBlockable(website, state))
                        } else {
                            showMessageDialog(
                                getString(StringIds.parental_control_custom_filter_add_website_error_title),
                                getString(StringIds.parental_control_custom_filter_add_limit_error_message)
                            )
                            // Leaves the method before the save, so the profile stays unsaved when
                            // the limit is reached.
                            return
                        }
                    }
                }
            }

            // andThen starts updateProfile only after clearUsage completes, so a clearUsage
            // failure skips the update and goes to FailureConsumer.
            disposables.add(
                usageViewModel.clearUsage(profileId)
                    .andThen(usageViewModel.updateProfile(profile))
                    .doOnSubscribe(ProgressConsumer(this))
                    .doOnComplete {
                        // doOnComplete runs before the subscriber's success callback, so the
                        // reload starts before the info dialog is shown.
                        loadHistoryTypes()
                    }
                    .subscribe(
                        {
                            // Each of the three states shows its own title and description; any
                            // other state shows nothing.
                            when (state) {
                                ProfileBlockableState.On -> {
                                    showInfoDialog(
                                        StringIds.usage_dialog_allowed_title,
                                        getString(StringIds.usage_dialog_website_allowed_description)
                                    )
                                }
                                ProfileBlockableState.Off -> {
                                    showInfoDialog(
                                        StringIds.usage_dialog_not_allowed_title,
                                        getString(StringIds.usage_dialog_website_not_allowed_description)
                                    )
                                }
                                ProfileBlockableState.Unmanaged -> {
                                    showInfoDialog(
                                        StringIds.usage_dialog_unmanaged_title,
                                        getString(StringIds.usage_dialog_website_unmanaged_description)
                                    )
                                }
                                else -> Unit
                            }
                        },
                        FailureConsumer(this)
                    )
            )
        }
    }

    /**
     * Confirming the dialog shows the vpn_delay_snackbar text on the root view and then dismisses
     * the dialog.
     */
    fun showInfoDialog(titleRes: Int, description: String) {
        queryWithTransform {
            it.apply {
                title(res = titleRes)
                message(text = description)
                positiveButton(StringIds.ok) { dialog ->
                    SnackbarUtils.makeSnackbar(binding.root, getString(StringIds.vpn_delay_snackbar))
                    dialog.dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * Clearing the queue stops the remaining types from loading after a failure; the error is
         * then mapped to an error type for showError.
         */
        fun onLoadError(activity: NorneZoActivity, e: Throwable) {
            Timber.e(e)
            activity.pendingTypes.clear()
            activity.showError(ErrorMapper.errorTypeOf(e))
        }
    }
}
