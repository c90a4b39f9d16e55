/*
 * Feeds a RecyclerView from a list of RewardsWrapper items and picks a layout and holder for each
 * row by its viewType: profile headers, section titles, limit rows, and bedtime or off-time rows.
 * Holders report taps, long presses, picker scrolls and toggles back through the
 * RewardViewHolder.Listener methods. Those methods write the new limit, bedtime extension or
 * delete mark into the item in place and tell callbacks whether there are unsaved changes. The
 * open picker row is tracked by expandedPosition, pendingPosition and previousPosition:
 * onItemClick sets them, then calls notifyItemChanged, and onBindViewHolder opens or closes rows
 * from them. Subclasses supply the picker bounds through computeMinValue and computeMaxValue.
 */
package app.timelimits.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeExtension
import app.common.ProfileRefreshAction
import app.device.dpToPx
import app.datetime.DateTimeFormatter2
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import androidx.viewbinding.ViewBindings
import app.ui.binding2.AppBarBinding
import app.ui.binding2.FrameBinding
import app.ui.binding2.ProfileTabsBinding
import app.ui.binding2.TimeLimitsBinding
import app.ui.binding2.TimeLimitsBinding2
import app.ui.binding2.UsageItemBinding
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.max

abstract class TimeLimitsAdapter(
    val activity: AppCompatActivity,
    val requestManager: RequestManager,
) : ListAdapter<RewardsWrapper, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<RewardsWrapper>() {
    override fun areItemsTheSame(oldItem: RewardsWrapper, newItem: RewardsWrapper): Boolean {
        return oldItem == newItem
    }

    /**
     * Only id, viewType and title are compared here. Edits to limits, bedtimes or delete marks
     * made in place are pushed to the screen by the adapter's own notifyItemChanged calls, not by
     * this diff.
     */
    override fun areContentsTheSame(oldItem: RewardsWrapper, newItem: RewardsWrapper): Boolean {
        return oldItem.id == newItem.id && oldItem.viewType == newItem.viewType
                && oldItem.title == newItem.title
    }
}), RewardViewHolder.Listener {

    // Taken from the activity once and used by inflateLayout for every row.
    val inflater = activity.layoutInflater
    @JvmField
    var editMode: Boolean = false
    // Lets onItemLongClick be switched off without changing isEditable.
    var longPressEnabled: Boolean = true
    // Keyed by a category's mainCategory, plus the key "all" that onItemClick reads. updateProfile
    // replaces the whole map only when it is given a non-null one.
    @JvmField
    var itemsByCategory: HashMap<String, RewardsWrapper> = hashMapOf()
    // Adapter position of the row whose picker is open, or -1 when none is open.
    var expandedPosition = -1
    // Row to open on its next bind. onItemClick sets it and onBindViewHolder resets it to -1 once
    // that row binds.
    var pendingPosition = -1
    // Row to close on its next bind. It goes back to -1 after that bind, which also clears
    // expandedPosition if it pointed at the same row.
    var previousPosition = -1
    // 16 dp converted to pixels once, then passed to onItemExpanded each time a row opens.
    var offsetPx = dpToPx(activity.applicationContext, 16f).toInt()
    // Decides which holder a type 6 row gets, and gates long-press selection and the
    // isRewardValueChanged flag in onPickerValueChanged.
    @JvmField
    var isEditable = false
    @JvmField
    var callbacks: ItemChangeListener? = null
    // Must be set through updateProfile before any type 1 or 2 row binds, because onBindViewHolder
    // reads it for those rows and an unset lateinit throws.
    lateinit var profile: Profile
    // Passed into holders only when they are created, so a later change reaches only holders
    // created after it.
    @JvmField
    var profileTitle: String? = null
    @JvmField
    var spanCount: Int = 0
    var editModeListener: EditModeListener? = null

    // bindPicker passes the list without the current item, while onItemClick passes the full list.
    // The result must appear in the holder's minuteValues, because bindPicker slices that array
    // from its index.
    abstract fun computeMinValue(items: List<RewardsWrapper>, currentItem: RewardsWrapper): Int
    abstract fun computeMaxValue(item: RewardsWrapper): Int

    // Turning edit mode off also clears every delete mark before the list is resubmitted and the
    // listener is told.
    fun setEditMode(editModeStatus: Boolean) {
        if (editModeStatus) {
            editMode = editModeStatus
            editModeListener?.onEditModeStart()
        } else {
            editMode = editModeStatus
            val list = currentList
            for (item in list) {
                item.markForDelete = false
            }
            submitList(list)
            editModeListener?.onEditModeEnd()
        }
    }

    // Returns null when the item has no main category, when that category is empty or "None", or
    // when the map has no entry for it.
    fun findParentCategoryItem(item: RewardsWrapper): RewardsWrapper? {
        val category = item.category?.mainCategory
        return if (!category.isNullOrEmpty() && "None" != category) {
            itemsByCategory[category]
        } else null
    }

    // Rebinds only the type 1 and 2 rows, which are the ones bound with the profile.
    fun refreshTypedRows() {
        currentList.forEachIndexed { index, item ->
            val isTypedRow = item.viewType == 1 || item.viewType == 2
            if (isTypedRow) {
                notifyItemChanged(index)
            }
        }
    }

    // Offset counts 15-minute steps after item.start. Zero clears the extension and falls back to
    // start. Example: start 21:00 and offset 2 give a bedtime of 21:30, stored as a 30-minute
    // extension. Nothing happens unless both start and end are set, apart from the dirty callback.
    fun applyBedtimeOffset(item: RewardsWrapper, offset: Int) {
        if (offset == 0) {
            item.extensions = null
            item.currentlySelectedValue = item.start
        } else if (item.start != null && item.end != null) {
            val today = LocalDate.now()
            val bedTime = item.start!!.plusMinutes((offset * 15).toLong())
            // Returning to the bedtime that was loaded at bind time clears the changed flag.
            if (bedTime == item.originallySelectedBedtime) {
                item.isRewardValueChanged = false
            }
            item.extensions = arrayListOf(ProfileOffTimeExtension().apply {
                // A bedtime before the start falls on the next day
                start = if (bedTime.isBefore(item.start)) {
                    // Example: start 23:30 and offset 3 give 00:15, so the stored duration is 45
                    // minutes rather than a negative one.
                    Duration.between(item.start!!.atDate(today), bedTime.atDate(today.plusDays(1)))
                } else {
                    Duration.between(item.start, bedTime)
                }
                // onBindViewHolder applies an extension only when its date is today, so this stamp
                // ties the choice to the current day.
                date = LocalDate.now()
            })
            item.currentlySelectedValue = bedTime
        }
        // Any non-zero offset counts as an unsaved change, and offset 0 reports none.
        callbacks?.onDirtyChanged(offset != 0)
    }

    fun applyLimitChange(item: RewardsWrapper, value: Int) {
        item.rewardTimeLimit = value
        // The changed flag compares against the limit captured in onBindViewHolder. Dirty state is
        // reported separately, for any non-zero limit.
        item.isRewardValueChanged = item.originallySelectedTimeLimit != value
        callbacks?.onDirtyChanged(value != 0)
    }

    // Does nothing when newProfile is null. Otherwise the given items are appended to the current
    // list rather than replacing it.
    fun updateProfile(
        newProfile: Profile?,
        itemsByCategory: HashMap<String, RewardsWrapper>?,
        items: List<RewardsWrapper>,
    ) {
        if (newProfile != null) {
            // isInitialized guards the first call, when there is no earlier profile to compare. On
            // that call profileChanged is false.
            val profileChanged = ::profile.isInitialized && (profile.name != newProfile.name
                    || profile.imageUrl != newProfile.imageUrl)
            profile = newProfile
            if (itemsByCategory != null) this.itemsByCategory = itemsByCategory
            val updatedList = currentList.toMutableList().also {
                it.addAll(items)
            }
            // ProfileRefreshAction is handed to submitList as its commit callback, so it runs
            // after the new list has been applied.
            submitList(updatedList, ProfileRefreshAction(profileChanged, this, 2))
        }
    }

    // Works in two modes. While any item is marked for delete, a tap toggles the mark. Otherwise a
    // tap opens the tapped row's picker or closes it.
    override fun onItemClick(itemView: View, holder: RewardViewHolder) {
        if (currentList.any { it.markForDelete }) {
            val item = currentList[holder.bindingAdapterPosition]
            // Only rows of type 5, 6 and 7 can be marked; taps on other rows change nothing in
            // selection mode.
            if (item.viewType == 5 || item.viewType == 6 || item.viewType == 7) {
                item.markForDelete = !item.markForDelete
                val anySelected = currentList.any { it.markForDelete }
                // Unmarking the last selected row leaves edit mode, which also clears all marks.
                if (!anySelected) setEditMode(editModeStatus = false)
                else editModeListener?.onSelectionCleared()

                notifyItemChanged(holder.bindingAdapterPosition)
            }
        } else {
            // The row view's tag must hold its ViewHolder, or this cast fails.
            val itemToBind = itemView.tag as RecyclerView.ViewHolder

            previousPosition = expandedPosition

            pendingPosition = -1
            // Tapping the open row leaves pendingPosition at -1, so that row only closes. Tapping
            // another row closes the open one and queues the tapped one to open.
            if (expandedPosition != itemToBind.bindingAdapterPosition) {
                pendingPosition = itemToBind.bindingAdapterPosition
            }
            if (expandedPosition != -1) {
                notifyItemChanged(expandedPosition) // Collapse view by binding previous picker
            }
            if (pendingPosition != -1) {
                val currentItem = currentList[itemToBind.bindingAdapterPosition]
                // The first time a bedtime row with no selection opens, it selects offset 1, the
                // first 15-minute step after start. This matches picker index 1 in bindPicker.
                if (itemToBind is TimeLimitViewHolder && currentItem.currentlySelectedValue == null) {
                    applyBedtimeOffset(currentItem, 1)
                } else if (itemToBind is TimeLimitViewHolder2 && itemToBind !is TimeLimitPickerViewHolder && currentItem.rewardTimeLimit == 0) {
                    // The default is 15 for the "all" row. It is also 15 when the "all" total (set
                    // plus reward) is below this row's total, or is missing, which counts as -1.
                    // Example: "all" at 60 and this row at 30 gives 0. The result is then raised
                    // to at least computeMinValue.
                    val defaultValue =
                        if (currentItem.blockableId == "all"
                            || (((itemsByCategory["all"]?.run { setTimeLimit + rewardTimeLimit } ?: -1)
                                    < currentItem.setTimeLimit + currentItem.rewardTimeLimit))
                        ) 15 else 0

                    val minValue = computeMinValue(currentList, currentItem)
                    applyLimitChange(currentItem, max(defaultValue, minValue))
                }
                notifyItemChanged(pendingPosition)
            }
        }
    }

    // Starts selection only when editing and long press are both allowed and edit mode is not
    // already on. It returns true only in that case, marking the row and closing any open picker.
    override fun onItemLongClick(itemView: View, holder: RewardViewHolder): Boolean {
        if (isEditable && longPressEnabled) {
            val item = currentList[holder.bindingAdapterPosition]
            if (!editMode) {
                item.markForDelete = true
                notifyItemChanged(holder.bindingAdapterPosition)

                setEditMode(editModeStatus = true)
                if (this.expandedPosition != -1) {
                    previousPosition = this.expandedPosition
                    notifyItemChanged(this.expandedPosition) // Collapse view by binding previous picker
                }
                return true
            }
        }
        return false
    }

    // Bedtime rows get a list of 15-minute times. Every other row gets a slice of the holder's
    // minute values, clamped between computeMinValue and computeMaxValue.
    override fun bindPicker(holder: RewardViewHolder) {
        if (holder is TimeLimitViewHolder) {
            val currentItem = currentList[holder.bindingAdapterPosition]
            val selectNoReward = activity.getString(StringIds.profile_reward_bed_time_no_reward)
            val selectNoLimit = activity.getString(StringIds.profile_reward_bed_time_no_bedtime)
            val offTimeStart = currentItem.start
            val offTimeEnd = currentItem.end

            if (offTimeStart != null && offTimeEnd != null) {
                // The time list is built only while the holder's list is empty, and is reused on
                // later binds of that holder.
                if (holder.pendingItems.isEmpty()) {
                    val today = LocalDate.now()
                    // Example: start 21:00 and end 23:00. The first entry is 21:15 today and the
                    // end is 23:00 tomorrow, 25 hours away. That is at least 24, so the end moves
                    // to 23:00 today and the list runs 21:15 through 22:45, seven entries.
                    var start = offTimeStart.atDate(today).plusMinutes(15)
                    val end = offTimeEnd.atDate(today.plusDays(1)).run {
                        // An end on the next day is used only when it falls within 24 hours of the
                        // first entry. Example: end 07:00 stays on the next day and gives entries
                        // up to 06:45.
                        if (ChronoUnit.HOURS.between(start, this) >= 24)
                            offTimeEnd.atDate(today) else this
                    }

                    while (start.isBefore(end)) {
                        holder.pendingItems.add(start.toLocalTime())
                        start = start.plusMinutes(15)
                    }
                }
                // Two more slots than times: index 0 is the no-reward label, indexes 1 to size
                // hold the formatted times, and the last index is the no-bedtime label. The
                // seven-entry example gives nine labels.
                val displayedValues = arrayOfNulls<String>(holder.pendingItems.size + 2)
                displayedValues[0] = selectNoReward
                var index = 0
                holder.pendingItems.forEach {
                    index++
                    displayedValues[index] =
                        DateTimeFormatter2.formatTimeOfDay(holder.binding.root.context, it.hour, it.minute)
                }
                displayedValues[holder.pendingItems.size + 1] = selectNoLimit

                val currentValue = currentItem.currentlySelectedValue
                val foundIndex = holder.pendingItems.indexOf(currentValue)
                // Time list index i shows at picker index i + 1. A selection that is missing, or
                // that is the first time, shows at index 1.
                val currentIndex = if (foundIndex != -1 && foundIndex != 0) foundIndex + 1 else 1

                val picker = holder.timePicker
                if (picker != null) {
                    // Clearing the labels and the listener first lets the range change without
                    // stale labels not matching the new bounds, and without value callbacks firing
                    // during setup.
                    picker.displayedValues = null
                    picker.setOnValueChangedListener(null)
                    picker.minValue = 0
                    picker.maxValue = displayedValues.size - 1
                    picker.wrapSelectorWheel = false
                    picker.displayedValues = displayedValues
                    picker.value = currentIndex
                    picker.setOnValueChangedListener(holder.scrollListener)
                    // Keeps the picker's inner text field from taking focus, so a value is chosen
                    // only by scrolling.
                    picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                }
            }
        } else {
            val currentItem = currentList[holder.bindingAdapterPosition]
            // The row being bound is left out of the list that computeMinValue sees.
            val list = currentList.filter { it != currentItem }
            val minValue = computeMinValue(list, currentItem)

            val selectNoLimit = if (currentItem.viewType == 5)
                activity.getString(StringIds.timelimits_time_no_rewards)
            else activity.getString(StringIds.timelimits_time_no_limit)

            // The "all" row never gets a parent label. A type 5 row without a parent category
            // falls back to the total-limit label, but only when the list has an "all" row.
            val parentCategoryText = if (currentItem.blockableId == "all") ""
            else {
                if (currentItem.viewType == 5) {
                    val parent = findParentCategoryItem(currentItem)
                    if (parent != null) {
                        activity.getString(
                            StringIds.timelimits_parent_category_limit,
                            parent.title.toString()
                        )
                    } else if (currentList.any { it.blockableId == "all" }) {
                        activity.getString(StringIds.timelimits_total_time_limit)
                    } else ""
                } else {
                    val parent = findParentCategoryItem(currentItem)
                    if (parent != null) {
                        activity.getString(
                            StringIds.timelimits_parent_category_limit,
                            parent.title.toString()
                        )
                    }
                    else ""
                }
            }

            // Both the top bound and the current value are raised to at least minValue, so the
            // range is never inverted.
            val maxValue = max(minValue, computeMaxValue(currentItem))
            val value = max(minValue, currentItem.rewardTimeLimit)

            // When clamping changes the stored limit, the new value is written back and handled as
            // if the user had picked it.
            if (currentList[holder.bindingAdapterPosition].rewardTimeLimit != value) {
                currentList[holder.bindingAdapterPosition].rewardTimeLimit = value
                onPickerValueChanged(holder, value)
            }
            // Example: minuteValues [0, 15, 30, 45, 60], min 15 and max 45 give values [15, 30,
            // 45], picker indexes 0 to 2, and a current value of 30 at index 1.
            val minValueIndex = holder.minuteValues.indexOf(minValue)
            val maxValueIndex = holder.minuteValues.indexOf(maxValue)
            val valuesSubset =
                holder.minuteValues.copyOfRange(minValueIndex, maxValueIndex + 1)
            // copyOfRange gives a new array, so replacing labels below does not change the
            // holder's minuteTexts.
            val textsSubset = holder.minuteTexts.copyOfRange(minValueIndex, maxValueIndex + 1)
            val currentValueIndex = valuesSubset.indexOf(value)
            val maxValueIndexToUse = valuesSubset.indexOf(maxValue)
            holder.timeValues = valuesSubset
            // The no-limit label replaces the first entry only when the range starts at zero or
            // below.
            if (selectNoLimit.isNotEmpty() && minValue <= 0) {
                textsSubset[0] = selectNoLimit
            }
            if (parentCategoryText.isNotEmpty()) {
                // The top entry shows the parent category's label in place of its minute text.
                textsSubset[maxValueIndexToUse] = parentCategoryText
            }
            val picker = holder.timePicker
            if (picker != null) {
                picker.displayedValues = null
                picker.setOnValueChangedListener(null)
                picker.minValue = 0
                picker.maxValue = maxValueIndexToUse
                picker.wrapSelectorWheel = false
                picker.displayedValues = textsSubset
                picker.value = currentValueIndex
                picker.setOnValueChangedListener(holder.scrollListener)
                picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            }
        }
    }

    // Switching on stores an extension covering the whole span from start to end, dated today.
    // Switching off removes it. Either way the toggle is reported as no unsaved change.
    override fun onRewardToggled(holder: RewardViewHolder, state: Boolean) {
        val currentItem = currentList[holder.bindingAdapterPosition]
        if (state) {
            val extension = ProfileOffTimeExtension().apply {
                start = Duration.between(currentItem.start, currentItem.end)
                date = LocalDate.now()
            }
            val extensions = ArrayList<ProfileOffTimeExtension>()
            extensions.add(extension)
            currentItem.extensions = extensions
        } else {
            currentItem.extensions = null
        }
        currentItem.isOffTimeSelected = state
        callbacks?.onDirtyChanged(false)
    }

    // Ignores calls without a holder. bindPicker also calls this after clamping a value.
    override fun onPickerValueChanged(holder: RewardViewHolder?, value: Int) {
        if (holder == null) return

        val currentItem = currentList[holder.bindingAdapterPosition]
        if (isEditable) {
            currentItem.isRewardValueChanged = true
        }
        // Branches are tested in order, so a holder matching more than one type takes the first.
        when (holder) {
            is TimeLimitPickerViewHolder -> {
                currentItem.setTimeLimit = value
                callbacks?.onDirtyChanged(true)
            }
            is TimeLimitViewHolder2 -> {
                applyLimitChange(currentItem, value)
            }
            is UserLimitViewHolder -> {
                currentItem.setTimeLimit = value
                callbacks?.onDirtyChanged(true)
            }
            else -> {
                // Any other holder is treated as a bedtime row, with the value used as the
                // 15-minute offset.
                applyBedtimeOffset(currentItem, value)
            }
        }
        // The holder's limit text is refreshed after every handled change.
        holder.updateLimitText(currentItem)
    }

    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    // First settles the picker state from previousPosition, pendingPosition and expandedPosition,
    // then binds by viewType. A collapse or expand driven by onItemClick runs without animation;
    // all other binds animate.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RewardViewHolder
        val viewType = getItemViewType(position)
        val currentItem = currentList[position]
        val item = currentList[viewHolder.bindingAdapterPosition]

        if (position == previousPosition) {
            viewHolder.setPickerVisible(isVisible = false)
            viewHolder.animateChevron(expand = false, animate = false)
            callbacks?.onEditFlagChanged(editMode)
            if (expandedPosition == previousPosition) {
                expandedPosition = -1
            }
            previousPosition = -1
            // Swipe is turned off while a row's picker is open and turned back on when it closes.
            item.isSwipeEnabled = true
        } else if (position == pendingPosition) {
            viewHolder.setPickerVisible(isVisible = true)
            viewHolder.animateChevron(expand = true, animate = false)
            expandedPosition = position
            pendingPosition = -1
            // The callbacks are told of the opened position and the 16 dp offset.
            callbacks?.onItemExpanded(position, offsetPx)
            item.isSwipeEnabled = false
        } else if (position == expandedPosition) {
            viewHolder.setPickerVisible(isVisible = true)
            viewHolder.animateChevron(expand = true, animate = true)
        } else {
            viewHolder.setPickerVisible(isVisible = false)
            viewHolder.animateChevron(expand = false, animate = true)
        }
        when (viewType) {
            1, 2 -> viewHolder.bind(
                currentItem, profile
            )
            3, 4 -> viewHolder.bind(
                currentItem, null
            )
            // The cast depends on isEditable matching its value when the holder was created,
            // because onCreateViewHolder picks the holder type the same way.
            6 ->
                (if (isEditable) viewHolder as OffTimeViewHolder
                else viewHolder as RewardCheckboxViewHolder).bind(currentItem, null)
            // When today's extension exists, the selected bedtime becomes start plus its duration.
            // An extension from another day falls back to start. The result is kept as the
            // original so applyBedtimeOffset can spot a return to it.
            7 -> {
                val time = currentItem.start
                currentItem.extensions?.let {
                    if (it.isNotEmpty()) {
                        val extension = it[0]
                        val duration = extension.start
                        currentItem.currentlySelectedValue =
                            if (extension.date == LocalDate.now()) time?.plus(duration)
                            else currentItem.start
                        currentItem.originallySelectedBedtime = currentItem.currentlySelectedValue
                    }
                }
                viewHolder.bind(currentItem, null)
            }
            else -> {
                // Captures the loaded limit as the baseline that applyLimitChange compares
                // against.
                currentItem.originallySelectedTimeLimit = currentItem.rewardTimeLimit
                viewHolder.bind(currentItem, null)
            }
        }
    }

    // Binds most layouts by hand. missingId always holds the last view id looked up, so a failed
    // lookup throws naming exactly that view.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = inflateLayout(LayoutIds.cell_user_profile, parent)
                var missingId = ViewIds.timelimits_daily_limit_desc
                val dailyLimitDesc = ViewBindings.findChildViewById(view, missingId) as TextView?
                if (dailyLimitDesc != null) {
                    missingId = ViewIds.timelimits_profile_photo
                    val profilePhoto = ViewBindings.findChildViewById(view, missingId) as CircularImageView?
                    if (profilePhoto != null) {
                        val binding = CellUserProfileBinding(view as ConstraintLayout, dailyLimitDesc, profilePhoto)
                        return ProfileViewHolder(binding, requestManager, this)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            2 -> {
                val view = inflateLayout(LayoutIds.cell_user_profile_with_time_limit, parent)
                var missingId = ViewIds.left_vertical_guideline
                val leftGuideline = ViewBindings.findChildViewById(view, missingId) as Guideline?
                if (leftGuideline != null) {
                    missingId = ViewIds.right_vertical_guideline
                    val rightGuideline = ViewBindings.findChildViewById(view, missingId) as Guideline?
                    if (rightGuideline != null) {
                        missingId = ViewIds.timelimits_chevron
                        val chevron = ViewBindings.findChildViewById(view, missingId) as ImageView?
                        if (chevron != null) {
                            missingId = ViewIds.timelimits_container
                            val container = ViewBindings.findChildViewById(view, missingId) as LinearLayout?
                            if (container != null) {
                                missingId = ViewIds.timelimits_daily_limit_desc
                                val dailyLimitDesc = ViewBindings.findChildViewById(view, missingId) as TextView?
                                if (dailyLimitDesc != null) {
                                    missingId = ViewIds.timelimits_limit_value
                                    val limitValue = ViewBindings.findChildViewById(view, missingId) as TextView?
                                    if (limitValue != null) {
                                        missingId = ViewIds.timelimits_profile_initial
                                        val profileInitial = ViewBindings.findChildViewById(view, missingId) as TextView?
                                        if (profileInitial != null) {
                                            missingId = ViewIds.timelimits_profile_photo
                                            val profilePhoto =
                                                ViewBindings.findChildViewById(view, missingId) as CircularImageView?
                                            if (profilePhoto != null) {
                                                missingId = ViewIds.timelimits_timepicker
                                                val timePicker =
                                                    ViewBindings.findChildViewById(view, missingId) as NumberPicker?
                                                if (timePicker != null) {
                                                    val binding = ProfileTabsBinding(
                                                        view as ConstraintLayout, leftGuideline, rightGuideline,
                                                        chevron, container, dailyLimitDesc, limitValue,
                                                        profileInitial, profilePhoto, timePicker
                                                    )
                                                    return UserLimitViewHolder(binding, requestManager, this)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            3 -> {
                val view = inflateLayout(LayoutIds.cell_timelimits_section_title, parent)
                val sectionTitleId = ViewIds.cell_time_limits_section_title
                val sectionTitle = ViewBindings.findChildViewById(view, sectionTitleId) as TextView?
                if (sectionTitle == null) {
                    val resourceName = view.resources.getResourceName(sectionTitleId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                TitleViewHolder(FrameBinding(view as ConstraintLayout, sectionTitle, 4), this)
            }
            // Types 4 and 7 and every unlisted type share the same item layout and differ only in
            // their holder.
            4 -> TimeLimitPickerViewHolder(
                CellTimelimitsItemBinding.bind(inflateLayout(LayoutIds.cell_timelimits_item, parent)),
                requestManager, profileTitle, spanCount, this
            )
            6 -> {
                if (isEditable) {
                    val view = inflateLayout(LayoutIds.cell_reward_off_time_edit, parent)
                    val layout = view as ConstraintLayout
                    var missingId = ViewIds.reward_off_time_name
                    val offTimeName = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (offTimeName != null) {
                        missingId = ViewIds.reward_off_time_period
                        val offTimePeriod = ViewBindings.findChildViewById(view, missingId) as TextView?
                        if (offTimePeriod != null) {
                            val binding = CellRewardOffTimeBinding(layout, offTimeName, offTimePeriod)
                            return OffTimeViewHolder(binding, this)
                        }
                    }
                    val resourceName = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val view = inflateLayout(LayoutIds.cell_reward_off_time_give, parent)
                var missingId = ViewIds.reward_off_time_check_box
                val checkBox = ViewBindings.findChildViewById(view, missingId) as CheckBox?
                if (checkBox != null) {
                    missingId = ViewIds.reward_off_time_name
                    val offTimeName = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (offTimeName != null) {
                        missingId = ViewIds.reward_off_time_period
                        val offTimePeriod = ViewBindings.findChildViewById(view, missingId) as TextView?
                        if (offTimePeriod != null) {
                            val binding =
                                CellRewardOffTimeGiveBinding(view as ConstraintLayout, checkBox, offTimeName, offTimePeriod)
                            return RewardCheckboxViewHolder(binding, this)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Type 7 gets the bedtime holder; any type not listed, including 5, gets
            // TimeLimitViewHolder2.
            7 -> TimeLimitViewHolder(
                CellTimelimitsItemBinding.bind(inflateLayout(LayoutIds.cell_timelimits_item, parent)), this
            )
            else -> TimeLimitViewHolder2(
                CellTimelimitsItemBinding.bind(inflateLayout(LayoutIds.cell_timelimits_item, parent)),
                requestManager, profileTitle, spanCount, this
            )
        }
    }

    // attachToRoot is false because the RecyclerView attaches row views itself; parent only
    // supplies layout params.
    fun inflateLayout(layoutId: Int, parent: ViewGroup): View {
        return inflater.inflate(layoutId, parent, false)
    }

    // onEditFlagChanged gets the edit mode state when a row closes. onItemExpanded gets the opened
    // position and pixel offset. onDirtyChanged reports whether there are unsaved changes.
    interface ItemChangeListener {
        fun onEditFlagChanged(value: Boolean)
        fun onItemExpanded(position: Int, offset: Int)
        fun onDirtyChanged(value: Boolean)
    }

    // Start and end follow setEditMode. onSelectionCleared fires after a tap toggles a mark while
    // other marks remain.
    interface EditModeListener {
        fun onEditModeStart()
        fun onSelectionCleared()
        fun onEditModeEnd()
    }
}
