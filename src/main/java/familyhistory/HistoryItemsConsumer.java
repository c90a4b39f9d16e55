/*
 * Takes the device filter items loaded for one profile and pushes them into the device filter
 * adapter, keeping devices the user excluded deselected unless replace is set. It then filters the
 * cached per-day history for that profile, the visible devices and the day currently selected in
 * the day selector. Finally it sorts the result and hands it to showEvents.
 */
package familyhistory;

import com.dallenia.safepath.family.core.component.dayselector.DaySelectorRecyclerView;
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry;
import com.dallenia.safepath.family.core.data.model.Profile;

import app.binding.ProfileBinding;
import app.family.ui.HistoryFilterAdapter;
import app.family.ui.SelectedItemFilter;
import app.history.ui.FunctionPredicate;

import kotlin.collections.CollectionsKt;
import collections.ListWrapper;

import app.delta.UtilHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.functions.Consumer;

public final class HistoryItemsConsumer implements Consumer {
    public final FamilyHistoryFragment owner;
    /**
     * When true, earlier device exclusions are forgotten before the new items are marked.
     */
    public final boolean replace;
    public final Profile profile;

    public HistoryItemsConsumer(FamilyHistoryFragment familyHistoryFragment, boolean z, Profile profile) {
        this.owner = familyHistoryFragment;
        this.replace = z;
        this.profile = profile;
    }

    @Override
    public final void accept(Object obj) {
        FamilyHistoryFragment familyHistoryFragment = this.owner;
        boolean z = this.replace;
        Profile profile = this.profile;
        List list = (List) obj;
        HistoryFilterAdapter historyFilterAdapter = familyHistoryFragment.userAdapter;
        Objects.requireNonNull(historyFilterAdapter);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "newItems");
        // Example: with device A excluded, replace=false keeps A deselected, while replace=true
        // clears the exclusion and selects A along with all the others.
        if (z) {
            historyFilterAdapter.getExcludedUdids().clear();
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            HistoryFilterAdapter.HistoryFilterDeviceItem historyFilterDeviceItem = (HistoryFilterAdapter.HistoryFilterDeviceItem) it.next();
            // Selection is recomputed for every incoming item from the exclusion set alone, so a
            // selection state carried by the new items is overwritten.
            historyFilterDeviceItem.setSelected(!historyFilterAdapter.getExcludedUdids().contains(historyFilterDeviceItem.getUdid()));
        }
        // items keeps only the selected entries, while the full list is still submitted for
        // display.
        Object collect = list.stream().filter(new FunctionPredicate(SelectedItemFilter.INSTANCE, 7)).collect(Collectors.toList());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(collect, "newItems.stream()\n      \u2026lect(Collectors.toList())");
        historyFilterAdapter.items = (List) collect;
        historyFilterAdapter.submitList(list, new androidx.activity.j_2(historyFilterAdapter, 29));
        HistoryRepository historyRepository = familyHistoryFragment.viewModel;
        Map<String, List<HistoryItemEntry>> map = familyHistoryFragment.historyByDay;
        List<HistoryFilterAdapter.HistoryFilterDeviceItem> visibleItems = familyHistoryFragment.userAdapter.getVisibleItems();
        ProfileBinding profileBinding = familyHistoryFragment.daySelectorContainer.binding;
        // The binding comes from onActivityCreated; if it was never set, Kotlin's
        // uninitialized-property exception is thrown below.
        if (profileBinding != null) {
            List<HistoryItemEntry> filterByDay = historyRepository.filterByDay(map, profile, visibleItems, ((DaySelectorRecyclerView) profileBinding.fifthView).getSelectedItem());
            Objects.requireNonNull(familyHistoryFragment.viewModel);
            List listT1 = CollectionsKt.toMutableList(filterByDay);
            // The list is sorted by type and then by date. Collections.sort, which Kotlin's
            // sortWith uses, is stable, so date decides the final order and events on the same
            // date keep their type order. Lists of 0 or 1 entries are left unsorted.
            if (((ArrayList) listT1).size() > 1) {
                CollectionsKt.sortWith(listT1, new EventTypeComparator());
            }
            if (((ArrayList) listT1).size() > 1) {
                CollectionsKt.sortWith(listT1, new EventDateComparator());
            }
            familyHistoryFragment.showEvents(CollectionsKt.toList(new ListWrapper<>(listT1)));
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
