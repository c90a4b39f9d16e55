package app.ui.adapter

import accessibility.NodeInfoDelegate
import androidx.core.view.ViewCompat
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.RecyclerView
import app.resources4.StringIds
import androidx.viewbinding.ViewBinding
import filters.FiltersView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

abstract class ExpandableViewHolder(
    open val binding: ViewBinding,
    @JvmField val activityListener: FiltersView
) : RecyclerView.ViewHolder(binding.root) {

    @JvmField
    var expanded = false

    init {

        val root = itemView

        // The whole row is the click target. adapterPosition is read at click time, not when the holder
        // is created.
        root.setOnClickListener {
            activityListener.showRestrictionsDetails(adapterPosition)
        }

        ViewCompat.setAccessibilityDelegate(root,
            object : NodeInfoDelegate() {
                override fun onInitializeNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeNodeInfo(host, info)
                    // The label is built whenever the node is queried, so it always reflects the
                    // current expanded flag.
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, host.context.getString(if (expanded) StringIds.collapse else StringIds.expand)))
                }
            })
    }

    fun setExpanded(isExpanded: Boolean) {
        // Updates the spoken state text; the click-action label picks up the new flag on the next
        // node query.
        ViewCompat.setStateDescription(binding.root, binding.root.context.getString(if (isExpanded) StringIds.expanded else StringIds.collapsed))
        expanded = isExpanded
    }

    /** activityListener through a getter too (app/ui/click/ClickHandler case 11). */
    fun getActivityListener(): FiltersView = activityListener

    companion object {
        val DEFAULT_VIEW_TYPE = 0

        /** Read once by ClickHandler case 11 before it calls the activity (class init; value unused). */
        const val CODE = 0
    }
}
