/*
 * Shows a dialog that rings the device named by the host activity's intent, or tells the user to
 * wait when that device was rung within the configured period. onAttach takes the view-model
 * factory and analytics from the activity's component. onCreateView binds the views, reads the
 * device and its profile through RingViewModel, then checks Once under a per-device key to choose
 * Waiting (starting a RingCountdownTimer for the time left) or Loading (sending a RingCommand on
 * the io scheduler and observing it on the main thread). updateUi draws the current state, while
 * the timer and error handler reach back into this fragment's binding, device and analytics.
 */
package jalnorio

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.user.UploadListenerHub
import databinding.DialogFragmentRingBinding
import app.di.ActivityComponentImpl
import dispatch.SuccessListener
import app.profile.settings.ClickHandler
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import jonathanfinerty.once.Once
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DevicePlatform
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.model.command.RingCommand
import presentation.BaseActivity
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Sends a ring command to a device and shows how long to wait until it can ring again
 */
class JalnoRioFragment : DialogFragment() {

    enum class RingState {
        Loading, Ringing, Waiting
    }

    /**
     * Must be set before viewModel is first read in onCreateView; only onAttach assigns it, and
     * only when the activity is a BaseActivity with a non-null faqNavigator.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        val component = (activity as? BaseActivity)?.faqNavigator
        if (component != null) {
            // The component is cast directly, so it has to be an ActivityComponentImpl or onAttach
            // throws.
            val activityComponent = component as ActivityComponentImpl
            viewModelFactory = activityComponent.appComponent.viewModelFactoryProvider.get()
            analytics = activityComponent.appComponent.analytics()
        }
        super.onAttach(context)
    }

    /**
     * Read by onResume and by RingErrorHandler, so it relies on the same onAttach path as the
     * factory.
     */
    lateinit var analytics: UploadListenerHub

    /**
     * Non-null only between onCreateView and onDestroyView; updateUi and RingCountdownTimer.onTick
     * dereference it with !!.
     */
    var binding: DialogFragmentRingBinding? = null

    /**
     * Lazy so the ViewModelProvider is built on first use, after onAttach has filled in
     * viewModelFactory.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this, viewModelFactory).get(RingViewModel::class.java) }
    val viewModel: RingViewModel by viewModelLazy

    /**
     * Holds the ring command subscription so onDestroy can cancel it.
     */
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    lateinit var deviceUdid: String
    /**
     * Cooldown length in seconds; it sets the Once window, the countdown end and the minutes shown
     * in the text.
     */
    var durationSeconds:Long = 0L
    /**
     * Starts as Ringing, but onCreateView sets Waiting or Loading before updateUi unless it leaves
     * early.
     */
    var state: RingState = RingState.Ringing

    var device: Device? = null
    var profile: Profile? = null
    var countDownTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.dialog_fragment_ring, container, false)
        // Fails on the first required view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each lookup is checked so the binding gets non-null views, and the first absent id
        // throws with its resource name.
        val animationView = androidx.viewbinding.ViewBindings.findChildViewById(view, ViewIds.animation_view) as LottieAnimationView?
            ?: missingView(ViewIds.animation_view)
        val containerLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, ViewIds.container) as ConstraintLayout?
            ?: missingView(ViewIds.container)
        val jalnoRioDescription = androidx.viewbinding.ViewBindings.findChildViewById(view, ViewIds.ring_dialog_description) as TextView?
            ?: missingView(ViewIds.ring_dialog_description)
        val jalnoRioTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, ViewIds.ring_dialog_title) as TextView?
            ?: missingView(ViewIds.ring_dialog_title)
        val ringOkButton = androidx.viewbinding.ViewBindings.findChildViewById(view, ViewIds.ring_ok_button) as TextView?
            ?: missingView(ViewIds.ring_ok_button)
        binding = DialogFragmentRingBinding(view as ScrollView, animationView, containerLayout, jalnoRioDescription, jalnoRioTitle, ringOkButton)
        // A transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Without the extra the dialog dismisses itself and returns the root at once, so nothing
        // below runs and deviceUdid stays unset.
        deviceUdid = activity?.intent?.getStringExtra("EXTRA_DEVICE_UDID") ?: return run {
            dismiss()
            return@run binding!!.root
        }

        durationSeconds = viewModel.clientConfigurationService.limitCount.toLong()
        device = viewModel.deviceService[deviceUdid]
        val deviceProfileId = device?.profile
        profile = viewModel.profileService.getProfileByIdSync(deviceProfileId)

        binding!!.ringOkButton.setOnClickListener(ClickHandler(this, 11))

        // Keyed per device, so each device has its own cooldown.
        val lastPlayedKey = "RING_LAST_PLAYED_" + deviceUdid
        // True when the key was marked within the last durationSeconds seconds, meaning a ring is
        // still cooling down.
        if(Once.beenDone(TimeUnit.SECONDS, durationSeconds, lastPlayedKey)) {
            state = RingState.Waiting

            val lastPlayed = Once.lastDone(lastPlayedKey)

            if(lastPlayed != null) {
                // Milliseconds left: last ring at time T, durationSeconds 300 and now T+100 s give
                // 300000 − 100000 = 200000 ms.
                val endTime = lastPlayed.time + TimeUnit.SECONDS.toMillis(durationSeconds) - Date().time
                // When lastDone is null no timer starts, but the state stays Waiting.
                countDownTimer = RingCountdownTimer(endTime, this)
                countDownTimer?.start()
            }
        }else {
            state = RingState.Loading
            // CallbackCompletableObserver takes the error consumer first and the completion action
            // second, so RingErrorHandler gets failures and SuccessListener runs on completion.
            val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(RingErrorHandler(this@JalnoRioFragment), SuccessListener(lastPlayedKey, this@JalnoRioFragment, 10))
            viewModel.deviceService
                .sendDeviceCommand(deviceUdid, RingCommand())
                .subscribeOn(viewModel.schedulerProvider.ioScheduler())
                .observeOn(viewModel.schedulerProvider.mainThreadScheduler())
                .subscribe(observer)
            // Added so onDestroy disposes it if the command is still pending.
            disposables.add(observer)
        }

        updateUi()

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops further ticks, since onTick writes into binding.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Logs one page-view event each time the dialog resumes.
        analytics.notifyEvent("RingPgView", null)
    }

    /**
     * The first block sets titles, text and visibility, and the second picks and plays the
     * animation asset for the same state.
     */
    fun updateUi() {
        binding!!.apply {
            when (state) {
                RingState.Loading -> {
                    jalnoRioDescription.visibility = View.INVISIBLE
                    ringOkButton.visibility = View.INVISIBLE
                    jalnoRioTitle.text = getString(StringIds.ring_dialog_title_connecting)
                }
                RingState.Waiting -> {
                    jalnoRioDescription.visibility = View.VISIBLE
                    ringOkButton.visibility = View.VISIBLE
                    jalnoRioTitle.text = getString(StringIds.ring_dialog_title_wait)

                    // Minutes are taken modulo an hour and seconds modulo a minute: 150 s gives
                    // "02:30" and 3900 s gives "05:00".
                    jalnoRioDescription.text =
                            getString(StringIds.ring_dialog_wait_description,
                                String.format("%02d:%02d",
                                    TimeUnit.MILLISECONDS.toMinutes(TimeUnit.SECONDS.toMillis(durationSeconds)) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(durationSeconds)),
                                    TimeUnit.MILLISECONDS.toSeconds(TimeUnit.SECONDS.toMillis(durationSeconds)) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(durationSeconds))))
                }

                RingState.Ringing -> {
                    jalnoRioDescription.visibility = View.VISIBLE
                    ringOkButton.visibility = View.VISIBLE
                    jalnoRioTitle.text = getString(StringIds.ring_dialog_title_ringing)
                    // The device data is cast to SmartPhoneData to choose the iOS or Android text,
                    // which is filled with the profile name and the duration, then parsed as HTML.
                    jalnoRioDescription.text =
                        androidx.core.text.HtmlCompat.fromHtml(getString(if ((device?.data as SmartPhoneData).platform == DevicePlatform.iOS) StringIds.ring_dialog_ringing_ios_description else StringIds.ring_dialog_ringing_android_description,
                            profile?.name,
                            if(durationSeconds % 60 == 0L) {
                                "${durationSeconds / 60}"
                            }else {
                                String.format(
                                    "%02d:%02d",
                                    TimeUnit.MILLISECONDS.toMinutes(TimeUnit.SECONDS.toMillis(durationSeconds)) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(durationSeconds)),
                                    TimeUnit.MILLISECONDS.toSeconds(TimeUnit.SECONDS.toMillis(durationSeconds)) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(durationSeconds)))
                            }
                        ), 0)
                }
            }
        }

        binding!!.apply {
            when (state) {
                RingState.Loading -> {
                    animationView.setAnimation("ring_animations/loading.json")
                }
                RingState.Waiting -> {
                    animationView.setAnimation("ring_animations/wait.json")
                }
                RingState.Ringing -> {
                    animationView.setAnimation("ring_animations/ring.json")
                }
            }
            // Restart mode is set before playback begins on the asset chosen above.
            animationView.apply {
                repeatMode = LottieDrawable.RESTART
            }.playAnimation()
        }
    }

    companion object {
        /**
         * Holds the simple class name, "JalnoRioFragment".
         */
        val TAG = JalnoRioFragment::class.java.simpleName
    }
}
