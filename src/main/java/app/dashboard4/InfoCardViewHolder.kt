/*
 * Fills a profile info card with the avatar, name, device name, alert icon, filter level, filter
 * status, device count and check-in and family-alert actions. bind reads an InfoCardDashboardItem
 * and sets every view. For unmanaged profiles it puts a dash string in place of the values. When
 * an alert is active, bind starts a loop of avatar background animations. The holder is the
 * listener for its own animations: onAnimationEnd flips animateIn and starts the opposite
 * animation for as long as alertVisible stays true.
 */
package app.dashboard4

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.dashboard.ChildDashboardItem
import com.dallenia.safepath.family.core.data.model.dashboard.DashboardStatus
import com.dallenia.safepath.family.core.data.model.dashboard.InfoCardDashboardItem
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup

import androidx.core.content.ContextCompat
import app.ui.binding2.InfoCardBinding2
import app.common2.AvatarUtils
import app.common2.DeviceLocationRules
import app.resources4.AnimResources
import app.resources4.AppDimenIds
import app.resources4.ColorIds
import app.resources4.DrawableRes
import app.resources4.StringIds

import java.text.NumberFormat
import java.util.Locale

import timber.log.Timber

class InfoCardViewHolder(
    private val binding: InfoCardBinding2,
    private val requestManager: RequestManager,
    private val deviceHelper: DeviceLocationRules,
    checkInListener: CheckInClickListener,
    familyAlertListener: FamilyAlertClickListener
) : DashboardItemViewHolder(binding.root), Animation.AnimationListener {

    interface CheckInClickListener {
        fun onClickCheckIn()
    }

    interface FamilyAlertClickListener {
        fun onClickFamilyAlert()
    }

    /**
     * Picks the in or the out animation for the next startAvatarAnimation call; it flips after
     * each finished animation while an alert is visible.
     */
    private var animateIn = true
    /**
     * Set by bind. While it is true, each finished animation starts the next one. Clearing it ends
     * the loop after the running animation, without cancelling that animation.
     */
    private var alertVisible = false

    init {
        binding.dashboardCheckinButton.setOnClickListener { checkInListener.onClickCheckIn() }
        binding.dashboardFamilyAlertButton.setOnClickListener { familyAlertListener.onClickFamilyAlert() }
    }

    override fun bind(item: ChildDashboardItem) {
        val infoCard = item as InfoCardDashboardItem
        val profile = infoCard.profile
        // Unmanaged profiles get no image URL and show dash strings for filter level, status and
        // device count.
        val isUnmanaged = profile.type == ProfileType.Unmanaged
        val isHomeProfile = profile.type == ProfileType.Home
        val profileImageURL = if (isUnmanaged) null else profile.imageUrl

        val letterImageSize =
            binding.avatarImageView.context.resources.getDimension(
                AppDimenIds.avatar_circle_letter_image_size
            )
        val letterSize =
            binding.avatarImageView.context.resources.getDimension(
                AppDimenIds.text_headline_large
            )
        // Home profiles use one background and letter color pair; every other profile type uses
        // the other pair.
        val avatarBackgroudEnableColor = if (profile.type.isHome) ColorIds.F else ColorIds.A
        val avatarLetterEnableColor = if (profile.type.isHome) ColorIds.C else ColorIds.H

        AvatarUtils.loadImageInto(
            binding.avatarImageView.context, requestManager, null, binding.avatarImageView,
            profile.name, profileImageURL, avatarBackgroudEnableColor, avatarLetterEnableColor,
            letterImageSize, letterSize, AvatarUtils.placeholderFor(profile, true)
        )

        binding.alertImageView.contentDescription = deviceHelper.appendSentMessage(
            infoCard.isSosSent, binding.alertImageView.contentDescription,
            binding.alertImageView.context
        )

        binding.avatarImageView.contentDescription = deviceHelper.appendSentMessage(
            infoCard.isSosSent, binding.avatarImageView.contentDescription,
            binding.avatarImageView.context
        )

        binding.profileNameTextView.text = profile.name
        binding.deviceNameTextView.text = infoCard.deviceName

        // The alert icon needs at least one active alert and a profile that is neither unmanaged
        // nor home. For example, an SOS on a home profile shows no icon.
        if ((infoCard.isEmergencyCallSent || infoCard.isSosSent || infoCard.isCollisionAlertActive) &&
            !isUnmanaged && !isHomeProfile
        ) {
            binding.alertImageView.setImageDrawable(
                when {
                    // The branch order sets precedence: collision beats an emergency call, which
                    // beats SOS. For example, with isSosSent and isCollisionAlertActive both true,
                    // the crash icon is shown.
                    infoCard.isCollisionAlertActive -> ContextCompat.getDrawable(
                        binding.root.context,
                        DrawableRes.ic_alert_crash_detection
                    )
                    infoCard.isEmergencyCallSent -> ContextCompat.getDrawable(
                        binding.root.context,
                        DrawableRes.ic_alert_911_call
                    )
                    else -> ContextCompat.getDrawable(
                        binding.root.context,
                        DrawableRes.ic_alert_sos
                    )
                }
            )
            binding.alertImageView.visibility = View.VISIBLE

            binding.avatarBackground.setImageResource(DrawableRes.shape_circle_solid_l)

            // The flag must be true before the animation starts, because onAnimationEnd reads it
            // to decide whether to continue the loop.
            alertVisible = true
            startAvatarAnimation()
        } else {
            binding.alertImageView.visibility = View.GONE
            binding.avatarBackground.setImageResource(DrawableRes.shape_circle_solid_h)
            // Only clears the flag, so an animation already running finishes once and the loop
            // then stops.
            alertVisible = false
        }

        val ageGroup = profile.data.ageGroup
        // -1 means there is no level string. Null and unrecognised groups both get -1, and
        // unrecognised ones are also logged.
        val ageLevel = when (ageGroup) {
            ProfileAgeGroup.None -> StringIds.child_dashboard_age_level_none
            ProfileAgeGroup.Adult -> StringIds.child_dashboard_age_level_teen
            ProfileAgeGroup.Teen -> StringIds.child_dashboard_age_level_pre_teen
            ProfileAgeGroup.Kid -> StringIds.child_dashboard_age_level_young_child
            null -> -1
            else -> {
                Timber.d("Unsupported age group %s", ageGroup)
                -1
            }
        }

        // The filter row needs both the item's flag and a known age group. For example, a null age
        // group hides the row even when canShowFilterLevel is true.
        if (infoCard.canShowFilterLevel && ageLevel != -1) {
            binding.filterDashboardImageView.visibility = View.VISIBLE
            binding.filterDashboardTextView.visibility = View.VISIBLE
            binding.filterDashboardValueTextView.visibility = View.VISIBLE
            if (!isUnmanaged) {
                binding.filterDashboardValueTextView.setText(ageLevel)
            } else {
                binding.filterDashboardValueTextView.setText(
                    StringIds.child_dashboard_unmanaged_dash_value
                )
            }
        } else {
            binding.filterDashboardImageView.visibility = View.GONE
            binding.filterDashboardTextView.visibility = View.GONE
            binding.filterDashboardValueTextView.visibility = View.GONE
        }

        // Unlike the filter row, the status row depends only on canShowFilterStatus. Its when has
        // no else branch, so every DashboardStatus value maps to a string.
        if (infoCard.canShowFilterStatus) {
            binding.statusDashboardImageView.visibility = View.VISIBLE
            binding.statusDashboardTextView.visibility = View.VISIBLE
            binding.statusDashboardValueTextView.visibility = View.VISIBLE
            if (!isUnmanaged) {
                binding.statusDashboardValueTextView.setText(
                    when (infoCard.status) {
                        DashboardStatus.PAUSE -> StringIds.child_dashboard_internet_off
                        DashboardStatus.OFFTIME -> StringIds.child_dashboard_status_off_time
                        DashboardStatus.NORMAL -> StringIds.child_dashboard_status_normal
                        DashboardStatus.TIMELIMIT -> StringIds.child_dashboard_status_time_limit
                        DashboardStatus.BEDTIME -> StringIds.child_dashboard_status_bedtime
                    }
                )
            } else {
                binding.statusDashboardValueTextView.setText(
                    StringIds.child_dashboard_unmanaged_dash_value
                )
            }
        } else {
            binding.statusDashboardImageView.visibility = View.GONE
            binding.statusDashboardTextView.visibility = View.GONE
            binding.statusDashboardValueTextView.visibility = View.GONE
        }

        if (!isUnmanaged) {
            // Formats the count with the default locale's digits and grouping; for example, 1234
            // becomes 1,234 in an English locale.
            binding.devicesCountTextView.text =
                NumberFormat.getInstance(Locale.getDefault())
                    .format(infoCard.devicesInProfile)
        } else {
            binding.devicesCountTextView.setText(StringIds.child_dashboard_unmanaged_dash_value)
        }

        // The action container is visible only when at least one of its two buttons is, so it
        // never shows up empty.
        binding.infoCardActionView.visibility =
            if (infoCard.canShowCheckIn || infoCard.canShowFamilyAlert) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.dashboardCheckinButton.visibility =
            if (infoCard.canShowCheckIn) View.VISIBLE else View.GONE
        binding.dashboardCheckinTextView.visibility =
            if (infoCard.canShowCheckIn) View.VISIBLE else View.GONE
        binding.dashboardFamilyAlertButton.visibility =
            if (infoCard.canShowFamilyAlert) View.VISIBLE else View.GONE
        binding.dashboardFamilyAlertTextView.visibility =
            if (infoCard.canShowFamilyAlert) View.VISIBLE else View.GONE
    }

    /**
     * Loads the in or the out animation according to animateIn and registers this holder as its
     * listener. Transient state keeps RecyclerView from recycling the item view while the
     * animation runs.
     */
    fun startAvatarAnimation() {
        val animation =
            AnimationUtils.loadAnimation(
                binding.root.context,
                if (animateIn) AnimResources.profile_circle_in else AnimResources.profile_circle_out
            )
        animation.setAnimationListener(this)
        itemView.setHasTransientState(true)
        binding.avatarBackground.startAnimation(animation)
    }

    /**
     * Releases transient state first. If an alert is still visible, it reverses direction and
     * starts the opposite animation, so in and out keep alternating.
     */
    override fun onAnimationEnd(animation: Animation) {
        itemView.setHasTransientState(false)
        if (alertVisible) {
            animateIn = !animateIn
            startAvatarAnimation()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
        // do nothing
    }

    override fun onAnimationStart(animation: Animation) {
        // do nothing
    }

    companion object {
        const val viewType = 0
    }
}
