/*
 * Shows DeviceProvisionGroup items as cards in a RecyclerView. Each card's text comes from a
 * localization map looked up by the group identifier, and its icon is loaded with Glide. Screens
 * pass a new list to setItems, and ListAdapter diffs it against the current one off the main
 * thread. Each view holder gets a CellClickHandler, which reads the clicked row's item from
 * currentList and reports it to listener.
 */
package com.dallenia.safepath.family.core.activity.invite

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup
import com.dallenia.safepath.family.core.data.service.ServiceMarker
import app.common2.AvatarUtils
import app.ui.binding2.InfoCardBinding
import app.device.setButtonClickAction
import com.bumptech.glide.request.RequestOptions
import com.dallenia.safepath.family.core.data.service.LocalizationService
import app.resources4.LayoutIds
import app.resources4.ViewIds

class ProvisionGroupAdapter(
    val context: Context,
    val requestManager: RequestManager,
    var listener: ProvisionGroupClickListener,
    val dataService: ServiceMarker
) : ListAdapter<DeviceProvisionGroup, ProvisionGroupAdapter.GroupViewHolder>(
    object : DiffUtil.ItemCallback<DeviceProvisionGroup>() {
        /**
         * Rows count as the same group when their identifiers match, so an update to one group is
         * shown as a change rather than a remove and an insert.
         */
        override fun areItemsTheSame(oldItem: DeviceProvisionGroup, newItem: DeviceProvisionGroup) =
            oldItem.identifier == newItem.identifier

        /**
         * Uses the model's equals, so any field difference makes the row rebind.
         */
        override fun areContentsTheSame(
            oldItem: DeviceProvisionGroup,
            newItem: DeviceProvisionGroup
        ) =
            oldItem == newItem
    }
) {
    // Starts empty, so every label binds as blank until a map is assigned.
    var localizations: Map<String, String> = HashMap()

    /** The same map, under the name the screens set it by. */
    var localization: Map<String, String>
        get() = localizations
        set(value) {
            localizations = value
        }

    /** The injected service, as the localization service it is. */
    val localizationService: LocalizationService
        get() = dataService as LocalizationService

    // submitList diffs in the background and may apply the change after this returns; passing the
    // same list instance again is ignored by ListAdapter.
    fun setItems(groups: List<DeviceProvisionGroup>) {
        submitList(groups)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val item = getItem(position)
        // For example, identifier "x" looks up "profile_provision_x_name", and that value is shown
        // in subtitleText.
        var temp = "profile_provision_" + item.getIdentifier() + "_name"
        var text = localizations[temp]
        if (!text.isNullOrEmpty()) {
            holder.binding.subtitleText.text = text
        } else {
            // Text is cleared explicitly so that a recycled holder never keeps an earlier row's
            // label.
            holder.binding.subtitleText.text = ""
        }
        // The "_description" key feeds titleText.
        temp = "profile_provision_" + item.getIdentifier() + "_description"
        // Reads this adapter's current localizations property.
        text = localizations[temp]
        if (!text.isNullOrEmpty()) {
            holder.binding.titleText.text = text
        } else {
            holder.binding.titleText.text = ""
        }
        // A null or blank URL skips image loading and clears the icon.
        item.imageUrl?.takeIf { !it.isBlank() }?.let { url ->
            val toLoad = Uri.parse(url)
            val imageContext = AvatarUtils.avatarFromUri(toLoad)
            // Using the avatar's signature in Glide's cache key makes a changed signature load
            // fresh instead of reusing a cached image for the same URI.
            val options =
                RequestOptions.signatureOf(imageContext.signature)
            holder.requestManager
                .asDrawable()
                .apply(options)
                .load(toLoad)
                .into(holder.binding.iconImage)
        } ?: holder.requestManager.clear(holder.binding.iconImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        // id always holds the last view looked up, so the error thrown below names the first
        // required child that is missing.
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.cell_profile_type, parent, false)
        var id = ViewIds.profile_type_description
        val descriptionView = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, id)
        if (descriptionView != null) {
            id = ViewIds.profile_type_image
            val imageView = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, id)
            if (imageView != null) {
                id = ViewIds.profile_type_title
                val titleView = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, id)
                if (titleView != null) {
                    val binding = InfoCardBinding(view as ConstraintLayout, descriptionView, imageView, titleView, 1)
                    return GroupViewHolder(binding, requestManager, localizations).also {
                        // The click action is attached once per holder rather than in
                        // onBindViewHolder; it resolves the item only when clicked.
                        it.itemView.setButtonClickAction(CellClickHandler(it, this))
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // The localizations stored here are the map held when the holder was created; binding reads
    // the adapter's property instead, so a newly assigned map reaches rows on their next bind.
    inner class GroupViewHolder(
        val binding: InfoCardBinding,
        val requestManager: RequestManager,
        val localizations: Map<String, String>
    ) : RecyclerView.ViewHolder(binding.rootLayout)

    // Implemented by the screen; receives the group in the row that was tapped.
    interface ProvisionGroupClickListener {
        fun onGroupClicked(group: DeviceProvisionGroup)
    }
}
