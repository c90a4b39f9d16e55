@file:JvmName("ConstraintSetExtensions")

package app.detail.actions

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

// The ConstraintSet helpers of ConstraintHelper, as extensions for the Kotlin screens that call
// them on the set they build.

fun ConstraintSet.constrainBottomToParent(view: View) = ConstraintHelper.constrainBottomToParent(this, view)

fun ConstraintSet.constrainEndToParent(view: View, visible: Boolean) =
    ConstraintHelper.constrainEndToParent(this, view, visible)

fun ConstraintSet.constrainEndToStart(view: View, other: View) = ConstraintHelper.constrainEndToStart(this, view, other)

fun ConstraintSet.constrainStartToEnd(view: View, other: View) = ConstraintHelper.constrainStartToEnd(this, view, other)

fun ConstraintSet.constrainTopToBottom(view: View, other: View) = ConstraintHelper.constrainTopToBottom(this, view, other)

fun ConstraintSet.constrainTopToParent(view: View) = ConstraintHelper.constrainTopToParent(this, view)

fun ConstraintSet.constrainStartToParent(view: View, visible: Boolean) =
    ConstraintHelper.constrainStartToParent(this, view, visible)

fun ConstraintSet.constrainTopToParentOffset(view: View) = ConstraintHelper.constrainToTop(this, view)

fun ConstraintSet.constrainChainHorizontal(topLeftView: View, bottomLeftView: View) =
    ConstraintHelper.constrainChainHorizontal(this, topLeftView, bottomLeftView)

fun ConstraintSet.constrainThreeViewsRow(view1: View, view2: View, view3: View) =
    ConstraintHelper.constrainThreeViewsRow(this, view1, view2, view3)

fun ConstraintSet.constrainTopChain(topLeftView: View, bottomLeftView: View) =
    ConstraintHelper.constrainTopChain(this, topLeftView, bottomLeftView)

fun ConstraintSet.constrainEndAligned(backView: View, endView: View, fontView: View) =
    ConstraintHelper.constrainEndAligned(this, backView, endView, fontView)

fun ConstraintSet.constrainStartAligned(middleEndView: View, topView: View, middleTopView: View) =
    ConstraintHelper.constrainStartAligned(this, middleEndView, topView, middleTopView)

fun ConstraintSet.constrainPairCentered(centeredView: View, centeredSubView: View) =
    ConstraintHelper.constrainPairCentered(this, centeredView, centeredSubView)
