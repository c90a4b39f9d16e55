package app.homebase

import app.dialog.DialogBuilder

/**
 * Only dismisses the dialog. It takes no other action and returns nothing.
 */
val ClosePromptAction: (DialogBuilder) -> Unit = {
  it.dismiss()
}
