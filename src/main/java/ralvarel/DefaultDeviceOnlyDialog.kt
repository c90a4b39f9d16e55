/*
 * Used as a transform on a MaterialDialog. It sets a fixed title, a message that includes the
 * device name, and an OK button, then returns the same dialog instance.
 */
package ralvarel

import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelListActivity
import core.R

class DefaultDeviceOnlyDialog(
    private val activity: RalvaRelListActivity,
    private val deviceName: String
) : Function1<com.afollestad.materialdialogs.MaterialDialog, com.afollestad.materialdialogs.MaterialDialog> {

    override fun invoke(it: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog {
        // The trailing numbers are default-argument masks of the dialog calls
        it.title(res = R.string.network_limits_default_device_only_title)
        // deviceName fills the format argument of the string resource, resolved through the
        // activity.
        it.message(
            text = activity.getString(R.string.network_limits_default_device_only_text, deviceName)
        )
        it.positiveButton(res = R.string.ok)
        return it
    }
}
