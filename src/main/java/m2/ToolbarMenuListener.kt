package m2

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity

/**
 * The toolbar's navigation (Up) click of a screen: it leaves the screen the way Back does, so the
 * screen's own back handling (callbacks registered on its dispatcher) still runs.
 */
class ToolbarMenuListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val owner = activity
        if (owner is ComponentActivity) {
            owner.onBackPressedDispatcher.onBackPressed()
        } else {
            owner.finish()
        }
    }
}
