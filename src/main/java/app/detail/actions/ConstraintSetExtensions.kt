/*
 * Builds layouts on a ConstraintSet by calling connect on view ids. The one-side helpers each link
 * one side to the parent or to a neighbour, and the composite helpers call them in sequence to
 * form rows and chains. The visible flag picks the horizontal chain style: false sets 1
 * (CHAIN_SPREAD_INSIDE) and true sets 0 (CHAIN_SPREAD).
 */
@file:JvmName("ConstraintSetExtensions")

package app.detail.actions

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

// The ConstraintSet helpers of ConstraintHelper, as extensions for the Kotlin screens that call
// them on the set they build (same sides, targets and chain styles as ConstraintHelper's statics).

fun ConstraintSet.constrainBottomToParent(view: View) =
    connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

fun ConstraintSet.constrainEndToParent(view: View, visible: Boolean) {
    connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
    setHorizontalChainStyle(view.id, if (!visible) 1 else 0)
}

fun ConstraintSet.constrainEndToStart(view: View, other: View) =
    connect(view.id, ConstraintSet.END, other.id, ConstraintSet.START)

fun ConstraintSet.constrainStartToEnd(view: View, other: View) =
    connect(view.id, ConstraintSet.START, other.id, ConstraintSet.END)

fun ConstraintSet.constrainTopToBottom(view: View, other: View) =
    connect(view.id, ConstraintSet.TOP, other.id, ConstraintSet.BOTTOM)

fun ConstraintSet.constrainTopToParent(view: View) =
    connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

fun ConstraintSet.constrainStartToParent(view: View, visible: Boolean) {
    connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
    setHorizontalChainStyle(view.id, if (!visible) 1 else 0)
}

/** Sets the bottom side, despite the name, and targets id -1 rather than the parent (as ConstraintHelper.constrainToTop). */
fun ConstraintSet.constrainTopToParentOffset(view: View) =
    connect(view.id, ConstraintSet.BOTTOM, -1, ConstraintSet.BOTTOM)

/**
 * Despite the name, this sets a vertical packed chain. topLeftView sits below bottomLeftView with
 * its bottom on the parent bottom, and it is centred horizontally with spread-inside style.
 */
fun ConstraintSet.constrainChainHorizontal(topLeftView: View, bottomLeftView: View) {
    constrainStartToParent(topLeftView, false)
    constrainEndToParent(topLeftView, false)
    constrainBottomToParent(topLeftView)
    constrainTopToBottom(topLeftView, bottomLeftView)
    setVerticalChainStyle(topLeftView.id, ConstraintSet.CHAIN_PACKED)
}

/**
 * Forms a horizontal chain of the three views, linked both ways between neighbours, with each view
 * centred vertically on the parent. view1, the chain head, gets spread-inside style.
 */
fun ConstraintSet.constrainThreeViewsRow(view1: View, view2: View, view3: View) {
    constrainStartToParent(view1, false)
    constrainEndToStart(view1, view2)
    constrainBottomToParent(view1)
    constrainTopToParent(view1)
    constrainStartToEnd(view2, view1)
    constrainEndToStart(view2, view3)
    constrainBottomToParent(view2)
    constrainTopToParent(view2)
    constrainStartToEnd(view3, view2)
    constrainEndToParent(view3, false)
    constrainBottomToParent(view3)
    constrainTopToParent(view3)
}

/**
 * Links topLeftView's bottom to bottomLeftView's top, but nothing links bottomLeftView back. The
 * packed style only takes effect as a chain if the caller adds that reverse link.
 */
fun ConstraintSet.constrainTopChain(topLeftView: View, bottomLeftView: View) {
    constrainStartToParent(topLeftView, false)
    constrainEndToParent(topLeftView, false)
    constrainTopToParent(topLeftView)
    connect(topLeftView.id, ConstraintSet.BOTTOM, bottomLeftView.id, ConstraintSet.TOP)
    setVerticalChainStyle(topLeftView.id, ConstraintSet.CHAIN_PACKED)
}

/**
 * Places backView and endView in a horizontal spread chain, each below fontView and above the
 * parent bottom.
 */
fun ConstraintSet.constrainEndAligned(backView: View, endView: View, fontView: View) {
    constrainStartToParent(backView, true)
    constrainEndToStart(backView, endView)
    constrainBottomToParent(backView)
    constrainTopToBottom(backView, fontView)
    constrainStartToEnd(endView, backView)
    constrainEndToParent(endView, true)
    constrainBottomToParent(endView)
    constrainTopToBottom(endView, fontView)
    setVerticalChainStyle(backView.id, ConstraintSet.CHAIN_SPREAD)
    setVerticalChainStyle(endView.id, ConstraintSet.CHAIN_SPREAD)
}

/**
 * Builds the same pair row as constrainEndAligned, but with no bottom links to the parent: each
 * bottom goes to id -1 instead, and no vertical chain style is set.
 */
fun ConstraintSet.constrainStartAligned(middleEndView: View, topView: View, middleTopView: View) {
    constrainStartToParent(middleEndView, true)
    constrainEndToStart(middleEndView, topView)
    constrainStartToEnd(topView, middleEndView)
    constrainEndToParent(topView, true)
    constrainTopToBottom(middleEndView, middleTopView)
    constrainTopToBottom(topView, middleTopView)
    constrainTopToParentOffset(topView)
    constrainTopToParentOffset(middleEndView)
}

/**
 * Places two views side by side in a horizontal spread chain, with their tops on the parent top
 * and their bottoms on id -1.
 */
fun ConstraintSet.constrainPairCentered(centeredView: View, centeredSubView: View) {
    constrainStartToParent(centeredView, true)
    constrainEndToStart(centeredView, centeredSubView)
    constrainStartToEnd(centeredSubView, centeredView)
    constrainEndToParent(centeredSubView, true)
    constrainTopToParent(centeredView)
    constrainTopToParent(centeredSubView)
    constrainTopToParentOffset(centeredView)
    constrainTopToParentOffset(centeredSubView)
    setVerticalChainStyle(centeredView.id, ConstraintSet.CHAIN_SPREAD)
    setVerticalChainStyle(centeredSubView.id, ConstraintSet.CHAIN_SPREAD)
}
