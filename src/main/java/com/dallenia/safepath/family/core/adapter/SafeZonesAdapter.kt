/*
 * Lists safe zones as RecyclerView cards, each with a map image, a name, a notification icon set
 * from the enabled flag, and a nested profile list that can collapse and expand. Three fields
 * share the expansion state. toggleExpanded sets them and notifies the affected rows, and
 * onBindViewHolder reads them to size the nested list, rotate the arrow and clear the one-shot
 * markers. A new submitted list refreshes those rows and resets all three. The adapter also feeds
 * Glide's ListPreloader, using the same overlay-transformed bitmap request that binding uses for
 * the map image.
 */
package com.dallenia.safepath.family.core.adapter

import account.settings.MultiActionClickListener
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.LibraryHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemLayoutBinding
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dallenia.safepath.family.core.data.model.Geofence
import com.dallenia.safepath.family.core.data.model.GeofenceWithProfiles
import com.dallenia.safepath.family.core.data.model.UIGeofence
import app.device.Constants
import app.family.ui.SafeZoneClickListener as ActionClickListener
import app.family.ui.SafezoneProfileListAdapter
import app.family.ui.TaskRunner
import com.bumptech.glide.request.RequestOptions
import android.view.LayoutInflater
import app.click.ActionClickListener as BoundClickListener
import app.resources4.DrawableRes
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.safezone.SafeZonesDelayedTask
import app.glide.OverlayTransformation
import androidx.viewbinding.ViewBindings

class SafeZonesAdapter(
    val requestManager: RequestManager,
    fillColor: Int,
    strokeColor: Int,
    @JvmField val listener: SafeZoneClickListener
) : ListAdapter<GeofenceWithProfiles, RecyclerView.ViewHolder>(DIFF_CALLBACK),
    ListPreloader.PreloadModelProvider<Geofence> {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GeofenceWithProfiles>() {
            // Rows are the same item when their geofence ids match, so a renamed or moved zone is
            // updated in place rather than removed and re-added.
            override fun areItemsTheSame(oldItem: GeofenceWithProfiles, newItem: GeofenceWithProfiles) = oldItem.geofence.id == newItem.geofence.id
            override fun areContentsTheSame(oldItem: GeofenceWithProfiles, newItem: GeofenceWithProfiles): Boolean {
                // A null configuration counts as disabled, so it compares equal to a configuration
                // with enabled set to false.
                val oldEnabled = oldItem.geofence.geofenceConfiguration?.enabled ?: false
                val newEnabled = newItem.geofence.geofenceConfiguration?.enabled ?: false
                return oldItem.geofence == newItem.geofence &&
                        oldItem.profiles == newItem.profiles &&
                        oldItem.mapStyle == newItem.mapStyle &&
                        oldEnabled == newEnabled
            }
        }
    }

    /**
     * Set only while the adapter is attached; toggleExpanded reads its layout manager.
     */
    @JvmField var recyclerView: RecyclerView? = null
    /**
     * The geofence whose profile list is currently open, or null.
     */
    var expandedGeofence: GeofenceWithProfiles? = null
    /**
     * The geofence just opened; its next bind animates the arrow and then clears this field.
     */
    var lastExpandedGeofence: GeofenceWithProfiles? = null
    /**
     * The geofence just closed; its next bind animates the arrow back and then clears this field.
     */
    var pendingCollapseGeofence: GeofenceWithProfiles? = null
    /**
     * Read once in each holder's init, so changing it later only affects holders created
     * afterwards.
     */
    var expandedProfileId: Long = Constants.UNKNOWN_PROFILE_ID.toLong()
    /**
     * Built once; every holder receives this same builder, so map images and preloads share one
     * transformation.
     */
    val profileImageRequest: RequestBuilder<Bitmap> = requestManager.asBitmap().apply(RequestOptions().transform(OverlayTransformation(fillColor, strokeColor)))

    override fun onCurrentListChanged(previousList: List<GeofenceWithProfiles>, currentList: List<GeofenceWithProfiles>) {
        // notifyItemChanged only schedules rebinds; by the time these rows bind, all three fields
        // below are null, so they draw collapsed with no arrow animation.
        notifyGeofenceChanged(expandedGeofence)
        notifyGeofenceChanged(lastExpandedGeofence)
        notifyGeofenceChanged(pendingCollapseGeofence)
        expandedGeofence = null
        lastExpandedGeofence = null
        pendingCollapseGeofence = null
    }

    fun getExpandedPosition(holder: SafeZoneProfilesViewHolder): Int? {
        // Turns RecyclerView.NO_POSITION (-1) into null for callers.
        return holder.getAdapterPosition().takeIf { it != -1 }
    }

    fun notifyGeofenceChanged(geofence: GeofenceWithProfiles?) {
        // Looks the geofence up by equality in the current list; null or not found leaves every
        // row untouched.
        val position = currentList.indexOf(geofence ?: return)
        if (position != -1) notifyItemChanged(position)
    }

    /**
     * Example: A at row 0 is open and B at row 3 is tapped. A's row is notified and, if row 0 is
     * on screen, A becomes pendingCollapseGeofence so its arrow animates back. B becomes both
     * expanded and last expanded, and row 3 is notified. Tapping B again sets expandedGeofence to
     * null and pendingCollapseGeofence to B.
     */
    fun toggleExpanded(position: Int) {
        if (position == -1) return
        val geofenceWithProfiles = currentList[position]
        if (geofenceWithProfiles == expandedGeofence) {
            expandedGeofence = null
            pendingCollapseGeofence = geofenceWithProfiles
        } else {
            expandedGeofence?.let { oldExpandedGeofence ->
                val expandedPosition = currentList.indexOf(oldExpandedGeofence)
                if (expandedPosition != -1) {
                    // Requires the adapter to be attached to a RecyclerView with a
                    // LinearLayoutManager; otherwise this cast throws.
                    val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
                    // Only an old row that is on screen gets a collapse animation; an off-screen
                    // one just rebinds collapsed.
                    if (expandedPosition >= layoutManager.findFirstVisibleItemPosition() && expandedPosition <= layoutManager.findLastVisibleItemPosition()) {
                        pendingCollapseGeofence = expandedGeofence
                    }
                    notifyItemChanged(expandedPosition)
                }
            }
            expandedGeofence = geofenceWithProfiles
            lastExpandedGeofence = geofenceWithProfiles
        }
        notifyItemChanged(position)
    }

    override fun getPreloadItems(position: Int): List<Geofence> {
        // One preload model per position: that row's geofence.
        return LibraryHelpers.listOf(currentList[position].geofence)
    }

    override fun getPreloadRequestBuilder(item: Geofence): RequestBuilder<*> {
        return profileImageRequest.load(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches it.
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.cell_safezone, parent, false)
        // Holds the id of the view being looked up, reported if it is missing.
        var missingId = ViewIds.cell_safezone_expand_profiles
        val expandProfilesView = ViewBindings.findChildViewById<android.view.View>(view, missingId) as ImageView?
        if (expandProfilesView != null) {
            missingId = ViewIds.cell_safezone_map
            val mapView = ViewBindings.findChildViewById<android.view.View>(view, missingId) as ImageView?
            if (mapView != null) {
                missingId = ViewIds.cell_safezone_name_text_view
                val nameView = ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                if (nameView != null) {
                    missingId = ViewIds.cell_safezone_profiles_degraded
                    val degradedView = ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                    if (degradedView != null) {
                        missingId = ViewIds.cell_safezone_profiles_recycler_view
                        val profilesRecyclerView = ViewBindings.findChildViewById<android.view.View>(view, missingId) as RecyclerView?
                        if (profilesRecyclerView != null) {
                            missingId = ViewIds.safe_zone_edit_button
                            val editButton = ViewBindings.findChildViewById<android.view.View>(view, missingId) as FloatingActionButton?
                            if (editButton != null) {
                                missingId = ViewIds.safe_zone_notification_button
                                val notificationButton = ViewBindings.findChildViewById<android.view.View>(view, missingId) as FloatingActionButton?
                                if (notificationButton != null) {
                                    val binding = ItemLayoutBinding(
                                        view as ConstraintLayout,
                                        expandProfilesView,
                                        mapView,
                                        nameView,
                                        degradedView,
                                        profilesRecyclerView,
                                        editButton,
                                        notificationButton
                                    )
                                    // Click listeners are attached once per holder here rather
                                    // than in onBindViewHolder, so rebinding a recycled holder
                                    // reuses them.
                                    val holder = SafeZoneProfilesViewHolder(this, binding, requestManager, profileImageRequest)
                                    mapView.setOnClickListener(ActionClickListener(this, holder, 0))
                                    notificationButton.setOnClickListener(BoundClickListener(this, holder, 19))
                                    expandProfilesView.setOnClickListener(ActionClickListener(this, holder, 1))
                                    nameView.setOnClickListener(MultiActionClickListener(binding, this, holder, 6))
                                    return holder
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

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only this holder type, so the cast holds for every view type.
        val holder = holder as SafeZoneProfilesViewHolder
        val geofenceWithProfiles = currentList[position]
        val geofence = geofenceWithProfiles.geofence
        // A null configuration shows the notifications-off icon.
        if (geofence.geofenceConfiguration?.enabled == true) {
            (holder.binding.extraView as FloatingActionButton).setImageResource(DrawableRes.ic_area_notifications_on)
        } else {
            (holder.binding.extraView as FloatingActionButton).setImageResource(DrawableRes.ic_area_notifications_off)
        }

        holder.binding.mainText.text = geofence.name
        holder.binding.leadingView.contentDescription = holder.binding.leadingView.resources.getString(StringIds.safezones_area_name_content_description, geofence.name)
        // A new UIGeofence per bind carries the map style; Glide's into() clears any earlier
        // request on the same ImageView, so a recycled card never receives the old zone's image.
        holder.profileImageRequestBuilder.load(UIGeofence().apply {
            this.geofence = geofence
            this.mapStyle = geofenceWithProfiles.mapStyle
        }).into(holder.binding.leadingView as ImageView)
        val profiles = geofenceWithProfiles.profiles
        // These layout params are changed in place in the branches below.
        val layoutParams = (holder.binding.controlView as RecyclerView).layoutParams
        val hasProfiles = profiles.isNotEmpty()
        (holder.binding.controlView as RecyclerView).visibility = if (hasProfiles) View.VISIBLE else View.GONE
        holder.binding.detailView.visibility = if (!hasProfiles) View.VISIBLE else View.GONE

        // With no profiles, the degraded text is shown in place of the list and the arrow is
        // hidden.
        if (!hasProfiles) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.binding.trailingView.visibility = View.GONE
        } else {
            // A holder that has never measured a row gets only its first profile, so that one row
            // can be laid out; the full list is not submitted on this pass.
            if (holder.cachedProfilesHeight == 0 && (holder.binding.controlView as RecyclerView).height == 0) {
                // Nothing measured yet: show a single profile so a row height can be taken.
                holder.binding.trailingView.visibility = View.GONE
                holder.profilesAdapter.submitList(LibraryHelpers.listOf(profiles[0]))
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                holder.binding.rootLayout.post(TaskRunner(holder, 0))
            } else {
                // A non-zero width means the nested list has been laid out, so its bound rows have
                // real heights.
                if ((holder.binding.controlView as RecyclerView).width != 0) {
                    // Remember the tallest profile row; collapsed lists are sized to it.
                    val profileCount = holder.profilesAdapter.itemCount
                    // Example: rows measuring 48, 56 and 48 px cache 56; if no row is bound yet,
                    // itemHeight stays 0 and the previous cached value is kept.
                    var itemHeight = 0
                    for (i1 in 0 until profileCount) {
                        val itemView = (holder.binding.controlView as RecyclerView).findViewHolderForAdapterPosition(i1)
                        if (itemView != null) {
                            itemHeight = Math.max(itemHeight, itemView.itemView.height)
                        }
                    }
                    if (itemHeight != 0) {
                        holder.cachedProfilesHeight = itemHeight
                    }
                }
                // Submitted after measuring, because the loop above reads the rows of the list
                // bound before this call.
                holder.profilesAdapter.submitList(profiles)

                // All three states are found by equality with the adapter's fields, which
                // toggleExpanded and onCurrentListChanged keep up to date.
                val expanded = geofenceWithProfiles == holder.parentAdapter.expandedGeofence
                val lastExpanded = geofenceWithProfiles == holder.parentAdapter.lastExpandedGeofence
                val pendingCollapse = geofenceWithProfiles == holder.parentAdapter.pendingCollapseGeofence
                // With more profiles than profilesLayoutManager.collapsedItemCount, the list can collapse: it is
                // held at cachedProfilesHeight until expanded, and the arrow and title click are
                // enabled.
                val hasMoreProfiles: Boolean = geofenceWithProfiles.profiles.size > holder.profilesLayoutManager.collapsedItemCount
                (holder.binding.controlView as RecyclerView).layoutParams.height = if (hasMoreProfiles && !expanded) holder.cachedProfilesHeight else ViewGroup.LayoutParams.WRAP_CONTENT
                // Example: with collapsedItemCount 2, three profiles make the name clickable and
                // show the arrow, while two profiles do neither.
                holder.binding.mainText.setClickable(hasMoreProfiles)
                holder.binding.trailingView.visibility = if (hasMoreProfiles) View.VISIBLE else View.GONE

                val collapseArrow = holder.binding.trailingView
                val animated = lastExpanded || pendingCollapse
                // Expanded gives a start of 180 and an end of 0; collapsed gives a start of 0 and
                // an end of 180.
                val startAngle = if (expanded) 180 else 0
                val endAngle = (startAngle + 180) % 360
                // An animated bind places the arrow at the opposite angle and turns it to its
                // final angle over 500 ms: 0 to 180 when opening and 180 to 0 when closing.
                if (animated) {
                    collapseArrow.rotation = endAngle.toFloat()
                    collapseArrow.animate()?.rotation(startAngle.toFloat())?.setDuration(500)?.start()
                } else {
                    // Without animation the arrow jumps straight to its final angle.
                    collapseArrow.animation = null
                    collapseArrow.rotation = startAngle.toFloat()
                }
                // Each marker is cleared on its first bind, so the arrow animation plays only once
                // per toggle.
                if (lastExpanded) {
                    holder.parentAdapter.lastExpandedGeofence = null
                    holder.binding.rootLayout.post(
                        SafeZonesDelayedTask(holder, 1)
                    )
                } else if (pendingCollapse) {
                    holder.parentAdapter.pendingCollapseGeofence = null
                }
            }
            // Forces every nested row to rebind even when submitList found no difference.
            holder.profilesAdapter.notifyDataSetChanged()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Type of the constructor's listener parameter; it declares no methods.
     */
    interface SafeZoneClickListener

    /**
     * Holds the views of one card plus its own nested layout manager and adapter, and keeps the
     * parent adapter so binding can read the expansion state.
     */
    class SafeZoneProfilesViewHolder(
        @JvmField val parentAdapter: SafeZonesAdapter,
        @JvmField val binding: ItemLayoutBinding,
        requestManager: RequestManager,
        val profileImageRequestBuilder: RequestBuilder<Bitmap>
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        companion object {
            const val ZERO_CODE = 0
        }

        /**
         * Zero means no row has been measured yet; it is only ever replaced by a non-zero height,
         * and it survives recycling of this holder.
         */
        var cachedProfilesHeight = 0
        val profilesLayoutManager: ProfilesLayoutManager
        val profilesAdapter: SafezoneProfileListAdapter

        init {
            // Children are clipped to the card's outline.
            binding.rootLayout.setClipToOutline(true)
            val context = (binding.controlView as RecyclerView).context
            profilesLayoutManager = ProfilesLayoutManager(context)
            (binding.controlView as RecyclerView).setLayoutManager(profilesLayoutManager)
            (binding.controlView as RecyclerView).setItemAnimator(null)
            profilesAdapter = SafezoneProfileListAdapter(requestManager, parentAdapter.expandedProfileId)
            (binding.controlView as RecyclerView).setAdapter(profilesAdapter)
        }
    }
}
