package app.ui.clicks

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.TimeLimitsBinding
import com.dallenia.safepath.family.core.component.CircleStrokeView

/*
 * The trip row's views as AllTripsAdapter stores them in TimeLimitsBinding (variant 5): the end
 * time in titleView, the occupant icon in contentView, the collision note in middleItem, the score
 * ring in endItem and its text in trailingItem.
 */

val TimeLimitsBinding.itemNameText: TextView
    get() = titleView as TextView

val TimeLimitsBinding.containerView: ImageView
    get() = contentView as ImageView

val TimeLimitsBinding.collisionTextView: TextView
    get() = middleItem as TextView

val TimeLimitsBinding.scoreProgressBar: CircleStrokeView
    get() = endItem as CircleStrokeView

val TimeLimitsBinding.scoreProgressTextView: TextView
    get() = trailingItem as TextView

val TimeLimitsBinding.constraintRoot: ConstraintLayout
    get() = rootLayout()
