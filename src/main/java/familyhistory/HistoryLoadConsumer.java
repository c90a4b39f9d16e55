/*
 * Handles two outcomes chosen by kind. Kind 0 takes a successful refresh's quadruple of profiles,
 * current profile, per-day history map and day selector data. It puts the "all" entry first in the
 * profile filters, stores the history, binds the day selector and loads the selected profile's
 * devices. Any other kind handles a failed current-profile lookup by logging it and finishing the
 * host activity.
 */
package familyhistory;

import androidx.fragment.app.Fragment;

import app.device.Quadruple;

import com.dallenia.safepath.family.core.component.SwipeRefreshLayoutTouchOptimized;
import com.dallenia.safepath.family.core.data.model.DaySelectorData;
import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import timber.log.Timber;

import io.reactivex.rxjava3.functions.Consumer;

public final class HistoryLoadConsumer implements Consumer {
    public final int kind;
    public final FamilyHistoryFragment owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FamilyHistoryFragment familyHistoryFragment = this.owner;
                Quadruple quadruple = (Quadruple) obj;
                int i2 = FamilyHistoryFragment.defaultFlag;
                Objects.requireNonNull(familyHistoryFragment);
                // The quadruple holds, in order: the profile list, the current profile, the
                // history map and the day selector data.
                List list = (List) quadruple.first;
                Profile profile = (Profile) quadruple.second;
                // Inserting at index 0 puts the "all" entry first; this mutates the list from the
                // quadruple, so that list must be modifiable.
                list.add(0, familyHistoryFragment.viewModel.defaultProfile);
                Stream map = list.stream().map(new ProfileToItemFunction(familyHistoryFragment, profile));
                // Each profile becomes an item flagged as selected and as the current profile by
                // ProfileToItemFunction.
                familyHistoryFragment.profileAdapter.submitList((List) map.collect(Collectors.toList()));
                Map map2 = (Map) quadruple.third;
                DaySelectorData daySelectorData = (DaySelectorData) quadruple.fourth;
                // The history is stored even when no days come back, so later day selections and
                // error handling see it as loaded.
                familyHistoryFragment.historyByDay = map2;
                // Without days the selector is not rebound and the spinner is not turned off here.
                if (daySelectorData.getDays() != null) {
                    Profile selectedProfile = familyHistoryFragment.profileAdapter.getSelectedProfile();
                    familyHistoryFragment.daySelectorContainer.bindData(daySelectorData);
                    familyHistoryFragment.daySelectorContainer.setTitleVisible(true);
                    // Reloads devices for the selected profile with replace=false, so existing
                    // device exclusions survive the refresh.
                    familyHistoryFragment.loadHistory(selectedProfile, false);
                    ((SwipeRefreshLayoutTouchOptimized) familyHistoryFragment.binding.viewD).setRefreshing(false);
                }
                return;
            // Reached only through the error path of the current-profile subscription set up in
            // onCreateView.
            default:
                Fragment fragment = this.owner;
                Throwable th = (Throwable) obj;
                int i3 = FamilyHistoryFragment.defaultFlag;
                Objects.requireNonNull(fragment);
                Timber.e(th);
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                    return;
                }
                return;
        }
    }

    public HistoryLoadConsumer(FamilyHistoryFragment familyHistoryFragment, int i2) {
        this.kind = i2;
        this.owner = familyHistoryFragment;
    }
}
