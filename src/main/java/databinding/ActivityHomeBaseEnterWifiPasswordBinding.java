/*
 * Binds the Wi-Fi password entry layout. bind looks up the SSID label, the PasswordView and the
 * enter button in that order and fails on the first one missing. The constructor also stores the
 * PasswordView a second time as passwordInput, so both names refer to one object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallenia.safepath.family.core.R;
import com.dallenia.safepath.family.core.component.PasswordView;

/**
 * View binding for the layout activity_home_base_enter_wifi_password.xml: holds its root and the views the screen uses.
 */
public final class ActivityHomeBaseEnterWifiPasswordBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ssidTextView;

    /**
     * The lookup is generic, so a view with this id of another type fails with ClassCastException
     * on assignment instead of reaching the null check.
     */
    @NonNull
    public final PasswordView passwordView;

    @NonNull
    public final Button enterButton;

    /** Same view as passwordView (app.ui.clicks.ClickDispatcher's name). */
    @NonNull
    public final PasswordView passwordInput;

    /**
     * There is no separate passwordInput parameter; that field is derived from passwordView here.
     */
    public ActivityHomeBaseEnterWifiPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ssidTextView, @NonNull PasswordView passwordView, @NonNull Button enterButton) {
        this.rootView = rootView;
        this.ssidTextView = ssidTextView;
        this.passwordView = passwordView;
        this.enterButton = enterButton;
        this.passwordInput = passwordView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBaseEnterWifiPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same attach rule as the other bindings: the parent gives layout params only, and the root is
     * added when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ActivityHomeBaseEnterWifiPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home_base_enter_wifi_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a view missing from it ends in a NullPointerException naming its id. */
    @NonNull
    public static ActivityHomeBaseEnterWifiPasswordBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so the message names the view that is missing.
        int id = 0;
        id = R.id.ssid_text_view;
        TextView ssidTextView = ViewBindings.findChildViewById(rootView, id);
        if (ssidTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.password_view;
        PasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
        if (passwordView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.enter_button;
        Button enterButton = ViewBindings.findChildViewById(rootView, id);
        if (enterButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Casting the root to ConstraintLayout is the final check before the holder exists.
        return new ActivityHomeBaseEnterWifiPasswordBinding((ConstraintLayout) rootView, ssidTextView, passwordView, enterButton);
    }
}
