/*
 * Runs once after the main activity's first layout pass to lift the hub bottom menu's content
 * above the bottom navigation bar and the lower half of the centre FAB. The measured heights are
 * only known once layout has run. They are added to the menu's current bottom padding, and the
 * other three paddings stay unchanged.
 */
package activity.main;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.component.FabBottomNavigationView;
import com.dallenia.safepath.family.core.component.bottommenu.BottomMenuView;

public final class BottomPaddingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;

    public BottomPaddingLayoutListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering first keeps this one-shot: the result builds on the current bottom
        // padding, so a later layout pass would grow it again.
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        float height = ((FabBottomNavigationView) this.activity.binding.bottomNavigationView).getMeasuredHeight();
        MainActivity mainActivity = this.activity;
        // Bottom padding clears the navigation bar, half of the FAB and the existing padding
        int round = Math.round(((float) ((FloatingActionButton) mainActivity.binding.fabCenter).getMeasuredHeight()) / 2.0f + height + ((BottomMenuView) this.activity.binding.hubBottomMenu).getPaddingBottom());
        BottomMenuView bottomMenuView = (BottomMenuView) this.activity.binding.hubBottomMenu;
        bottomMenuView.setPaddingRelative(bottomMenuView.getPaddingStart(), ((BottomMenuView) this.activity.binding.hubBottomMenu).getPaddingTop(), ((BottomMenuView) this.activity.binding.hubBottomMenu).getPaddingEnd(), round);
    }
}
