package app.contacts

import parentalcontrol.timelimit.i_2
import androidx.annotation.StringRes
import app.resources4.ColorIds
import app.resources4.StringIds
import y6.d_2
import y6.l_2

/**
 * Returns the same object it receives; the title is a string resource, the message plain text.
 */
class ErrorDialogBuilder(
    @StringRes private val titleResId: Int,
    private val message: String
) : (d_2) -> d_2 {
    override fun invoke(d: d_2): d_2 {
        d.o(titleResId)
        d.g(null, message)
        d.l(StringIds.ok)
        d.b(false)

        i_2.H(d, l_2.POSITIVE).b(d.context.getColor(ColorIds.dialog_button_main))
        return d
    }
}
