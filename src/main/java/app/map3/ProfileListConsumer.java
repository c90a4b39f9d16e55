/*
 * An RxJava Consumer for MapFragment2 that either moves device markers or reacts to a tap on
 * profile markers, chosen by caseId. Case 0 updates the position of each device in the received
 * list. Other cases take the list of profile ids under the tap. Two or more ids open a
 * ProfileMarkerDialogFragment, one opens the profile details screen if profile clicks are enabled,
 * and an empty list is only logged.
 */
package app.map3;

import android.content.Intent;
import android.os.Bundle;

import kotlin.collections.CollectionsKt;
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.fragment.groupedmarker.ProfileMarkerDialogFragment;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.List;
import timber.log.Timber;

public final class ProfileListConsumer implements Consumer {
    public final int caseId;
    public final MapFragment2 fragment;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.caseId;
        if (i == 0) {
            for (Device device : (List<Device>) obj) {
                this.fragment.updateDevicePosition(device);
            }
        } else {
            List list = (List) obj;
            if (list.size() >= 2) {
                // Several profiles overlap on the map: let the user pick one
                if (!this.fragment.groupedMarkerShown) {
                    this.fragment.groupedMarkerShown = true;
                    Bundle bundle = new Bundle();
                    // The ids go into the bundle as a long array, so each element must be a
                    // non-null Long.
                    bundle.putLongArray("EXTRA_OVERLAP_MARKERS", CollectionsKt.toLongArray(list));
                    ProfileMarkerDialogFragment dialog = new ProfileMarkerDialogFragment();
                    dialog.host = this.fragment;
                    dialog.setArguments(bundle);
                    this.fragment.groupedMarker = dialog;
                    dialog.getLifecycle().addObserver(new DestroyObserver(this.fragment));
                    this.fragment.groupedMarker.show(this.fragment.getChildFragmentManager(),
                            ProfileMarkerDialogFragment.TAG);
                }
            } else if (list.size() == 1) {
                if (this.fragment.profileClickEnabled) {
                    // The single id is put in the intent as a Long extra under EXTRA_PROFILE_ID.
                    Long profileId = (Long) list.get(0);
                    Intent intent = new Intent(this.fragment.getActivity(), ProfileDetailsActivity.class);
                    intent.putExtra("EXTRA_PROFILE_ID", profileId);
                    this.fragment.startActivity(intent);
                }
            } else {
                Timber.d("No profiles found", new Object[0]);
            }
        }
    }

    public ProfileListConsumer(MapFragment2 mapFragment2, int i) {
        this.caseId = i;
        this.fragment = mapFragment2;
    }
}
