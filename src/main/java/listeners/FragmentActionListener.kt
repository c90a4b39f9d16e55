package listeners

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Click listener of a fragment's toolbar, chosen by index:
 * 9 - the up arrow of the preset messages screen goes back (the host activity handles back, so a
 *     fragment on the back stack is popped, otherwise the screen closes).
 * The target must be a fragment that is attached, or the click throws IllegalStateException.
 */
class FragmentActionListener(private val target: Fragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            9 -> target.requireActivity().onBackPressed()
            else -> throw IllegalArgumentException("Unknown click index $index")
        }
    }
}
