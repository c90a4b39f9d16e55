/*
 * Applies the picked weekday and weekend limits to a profile and returns the Completable that
 * saves it. Picker indexes become durations in 15-minute steps, and both durations are written
 * into the profile data through the view model. When today falls on a day whose limit is now zero,
 * this category's reward time limits are removed as well. The result is sent as a patch against
 * the stored profile, with the request on the io scheduler and results on the main thread.
 */
package parentalcontrol.timelimit

import app.device.PatchUtils
import app.renletra.RenleTraPredicate
import com.bumptech.glide.getProfileWeekDays
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.TimeLimitsSinglePlatformActivity
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable
import java.time.Duration
import java.time.LocalDate

class ProfileSaveMapper(
    private val activity: TimeLimitsSinglePlatformActivity
) : Function<Profile, Any> {

    override fun apply(profile: Profile): Any? {
        val category = activity.category
        val blockable = category?.id.toString()
        // Each picker index is 15 minutes: index 6 gives 90 minutes, while index 0 gives a zero
        // duration, which setTimeLimit treats as removal.
        val weekdayMinutes = (activity.weekdayIndex * 15).toLong()
        val weekdayDuration = Duration.ofMinutes(0L + weekdayMinutes)
        val weekendDuration = Duration.ofMinutes(0L + (activity.weekendIndex * 15).toLong())

        // The false call writes the limit for the weekday days and the true call writes it for the
        // weekend days.
        activity.viewModel.setTimeLimit(profile.getData(), blockable, weekdayDuration, false)
        activity.viewModel.setTimeLimit(profile.getData(), blockable, weekendDuration, true)

        var shouldRemoveExistingRewards = false
        activity.viewModel.let { viewModel ->
            var shouldRemove = false
            val data = profile.getData()
            if (data != null) {
                val today = LocalDate.now().dayOfWeek
                val weekdays = getProfileWeekDays(data, false)
                val weekendDays = getProfileWeekDays(data, true)
                // Example: on a Saturday, if Saturday is one of the profile's weekend days and the
                // weekend index is 0, the reward limits for this blockable are removed.
                if ((weekdays.contains(today) && weekdayDuration.isZero) ||
                    (weekendDays.contains(today) && weekendDuration.isZero)
                ) {
                    shouldRemove = true
                }
            }
            shouldRemoveExistingRewards = shouldRemove
        }

        // A zero limit for today drops this category's reward time limits
        if (shouldRemoveExistingRewards) {
            activity.viewModel.let { viewModel ->
                val timeLimits = profile.getData()?.getReward()?.getTimeLimits()
                if (timeLimits != null) {
                    timeLimits.removeIf(RenleTraPredicate(BlockableMatcher(blockable), 1))
                }
            }
        }

        val viewModel = activity.viewModel
        val profileId = activity.profileId
        // The patch is built from the edited profile against the copy that getProfileByIdSync
        // returns for the same id.
        val update = viewModel.profileService.fetchProfile(
            profileId,
            PatchUtils.createPatch(profile, viewModel.profileService.getProfileByIdSync(profileId), true)
        )
        // MaybeIgnoreElementCompletable drops any result value, so subscribers see only completion
        // or an error.
        return MaybeIgnoreElementCompletable(update)
            .subscribeOn(viewModel.schedulerProvider.ioScheduler())
            .observeOn(viewModel.schedulerProvider.mainThreadScheduler())
    }
}
