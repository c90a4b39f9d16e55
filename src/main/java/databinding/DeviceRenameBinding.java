package databinding;

import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_device_rename (DeviceRenameActivity), which looks them up and builds this holder.
 */
public final class DeviceRenameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextInputEditText nameTextInputEditText;
    public final Button saveButton;
    /** The name field, as the rename click handler reads it (= nameTextInputEditText). */
    public final TextInputEditText nameInput;

    public DeviceRenameBinding(ConstraintLayout root, TextInputEditText nameTextInputEditText, Button saveButton) {
        this.root = root;
        this.nameTextInputEditText = nameTextInputEditText;
        this.saveButton = saveButton;
        this.nameInput = nameTextInputEditText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
