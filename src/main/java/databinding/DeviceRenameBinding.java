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

    public DeviceRenameBinding(ConstraintLayout root, TextInputEditText nameTextInputEditText, Button saveButton) {
        this.root = root;
        this.nameTextInputEditText = nameTextInputEditText;
        this.saveButton = saveButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
