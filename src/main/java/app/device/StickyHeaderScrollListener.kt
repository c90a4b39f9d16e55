package app.device

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION

/**
 * Provides a means to manage a sticky header for a [RecyclerView].
 *
 * After setting up the [RecyclerView] and its adapter, call [updateHeader] to initiate.
 *
 * @param recyclerView The [RecyclerView] to observe.
 * @param container The [ConstraintLayout] parent of the recyclerView in which the header will be embedded.
 * @param isSticky Lambda indicating whether the item at a position of the [RecyclerView] is a header.
 */
internal class StickyHeaderScrollListener(
    private val recyclerView: RecyclerView,
    private val container: ConstraintLayout,
    private val isSticky: (Int) -> Boolean
) : RecyclerView.OnScrollListener(), RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Set when the header position, the next header or the offset changed in this pass. It decides
     * between a posted layout and an immediate one.
     */
    private var needsUpdate: Boolean = false
    private var headerViewHolder: RecyclerView.ViewHolder? = null
    /**
     * Last target offset of the header. It is the start value of the next animation.
     */
    private var headerTranslationY: Float = 0f
    private var headerPosition: Int = NO_POSITION
    private var nextHeaderPosition: Int = NO_POSITION

    /// Observe the adapter for data changes to reset & refresh the sticky header when needed.
    val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            resetHeader()
            updateHeader()
        }
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Only a change starting at or before the current or next header can move them.
            // Changes after both leave the header valid.
            if (headerPosition >= positionStart || nextHeaderPosition >= positionStart) {
                headerPosition = NO_POSITION
                updateHeader()
            }
        }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            if (headerPosition >= positionStart || nextHeaderPosition >= positionStart) {
                headerPosition = NO_POSITION
                updateHeader()
            }
        }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            if (headerPosition >= positionStart && headerPosition < positionStart + itemCount) {
                headerPosition = NO_POSITION
                updateHeader()
            }
        }
    }

    /**
     * While scrolling, onScrolled already updates, so this handler runs only when the list is
     * idle.
     */
    override fun onChildViewAttachedToWindow(view: View) {
        if (isListIdle) {
            updateHeader()
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        if (isListIdle) {
            updateHeader()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        updateHeader()
    }

    /**
     * Reset the sticky header, removing the view if present.
     */
    fun resetHeader() {
        // Removes the header view, so the next update creates a new holder.
        headerViewHolder?.let { container.removeView(it.itemView) }
        headerViewHolder = null
        needsUpdate = false
        headerPosition = NO_POSITION
        nextHeaderPosition = NO_POSITION
        headerTranslationY = 0f
    }

    /**
     * Update the sticky header, creating a new one when necessary and managing its position and movement.
     */
    fun updateHeader() {
        needsUpdate = false

        // An empty adapter removes the header. A null adapter does not stop the update.
        recyclerView.adapter?.let { adapter ->
            if (adapter.itemCount == 0) {
                resetHeader()
                return
            }
        }

        val previousHeaderPosition = headerPosition

        // Calculate position of the header
        val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // A negative value means no item is laid out yet. The retry is posted again until one
        // appears.
        if (firstVisibleItem < 0) {
            // No visible item yet, retry later
            recyclerView.post { updateHeader() }
            return
        }

        var nextHeaderPosition = -1
        // Walks back from the first visible item to find the header of its section. With headers
        // at 0 and 5 and item 7 first visible, the header is 5.
        headerPosition = (firstVisibleItem downTo 0).firstOrNull { isSticky(it) } ?: NO_POSITION

        // Reset the header if no section header was found for the first visible item
        if (headerPosition < 0) {
            resetHeader()
            return
        }

        // Create the header item
        if (headerViewHolder == null) {
            // The holder is created once, from the view type at the current header position, and
            // reused for later headers.
            recyclerView.adapter?.let { adapter ->
                val h = adapter.getItemViewType(headerPosition)
                recyclerView.adapter?.let { creatingAdapter ->
                    headerViewHolder = creatingAdapter.createViewHolder(container, h)
                    val headerOffsetParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    headerOffsetParams.topToTop = recyclerView.id
                    headerOffsetParams.startToStart = recyclerView.id
                    headerOffsetParams.endToEnd = recyclerView.id
                    container.addView(headerViewHolder!!.itemView, headerOffsetParams)
                }
            }
        }

        // Position the header
        if (headerPosition != previousHeaderPosition) {
            // The header is rebound only when its position changes, not on every scroll.
            needsUpdate = true
            // Bind the header data for a new position
            recyclerView.adapter?.let { it.bindViewHolder(headerViewHolder!!, headerPosition) }
        }

        // Check if next header is approaching
        for (index in headerPosition + 1 until (recyclerView.adapter?.itemCount ?: -1)) {
            if (isSticky(index)) {
                nextHeaderPosition = index
                break
            }
        }
        if (this.nextHeaderPosition != nextHeaderPosition) {
            this.nextHeaderPosition = nextHeaderPosition
            needsUpdate = true
        }

        // Move the header to match the next section header position
        var y = 0f
        val headerView = headerViewHolder!!.itemView
        if (this.nextHeaderPosition >= 0) {
            // If no holder comes back for the next header, y stays 0 and the header is not pushed.
            recyclerView.findViewHolderForAdapterPosition(this.nextHeaderPosition)?.let { itemViewHolder ->
                val headerHeight = headerView.bottom
                val next = itemViewHolder.itemView.top
                // The header is pushed up by its overlap with the next header. With bottom 120 and
                // next top 80, y is -40.
                y = if (headerHeight > next) (next - headerHeight).toFloat() else 0f
            }
        }
        if (headerTranslationY != y) {
            // Animate the header when the list is idle, otherwise update its position immediately
            if (isListIdle) {
                headerView.let {
                    // TranslateAnimation with fillAfter keeps the final offset visually, so
                    // translationY is zeroed to avoid applying the offset twice.
                    it.translationY = 0f
                    val animation =
                        TranslateAnimation(0f, 0f, headerTranslationY, y).apply {
                            interpolator = AccelerateDecelerateInterpolator()
                            duration = 250
                            fillAfter = true
                        }
                    it.startAnimation(animation)
                }
            } else {
                // While scrolling, any held animation offset is cleared first so it does not add
                // to translationY.
                headerView?.animation = null
                headerView?.clearAnimation()
                headerView?.translationY = y
            }
            needsUpdate = true
            headerTranslationY = y
        }

        if (needsUpdate) {
            // Request a layout of the container after the current pass
            recyclerView.post { container.requestLayout() }
        } else {
            container.requestLayout()
        }
    }

    // Returns true if the list is idle, meaning a scroll is not in progress.
    val isListIdle: Boolean
        get() = recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
}
