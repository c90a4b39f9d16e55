/*
 * Binds the Wi-Fi connect layout, whose only required child is the continue button. The inflate
 * overloads create the view tree and hand its root to bind, which finds the button and builds the
 * holder.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallenia.safepath.family.core.R;

/**
 * View binding for the layout activity_home_base_connect_wifi.xml: holds its root and the views the screen uses.
 */
public final class ActivityHomeBaseConnectWifiBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind fills it by casting the given view to ConstraintLayout, so a
     * different root type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button continueButton;

    public ActivityHomeBaseConnectWifiBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueButton) {
        this.rootView = rootView;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBaseConnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent lends its layout params without attaching; the root is added afterwards only when
     * attachToParent is true, which needs a non-null parent. The add happens before bind, so a
     * failed bind leaves the root attached.
     */
    @NonNull
    public static ActivityHomeBaseConnectWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home_base_connect_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a view missing from it ends in a NullPointerException naming its id. */
    @NonNull
    public static ActivityHomeBaseConnectWifiBinding bind(@NonNull View rootView) {
        // Keeps the id being tried so the exception can name it through getResourceName.
        int id = 0;
        id = R.id.continue_button;
        Button continueButton = ViewBindings.findChildViewById(rootView, id);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ActivityHomeBaseConnectWifiBinding((ConstraintLayout) rootView, continueButton);
    }
}
