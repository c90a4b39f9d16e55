/*
 * Shows a profile's internet usage for a chosen day, week or month, and lets the user change how
 * an app platform or website is treated for that profile. Two tab rows drive the screen. The
 * app-bar tabs pick the period, and populateTabs rebuilds the lower row of dated tabs; selecting
 * one of those leads to loadUsageData, which first fills categoryMap through loadCategories when
 * the map is empty. Tapping a row opens either a bottom sheet for platforms or a website dialog,
 * whose callbacks return to the listener methods here; those methods write the new
 * ProfileBlockableState into the profile through the view model and then confirm with a dialog.
 * Every subscription is held in one CompositeDisposable, which is disposed in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.renletra

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.j_2
import androidx.activity.result.ActivityResult
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import b8.AppbarTabsBinding
import com.bumptech.glide.RequestManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.activity.faq.FaqActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.TimeLimitsSinglePlatformActivity
import com.dallenia.safepath.family.core.data.model.RenleTraItem
import com.dallenia.safepath.family.core.data.model.RenleTraListItem
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileBlockable
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategoryUtils
import dialogs.CategoryActionClickListener
import dialogs.CategoryStateClickListener
import com.dallenia.safepath.family.core.activity.renletra.ParentalControlCategoryDialogHelper
import dialogs.WebsiteActionDialog
import app.analytics.user.UploadListenerHub
import analytics.AnalyticsEvent2
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import m2.ToolbarMenuListener
import app.renletra.CallbackAction
import app.renletra.EmptyAction
import app.renletra.SetAppUnmanagedCancelAction
import app.renletra.SetAppContinueAction
import app.renletra.TimeLimitClearDialogBuilder
import app.renletra.LogErrorConsumer
import app.renletra.RenleTraQuerySupplier
import app.renletra.LoadingCompleteAction
import app.renletra.ProfileBlockableUpdater
import app.renletra.ReloadCategoriesOnError
import app.renletra.ReloadCategoriesOnSuccess
import app.renletra.ShowErrorConsumer
import app.renletra.ReloadCategoriesOnSuccess2
import app.renletra.ShowWebsiteDialogOnProfile
import app.callback.ActivityCompletionAction
import app.family.ui.RenleTraAdapter
import app.common2.ToolbarHelper
import presentation.BaseProfileActivity
import com.dallenia.safepath.family.core.activity.renletra.ActivityRenleTraBinding
import api.error.ErrorMapper
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale
import javax.inject.Inject

class RenleTraActivity : BaseProfileActivity(), TabLayout.OnTabSelectedListener,
    RenleTraAdapter.OnUsageItemClickListener, ParentalControlCategoryDialogHelper.Listener,
    WebsiteActionDialog.WebsiteActionListener {

    /**
     * Injected in onCreate before super.onCreate, so these fields are set before any lifecycle
     * code of the base class or this class reads them.
     */
    @Inject
    lateinit var requestManager: RequestManager
    @Inject
    lateinit var analytics: UploadListenerHub
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var parentalControlCategoryDialogHelper: ParentalControlCategoryDialogHelper
    @Inject
    lateinit var parentalControlWebsiteDialogHelper: WebsiteActionDialog
    /**
     * Created in onCreate once the binding and the user session are available; it must not be read
     * before then.
     */
    lateinit var listAdapter: RenleTraAdapter

    /**
     * Lazy, so viewModelFactory must already be injected on first access. onCreate reaches it only
     * after activityComponent.inject.
     */
    val viewModel: RenleTraViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RenleTraViewModel::class.java)
    }
    /**
     * Collects every subscription started by this screen, including nested ones started inside
     * callbacks, so that onDestroy can dispose them all at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Cache of categories keyed by the string form of their id, which is the same form used by
     * usage item ids. loadCategories only adds entries and nothing removes them. loadUsageData
     * treats an empty map as "not loaded yet", and onItemClick looks categories up here.
     */
    private val categoryMap = HashMap<String, ParentalControlCategory>()

    /**
     * Inflates the layout and looks up each required child in a fixed order. id always holds the
     * last id looked up, so the exception below names the first view that is missing. The no-data
     * image and text views are required but not kept.
     */
    val binding: ActivityRenleTraBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_internet_usage, null, false)
        var id = R.id.appbar
        val appbarView = ViewBindings.findChildViewById<View>(view, id)
        if (appbarView != null) {
            val appbar = AppbarTabsBinding.bind(appbarView)
            id = R.id.usage_data_recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recyclerView != null) {
                id = R.id.usage_data_view_flipper
                val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, id)
                if (viewFlipper != null) {
                    id = R.id.usage_no_data_image_view
                    if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                        id = R.id.usage_no_data_text_view
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.usage_summary_text_view
                            val summaryTextView = ViewBindings.findChildViewById<TextView>(view, id)
                            if (summaryTextView != null) {
                                id = R.id.usage_time_value_tabs
                                val timeValueTabs = ViewBindings.findChildViewById<TabLayout>(view, id)
                                if (timeValueTabs != null) {
                                    return@lazy ActivityRenleTraBinding(
                                        view as ConstraintLayout,
                                        appbar,
                                        recyclerView,
                                        viewFlipper,
                                        summaryTextView,
                                        timeValueTabs
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Runs the toolbar setup again with the loaded profile, so the FAQ entry, which needs the
     * profile name, is added once the name is known.
     */
    override fun onProfileLoaded(profile: Profile) {
        this.profile = profile

        afterContentViewSet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)

        // The content view must be set before the tab listeners and the adapter are wired to views
        // from the binding.
        setContentView(binding.root)
        val tabLayout = binding.appbar.tabs
        tabLayout.addTab(tabLayout.newTab().setText(R.string.usage_tab_day))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.usage_tab_week))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.usage_tab_month))
        // The activity listens to both tab rows; onTabSelected tells them apart by the tab's
        // parent.
        tabLayout.addOnTabSelectedListener(this)

        listAdapter = RenleTraAdapter(
            binding.usageDataRecyclerView,
            requestManager,
            viewModel.userSession.getUserId(),
            viewModel.userSession.getIconCacheKey(),
            this
        )
        binding.usageDataRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.usageDataRecyclerView.adapter = listAdapter

        // Both dialog helpers report the user's choice back through the listener methods of this
        // activity.
        parentalControlCategoryDialogHelper.listener = this
        parentalControlWebsiteDialogHelper.listener = this
    }

    override fun onResume() {
        super.onResume()
        // The lower tabs are rebuilt on every resume from LocalDate.now(), so the date labels
        // follow the current day. The rebuild also ends up loading the usage data.
        populateTabs()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun afterContentViewSet() {
        // Read once into a local. The FAQ is only configured when a name exists, because most FAQ
        // texts take the name as a format argument.
        val profileName = profile?.name
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
            setTitleRes(R.string.usage_title)
            menuRes = R.menu.menu_activity_internet_usage
            navigationClickListener = ToolbarMenuListener(this@RenleTraActivity, 20)
            if (profileName != null) {
                val nameArgs = arrayOf(profileName)
                val faqBuilder = FaqActivity.Builder().apply {
                    addHeader(R.string.usage_faq_title)
                    addText(R.string.usage_faq_text_1a, nameArgs)
                    addText(R.string.usage_faq_text_1b, nameArgs)
                    addText(R.string.usage_faq_text_1c, nameArgs)

                    addTitle(R.string.usage_faq_title_2, null)
                    addText(R.string.usage_faq_text_2a, nameArgs)
                    addText(R.string.usage_faq_text_2b, nameArgs)

                    addTitle(R.string.usage_faq_title_3, null)
                    addText(R.string.usage_faq_text_3, null)
                    addTitle(R.string.usage_faq_title_4, nameArgs)
                    addText(R.string.usage_faq_text_4, nameArgs)

                    buttonEventName = "RenleTraHelpBtn"
                    analyticsScreenName = "RenleTraHelpPgView"
                }
                faqEnabled = true
                faq = faqBuilder
            }

        }.applyToolbar()
    }

    /**
     * Until a profile is loaded, no FAQ is opened.
     */
    override fun openFaq(builder: FaqActivity.Builder) {
        if (profile != null) {
            super.openFaq(builder)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // A period tab in the app bar rebuilds the dated tabs, while a dated tab reloads the usage
        // for that range.
        if (tab.parent === binding.appbar.tabs) {
            populateTabs()
        } else {
            loadUsageData()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onItemClick(item: RenleTraListItem) {
        // Platform rows open the state bottom sheet described below. Website rows instead load the
        // profile and open the website dialog. Rows that are neither do nothing.
        if (item.isPlatform()) {
            val helper = parentalControlCategoryDialogHelper
            // When the category is not cached, or the profile cannot be read, the tap is ignored
            // without any message.
            val category = categoryMap[item.id]
            val currentProfileId = profileId
            if (category != null) {
                // Reads the profile synchronously on the calling thread, so the sheet can be set
                // up from the platform's current stored state.
                val profile = helper.profileService.getProfileByIdSync(currentProfileId)
                if (profile != null) {
                    val dialog = BottomSheetDialog(helper.activity)
                    val view = helper.activity.layoutInflater.inflate(R.layout.dialog_internet_usage_apps, null, false)
                    var id = R.id.add_app_action
                    val addAppAction = ViewBindings.findChildViewById<TextView>(view, id)
                    if (addAppAction != null) {
                        id = R.id.allowed_action
                        val allowedAction = ViewBindings.findChildViewById<TextView>(view, id)
                        if (allowedAction != null) {
                            id = R.id.not_allowed_action
                            val notAllowedAction = ViewBindings.findChildViewById<TextView>(view, id)
                            if (notAllowedAction != null) {
                                id = R.id.space
                                if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                                    id = R.id.text_view_app_name
                                    val appNameTextView = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (appNameTextView != null) {
                                        id = R.id.time_limit_action
                                        val timeLimitAction = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (timeLimitAction != null) {
                                            id = R.id.unmanaged_action
                                            val unmanagedAction = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (unmanagedAction != null) {
                                                val root = view as ConstraintLayout
                                                val categoryId = category.id.toString()
                                                // Finds this platform's entry in the profile. If it
                                                // is missing, the platform has no explicit state
                                                // yet.
                                                val blockable = profile.data?.platforms?.firstOrNull { it.id == categoryId }
                                                if (blockable != null) {
                                                    // Each state hides the action that would change
                                                    // nothing. On hides "allowed" and "add". Off hides
                                                    // "not allowed", "add" and the time limit. Unmanaged
                                                    // hides "unmanaged", "add" and the time limit.
                                                    when (blockable.state) {
                                                        ProfileBlockableState.On -> {
                                                            allowedAction.visibility = View.GONE
                                                            addAppAction.visibility = View.GONE
                                                        }
                                                        ProfileBlockableState.Off -> {
                                                            notAllowedAction.visibility = View.GONE
                                                            addAppAction.visibility = View.GONE
                                                            timeLimitAction.visibility = View.GONE
                                                        }
                                                        ProfileBlockableState.Unmanaged -> {
                                                            unmanagedAction.visibility = View.GONE
                                                            addAppAction.visibility = View.GONE
                                                            timeLimitAction.visibility = View.GONE
                                                        }
                                                        else -> timber.log.Timber.e("State is null")
                                                    }
                                                } else {
                                                    // With no stored entry, only the "allowed" action is
                                                    // hidden, so "add", the time limit, "not allowed"
                                                    // and "unmanaged" stay visible.
                                                    allowedAction.visibility = View.GONE
                                                }
                                                dialog.setContentView(root)
                                                appNameTextView.text = category.name
                                                // Each click listener gets the dialog, the helper
                                                // and the category, so it can act on the choice; the
                                                // choice then returns through the onCategory methods
                                                // below.
                                                timeLimitAction.setOnClickListener(CategoryActionClickListener(dialog, helper, category, 0))
                                                allowedAction.setOnClickListener(CategoryStateClickListener(dialog, helper, category, 0))
                                                notAllowedAction.setOnClickListener(CategoryActionClickListener(dialog, helper, category, 1))
                                                unmanagedAction.setOnClickListener(CategoryStateClickListener(dialog, helper, category, 1))
                                                addAppAction.setOnClickListener(CategoryActionClickListener(dialog, helper, category, 2))
                                                // Showing a dialog on a finishing activity would
                                                // fail, so the sheet is only shown while the
                                                // activity is still alive.
                                                if (!helper.activity.isFinishing) {
                                                    dialog.show()
                                                }
                                                // Returns before the exception below, which is
                                                // reached only if a required view in the sheet
                                                // layout is missing.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                }
            }
        } else if (item.isWebsite()) {
            // The website dialog is built from a freshly loaded profile. A failure is only logged.
            disposables.add(
                RxHelpers.e(viewModel.getProfile(profileId), schedulerProvider)
                    .subscribe(ShowWebsiteDialogOnProfile(this, item), LogErrorConsumer)
            )
        }
    }

    override fun onCategoryAllowed(category: ParentalControlCategory) {
        // The state is saved first; the confirmation dialog appears only after the profile update
        // completes without error.
        updatePlatformState(category.id.toString(), ProfileBlockableState.On) {
            showDialog(
                R.string.usage_dialog_allowed_title,
                getString(R.string.usage_dialog_app_allowed_description, category.name, viewModel.getProfileName(profileId))
            )
        }
    }

    /**
     * Blocking a platform that has a time limit goes through updateStateOrConfirm, which asks
     * before the change; without a limit the state is saved directly.
     */
    override fun onCategoryNotAllowed(category: ParentalControlCategory) {
        val categoryId = category.id.toString()
        disposables.add(
            viewModel.hasTimeLimit(profileId, categoryId).subscribe({ hasTimeLimit ->
                updateStateOrConfirm(
                    hasTimeLimit, categoryId, ProfileBlockableState.Off,
                    R.string.usage_dialog_clear_time_limit_not_allowed_description, category.name,
                    ShowAppNotAllowedDialog(this, category)
                )
            }, ::handleError)
        )
    }

    /**
     * Same path as onCategoryNotAllowed, but the target state is Unmanaged and the dialog texts
     * differ.
     */
    override fun onCategoryUnmanaged(category: ParentalControlCategory) {
        val categoryId = category.id.toString()
        disposables.add(
            viewModel.hasTimeLimit(profileId, categoryId).subscribe({ hasTimeLimit ->
                updateStateOrConfirm(
                    hasTimeLimit, categoryId, ProfileBlockableState.Unmanaged,
                    R.string.usage_dialog_clear_time_limit_unmanaged_description, category.name,
                    ShowAppUnmanagedDialog(this, category)
                )
            }, ::handleError)
        )
    }

    /**
     * Sets the platform to On before opening the time-limit screen, so a limit is configured on an
     * allowed platform. The screen's result is handled in logActivityResult.
     */
    override fun onCategoryTimeLimit(category: ParentalControlCategory) {
        updatePlatformState(category.id.toString(), ProfileBlockableState.On) {
            val intent = Intent(this, TimeLimitsSinglePlatformActivity::class.java)
            intent.putExtra("EXTRA_PROFILE_ID", profileId)
            intent.putExtra("EXTRA_PARENTAL_CONTROL_CATEGORY_ID", category.id)
            activityResultLauncher.launch(intent)
        }
    }

    /**
     * Adding a platform only stores the On state, with nothing shown afterwards.
     */
    override fun onCategoryAdded(category: ParentalControlCategory) {
        updatePlatformState(category.id.toString(), ProfileBlockableState.On, EmptyAction)
    }

    /**
     * Each website action records an analytics event with the site name, then stores the matching
     * state.
     */
    override fun onBlockWebsite(site: String) {
        trackWebsiteEvent("SetWebsiteAsNotAllowedBtn", site)
        updateWebsiteState(site, ProfileBlockableState.Off)
    }

    override fun onVisitWebsite(site: String) {
        trackWebsiteEvent("VisitWebsiteBtn", site)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://$site")))
    }

    override fun onUnmanageWebsite(site: String) {
        trackWebsiteEvent("SetWebsiteAsUnmanagedBtn", site)
        updateWebsiteState(site, ProfileBlockableState.Unmanaged)
    }

    override fun onRemoveWebsite(site: String) {
    }

    override fun onAllowWebsite(site: String) {
        trackWebsiteEvent("SetWebsiteAsAllowedBtn", site)
        updateWebsiteState(site, ProfileBlockableState.On)
    }

    /**
     * Shared error path for the Rx chains: the error is logged, the loading indicator is hidden,
     * and an error is shown by the type that ErrorMapper derives.
     */
    fun handleError(error: Throwable) {
        timber.log.Timber.e(error)
        setLoadingVisible(false, null)
        showError(ErrorMapper.errorTypeOf(error))
    }

    // With a time limit set, the change is confirmed in a dialog first
    private fun updateStateOrConfirm(
        hasTimeLimit: Boolean,
        blockableId: String,
        state: ProfileBlockableState,
        messageRes: Int,
        categoryName: String,
        onComplete: () -> Unit
    ) {
        // Both dialog actions receive the target state and the category name. Only the confirm
        // action also gets the id and onComplete, so only confirming can lead to the saved state
        // and the follow-up dialog.
        if (hasTimeLimit) {
            val onCancel = SetAppUnmanagedCancelAction(state, this, categoryName)
            val onConfirm = SetAppContinueAction(state, this, categoryName, blockableId, onComplete)
            queryWithTransform(TimeLimitClearDialogBuilder(messageRes, onConfirm, onCancel))
        } else {
            updatePlatformState(blockableId, state, onComplete)
        }
    }

    /**
     * validateProfile must complete before updateProfile starts, because andThen subscribes to the
     * update only after the validation has succeeded. onSaved runs only when both succeed; errors
     * go to ShowErrorConsumer.
     */
    private fun saveProfile(profile: Profile, onSaved: () -> Unit) {
        disposables.add(
            viewModel.validateProfile(profileId)
                .andThen(viewModel.updateProfile(profile))
                .doOnSubscribe(ReloadCategoriesOnSuccess2(this))
                .doFinally(LoadingCompleteAction(this, 2))
                .subscribe(CallbackAction(onSaved, 1), ShowErrorConsumer(this))
        )
    }

    /**
     * The chain validates the profile, reads it on the io scheduler, and applies the new state to
     * the entry with blockableId through ProfileBlockableUpdater. It then returns to the main
     * thread and saves the result with updateProfile. The loading indicator is shown on subscribe,
     * and onComplete runs only after the save succeeds.
     */
    fun updatePlatformState(blockableId: String, state: ProfileBlockableState, onComplete: () -> Unit) {
        disposables.add(
            viewModel.validateProfile(profileId)
                .andThen(
                    viewModel.getProfile(profileId)
                        .map(ProfileBlockableUpdater(state, blockableId, viewModel))
                        .subscribeOn(viewModel.schedulerProvider.ioScheduler())
                        .observeOn(viewModel.schedulerProvider.mainThreadScheduler())
                )
                .flatMapCompletable(viewModel::updateProfile)
                .doOnSubscribe { setLoadingVisible(true, null) }
                .doFinally(LoadingCompleteAction(this, 1))
                .subscribe(CallbackAction(onComplete, 0), ::handleError)
        )
    }

    /**
     * Reads the profile and updates or adds the site entry in place, then saves it through
     * saveProfile. The dialog matching the new state is shown after the save.
     */
    fun updateWebsiteState(website: String, state: ProfileBlockableState) {
        disposables.add(viewModel.getProfile(profileId).subscribe({ profile ->
            var modified = true
            // Creates the list when it is null, so the lookup and add below always have a list to
            // work on.
            profile.data.sites = profile.data.sites ?: ArrayList()
            val existing = profile.data.sites.firstOrNull { it.id == website }
            // Changing an existing site never counts against the filter limit; only new entries
            // are checked by hasFilterCapacity.
            if (existing != null) {
                existing.state = state
            } else {
                if (!viewModel.hasFilterCapacity(profile.data.sites)) {
                    showAlert(getString(R.string.parental_control_custom_filter_add_website_error_title),
                            getString(R.string.parental_control_custom_filter_add_limit_error_message))
                    // When the limit is reached, only the alert is shown and the profile is not
                    // saved.
                    modified = false
                } else {
                    profile.data.sites.add(ProfileBlockable(website, state))
                }
            }
            if (modified) {
                // Only On, Off and Unmanaged lead to a save. Any other state leaves the edited
                // profile unsaved.
                when (state) {
                    ProfileBlockableState.Off -> saveProfile(profile, ShowWebsiteNotAllowedDialog(this))
                    ProfileBlockableState.On -> saveProfile(profile, ShowWebsiteAllowedDialog(this))
                    ProfileBlockableState.Unmanaged -> saveProfile(profile, ShowWebsiteUnmanagedDialog(this))
                    else -> {}
                }
            }
        }, ::handleError))
    }

    /**
     * The time-limit screen reports through the EXTRA_SET_TIME_LIMIT boolean. A cancelled result,
     * or one without data, counts as no limit set, and nothing is shown.
     */
    override fun logActivityResult(result: ActivityResult) {
        var isTimeLimitSet = false
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            isTimeLimitSet = result.data!!.getBooleanExtra("EXTRA_SET_TIME_LIMIT", false)
        }

        if (isTimeLimitSet) {
            showDialog(R.string.usage_dialog_time_limit_title, getString(R.string.usage_dialog_time_limit_description, viewModel.getProfileName(profileId)))

        }
    }

    /**
     * Reads all categories on the io scheduler. An empty result, or a source that completes
     * without a value, both become an empty list. When the list is empty and forceRefresh is
     * false, a refresh from the service is started. When the list is empty and forceRefresh is
     * true, the loading indicator is only hidden, with no further refresh. A non-empty list is
     * cached, and loading the usage data is then retried.
     */
    fun loadCategories(forceRefresh: Boolean) {
        val categories = viewModel.parentalControlCategoryService.getAll()
            .subscribeOn(viewModel.schedulerProvider.ioScheduler())
            .observeOn(viewModel.schedulerProvider.mainThreadScheduler())
        disposables.add(
            categories
                .switchIfEmpty(Flowable.just(emptyList<ParentalControlCategory>()))
                .doOnSubscribe { setLoadingVisible(true, null) }
                .subscribe({ categoryList: List<ParentalControlCategory> ->
                    if (categoryList.isEmpty()) {
                        if (forceRefresh) {
                            setLoadingVisible(false, null)
                        } else {
                            disposables.add(
                                viewModel.parentalControlCategoryService.refresh()
                                    .subscribeOn(viewModel.schedulerProvider.ioScheduler())
                                    .observeOn(viewModel.schedulerProvider.mainThreadScheduler())
                                    .doOnSubscribe(ReloadCategoriesOnSuccess(this))
                                    .subscribe(ActivityCompletionAction(this, 15), ReloadCategoriesOnError(this))
                            )
                        }
                    } else {
                        // Ids are stored as strings so they match RenleTraItem ids, which are
                        // strings.
                        for (category in categoryList) {
                            categoryMap[category.id.toString()] = category
                        }
                        // categoryMap is now non-empty, so this call goes past the empty check and
                        // queries the usage.
                        loadUsageData()
                    }
                }, {
                    timber.log.Timber.e(it, "Getting all categories failed.")
                    setLoadingVisible(false, null)
                })
        )
    }

    fun loadUsageData() {
        // Usage rows take their names from categoryMap, so categories are loaded first;
        // loadCategories calls this method again once the map is filled.
        if (categoryMap.isEmpty()) {
            loadCategories(false)
            return
        }

        // Tab positions map to periods: 0 is DAY and 1 is WEEK. Any other value, including -1 when
        // no tab is selected, falls back to MONTH.
        val timeUnit = when (binding.appbar.tabs.selectedTabPosition) {
            0 -> RenleTraViewModel.Period.DAY
            1 -> RenleTraViewModel.Period.WEEK
            else -> RenleTraViewModel.Period.MONTH
        }

        // The query gets how many steps back from the newest tab the selected range is, where 0 is
        // today, this week or this month.
        val index = getTabIndexFromEnd()

        // The query runs inside a supplier on the io scheduler, and the results are handled on the
        // main thread.
        disposables.add(
            Maybe.fromSupplier(RenleTraQuerySupplier(viewModel, timeUnit, index, profileId))
                .subscribeOn(viewModel.schedulerProvider.ioScheduler())
                .observeOn(viewModel.schedulerProvider.mainThreadScheduler())
                .doOnSubscribe { setLoadingVisible(true, null) }
                .doFinally(LoadingCompleteAction(this, 0))
                .subscribe({ renleTraData: List<RenleTraItem> ->
                    timber.log.Timber.d("Internet usage report for timeUnit=$timeUnit, timeValueRecentIndex=$index: $renleTraData")
                    val listItems = ArrayList<RenleTraListItem>()
                    var totalTimeUsage = Duration.ZERO
                    for (usageItem in renleTraData) {
                        // The "all" entry only carries the total usage time
                        if (usageItem.id == "all") {
                            totalTimeUsage = usageItem.duration
                            continue
                        }
                        // Numeric ids that ParentalControlCategoryUtils reports as platforms
                        // become rows without children. Every other id, including non-numeric ones
                        // such as site names, gets a child list built from the item's usages.
                        val hasChildren = try {
                            !ParentalControlCategoryUtils.isCategoryPlatform(usageItem.id.toInt())
                        } catch (e: NumberFormatException) {
                            timber.log.Timber.d("Sites dataItem id is not a number: %s", usageItem.id)
                            true
                        }
                        val category = categoryMap[usageItem.id]
                        // When a category is not cached, the raw id is shown as the name. For
                        // example, a site row simply shows its site id.
                        val name = if (category != null) category.name else usageItem.id
                        val listItem = RenleTraListItem(usageItem.id, name, usageItem.duration)
                        listItem.defaultDrawable = R.drawable.shape_circle_solid_a
                        if (hasChildren) {
                            listItem.children = ArrayList()
                            for (childItem in usageItem.usages) {
                                // The list was just created above, so the null check passes for
                                // every child.
                                val children = listItem.children as ArrayList<RenleTraListItem>?
                                if (children != null) {
                                    val childCategory = categoryMap[childItem.id]
                                    val childName = if (childCategory != null) childCategory.name else childItem.id
                                    // Child rows are built with the extra true flag, which the
                                    // top-level rows leave at its default.
                                    children.add(RenleTraListItem(childItem.id, childName, childItem.duration, true))
                                }
                            }
                        }
                        listItems.add(listItem)
                    }
                    listAdapter.reloadData(listItems)
                    // The flipper and summary are driven by whether any row other than the "all"
                    // total exists, while the total comes only from the "all" entry.
                    updateSummary(listItems.isNotEmpty(), totalTimeUsage)
                }, {
                    timber.log.Timber.e(it)
                    timber.log.Timber.d("Failed to query Internet usage.")
                    // On failure the screen shows the no-data view with a zero-usage summary.
                    updateSummary(false, Duration.ZERO)
                })
        )
    }

    fun updateSummary(hasData: Boolean, timeSpent: Duration) {
        // Child 1 of the flipper holds the list; child 0 holds the no-data views.
        binding.usageDataViewFlipper.displayedChild = if (hasData) 1 else 0

        // Splits the duration into whole hours and the leftover minutes, dropping seconds. For
        // example, 125 minutes gives 2 hours and 5 minutes, so the hours-and-minutes string is
        // used. 59 seconds gives 0 and 0, so the string is empty.
        var hours = timeSpent.toHours()
        var minutes = timeSpent.minusHours(hours).toMinutes()

        val timeString = when {
            minutes == 0L && hours == 0L -> ""
            hours == 0L -> getString(R.string.usage_time_mins_bold, minutes)
            minutes == 0L -> getString(R.string.usage_time_hours_bold, hours)
            else -> getString(R.string.usage_time_hours_mins_bold, hours, minutes)
        }

        // Under one minute of usage, the no-usage wording is used instead of the formatted time.
        binding.usageSummaryTextView.text = if (timeSpent.toMinutes() > 0L) {
            // The specific-day wording applies only on the day tab when the selected tab is two or
            // more days back, which is a tab labelled with a date rather than "today" or
            // "yesterday".
            val summaryStringId = if (getTabIndexFromEnd() > 1 && binding.appbar.tabs.selectedTabPosition == 0) {
                R.string.usage_summary_specific_day
            } else {
                R.string.usage_summary_normal
            }
            HtmlCompat.fromHtml(
                getString(summaryStringId, viewModel.getProfileName(profileId), timeString, getSelectedTabTitle()),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            val summaryStringId =
                if (getTabIndexFromEnd() > 1 && binding.appbar.tabs.selectedTabPosition == 0)
                    R.string.usage_summary_specific_day_no_usage
                else
                    R.string.usage_summary_normal_no_usage
            getString(summaryStringId, viewModel.getProfileName(profileId), getSelectedTabTitle())
        }
    }

    /**
     * Counts positions from the newest tab. With the seven day tabs, "today" at position 6 gives
     * 0, "yesterday" gives 1, and the oldest date at position 0 gives 6. With no tabs it returns
     * -1.
     */
    fun getTabIndexFromEnd(): Int {
        val tabCount = binding.usageTimeValueTabs.tabCount
        return if (tabCount == 0) -1 else tabCount - 1 - binding.usageTimeValueTabs.selectedTabPosition
    }

    fun populateTabs() {
        // The listener is detached while the tabs are rebuilt, so removing and adding tabs does
        // not call onTabSelected on this activity in the middle of the rebuild.
        if (binding.usageTimeValueTabs.tabCount != 0) {
            binding.usageTimeValueTabs.removeOnTabSelectedListener(this)
        }

        binding.usageTimeValueTabs.removeAllTabs()

        // Each branch builds the tab labels from oldest to newest, so the last tab is always the
        // current day, week or month.
        when (binding.appbar.tabs.selectedTabPosition) {
            0 -> {
                val yesterday = getString(R.string.usage_yesterday)
                val today = getString(R.string.usage_today)
                val days = arrayListOf<String>()

                val date = LocalDate.now()
                // Produces the dates six to two days ago, which with "yesterday" and "today" makes
                // seven day tabs.
                for (i in 6 downTo 2) {
                    val formatter = DateTimeFormatter.ofPattern("MMM d")
                        .withDecimalStyle(DecimalStyle.ofDefaultLocale()).withLocale(Locale.getDefault())
                    days.add(formatter.format(date.minusDays(i.toLong())))
                }
                days.add(yesterday)
                days.add(today)
                analytics.notifyEvent("RenleTraDayView", logTag)

                days
            }
            1 -> {
                val thisWeek = getString(R.string.usage_this_week)
                val weeks = arrayListOf<String>()

                // baseDate is the start of the current week by the locale's first weekday. For
                // example, on a Wednesday with weeks starting Monday, it is this week's Monday.
                val baseDate = LocalDate.now()
                    .with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).firstDayOfWeek))
                val formatter = DateTimeFormatter.ofPattern("MMM d")
                    .withDecimalStyle(DecimalStyle.ofDefaultLocale()).withLocale(Locale.getDefault())

                // Seven past weeks, oldest first, each running from a week start to the day before
                // the next week start. For i = 1 the range runs from the previous Monday to the
                // Sunday just before baseDate.
                for (i in 7 downTo 1) {
                    val fromDate = baseDate.minusWeeks(i.toLong())
                    val toDate = baseDate.minusWeeks(i - 1L).minusDays(1)
                    weeks.add(formatter.format(fromDate) + " - " + formatter.format(toDate))
                }

                weeks.add(thisWeek)
                analytics.notifyEvent("RenleTraWeekView", logTag)

                weeks
            }
            else -> {
                val thisMonth = getString(R.string.usage_this_month)
                val months = arrayListOf<String>()
                val date = LocalDate.now()
                // The range holds only i = 1, so one previous month label is added before "this
                // month", making two month tabs.
                for (i in 1 downTo 1) {
                    val formatter = DateTimeFormatter.ofPattern("MMM yyyy")
                        .withDecimalStyle(DecimalStyle.ofDefaultLocale()).withLocale(Locale.getDefault())
                    months.add(formatter.format(date.minusMonths(i.toLong())))
                }

                months.add(thisMonth)
                analytics.notifyEvent("RenleTraMonthView", logTag)

                months
            }
        }.forEach {
            val tabs = binding.usageTimeValueTabs
            tabs.addTab(tabs.newTab().setText(it))
        }

        // The day and week rows have 7 and 8 tabs and become scrollable. The month row has 2 tabs
        // and stays fixed.
        val tabCount = binding.usageTimeValueTabs.tabCount
        if (tabCount <= 3) {
            binding.usageTimeValueTabs.tabMode = TabLayout.MODE_FIXED
        } else {
            binding.usageTimeValueTabs.tabMode = TabLayout.MODE_SCROLLABLE
        }

        // Each period adds at least two tabs, so this post always runs after a rebuild.
        if (tabCount != 0) {
            binding.usageTimeValueTabs.post(j_2(this, 27))
        }

        // Re-attached last, so only selections made by the user after the rebuild reach
        // onTabSelected.
        binding.usageTimeValueTabs.addOnTabSelectedListener(this)
    }

    /**
     * Website and app events share the same property object shape and differ only in the property
     * key.
     */
    private fun trackWebsiteEvent(event: String, name: String) {
        val properties = AnalyticsEvent2(13)
        properties.put("NameOfWebsite", name)
        analytics.notifySuccess(event, properties)
    }

    fun trackAppEvent(event: String, name: String) {
        val properties = AnalyticsEvent2(13)
        properties.put("NameOfApp", name)
        analytics.notifySuccess(event, properties)
    }

    /**
     * Lowercases the label when it is a relative word in the summary sentence: index 0 ("today",
     * "this week", "this month"), and index 1 on the day tab ("yesterday"). Date labels keep their
     * case.
     */
    fun getSelectedTabTitle(): String {
        val index = getTabIndexFromEnd()
        val selectedTabTitle = binding.usageTimeValueTabs.getTabAt(binding.usageTimeValueTabs.selectedTabPosition)?.text as String
        val shouldLowercase = index == 0 || (index == 1 && binding.appbar.tabs.selectedTabPosition == 0)
        return if (shouldLowercase) {
            selectedTabTitle.lowercase(Locale.getDefault())
        } else {
            selectedTabTitle
        }
    }

    /**
     * Shows a dialog with a title, a message and one OK button. Its click handler is built with
     * this activity.
     */
    fun showDialog(titleRes: Int, messageText: String) {
        queryWithTransform { dialog ->
            dialog.apply {
                title(titleRes)
                message(text = messageText)
                positiveButton(R.string.ok, click = ShowVpnDelaySnackbar(this@RenleTraActivity))
            }
        }
    }

    companion object
}
