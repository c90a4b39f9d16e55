/*
 * Shows a screen for giving one profile a reward of the kind named by the serialized
 * EXTRA_REWARD_TYPE extra: extra time limit, later bedtime or off time. onCreate wires every
 * dependency, reads the extras, picks the matching "reward given" predicate and configures the
 * list. It then fills the list, asynchronously through Rx for time limits and synchronously for
 * the other two kinds. The adapter reports edits through the ItemChangeListener callbacks, which
 * toggle the send button. Sending copies the adapter list into the view model and saves it, and
 * all subscriptions live in one composite that onDestroy disposes.
 */
package com.dallenia.safepath.family.core.activity.reward

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.error.ErrorMapper
import app.analytics.user.UploadListenerHub
import app.apptentive.ApptentiveEventLogger
import app.common2.AvatarUtils
import app.common2.ToolbarHelper
import app.device.Constants
import app.device.makeLinksClickable
import app.di.ActivityComponentImpl
import app.profile.devices.SetResultRunnable
import app.resources4.AppDimenIds
import app.resources4.ColorIds
import app.resources4.StringIds
import app.timelimits.adapter.RewardsWrapper
import app.timelimits.adapter.TimeLimitRewardsAdapter
import app.timelimits.adapter.TimeLimitsAdapter
import app.ui.binding2.ExtendTimeLimitBinding
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.dashboard.RewardViewType
import com.dallenia.safepath.family.core.data.model.dashboard.RewardViewType.BEDTIME
import com.dallenia.safepath.family.core.data.model.dashboard.RewardViewType.OFFTIME
import com.dallenia.safepath.family.core.data.model.dashboard.RewardViewType.TIMELIMIT
import dialogs.ProfileServiceContext
import family.reward.listeners.ProfileRewardErrorHandler
import family.reward.listeners.ProfileRewardProgressConsumer
import family.reward.listeners.ProfileRewardTimeLimitTask
import family.reward.listeners.ProfileRewardsLoadedConsumer
import family.reward.listeners.TimeRewardManager as RewardViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import presentation.BaseActivity
import timber.log.Timber
import utils.ActivityUtils

class ProfileRewardTimeLimitActivity : BaseActivity(), TimeLimitsAdapter.ItemChangeListener {

    /**
     * Holds the category-load and save subscriptions so onDestroy can cancel both at once.
     */
    private val disposables = CompositeDisposable()

    val binding: ExtendTimeLimitBinding by lazy { ExtendTimeLimitBinding.inflate(layoutInflater) }
    private var profileId: Long = Constants.UNKNOWN_PROFILE_ID

    lateinit var viewModel: RewardViewModel
    private lateinit var rewardViewType: RewardViewType
    /**
     * Set once in onCreate from the reward type. onDirtyChanged uses it to keep sending possible
     * when no edits are pending but some item already carries a reward.
     */
    private lateinit var rewardIsGivenPredicate: (RewardsWrapper) -> Boolean
    lateinit var adapter: TimeLimitRewardsAdapter
    private lateinit var requestManager: RequestManager
    private lateinit var dialogManager: ProfileServiceContext
    lateinit var analytics: UploadListenerHub
    private lateinit var prefs: ApptentiveEventLogger

    /**
     * Reads rewardViewType, so it must run after onCreate assigns it; onCreate does this before
     * calling setContentView. An unassigned lateinit would throw here.
     */
    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.setTitleRes(
            when (rewardViewType) {
                TIMELIMIT -> StringIds.profile_reward_time_limit_title
                BEDTIME -> StringIds.profile_reward_bed_time_title
                OFFTIME -> StringIds.profile_reward_off_time_title
            }
        )
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activityComponent() as ActivityComponentImpl).let {
            notificationHelper = it.appComponent.notificationHelper()
            analyticsEventLogger = it.appComponent.uploadListenerHub()
            viewModel = RewardViewModel(it.appComponent.schedulerProvider.get(),
                com.dallenia.safepath.family.core.data.service.ParentalControlCategoryServiceImpl(it.appComponent.categoryDaoProvider.get()),
                it.appComponent.appSettingsProvider.get(), it.appComponent.profileServiceProvider.get())
            requestManager = com.bumptech.glide.Glide.with(this)
            adapter = TimeLimitRewardsAdapter(this, requestManager)
            dialogManager = ProfileServiceContext(this, it.appComponent.profileServiceProvider.get())
            analytics = it.appComponent.uploadListenerHub()
            prefs = it.appComponent.apptentiveEventLoggerProvider.get()
        }

        super.onCreate(savedInstanceState)

        // now get our extra data
        intent.let {
            profileId = it.getLongExtra("EXTRA_PROFILE_ID", Constants.UNKNOWN_PROFILE_ID)
            // The caller must supply this extra. A missing or differently typed value makes the
            // cast to the non-null RewardViewType throw.
            rewardViewType = it.getSerializableExtra("EXTRA_REWARD_TYPE") as RewardViewType

            when (rewardViewType) {
                // For example, an item with rewardTimeLimit 0 counts as not rewarded, while 15
                // counts as rewarded.
                TIMELIMIT -> rewardIsGivenPredicate = { reward -> reward.rewardTimeLimit > 0 }
                BEDTIME -> rewardIsGivenPredicate = { reward -> reward.currentlySelectedValue != null }
                OFFTIME -> rewardIsGivenPredicate = { reward -> reward.isOffTimeSelected }
            }
        }
        setContentView(binding.root)

        adapter.profileTitle = viewModel.clientConfigurationService.getEmail()
        adapter.spanCount = viewModel.clientConfigurationService.getDeviceCount()
        adapter.callbacks = this
        // The list starts read-only, and callbacks = this routes item changes to the listener
        // methods below.
        adapter.isEditable = false

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.sendButton.setOnClickListener { v -> loadRewards() }
        // Send starts disabled; onDirtyChanged is the only other place that changes it.
        setSubmitEnabled(false)

        // With no profile id the screen stays empty: the list gets no items, no description is set
        // and the link handler is never attached.
        if (profileId == Constants.UNKNOWN_PROFILE_ID) return

        val profile = viewModel.profileService.getProfileByIdSync(profileId)
        when (rewardViewType) {
            TIMELIMIT -> {
                // Pairs the loaded consumer with the error handler. Adding it to disposables lets
                // onDestroy cancel an unfinished load.
                val observer = ConsumerSingleObserver(
                    ProfileRewardsLoadedConsumer<Any>(this),
                    ProfileRewardErrorHandler<Throwable>(this)
                )
                // doOnSubscribe runs the progress consumer when loading starts, and doFinally runs
                // the task with 1 after success, error or disposal.
                viewModel.loadCategories(profileId)
                    .doOnSubscribe(ProfileRewardProgressConsumer(this))
                    .doFinally(ProfileRewardTimeLimitTask(this, 1))
                    .subscribe(observer)
                disposables.add(observer)
                showDescription(StringIds.profile_reward_time_limit_profile_desc)
            }
            BEDTIME -> {
                // These items are built synchronously. A null result leaves the adapter untouched,
                // though the description is still shown.
                viewModel.buildBedtimeItems(this, profileId, false)?.let {
                    adapter.updateProfile(viewModel.profile, null, it)
                }
                showDescription(StringIds.profile_reward_late_bedtime_desc)
            }
            OFFTIME -> {
                viewModel.buildOffTimeItems(this, profileId, false)?.let {
                    adapter.updateProfile(viewModel.profile, null, it)
                }
                showDescription(StringIds.profile_reward_off_time_desc)
            }
        }
        // The FAQ opens only if the profile was found at the start of onCreate; otherwise a link
        // tap does nothing.
        binding.descriptionView.makeLinksClickable {
            if (profile != null) openFaq(RewardsActivity.buildFaq("RewardsLearnMoreHelpBtn", profile.name))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // send analytics
        when (rewardViewType) {
            TIMELIMIT -> analytics.notifyEvent("TimeLimitsRewardsPgView", null)
            BEDTIME -> analytics.notifyEvent("BedTimeRewardsPgView", null)
            OFFTIME -> analytics.notifyEvent("OffTimeRewardsPgView", null)
        }
    }

    /**
     * Despite its name this saves. It first pushes the adapter's current list into the view model,
     * then subscribes to the save. On success it runs SetResultRunnable with 2; on failure it logs
     * the error and shows its mapped error type. doFinally then runs the task with 0.
     */
    private fun loadRewards() {
        viewModel.applyRewardChanges(adapter.currentList, false)
        disposables.add(
            viewModel.saveRewardChanges()
                .doOnSubscribe { showProgress(true, null) }
                .doFinally(ProfileRewardTimeLimitTask(this, 0))
                .subscribe(SetResultRunnable(this, 2),
                           { throwable -> Timber.e(throwable); showError(ErrorMapper.errorTypeOf(throwable)) })
        )
    }

    /**
     * Scrolls so the expanded item sits offset pixels below the list top.
     */
    override fun onItemExpanded(position: Int, offset: Int) {
        (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
    }

    override fun onEditFlagChanged(isEditing: Boolean) {
        // No-op
    }

    override fun onDirtyChanged(dirty: Boolean) {
        // For example, dirty true enables send. When dirty is false, one time-limit item with
        // rewardTimeLimit 30 still keeps send enabled, and no matching item disables it.
        if (dirty) setSubmitEnabled(dirty)
        else setSubmitEnabled(adapter.currentList.any { rewardIsGivenPredicate.invoke(it) })
    }

    private fun setSubmitEnabled(isDirty: Boolean) {
        binding.sendButton.isEnabled = isDirty
    }

    private fun showDescription(@StringRes resId: Int) {
        // Looks the profile up again synchronously. If it is null, the text is formatted with an
        // empty name and the avatar loader gets a null name and image URL.
        val profile = viewModel.profileService.getProfileByIdSync(profileId)
        ActivityUtils.setText(binding.descriptionView, String.format(getString(resId), profile?.name ?: ""))
        AvatarUtils.loadImage(
            binding.root.context,
            requestManager,
            binding.profileImageView,
            profile?.name,
            profile?.imageUrl,
            ColorIds.avatar_background,
            ColorIds.avatar_text,
            binding.root.context.resources.getDimension(AppDimenIds.avatar_time_limit_circle_size),
            binding.root.context.resources.getDimension(AppDimenIds.text_headline)
        )
    }
}
