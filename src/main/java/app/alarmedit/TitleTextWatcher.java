/*
 * Enables the alarm screen's save button whenever the title has at least one character and
 * disables it when the title is emptied. Only onTextChanged does anything.
 */
package app.alarmedit;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

public final class TitleTextWatcher implements TextWatcher {
  /**
   * Read on every keystroke, so its binding must still exist.
   */
  public final AlarmAddEditFragment owner;

  public TitleTextWatcher(AlarmAddEditFragment o) {
    this.owner = o;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    ((Button) owner.binding.saveButton).setEnabled(s.length() > 0);
  }
}
