package ralvarel

import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelListActivity
import core.R

class DefaultDeviceOnlyDialog(
    private val activity: RalvaRelListActivity,
    private val deviceName: String
) : Function1<y6.d_2, y6.d_2> {

    /**
     * Fills a dialog with a title, a body naming deviceName and an OK button with no action, and
     * returns the same dialog instance.
     */
    override fun invoke(it: y6.d_2): y6.d_2 {
        // The trailing numbers are default-argument masks of the dialog calls
        y6.d_2.o(it, R.string.network_limits_default_device_only_title, null, 2)
        y6.d_2.g(
            it, null,
            activity.getString(R.string.network_limits_default_device_only_text, deviceName), 5
        )
        y6.d_2.l(it, R.string.ok, null, 6)
        return it
    }
}
