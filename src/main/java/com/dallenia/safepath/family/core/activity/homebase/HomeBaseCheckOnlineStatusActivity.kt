/*
 * Shows a spinning status image while it checks whether the stored router reports as online, then
 * closes itself with a result for the caller. The check runs once, on the first resume that starts
 * it, and lasts at most 30 seconds. An online router gives RESULT_OK, any other answer gives
 * RESULT_CANCELED, and a timeout finishes without setting a result.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.dallenia.safepath.family.core.R
import app.ui.binding2.FindHomeBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.device.SchedulerProvider
import app.common2.ToolbarHelper
import presentation.BaseResumeActivity
import app.homebase.RouterHelperViewModel

class HomeBaseCheckOnlineStatusActivity : BaseResumeActivity() {
    @Inject lateinit var schedulerProvider: SchedulerProvider
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set to true as soon as the check is subscribed, so later resumes leave the screen and the
     * running check alone.
     */
    var checkSkipped = false
    /**
     * Created lazily because viewModelFactory is only filled in by the injection at the start of
     * onCreate.
     */
    private val viewModel: RouterHelperViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(RouterHelperViewModel::class.java) }
    val binding: FindHomeBinding by lazy { FindHomeBinding.inflate(layoutInflater) }
    private val disposables = CompositeDisposable()

    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.styleRes = R.style.SafePath_Toolbar_ColorH_ColorC
        toolbarHelper.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so the injected fields are set before anything
        // in the base class can use them.
        activityComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewCompat.setAccessibilityHeading(binding.titleText, true)
    }

    override fun onDestroy() {
        // Disposing cancels a check that is still running, which also runs its doFinally and stops
        // the animation.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (!checkSkipped) {
            binding.titleText.text = getString(R.string.home_base_find_title)
            binding.descriptionText.text = getString(R.string.home_base_searching_description)
            binding.mainImage.setImageResource(R.drawable.ic_home_base_change_status)
            // One full turn around the image centre every 5000 ms, repeated forever at a constant
            // speed until doFinally clears it.
            binding.mainImage.animation = RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f)
                .apply {
                    duration = 5000
                    repeatCount = Animation.INFINITE
                    interpolator = LinearInterpolator()
                }
            // Takes only the first router emitted and asks whether its udid is online. Errors from
            // either step, including an empty router stream, become false. Because the timeout
            // sits after onErrorReturn, a timeout is not turned into false and reaches the error
            // callback instead.
            disposables.add(
                viewModel.homeBaseRepository.routerStorage.getRouter().firstOrError()
                    .map { router -> router.udid }
                    .flatMap { udid -> viewModel.homeBaseRepository.isOnline(udid) }
                    .onErrorReturn { false }
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .timeout(30, TimeUnit.SECONDS, schedulerProvider.mainThreadScheduler())
                    .doOnSubscribe {
                        // Later resumes don't start the check again
                        checkSkipped = true
                    }
                    .doFinally {
                        // Runs on success, on error and on dispose, so the spinner never keeps
                        // running after the check ends.
                        binding.mainImage.clearAnimation()
                    }
                    .subscribe(
                        { isOnline ->
                            setResult(if (isOnline) RESULT_OK else RESULT_CANCELED)
                            finish()
                        },
                        {
                            // Reached only by the timeout, since other errors were already mapped
                            // to false; the activity closes without calling setResult.
                            finish()
                        }
                    )
            )
        }
    }
}
