/*
 * A clickable text span with no underline whose tap finishes the connect-failed activity it was
 * built with.
 */
package app.homebase

import android.view.View
import app.ui.NoUnderlineClickableSpan
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectFailedActivity

class ConnectFailedDoneClickListener(
    val activity: HomeBaseConnectFailedActivity
) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        activity.finish()
    }
}
