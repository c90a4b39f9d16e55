/*
 * Forwards each list scroll to the pinned index controller, passing the vertical delta so that
 * upward scrolls can be recognised.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.dallenia.safepath.family.core.component.PinnedIndexView

class PinnedIndexScrollListener constructor(private val indexView: PinnedIndexView) : RecyclerView.OnScrollListener() {

    override fun onScrolled(parent: RecyclerView, dx: Int, dy: Int) {
        indexView.indexListController.updateLabel(parent, dy.toFloat())
    }

}
