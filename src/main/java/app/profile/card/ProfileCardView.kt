/*
 * Renders one profile as a card. bind takes a profile with its devices and some status flags, and
 * fills in the name, the status line, the avatar, the accessibility text and four alert badges. It
 * then starts or stops a pulsing circle animation. The profile and device last used for the avatar
 * are kept in fields, and the alert checks read those fields. deviceHelper is lateinit and is set
 * only by bind, so the alert checks need bind to have run first. The circle loops because the card
 * listens to its own animations and switches between an in resource and an out resource while
 * circleAnimating stays true.
 */
package app.profile.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsEvent
import app.common2.AlertBadgeBinder
import app.common2.AlertBadgeBinder.AlertType.COLLISION_ALERT
import app.common2.AlertBadgeBinder.AlertType.EMERGENCY_CALL_ALERT
import app.common2.AlertBadgeBinder.AlertType.LOCATION_PERMISSION_ALERT
import app.common2.AlertBadgeBinder.AlertType.LOW_BATTERY_ALERT
import app.common2.AlertBadgeBinder.AlertType.PAUSED_INTERNET_ALERT
import app.common2.AlertBadgeBinder.AlertType.PERMISSIONS_ALERT
import app.common2.AlertBadgeBinder.AlertType.SOS_ALERT
import app.common2.AvatarUtils
import app.common2.DeviceLocationRules
import app.common2.DeviceSelector
import app.common2.DeviceStateManager
import app.datetime.DateTimeUtils
import app.resources4.AnimResources
import app.resources4.AppDimenIds
import app.resources4.ColorIds
import app.resources4.DrawableIds
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.binding2.MultiStateScreenBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceStateType
import com.dallenia.safepath.family.core.data.model.DeviceStatus
import com.dallenia.safepath.family.core.data.model.InternetMode
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileWithDevices
import com.dallenia.safepath.family.core.data.service.AppConfig
import java.util.Date
import java.util.Locale

internal class ProfileCardView : ConstraintLayout, Animation.AnimationListener {
    private val binding: MultiStateScreenBinding
    /**
     * Last profile used to load the avatar. It is set only when bind finds that shown content
     * changed, and hasSosAlert, hasEmergencyCall and hasCollisionAlert read it.
     */
    var profileWithDevices: ProfileWithDevices? = null
    /**
     * Device passed to the bind that last reloaded the avatar. While it is null, every bind
     * reloads.
     */
    var currentDevice: Device? = null
    /**
     * True while the circle loop should go on. onAnimationEnd restarts the animation only when
     * this holds.
     */
    private var circleAnimating = false
    /**
     * Picks the resource for the next start: true picks profile_circle_in and false picks
     * profile_circle_out.
     */
    private var animatingIn: Boolean
    /**
     * Exposes listener to Java callers as a plain field. setProfileInteractionListener sets the
     * same field.
     */
    @JvmField
    var listener: ProfileInteractionListener? = null
    private lateinit var deviceHelper: DeviceLocationRules
    private lateinit var profileLocationDeviceHelper: DeviceSelector
    /**
     * Created once, on the first bind, from that bind's appConfig. Later appConfig arguments are
     * not used for it. Until it exists, hasCollisionAlert returns false.
     */
    private var statusHelper: AnalyticsEvent? = null
    /**
     * Reused across binds and cleared at the start of each alert pass.
     */
    private var alertPriorities = ArrayList<Int>()

    internal constructor(context: Context) : super(context, null, 0) {
        // With attachToRoot true, inflate returns the root that was passed in, so view is this
        // card itself.
        val view = LayoutInflater.from(context).inflate(LayoutIds.cell_profile, this, true)

        // Looks up a child of the inflated layout, failing with the resource name of a missing id
        fun requireView(id: Int): View = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val avatarImageView = requireView(ViewIds.avatar_image_view) as CircularImageView
        val avatarLayout = requireView(ViewIds.avatar_layout) as ConstraintLayout
        val borderImageView = requireView(ViewIds.border_image_view) as ImageView
        val bottomLeftBadge = requireView(ViewIds.bottom_left_badge) as ImageView
        val bottomRightBadge = requireView(ViewIds.bottom_right_badge) as ImageView
        val nameTextView = requireView(ViewIds.name_text_view) as TextView
        val profileLayout = requireView(ViewIds.profile) as ConstraintLayout
        val statusTextView = requireView(ViewIds.status_text_view) as TextView
        val topLeftBadge = requireView(ViewIds.top_left_badge) as ImageView
        val topRightBadge = requireView(ViewIds.top_right_badge) as ImageView

        // view is this card, so the binding's root is the card. The children are passed in the
        // order the binding's constructor takes them.
        this.binding = MultiStateScreenBinding(view as ConstraintLayout, avatarImageView, avatarLayout, borderImageView,
                bottomLeftBadge, bottomRightBadge, nameTextView, profileLayout, statusTextView, topLeftBadge, topRightBadge)
        // The first loop begins with the in animation.
        animatingIn = true

    }

    /**
     * Example: a default device in the Driving state with no alerts makes the circle pulse but
     * keeps the drawable chosen by bind. An SOS alert also switches the drawable to
     * shape_circle_solid_l.
     */
    private fun setUpCircleAnimation(profileWithDevices: ProfileWithDevices) {
        var animating = false
        val isCarModeActive = profileWithDevices.defaultDevice?.getDeviceState()?.state == DeviceStateType.Driving
        // Runs after bind has chosen the circle drawable, so an alert overrides that choice.
        if (hasEmergencyCall() || hasSosAlert() || hasCollisionAlert()) {
            (binding.footerView as ImageView).setImageResource(DrawableIds.shape_circle_solid_l)
        }
        if (isCarModeActive || hasSosAlert() || hasCollisionAlert() || hasEmergencyCall()) {
            animating = true
        }
        // Set before clearAnimation, so that if onAnimationEnd fires for the cleared animation it
        // does not restart the loop.
        circleAnimating = animating
        if (circleAnimating) {
            // Each bind that needs the loop starts a new animation in the current direction, which
            // replaces the running one.
            startCircleAnimation()
        } else {
            binding.footerView.clearAnimation()
            // Resets the direction so the next loop starts with the in animation.
            animatingIn = true
        }
    }

    private fun startCircleAnimation() {
        val animation: Animation = AnimationUtils.loadAnimation(
                context, if (animatingIn) AnimResources.profile_circle_in else AnimResources.profile_circle_out)
        // The card listens to its own animation, and onAnimationEnd chains the next one.
        animation.setAnimationListener(this)
        binding.footerView.startAnimation(animation)
    }

    override fun onAnimationStart(animation: Animation) {}
    /**
     * Flipping animatingIn at each end gives in, out, in, out until circleAnimating is false.
     */
    override fun onAnimationEnd(animation: Animation) {
        if (circleAnimating) {
            animatingIn = !animatingIn
            startCircleAnimation()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
    /**
     * Uses statusHelper only to reach appConfig. The window handed to millisUntilTimeout is
     * appConfig.maxDevices as a Long.
     */
    private fun hasCollisionAlert(): Boolean {
        statusHelper?.let {
            val profile: Profile? = profileWithDevices?.profile
            val lastCollisionDetectedAt: Date? = profile?.data?.lastCollisionAt
            // With no collision date the value is -1, so only a positive result from
            // millisUntilTimeout counts as an active alert.
            val timeToShowAlert = if (lastCollisionDetectedAt != null) DateTimeUtils.millisUntilTimeout(lastCollisionDetectedAt, it.appConfig.maxDevices.toLong()) else -1L
            return timeToShowAlert > 0L
        }
        return false
    }

    private fun hasEmergencyCall(): Boolean {
        profileWithDevices?.let { profileWithDevices ->
            profileWithDevices.defaultDevice?.let {
                // Delegates to deviceHelper for the default device. A profile with no default
                // device has no emergency call.
                return deviceHelper.hasEmergencyCallDate(it)
            }
        }
        return false
    }

    /**
     * False when no profile is stored or when isProfileSosValid returns false. deviceHelper must
     * already be set.
     */
    private fun hasSosAlert(): Boolean = profileWithDevices?.isProfileSosValid(deviceHelper) == true

    /**
     * Order matters here. The helpers are stored first because the change comparison and the alert
     * checks use them. The new content is compared with the stored profile before the fields are
     * replaced. The alert checks run after that replacement.
     */
    fun bind(profileWithDevices: ProfileWithDevices, devices: Device?, deviceStateManager: DeviceStateManager,
             glideRequests: RequestManager, showDeviceStatus:
             Boolean, permissionsIssue: Boolean, isProfilePaused: Boolean, isOnline: Boolean, isLowBattery: Boolean,
             locationPermissionAlert: Boolean, deviceHelper: DeviceLocationRules,
             profileLocationDeviceHelper: DeviceSelector, appConfig: AppConfig) {
        this.deviceHelper = deviceHelper
        this.profileLocationDeviceHelper = profileLocationDeviceHelper
        if (statusHelper == null) {
            statusHelper = AnalyticsEvent(appConfig)
        }
        // For home profiles this is overwritten below with the uppercased home base name.
        binding.actionView.text = profileWithDevices.profile.name
        val isHomeProfile = profileWithDevices.profile.type.isHome
        val isInternetActive: Boolean = profileWithDevices.profile.data.mode != InternetMode.None
        val defaultImage: Int
        var placeholderImage: Int
        if (isHomeProfile) {
            binding.actionView.text = context.getString(StringIds.home_base_profile_name).uppercase(Locale.getDefault())
            (binding.footerView as ImageView).setImageResource(DrawableIds.shape_circle_solid_f_50)
            // For a home profile the placeholder is C only when the card is online and the
            // internet mode is not None; otherwise it is E.
            placeholderImage = if (isOnline && isInternetActive) ColorIds.C else ColorIds.E
            defaultImage = ColorIds.F
        } else if (devices?.profile == profileWithDevices.profile.id) {
            (binding.footerView as ImageView).setImageResource(DrawableIds.shape_circle_solid_c)
            // The passed device belongs to this profile, so the two colours are swapped compared
            // with the other-profile branch.
            defaultImage = ColorIds.A
            placeholderImage = ColorIds.H
        } else {
            (binding.footerView as ImageView).setImageResource(DrawableIds.shape_circle_solid_a)
            defaultImage = ColorIds.H
            placeholderImage = ColorIds.A
        }
        // A default device that is driving is shown in place of the device chosen by
        // profileLocationDeviceHelper.
        val selectedTrackableDevice: Device? = if (profileWithDevices.defaultDevice?.getDeviceState()?.state == DeviceStateType.Driving) profileWithDevices.defaultDevice else profileWithDevices.getLocationDevice(profileLocationDeviceHelper)
        // The avatar is only reloaded when something shown on the card has changed
        val updateContent = !(!isHomeProfile && currentDevice != null && this.profileWithDevices?.let { currentProfile ->

            val newProfile: Profile = profileWithDevices.profile
            // The old side of the state comparison uses only the location device. The new side
            // uses selectedTrackableDevice, which may be the driving default device.
            val defaultDevice : Device? = currentProfile.getLocationDevice(this.profileLocationDeviceHelper)

            val lastSosAtProfile = currentProfile.getLastSosAtProfile(this.deviceHelper)
            val currentLastSosAtProfile = profileWithDevices.getLastSosAtProfile(this.deviceHelper)

            val lastEmergencyCallDate = deviceHelper.getLastEmergencyCallDate(currentProfile.defaultDevice)
            val currentLastEmergencyCallDate = deviceHelper.getLastEmergencyCallDate(profileWithDevices.defaultDevice)

            val lastCollisionDetectedDate = currentProfile.profile?.data?.lastCollisionAt
            val currentLastCollisionDetectedDate: Date? = newProfile?.data?.lastCollisionAt

            // A true result means nothing shown has changed. updateContent is then false, and the
            // avatar and the stored fields stay as they are. updateContent is true when anything
            // here differs, or the profile is a home profile, or there is no stored device or no
            // stored profile.
            !(    currentProfile.profile?.name != newProfile?.name
                    || currentProfile.profile?.imageUrl != newProfile?.imageUrl
                    || currentProfile.profile?.data?.mode != newProfile?.data?.mode
                    || selectedTrackableDevice?.getDeviceState() != defaultDevice?.getDeviceState()
                    || currentDevice?.profile != devices?.profile
                    || currentLastSosAtProfile != lastSosAtProfile
                    || currentLastEmergencyCallDate != lastEmergencyCallDate
                    || lastCollisionDetectedDate != currentLastCollisionDetectedDate
                    )

        } == true)
        // The fields are replaced only here, so the stored profile can lag behind the argument
        // when none of the compared values changed.
        if (updateContent) {
            this.profileWithDevices = profileWithDevices
            currentDevice = devices
            AvatarUtils.loadImageInto(context, glideRequests, null, binding.contentView as CircularImageView, profileWithDevices.profile.name,
                    profileWithDevices.profile.imageUrl, defaultImage, placeholderImage, context.resources.getDimension(AppDimenIds.avatar_circle_letter_image_size),
                    context.resources.getDimension(AppDimenIds.text_headline_large), AvatarUtils.placeholderFor(profileWithDevices.profile, isOnline))
        }

        // Status text appears only for a non-home profile that has a selected device and
        // showDeviceStatus set to true. Home profiles follow the disabled, offline, hidden order
        // below.
        val showDeviceInfo = !isHomeProfile && selectedTrackableDevice != null && showDeviceStatus

        if (showDeviceInfo) {
            binding.statusTextView.text = deviceStateManager.getDeviceStatusText(context, selectedTrackableDevice)
            binding.statusTextView.visibility = View.VISIBLE
        } else if (isHomeProfile) {
            // Internet mode None wins over offline: a home base that is both disabled and offline
            // shows the disabled text.
            if (!isInternetActive) {
                binding.statusTextView.setText(StringIds.view_family_hub_hb_disabled)
                binding.statusTextView.visibility = View.VISIBLE
            } else if (!isOnline) {
                binding.statusTextView.setText(StringIds.view_family_hub_hb_offline)
                binding.statusTextView.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the text's space in the layout, unlike GONE.
                binding.statusTextView.visibility = View.INVISIBLE
            }
        } else {
            binding.statusTextView.visibility = View.INVISIBLE
        }

        // Built after the name and the status text are set, so the description carries this bind's
        // values. appendSentMessage is told whether an SOS alert is active.
        binding.subtitleView.contentDescription = deviceHelper.appendSentMessage(hasSosAlert(),
                binding.subtitleView.context.getString(StringIds.view_family_hub_profile_content_description,
                        binding.actionView.text, binding.statusTextView.text), binding.subtitleView.context)
        // Captures the argument, so a tap reports the profile from the latest bind even when the
        // stored field was not replaced.
        binding.subtitleView.setOnClickListener { listener?.onProfileSelected(profileWithDevices) }
        // This equals permissionsIssue || (home && !isOnline). An offline home base counts as a
        // permission issue even when permissionsIssue is false.
        val hasPermissionIssue = !(!permissionsIssue && (!profileWithDevices.profile.type.isHome || isOnline))
        val hasPendingDevices = profileWithDevices.devices.any { it.isDefault && it.status == DeviceStatus.PENDING_REGISTRATION }
        alertPriorities.clear()
        // A default device still pending registration gives only the permissions alert, and every
        // other alert is skipped.
        if (hasPendingDevices) {
            alertPriorities.add(PERMISSIONS_ALERT.priority)
        } else {
            // Priorities are added in this order: collision, emergency call, SOS, paused, low
            // battery, permissions, location permission. AlertBadgeBinder receives the priorities,
            // not the alert types.
            if (hasCollisionAlert()) {
                alertPriorities.add(COLLISION_ALERT.priority)
            }
            if (hasEmergencyCall()) {
                alertPriorities.add(EMERGENCY_CALL_ALERT.priority)
            }
            if (hasSosAlert()) {
                alertPriorities.add(SOS_ALERT.priority)
            }
            if (isProfilePaused) {
                alertPriorities.add(PAUSED_INTERNET_ALERT.priority)
            }
            if (isLowBattery) {
                alertPriorities.add(LOW_BATTERY_ALERT.priority)
            }
            if (hasPermissionIssue) {
                alertPriorities.add(PERMISSIONS_ALERT.priority)
            }
            if (locationPermissionAlert) {
                alertPriorities.add(LOCATION_PERMISSION_ALERT.priority)
            }
        }
        // The four badge views handed to AlertBadgeBinder together with the priorities.
        val alerts = arrayListOf(binding.titleView as ImageView, binding.iconView as ImageView, binding.guideline as ImageView,
                binding.editView as ImageView)
        AlertBadgeBinder(alerts, alertPriorities).updateBadges()
        // Runs last, so the alert checks see the profile stored above and an alert drawable can
        // override the one bind chose.
        setUpCircleAnimation(profileWithDevices = profileWithDevices)
    }

    /**
     * Same effect as assigning listener directly.
     */
    fun setProfileInteractionListener(listener: ProfileInteractionListener) {
        this.listener = listener
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
