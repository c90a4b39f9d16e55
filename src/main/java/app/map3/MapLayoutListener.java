/*
 * On each global layout pass, recomputes the map's bottom padding and pushes it to the map only
 * when it changed. The padding is the height of MainActivity's bottom navigation plus the bottom
 * margin of the outer right floating-button border. The activity passed in must be a MainActivity,
 * or the cast fails.
 */
package app.map3;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import app.map2.MapController;
import com.dallenia.safepath.family.core.activity.main.MainActivity;

public final class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FragmentActivity activity;
    public final MapFragment fragment;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        MainActivity mainActivity = (MainActivity) this.activity;
        int height = mainActivity.getBottomNavigation().getHeight();
        View border = mainActivity.binding.fabOuterRightBorder;
        ViewGroup.LayoutParams layoutParams = border.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        // Layout params without margin support contribute a margin of 0.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            params = null;
        }
        // Keeps the bottom of the map clear of the navigation bar and its margin
        int bottomPadding = height + (params != null ? params.bottomMargin : 0);
        // Comparing with the stored value avoids resetting the padding on every layout pass. For
        // example, a 56 px bar with a 16 px margin gives 72, and later passes with the same sizes
        // stop here. If the map is still null, the new value is stored but not applied.
        if (bottomPadding != this.fragment.bottomPadding) {
            this.fragment.bottomPadding = bottomPadding;
            MapController map = this.fragment.mapController.map;
            if (map != null) {
                map.setPadding(0, this.fragment.topPadding, 0, this.fragment.bottomPadding);
            }
        }
    }

    public MapLayoutListener(FragmentActivity fragmentActivity, MapFragment mapFragment) {
        this.activity = fragmentActivity;
        this.fragment = mapFragment;
    }
}
