package com.dallenia.safepath.family.core.activity.renletra

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileBlockable
import com.dallenia.safepath.family.core.data.service.AppConfig
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.RenleTraService
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryService
import com.dallenia.safepath.family.core.data.service.ProfileService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable
import app.device.PatchUtils
import app.device.SchedulerProvider

class RenleTraViewModel(
    val profileService: ProfileService,
    val renleTraService: RenleTraService,
    private val pricePlanService: DevicePlanLimits,
    val parentalControlCategoryService: ParentalControlCategoryService,
    private val clientConfigurationService: AppConfig,
    val schedulerProvider: SchedulerProvider
) : ViewModel() {
    fun hasFilterCapacity(categories: List<ProfileBlockable>): Boolean {
        val pricePlan = pricePlanService.currentPricePlan.blockingGet()
        // The comparison is strict: with maxCustomFilters of 5, four entries leave room and five
        // do not.
        return categories.size < pricePlan.data!!.maxCustomFilters
    }

    fun getProfile(id: Long): Single<Profile> {
        return profileService.getProfileById(id)
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
    }

    fun clearUsage(id: Long): Completable {
        return profileService.removeProfile(id)
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
    }

    fun updateProfile(updated: Profile): Completable {
        // The stored profile is read first because the patch is built from both the updated and
        // the stored versions.
        return profileService.getProfileById(updated.id)
            .flatMapCompletable { profileOld ->
                MaybeIgnoreElementCompletable(
                    profileService.fetchProfile(
                        updated.id,
                        PatchUtils.createPatch(updated, profileOld, true)
                    )
                )
            }
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
    }

    fun isBlockableInProfile(id: Long, blockableId: String): Single<Boolean> {
        return profileService.getProfileById(id)
            .map(BlockableMatcher(blockableId))
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
    }

    /** True when the profile has a time limit on the category (or app) [blockableId]. */
    fun hasTimeLimit(id: Long, blockableId: String): Single<Boolean> {
        return getProfile(id)
            .map { profile -> profile.data?.timeLimits?.any { it.blockable == blockableId } ?: false }
    }

    /** Completes once the profile is confirmed to exist; a missing profile fails the save before it starts. */
    fun validateProfile(id: Long): Completable {
        return getProfile(id).ignoreElement()
    }

    fun getProfileName(id: Long): String {
        val profile = profileService.getProfileByIdSync(id)
        // A missing profile gives an empty string rather than null, so callers can format it
        // directly.
        return profile?.name ?: ""
    }

    // Start of the period lying `amount` periods back, as a UTC instant.
    fun getStartDate(period: RenleTraViewModel.Period, amount: Int): Date {
        val start: ZonedDateTime = when (period) {
            // A day starts at local midnight in the device zone, and amount 0 means today.
            RenleTraViewModel.Period.DAY -> LocalDate.now().atStartOfDay(ZoneId.systemDefault()).minusDays(amount.toLong())
            // This goes back whole weeks, then to the locale's first weekday on or before that
            // date. With a Sunday start on a Wednesday, amount 1 lands ten days back.
            RenleTraViewModel.Period.WEEK -> LocalDate.now().atStartOfDay(ZoneId.systemDefault()).minusWeeks(amount.toLong())
                .with(
                    TemporalAdjusters.previousOrSame(
                        WeekFields.of(
                            Locale.getDefault()
                        )
                            .firstDayOfWeek
                    )
                )
            // minusMonths clamps a 31st to the shorter month's last day, and the adjuster then
            // moves to day 1.
            RenleTraViewModel.Period.MONTH -> LocalDate.now().atStartOfDay(ZoneId.systemDefault()).minusMonths(amount.toLong())
                .with(TemporalAdjusters.firstDayOfMonth())
        }
        // Only the zone changes here. The instant stays local midnight.
        return Date.from(start.withZoneSameInstant(ZoneOffset.UTC).toInstant())
    }

    enum class Period {
        DAY, WEEK, MONTH
    }

    // Tells whether the profile has a time limit for the given blockable.
    internal class BlockableMatcher(private val blockableId: String) : Function<Profile, Boolean> {
        override fun apply(profile: Profile): Boolean {
            // A profile with no data or no time limits counts as no match.
            return profile.data?.timeLimits?.any { it.blockable == blockableId } ?: false
        }
    }
}
