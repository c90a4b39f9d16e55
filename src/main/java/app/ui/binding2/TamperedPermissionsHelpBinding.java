/*
 * Holds the text views of the permissions help screen under a ScrollView root. The constructor
 * stores the seven given views, and getRoot returns that ScrollView. The location permission and
 * precise location topics each have a description view and a separate steps view. Location
 * services has a description only, so text for each topic goes to a different pair or single view.
 */
package app.ui.binding2;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the tampered permissions help screen: the location permission, location services and precise location descriptions and steps, and the title. */
public final class TamperedPermissionsHelpBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final TextView locationPermissionDescription;
    @NonNull
    public final TextView locationPermissionSteps;
    @NonNull
    public final TextView locationServicesDescription;
    @NonNull
    public final TextView preciseLocationDescription;
    @NonNull
    public final TextView preciseLocationSteps;
    @NonNull
    public final TextView title;

    /**
     * As in the other bindings here, the non-null annotations are not enforced at runtime. Each
     * argument is stored unchecked.
     */
    public TamperedPermissionsHelpBinding(@NonNull ScrollView rootView, @NonNull TextView locationPermissionDescription, @NonNull TextView locationPermissionSteps, @NonNull TextView locationServicesDescription, @NonNull TextView preciseLocationDescription, @NonNull TextView preciseLocationSteps, @NonNull TextView title) {
        this.rootView = rootView;
        this.locationPermissionDescription = locationPermissionDescription;
        this.locationPermissionSteps = locationPermissionSteps;
        this.locationServicesDescription = locationServicesDescription;
        this.preciseLocationDescription = preciseLocationDescription;
        this.preciseLocationSteps = preciseLocationSteps;
        this.title = title;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
