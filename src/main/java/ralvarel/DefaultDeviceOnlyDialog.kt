package ralvarel

import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelListActivity
import core.R

class DefaultDeviceOnlyDialog(
    private val activity: RalvaRelListActivity,
    private val deviceName: String
) : Function1<com.afollestad.materialdialogs.MaterialDialog, com.afollestad.materialdialogs.MaterialDialog> {

    /**
     * Fills a dialog with a title, a body naming deviceName and an OK button with no action, and
     * returns the same dialog instance.
     */
    override fun invoke(it: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog {
        // The trailing numbers are default-argument masks of the dialog calls
        com.afollestad.materialdialogs.MaterialDialog.o(it, R.string.network_limits_default_device_only_title, null, 2)
        com.afollestad.materialdialogs.MaterialDialog.g(
            it, null,
            activity.getString(R.string.network_limits_default_device_only_text, deviceName), 5
        )
        com.afollestad.materialdialogs.MaterialDialog.l(it, R.string.ok, null, 6)
        return it
    }
}
