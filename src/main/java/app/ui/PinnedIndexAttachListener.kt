/*
 * Refreshes the pinned index label, with zero scroll direction, whenever a row is attached to the
 * list; detaching does nothing.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallenia.safepath.family.core.component.PinnedIndexView

class PinnedIndexAttachListener constructor(private val indexView: PinnedIndexView, private val list: RecyclerView) : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        indexView.indexListController.updateLabel(list, 0f)
    }

    override fun onChildViewDetachedFromWindow(view: View) {
    }
}
