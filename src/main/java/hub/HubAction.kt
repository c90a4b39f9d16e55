package hub

import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.main.MainActivity

/**
 * A button of the main screen's family hub dialogs. Kind 1 is the "turn off internet" confirmation:
 * it pauses the internet the same way the pause control does while the internet is on.
 */
class HubAction(private val activity: MainActivity, private val kind: Int) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        when (kind) {
            1 -> activity.toggleInternetPause(true)
            else -> dialog.dismiss()
        }
    }
}
