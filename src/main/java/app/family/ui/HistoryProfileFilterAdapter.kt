/*
 * Shows profiles as avatar-and-name filter rows, with one selected profile tracked by id in
 * selectedProfileId. The ListAdapter diffs submitted HistoryProfileItem lists by profile id.
 * onBindViewHolder takes selection and own-profile styling from the adapter's selectedProfileId
 * and ownProfileId fields, not from the item's flags. Row clicks go to a ClickDispatcher that gets
 * the holder and this adapter. selectedProfile looks the chosen profile up in the current list.
 */
package app.family.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.user.UploadListenerHub
import app.common2.AvatarUtils
import app.resources4.R
import app.ui.binding2.CellHistoryFilterProfileBinding
import app.ui.outline.CircularImageHelper
import app.click.ClickDispatcher
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.Profile

class HistoryProfileFilterAdapter(
    private val requestManager: RequestManager,
    @JvmField val host: FilterHost,
    private val ownProfileId: Long,
    @JvmField var selectedProfileId: Long,
    @JvmField val analytics: UploadListenerHub,
) : ListAdapter<HistoryProfileFilterAdapter.HistoryProfileItem, RecyclerView.ViewHolder>(
            object : DiffUtil.ItemCallback<HistoryProfileItem>() {

    /**
     * Rows are the same entry when their profile ids match; DiffUtil then calls areContentsTheSame
     * to decide whether to rebind.
     */
    override fun areItemsTheSame(oldItem: HistoryProfileItem,
                                 newItem: HistoryProfileItem): Boolean {
        return oldItem.profile.id == newItem.profile.id
    }

    override fun areContentsTheSame(oldItem: HistoryProfileItem,
                                    newItem: HistoryProfileItem): Boolean {
        // Only the name, image URL and the two flags count here; a change to any other Profile
        // field leaves the row as it was drawn.
        return oldItem.profile.name == newItem.profile.name &&
            oldItem.profile.imageUrl == newItem.profile.imageUrl &&
            oldItem.selected == newItem.selected &&
            oldItem.isOwnProfile == newItem.isOwnProfile
    }

}) {
    /** host and analytics through getters too, for the Java callers that read them that way. */
    fun getHost(): FilterHost = host

    /** selectedProfileId through accessors too (familyhistory.ProfileToItemFunction, app/click/ClickDispatcher). */
    fun getSelectedProfileId(): Long = selectedProfileId

    // Only stores the id and redraws no rows, so the caller must submit new items or notify the
    // adapter for the highlight to move.
    fun setSelectedProfileId(id: Long) {
        selectedProfileId = id
    }

    fun getAnalytics(): UploadListenerHub = analytics


    data class HistoryProfileItem(val profile: Profile, val selected: Boolean, val isOwnProfile: Boolean)

    interface FilterHost

    inner class HistoryFilterViewHolder(
        val binding: CellHistoryFilterProfileBinding,
        val requestManager: RequestManager,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val historyFilterHolder = holder as HistoryFilterViewHolder
        val profile = getItem(position).profile
        /**
         * Selection comes from the adapter field, so the item's own selected flag affects only
         * diffing.
         */
        val isSelected = selectedProfileId == profile.id
        val isOwnProfile = ownProfileId == profile.id
        /**
         * A selected own profile gets the ColorA_50 stroke style, another selected profile gets
         * the ColorA stroke, and unselected rows get the plain circular style.
         */
        val styleRes = if (isOwnProfile) {
            if (isSelected) R.style.SafePath_CircularImageView_Stroke_ColorA_50
            else R.style.SafePath_CircularImageView
        } else {
            if (isSelected) R.style.SafePath_CircularImageView_Stroke_ColorA
            else R.style.SafePath_CircularImageView
        }

        val circularImageHelper = CircularImageHelper(historyFilterHolder.binding.filterImageView)
        /**
         * Border width is 2 when selected and 0 otherwise, so a recycled row drops any border left
         * from its previous bind.
         */
        circularImageHelper.Builder()
            .addStyleRes(styleRes)
            .setBorderWidth(if (isSelected) 2 else 0)
            .build()

        // display image
        val context = historyFilterHolder.binding.filterImageView.context
        /**
         * Avatar colors depend on whether this is the own profile, and sizes come from the history
         * filter avatar dimensions.
         */
        AvatarUtils.loadProfileInto(
            context = context,
            requestManager = historyFilterHolder.requestManager,
            null,
            imageView = historyFilterHolder.binding.filterImageView,
            profileItem = profile,
            bgColor = AvatarUtils.surfaceColor(isOwnProfile),
            textColor = AvatarUtils.contrastColor(isOwnProfile),
            outerSize = context.resources.getDimension(R.dimen.history_profile_filter_avatar_size),
            textSize = context.resources.getDimension(R.dimen.history_profile_filter_avatar_letter_size)
        )

        // display name
        historyFilterHolder.binding.filterTextView.text = profile.name
        /**
         * The name color follows the same selection test: C when selected and E otherwise.
         */
        historyFilterHolder.binding.filterTextView.setTextColor(
            ContextCompat.getColor(historyFilterHolder.binding.filterTextView.context,
                if (isSelected) R.color.C else R.color.E)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.cell_history_filter_profile, parent, false)
        val binding = CellHistoryFilterProfileBinding.bind(view)
        val holder = HistoryFilterViewHolder(binding, requestManager)
        // The click listener is attached once, when the holder is created, not on each bind; the
        // dispatcher receives the holder and this adapter.
        holder.itemView.setOnClickListener(
            ClickDispatcher(
                holder, this, 15,
            ),
        )
        // setup listener
        return holder
    }

    val selectedProfile: Profile?
        get() {
            // Example: with profile ids [3, 7] and selectedProfileId 7, the index is 1 and that
            // profile is returned; with id 9, or with an empty list, the result is null.
            val index = currentList.indexOfFirst { it.profile.id == selectedProfileId }
            return if (index != -1) currentList[index].profile else null
        }

}
