/*
 * Searches for the Home Base during a Wi-Fi credentials update. On a resume before any search has
 * started, it shows searching text and a spinning image, then subscribes to the view model's
 * fetchHomeBaseStatus on the IO scheduler and observes the results on the main thread.
 * DispatchRunnable2 kind 12 runs in doFinally, and UpdateWiFiSuccessConsumer or
 * UpdateWiFiErrorConsumer receives the outcome. searchStarted is the guard that keeps later
 * resumes from starting a second search, and onDestroy disposes the subscription.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import app.common2.ToolbarHelper
import app.callback.DispatchRunnable2
import androidx.core.view.ViewCompat
import app.ui.binding2.FindHomeBinding
import app.di.ActivityComponentImpl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.homebase.FindHomeBaseSetFlagConsumer
import app.homebase.HomeBaseSetupViewModel2
import app.homebase.UpdateWiFiErrorConsumer
import app.homebase.UpdateWiFiSuccessConsumer
import res.R
import presentation.BaseActivity
import app.device.SchedulerProvider

class HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity : BaseActivity() {
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var viewModel: HomeBaseSetupViewModel2
    /**
     * Exposed as a plain field; this class only reads it, in onResume.
     */
    @JvmField var searchStarted: Boolean = false
    private val disposables = CompositeDisposable()

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding: FindHomeBinding by lazy {
        FindHomeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (faqNavigator as ActivityComponentImpl).also {
            notificationHelper = it.appComponent.notificationHelper()
            analyticsEventLogger = it.appComponent.analyticsEventLogger()
            schedulerProvider = it.appComponent.schedulerProviderProvider.get()
            viewModel = HomeBaseSetupViewModel2.of(it)
        }
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        ViewCompat.setAccessibilityHeading(binding.titleText, true)
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, which cancels a status request that is still running.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Once the flag is true, later resumes leave the texts, the animation and the subscription
        // as they are.
        if (!searchStarted) {
            binding.titleText.text = getString(R.string.home_base_find_title)
            binding.descriptionText.text = getString(R.string.home_base_searching_description)
            binding.mainImage.setImageResource(R.drawable.ic_home_base_change_status)
            // A pivot of 0.5 relative to itself puts the turn at the image centre; one full 360°
            // turn takes 5000 ms and repeats without end at a constant speed.
            binding.mainImage.animation = RotateAnimation(
                0.0f,
                360.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 5000
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            }

            // Status is fetched off the main thread and handled on it. doOnSubscribe marks the
            // search as started, and doFinally runs last.
            disposables.add(
                viewModel.fetchHomeBaseStatus()
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .doOnSubscribe(FindHomeBaseSetFlagConsumer(this))
                    .doFinally(DispatchRunnable2(this, 12))
                    .subscribe(
                        UpdateWiFiSuccessConsumer(this),
                        UpdateWiFiErrorConsumer(this)
                    )
            )
        }
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            // Unlike the other screens, the helper here gets a style resource for colour and no
            // title.
            colorRes = R.style.SafePath_Toolbar_ColorH_ColorC
            homeAsUpEnabled = true
            applyToolbar()
        }
    }
}
