/*
 * Lists all rewards for the dashboard's current profile. It sets up the recycler with the injected
 * adapter and a divider, then blocks to fetch the parental-control time zone. It loads today's
 * reward items on the IO scheduler and hands them on the main thread to AllRewardsListConsumer,
 * with AllRewardsLoadingConsumer called on subscribe. The subscription lives in a
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.reward

import actions.ActivityAction
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlTimeZoneInfo
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.databinding.ActivityAllRewardsBinding
import app.dashboard2.DashboardViewModel
import app.ui.InsetDividerDecoration
import family.reward.listeners.AllRewardsListConsumer
import family.reward.listeners.AllRewardsLoadingConsumer
import timber.log.Timber
import app.dashboard.RewardsAdapterPrimary
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.device.SchedulerProvider
import app.common2.ToolbarHelper
import presentation.BaseResumeActivity
import java.time.LocalDate
import javax.inject.Inject

class AllRewardsActivity : BaseResumeActivity() {
    @Inject
    lateinit var rewardsAdapter: RewardsAdapterPrimary
    @Inject
    lateinit var rewardService: ProfileService
    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val disposables = CompositeDisposable()
    private val childDashboardViewModel: DashboardViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DashboardViewModel::class.java]
    }
    private val binding by lazy { ActivityAllRewardsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede the lazy view model, whose factory is a lateinit field.
        componentActivity.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recyclerViewAllRewards.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = rewardsAdapter
            it.addItemDecoration(InsetDividerDecoration(binding.root.context))
        }
        // blockingGet waits on the main thread until the time zone arrives and rethrows any error,
        // so a slow or failing source stalls or crashes onCreate.
        val timeZoneInfo: ParentalControlTimeZoneInfo =
            childDashboardViewModel.getParentControlTimeZoneInfo().blockingGet()
        // With no profile on the view model, no rewards request is made.
        childDashboardViewModel.profile?.let { profile ->
            disposables.add(
                childDashboardViewModel.getRewardItems(profile, LocalDate.now(), timeZoneInfo)
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .doOnSubscribe(AllRewardsLoadingConsumer(this))
                    .doFinally(ActivityAction(this, 1))
                    .subscribe(
                        AllRewardsListConsumer(this),
                        { Timber.e(it) }
                    )
            )
        }
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
            title = getString(R.string.slider_card_reward)
        }.applyToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels any load still in flight, so its consumers do not reach a destroyed
        // activity.
        disposables.dispose()
    }
}
