/*
 * Reveals one action button behind a RecyclerView row when the row is swiped toward the start
 * edge. onChildDraw moves only the row's inner swipe group by 21% of the drag and paints the
 * button's colour and icon in the gap, recording the button's bounds. onSwiped remembers the
 * swiped position and resets the previously swiped row. A touch listener installed by
 * attachToRecyclerView sends taps on the swiped row to a gesture detector, which calls the
 * button's listener when the tap falls inside those bounds. attachToRecyclerView must be called
 * before touches or adapter resets can work.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.activity.LibraryHelpers
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.resources4.ViewIds

@Suppress("LateinitUsage", "MagicNumber")
abstract class SwipeActionCallback(val context: Context) : ItemTouchHelper.Callback() {
    /**
     * Set only by attachToRecyclerView. The touch listener and onSwiped read it to find views and
     * the adapter.
     */
    var recyclerView: RecyclerView? = null
    /**
     * True between a completed swipe and the row's return to rest. It lets onChildDraw hide the
     * buttons only once.
     */
    private var swiped = false
    var activeButton: ActionButton? = null
    /**
     * This fraction sets both how far the row moves compared with the drag and how wide the button
     * is.
     */
    private val buttonWidthRatio = 0.21f
    /**
     * Holds the adapter position of the open row, or -1 when no row is open. Taps are handled only
     * while it is 0 or more.
     */
    private var swipedPosition = -1
    var swipeEnabled: Boolean = true
    /**
     * Positions swiped since the last reset. A new position resets the row stored first, while
     * swiping the same row again only adds it again.
     */
    val swipedQueue: ArrayList<Int>
    private val tapListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (activeButton != null) {
                val tapX = e.x
                val tapY = e.y
                activeButton?.bounds?.let {
                    if (it.contains(tapX, tapY)) {
                        // Runs only if the tap falls inside the rectangle drawn during the last
                        // onChildDraw. It passes the position of the open row, not the row that
                        // was tapped.
                        activeButton!!.listener.onClick(swipedPosition)
                    }
                }
            }
            return true
        }
    }
    private var gestureDetector: GestureDetector? = null

    init {
        gestureDetector = GestureDetector(context, tapListener)
        swipedQueue = arrayListOf()
    }

    protected abstract fun setupButtons()

    protected abstract fun setButtonsVisible(visible: Boolean)

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // The item's right edge times 0.21, for example 210 for a row whose right edge is at 1000
        // px.
        return viewHolder.itemView.right * buttonWidthRatio
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // This copy is scaled below, and the scaled value is also used for the final translation.
        var dX = dX

        val itemView = viewHolder.itemView

        // Rows without a swipe group move as a whole item view.
        val swipeLayoutView = itemView.findViewById<View>(ViewIds.swiped_group_layout) ?: itemView

        val xMarkupStart = swipeLayoutView.top
        val xMarkupEnd = swipeLayoutView.bottom
        var adjustedSwipeLayout = false
        // The group's top and bottom are relative to the item view. They are moved into
        // RecyclerView coordinates here so the rectangle drawn on the RecyclerView canvas lines up
        // with the row, and they are put back before the method returns.
        if (swipeLayoutView !== itemView) {
            adjustedSwipeLayout = true
            swipeLayoutView.top = itemView.top + xMarkupStart
            swipeLayoutView.bottom = itemView.top + xMarkupEnd
        }
        val direction = context.resources.configuration.layoutDirection
        val rtl = direction == View.LAYOUT_DIRECTION_RTL
        if (activeButton == null) {
            // Until a subclass provides an active button, setupButtons runs again on every draw.
            setupButtons()
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Only a drag toward the start edge reveals the button: a negative dX in left-to-right
            // layouts and a positive dX in right-to-left layouts.
            if (rtl && dX > 0 || !rtl && dX < 0) {
                // For example, a drag of -500 px moves the row only -105 px.
                dX *= buttonWidthRatio
                val button = activeButton
                if (button != null) {
                    val rectLeft: Float
                    val rectRight: Float
                    if (rtl) {
                        rectLeft = dX - swipeLayoutView.left - swipeLayoutView.measuredWidth * buttonWidthRatio
                    } else {
                        // In left-to-right layouts the rectangle starts where the moved row now
                        // ends, for example 1000 - 105 = 895.
                        rectLeft = swipeLayoutView.right + dX
                    }
                    if (rtl) {
                        rectRight = swipeLayoutView.left + dX
                    } else {
                        rectRight = swipeLayoutView.right * buttonWidthRatio + rectLeft
                    }
                    val rectF = RectF(rectLeft, swipeLayoutView.top.toFloat(), rectRight, swipeLayoutView.bottom.toFloat())
                    val paint = Paint()
                    paint.color = androidx.core.content.ContextCompat.getColor(button.context, button.colorRes)
                    canvas.drawRect(rectF, paint)
                    // These bounds are the only input to tap hit-testing in tapListener.
                    button.bounds = rectF
                    val icon: Drawable? = LibraryHelpers.getDrawable(button.context, button.iconRes)

                    // Each dimension is halved before it is added to the centre, so the icon is
                    // centred in the coloured rectangle at its minimum size.
                    if (icon != null) {
                        val intrinsicWidth = icon.minimumWidth
                        val intrinsicHeight = icon.minimumHeight
                        icon.setBounds(
                            (rectF.centerX() - intrinsicWidth / 2).toInt(),
                            (rectF.centerY() - intrinsicHeight / 2).toInt(),
                            (rectF.centerX() + intrinsicWidth / 2).toInt(),
                            (rectF.centerY() + intrinsicHeight / 2).toInt()
                        )
                        icon.draw(canvas)
                    }
                }
            } else if (dX == 0f && swiped) {
                // A row that has returned to rest after a swipe hides its buttons once, and the
                // flag is then cleared.
                setButtonsVisible(false)
                swiped = false
            }
        }

        if (adjustedSwipeLayout) {
            swipeLayoutView.top = xMarkupStart
            swipeLayoutView.bottom = xMarkupEnd
        }

        // The parent method is not called, so ItemTouchHelper's default translation is not applied
        // and only this group moves. Drags that do not reveal the button, and states other than
        // swipe, move it by the full dX.
        swipeLayoutView.x = dX
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition

        // When another row is swiped, the first queued row is asked to rebind so it closes, and
        // the queue is cleared.
        if (!swipedQueue.contains(position) && swipedQueue.isNotEmpty()) {
            val adapter = recyclerView?.adapter
            adapter?.notifyItemChanged(swipedQueue[0])
            swipedQueue.clear()
        }
        swipedQueue.add(position)
        swipedPosition = position
        setButtonsVisible(true)
        swiped = true
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    /** Rows are swiped toward the start edge only (the action buttons sit at the end edge); they are never dragged. */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(0, ItemTouchHelper.START)

    /**
     * A tenth of the default minimum fling speed counts as a swipe, so weak flings still complete
     * it.
     */
    override fun getSwipeEscapeVelocity(velocity: Float): Float = velocity * 0.1f

    override fun getSwipeVelocityThreshold(velocity: Float): Float {
        // Raises the highest speed ItemTouchHelper will use for a fling to five times the default.
        return velocity * 5.toFloat()
    }

    override fun isItemViewSwipeEnabled(): Boolean = swipeEnabled

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView

        // This touch listener is set before ItemTouchHelper attaches its own touch handling.
        this.recyclerView?.setOnTouchListener(touchListener)

        ItemTouchHelper(this).attachToRecyclerView(this.recyclerView)
    }

    private val touchListener = View.OnTouchListener { _, event ->
        if (swipedPosition < 0) return@OnTouchListener false

        val point = Point()

        event?.let {
            point.apply {
                x = event.rawX.toInt()
                y = event.rawY.toInt()
            }
        }

        val swipedViewHolder = recyclerView?.findViewHolderForAdapterPosition(swipedPosition)
        val swipedItem = swipedViewHolder?.itemView
        val rect = Rect()
        // If the open row's view holder is no longer present, the rect stays empty. The check
        // below then fails and the open position is cleared.
        swipedItem?.getGlobalVisibleRect(rect)

        if (event != null) {
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) {
                // Only the vertical band of the open row is tested: a touch anywhere across that
                // row goes to the gesture detector, and any other touch closes tap handling.
                if (rect.top < point.y && rect.bottom > point.y) {
                    gestureDetector?.onTouchEvent(event)
                } else {
                    swipedPosition = -1
                }
            }
        }

        // Always returns false, so the RecyclerView and ItemTouchHelper still get every event.
        false
    }

    /**
     * Holds the button's icon, colour and click callback. onChildDraw sets its bounds, and
     * tapListener reads them.
     */
    inner class ActionButton(val context: Context, @DrawableRes val iconRes: Int, @ColorRes val colorRes: Int, val listener: ActionListener) {
        var bounds: RectF? = null
    }

    interface ActionListener {
        fun onClick(pos: Int)
    }
}
