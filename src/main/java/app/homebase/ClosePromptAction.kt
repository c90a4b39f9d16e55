/*
 * Dialog callback that only dismisses the Material dialog it receives.
 */
package app.homebase

import com.afollestad.materialdialogs.MaterialDialog

val ClosePromptAction: (MaterialDialog) -> Unit = {
  it.dismiss()
}
