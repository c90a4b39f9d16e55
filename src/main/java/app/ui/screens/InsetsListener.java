/*
 * One-shot listener that pads a view's top below the system bars and the action bar the first time
 * window insets arrive.
 */
package app.ui.screens;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import app.device.DimensionsKt;
import parentalcontrol.timelimit.AddressFormatter;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final FragmentActivity activity;
    public final View view;
    public final int topPadding;

    public InsetsListener(View view, int topPadding, FragmentActivity fragmentActivity) {
        this.view = view;
        this.topPadding = topPadding;
        this.activity = fragmentActivity;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View maskedView, WindowInsetsCompat insets) {
        View this_apply = this.view;
        int padding = this.topPadding;
        FragmentActivity it = this.activity;
        FamilyHubFragment.Companion companion = FamilyHubFragment.Companion;
        // Unregisters itself from the stored view first, so later inset changes such as rotation
        // do not update the padding again.
        ViewCompat.setOnApplyWindowInsetsListener(this_apply, null);
        // 7 selects the system bars
        Insets systemBars = insets.getInsets(7);
        // For example, a configured padding of 16 plus a system bar top of 24, plus an action bar
        // height of 56, sets a top padding of 96.
        int top = padding + systemBars.top;
        AddressFormatter.setTopPadding(maskedView, DimensionsKt.getActionBarHeight(it) + top);
        // Returns the insets unconsumed, so child views still receive them.
        return insets;
    }
}
