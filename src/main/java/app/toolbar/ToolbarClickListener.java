package app.toolbar;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.dallenia.safepath.family.core.activity.invite.InviteDevicesActivity;

import app.resources4.R;

/**
 * Toolbar menu listener of the device-type list (kind 23). Its only item is skip, shown during
 * onboarding: the device step is left and the user goes on to the main screen.
 */
public final class ToolbarClickListener implements Toolbar.OnMenuItemClickListener {
    public final InviteDevicesActivity activity;
    public final int kind;

    public ToolbarClickListener(InviteDevicesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item == null || item.getItemId() != R.id.menu_invite_skip) {
            return false;
        }
        activity.analytics.notifyFailure("SkipBtn");
        activity.navigateToMain(true);
        return true;
    }
}
