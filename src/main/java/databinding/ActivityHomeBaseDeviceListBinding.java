/*
 * Binds the home base device list layout. bind looks up four required children in a fixed order
 * (description, swipe-refresh container, list, continue button) and stops at the first one
 * missing. Every field is set once in the constructor, and getRoot returns that same root each
 * time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallenia.safepath.family.core.R;

/**
 * View binding for the layout activity_home_base_device_list.xml: holds its root and the views the screen uses.
 */
public final class ActivityHomeBaseDeviceListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView homeBaseDeviceListDescription;

    /**
     * Refresh container around the list; it is looked up before the list itself.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView homeBaseDeviceList;

    @NonNull
    public final Button continueButton;

    /**
     * Takes views that are already found; bind, its only shown caller, passes only views that
     * passed the null checks.
     */
    public ActivityHomeBaseDeviceListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView homeBaseDeviceListDescription, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView homeBaseDeviceList, @NonNull Button continueButton) {
        this.rootView = rootView;
        this.homeBaseDeviceListDescription = homeBaseDeviceListDescription;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.homeBaseDeviceList = homeBaseDeviceList;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBaseDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated against parent without attaching; added only when attachToParent is true, which
     * needs a non-null parent.
     */
    @NonNull
    public static ActivityHomeBaseDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home_base_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a view missing from it ends in a NullPointerException naming its id. */
    @NonNull
    public static ActivityHomeBaseDeviceListBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so the thrown message names the id that just failed.
        int id = 0;
        id = R.id.home_base_device_list_description;
        TextView homeBaseDeviceListDescription = ViewBindings.findChildViewById(rootView, id);
        if (homeBaseDeviceListDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Example: if the layout lacks swipe_refresh_layout, the description has already been
        // found, and the exception reads "Missing required view with ID:
        // <package>:id/swipe_refresh_layout".
        id = R.id.swipe_refresh_layout;
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.home_base_device_list;
        RecyclerView homeBaseDeviceList = ViewBindings.findChildViewById(rootView, id);
        if (homeBaseDeviceList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Last check; reaching the constructor means all four views were found.
        id = R.id.continue_button;
        Button continueButton = ViewBindings.findChildViewById(rootView, id);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root must be a ConstraintLayout or this cast throws.
        return new ActivityHomeBaseDeviceListBinding((ConstraintLayout) rootView, homeBaseDeviceListDescription, swipeRefreshLayout, homeBaseDeviceList, continueButton);
    }
}
