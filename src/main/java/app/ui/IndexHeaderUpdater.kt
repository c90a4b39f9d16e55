/*
 * Keeps a pinned index letter in step with an alphabetically grouped list. updateLabel aligns the
 * tracked list with the top row of the list it is given, then shows that row's first letter,
 * uppercased, in the header label. When the next row starts a different letter, the label hides
 * and both rows show their own letters, so the letter seems to hand off.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources4.ViewIds
import app.header.ActivityHeaderBinding
import java.util.Locale
import app.ui.binding2.AppBarBinding

class IndexHeaderUpdater constructor(binding: ActivityHeaderBinding, val list: RecyclerView) {
    private val label: TextView = (binding.indexLayout as AppBarBinding).index as TextView
    val layoutManager = list.layoutManager as LinearLayoutManager

    fun updateLabel(parentList: RecyclerView, dy: Float) {
        val adapter = list.adapter ?: return
        // With fewer than two items there is no next row to compare against, so the pinned label
        // is hidden.
        if (adapter.itemCount < 2) {
            label.visibility = View.INVISIBLE
            return
        }

        val topView = parentList.getChildAt(0)
        val currentTopIndex = parentList.getChildAdapterPosition(topView)

        // The tracked list is scrolled to the given list's top position and offset, so its first
        // two children are the rows compared below.
        layoutManager.scrollToPositionWithOffset(currentTopIndex, topView.top)

        val currentTopOption = list.getChildAt(0)
        val currentOptionLetterText = currentTopOption.findViewById<TextView>(ViewIds.index)
        val nextOptionLetterText = list.getChildAt(1).findViewById<TextView>(ViewIds.index)

        label.text = currentOptionLetterText.text[0].toString().uppercase(Locale.getDefault())

        if (Character.toUpperCase(currentOptionLetterText.text[0]) != Character.toUpperCase(nextOptionLetterText.text[0])) {
            currentOptionLetterText.visibility = View.VISIBLE
            label.visibility = View.INVISIBLE
            nextOptionLetterText.visibility = View.VISIBLE
        } else {
            currentOptionLetterText.visibility = View.INVISIBLE
            label.visibility = View.VISIBLE
            // Scrolling upward also hides the next row's own letter while it shares the top row's
            // letter.
            if (dy < 0) {
                nextOptionLetterText.visibility = View.INVISIBLE
            }
        }
    }
}
