package app.homebase

import com.afollestad.materialdialogs.MaterialDialog as DialogBuilder

/**
 * Only dismisses the dialog. It takes no other action and returns nothing.
 */
val DismissDialogAction: (DialogBuilder) -> Unit = {
  it.dismiss()
}
