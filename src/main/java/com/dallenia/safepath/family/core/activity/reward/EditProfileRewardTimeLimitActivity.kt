/*
 * Lets the user edit and delete the time-limit rewards of one profile in a swipeable list, then
 * save them. onCreate wires the dependencies, fills the adapter from TimeRewardManager and, for a
 * valid profileId, loads categories asynchronously through the EditRewardLimit consumers. The
 * adapter reports edit mode, selection and dirtiness back through the TimeLimitsAdapter listener
 * callbacks. Those callbacks call invalidateOptionsMenu, and the menu preparation then recomputes
 * the delete item and the save button. Unsaved state is found by comparing the stored profile with
 * viewModel.profile and by checking each row's isRewardValueChanged flag, both before leaving and
 * when enabling save.
 */
package com.dallenia.safepath.family.core.activity.reward

import app.detail.actions.ActivityActionRunnable
import app.analytics.user.UploadListenerHub
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickHandler
import com.bumptech.glide.RequestManager
import app.common2.AvatarUtils
import app.common2.ToolbarHelper
import app.ui.binding2.ExtendTimeLimitBinding
import app.di.ActivityComponentImpl
import utils.ActivityUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import menu.MenuClickHandler
import app.resources4.AppDimenIds
import app.resources4.ColorIds
import app.resources4.MenuResources
import app.resources4.StringIds
import app.resources4.ViewIds
import family.reward.listeners.EditRewardLimitErrorHandler
import family.reward.listeners.EditRewardLimitLoadedConsumer
import family.reward.listeners.EditRewardLimitLoadingConsumer
import family.reward.listeners.EditRewardLimitRetryHandler
import family.reward.listeners.EditRewardLimitStartConsumer
import family.reward.listeners.EditRewardSwipeHelper
import family.reward.listeners.ProfileHelpLinkHandler
import family.reward.listeners.SaveChangesDialogBuilder
import family.reward.listeners.TimeRewardManager
import app.device.Constants
import app.device.makeLinksClickable
import app.timelimits.adapter.RewardsWrapper
import app.timelimits.adapter.TimeLimitRewardsAdapter
import app.timelimits.adapter.TimeLimitsAdapter
import presentation.BaseProfileActivity

/**
 * Acts as the adapter's item and edit-mode listener, so the adapter drives title, menu and swipe
 * state through the overrides below.
 */
class EditProfileRewardTimeLimitActivity : BaseProfileActivity(),
    TimeLimitsAdapter.ItemChangeListener,
    TimeLimitsAdapter.EditModeListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var adapter: TimeLimitRewardsAdapter
    lateinit var viewModel: TimeRewardManager
    lateinit var requestManager: RequestManager
    lateinit var analytics: UploadListenerHub
    lateinit var customSwipeHelper: EditRewardSwipeHelper

    /**
     * Holds the category-load and save subscriptions so onDestroy can clear them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Read by updateSaveEnabled: while true, the save button stays disabled whatever the dirty
     * state is.
     */
    private var inEditMode = false
    /**
     * Inflated lazily on first access, which is setContentView in onCreate; every later view
     * lookup reuses this one instance.
     */
    private val binding by lazy { ExtendTimeLimitBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lateinit fields are assigned before super.onCreate, so any use of them from the base
        // class's onCreate finds them already set instead of throwing.
        with(activityComponent() as ActivityComponentImpl) {
            notificationHelper = appComponent.notificationHelper()
            analyticsEventLogger = appComponent.analytics()
            eventBus = appComponent.eventBusProvider.get()
            profileService = appComponent.profileServiceProvider.get()
            schedulerProvider = appComponent.schedulersProvider.get()
            requestManager = com.bumptech.glide.Glide.with(this@EditProfileRewardTimeLimitActivity)
            adapter = TimeLimitRewardsAdapter(this@EditProfileRewardTimeLimitActivity, requestManager)
            viewModel = TimeRewardManager(appComponent.schedulerProvider.get(),
                com.dallenia.safepath.family.core.data.service.ParentalControlCategoryServiceImpl(appComponent.categoryDaoProvider.get()),
                appComponent.appSettingsProvider.get(), appComponent.profileServiceProvider.get())
            analytics = appComponent.analytics()
        }
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The adapter is configured before it is attached to the RecyclerView, so its first bind
        // already sees the title, span count, listeners and editable flag.
        adapter.profileTitle = viewModel.clientConfigurationService.getEmail()
        adapter.spanCount = viewModel.clientConfigurationService.getDeviceCount()
        adapter.callbacks = this
        adapter.editModeListener = this
        adapter.isEditable = true

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.sendButton.setOnClickListener(ClickHandler(this, 7))

        customSwipeHelper = EditRewardSwipeHelper(this)
        customSwipeHelper.attachToRecyclerView(binding.recyclerView)

        val profile = profileService.getProfileByIdSync(profileId)
        ActivityUtils.setFormattedText(
            binding.descriptionView,
            getString(StringIds.profile_edit_reward_time_limit_profile_desc)
        )
        binding.descriptionView.makeLinksClickable(
            ProfileHelpLinkHandler(profile, this)
        )

        AvatarUtils.loadImage(
            binding.root.context,
            requestManager,
            binding.profileImageView,
            profile?.name,
            profile?.imageUrl,
            ColorIds.avatar_background,
            ColorIds.accent,
            binding.root.context.resources.getDimension(AppDimenIds.avatar_time_limit_circle_size),
            binding.root.context.resources.getDimension(AppDimenIds.text_headline)
        )

        // A null result from either builder becomes an empty list, so rebuildRewardList and the
        // load consumers never receive null.
        val existingAppRewards = viewModel.buildOffTimeItems(this, profileId, true) ?: emptyList()
        val existingWebRewards = viewModel.buildBedtimeItems(this, profileId, true) ?: emptyList()

        // Only a valid id triggers the category query; otherwise the list is built right away from
        // the two existing lists with no categories.
        if (profileId != Constants.INVALID_ID) {
            disposables.add(
                viewModel.loadCategories(profileId)
                    .doOnSubscribe(EditRewardLimitStartConsumer(this))
                    .subscribe(
                        EditRewardLimitLoadedConsumer(
                            this,
                            existingAppRewards,
                            existingWebRewards
                        ),
                        EditRewardLimitRetryHandler(
                            this,
                            existingAppRewards,
                            existingWebRewards
                        )
                    )
            )
        } else {
            rebuildRewardList(existingAppRewards, existingWebRewards, emptyList())
        }

        // Sets the initial save state; with no edits yet it is disabled unless the stored profile
        // already differs from viewModel.profile.
        updateSaveEnabled()
    }

    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.setTitleRes(StringIds.profile_reward_edit_title)
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.iconPadding = MenuResources.menu_activity_profile_reward

        // The menu is built by ToolbarHelper, which is why it is configured here, after the
        // content view exists.
        toolbarHelper.menuListener = MenuClickHandler(this, 28)

        toolbarHelper.applyToolbar()
    }

    override fun onBackPressed() {
        // Same dirty test as updateSaveEnabled: changes exist if the stored profile differs from
        // the manager's copy or if any row reports a changed reward value.
        val dirty = (profileService.getProfileByIdSync(profileId) != viewModel.profile) ||
                adapter.currentList.any { it.isRewardValueChanged }
        if (dirty) {
            showDialog(SaveChangesDialogBuilder(this))
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val super1 = super.onCreateOptionsMenu(menu)

        // If the delete item is present, its whole title, from 0 to its length, is recolored with
        // the accent color; a missing item leaves the menu unchanged.
        menu.findItem(ViewIds.menu_reward_edit_delete)?.also {
            val titleString = it.title
            val s = SpannableString(titleString)
            val textColor = ContextCompat.getColor(this, ColorIds.accent)
            s.setSpan(
                ForegroundColorSpan(textColor),
                0, s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.title = s
        }

        return super1
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val super1 = super.onPrepareOptionsMenu(menu)

        // The delete item shows only while at least one row is marked for deletion. Either way the
        // save button is refreshed, so each invalidateOptionsMenu from the edit callbacks also
        // updates it.
        val showRemove = adapter.currentList.any { it.markForDelete }
        val toolbarItem = menu.findItem(ViewIds.menu_reward_edit_delete)
        if (showRemove) {
            toolbarItem.setVisible(true)
            updateSaveEnabled()
        } else {
            toolbarItem.setVisible(false)
            updateSaveEnabled()
        }

        return super1
    }

    override fun onResume() {
        super.onResume()

        analytics.notifyEvent("EditRewardsPgView", null)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Disables save and swiping directly, so neither is usable while rows are being selected.
     */
    override fun onEditModeStart() {
        updateTitle()
        invalidateOptionsMenu()
        inEditMode = true
        binding.sendButton.isEnabled = false
        customSwipeHelper.swipeEnabled = false
    }

    override fun onEditModeEnd() {
        // The flag is cleared before invalidateOptionsMenu, so the menu preparation that follows
        // can re-enable save through updateSaveEnabled.
        inEditMode = false
        updateTitle()
        invalidateOptionsMenu()

        customSwipeHelper.swipeEnabled = true
    }

    override fun onEditFlagChanged(isInEditMode: Boolean) {
        customSwipeHelper.swipeEnabled = !isInEditMode
    }

    override fun onSelectionCleared() {
        updateTitle()
        invalidateOptionsMenu()

        customSwipeHelper.swipeEnabled = false
    }

    override fun onItemExpanded(position: Int, offset: Int) {
        // The scroll is applied only for a LinearLayoutManager, which is the type onCreate
        // installs.
        val layoutManager = binding.recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(position, offset)
        }

        customSwipeHelper.swipeEnabled = false
    }

    override fun onDirtyChanged(hasChanges: Boolean) {
        invalidateOptionsMenu()
    }

    fun updateTitle() {
        // For example, 2 rows marked gives the plural delete title formatted with 2, and 0 rows
        // restores the default edit title.
        val markedForDeletions =
            adapter.currentList.count { it.markForDelete }
        if (markedForDeletions > 0) {
            supportActionBar?.setTitle(
                getString(
                    StringIds.no_reward_for_delete,
                    markedForDeletions
                )
            )
        } else {
            supportActionBar?.setTitle(getString(StringIds.profile_reward_edit_title))
        }
    }

    fun submitChanges() {
        // also apply new changes
        viewModel.applyRewardChanges(adapter.currentList, true)
        // Rows marked for deletion are removed from a copy; the adapter's current list is not
        // changed until submitList.
        val newRewardChanges = adapter.currentList.filter { !it.markForDelete }.toMutableList()
        // drop section headers (view type 3) that have no items below them
        val iterator = newRewardChanges.listIterator(newRewardChanges.size)
        // Starts true, so a header at the very end of the list, with nothing after it, is removed.
        var sectionEmpty = true
        while (iterator.hasPrevious()) {
            if (iterator.previous().viewType == 3) {
                if (sectionEmpty) {
                    iterator.remove()
                } else {
                    sectionEmpty = true
                }
            } else {
                sectionEmpty = false
            }
        }
        adapter.submitList(newRewardChanges, androidx.activity.d_2(this, 29))
    }

    fun performSave(exit: Boolean) {
        // Pushes the adapter's current rows into the manager before saving, so the saved data
        // matches what is shown.
        viewModel.applyRewardChanges(adapter.currentList, false)

        disposables.add(
            viewModel.saveRewardChanges()
                .doOnSubscribe(EditRewardLimitLoadingConsumer(this))
                .subscribe(
                    ActivityActionRunnable(this, exit, 3),
                    EditRewardLimitErrorHandler(this)
                )
        )
    }

    fun rebuildRewardList(
        existingAppRewards: List<RewardsWrapper>,
        existingWebRewards: List<RewardsWrapper>,
        categories: List<RewardsWrapper> = emptyList(),
        hideCategoriesGroup: HashMap<String, RewardsWrapper>? = null
    ) {
        // categories made only of view types 1 and 3 are left out of the list
        val categoriesListed = categories.isNotEmpty() && categories.all {
            it.viewType == 1 || it.viewType == 3
        }

        // The rows are ordered as existing app rewards, then categories when included, then
        // existing web rewards.
        val items = ArrayList<RewardsWrapper>()
        items.addAll(existingAppRewards)
        if (categoriesListed.not()) {
            items.addAll(categories)
        }
        items.addAll(existingWebRewards)

        // The assembled rows are handed to the adapter together with the manager's current profile
        // and the optional group map.
        adapter.updateProfile(viewModel.profile, hideCategoriesGroup, items)
    }

    fun updateSaveEnabled() {
        val dirty = (profileService.getProfileByIdSync(profileId) != viewModel.profile) ||
                adapter.currentList.any { it.isRewardValueChanged }
        // For example, with a changed reward but edit mode active, dirty is true and inEditMode is
        // true, so the button stays disabled until edit mode ends.
        binding.sendButton.isEnabled = dirty && !inEditMode
    }
}
