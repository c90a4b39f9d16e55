/*
 * Window insets listener that keeps the navigation drawer's recycler view clear of the status bar.
 * It sets the view's top padding to the system window top inset and leaves the left, right and
 * bottom padding as they were.
 */
package activity.main;

import android.view.View;
import android.view.WindowInsets;

import com.dallenia.safepath.family.core.activity.main.NavigationViewContainer;

public final class NavigationInsetsListener
implements View.OnApplyWindowInsetsListener {
    public final NavigationViewContainer container;

    public NavigationInsetsListener(NavigationViewContainer navigationViewContainer) {
        this.container = navigationViewContainer;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        NavigationViewContainer navigationViewContainer = this.container;
        // Pushes the drawer list, header row first, below the status bar
        navigationViewContainer.getBinding().recyclerView.setPadding(navigationViewContainer.getBinding().recyclerView.getPaddingLeft(), windowInsets.getSystemWindowInsetTop(), navigationViewContainer.getBinding().recyclerView.getPaddingRight(),
                navigationViewContainer.getBinding().recyclerView.getPaddingBottom());
        // The insets are returned unchanged rather than consumed, so child views still receive the
        // full top inset.
        return windowInsets;
    }
}
