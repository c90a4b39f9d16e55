/*
 * Supplies TabLayoutMediator tab configuration strategies through two shared instances, one for
 * kind 0 and one for kind 1.
 */
package app.ui.screens;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabSelectionListener implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabSelectionListener FAMILY_TAB_LISTENER = new TabSelectionListener(0);
    public static final TabSelectionListener GROUPED_MARKER_TAB_LISTENER = new TabSelectionListener(1);
    /**
     * Selects the switch branch; only 0 has a branch of its own, and every other value goes to the
     * default.
     */
    public final int kind;

    public TabSelectionListener(int kind) {
        this.kind = kind;
    }

    // The tabs need no configuration.
    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Both branches return without changing the tab, so each tab keeps whatever it had when it
        // was created.
        switch (this.kind) {
            case 0:
                FamilyHubFragment.Companion companion = FamilyHubFragment.Companion;
                return;
            default:
                return;
        }
    }
}
