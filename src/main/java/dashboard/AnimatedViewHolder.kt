/*
 * Base view holder for rows that fade in as the list reaches them. startAnimation stages animators
 * in animatorsByKey, and setAnimationOffset later starts them, so startAnimation must be called
 * first; finishAnimation discards any still staged. Started animators are tracked in
 * runningAnimators by the add and remove listeners, and the item view holds transient state while
 * that list is non-empty. The constructor applies edgeMargin as left and right padding and keeps
 * the existing top and bottom padding.
 */
package dashboard

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.history.ItemPosition
import app.ui.animation.RecyclerAnimator
import androidx.viewbinding.ViewBinding

abstract class AnimatedViewHolder(binding: ViewBinding,
                                  edgeMargin: Int) : RecyclerView.ViewHolder(binding.root), RecyclerAnimator.AnimatedItem {

    companion object {
        const val FADE_IN_ANIMATOR_KEY = "FADE_IN_ANIMATOR_KEY"
    }

    /**
     * Animators built but not yet started, keyed by name; canAnimate is true while any remain.
     */
    val animatorsByKey = mutableMapOf<String, Animator>()
    val runningAnimators = mutableListOf<Animator>()

    init {
        itemView.setPadding(edgeMargin, itemView.paddingTop, edgeMargin, itemView.paddingBottom)
    }

    fun endRunningAnimators() {
        // Iterates over a copy because end() fires RemoveAnimatorListener, which removes entries
        // from runningAnimators during the loop.
        runningAnimators.toList().forEach { animator -> animator.end() }
        // Entries left here had no remove listener, so the list and the transient state are
        // cleared directly.
        if (runningAnimators.isNotEmpty()) {
            runningAnimators.clear()
            itemView.setHasTransientState(false)
        }
    }

    /**
     * Places [view] inside the constraint layout [parent], relative to [floating], according to the item's position.
     */
    fun arrangeView(view: View, floating: View, parent: View, itemPosition: ItemPosition, offset: Float, above: Boolean) {
        if (itemPosition == ItemPosition.ONLY) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            val set = ConstraintSet()
            // The cast throws unless parent is a ConstraintLayout, and view and floating need ids
            // for the constraints to resolve.
            val constraintLayout = parent as ConstraintLayout
            set.clone(constraintLayout)
            when (itemPosition) {
                ItemPosition.START -> {
                    // Sits below floating with a margin of the truncated offset plus 4 px: an
                    // offset of 10.7 gives 14 px.
                    set.connect(view.id, ConstraintSet.TOP, floating.id, ConstraintSet.BOTTOM, offset.toInt() + 4)
                    set.connect(view.id, ConstraintSet.BOTTOM, constraintLayout.id, ConstraintSet.BOTTOM, 0)
                }
                ItemPosition.END -> {
                    set.connect(view.id, ConstraintSet.TOP, constraintLayout.id, ConstraintSet.TOP, 0)
                    set.connect(view.id, ConstraintSet.BOTTOM, floating.id, ConstraintSet.TOP, offset.toInt() + 4)
                }
                else -> {
                    // Middle rows sit directly below floating when above is true, and otherwise
                    // span the parent from top to bottom.
                    if (above) {
                        set.connect(view.id, ConstraintSet.TOP, floating.id, ConstraintSet.BOTTOM, 0)
                        set.connect(view.id, ConstraintSet.BOTTOM, constraintLayout.id, ConstraintSet.BOTTOM, 0)
                    } else {
                        set.connect(view.id, ConstraintSet.TOP, constraintLayout.id, ConstraintSet.TOP, 0)
                        set.connect(view.id, ConstraintSet.BOTTOM, constraintLayout.id, ConstraintSet.BOTTOM, 0)
                    }
                }
            }
            set.applyTo(constraintLayout)
        }
    }

    final override fun canAnimate(): Boolean
        = animatorsByKey.isNotEmpty()

    override fun startAnimation() {
        endRunningAnimators()
        // Keeps the item hidden until setAnimationOffset starts the staged fade-in.
        itemView.alpha = 0f
        animatorsByKey[FADE_IN_ANIMATOR_KEY] = ObjectAnimator.ofFloat(itemView, View.ALPHA, 0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addListener(AddAnimatorListener(this@AnimatedViewHolder))
            addListener(RemoveAnimatorListener(this@AnimatedViewHolder))
        }
    }

    // Starts the fade-in once the offset has reached the top of this item.
    override fun setAnimationOffset(offset: Int) {
        if (offset >= itemView.top) {
            // Removing the animator before starting it means it starts only once. For example,
            // with a top of 300, an offset of 250 does nothing and 320 starts it.
            animatorsByKey.remove(FADE_IN_ANIMATOR_KEY)?.start()
        }
    }

    final override fun finishAnimation() {
        // Drops only the staged animators; running ones continue and stay tracked.
        animatorsByKey.clear()
    }

    fun removeRunningAnimator(animator: Animator) {
        runningAnimators.remove(animator)
        if (runningAnimators.isEmpty()) {
            itemView.setHasTransientState(false)
        }
    }
}
