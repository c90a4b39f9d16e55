/*
 * Shows off-time entries in a RecyclerView, one row each, with name, week days, start and end
 * times, a switch, and up to three avatars of the profiles the entry already exists in. Each
 * holder gets its click handlers once, in onCreateViewHolder, and they resolve the item at click
 * time and forward edits and toggles to the optional listener. onBindViewHolder fills the views.
 * An entry counts as existing when existsIn is non-null and non-empty. The device is read from
 * DeviceService at construction and again on each list change, and binding uses it to mark the
 * current profile's avatars.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ExistingOffTime
import com.dallenia.safepath.family.core.data.service.DeviceService

import app.common2.AvatarUtils
import com.dallenia.safepath.family.core.databinding.CellOfftimeBinding
import app.datetime.DateTimeFormatter2
import app.device.dpToPx
import androidx.viewbinding.ViewBindings

import java.time.DayOfWeek
import java.time.LocalTime

class OffTimeAdapter(
    private val glide: RequestManager,
    private val deviceService: DeviceService,
) : ListAdapter<ExistingOffTime, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ExistingOffTime>() {
        /**
         * Identity is decided by equals on the whole item. DiffUtil consults areContentsTheSame
         * only for pairs that already pass this check.
         */
        override fun areItemsTheSame(oldItem: ExistingOffTime, newItem: ExistingOffTime): Boolean {
            return oldItem == newItem
        }

        /**
         * Only name, type, days, start and end of profileOffTime are compared here. isEnabled and
         * existsIn are not part of this check.
         */
        override fun areContentsTheSame(oldItem: ExistingOffTime, newItem: ExistingOffTime): Boolean {
            return oldItem.profileOffTime.let {
                it.name == newItem.profileOffTime.name &&
                    it.type == newItem.profileOffTime.type &&
                    it.days == newItem.profileOffTime.days &&
                    it.start == newItem.profileOffTime.start &&
                    it.end == newItem.profileOffTime.end
            }
        }
    }) {
    // When null, every click handler below does nothing.
    var listener: OffTimeListener? = null
    // Snapshot compared with each avatar's profileId during binding. It is replaced in
    // onCurrentListChanged.
    var device: Device = deviceService.get()

    /** The row at [position], readable by the swipe handlers outside the adapter. */
    public override fun getItem(position: Int): ExistingOffTime = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_offtime, parent, false)
        // Looks up a required child view; a missing one fails with its resource name
        fun <T : View> requireView(id: Int): T = (ViewBindings.findChildViewById(view, id) as T?)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The layout root must be a ConstraintLayout or the cast throws. The arguments must follow
        // the order of the binding's constructor.
        val binding = CellOfftimeBinding(
            view as ConstraintLayout,
            requireView(R.id.avatar1_image_view),
            requireView(R.id.avatar2_image_view),
            requireView(R.id.avatar3_image_view),
            requireView(R.id.border1_image_view),
            requireView(R.id.border2_image_view),
            requireView(R.id.border3_image_view),
            requireView(R.id.create_from_existing_text_view),
            requireView(R.id.ellipsize_text_view),
            requireView(R.id.end_text_view),
            requireView(R.id.end_time_text_view),
            requireView(R.id.line),
            requireView(R.id.name_text_view),
            requireView(R.id.off_time_view),
            requireView(R.id.offtime_switch),
            requireView(R.id.start_text_view),
            requireView(R.id.start_time_text_view),
            requireView(R.id.week_days_view)
        )
        // Handlers read bindingAdapterPosition when clicked rather than capturing a position,
        // because holders are reused for other rows. NO_POSITION means the row has been removed or
        // is awaiting layout.
        return OffTimeViewHolder(binding, glide).apply {
            binding.offTimeView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onEdit(getItem(position).profileOffTime.id)
            }
            // Reports the switch's new checked state with false as the last argument.
            binding.offtimeSwitch.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onToggle(
                    getItem(position).profileOffTime.id,
                    binding.offtimeSwitch.isChecked,
                    false
                )
            }
            // Tapping the name passes the switch's current, unchanged state and true as the last
            // argument.
            binding.nameTextView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onToggle(
                    getItem(position).profileOffTime.id,
                    binding.offtimeSwitch.isChecked,
                    true
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as OffTimeViewHolder
        val model = getItem(position)
        val existsIn = model.existsIn
        // For example, null and an empty list both give false here.
        val isExisting = existsIn.isNullOrEmpty().not()
        // The header is shown above the first item of the group of existing off times
        val needForTitle = isExisting && (position == 0 || getItem(position - 1).existsIn.isNullOrEmpty())
        // A local copy keeps every avatar in this row compared against the same device, even if
        // the field is replaced.
        val deviceCopy = device
        val offTime = model.profileOffTime
        holder.binding.run {
            // A disabled entry that is not existing becomes unclickable, and the alpha below dims
            // it to 0.5.
            offTimeView.isClickable = offTime.isEnabled || isExisting
            createFromExistingTextView.visibility = if (needForTitle) VISIBLE else GONE
            (createFromExistingTextView.layoutParams as? MarginLayoutParams)?.topMargin = if (isExisting && position == 0) dpToPx(createFromExistingTextView.context, 8.0f).toInt() else dpToPx(createFromExistingTextView.context, 38.0f).toInt()
            nameTextView.text = offTime.name
            // Existing entries have no switch, so they can only be toggled through the name or
            // opened through the row.
            offtimeSwitch.visibility = if (isExisting) GONE else VISIBLE
            offtimeSwitch.isChecked = offTime.isEnabled
            weekDaysView.setDays(offTime.days)
            startTimeTextView.text = DateTimeFormatter2.formatTimeOfDay(startTimeTextView.context, offTime.start.hour, offTime.start.minute)
            endTimeTextView.text = DateTimeFormatter2.formatTimeOfDay(endTimeTextView.context, offTime.end.hour, offTime.end.minute)
            // Alpha follows clickability, so dimming and clickability always match.
            val alpha = if (offTimeView.isClickable) 1f else 0.5f
            weekDaysView.alpha = alpha
            line.alpha = alpha
            startTextView.alpha = alpha
            startTimeTextView.alpha = alpha
            endTextView.alpha = alpha
            endTimeTextView.alpha = alpha
            // With 2 profiles, only the first two border/avatar pairs show. With 5, all three
            // pairs and the ellipsis text show.
            val existsInSize = existsIn?.size ?: 0
            border1ImageView.visibility = if (existsInSize >= 1) VISIBLE else GONE
            avatar1ImageView.visibility = if (existsInSize >= 1) VISIBLE else GONE
            border2ImageView.visibility = if (existsInSize >= 2) VISIBLE else GONE
            avatar2ImageView.visibility = if (existsInSize >= 2) VISIBLE else GONE
            border3ImageView.visibility = if (existsInSize >= 3) VISIBLE else GONE
            avatar3ImageView.visibility = if (existsInSize >= 3) VISIBLE else GONE
            ellipsizeTextView.visibility = if (existsInSize > 3) VISIBLE else GONE

            // Indices 2 and above all land in the third slot, so with more than three profiles
            // each later one loads into that same view in turn.
            existsIn?.forEachIndexed { index, it ->
                val imageBackground: ImageView
                val image: CircularImageView
                val userInitialsColor: Int
                val userInitialsTextColor: Int
                when (index) {
                    0 -> {
                        imageBackground = border1ImageView
                        image = avatar1ImageView
                    }
                    1 -> {
                        imageBackground = border2ImageView
                        image = avatar2ImageView
                    }
                    else -> {
                        imageBackground = border3ImageView
                        image = avatar3ImageView
                    }
                }
                // Marks the avatar whose profile matches the device's profile. This choice sets
                // both the initials colours and the border drawable.
                val mine = it.profileId == deviceCopy.profile
                userInitialsColor = AvatarUtils.surfaceColor(mine)
                userInitialsTextColor = AvatarUtils.contrastColor(mine)

                if (mine) {
                    imageBackground.setImageResource(R.drawable.shape_circle_solid_c)
                } else {
                    imageBackground.setImageResource(R.drawable.shape_circle_solid_a)
                }

                // The avatar size comes from the border view's layout height in pixels. The
                // initials text size comes from the body text dimension.
                AvatarUtils.loadImage(
                    root.context,
                    (holder as OffTimeViewHolder).requestManager,
                    image,
                    it.name,
                    it.imageUrl,
                    userInitialsColor,
                    userInitialsTextColor,
                    imageBackground.layoutParams.height.toFloat(),
                    root.context.resources.getDimension(R.dimen.text_body1)
                )
            }
        }
    }

    // Only rows that DiffUtil reports as changed are rebound, so rows already on screen keep the
    // device they were bound with.
    override fun onCurrentListChanged(
        previousList: MutableList<ExistingOffTime>,
        currentList: MutableList<ExistingOffTime>
    ) {
        device = deviceService.get()
    }

    // Keeps the RequestManager that onBindViewHolder hands to AvatarUtils.loadImage.
    class OffTimeViewHolder(
        val binding: CellOfftimeBinding,
        val requestManager: RequestManager,
    ) : RecyclerView.ViewHolder(binding.root)

    // This adapter calls onEdit and onToggle; onSave is never called here.
    interface OffTimeListener {
        fun onEdit(profileOffTimeId: String)
        fun onToggle(profileOffTimeId: String, isChecked: Boolean, canEdit: Boolean)
        fun onSave(offTimeName: String, newDays: List<DayOfWeek>, newStart: LocalTime, newEnd: LocalTime)
    }
}
