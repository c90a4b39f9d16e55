/*
 * Shows avatars as circular images in a RecyclerView, marks the row at selectedIndex as selected,
 * and supplies Glide's ListPreloader so images for upcoming rows load ahead of scrolling. The
 * constructor loads a localization map once and may queue a language refresh; each row's content
 * description takes its title from that map, keyed by the avatar's photo base name. Rows are
 * matched by signature and compared by equality, and a click passes the avatar at the holder's
 * current position to listener. Selection is applied only while binding, so a caller that changes
 * selectedIndex must also notify the old and new rows, for example through clearSelection.
 */
package app.family.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import app.binding.StatusToolbarBinding
import androidx.viewbinding.ViewBindings
import app.common2.AvatarUtils
import com.bumptech.glide.request.RequestOptions
import timber.log.Timber
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.Avatar
import com.dallenia.safepath.family.core.data.service.LocalizationServiceImpl
import com.dallenia.safepath.family.core.data.service.ServiceMarker
import com.dallenia.safepath.family.core.jobintentservice.parentalcontrol.LocalizationJobIntentService
import java.util.Locale

internal class AvatarAdapter(
        context: Context,
        private val requestManager: RequestManager,
        @JvmField
        var selectedIndex: Int,
        private val selectedColor: Int,
        private val unselectedColor: Int,
        @JvmField
        val listener: AvatarClickListener,
        serviceMarker: ServiceMarker) :
    ListAdapter<Avatar, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Avatar>() {
        /**
         * The signature is the identity across list submissions, so two avatars with the same
         * signature are treated as one item that moved or changed.
         */
        override fun areItemsTheSame(oldItem: Avatar, newItem: Avatar): Boolean {
            return oldItem.signature == newItem.signature
        }

        override fun areContentsTheSame(oldItem: Avatar, newItem: Avatar): Boolean {
            // Any difference under Avatar's equals rebinds the row.
            return oldItem == newItem
        }
    }), ListPreloader.PreloadModelProvider<Avatar> {

    /**
     * Redraws the row at index as unselected (the caller resets selectedIndex); an index outside
     * the list, such as -1, does nothing.
     */
    fun clearSelection(index: Int) {
        if (index in 0 until itemCount) {
            notifyItemChanged(index)
        }
    }

    interface AvatarClickListener {
        fun onAvatarClick(avatar: Avatar)
    }

    // Set once in init and never reassigned, so a refresh queued there does not change titles for
    // this adapter; a key that is not found gives null, which bind turns into an empty title.
    private var localizationMap: Map<String, String>

    init {
        // Any other ServiceMarker implementation throws ClassCastException here.
        val localization = serviceMarker as LocalizationServiceImpl
        val map = localization.loadLocalizations()
        // For example, a device language of "fr" against a stored "en" queues a refresh with the
        // "fr-FR" tag, while rows keep using the map already loaded.
        if (Locale.getDefault().language != localization.language || map.isEmpty()) {
            Timber.i("Localization needs to be updated")
            LocalizationJobIntentService.enqueueLanguageRefresh(context, Locale.getDefault().toLanguageTag())
        }
        localizationMap = map
    }

    override fun getPreloadItems(position: Int): List<Avatar> {
        // Exactly one model per position, so the preloader requests one image for each row ahead
        // of the visible range.
        return listOf(currentList[position])
    }

    override fun getPreloadRequestBuilder(item: Avatar): RequestBuilder<*> {
        // signatureOf adds the avatar's signature to the cache key, so a new signature with the
        // same photoUri loads again instead of reusing the cached bitmap.
        return requestManager.asBitmap().load(item.photoUri).apply(RequestOptions.signatureOf(item.signature))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(LayoutIds.cell_avatars, parent, false)
        val avatarImageView = ViewBindings.findChildViewById(view, ViewIds.avatar_image_view) as CircularImageView?
        if (avatarImageView == null) {
            val resourceName = view.resources.getResourceName(ViewIds.avatar_image_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val binding = StatusToolbarBinding(view as LinearLayout, avatarImageView, 2)
        val holder = AvatarViewHolder(binding)
        binding.root.setOnClickListener {
            // The position is read at click time because a recycled holder is rebound to other
            // rows; NO_POSITION, reported while a layout change is pending, is ignored.
            val clickedPosition = holder.adapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) {
                listener.onAvatarClick(currentList[clickedPosition])
            }
        }
        // Set once per holder here rather than in bind, since it does not depend on the row.
        ViewCompat.setAccessibilityDelegate(holder.itemView, SelectAccessibilityDelegate())
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        (holder as AvatarViewHolder).bind(item, position, selectedIndex, requestManager,
                selectedColor, unselectedColor, localizationMap[AvatarUtils.photoBaseName(item)])
    }

    /** Java reads the listener through either the field or this getter (app/click/ClickDispatcher case 11). */
    fun getListener(): AvatarClickListener = listener

    class AvatarViewHolder(val binding: StatusToolbarBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(avatar: Avatar, position: Int, selectedIndex: Int,
                 requestManager: RequestManager,
                 selectedColor: Int, unselectedColor: Int,
                 localizationTitle: String?) {

            val avatarImageView = binding.statusImageView as CircularImageView
            AvatarUtils.loadAvatar(requestManager, avatarImageView, avatar)
            // With no title found, only the suffix string remains.
            avatarImageView.contentDescription = (localizationTitle ?: "") + binding.root.context.getString(StringIds.button_suffix_content_description)

            // A selectedIndex outside the list, such as -1, leaves every row unselected.
            if (position == selectedIndex) {
                ViewCompat.setStateDescription(binding.root, avatarImageView.context.getString(StringIds.selected))
                avatarImageView.borderColor = selectedColor
                avatarImageView.elevation = 6.0f
            } else {
                // Clearing the state description, border color and elevation stops a recycled
                // holder from still showing the selected look of its earlier row.
                ViewCompat.setStateDescription(binding.root, null)
                avatarImageView.borderColor = unselectedColor
                avatarImageView.elevation = 0.0f
            }
        }
    }
}
