/*
 * Renders the bedtime or off-time card from an OffTimeDashboardItem and keeps its hours, minutes
 * and seconds countdown current. bind picks the icon and title by view type, then takes one of
 * three paths. The paths are a degraded view when the schedule is off or the profile is unmanaged,
 * a bedtime view, and an off-time view that also shows the profile's name and its start and end
 * times. Each path points the card's click at the matching listener screen. After binding,
 * onDurationChanged, received as a DashboardCardAdapter.DurationListener, rewrites the same three
 * text fields through showTime.
 */
package app.dashboard4

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.dashboard2.ChildDashboardFragment
import app.dashboard3.DashboardCardAdapter
import app.datetime.DateTimeFormatter2
import app.resources4.DrawableRes
import app.resources4.StringIds
import app.ui.binding2.BedtimeBinding
import app.ui.binding2.DashboardItemBinding
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.dashboard.ChildDashboardItem
import com.dallenia.safepath.family.core.data.model.dashboard.OffTimeDashboardItem
import com.dallenia.safepath.family.core.data.model.dashboard.OffTimeStatus
import com.dallenia.safepath.family.core.data.model.dashboard.ViewType
import java.time.DateTimeException
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import timber.log.Timber
import androidx.core.view.ViewCompat

class OffTimeCard(
    private val requestManager: RequestManager,
    private val binding: BedtimeBinding,
    private val host: OffTimeHost?,
    @JvmField val listener: OffTimeCallback
) : DashboardItemViewHolder(binding.rootLayout), DashboardCardAdapter.DurationListener {
    interface OffTimeHost
    /**
     * Navigation callback shared with the usage card; this card passes true to onBedtimeScreen and
     * onOffTimeScreen from its degraded view and false from its active views.
     */
    interface OffTimeCallback {
        fun onApplicationsScreen()
        fun onApplicationsScreen(index: Int, label: String)
        fun onBedtimeScreen(isDegradeView: Boolean)
        fun onOffTimeScreen(isDegradeView: Boolean)
    }

    /**
     * A second binding over the same root gives access to the shared card header and icon views.
     */
    private val dashboardBinding: DashboardItemBinding = DashboardItemBinding.bind(binding.rootLayout)

    override fun bind(item: ChildDashboardItem) {
        val offTimeItem = item as OffTimeDashboardItem
        ViewCompat.setAccessibilityHeading(dashboardBinding.viewF as TextView, true)
        // BEDTIME selects the bedtime icon and title; every other view type is treated as
        // off-time.
        if (offTimeItem.viewType == ViewType.BEDTIME) {
            requestManager.load(DrawableRes.ic_detail_bedtime)
                .into(dashboardBinding.viewE as ImageView)
            (dashboardBinding.viewF as TextView).setText(StringIds.bedtime_dashboard_degraded_title)
        } else {
            requestManager.load(DrawableRes.ic_detail_off_time)
                .into(dashboardBinding.viewE as ImageView)
            (dashboardBinding.viewF as TextView).setText(StringIds.offtime_dashboard_degraded_title)
        }

        // An off status or an unmanaged profile overrides the view type: both countdown sections
        // are hidden, and the method returns before any time is computed.
        if (offTimeItem.offTimeStatus == OffTimeStatus.OFF || offTimeItem.profileType == ProfileType.Unmanaged) {
            binding.bedtimeConstraintView.isVisible = false
            binding.offtimeGroup.isVisible = false
            if (offTimeItem.viewType == ViewType.BEDTIME) {
                requestManager.load(DrawableRes.ic_bedtime_dashboard_off).into(dashboardBinding.viewC as ImageView)
                binding.descriptionTextView.setText(StringIds.bedtime_dashboard_degraded_description)
                dashboardBinding.root.setOnClickListener {
                    listener.onBedtimeScreen(isDegradeView = true)
                }
            } else {
                requestManager.load(DrawableRes.ic_off_time_dashboard_off).into(dashboardBinding.viewC as ImageView)
                binding.descriptionTextView.setText(StringIds.offtime_dashboard_degraded_description)
                dashboardBinding.root.setOnClickListener {
                    listener.onOffTimeScreen(isDegradeView = true)
                }
            }
            return
        } else if (offTimeItem.viewType == ViewType.BEDTIME) {
            val offTimeStatus = offTimeItem.offTimeStatus
            val endTime = offTimeItem.endDateTimeDuration
            with(binding) {
                offtimeGroup.isVisible = false
                // Only ACTIVE and PENDING set a description; any other status keeps whatever text
                // the view already had.
                if (offTimeStatus == OffTimeStatus.ACTIVE) {
                    binding.descriptionTextView.setText(StringIds.bedtime_dashboard_active_description)
                } else if (offTimeStatus == OffTimeStatus.PENDING) {
                    binding.descriptionTextView.setText(StringIds.bedtime_dashboard_pending_description)
                }
            }
            // Time left runs from now, in the item's own time zone, to the end time; abs turns an
            // end that has already passed into a positive count.
            val currentDateTime = ZonedDateTime.now(offTimeItem.timeZoneId).toLocalDateTime()
            val durationTimeLeft = Duration.between(currentDateTime, endTime).abs()
            // A full day or more is shown as the remainder within one day
            val displayTime = if (durationTimeLeft.seconds >= 60 * 60 * 24) {
                durationTimeLeft.minusSeconds(60 * 60 * 24L)
            } else {
                durationTimeLeft
            }.seconds
            // Example: 25 h 30 min left is 91800 s; subtracting 86400 leaves 5400 s, shown as
            // 01:30:00.
            showTime(LocalTime.ofSecondOfDay(displayTime))
            binding.bedtimeConstraintView.isVisible = true
            requestManager.load(DrawableRes.ic_bedtime_dashboard_on).into(dashboardBinding.viewC as ImageView)
            binding.rootLayout.setOnClickListener {
                listener.onBedtimeScreen(isDegradeView = false)
            }
        } else {
            val offTimeStatus = offTimeItem.offTimeStatus
            val endTime = offTimeItem.endDateTimeDuration
            with(binding) {
                offtimeGroup.isVisible = true
                // Any status other than ACTIVE gets the pending text, filled in with the profile's
                // name.
                if (offTimeStatus == OffTimeStatus.ACTIVE) {
                    binding.descriptionTextView.setText(StringIds.bedtime_dashboard_active_description)
                } else {
                    binding.descriptionTextView.text =
                        dashboardBinding
                            .root.context.getString(
                                StringIds.offtime_dashboard_pedning_description,
                                offTimeItem.profileOffTime?.name
                            )
                }
            }
            // Without a profile, the name and the start–end line are left as they were.
            offTimeItem.profileOffTime?.apply {
                binding.profileNameTextView.text = this.name
                // The profile's start time is placed on today's date in the item's zone and then
                // converted to the device's zone. For example, a 22:00 start in a zone one hour
                // ahead of the device shows as 21:00.
                val startTime = ZonedDateTime
                    .of(
                        ZonedDateTime.now(
                            offTimeItem.timeZoneId
                        )
                            .toLocalDate(),
                        this.start,
                        offTimeItem.timeZoneId
                    )
                    .withZoneSameInstant(ZoneId.systemDefault()).toLocalTime()

                val formattedStartTime = DateTimeFormatter2.formatTimeOfDay(
                    binding.rootLayout.context,
                    startTime.hour,
                    startTime.minute
                )
                val endTime = ZonedDateTime.of(
                    ZonedDateTime.now(offTimeItem.timeZoneId).toLocalDate(),
                    this.end,
                    offTimeItem.timeZoneId
                )
                    .withZoneSameInstant(ZoneId.systemDefault()).toLocalTime()
                val formattedEndTime =
                    DateTimeFormatter2.formatTimeOfDay(binding.rootLayout.context, endTime.hour, endTime.minute)

                binding.startEndTimeTextView.text =
                    binding.rootLayout.context.getString(
                        StringIds.offtime_dashboard_start_end_time,
                        formattedStartTime,
                        formattedEndTime
                    )
            }
            val currentDateTime = ZonedDateTime.now(offTimeItem.timeZoneId).toLocalDateTime()
            // The seconds between now, in the item's zone, and the end time are made positive with
            // abs and become the shown hours, minutes and seconds.
            val displayTime = Duration.between(currentDateTime, endTime).abs().seconds
            showTime(LocalTime.ofSecondOfDay(displayTime))
            binding.bedtimeConstraintView.isVisible = true
            requestManager.load(DrawableRes.ic_off_time_dashboard_on).into(dashboardBinding.viewC as ImageView)
            dashboardBinding.root.setOnClickListener {
                listener.onOffTimeScreen(isDegradeView = false)
            }
        }
    }

    /**
     * Each field is formatted separately from the same LocalTime, so 01:05:09 becomes "01", "05"
     * and "09"; HH is the 24-hour clock.
     */
    private fun showTime(time: LocalTime) {
        binding.hourTextView.text = time.format(DateTimeFormatter2.toFormatter("HH"))
        binding.minuteTextView.text = time.format(DateTimeFormatter2.toFormatter("mm"))
        binding.secondsTextView.text = time.format(DateTimeFormatter2.toFormatter("ss"))
    }

    override fun onDurationChanged(duration: Duration?) {
        // A countdown without a value leaves the shown time as it is.
        if (duration == null) return
        // A duration of a day or more drops one day, and a negative one shows zero; for example,
        // 86430 s becomes 30 s, shown as 00:00:30.
        try {
            val displayTime = when {
                duration.seconds >= 60 * 60 * 24 -> {
                    duration.seconds - 60 * 60 * 24L
                }
                duration.isNegative -> Duration.ZERO.seconds
                else -> duration.seconds
            }
            val time = LocalTime.ofSecondOfDay(displayTime)
            showTime(time)
            // When the countdown reaches zero or below, and the host fragment already has a loaded
            // map, true is pushed onto the fragment's loading subject.
            if (duration.isZero || duration.isNegative) {
                (this.host as ChildDashboardFragment?)?.let { dashboardFragment ->
                    if (dashboardFragment.loadedMap != null) {
                        dashboardFragment.loadingSubject.onNext(true)
                    }
                }
            }
        } catch (e: DateTimeException) {
            // If LocalTime.ofSecondOfDay rejects the second count, the error is logged and the
            // shown time stays as it was.
            Timber.e(e)
        }
    }
}
