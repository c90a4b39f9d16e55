package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds layout view_password: a FrameLayout root holding the password field and the show/hide
 * toggle. getRoot always returns that root.
 */
public final class PasswordViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final EditText passwordEditText;
    public final TextView showHidePasswordTextView;
    /** The same two views under the names the click handlers and screens use. */
    public final EditText input;
    public final EditText passwordInput;
    public final EditText editText;
    public final TextView toggleText;

    public PasswordViewBinding(FrameLayout rootView, EditText passwordEditText, TextView showHidePasswordTextView) {
        this.rootView = rootView;
        this.passwordEditText = passwordEditText;
        this.showHidePasswordTextView = showHidePasswordTextView;
        this.input = passwordEditText;
        this.passwordInput = passwordEditText;
        this.editText = passwordEditText;
        this.toggleText = showHidePasswordTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
