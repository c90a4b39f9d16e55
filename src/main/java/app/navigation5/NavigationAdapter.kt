/*
 * Shows NavigationViewData items in a RecyclerView with three layouts: header, alert and default.
 * getItemViewType returns a layout resource id, and onCreateViewHolder switches on that same id.
 * onCreateViewHolder inflates the layout and builds its binding by looking up each child view by
 * id. Each holder gets an ActionClickListener on its root view. onBindViewHolder hands the item to
 * the holder through the NavigationViewHolder interface. The public listener property is the hook
 * for item clicks. Diffing treats items as the same when their viewType matches and as unchanged
 * when they are equal.
 */
package app.navigation5

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.click.ActionClickListener
import app.navigation.view.AlertViewHolder
import app.navigation.view.DefaultViewHolder
import app.navigation.view.HeaderViewHolder
import app.navigation.view.NavigationViewHolder
import app.resources4.LayoutIds
import app.resources4.ViewIds
import androidx.viewbinding.ViewBindings
import app.ui.binding2.DashboardItemBinding
import app.ui.binding2.FrameBinding
import app.ui.binding2.UsageItemBinding
import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.component.AlertView
import com.dallenia.safepath.family.core.data.model.navigationview.NavigationViewData
import java.util.Objects

class NavigationAdapter(
    private val requestManager: RequestManager
) : ListAdapter<NavigationViewData, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<NavigationViewData>() {
        /**
         * Uses equals, so any changed field makes DiffUtil rebind that position.
         */
        override fun areContentsTheSame(oldItem: NavigationViewData, newItem: NavigationViewData): Boolean = oldItem == newItem

        /**
         * Identity is only the viewType. A header replaced by another header with a different name
         * counts as the same item with changed contents, so it is rebound rather than removed and
         * inserted.
         */
        override fun areItemsTheSame(oldItem: NavigationViewData, newItem: NavigationViewData): Boolean = oldItem.viewType == newItem.viewType
    }
) {

    // Nullable and null until an owner assigns it.
    var listener: OnNavigationClickListener? = null

    // The layout id itself is the view type. viewType 10 gives the header, 12 gives the alert, and
    // any other value, e.g. 11, falls to the default layout. So onCreateViewHolder only ever
    // receives these three ids.
    override fun getItemViewType(position: Int): Int = getItem(position).run {
        when (viewType) {
            10 -> LayoutIds.view_navigation_header
            12 -> LayoutIds.view_navigation_alert
            else -> LayoutIds.view_navigation_default
        }
    }

    // Every holder created below must implement NavigationViewHolder, or this cast throws
    // ClassCastException.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as NavigationViewHolder).bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        LayoutIds.view_navigation_header -> {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.view_navigation_header, parent, false)
            val binding = run {
                // The id variable always holds the last id looked up. Lookups stop at the first
                // null, in the order avatar, divider, edit text, name. So the exception message
                // names the first missing view.
                var id = ViewIds.avatar_image_view
                val avatarImageView = ViewBindings.findChildViewById(view, id) as CircularImageView?
                if (avatarImageView != null) {
                    id = ViewIds.divider
                    val divider = ViewBindings.findChildViewById<android.view.View>(view, id)
                    if (divider != null) {
                        id = ViewIds.edit_text_view
                        val editTextView = ViewBindings.findChildViewById(view, id) as TextView?
                        if (editTextView != null) {
                            id = ViewIds.name_text_view
                            val nameTextView = ViewBindings.findChildViewById(view, id) as TextView?
                            if (nameTextView != null) {
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                val layout = view as ConstraintLayout
                                return@run DashboardItemBinding(layout, avatarImageView, divider, editTextView, nameTextView, 18)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            val holder = HeaderViewHolder(binding, requestManager)

            holder.itemView.setOnClickListener(ActionClickListener(holder, this, 26))
            holder
        }
        LayoutIds.view_navigation_default -> {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.view_navigation_default, parent, false)
            Objects.requireNonNull(view, "rootView")
            // The default layout's root is a single TextView, so it is passed both as the binding
            // root and as its text view.
            val textView = view as TextView
            val binding = FrameBinding(textView, textView, 8)
            val holder = DefaultViewHolder(binding = binding)

            holder.itemView.setOnClickListener(ActionClickListener(holder, this, 26))
            holder
        }
        LayoutIds.view_navigation_alert -> {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.view_navigation_alert, parent, false)
            val binding = run {
                var id = ViewIds.navigation_alert_view
                val alertView = ViewBindings.findChildViewById(view, id) as AlertView?
                if (alertView != null) {
                    // The root is cast before the title lookup, so a non-ConstraintLayout root
                    // fails even when the title exists.
                    val layout = view as ConstraintLayout
                    id = ViewIds.navigation_title
                    val titleView = ViewBindings.findChildViewById(view, id) as TextView?
                    if (titleView != null) {
                        // The same ConstraintLayout root is passed twice, as the binding root and
                        // as a child.
                        return@run UsageItemBinding(layout, alertView, layout, titleView, 13)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            val holder = AlertViewHolder(binding = binding)

            holder.itemView.setOnClickListener(ActionClickListener(holder, this, 26))
            holder
        }
        else -> throw IllegalArgumentException("Not handled $viewType")
    }

    // Contract with one method taking the NavigationViewData item concerned.
    interface OnNavigationClickListener {
        fun onItemClick(item: NavigationViewData)
    }
}
