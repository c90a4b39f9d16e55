/*
 * Draws a vertical list divider that is inset horizontally, and removes the divider space after
 * the last item.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.InsetDrawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.resources4.AppDimenIds
import app.resources4.DrawableIds

class InsetDividerDecoration(context: Context) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
    init {
        val insetSize = context.resources.getDimensionPixelSize(AppDimenIds.rewards_divider_horizontal_padding)
        val divider = context.getDrawable(DrawableIds.rewards_divider)
        // The divider is inset on the left and right by the padding dimension and is not inset
        // vertically.
        val insetDivider = InsetDrawable(divider, insetSize, 0, insetSize, 0)
        setDrawable(insetDivider)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // For example, with 5 items the item at position 4 gets no offset. With no adapter,
        // itemCount is 0, so a child whose position is -1 also gets an empty rect.
        if (position == itemCount - 1) {
            outRect.setEmpty()
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
