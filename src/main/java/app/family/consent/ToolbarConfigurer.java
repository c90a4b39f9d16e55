/*
 * Applies a stored title and message string resource, plus an OK positive button, to the
 * MaterialDialog it receives. It returns that same dialog, so it can serve as a dialog setup
 * lambda.
 */
package app.family.consent;

import kotlin.jvm.functions.Function1;
import com.afollestad.materialdialogs.MaterialDialog;
import app.resources4.StringIds;

public final class ToolbarConfigurer implements Function1 {
  public final int messageResId;
  public final int titleResId;

  /**
   * Takes the title first and the message second, the reverse of the field order.
   */
  public ToolbarConfigurer(int titleResId, int messageResId) {
    this.titleResId = titleResId;
    this.messageResId = messageResId;
  }

  @Override
  public final Object invoke(Object obj) {
    int title = titleResId;
    int message = messageResId;
    MaterialDialog dialogBuilder = (MaterialDialog) obj;
    // Title, message and an OK button
    dialogBuilder.title(title, null);
    dialogBuilder.message(message, null, null);
    // The null arguments pass no extra text and no click handler.
    dialogBuilder.positiveButton(StringIds.ok, null, null);
    return dialogBuilder;
  }
}
