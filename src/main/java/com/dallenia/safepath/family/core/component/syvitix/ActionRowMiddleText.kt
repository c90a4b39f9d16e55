/*
 * Adds a two-line text block to the middle container of an ActionRow. The constructor inflates
 * that block on its own, resolves both TextViews or throws naming the absent id, wraps them in the
 * binding and attaches its root. updateRows then sets the root's visibility from the two lines.
 */
package com.dallenia.safepath.family.core.component.syvitix

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.avast.android.ui.view.list.ActionRow
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.header.ActivityHeaderBinding

class ActionRowMiddleText :
    ActionRow {
    val binding: ActivityHeaderBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Inflated without a parent, then added to middleActionContainer at the end of the
        // constructor.
        val view = LayoutInflater.from(context).inflate(LayoutIds.cell_action_row_middle_text, null, false)
        // missingId changes before each lookup, so the exception names the first id not found;
        // second_row is only searched once first_row exists.
        var missingId = ViewIds.first_row
        val firstRow = ViewBindings.findChildViewById<TextView>(view, missingId)
        val secondRow = if (firstRow != null) {
            missingId = ViewIds.second_row
            ViewBindings.findChildViewById<TextView>(view, missingId)
        } else {
            null
        }
        if (firstRow == null || secondRow == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = ActivityHeaderBinding(view as LinearLayout, firstRow, secondRow, 1)
        middleActionContainer.addView(binding.root)
    }

    /**
     * Called after both lines got their text and visibility: the middle block is hidden when
     * neither line is shown, so an empty row leaves no gap.
     */
    fun updateRows() {
        val anyShown = binding.firstRow.visibility == android.view.View.VISIBLE ||
            binding.secondRow.visibility == android.view.View.VISIBLE
        binding.root.visibility = if (anyShown) android.view.View.VISIBLE else android.view.View.GONE
    }

}
