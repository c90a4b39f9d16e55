package app.animation

import android.view.View

/** Holds the view that AnimatorUpdateDispatcher scales and MapAnimatorUpdateDispatcher fades (kind 0). */
interface FadeTarget {
    val drawable: View
}

/** Holds the view whose alpha MapAnimatorUpdateDispatcher animates (kind 1). */
interface AlphaTarget {
    val drawable: View
}
