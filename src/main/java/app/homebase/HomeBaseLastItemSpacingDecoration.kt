/*
 * RecyclerView decoration that keeps DividerItemDecoration's drawing and overrides only the offset
 * step.
 */
package app.homebase

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider decoration that leaves no divider offset for the last item.
 */
class HomeBaseLastItemSpacingDecoration(
    context: Context,
    orientation: Int
) : DividerItemDecoration(context, orientation) {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 5 items, position 4 gets an empty rect and so no divider space; every other
        // position falls through to the parent's offsets.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) return outRect.setEmpty()
        super.getItemOffsets(outRect, view, parent, state)
    }
}
