/*
 * Keeps the safe-zone name field's helpers in step with its text as the user types: on each change
 * it reads the whole current text, turns off name suggestions while the text equals one of the
 * three example names, ignoring case, and shows the clear button only while the text is non-empty.
 */
package app.safezone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneAutoCompleteTextView;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;

import app.resources4.StringIds;

public final class SafeZoneNameTextWatcher implements TextWatcher {
    public final SafeZoneManagementActivity activity;

    public SafeZoneNameTextWatcher(SafeZoneManagementActivity safeZoneManagementActivity) {
        this.activity = safeZoneManagementActivity;
    }

    /**
     * Only onTextChanged does work; this and afterTextChanged are required by TextWatcher and left
     * empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The text is read back from the name input rather than from charSequence, and the
        // example-name check compares it case-insensitively, so "HOME" and "home" are treated
        // alike; a match removes the adapter and closes any open drop-down.
        String text = ((SafeZoneAutoCompleteTextView) this.activity.binding.nameInput).getText().toString();
        // the example names get no suggestions
        if (!(text.equalsIgnoreCase(this.activity.getString(StringIds.safezone_management_safezone_name_example1)) || text.equalsIgnoreCase(this.activity.getString(StringIds.safezone_management_safezone_name_example2)) || text.equalsIgnoreCase(this.activity.getString(StringIds.safezone_management_safezone_name_example3)))) {
            ((SafeZoneAutoCompleteTextView) this.activity.binding.nameInput).setAdapter(this.activity.nameSuggestionAdapter);
        } else {
            ((SafeZoneAutoCompleteTextView) this.activity.binding.nameInput).setAdapter(null);
            ((SafeZoneAutoCompleteTextView) this.activity.binding.nameInput).dismissDropDown();
        }
        // Example: typing one character into an empty field shows the clear button, and deleting
        // the last character hides it again.
        if (text.length() > 0) {
            ((ImageView) this.activity.binding.clearButton).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) this.activity.binding.clearButton).setVisibility(View.GONE);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
