/*
 * Turns one profile's off times, bedtimes and daily time limits into lists of RewardsWrapper
 * items, copies edits made on those items back onto a cached profile, saves that profile through
 * the profile service and reports the outcome to analytics. The build methods and loadCategories
 * read the profile synchronously and store it, with its id, in fields. buildTimeLimitItems does
 * not load the profile itself, so one of those methods must run before it. applyRewardChanges then
 * changes that same cached profile and records which reward kinds changed, and saveRewardChanges
 * sends the result. Each non-empty list starts with one item of view type 3, whose text depends on
 * isRemoved.
 */
package family.reward.listeners

import android.content.Context
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileOffTime
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType
import com.dallenia.safepath.family.core.data.model.ProfileReward
import com.dallenia.safepath.family.core.data.model.ProfileRewardTimeLimit
import com.dallenia.safepath.family.core.data.model.dashboard.RewardViewType
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryService
import com.dallenia.safepath.family.core.data.service.ProfileService
import app.device.Constants
import app.device.PatchUtils
import app.device.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import analytics.AnalyticsEvent2
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable
import resources.R
import app.timelimits.adapter.RewardsWrapper
import app.analytics.user.UploadListenerHub

class TimeRewardManager(
        private val schedulerProvider: SchedulerProvider,
        private val parentalControlCategoryService: ParentalControlCategoryService,
        val clientConfigurationService: AppSettings,
        val profileService: ProfileService) {
    /**
     * This is late-initialised, so trackRewardEvent throws if it is called before this field is
     * assigned.
     */
    lateinit var analytics: UploadListenerHub
    /**
     * This keeps the unknown-profile value until a build method or loadCategories runs.
     * saveRewardChanges patches whatever id is held here.
     */
    private var profileId: Long = Constants.UNKNOWN_PROFILE_ID
    /**
     * applyRewardChanges edits this cached copy in place. Each build method and loadCategories
     * call replaces it with a new synchronous read.
     */
    var profile: Profile? = null
    /**
     * Keys are category ids as strings, so a time limit's blockable value can be looked up
     * directly. The map is rebuilt on each buildTimeLimitItems call.
     */
    var categoriesById = mapOf<String, ParentalControlCategory>()
    /**
     * One entry is appended for each updated item, so the same type can appear several times.
     * Nothing in this class clears the list.
     */
    @JvmField
    var updatedRewardViews = ArrayList<RewardViewType>()
    /**
     * Filled like updatedRewardViews, but for removals: one entry per removed item, never cleared
     * here.
     */
    @JvmField
    var removedRewardViews = ArrayList<RewardViewType>()

    /**
     * Lists off times of type OffTime that are enabled today and whose end time today is still
     * ahead. For example, an end of 18:00 is kept at 17:30 and dropped at 18:05. Matching items
     * get view type 6.
     */
    fun buildOffTimeItems(context: Context, profileId: Long, isRemoved: Boolean): List<RewardsWrapper>? {
        this.profileId = profileId
        profile = profileService.getProfileByIdSync(profileId)

        val currentDate = LocalDate.now()
        val currentDateTime = LocalDateTime.now()
        val items = ArrayList<RewardsWrapper?>()

        items.add(RewardsWrapper(3,
                if (isRemoved) context.getString(R.string.profile_reward_off_time_section_header) else context.getString(R.string.profile_reward_off_time_header)))
        val offTimes = profile?.getData()?.offTimes
        if (offTimes != null) {
            val usedOffTimes = ArrayList<ProfileOffTime>()
            for (it in offTimes) {
                // When removing, only off times extended for today are listed; otherwise only those not extended
                val extensions = it.extensions
                // Only the first extension is checked, and its full date is compared with today's.
                val hasRewardExtension = extensions != null && !extensions.isEmpty() && extensions[0].date.year == currentDate.year && extensions[0].date.dayOfYear == currentDate.dayOfYear
                if (!(if (isRemoved) hasRewardExtension else !hasRewardExtension)) continue

                if (
                        it.type == ProfileOffTimeType.OffTime && it.isEnabled &&
                        it.days.contains(currentDate.dayOfWeek) &&
                        LocalDateTime.of(currentDateTime.toLocalDate(), it.end).isAfter(currentDateTime)) {
                    usedOffTimes.add(it)
                }
            }

            val tmp = ArrayList<RewardsWrapper>()
            usedOffTimes.map { tmp.add(createOffTimeItem(it, 6)) }
            items.addAll(tmp)
        }

        // The check runs on the unfiltered list, whose only type 3 item is the first one. So null
        // is returned whenever no off time passed the filters.
        return items.filterNotNull().takeIf { items.any { it?.viewType == 6 } }
    }

    /**
     * Works like buildOffTimeItems, but for either bedtime type and with no end-time check. A
     * bedtime already over today is therefore still listed. Matching items get view type 7, and
     * null is returned when there are none.
     */
    fun buildBedtimeItems(context: Context, profileId: Long, isRemoved: Boolean): List<RewardsWrapper>? {
        this.profileId = profileId
        profile = profileService.getProfileByIdSync(profileId)

        val currentDate = LocalDate.now()
        val items = ArrayList<RewardsWrapper?>()

        items.add(RewardsWrapper(3,
                if (isRemoved) context.getString(R.string.profile_reward_bed_time_title) else context.getString(R.string.profile_reward_bedtime_header)))
        val offTimes = profile?.getData()?.offTimes
        if (offTimes != null) {
            val usedOffTimes = ArrayList<ProfileOffTime>()
            for (it in offTimes) {
                // When removing, only bedtimes extended for today are listed; otherwise only those not extended
                val extensions = it.extensions
                val hasRewardExtension = extensions != null && !extensions.isEmpty() && extensions[0].date.year == currentDate.year && extensions[0].date.dayOfYear == currentDate.dayOfYear
                if (!(if (isRemoved) hasRewardExtension else !hasRewardExtension)) continue

                if (((it.type == ProfileOffTimeType.BedTimeWeekday) ||
                    (it.type == ProfileOffTimeType.BedTimeWeekend)) &&
                        it.isEnabled &&
                        it.days.contains(currentDate.dayOfWeek)) {
                    usedOffTimes.add(it)
                }
            }

            val tmp = ArrayList<RewardsWrapper>()
            usedOffTimes.map { tmp.add(createOffTimeItem(it, 7)) }
            items.addAll(tmp)
        }

        return items.filterNotNull().takeIf { items.any { it?.viewType == 7 } }
    }

    /**
     * Copies the off time's id, enabled state, name, start, end and extensions into an item of the
     * given view type.
     */
    private fun createOffTimeItem(offTime: ProfileOffTime, type: Int): RewardsWrapper {
        return RewardsWrapper(viewType = type, id = offTime.id,
                enabled = offTime.isEnabled, name = offTime.name, start = offTime.start, end = offTime.end, extensions = offTime.extensions)
    }

    /**
     * Takes the first emission of the stored categories, or an empty list if the source completes
     * without one. On an empty result it refreshes through the service and reads again, failing if
     * that read emits nothing. It also loads the profile that buildTimeLimitItems relies on.
     */
    fun loadCategories(profileId: Long): Single<List<ParentalControlCategory>> {
        this.profileId = profileId
        profile = profileService.getProfileByIdSync(profileId)
        return parentalControlCategoryService.getAll()
                .first(emptyList())
                .flatMap { if (it.isEmpty()) parentalControlCategoryService.refresh().andThen(parentalControlCategoryService.getAll()).firstOrError() else Single.just(it) }
    }

    /**
     * The "all" limit becomes a single total item. A category limit is added only if it has a
     * reward dated currentDate or isRemoved is true. Reward minutes come from the matching reward,
     * or 0 when that reward's duration is null.
     */
    fun buildTimeLimitItems(context: Context, parentControlCategoryList: List<ParentalControlCategory>, currentDate: LocalDate, isRemoved:Boolean): List<RewardsWrapper> {
        categoriesById = parentControlCategoryList.associateBy({ it.id.toString() }, { it })
        val profileData = profile?.getData() ?: return emptyList()

        val useCategoryLimits = ArrayList<RewardsWrapper?>()
        var totalLimit: RewardsWrapper? = null
        val rewardTimeLimits = profileData.reward?.timeLimits?:emptyList()
        // Rewards are matched against the currentDate parameter, while the limits below are
        // selected by the weekday of LocalDate.now().
        val activeRewardLimits = rewardTimeLimits.filter { currentDate == it.date }
        val today = LocalDate.now().dayOfWeek

        val tmp = profileData.timeLimits?.filter { !it.days.isNullOrEmpty() && it.days.contains(today) }

        for(timeLimit in tmp?:emptyList()) {
            // Only the first reward with the same blockable is used. For example, a 120-minute
            // limit with a 30-minute reward gives setTimeLimit 120 and rewardTimeLimit 30.
            val extendedTimeLimit = activeRewardLimits.firstOrNull { it.blockable == timeLimit.blockable }

            // If several "all" limits apply today, the last one processed wins.
            if (timeLimit.blockable == "all") {
                if (extendedTimeLimit != null) {
                    totalLimit = RewardsWrapper(5,
                            context.getString(R.string.profile_reward_time_limit_user_total_label), timeLimit.blockable,
                            setTimeLimit = timeLimit.duration.toMinutes().toInt(), rewardTimeLimit = extendedTimeLimit.duration?.toMinutes()?.toInt() ?: 0,
                            rewardLocalDate = extendedTimeLimit.date)
                } else {
                    totalLimit = RewardsWrapper(5,
                            context.getString(R.string.profile_reward_time_limit_user_total_label), timeLimit.blockable,
                            setTimeLimit = timeLimit.duration.toMinutes().toInt())
                }
            } else {
                if (extendedTimeLimit != null) {
                    val category = categoriesById[timeLimit.blockable]
                    useCategoryLimits.add(RewardsWrapper(5, category?.name, category = category, isWebsite = true,
                            setTimeLimit = timeLimit.duration.toMinutes().toInt(), rewardTimeLimit = extendedTimeLimit.duration?.toMinutes()?.toInt() ?: 0,
                            rewardLocalDate = extendedTimeLimit.date))
                } else if(isRemoved){
                    val category = categoriesById[timeLimit.blockable]
                    useCategoryLimits.add(RewardsWrapper(5, category?.name, category = category, isWebsite = true,
                            setTimeLimit = timeLimit.duration.toMinutes().toInt()))
                }
            }
        }

        val items = ArrayList<RewardsWrapper?>()
        items.add(RewardsWrapper(3, if (isRemoved)  context.getString(R.string.profile_reward_time_limit_user_section_header) else  context.getString(R.string.profile_reward_extend_time_limit_user_section_header)))

        if (totalLimit != null) items.add(totalLimit)

        // Category items follow the total item and are ordered case-insensitively by title.
        items.addAll(useCategoryLimits.filterNotNull().sortedWith(TitleComparator()))

        return items.filterNotNull()
    }

    /**
     * createPatch is evaluated when this method is called, not on subscription, so
     * applyRewardChanges must already have run. It receives the cached profile and a fresh
     * synchronous read of the same id. The request's value is discarded; subscription runs on the
     * io scheduler and results are observed on the main thread.
     */
    fun saveRewardChanges(): Completable {
        val patchRequest = profileService.fetchProfile(profileId,
                PatchUtils.createPatch(profile, profileService.getProfileByIdSync(profileId), true))
        return MaybeIgnoreElementCompletable(patchRequest).subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler())
    }

    /**
     * A TimeRewardType field is added only for bedtime, off time and time limit. Any other type
     * sends the event without it.
     */
    fun trackRewardEvent(type: RewardViewType, isRemoved: Boolean) {
        val extra = AnalyticsEvent2(13).apply {
            when (type) {
                RewardViewType.BEDTIME -> put("TimeRewardType", "BedTime")
                RewardViewType.OFFTIME -> put("TimeRewardType", "OffTime")
                RewardViewType.TIMELIMIT-> put("TimeRewardType", "TimeLimit")
                else -> {}
            }
        }
        analytics.notifySuccess(if (isRemoved) "TimeRewardRemovedSuccess" else "TimeRewardUpdatedSuccess", extra)
    }

    /**
     * Null items and null titles compare as empty strings, so they sort first. Comparison ignores
     * case, so "apps" sorts before "Games".
     */
    class TitleComparator : Comparator<RewardsWrapper?> {
        override fun compare(item1: RewardsWrapper?, item2: RewardsWrapper?): Int {
            return String.CASE_INSENSITIVE_ORDER.compare(item1?.title ?: "", item2?.title ?: "")
        }
    }

    /**
     * The stored reward is always dated today, and blockableId takes precedence over the category
     * id. A rewardTimeLimit of 30 gives a 30-minute duration.
     */
    fun createTimeLimit(reward: RewardsWrapper): ProfileRewardTimeLimit {
        val blockable = reward.blockableId ?: reward.category?.id.toString()

        return ProfileRewardTimeLimit(blockable = blockable,
                duration = Duration.ofMinutes(reward.rewardTimeLimit.toLong()),
                date = LocalDate.now())
    }

    /**
     * Items of view type 5 change today's reward time limits. All other items replace or clear the
     * extensions of the off time with the same id. Nothing is saved here; saveRewardChanges does
     * that.
     */
    fun applyRewardChanges(items: List<RewardsWrapper>, isRemoved: Boolean){
        val ts = items.filter { it.viewType == 5 }
        val os = items.filter { it.viewType != 5 }

        // When removing, only items marked for delete are processed. Otherwise only items whose
        // reward value changed are processed.
        ts.filter { if (isRemoved) it.markForDelete else it.isRewardValueChanged }.forEach {
            val key = it.category?.id?.toString() ?: it.blockableId
            // A profile never rewarded gets its reward list here, as SaveOffTimeFunction makes offTimes.
            profile?.getData()?.let { data -> if (data.reward == null) data.reward = ProfileReward() }
            profile?.getData()?.reward?.let { reward -> if (reward.timeLimits == null) reward.timeLimits = ArrayList() }
            // The item is skipped when the profile or its data is missing, since no list could be
            // created.
            val timeLimits = profile?.getData()?.reward?.timeLimits ?: return@forEach
            // Only entries dated today are candidates. An older entry with the same key is left
            // untouched, and a new one is added beside it.
            val elements = timeLimits.filter {  LocalDate.now() == it.date  }

            val element = elements.firstOrNull { it.blockable == key }
            // A reward set to 0 minutes deletes today's entry instead of storing a zero duration,
            // and it is still recorded as an update.
            if(element != null &&( isRemoved || it.rewardTimeLimit == 0)) {
                timeLimits.removeAt(timeLimits.indexOf(element))
                if(isRemoved) removedRewardViews.add(RewardViewType.TIMELIMIT) else updatedRewardViews.add(RewardViewType.TIMELIMIT)
            } else if(element != null && !isRemoved) {
                // Replacing at the same index keeps the list order.
                val index = timeLimits.indexOf(element)
                timeLimits.remove(element)
                timeLimits.add(index,createTimeLimit(it))
                updatedRewardViews.add(RewardViewType.TIMELIMIT)
            } else if (!isRemoved && it.rewardTimeLimit > 0) {
                // A reward first given today is added.
                timeLimits.add(createTimeLimit(it))
                updatedRewardViews.add(RewardViewType.TIMELIMIT)
            }
        }

        // An item that is both changed and marked for delete is treated as changed, because the
        // changed branch is checked first.
        os.filter {
            it.markForDelete || it.isRewardValueChanged
        }.forEach {
            val offTimes = profile?.getData()?.offTimes ?: return@forEach
            // Every off time with a matching id is updated. An id absent from the profile changes
            // nothing and records nothing.
            offTimes.forEach { ot -> if (ot.id == it.id) {
                if(it.isRewardValueChanged) {
                    ot.extensions = it.extensions
                    // Any type other than OffTime, including both bedtime types, is recorded as
                    // BEDTIME.
                    if (ot.type == ProfileOffTimeType.OffTime) updatedRewardViews.add(RewardViewType.OFFTIME)
                    else updatedRewardViews.add(RewardViewType.BEDTIME)
                } else {
                    ot.extensions = null
                    if (ot.type == ProfileOffTimeType.OffTime) removedRewardViews.add(RewardViewType.OFFTIME)
                    else removedRewardViews.add(RewardViewType.BEDTIME)
                }
            } }
        }
    }
}
