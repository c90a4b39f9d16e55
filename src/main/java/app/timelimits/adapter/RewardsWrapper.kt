/*
 * Mutable list model shared by all row types in the time-limit and rewards list. The same class
 * holds a category or website limit, its reward minutes, an off-time window and its extensions,
 * and viewType tells them apart. The constructor fields come from the data. The body fields track
 * editing state: the value picked, the original value, deletion marks and swipe and selection
 * flags. equals and hashCode both cover all 21 fields, so two wrappers that differ only in UI
 * state count as different.
 */
package app.timelimits.adapter

import com.dallenia.safepath.family.core.data.model.ProfileOffTimeExtension
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import java.time.LocalDate
import java.time.LocalTime

/**
 * The time-limit fields are whole minutes. The adapter's upper bounds work against a 720-minute
 * day limit.
 */
class RewardsWrapper constructor(
    val viewType: Int,
    val title: String? = null,
    val blockableId: String? = null,
    @JvmField
    val category: ParentalControlCategory? = null,
    val isWebsite: Boolean = false,
    @JvmField
    var setTimeLimit: Int = 0,
    var rewardTimeLimit: Int = 0,
    val rewardLocalDate: LocalDate? = null,
    val id: String? = null,
    val enabled: Boolean = false,
    val name: String? = null,
    val start: LocalTime? = null,
    val end: LocalTime? = null,
    var extensions: List<ProfileOffTimeExtension>? = null,
) {
    /**
     * Holds the limit from before editing, so it can be compared with setTimeLimit to tell whether
     * a value changed.
     */
    var originallySelectedTimeLimit: Int = 0
    /**
     * Read by the view holders to shade the row and hide its picker.
     */
    var markForDelete: Boolean = false
    var isRewardValueChanged: Boolean = false
    var isSwipeEnabled: Boolean = true
    var isOffTimeSelected: Boolean = false
    /**
     * The time chosen in the picker. Null means no choice has been made, and the time row falls
     * back to start.
     */
    var currentlySelectedValue: LocalTime? = null
    var originallySelectedBedtime : LocalTime? = null


    /**
     * Uses the usual 31-multiplier fold. A null field adds 0, and a boolean adds 1 or 0. Mutable
     * fields are included, so changing one after the wrapper is stored in a hash set or used as a
     * map key gives it a new hash.
     */
    override fun hashCode(): Int {
        var result = viewType.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (blockableId?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (if (isWebsite) 1 else 0)
        result = 31 * result + setTimeLimit.hashCode()
        result = 31 * result + rewardTimeLimit.hashCode()
        result = 31 * result + originallySelectedTimeLimit.hashCode()
        result = 31 * result + (rewardLocalDate?.hashCode() ?: 0)
        result = 31 * result + (if (markForDelete) 1 else 0)
        result = 31 * result + (if (isRewardValueChanged) 1 else 0)
        result = 31 * result + (if (isSwipeEnabled) 1 else 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + (if (isOffTimeSelected) 1 else 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (start?.hashCode() ?: 0)
        result = 31 * result + (end?.hashCode() ?: 0)
        result = 31 * result + (currentlySelectedValue?.hashCode() ?: 0)
        result = 31 * result + (originallySelectedBedtime?.hashCode() ?: 0)
        result = 31 * result + (extensions?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field in the same order as equals, which makes logged wrappers easy to compare.
     */
    override fun toString(): String {
        return "RewardsWrapper(viewType=$viewType, title=$title, blockableId=$blockableId, category=$category, isWebsite=$isWebsite, setTimeLimit=$setTimeLimit, rewardTimeLimit=$rewardTimeLimit, originallySelectedTimeLimit=$originallySelectedTimeLimit, rewardLocalDate=$rewardLocalDate, markForDelete=$markForDelete, isRewardValueChanged=$isRewardValueChanged, isSwipeEnabled=$isSwipeEnabled, id=$id, enabled=$enabled, isOffTimeSelected=$isOffTimeSelected, name=$name, start=$start, end=$end, currentlySelectedValue=$currentlySelectedValue, originallySelectedBedtime=$originallySelectedBedtime, extensions=$extensions)"
    }

    /**
     * Checks the same 21 fields as hashCode, so equal wrappers always hash alike. extensions is
     * compared with List equality, element by element.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is RewardsWrapper -> false
            viewType != other.viewType -> false
            title != other.title -> false
            blockableId != other.blockableId -> false
            category != other.category -> false
            isWebsite != other.isWebsite -> false
            setTimeLimit != other.setTimeLimit -> false
            rewardTimeLimit != other.rewardTimeLimit -> false
            originallySelectedTimeLimit != other.originallySelectedTimeLimit -> false
            rewardLocalDate != other.rewardLocalDate -> false
            markForDelete != other.markForDelete -> false
            isRewardValueChanged != other.isRewardValueChanged -> false
            isSwipeEnabled != other.isSwipeEnabled -> false
            id != other.id -> false
            enabled != other.enabled -> false
            isOffTimeSelected != other.isOffTimeSelected -> false
            name != other.name -> false
            start != other.start -> false
            end != other.end -> false
            currentlySelectedValue != other.currentlySelectedValue -> false
            originallySelectedBedtime != other.originallySelectedBedtime -> false
            extensions != other.extensions -> false
            else -> true
        }
    }
}
