/*
 * Turns a click on a provision group cell into a call to the adapter's listener with the item
 * currently shown in that cell.
 */
package com.dallenia.safepath.family.core.activity.invite

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CellClickHandler(
    val viewHolder: ProvisionGroupAdapter.GroupViewHolder,
    val adapter: ProvisionGroupAdapter
): Function1<View, Unit> {
    override fun invoke(view: View) {
        // The position is read at click time, not bind time; NO_POSITION (-1) would index outside
        // currentList, so such clicks are dropped.
        if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
            val item = adapter.currentList[viewHolder.adapterPosition]
            adapter.listener.onGroupClicked(item)
        }
    }
}
