/*
 * Stores the given DialogData, which may be null, in an intent extra and returns that same intent.
 */
package app.profile

import android.content.Intent
import app.dialog.DialogData

class PutMultipleDevicesDialogData(private val dialogData: DialogData?): (Intent) -> Intent {
    override fun invoke(intent: Intent): Intent {
        return intent.putExtra("EXTRA_MULTIPLE_DEVICES_DIALOG_DATA", dialogData)
    }
}
