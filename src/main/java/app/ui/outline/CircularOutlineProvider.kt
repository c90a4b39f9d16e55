/*
 * Gives a circular image view a round outline.
 */
package app.ui.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.mikhaellopez.circularimageview.CircularImageView

class CircularOutlineProvider(private val view: CircularImageView) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        // The width is used for both sides, giving a circle whatever the height.
        outline?.setOval(0, 0, this.view.width, this.view.width)
    }
}
