package app.settings

import android.app.Dialog
import android.content.Context

/**
 * A dialog offering one settings action. Its action button (ViewClickDispatcher case 2) runs
 * onAction while the dialog is still showing, then dismisses it.
 */
class SettingsPresenter(context: Context, @JvmField val onAction: () -> Unit) : Dialog(context) {
}
