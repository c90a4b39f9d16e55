/*
 * Lets the user set a profile's occupant type to Driver, to Passenger, or to automatic detection,
 * which is stored as a null type. onCreate reads the profile ID from the intent and loads the
 * profile. applyOccupantType then paints the loaded type onto the switch and the two role
 * containers with calledFromListener set to true, so nothing is written back. User clicks call
 * setAutoDetectEnabled or updateRoleSelection with false; these compare the choice against the
 * occupantType field and call updateOccupantType only when the value changes. That field changes
 * only after an update completes, and both the load and the update subscriptions go into one
 * CompositeDisposable that onDestroy disposes.
 */
package com.dallenia.safepath.family.core.activity.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.analytics.user.UploadListenerHub
import app.binding2.OccupantTypeBinding
import app.common2.ToolbarHelper
import app.device.Constants
import app.di.ActivityComponentImpl
import api.error.ErrorMapper
import timber.log.Timber
import app.profile.OccupantTypeApplier
import app.profile.OccupantTypeSelectAction
import app.profile.OccupantTypeSetter2
import app.profile.OccupantTypeSetter as OccupantTypeUpdate
import app.profile.ProfileUpdater
import app.resources4.DrawableRes
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import app.style.ImageStyleApplier
import app.binding.StatusToolbarBinding as ToolbarBinding
import com.dallenia.safepath.family.core.data.model.OccupantType
import com.dallenia.safepath.family.core.data.model.Profile
import java.util.Objects
import javax.inject.Inject
import presentation.BaseResumeActivity

class OccupantTypeActivity: BaseResumeActivity() {
    /**
     * Inflates the layout with no parent and checks that each listed view exists, including titles
     * and guidelines that are not kept. It binds the toolbar and keeps the switch, both
     * containers, both images and both radio buttons. The binding is built on first access, which
     * is setContentView in onCreate.
     */
    val binding: OccupantTypeBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_occupant_type, null, false)

        // Finds a required child view, failing with the view's resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val autoOccupantTypeSwitch = requireView<SwitchCompat>(ViewIds.auto_occupant_type_switch)
        val firstContainer = requireView<ConstraintLayout>(ViewIds.first_container)
        requireView<TextView>(ViewIds.first_detail_text_view)
        val firstImageView = requireView<ImageView>(ViewIds.first_image_view)
        val firstRadioButton = requireView<RadioButton>(ViewIds.first_radio_button)
        requireView<TextView>(ViewIds.first_text_title)
        requireView<Guideline>(ViewIds.left_margin_guide)
        requireView<Guideline>(ViewIds.right_margin_guide)
        val secondContainer = requireView<ConstraintLayout>(ViewIds.second_container)
        requireView<TextView>(ViewIds.second_detail_text_view)
        val secondImageView = requireView<ImageView>(ViewIds.second_image_view)
        val secondRadioButton = requireView<RadioButton>(ViewIds.second_radio_button)
        requireView<TextView>(ViewIds.second_text_title)
        requireView<TextView>(ViewIds.title_description_text)
        ToolbarBinding.bindToolbarView(requireView<View>(ViewIds.toolbar))
        OccupantTypeBinding(
            view as ConstraintLayout,
            autoOccupantTypeSwitch,
            firstContainer,
            firstImageView,
            firstRadioButton,
            secondContainer,
            secondImageView,
            secondRadioButton
        )
    }

    @Inject
    lateinit var viewModel: ProfileUpdater

    @Inject
    lateinit var analytics: UploadListenerHub

    /**
     * Stays at the unknown ID until onCreate reads the intent extra; every profile load and update
     * is sent with this ID.
     */
    var profileId: Long = Constants.UNKNOWN_PROFILE_ID
    /**
     * Last type read from the loaded profile or saved by a completed update, with null meaning
     * automatic detection. It is also null before the profile loads, and clicks compare against it
     * to skip updates that change nothing.
     */
    var occupantType: OccupantType? = null
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are taken from the activity component before the base class is created
        val component = activityComponent() as ActivityComponentImpl
        notificationHelper = component.appComponent.notificationHelper()
        analyticsEventLogger = component.appComponent.analytics()
        viewModel = ProfileUpdater(component.appComponent.profileServiceProvider.get(), component.appComponent.devicePlanLimitsProvider.get(), component.appComponent.deviceServiceProvider.get())
        analytics = component.appComponent.analytics()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        with(binding) {
            autoOccupantTypeSwitch.setOnClickListener {
                setAutoDetectEnabled(binding.autoOccupantTypeSwitch.isChecked, false) }
            firstContainer.setOnClickListener {
                updateRoleSelection( true, false)
            }
            secondContainer.setOnClickListener {
                updateRoleSelection( false, false)
            }
        }

        val intent = intent
        profileId = intent.getLongExtra("EXTRA_PROFILE_ID", Constants.UNKNOWN_PROFILE_ID)
        // A missing extra yields the unknown ID, which closes the screen.
        if(profileId == Constants.UNKNOWN_PROFILE_ID){
            Timber.d("Missing profile ID for occupant type activity")
            finish()
        }
        // The loaded profile only repaints the UI; a load error closes the screen.
        disposables.add(
            viewModel.loadProfile(profileId).subscribe(
            { profile: Profile ->
                occupantType = profile.data.occupantType
                applyOccupantType(this, occupantType)
            }, { _: Throwable ->
                Timber.d("Error during getting profile for occupant type activity")
                finish()
            })
        )
    }

    override fun afterContentViewSet() {

        ToolbarHelper(this).apply {
            faqEnabled = true
            setTitleRes(StringIds.occupant_type_description)
        }.applyToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops callbacks of pending loads and updates from reaching the destroyed
        // activity.
        disposables.dispose()
    }

    /**
     * Sets UI according to passed automatic occupant type state
     * @param enable passed state of the switch
     * @param calledFromListener true when only syncing the UI with the loaded state; false sends the change to the profile
     * */
    fun setAutoDetectEnabled(enable: Boolean, calledFromListener: Boolean) {
        // Setting isChecked from code does not fire the click listener, so this call does not
        // re-enter itself.
        binding.autoOccupantTypeSwitch.isChecked = enable

        // While auto-detect is on, both role containers are disabled and dimmed to half opacity,
        // so the manual role cannot be changed.
        if(enable)
        {
            binding.firstContainer.isEnabled = false
            binding.firstContainer.alpha = 0.5f
            binding.secondContainer.isEnabled = false
            binding.secondContainer.alpha = 0.5f
        }
        else{
            binding.firstContainer.isEnabled = true
            binding.firstContainer.alpha = 1.0f
            binding.secondContainer.isEnabled = true
            binding.secondContainer.alpha = 1.0f
        }

        if(!calledFromListener) {
            // Turning auto on sends null only when a manual type is stored; if occupantType is
            // already null, nothing is sent. Turning it off sends the role whose radio button is
            // checked. For example, a profile loaded with a null type shows Driver checked, so
            // switching auto off sends Driver.
            if(enable) {
                occupantType?.let {
                    updateOccupantType(null, OccupantTypeSetter2(this, it))
                }
            } else if (binding.firstRadioButton.isChecked) {
                if (occupantType != OccupantType.Driver) {
                    updateOccupantType(OccupantType.Driver,
                        OccupantTypeApplier(occupantType, this))
                }
            } else if(occupantType != OccupantType.Passenger)  {
                updateOccupantType(OccupantType.Passenger,
                    OccupantTypeSelectAction(occupantType, this ))
            }
        }
    }

    /**
     * Sets UI according to passed occupant role selection
     * @param isFirstChecked if true first role was selected otherwise, second role is selected
     * @param calledFromListener true when only syncing the UI with the loaded state; false sends the change to the profile
     * */
    fun updateRoleSelection(isFirstChecked: Boolean, calledFromListener: Boolean){
        // The selected role's image gets the ColorA circle style and its "on" drawable, and the
        // other role's image gets ColorG and its "off" drawable. The radio buttons are set as
        // opposites, so exactly one stays checked.
        val firstDrawable =
            binding.firstImageView
            ImageStyleApplier(firstDrawable).applyStyle(if (isFirstChecked)
                StyleResources.SafePath_ImageView_Circle_Solid_ColorA else StyleResources.SafePath_ImageView_Circle_Solid_ColorG
                )

        val firstSelectedDrawable =
            ContextCompat.getDrawable(this, if (isFirstChecked)
                DrawableRes.ic_profile_role_driver_on else DrawableRes.ic_profile_role_driver_off
                )
            firstDrawable.setImageDrawable(firstSelectedDrawable)
            firstDrawable.contentDescription = null
            binding.firstRadioButton.isChecked = isFirstChecked

        val secondDrawable =
            binding.secondImageView
                ImageStyleApplier(secondDrawable).applyStyle(if (!isFirstChecked)
                    StyleResources.SafePath_ImageView_Circle_Solid_ColorA else StyleResources.SafePath_ImageView_Circle_Solid_ColorG
                )
                val secondSelectedDrawable =
                    ContextCompat.getDrawable(this, if(!isFirstChecked)
                        DrawableRes.ic_profile_role_passenger_on else DrawableRes.ic_profile_role_passenger_off
                    )
                secondDrawable.setImageDrawable(secondSelectedDrawable)
                secondDrawable.contentDescription = null
                binding.secondRadioButton.isChecked = !isFirstChecked

            // Only user clicks write back, and only when the chosen role differs from the stored
            // type, so tapping the role that is already selected sends nothing.
            if(!calledFromListener) {
                if (isFirstChecked && occupantType != OccupantType.Driver) {
                    updateOccupantType(OccupantType.Driver,
                    OccupantTypeApplier(occupantType, this))
                } else if (!isFirstChecked && occupantType != OccupantType.Passenger){
                    updateOccupantType(OccupantType.Passenger,
                    OccupantTypeSelectAction(occupantType, this))
                }
            }
    }

    fun updateOccupantType(occupantType: OccupantType?, action: () -> Unit) {
        // The progress indicator appears when the update is subscribed to, and both callbacks hide
        // it again.
        val update = viewModel.updateProfile(profileId, OccupantTypeUpdate(occupantType))
            .doOnSubscribe { showProgress(true, null) }
        val scheduler: io.reactivex.rxjava3.core.Scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
        Objects.requireNonNull(scheduler, "scheduler == null")
        // Results are delivered on the Android main thread, so the callbacks can touch views.
        val completable = update.observeOn(scheduler)
        val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver({ error: Throwable ->
            showProgress(false, null)
            // On failure the error is shown and the action restores the previous selection
            showError(ErrorMapper.errorTypeOf(error)) { action() }
        }, {
            showProgress(false, null)
            // Assigns the field, not the parameter that shadows it. The stored type changes only
            // after the update completes, so a failed update leaves the old value in place for
            // later comparisons.
            this.occupantType = occupantType
        })
        completable.subscribe(observer)
        // Kept in disposables so onDestroy cancels an update that is still in flight.
        disposables.add(observer)
    }

    companion object {
        /**
         * Maps a loaded type onto the UI with calledFromListener set to true, so no update is
         * sent. For null, the switch is turned on and Driver is preselected, which is the role
         * sent if the user later turns auto off.
         */
        fun applyOccupantType(activity: OccupantTypeActivity, occupantType: OccupantType?) {
            when (occupantType) {
                OccupantType.Driver -> {
                    activity.updateRoleSelection( true, true )
                    activity.setAutoDetectEnabled(false, true)
                }
                OccupantType.Passenger -> {
                    activity.updateRoleSelection( false, true )
                    activity.setAutoDetectEnabled(false, true)
                }
                null -> {
                    activity.setAutoDetectEnabled(true, true)
                    activity.updateRoleSelection( true, true )
                }
            }
        }
    }
}
