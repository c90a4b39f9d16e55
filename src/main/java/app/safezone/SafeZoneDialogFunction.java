/*
 * Serves both as a MaterialDialog setup function and as one of its button callbacks. Variant 0
 * fills in an unsaved-changes prompt and returns the dialog; any other variant finishes the
 * activity and returns null.
 */
package app.safezone;

import android.app.Activity;

import app.resources4.StringIds;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;

import java.util.Objects;

import presentation.KotlinFunctionAdapter;

import kotlin.jvm.functions.Function1;

import com.afollestad.materialdialogs.MaterialDialog;

public final class SafeZoneDialogFunction implements Function1 {
  public final int variant;
  public final SafeZoneManagementActivity activity;

  public SafeZoneDialogFunction(SafeZoneManagementActivity safeZoneManagementActivity, int i) {
    this.variant = i;
    this.activity = safeZoneManagementActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0: {
        SafeZoneManagementActivity activity1 = this.activity;
        MaterialDialog dialog = (MaterialDialog) obj;
        Objects.requireNonNull(activity1);
        // Title and message come from string resource ids; the null arguments leave the optional
        // text overrides unset.
        dialog.title(StringIds.save_changes_title, null);
        dialog.message(StringIds.save_changes_back_message, null, null);
        // Yes runs KotlinFunctionAdapter variant 2 on the activity. No runs this class again as
        // variant 1, which only finishes the activity.
        dialog.positiveButton(StringIds.yes, null, new KotlinFunctionAdapter(activity1, 2));
        dialog.negativeButton(StringIds.no, null, new SafeZoneDialogFunction(activity1, 1));
        return dialog;
      }
      default: {
        Activity activity1 = this.activity;
        MaterialDialog dialog = (MaterialDialog) obj;
        activity1.finish();
        return null;
      }
    }
  }
}
