/*
 * Fills in a MaterialDialog asking the user to confirm removing a profile, with the description
 * chosen by whether the profile is a child. It then returns the same builder so the caller can
 * show it. Remove runs DeleteProfileFunction for this fragment and profile, and cancel uses the
 * shared dismiss action.
 */
package app.profile.settings

import android.widget.TextView
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import res.R

class RemoveProfileDialog(val fragment: ProfileSettingsFragment,
                          val profile: Profile) : Function1<MaterialDialog, MaterialDialog> {

  override fun invoke(builder: MaterialDialog): MaterialDialog {
    builder.title(R.string.profile_settings_remove_dialog_title)
    // Child profiles get the child description and every other type gets the adult one; both are
    // formatted with the profile name.
    builder.message(null, fragment.getString(if (profile.type == ProfileType.Child)
        R.string.profile_settings_child_profile_remove_dialog_description
      else
        R.string.profile_settings_adult_profile_remove_dialog_description, profile.name))
    builder.positiveButton(R.string.remove, click = DeleteProfileFunction(fragment, profile))
    builder.negativeButton(R.string.cancel, click = DismissDialogAction.dismissAction)
    // The confirm and cancel buttons get different colours so the two actions look distinct.
    builder.getActionButton(WhichButton.POSITIVE)
      .updateTextColor(builder.context.getColor(R.color.dialog_button_main))
    builder.getActionButton(WhichButton.NEGATIVE)
      .updateTextColor(builder.context.getColor(R.color.dialog_button_cancel))
    // The title and message views are looked up by the library's ids and may be missing, so each
    // recolour is skipped on null instead of failing.
    val titleView: TextView? = builder.view.titleLayout.findViewById(R.id.md_text_title)
    if (titleView != null) {
      titleView.setTextColor(builder.context.getColor(R.color.dialog_text_dark))
    }
    val messageView: TextView? = builder.view.contentLayout.findViewById(R.id.md_text_message)
    if (messageView != null) {
      messageView.setTextColor(builder.context.getColor(R.color.dialog_text_dark))
    }
    return builder
  }
}
