/*
 * Lets a user view and edit the custom list of filtered sites for one profile. Sites are read from
 * profileService on the io scheduler, sorted, and handed to the adapter on the main thread. A tap
 * cycles a site's state, and the delete menu removes the selected sites. Each change edits the
 * profile held by viewModel, then saveProfile sends it through ProfileUpdateMapper and reloads the
 * list. Dependencies are assigned from the component before super.onCreate runs. Every Rx
 * subscription goes into one CompositeDisposable that onDestroy disposes.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.activity.base.BaseSafePathActivity
import com.dallenia.safepath.family.core.activity.util.ResponseUtils
import com.dallenia.safepath.family.core.adapter.parentalcontrol.ParentalControlCustomFilterAdapter
import analytics.AnalyticsTracker
import com.dallenia.safepath.family.core.data.model.CustomFilterSelectionMode
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileBlockable
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState
import com.dallenia.safepath.family.core.databinding.ActivityParentalControlCustomFilterBinding
import com.dallenia.safepath.family.core.injection.component.ActivityComponent
import api.error.ErrorType as HttpError
import app.common2.KeyboardUtils
import com.dallenia.safepath.family.core.util.ToolbarBuilder
import com.dallenia.safepath.family.core.view.RecyclerViewSwipeHelper
import app.refresh.RefreshEvent as ProfilesRefreshedEvent
import app.customfilter.ProfileBlockableComparator as BlockableSortComparator
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ParentalControlCustomFilterActivity : BaseSafePathActivity(),
    ParentalControlCustomFilterAdapter.SiteActionListener {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityParentalControlCustomFilterBinding by lazy {
        ActivityParentalControlCustomFilterBinding.inflate(layoutInflater)
    }
    lateinit var viewModel: ParentalControlViewModel
    lateinit var analytics: AnalyticsTracker
    /**
     * Read from the intent in onCreate. When true, the top description uses the simple text
     * without the profile name.
     */
    var isHomeBaseFlow = false

    lateinit var parentalControlCustomFilterAdapter: ParentalControlCustomFilterAdapter
    lateinit var recyclerViewSwipeHelper: RecyclerViewSwipeHelper
    /**
     * Holds every subscription started here. Once onDestroy disposes it, RxJava disposes any later
     * add at once.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        (component() as ActivityComponent.Builder).run {
            sessionManager = sessionManager()
            profileService = profileService()
            errorHandler = errorHandler()
            viewModel = ParentalControlViewModel(profileService(), database())
            analytics = tracker()
        }
        super.onCreate(savedInstanceState)
        isHomeBaseFlow = intent.getBooleanExtra("EXTRA_HOME_BASE_FLOW", false)

        setContentView(binding.root)

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Can be null. Its name is only read in the non home base branch.
        val profile = viewModel.getProfile(profileId)

        binding.customFilterTopDescriptionTextView.text =
            if (isHomeBaseFlow) {
                getString(R.string.parental_control_custom_filter_top_description_simple)
            } else {
                getString(R.string.parental_control_custom_filter_top_description, profile?.name)
            }
        binding.customFilterSiteEditText.addTextChangedListener(
            CustomFilterTextWatcher(this)
        )

        parentalControlCustomFilterAdapter = ParentalControlCustomFilterAdapter(this)
        binding.customFilterRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@ParentalControlCustomFilterActivity.parentalControlCustomFilterAdapter
            setHasFixedSize(true)
        }
        // Its enabled flag is switched off by onSitesLoading(true), so swiping stops while that
        // mode is active.
        recyclerViewSwipeHelper =
            SwipeToDeleteCallback(this, this).apply { attach(binding.customFilterRecyclerView) }

        binding.customFilterSaveButton.setOnClickListener(SaveClickListener(this))

        // Runs once with the text field empty, so the save button starts disabled.
        updateSaveButtonState()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProfilesRefreshedEvent) {
        // Events of any other type are ignored.
        if ("PROFILES_REFRESHED" == event.type) {
            refreshSitesList()
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
        refreshSitesList()
    }

    override fun onSwipeReset() {
        // Only the first queued position is redrawn, but the whole queue is cleared. For example,
        // a queue of [3, 5] redraws item 3 and leaves the queue empty.
        recyclerViewSwipeHelper.swipedQueue.takeIf { it.isNotEmpty() }?.run {
            recyclerViewSwipeHelper.recyclerView?.adapter?.notifyItemChanged(this[0])
            recyclerViewSwipeHelper.swipedQueue.clear()
        }
    }

    override fun setupToolbar() {
        showToolbar(false)
    }

    /**
     * A true flag builds the toolbar with the delete menu, disables swiping and hides the save
     * button. False undoes all three.
     */
    override fun onSitesLoading(loading: Boolean) {
        showToolbar(loading)
        recyclerViewSwipeHelper.enabled = !loading
        binding.customFilterSaveButton.visibility =
            if (!loading) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Either event name may be null. conflictEvent is tracked for every error, not only conflicts.
     */
    fun saveProfile(
        profile: Profile,
        successEvent: String?,
        conflictEvent: String?
    ) {
        // The server copy is fetched first, and ProfileUpdateMapper turns it and the edited
        // profile into the completable update.
        disposables.add(viewModel.profileService.getAsync(profile.id)
            .flatMapCompletable(ProfileUpdateMapper(viewModel, profile))
            .subscribeOn(scheduler().io())
            .observeOn(scheduler().main())
            .doOnSubscribe { showProgress(true, null) }
            .subscribe({
                analytics.track(successEvent)
                // Clearing the input also reloads the list and hides the progress shown at
                // subscription.
                clearSiteInput()
            }) { t ->
                analytics.track(conflictEvent)
                val httpError = ResponseUtils.getError(t)
                // On a conflict the progress stays visible while the profile is refreshed, and the
                // refresh consumers take over from there. The error is shown right away, without
                // waiting for the refresh.
                if (httpError == HttpError.CONFLICT) {
                    showProgress(true, null)
                    disposables.add(
                        viewModel.profileService.refresh(profileId)
                            .subscribeOn(scheduler().io())
                            .observeOn(scheduler().main())
                            .subscribe(
                                ProfileRefreshSuccessConsumer(this),
                                ProfileRefreshErrorConsumer(this)
                            )
                    )
                    showError(httpError)
                } else {
                    // Any other error hides the progress, logs the throwable and shows the mapped
                    // error.
                    showProgress(false, null)
                    timber.log.Timber.e(t)
                    showError(ResponseUtils.getError(t))
                }
            }
        )
    }

    /**
     * Called from onResume, from the refresh event and after a successful save. Each call adds one
     * more subscription to disposables.
     */
    fun refreshSitesList() {
        disposables.add(
            Single.fromCallable { viewModel.profileService.getProfileByIdSync(profileId)?.data?.sites ?: emptyList() }
                .map {
                    // sortedWith returns a new sorted list and leaves the profile's own list
                    // unchanged.
                    it?.sortedWith(BlockableSortComparator())
                }
                .subscribeOn(scheduler().io())
                .observeOn(scheduler().main())
                .subscribe({
                    // An empty list is passed on when the profile, its data or its sites are
                    // missing.
                    parentalControlCustomFilterAdapter.submitList(it)
                }) {
                    // A failed load hides the progress, logs the throwable and shows the mapped
                    // error.
                    showProgress(false, null)
                    timber.log.Timber.e(it)
                    showError(ResponseUtils.getError(it))
                }
        )
    }

    /**
     * Sites are matched by id, so a duplicate or unknown entry removes nothing extra. The sites
     * are removed in place from the viewModel profile before it is saved.
     */
    fun removeSites(sites: List<ProfileBlockable>) {
        val profile = viewModel.getProfile(profileId)

        // Nothing is saved when the profile is missing or the list is empty.
        if (profile != null && sites.isNotEmpty()) {
            sites.forEach { removedItem ->
                profile.data?.sites?.removeIf { it.id == removedItem.id }
            }

            saveProfile(profile, "FilterCustomRemovedSuccess", null)
        }
    }

    fun clearSiteInput() {
        binding.customFilterSiteEditText.text.clear()
        refreshSitesList()
        showProgress(false, null)
    }

    fun updateSaveButtonState() {
        val input = binding.customFilterSiteEditText.text.toString()
        // Text made only of whitespace counts as blank and keeps the button disabled.
        binding.customFilterSaveButton.isEnabled = input.isNotBlank()
    }

    /**
     * The next state comes from the clicked item's state, but it is written to the profile's site
     * with the same id. For example, a site that is On becomes Off.
     */
    override fun onSiteClicked(site: ProfileBlockable, position: Int) {
        val profile = viewModel.getProfile(profileId)
        profile?.let {
            it.data?.sites?.find { it.id == site.id }?.let {
                // On -> Off -> Unmanaged -> On
                it.state = when (site.state) {
                    ProfileBlockableState.On -> ProfileBlockableState.Off
                    ProfileBlockableState.Off -> ProfileBlockableState.Unmanaged
                    ProfileBlockableState.Unmanaged -> ProfileBlockableState.On
                    else -> ProfileBlockableState.Unmanaged
                }
            }
            // The profile is saved even when no site with that id is found.
            saveProfile(it, null, null)
        }
    }

    /**
     * A new toolbar is built on every call. The delete menu is added only when the flag is true.
     */
    fun showToolbar(isSingleSelect: Boolean) {
        ToolbarBuilder(this, null).run {
            style = R.style.SafePath_Toolbar_ColorH_ColorC
            title = R.string.parental_control_custom_filter_title
            homeAsUpEnabled = true
            onMenuItemClickListener = Toolbar.OnMenuItemClickListener {
                if (it.itemId == R.id.menu_delete) {
                    // removeSites reads the selection before it is cleared on the next lines.
                    // onSitesLoading(false) then rebuilds the toolbar without the menu and turns
                    // swiping back on.
                    removeSites(parentalControlCustomFilterAdapter.selected)
                    parentalControlCustomFilterAdapter.selectionMode = CustomFilterSelectionMode.SINGLE_SELECT
                    parentalControlCustomFilterAdapter.selected.clear()
                    onSitesLoading(false)
                    true
                } else {
                    false
                }
            }
            if (isSingleSelect) {
                menuId = R.menu.menu_parental_control_custom_filter_list
            }
            build()
        }
    }

    companion object Helpers {
        /**
         * Compile-time constant zero, reachable through the Helpers companion.
         */
        const val DEFAULT_VALUE = 0
    }
}
