package actions

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * Runs when a fragment's error dialog is dismissed, chosen by kind:
 * 4 - the tampered permissions list could not load its profile or device, so the screen is left
 *     (back, as if the user pressed it).
 */
class FragmentErrorAction(private val fragment: Fragment, private val kind: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            4 -> fragment.activity?.onBackPressed()
            else -> throw IllegalArgumentException("Unknown error action kind $kind")
        }
    }
}
