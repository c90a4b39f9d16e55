/*
 * Binds the map's device info-window layout to typed references to its six child views. inflate
 * builds the layout with no parent and passes it to bind. bind looks up each view by id, in a
 * fixed order, and throws a NullPointerException naming the first id it cannot find. It then casts
 * the root to ConstraintLayout and builds the binding. All fields are final, so a binding keeps
 * the views it was built with.
 */
package presentation;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.safepath.family.core.R;

/**
 * Binding of view_device_info_window, the map's info window over a device: the device's name, when
 * it was last seen, the safe zone it is in, the area and navigate buttons and the close button.
 */
public final class DeviceInfoWindowBinding implements ViewBinding {
    /**
     * The layout's top view; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView deviceName;
    @NonNull
    public final TextView lastSeenText;
    @NonNull
    public final TextView geofenceName;
    @NonNull
    public final Button handleAreaButton;
    @NonNull
    public final Button navigateButton;
    @NonNull
    public final ImageView close;

    public DeviceInfoWindowBinding(@NonNull ConstraintLayout root, @NonNull TextView deviceName, @NonNull TextView lastSeenText,
            @NonNull TextView geofenceName, @NonNull Button handleAreaButton, @NonNull Button navigateButton, @NonNull ImageView close) {
        this.root = root;
        this.deviceName = deviceName;
        this.lastSeenText = lastSeenText;
        this.geofenceName = geofenceName;
        this.handleAreaButton = handleAreaButton;
        this.navigateButton = navigateButton;
        this.close = close;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates a new info window with no parent view. */
    @NonNull
    public static DeviceInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is not attached anywhere, so the
        // caller must place the returned root itself.
        return bind(inflater.inflate(R.layout.view_device_info_window, null, false));
    }

    /** Binds an inflated view_device_info_window; throws when one of its views is missing. */
    @NonNull
    public static DeviceInfoWindowBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants. The order of these lookups decides
        // which id is reported when several views are missing.
        TextView deviceName = ViewBindings.findChildViewById(rootView, R.id.device_name);
        if (deviceName == null) {
            throw missing(rootView, R.id.device_name);
        }
        TextView lastSeenText = ViewBindings.findChildViewById(rootView, R.id.last_seen_text);
        if (lastSeenText == null) {
            throw missing(rootView, R.id.last_seen_text);
        }
        TextView geofenceName = ViewBindings.findChildViewById(rootView, R.id.geofence_name);
        if (geofenceName == null) {
            throw missing(rootView, R.id.geofence_name);
        }
        Button handleAreaButton = ViewBindings.findChildViewById(rootView, R.id.handle_area_button);
        if (handleAreaButton == null) {
            throw missing(rootView, R.id.handle_area_button);
        }
        Button navigateButton = ViewBindings.findChildViewById(rootView, R.id.navigate_button);
        if (navigateButton == null) {
            throw missing(rootView, R.id.navigate_button);
        }
        ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
        if (close == null) {
            throw missing(rootView, R.id.close);
        }
        // The cast requires the layout's top element to be a ConstraintLayout; any other root type
        // fails here with a ClassCastException.
        return new DeviceInfoWindowBinding((ConstraintLayout) rootView, deviceName, lastSeenText, geofenceName, handleAreaButton, navigateButton, close);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the numeric id into its full resource name for the message, for
        // example the name of device_name. An id the resources do not know throws
        // Resources.NotFoundException instead.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
