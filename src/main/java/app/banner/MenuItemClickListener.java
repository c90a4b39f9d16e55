package app.banner;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.avast.android.ui.view.MoreButton;

/**
 * The more-button's popup menu listener: a tap on one of the button's actions is reported to the
 * action listener; items the button did not add are left to others.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final MoreButton button;
    public final MoreButton.ActionListener listener;

    public MenuItemClickListener(MoreButton button, MoreButton.ActionListener listener) {
        this.button = button;
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (button.buttonActions.get(item.getItemId()) == null) {
            return false;
        }
        listener.onAction();
        return true;
    }
}
