/*
 * Rechecks the owner's isFormValid() after each text edit and enables or disables footerTwoButton
 * to match, so the button only works while the form passes that check.
 */
package app.family.consent;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

public final class ButtonStateWatcher implements TextWatcher {
  public final SharedSecretPairingFragment owner;

  public ButtonStateWatcher(SharedSecretPairingFragment owner) {
    this.owner = owner;
  }

  /**
   * Only this callback acts, so the check sees the text after the edit.
   */
  @Override
  public final void afterTextChanged(Editable editable) {
    ((Button) this.owner.binding.footerTwoButton).setEnabled(this.owner.isFormValid());
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
  }
}
