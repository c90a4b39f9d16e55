package app.homebase

import app.dialog.DialogBuilder

/**
 * Only dismisses the dialog. It takes no other action and returns nothing.
 */
val DismissDialogAction: (DialogBuilder) -> Unit = {
  it.dismiss()
}
