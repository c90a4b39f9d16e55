/*
 * Lays out up to five BottomMenuItemView children, each keyed by the hash code of its item id, and
 * places them with ConstraintSet rules chosen by the number of items. setBottomMenuItems reuses
 * matching children, drops the rest and creates whatever is missing. It then rewires the
 * constraints in one pass. The view also keeps an animator and a list of BottomMenuListener
 * objects. HideAnimatorListener and ShowAnimatorListener notify these listeners when the menu
 * finishes hiding or starts showing.
 */
package com.dallenia.safepath.family.core.component.bottommenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.CHAIN_SPREAD
import androidx.constraintlayout.widget.ConstraintSet.CHAIN_SPREAD_INSIDE
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.children
import com.dallenia.safepath.family.core.component.bottommenu.BottomMenuItemView.BottomMenuItem

/**
 * A bottom menu compound view that consists of several [BottomMenuItemView]s.
 */
class BottomMenuView(context: Context, attributeSet: AttributeSet?) :
      ConstraintLayout(context, attributeSet, 0) {

   /**
    * Backing list for listeners; no copies are made, so callers and the animator listeners all use
    * this same list.
    */
   private val menuListeners = ArrayList<BottomMenuListener>()
   /**
    * Built once at construction from animate(), with a decelerating interpolator set on it.
    */
   @JvmField val animator: ViewPropertyAnimator = animate().setInterpolator(DecelerateInterpolator())

   /**
    * The live menuListeners list, not a copy: callers add their listeners to it.
    */
   val listeners: MutableList<BottomMenuListener>
      get() = menuListeners

   /**
    * Sets the new collection of bottom menu items (at most five).
    * Child views whose ids match an item are updated with its data, other child views are removed.
    *
    * @param bottomMenuItems collection of bottom menu items
    */
   fun setBottomMenuItems(bottomMenuItems: List<BottomMenuItem>) {
      // Six or more items throw before any child is touched. An empty list is accepted and removes
      // every child.
      if (bottomMenuItems.size > 5)
         throw IllegalArgumentException("View does not support more than $MAX_ITEM_NUMBER")
      // Removal is deferred until after the loop, so the children sequence does not change while
      // it is being iterated.
      val viewsToRemove = ArrayList<View>()
      // A child is kept only if it is a BottomMenuItemView and some item's id hashes to its view
      // id; it then gets the first such item's data. Any other child, including unrelated views,
      // is removed.
      children.forEach { child ->
         val proper = bottomMenuItems.find { it.id.hashCode() == child.id }
         if (child is BottomMenuItemView && proper != null) {
            child.setBottomMenuItem(proper)
         }
         else
            viewsToRemove.add(child)
      }
      viewsToRemove.forEach { removeView(it) }
      // This second pass runs in list order. Each item either finds its surviving child or gets a
      // new one, so afterwards each distinct id hash has exactly one child. Two items whose ids
      // hash alike share one view.
      bottomMenuItems.forEach { properItem ->
         (children.toList().firstOrNull { child ->
            child.id == properItem.id.hashCode()
         } ?: BottomMenuItemView(context).apply {
            // The view id is the String hashCode of the item id; for example, item id "a" gives
            // view id 97. The ConstraintSet calls below address children by these same values.
            id = properItem.id.hashCode()
            setBottomMenuItem(properItem)
            // New views are appended, so child order is surviving children first, then new ones,
            // not list order. getChildAt(0) in ShowAnimatorListener therefore need not be the
            // first item.
            this@BottomMenuView.addView(this)
         }).apply {
            // Applied to reused and new children alike, so each follows the current
            // configuration's layout direction.
            layoutDirection = this@BottomMenuView.context.resources.configuration.layoutDirection
         }
      }
      // clone copies the constraints currently on the children, so any anchor not reconnected in
      // the branch below keeps its earlier constraint. connect replaces only the anchor it names.
      ConstraintSet().run {
         clone(this@BottomMenuView)
         // Sizes outside 1–5 match no branch; for an empty list the cloned set is applied
         // unchanged.
         when (bottomMenuItems.size) {
            // One item is pinned to all four parent edges, which centers it.
            1 -> {
               val firstItemId = bottomMenuItems[0].id.hashCode()
               constrainVerticalEdges(this, firstItemId)
               connect(firstItemId, START, PARENT_ID, START)
               connect(firstItemId, END, PARENT_ID, END)
            }
            // Two items form a spread horizontal chain, each vertically centered in the parent.
            2 -> {
               val firstItemId = bottomMenuItems[0].id.hashCode()
               val secondItemId = bottomMenuItems[1].id.hashCode()
               constrainVerticalEdges(this, firstItemId)
               connect(firstItemId, START, PARENT_ID, START)
               connect(firstItemId, END, secondItemId, START)
               connect(secondItemId, START, firstItemId, END)
               constrainVerticalEdges(this, secondItemId)
               connect(secondItemId, END, PARENT_ID, END)
               setHorizontalChainStyle(firstItemId, CHAIN_SPREAD)
            }
            // List order is not screen order here. The chain runs item 0, item 2, item 1 from
            // start to end, and items 0 and 1 rest on the parent's bottom.
            3 -> {
               val firstItemId = bottomMenuItems[0].id.hashCode()
               val secondItemId = bottomMenuItems[1].id.hashCode()
               val thirdItemId = bottomMenuItems[2].id.hashCode()
               // Clearing TOP leaves only the bottom link, so the item sits at the parent's bottom
               // instead of being centered.
               clear(firstItemId, TOP)
               connect(firstItemId, BOTTOM, PARENT_ID, BOTTOM)
               connect(firstItemId, START, PARENT_ID, START)
               connect(firstItemId, END, thirdItemId, START)
               connect(thirdItemId, START, firstItemId, END)
               connect(thirdItemId, END, secondItemId, START)
               connect(secondItemId, START, thirdItemId, END)
               connect(secondItemId, END, PARENT_ID, END)
               clear(secondItemId, TOP)
               connect(secondItemId, BOTTOM, PARENT_ID, BOTTOM)
               // Both vertical edges of item 2 point at item 1's top, so item 2 is centered on
               // that edge and sticks up above the row.
               connect(thirdItemId, TOP, secondItemId, TOP)
               connect(thirdItemId, BOTTOM, secondItemId, TOP)
               setHorizontalChainStyle(firstItemId, CHAIN_SPREAD_INSIDE)
            }
            // Items 0, 1 and 2 are chained across the parent, and item 3 is stacked above item 1.
            4 -> {
               val firstItemId = bottomMenuItems[0].id.hashCode()
               val secondItemId = bottomMenuItems[1].id.hashCode()
               val thirdItemId = bottomMenuItems[2].id.hashCode()
               val fourthItemId = bottomMenuItems[3].id.hashCode()
               constrainVerticalEdges(this, firstItemId)
               connect(firstItemId, START, PARENT_ID, START)
               connect(firstItemId, END, secondItemId, START)
               connect(secondItemId, START, firstItemId, END)
               connect(secondItemId, END, thirdItemId, START)
               connect(thirdItemId, START, secondItemId, END)
               constrainVerticalEdges(this, thirdItemId)
               connect(thirdItemId, END, PARENT_ID, END)
               // Item 1 is not centered like items 0 and 2; it forms a vertical chain with item 3
               // that runs from the parent's bottom to its top.
               connect(secondItemId, BOTTOM, PARENT_ID, BOTTOM)
               connect(secondItemId, TOP, fourthItemId, BOTTOM)
               connect(fourthItemId, BOTTOM, secondItemId, TOP)
               connect(fourthItemId, TOP, PARENT_ID, TOP)
               // Item 3's start and end match item 1's, so it is centered over it.
               connect(fourthItemId, START, secondItemId, START)
               connect(fourthItemId, END, secondItemId, END)
               setHorizontalChainStyle(firstItemId, CHAIN_SPREAD_INSIDE)
            }
            // Items 0, 1 and 2 are chained along the parent's bottom. Item 3 sits in the gap
            // between items 0 and 1, and item 4 in the gap between items 1 and 2.
            5 -> {
               val firstItemId = bottomMenuItems[0].id.hashCode()
               val secondItemId = bottomMenuItems[1].id.hashCode()
               val thirdItemId = bottomMenuItems[2].id.hashCode()
               val fourthItemId = bottomMenuItems[3].id.hashCode()
               val fifthItemId = bottomMenuItems[4].id.hashCode()
               connect(firstItemId, BOTTOM, PARENT_ID, BOTTOM)
               connect(firstItemId, START, PARENT_ID, START)
               connect(firstItemId, END, secondItemId, START)
               connect(secondItemId, START, firstItemId, END)
               connect(secondItemId, BOTTOM, PARENT_ID, BOTTOM)
               connect(secondItemId, END, thirdItemId, START)
               connect(thirdItemId, START, secondItemId, END)
               connect(thirdItemId, BOTTOM, PARENT_ID, BOTTOM)
               connect(thirdItemId, END, PARENT_ID, END)
               // Items 0 and 3 form a vertical chain between the parent's top and bottom, and
               // items 2 and 4 do the same.
               connect(firstItemId, TOP, fourthItemId, BOTTOM)
               connect(fourthItemId, BOTTOM, firstItemId, TOP)
               connect(thirdItemId, TOP, fifthItemId, BOTTOM)
               connect(fifthItemId, BOTTOM, thirdItemId, TOP)
               connect(fourthItemId, TOP, PARENT_ID, TOP)
               connect(fifthItemId, TOP, PARENT_ID, TOP)
               connect(fourthItemId, START, firstItemId, END)
               connect(fourthItemId, END, secondItemId, START)
               connect(fifthItemId, START, secondItemId, END)
               connect(fifthItemId, END, thirdItemId, START)
               setHorizontalChainStyle(firstItemId, CHAIN_SPREAD_INSIDE)
            }
         }
         // Nothing changes on screen until applyTo writes the set back onto the children.
         applyTo(this@BottomMenuView)
      }
   }

   /**
    * Ties both vertical edges of the given child to the parent, centering it vertically; callers
    * pass whichever item id needs it.
    */
   private fun constrainVerticalEdges(constraintSet: ConstraintSet, firstItemId: Int) {
      constraintSet.connect(firstItemId, TOP, PARENT_ID, TOP)
      constraintSet.connect(firstItemId, BOTTOM, PARENT_ID, BOTTOM)
   }

   /**
    * Callers implement this and add it to listeners. HideAnimatorListener calls onHidden at the
    * end of a hide animation, and ShowAnimatorListener calls onShown at the start of a show
    * animation.
    */
   interface BottomMenuListener {
      fun onHidden()
      fun onShown()
   }

   companion object {
      /**
       * Used only in the exception message. The size check itself compares against the literal 5,
       * so both must be changed together.
       */
      private const val MAX_ITEM_NUMBER = 5
   }
}
