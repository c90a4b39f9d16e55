package app.family.consent;

import io.reactivex.rxjava3.functions.Consumer;
import dialogs.DialogBuilder;
import app.resources4.StringIds;

/**
 * Despite the class name, this fills in a dialog from two string resource ids.
 */
public final class ToolbarConfigurer implements Consumer {
  public final int messageResId;
  public final int titleResId;

  public ToolbarConfigurer(int titleResId, int messageResId) {
    this.titleResId = titleResId;
    this.messageResId = messageResId;
  }

  @Override
  public final Object invoke(Object obj) {
    int title = titleResId;
    int message = messageResId;
    DialogBuilder dialogBuilder = (DialogBuilder) obj;
    int defaultCode = SharedSecretPairingFragment.DEFAULT_CODE;
    // Title, message and an OK button
    dialogBuilder.setTitle(title, null);
    dialogBuilder.setMessage(message, null, null);
    dialogBuilder.setPositiveButton(StringIds.ok, null, null);
    // Returns the same builder so that calls can be chained.
    return dialogBuilder;
  }
}
