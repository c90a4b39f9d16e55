package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dallenia.safepath.family.core.data.model.UIContact;

import app.homebase.DispatchingListener;
import app.ui.binding2.CheckBoxRowBinding;
import dialogs.ContactSelector;

/**
 * A dialog with one check box. Checking it delivers {@link #selectedValue} to {@link #listener}
 * and closes the dialog. Also holds the listener interfaces of the contact pickers.
 */
public class CheckBoxFragment extends DialogFragment {

    /** Receives the selected value once the box is checked. */
    @Nullable
    public ContactsListener listener;

    /** The value the box stands for. */
    @Nullable
    public Object selectedValue;

    /** Null until the view is created. */
    @Nullable
    public CheckBoxRowBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        int padding = Math.round(16 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        CheckBox checkBox = new CheckBox(inflater.getContext());
        if (selectedValue != null) {
            checkBox.setText(String.valueOf(selectedValue));
        }
        root.addView(checkBox);
        binding = new CheckBoxRowBinding(root, checkBox, 0);
        checkBox.setOnCheckedChangeListener((button, isChecked) -> deliverResult(selectedValue, isChecked));
        return root;
    }

    /**
     * Sends the value to the listener when checked is true, then closes the dialog. An unchecked
     * box delivers nothing.
     */
    public void deliverResult(@Nullable Object value, boolean checked) {
        if (!checked) {
            return;
        }
        if (listener != null) {
            listener.onSelected(value);
        }
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Gets the contact (or value) the user picked. A one-argument selection (a tap on a listed
     * contact) first picks the contact's number with ContactSelector.selectNumber (a chooser when it
     * has several); the picked contact then comes back through onSelected as a click on it. An
     * unhandled two-argument selection counts as a click on the contact.
     */
    public interface ContactsListener {
        default void onSelected(@Nullable Object value) {
            if (value instanceof UIContact) {
                onContactClicked((UIContact) value);
            }
        }

        default void onContactClicked(UIContact contact) {
        }

        default void onContactSelected(UIContact contact) {
            CheckBoxFragment selection = new CheckBoxFragment();
            selection.listener = this;
            selection.selectedValue = contact;
            ContactSelector.selectNumber(this instanceof android.content.Context ? (android.content.Context) this : null, contact, new DispatchingListener(selection, 0));
        }

        default void onContactSelected(UIContact contact, boolean manuallyEntered) {
            onContactClicked(contact);
        }
    }

    /** Gets the check state changes of the contacts in a multi-select list. */
    public interface ContactsActionListener {
        default void onContactChecked(UIContact contact, boolean checked) {
        }
    }
}
