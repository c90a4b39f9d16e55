package dashboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding2.ErrorLayoutBinding
import com.mikhaellopez.circularimageview.CircularImageView

/**
 * The history row (cell_history_item_slider_card) views of an [ErrorLayoutBinding] built with its
 * variant-2 constructor (root, connection line, description, icon, root, right arrow, title),
 * under the names the history adapter reads.
 */
class HistoryItemViews(val source: ErrorLayoutBinding) {
    val root: View get() = source.root
    val connectionLine: View get() = source.actionView
    val descriptionTextView: TextView get() = source.textView
    val iconImageView: CircularImageView get() = source.accessoryView as CircularImageView
    val rightArrow: ImageView get() = source.extra as ImageView
    val titleTextView: TextView get() = source.secondaryTextView as TextView
}
