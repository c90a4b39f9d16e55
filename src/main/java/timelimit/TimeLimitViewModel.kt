/*
 * Builds the rows of a profile's weekday or weekend time-limit screen and turns edited rows back
 * into ProfileTimeLimit records. buildItems emits one all-categories row, then an optional
 * platforms section and an optional categories section, with each category row made by
 * buildCategoryItem from the profile's stored limits for the chosen day set. addTimeLimits later
 * reads weekdayItems or weekendItems, which a caller must assign first, and appends a record for
 * each edited row. Row minutes use one encoding throughout: 0 means no limit, 1 stands for a
 * stored zero duration, and any other value is the minute count.
 */
package timelimit

import app.timelimits.adapter.RewardsWrapper
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.bumptech.glide.getProfileWeekDays
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState
import com.dallenia.safepath.family.core.data.model.ProfileData
import com.dallenia.safepath.family.core.data.model.ProfileTimeLimit
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategoryUtils
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryService
import com.dallenia.safepath.family.core.data.service.ProfileService
import app.resources4.StringIds
import app.device.SchedulerProvider
import java.time.Duration
import java.util.Locale

class TimeLimitViewModel(
    @JvmField
    val schedulerProvider: SchedulerProvider,
    @JvmField
    val parentalControlCategoryService: ParentalControlCategoryService,
    @JvmField
    val profileService: ProfileService,
    val clientConfigurationService: AppSettings,
    @JvmField
    val sharedPreferences: SharedPreferences
) : ViewModel() {
    @JvmField
    var categories: List<ParentalControlCategory>? = null
    @JvmField
    var profileCategories: List<ParentalControlCategory>? = null
    /**
     * Read by addTimeLimits when isWeekend is false; while null, that call adds nothing.
     */
    @JvmField
    var weekdayItems: ArrayList<RewardsWrapper>? = null
    @JvmField
    var weekendItems: ArrayList<RewardsWrapper>? = null

    companion object {
        /**
         * Sorts rows by lowercased category name in the default locale; a row with no category or
         * name sorts as an empty string, so it comes first.
         */
        @JvmField
        val categoryComparator: Comparator<RewardsWrapper> =
            compareBy { it.category?.name?.lowercase(Locale.getDefault()) ?: "" }
    }

    // View types: 2 = all categories, 3 = section header, 4 = single category
    fun hasZeroAllLimit(list: List<RewardsWrapper>?): Boolean {
        return list?.firstOrNull {
            it.viewType == 2 && it.setTimeLimit == 1
        } != null
    }

    fun buildItems(
        isWeekend: Boolean,
        profile: ProfileData?,
        res: Resources,
        parentalControlCategories: List<ParentalControlCategory>,
        profileCategories: List<ParentalControlCategory>
    ): List<RewardsWrapper> {
        // With no profile there is nothing to show, so not even the all-categories row is
        // returned.
        if (profile == null) {
            return mutableListOf()
        }
        val days = getProfileWeekDays(profile, isWeekend)
        var timeLimitDuration: Duration? = null

        val list = mutableListOf<RewardsWrapper>()

        // Both containment checks together require the limit's days to match the current day set
        // as a set, so order does not matter; only the first such "all" limit is used.
        profile.timeLimits?.firstOrNull {
            "all" == it.blockable && days.containsAll(it.days) && it.days.containsAll(days)
        }?.let {
            // a stored zero-minute limit is shown as one minute
            if (it.duration.toMinutes().toInt() == 0) {
                timeLimitDuration = Duration.ofMinutes(1)
            } else {
                timeLimitDuration = it.duration
            }
        }
        // With no matching limit this is 0, so the all-categories row is added even when no limit
        // exists; for example, a stored 90-minute limit gives 90 and a stored zero gives 1.
        val minute = timeLimitDuration?.toMinutes()?.toInt() ?: 0

        list.add(RewardsWrapper(2, setTimeLimit = minute))

        val categoryListItems = mutableListOf<RewardsWrapper>()

        val platforms =
            profile.platforms ?: emptyList()
        val categories = profile.categories ?: emptyList()
        val profileTimeLimits = profile.timeLimits ?: emptyList()

        if (platforms.isNotEmpty()) {
            categoryListItems.add(
                RewardsWrapper(
                    3,
                    title = res.getString(StringIds.timelimits_section_platforms)
                )
            )

            val items = mutableListOf<RewardsWrapper>()
            // A catalog category becomes a platform row if the profile has it switched on or if
            // any stored limit names it, on any days; ids are compared as strings.
            parentalControlCategories.filter { category ->
                (platforms.any {
                    it.id == category.id.toString() && it.state == ProfileBlockableState.On
                } || profileTimeLimits.any {
                    it.blockable == category.id.toString()
                })
            }
                .forEach {
                    items.add(
                        buildCategoryItem(
                            category = it,
                            isWeekend = isWeekend,
                            isPlatform = true,
                            profileTimeLimits = profileTimeLimits,
                            profile = profile
                        )
                    )
                }

            // Only platform rows are sorted; category rows keep the order of profile.categories.
            items.sortWith(categoryComparator)
            categoryListItems.addAll(items)
        }
        if (categories.isNotEmpty()) {
            categoryListItems.add(
                RewardsWrapper(
                    3,
                    title = res.getString(StringIds.timelimits_section_categories)
                )
            )

            // Keeps switched-on categories that are not privacy-and-safety ones; mapNotNull then
            // drops those with no match in profileCategories, so the section header can be
            // followed by no rows.
            categories.filter {
                it.state == ProfileBlockableState.On &&
                        !ParentalControlCategoryUtils.isPrivacyAndSafetyCategory(it.id.toInt())
            }
                .mapNotNull { blockable ->
                    profileCategories.find {
                        it.id == blockable.id.toInt()
                    }
                }.forEach {
                    categoryListItems.add(
                        buildCategoryItem(
                            category = it,
                            isWeekend = isWeekend,
                            isPlatform = false,
                            profileTimeLimits = profileTimeLimits,
                            profile = profile
                        )
                    )
                }
        }
        list.addAll(categoryListItems)
        return list
    }

    fun buildCategoryItem(
        category: ParentalControlCategory,
        isWeekend: Boolean,
        isPlatform: Boolean,
        profileTimeLimits: List<ProfileTimeLimit>,
        profile: ProfileData
    ): RewardsWrapper {
        // Unlike the "all" lookup, this only requires the limit's days to include the current day
        // set, so a limit covering extra days also matches; the first match wins.
        val limit = profileTimeLimits.firstOrNull { limit ->
            limit.blockable != null && limit.blockable == "${category.id}" && limit.days.containsAll(
                getProfileWeekDays(profile, isWeekend)
            )
        }

        // No limit gives 0, a zero duration gives 1, and 45 minutes gives 45.
        val timeLimit = if (limit == null) 0 else {
            if (limit.duration.toMinutes().toInt() == 0) {
                1
            } else limit.duration.toMinutes().toInt()
        }
        return RewardsWrapper(
            4,
            title = category.name,
            category = category,
            isWebsite = isPlatform,
            setTimeLimit = timeLimit
        )
    }

    /**
     * Appends to the given list for either day set; records already in it are left in place.
     */
    fun addTimeLimits(
        weekdayTimeLimits: MutableList<ProfileTimeLimit>,
        profile: ProfileData,
        isWeekend: Boolean
    ) {
        val days = getProfileWeekDays(profile, isWeekend)
        val itemList = (if (isWeekend) weekendItems else weekdayItems) ?: return
        itemList.forEach { item ->
            val duration = item.setTimeLimit
            // Rows left at 0 minutes produce no record.
            if (duration == 0) {
                return@forEach
            }
            // Section header rows (view type 3) fall through and produce nothing.
            when (item.viewType) {
                // all categories
                2 -> {
                    ProfileTimeLimit().also {
                        // Reuses the id of a stored "all" limit whose days equal this day set by
                        // equals, which is stricter than the two-way containment in buildItems;
                        // with no match the id stays null.
                        val existingId = profile.timeLimits?.firstOrNull arq@{ tl ->
                            if ("all" != tl.blockable || days != tl.days) {
                                return@arq false
                            }
                            return@arq true
                        }?.id
                        it.id = existingId
                        it.days = days
                        it.blockable = "all"
                        // Reverses the display encoding: 1 becomes a zero duration, and any other
                        // value, for example 30, becomes that many minutes.
                        it.duration =
                            if (duration == 1) Duration.ZERO else Duration.ofMinutes(duration.toLong())
                        weekdayTimeLimits.add(it)
                    }
                }
                // single category
                4 -> {
                    ProfileTimeLimit().also {
                        // Matches the stored limit by the category id as a string and by equal
                        // days, as for the all-categories row.
                        val existingId = profile.timeLimits?.firstOrNull arq@{ tl ->
                            if (tl.blockable != "${item.category?.id}" || days != tl.days) {
                                return@arq false
                            }
                            return@arq true
                        }?.id
                        it.id = existingId
                        it.days = days
                        it.blockable = "${item.category?.id}"
                        it.duration =
                            if (duration == 1) Duration.ZERO else Duration.ofMinutes(duration.toLong())
                        weekdayTimeLimits.add(it)

                    }
                }
            }
        }
    }

    /**
     * Synchronous lookup through profileService; the result may be null.
     */
    fun getProfile(profileId: Long): Profile? {
        return profileService.getProfileByIdSync(profileId)
    }
}
