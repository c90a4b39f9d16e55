/*
 * Lists a profile's custom site filters, lets the user add a site, and removes, re-states or
 * selects existing entries through adapter callbacks. onCreate takes its dependencies from the
 * activity component, then builds the list, the swipe helper and the save button. Adding or
 * removing a site edits the sites list of the profile held by viewModel in place, then saveProfile
 * pushes the change and reloads on success. loadSites fills the adapter from that same cached
 * profile on resume, on a PROFILES_REFRESHED event and after a save. Every subscription goes into
 * disposables, which onDestroy disposes.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.customfilter

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileBlockable
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import app.common2.ToolbarHelper
import app.common2.hideKeyboard
import app.customfilter.CustomFilterSwipeAdapter
import app.customfilter.CustomFilterTextWatcher
import app.customfilter.ProfileBlockableComparator
import app.customfilter.ProfileCustomFilterMapper
import app.customfilter.FilterErrorConsumer as ProfileRefreshErrorConsumer
import app.customfilter.ProfileRepository2
import app.customfilter.UpdateFilterStateFunction
import databinding.ActivityParentalControlCustomFilterBinding
import app.ui.binding2.FilterCategoryStateBinding
import dialogs.AllowedBlockableClickListener
import dialogs.FilterAnalytics
import dialogs.FilterCancelListener
import dialogs.NotAllowedBlockableClickListener
import dialogs.UnmanagedBlockableClickListener
import api.error.ErrorMapper
import api.error.ErrorType
import app.refresh.RefreshEvent as ProfileEvent
import app.device.setButtonClickAction
import filters.CustomFilterAdapter
import app.di.ActivityComponentImpl as ProfileActivityComponentImpl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import presentation.BaseProfileActivity
import app.resources4.LayoutIds
import app.resources4.MenuResources
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import timber.log.Timber
import databinding.ToolbarBinding
import app.analytics.user.UploadListenerHub

class CustomFiltersActivity : BaseProfileActivity(), CustomFilterAdapter.CustomFilterListener {

    /**
     * Built on first access. The scroll view and toolbar are only checked for presence and are not
     * passed into the binding.
     */
    val binding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_parental_control_custom_filter, null, false)

        // Reports the first required view that is missing from the inflated layout
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, ViewIds.custom_filter_recycler_view)
            ?: missing(ViewIds.custom_filter_recycler_view)
        val saveButton = ViewBindings.findChildViewById<Button>(view, ViewIds.custom_filter_save_button)
            ?: missing(ViewIds.custom_filter_save_button)
        val siteEditText = ViewBindings.findChildViewById<EditText>(view, ViewIds.custom_filter_site_edit_text)
            ?: missing(ViewIds.custom_filter_site_edit_text)
        val titleTextView = ViewBindings.findChildViewById<TextView>(view, ViewIds.custom_filter_title_text_view)
            ?: missing(ViewIds.custom_filter_title_text_view)
        val topDescriptionTextView =
            ViewBindings.findChildViewById<TextView>(view, ViewIds.custom_filter_top_description_text_view)
                ?: missing(ViewIds.custom_filter_top_description_text_view)
        ViewBindings.findChildViewById<ScrollView>(view, ViewIds.scroll_view)
            ?: missing(ViewIds.scroll_view)
        val toolbar = ViewBindings.findChildViewById<View>(view, ViewIds.toolbar)
            ?: missing(ViewIds.toolbar)
        ToolbarBinding.bind(toolbar)
        ActivityParentalControlCustomFilterBinding(
            view as LinearLayout,
            recyclerView,
            saveButton,
            siteEditText,
            titleTextView,
            topDescriptionTextView
        )
    }

    /**
     * Assigned in onCreate before super.onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProfileRepository2
    lateinit var analytics: UploadListenerHub
    lateinit var customFiltersAdapter: CustomFilterAdapter
    lateinit var recyclerViewSwipeHelper: CustomFilterSwipeAdapter
    lateinit var updateFiltersStateHelper: FilterAnalytics

    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Read from the launching intent and false by default. It picks the description that does not
     * name the profile.
     */
    var homeBaseFlow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        (faqNavigator as ProfileActivityComponentImpl).let {
            notificationHelper = it.appComponent.notificationHelper()
            analyticsEventLogger = it.appComponent.analyticsTracker()
            eventBus = it.appComponent.eventBusProvider.get()
            profileService = it.appComponent.profileServiceProvider.get()
            schedulerProvider = it.appComponent.schedulerProviderProvider.get()

            viewModel = ProfileRepository2(
                profileService = it.appComponent.profileServiceProvider.get(),
                pricePlanService = it.appComponent.devicePlanLimitsProvider.get() as DevicePlanLimits
            )
            analytics = it.appComponent.analyticsTracker()
            updateFiltersStateHelper = FilterAnalytics(it.activity, it.appComponent.analyticsTracker())
        }

        super.onCreate(savedInstanceState)

        homeBaseFlow = intent.getBooleanExtra("EXTRA_HOME_BASE_FLOW", false)

        setContentView(binding.root)
        // The window resizes when the keyboard opens, so the input and save button stay reachable.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Can be null. It is used only for the name in the non-home-base description.
        val profile = viewModel.findProfile(profileId)

        // Marks the title as a heading so screen readers can jump to it.
        ViewCompat.setAccessibilityHeading(binding.customFilterTitleTextView, true)

        binding.customFilterTopDescriptionTextView.text = if (homeBaseFlow)
            getString(StringIds.parental_control_custom_filter_top_description_simple)
        else
            getString(StringIds.parental_control_custom_filter_top_description, profile?.name)

        binding.customFilterSiteEditText.addTextChangedListener(CustomFilterTextWatcher(this))

        customFiltersAdapter = CustomFilterAdapter(this)

        binding.customFilterRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@CustomFiltersActivity)
            adapter = customFiltersAdapter
            setHasFixedSize(true)
        }

        recyclerViewSwipeHelper = CustomFilterSwipeAdapter(this).apply {
            attachToRecyclerView(binding.customFilterRecyclerView)
        }

        // Trims the text and appends it to the cached profile's sites. If data or sites is null,
        // nothing is added, but saveProfile still runs. Both event names are null here.
        binding.customFilterSaveButton.setOnClickListener {
            val site = binding.customFilterSiteEditText.text.toString().trim()
            viewModel.findProfile(profileId)?.let { profile ->
                profile.data?.sites?.add(ProfileBlockable(site))
                saveProfile(profile, null, null)
            }
        }

        // Sets the button's first state from the current text, so an empty field starts disabled.
        updateSaveButton()
    }

    override fun afterContentViewSet() {
        setupToolbar(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending loads and saves, so their callbacks no longer touch views after
        // destruction.
        disposables.dispose()
    }

    /**
     * Delivered on the main thread. Only the PROFILES_REFRESHED type reloads the list, and all
     * other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProfileEvent) {
        if ("PROFILES_REFRESHED" == event.type) {
            loadSites()
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made while the screen was away show up.
        loadSites()
    }

    /**
     * Fetches the server copy of the profile by id and lets the mapper combine it with the locally
     * edited profile into one completable. The work runs on the I/O scheduler and the results come
     * back on the main thread. On success the optional event is tracked, the input is cleared and
     * the list reloads. A null event name is passed straight to trackEvent.
     */
    fun saveProfile(profile: Profile, actionEventName: String?, failureEventName: String?) {
        disposables.add(
            viewModel.profileService.getProfileById(profile.id)
                .flatMapCompletable(ProfileCustomFilterMapper(viewModel, profile))
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .doOnSubscribe {
                    // doOnSubscribe runs on the thread that calls subscribe, here the main thread
                    // of the click or removal handler, so the loader is shown before the I/O work
                    // starts.
                    setLoadingVisible(true, null)
                }
                .subscribe(
                    {
                        analytics.trackEvent(actionEventName)
                        resetInput()
                    },
                    { throwable ->
                        analytics.trackEvent(failureEventName)
                        val errorType = ErrorMapper.errorTypeOf(throwable)
                        // On CONFLICT the loader stays visible until the profile refresh ends.
                        // Refresh errors go to the error consumer. Every other error hides the
                        // loader and is logged before it is reported.
                        if (errorType == ErrorType.CONFLICT) {
                            // On a conflict the profiles are reloaded from the server
                            setLoadingVisible(true, null)
                            disposables.add(
                                viewModel.profileService.refresh()
                                    .subscribeOn(schedulerProvider.ioScheduler())
                                    .observeOn(schedulerProvider.mainThreadScheduler())
                                    .subscribe({ setLoadingVisible(false, null) }, ProfileRefreshErrorConsumer(this))
                            )
                            queryWithParams(errorType)
                        } else {
                            setLoadingVisible(false, null)
                            Timber.e(throwable)
                            queryWithParams(ErrorMapper.errorTypeOf(throwable))
                        }
                    }
                )
        )
    }

    fun resetInput() {
        // Clearing the field also empties the input, so the next updateSaveButton disables the
        // button.
        binding.customFilterSiteEditText.text.clear()
        loadSites()
        setLoadingVisible(false, null)
    }

    fun loadSites() {
        // Falls back to an empty list when the profile, its data or its sites are missing.
        // sortedWith returns a new list, so later in-place edits to the profile's sites do not
        // change the list already submitted.
        disposables.add(Single.fromCallable { viewModel.findProfile(profileId)?.data?.sites ?: emptyList() }
            .map { list -> list.sortedWith(ProfileBlockableComparator()) }
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribe(
                { sortedList -> customFiltersAdapter.submitList(sortedList) },
                { throwable ->
                    setLoadingVisible(false, null)
                    Timber.e(throwable)
                    queryWithParams(ErrorMapper.errorTypeOf(throwable))
                }
            ))
    }

    /**
     * No-op, and no save, when the profile is missing or the list is empty. Entries are matched by
     * id. For example, sites a, b and c with blockables [b] leave a and c, then the save tracks
     * FilterCustomRemovedSuccess.
     */
    fun removeSites(blockables: List<ProfileBlockable>) {
        val profile: Profile? = viewModel.findProfile(profileId)
        if (profile != null && blockables.isNotEmpty()) {
            for (blockable in blockables) {
                profile.data?.sites?.removeIf { site -> site.id == blockable.id }
            }
            saveProfile(profile, "FilterCustomRemovedSuccess", null)
        }
    }

    fun updateSaveButton() {
        val enteredSite = binding.customFilterSiteEditText.text.toString()
        // Enabled only for text that is not blank. For example, "  " disables the button, while "
        // x " enables it and is saved as "x".
        binding.customFilterSaveButton.isEnabled = enteredSite.isBlank().not()
    }

    /**
     * The list menu is inflated only in selection mode. The navigation button always finishes the
     * activity.
     */
    fun setupToolbar(enableSelectionMode: Boolean) {
        ToolbarHelper(this).apply {
            backgroundColor = StyleResources.SafePath_Toolbar_ColorH_ColorC
            titleRes = StringIds.parental_control_custom_filter_title
            homeAsUpEnabled = true
            onNavigationClickListener = {
                finish()
            }
            if (enableSelectionMode) {
                menuRes = MenuResources.menu_parental_control_custom_filter_list
            }
        }.applyToolbar()
    }

    /**
     * Builds a bottom sheet titled with the blockable's id, with three state options. Each option
     * gets the same helper, dialog, callback and blockable.
     */
    override fun onBlockableClicked(blockable: ProfileBlockable) {
        val helper = updateFiltersStateHelper
        val callback = UpdateFilterStateFunction(this)
        val sheetBinding = FilterCategoryStateBinding.inflate(helper.activity.layoutInflater)
        val dialog = BottomSheetDialog(helper.activity)
        dialog.setContentView(sheetBinding.root)
        sheetBinding.textViewTitle.text =
            sheetBinding.root.context.getString(StringIds.filters_category_state_title, blockable.id)
        sheetBinding.textViewUnmanaged.setButtonClickAction(
            UnmanagedBlockableClickListener(helper, dialog, callback, blockable)
        )
        sheetBinding.textViewAllowed.setButtonClickAction(
            AllowedBlockableClickListener(helper, dialog, callback, blockable)
        )
        sheetBinding.textViewNotAllowed.setButtonClickAction(
            NotAllowedBlockableClickListener(helper, dialog, callback, blockable)
        )
        // Skipped while the activity is finishing, so no sheet opens for a screen that is closing.
        // The cancel listener is attached only when the sheet is shown.
        if (!helper.activity.isFinishing) {
            dialog.setOnCancelListener(FilterCancelListener(helper))
            dialog.show()
        }
    }

    /**
     * Selection mode shows the menu, turns off swiping and hides the save button. Leaving
     * selection mode reverses all three.
     */
    override fun onSelectionModeChanged(enabled: Boolean) {
        setupToolbar(enabled)
        recyclerViewSwipeHelper.swipeEnabled = !enabled
        binding.customFilterSaveButton.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    /**
     * The first queued swiped position is rebound so the row redraws, then the whole queue is
     * emptied. Nothing happens when the queue is empty.
     */
    override fun onSelectionCleared() {
        if (recyclerViewSwipeHelper.swipedQueue.isNotEmpty()) {
            recyclerViewSwipeHelper.recyclerView?.apply {
                adapter?.notifyItemChanged(recyclerViewSwipeHelper.swipedQueue[0])
            }
            recyclerViewSwipeHelper.swipedQueue.clear()
        }
    }

    companion object
}
