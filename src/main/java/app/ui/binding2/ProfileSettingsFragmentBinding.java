package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the profile settings screen: the profile avatar and the profile name, shown and edited in place. */
public final class ProfileSettingsFragmentBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final EditText nameEditText;
    @NonNull
    public final TextView nameText;
    /** Same view as nameText (ProfileBinder's name). */
    public final TextView nameTextView;

    public ProfileSettingsFragmentBinding(@NonNull View rootView, @NonNull ImageView avatarImage, @NonNull EditText nameEditText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameEditText = nameEditText;
        this.nameText = nameText;
        this.nameTextView = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
