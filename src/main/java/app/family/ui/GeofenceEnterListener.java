/*
 * Relays a compound button's checked-state change to SafezoneProfileAdapter.onTransitionToggled,
 * along with the adapter, profile id, set and geofence transition captured when the listener was
 * built.
 */
package app.family.ui;

import android.widget.CompoundButton;

import com.dallenia.safepath.family.core.data.model.GeofenceTransition;
import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.Set;

public final class GeofenceEnterListener implements CompoundButton.OnCheckedChangeListener {
    public final SafezoneProfileAdapter owner;
    public final Profile profile;
    public final Set set;
    public final GeofenceTransition transition;

    public GeofenceEnterListener(SafezoneProfileAdapter owner, Profile profile, Set set, GeofenceTransition transition) {
        this.owner = owner;
        this.profile = profile;
        this.set = set;
        this.transition = transition;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A null profile yields a null id here instead of an exception; the new checked state is
        // passed on as is.
        SafezoneProfileAdapter.onTransitionToggled(owner, profile != null ? profile.getId() : null, isChecked, set, transition);
    }
}
