/*
 * Counts down on screen and then sends a family alert, either when the count reaches zero or when
 * the send-now button is tapped; the cancel button or back closes the screen without sending. The
 * length in seconds comes from the geofenceRadius setting and drives two timers: a ValueAnimator
 * that moves the countdown view's percentage from 0 to 100, and a main-thread Handler that posts
 * one tick per second. sendAlert gets past its guard at most once per activity. It sends the
 * command for the current device, then reads the profile type for the success analytics. onDestroy
 * stops the ticks, the animator and any pending request.
 */
package com.dallenia.safepath.family.core.activity.alert

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import api.error.ErrorMapper
import analytics.AnalyticsEvent2
import app.analytics.user.UploadListenerHub
import app.animation.AnimatorUpdateDispatcher
import app.apptentive.ApptentiveEventLogger
import app.device2.ProfileTypeLabel
import app.device2.SosCommandMapper
import app.device2.SosViewModel
import app.di.ActivityComponentImpl
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.ActivityResumeTooltip
import app.ui.binding2.FamilyAlertBinding
import com.dallenia.safepath.family.core.component.SosCountdownView
import com.dallenia.safepath.family.core.data.service.AppSettings
import io.reactivex.rxjava3.disposables.CompositeDisposable
import presentation.BaseResumeActivity
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class FamilyAlertActivity : BaseResumeActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: UploadListenerHub

    @Inject
    lateinit var clientConfigurationService: AppSettings

    @Inject
    lateinit var apptentiveRatingEngine: ApptentiveEventLogger

    /**
     * Created on first access, which must come after onCreate has assigned viewModelFactory.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(SosViewModel::class.java) }

    /**
     * Views are looked up in order, and the first missing one ends the chain and is named in the
     * thrown NullPointerException; the subtitle and top guideline are checked for presence but not
     * passed into FamilyAlertBinding.
     */
    val binding: FamilyAlertBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_family_alert, null, false)
        // id of the view being looked up, reported if it is missing
        var id = ViewIds.family_alert_cancel_button
        val cancelButton = ViewBindings.findChildViewById<TextView>(view, id)
        if (cancelButton != null) {
            id = ViewIds.family_alert_countdown_image_view
            val countdownView = ViewBindings.findChildViewById<SosCountdownView>(view, id)
            if (countdownView != null) {
                id = ViewIds.family_alert_countdown_send_now_button
                val sendNowButton = ViewBindings.findChildViewById<Button>(view, id)
                if (sendNowButton != null) {
                    id = ViewIds.family_alert_countdown_text_view
                    val countdownTextView = ViewBindings.findChildViewById<TextView>(view, id)
                    if (countdownTextView != null) {
                        id = ViewIds.family_alert_header
                        val header = ViewBindings.findChildViewById<TextView>(view, id)
                        if (header != null) {
                            id = ViewIds.family_alert_subtitle
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                id = ViewIds.top_guideline
                                if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                                    return@lazy FamilyAlertBinding(
                                        view as ConstraintLayout,
                                        cancelButton,
                                        countdownView,
                                        sendNowButton,
                                        countdownTextView,
                                        header
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Set by the first sendAlert call; later calls, such as a repeated tap on send now, only log
     * and return.
     */
    private val alertSent = AtomicBoolean(false)
    /**
     * Holds the alert request so onDestroy can cut it off.
     */
    private val disposables = CompositeDisposable()

    //region variables controlling countdown
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable instance, so a single removeCallbacks call drops every tick still
     * queued.
     */
    private val tickRunnable = Runnable { onTick() }
    /**
     * Total countdown length in seconds, read once in onCreate.
     */
    private var countdownSeconds = 0
    /**
     * Seconds left; decremented by each tick and shown in the countdown text.
     */
    private var remainingSeconds = 0
    /**
     * Kept so onDestroy can cancel the progress animation.
     */
    private var countdownAnimator: ValueAnimator? = null
    //endregion

    override fun onBackPressed() {
        // Back is reported as FamilyAlertCancel before the default handling closes the screen; the
        // cancel button finishes without this event.
        analytics.notifyFailure("FamilyAlertCancel")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are read from the app component by hand and assigned before super.onCreate
        // runs; analytics and analyticsEventLogger both come from analyticsEventLogger().
        val injector = activityComponent() as ActivityComponentImpl
        notificationHelper = injector.appComponent.notificationHelper()
        analyticsEventLogger = injector.appComponent.analyticsEventLogger()
        clientConfigurationService = injector.appComponent.clientConfigurationServiceProvider.get()
        analytics = injector.appComponent.analyticsEventLogger()
        apptentiveRatingEngine = injector.appComponent.apptentiveRatingEngineProvider.get()
        viewModelFactory = injector.appComponent.viewModelFactoryProvider.get()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Marks the header as a heading for screen readers.
        ViewCompat.setAccessibilityHeading(binding.header, true)

        //start countdown
        countdownSeconds = clientConfigurationService.geofenceRadius
        val countdownView = binding.countdownView
        // The countdown view's percentage property is animated from 0 to 100 through the update
        // dispatcher.
        val holder = PropertyValuesHolder.ofFloat("percentage", 0.0f, 100.0f)
        val animator = ValueAnimator()
        animator.setValues(holder)
        // Seconds become milliseconds, for example 10 s gives 10000 ms; the Long literal makes the
        // product a Long.
        animator.duration = countdownSeconds * 1000L
        animator.addUpdateListener(AnimatorUpdateDispatcher(countdownView, 2))
        animator.start()
        countdownAnimator = animator

        //setup listeners
        binding.sendNowButton.setOnClickListener { sendAlert() }
        binding.cancelButton.setOnClickListener { finish() }

        //start second by second countdown
        handler.removeCallbacks(tickRunnable)
        remainingSeconds = countdownSeconds
        // One immediate tick plus one delayed tick at each of 1..countdownSeconds seconds. With 5
        // seconds, the immediate tick shows 4 and the ticks at 1 to 4 s show 3, 2, 1 and 0; the 0
        // tick removes the 5 s post and sends the alert. With 0 seconds the loop posts nothing and
        // the immediate tick sends at once.
        handler.post(tickRunnable)
        for (i in 1..countdownSeconds) {
            val delayedMillis: Long = i * 1000L
            handler.postDelayed(tickRunnable, delayedMillis)
        }
    }

    override fun afterContentViewSet() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Queued ticks are removed so none can reach zero and call sendAlert after the screen is
        // gone.
        cancelCountdown()
        countdownAnimator?.cancel()
        // dispose rather than clear: the pending alert request is cut off and anything added
        // afterwards is disposed at once.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to the screen counts as another page view.
        analytics.notifyEvent("FamilyAlertPgView", null)
    }

    fun sendAlert() {
        // compareAndSet flips the flag only from false, so exactly one caller proceeds; the flag
        // is never reset, even after an error, since the screen then finishes.
        if (alertSent.compareAndSet(false, true).not()) {
            timber.log.Timber.i("Family Alert was already sent")
            return
        }

        // The device is loaded and the command sent on the io scheduler, with results delivered on
        // the main thread.
        val sendCommand = viewModel.deviceService.loadCurrentDevice()
            .flatMapCompletable(SosCommandMapper(viewModel))
            .observeOn(viewModel.schedulerProvider.mainThreadScheduler())
            .subscribeOn(viewModel.schedulerProvider.ioScheduler())
        // The current profile is mapped to a label that becomes the success value for analytics.
        val profileTypeSource = viewModel.profileService.getCurrentProfile()
            .map(ProfileTypeLabel)
            .observeOn(viewModel.schedulerProvider.mainThreadScheduler())
            .subscribeOn(viewModel.schedulerProvider.ioScheduler())

        // andThen subscribes to the profile source only after the command completes, so a failed
        // command goes straight to onError and no profile is read.
        disposables.add(
            sendCommand.andThen(profileTypeSource)
                .doOnSubscribe {
                    // Runs on the subscribing thread, here the main thread, as the request starts;
                    // stopping the ticks freezes the countdown text once sending begins.
                    setLoadingVisible(true, null)
                    cancelCountdown()
                }
                .doOnTerminate { setLoadingVisible(false, null) }
                .subscribe(
                    //onSuccess
                    { profileType ->
                        val properties = AnalyticsEvent2(13)
                        // Success is reported to analytics with the profile label under
                        // ProfileType and to the rating engine under the same event name.
                        properties.put("ProfileType", profileType)
                        analytics.notifySuccess("FamilyAlertSuccess", properties)
                        apptentiveRatingEngine.logEvent("FamilyAlertSuccess")
                        // The confirmation is given the application rather than this activity, and
                        // the screen finishes right after showing it.
                        ActivityResumeTooltip(
                            this@FamilyAlertActivity.application,
                            getString(StringIds.family_alert_sent_snack_bar_message),
                            null,
                            null
                        )
                            .show()
                        finish()
                    },
                    //onError
                    {
                        // Any failure from the command or the profile read lands here; the mapped
                        // error type is shown and the screen finishes when that error display
                        // invokes its callback.
                        timber.log.Timber.e(it)
                        analytics.notifyFailure("FamilyAlertError")
                        showError(ErrorMapper.errorTypeOf(it)) {
                            finish()
                        }
                    }
                )
        )
    }

    // region countdown methods
    private fun onTick() {
        // Decrementing before display means the first tick, posted immediately in onCreate,
        // already shows countdownSeconds - 1.
        remainingSeconds--
        binding.countdownTextView.text = remainingSeconds.toString()
        // Each new value is also spoken by screen readers.
        binding.countdownTextView.announceForAccessibility(remainingSeconds.toString())
        // Using <= 0 also covers a countdown of 0 seconds, where the first tick yields -1.
        if (remainingSeconds <= 0) {
            cancelCountdown()
            sendAlert()
        }
    }

    fun cancelCountdown() {
        // Removes every queued post of tickRunnable; the progress animator keeps running.
        handler.removeCallbacks(tickRunnable)
    }
    // endregion
}
